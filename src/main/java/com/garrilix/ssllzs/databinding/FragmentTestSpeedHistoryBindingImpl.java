/*
 * Wires the speed-history layout to its view model and click handler. mapBindings fills a 20-slot
 * array, and the constructor hands slots to the parent, clears lookup tags and creates four
 * listener objects keyed by small integer ids. Each listener routes back through
 * _internalCallbackOnClick or _internalCallbackOnCheckedChanged to the handler. Setters and
 * LiveData notifications set bits in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads viewModel.manageState when needed,
 * updates manageBarLayout and the tvManage label, and attaches the listeners after a full
 * invalidation.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.ssllzs.BindingVariables;
import com.garrilix.ssllzs.R;

/**
 * Implements both callback interfaces so the listener objects made in the constructor can call
 * back into this binding with their ids.
 */
public class FragmentTestSpeedHistoryBindingImpl extends FragmentTestSpeedHistoryBinding implements unnamed.CheckedChangeListener.CheckedChangeCallback, unnamed.ClickDispatcher.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 have no id entry; they hold the views driven below (tvSelectAll 1, tvManage
        // 2, manageBarLayout 3, cbAll 4, deleteTv 5). With slot 0 as the root and 19 as the
        // highest index, mapBindings needs 20 slots.
        sViewsWithIds.put(R.id.cb_network_speed_history, 6);
        sViewsWithIds.put(R.id.gp_tab, 7);
        // Id srl supplies refreshLayout.
        sViewsWithIds.put(R.id.srl, 8);
        sViewsWithIds.put(R.id.scl_list_title, 9);
        sViewsWithIds.put(R.id.tv_date, 10);
        sViewsWithIds.put(R.id.tv_network, 11);
        sViewsWithIds.put(R.id.tv_upload, 12);
        sViewsWithIds.put(R.id.tv_download, 13);
        sViewsWithIds.put(R.id.rv_list, 14);
        sViewsWithIds.put(R.id.gp_list, 15);
        sViewsWithIds.put(R.id.tv_no_data, 16);
        sViewsWithIds.put(R.id.tv_all, 17);
        sViewsWithIds.put(R.id.cl_title, 18);
        sViewsWithIds.put(R.id.list_title_tv, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Checked-change listener for cbAll, created with id 3.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    /**
     * Click listener for tvSelectAll, id 1, which ends in onPlaceholderClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Click listener for deleteTv, id 4, which ends in delete.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Click listener for tvManage, id 2, which ends in toggleSelectMode; the field suffixes do not
     * match these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentTestSpeedHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentTestSpeedHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, index 0, which executeBindings uses for
        // viewModel.manageState.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.hjq.shape.view.ShapeTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.garrilix.common.widget.DrawableCenterTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            );
        // Slots 1 to 5 have no id entry and were found through their tags, so those tags are
        // cleared once the views are in hand.
        this.cbAll.setTag(null);
        this.tvSelectAll.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.manageBarLayout.setTag(null);
        this.deleteTv.setTag(null);
        this.tvManage.setTag(null);
        setRootTag(root);
        mCallback2 = new unnamed.CheckedChangeListener(this, 3);
        mCallback3 = new unnamed.ClickDispatcher(this, 1);
        mCallback4 = new unnamed.ClickDispatcher(this, 4);
        mCallback1 = new unnamed.ClickDispatcher(this, 2);
        // Must run after the listeners above exist, because the pass it schedules attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers a full refresh, because 0xb is 0x1 | 0x2 | 0x8: the
                // manage-state block runs and the 0x8 block attaches listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches ids from BindingVariables; an unknown id changes nothing and returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.garrilix.ssllzs.viewmodel.TestSpeedHistoryViewModel) variable);
        }
        else if (BindingVariables.clickProxy == variableId) {
            setClickProxy((com.garrilix.ssllzs.ui.fragment.TestSpeedHistoryFragment.HistoryClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.ssllzs.viewmodel.TestSpeedHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 lies inside the 0xb mask, so a new view model re-reads manageState and moves the
            // LiveData registration to the new object.
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding as an Observable that viewModel changed.
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.garrilix.ssllzs.ui.fragment.TestSpeedHistoryFragment.HistoryClickHandler clickProxy) {
        this.clickProxy = clickProxy;
        synchronized(this) {
            // 0x4 lies outside both masks checked in executeBindings, so a new click proxy redraws
            // nothing; the listeners read this.clickProxy when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the manageState LiveData registered in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeManageState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManageState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelManageState, int fieldId) {
        // Only the all-fields notification marks the manage state dirty; returning true makes the
        // base class request a rebind.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelManageState = null;
        java.lang.String viewModelManageStateBooleanTvManageAndroidStringManageViewModelManageStateGetValueTvManageTextAndr = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelManageStateInv = false;
        java.lang.Boolean viewModelManageStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelManageStateGet = false;

        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving after the snapshot set fresh
            // bits for a later pass rather than being wiped unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.ssllzs.viewmodel.TestSpeedHistoryViewModel viewModel = this.viewModel;
        // 0xb covers a manage-state change, a new view model and a full invalidation; a lone
        // click-proxy change (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.manageState
                    viewModelManageState = viewModel.getManageState();
                }
                // Observes the LiveData under field index 0, replacing any earlier registration;
                // with no view model it passes null, which drops the old one.
                updateLiveDataRegistration(0, viewModelManageState);


                // Trace: with no view model or a null value, safeUnbox yields false, the inverted
                // flag is true and tvManage gets the second of the two labels; with value true,
                // the inverted flag is false and it gets the first.
                if (viewModelManageState != null) {
                    // read viewModel.manageState.getValue()
                    viewModelManageStateGetValue = viewModelManageState.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.manageState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelManageStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelManageStateGetValue);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.manageState.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelManageStateInv = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelManageStateGet);
            if((dirtyFlags & 0xbL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelManageStateGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }



                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.manageState.getValue()) ? "管理" : "取消"
                viewModelManageStateBooleanTvManageAndroidStringManageViewModelManageStateGetValueTvManageTextAndr = ((androidxDatabindingViewDataBindingSafeUnboxViewModelManageStateGet) ? ("\u7ba1\u7406") : ("\u53d6\u6d88"));
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers once;
        // later passes leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            // The null InverseBindingListener means a check on cbAll is reported only to
            // mCallback2 and written back into no variable.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbAll, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback2, (androidx.databinding.InverseBindingListener)null);
            this.tvSelectAll.setOnClickListener(mCallback3);
            this.deleteTv.setOnClickListener(mCallback4);
            this.tvManage.setOnClickListener(mCallback1);
        }
        // Uses the values computed in the first block; both blocks test the same 0xb mask, so this
        // never runs without them.
        if ((dirtyFlags & 0xbL) != 0) {

            // Receives the inverted manage state, so whatever it applies to manageBarLayout
            // follows the opposite of manageState.
            unnamed.BindingVisibility.setVisibility(this.manageBarLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelManageStateInv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManage, viewModelManageStateBooleanTvManageAndroidStringManageViewModelManageStateGetValueTvManageTextAndr);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                boolean clickProxyJavaLangObjectNull = false;
                // Copying the field once lets the null check and the call see the same handler;
                // with no handler set the click is ignored.
                com.garrilix.ssllzs.ui.fragment.TestSpeedHistoryFragment.HistoryClickHandler clickProxy = this.clickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.delete();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean clickProxyJavaLangObjectNull = false;
                com.garrilix.ssllzs.ui.fragment.TestSpeedHistoryFragment.HistoryClickHandler clickProxy = this.clickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.onPlaceholderClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean clickProxyJavaLangObjectNull = false;
                com.garrilix.ssllzs.ui.fragment.TestSpeedHistoryFragment.HistoryClickHandler clickProxy = this.clickProxy;

                clickProxyJavaLangObjectNull = (clickProxy) != (null);
                if (clickProxyJavaLangObjectNull) {


                    clickProxy.toggleSelectMode();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because cbAll's listener, id 3, is the only checked-change source;
     * the button and its new checked state go straight to onAllCheckedChanged.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        boolean clickProxyJavaLangObjectNull = false;
        com.garrilix.ssllzs.ui.fragment.TestSpeedHistoryFragment.HistoryClickHandler clickProxy = this.clickProxy;



        clickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (clickProxyJavaLangObjectNull) {




            clickProxy.onAllCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    // Dirty flags: 0x1 manage state changed, 0x2 view model set, 0x4 click proxy set, 0x8 listeners to bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
