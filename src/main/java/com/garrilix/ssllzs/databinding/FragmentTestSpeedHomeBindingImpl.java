/*
 * Keeps the speed-test home layout in step with a TestSpeedHomeViewModel and routes its three
 * clickable views to a click handler. Setters, invalidateAll and LiveData callbacks only set bits
 * in mDirtyFlags under a lock and ask for a rebind. executeBindings later snapshots and clears
 * those bits, re-reads and re-observes the manageVisible and manageState LiveData, and writes
 * tvManage's text and visibility. Click listeners are attached only on a full refresh, and each
 * click reaches _internalCallbackOnClick with its source id, which calls the handler held at that
 * moment.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ssllzs.R;
import com.garrilix.ssllzs.BindingVariables;

import unnamed.BindingVisibility;

public class FragmentTestSpeedHomeBindingImpl extends FragmentTestSpeedHomeBinding implements unnamed.ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views used only by id get fixed slots 4 to 6 of the bindings array; slot 0 is the root
        // and slots 1 to 3 are the bound text views, as the casts in the private constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 4);
        sViewsWithIds.put(R.id.gp_tab, 5);
        sViewsWithIds.put(R.id.vp_speed, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener manageClickListener;
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;

    public FragmentTestSpeedHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTestSpeedHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the LiveData slot count: slot 0 is manageVisible and slot 1 is manageState, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.tvFirstAction.setTag(null);
        this.tvSecondAction.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvManage.setTag(null);
        setRootTag(root);
        // listeners
        manageClickListener = new unnamed.ClickDispatcher(this, 3);
        firstClickListener = new unnamed.ClickDispatcher(this, 1);
        secondClickListener = new unnamed.ClickDispatcher(this, 2);
        // Forces the first executeBindings to run every read and write, including attaching the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough: 0x10 is inside every mask
                // executeBindings tests (0x19, 0x1a, 0x1b), so any bits it replaces would have
                // been covered anyway.
                mDirtyFlags = 0x10L;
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

    /**
     * Returns false for any id other than clickHandler and viewModel; a variable of the wrong type
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.clickHandler == variableId) {
            setClickHandler((com.garrilix.ssllzs.ui.fragment.TestSpeedHomeFragment.HomeClickHandler) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((com.garrilix.ssllzs.viewmodel.TestSpeedHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.ssllzs.viewmodel.TestSpeedHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 sits in both the 0x19 and 0x1a masks, so a new view model re-reads and
            // re-registers both LiveData fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.ssllzs.ui.fragment.TestSpeedHomeFragment.HomeClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x4 is in none of executeBindings' masks, so the pass does no view work; the new
            // handler is picked up at click time from mClickHandler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelManageVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelManageState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelManageVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelManageVisible, int fieldId) {
        // Only a change reported under BindingVariables.all marks bit 0x1; any other fieldId
        // returns false and schedules nothing.
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelManageState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelManageState, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so a concurrent setViewModel cannot swap the model partway through this pass.
        com.garrilix.ssllzs.viewmodel.TestSpeedHomeViewModel viewModel = mViewModel;
        boolean viewModelManageVisibleGetValue = false;
        java.lang.String viewModelManageStateBoolean = null;

        // 0x1b is manageVisible 0x1, manageState 0x2, viewModel 0x8 and full refresh 0x10. A
        // handler-only change (0x4) skips every read.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: a manageVisible change alone leaves dirtyFlags at 0x1. Here 0x1 & 0x19 is
            // nonzero but 0x1 & 0x1a is zero, so only the visibility is recomputed and written.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelManageVisible = null;
                if (viewModel != null) {
                    // read viewModel.manageVisible
                    viewModelManageVisible = viewModel.getManageVisible();
                }
                // Passing null when there is no view model drops the slot-0 observer, and a new
                // LiveData replaces the old one, so only the current model is watched.
                updateLiveDataRegistration(0, viewModelManageVisible);

                // read safeUnbox(viewModel.manageVisible.getValue())
                viewModelManageVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelManageVisible != null ? viewModelManageVisible.getValue() : null);
            }
            // 0x1a is manageState, viewModel and full refresh. A true value selects the first
            // literal for tvManage; false or unset selects the second.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelManageState = null;
                if (viewModel != null) {
                    // read viewModel.manageState
                    viewModelManageState = viewModel.getManageState();
                }
                updateLiveDataRegistration(1, viewModelManageState);

                // read safeUnbox(viewModel.manageState.getValue())
                boolean viewModelManageStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelManageState != null ? viewModelManageState.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelManageStateGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read safeUnbox(viewModel.manageState.getValue()) ? "管理" : "取消"
                viewModelManageStateBoolean = ((viewModelManageStateGetValue) ? ("管理") : ("取消"));
            }
        }
        // 0x10 comes only from invalidateAll, so listeners are set on construction or on an
        // explicit full refresh, not on each view model change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvFirstAction.setOnClickListener(firstClickListener);
            this.tvSecondAction.setOnClickListener(secondClickListener);
            this.tvManage.setOnClickListener(manageClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The same 0x1a mask guarded the computation above, so the text written here was
            // computed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvManage, viewModelManageStateBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The visibility of tvManage follows manageVisible, not manageState.
            BindingVisibility.setVisibility(this.tvManage, viewModelManageVisibleGetValue);
        }
    }

    // sourceId 1: tvFirstAction, 2: tvSecondAction, 3: tvManage
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.ssllzs.ui.fragment.TestSpeedHomeFragment.HomeClickHandler clickHandler = mClickHandler;
        // With no handler set the click is ignored; a sourceId other than 1, 2 or 3 also does
        // nothing.
        if (sourceId == 1) {
            if (clickHandler != null) {
                clickHandler.selectFirstTab();
            }
        }
        else if (sourceId == 2) {
            if (clickHandler != null) {
                clickHandler.selectSecondTab();
            }
        }
        else if (sourceId == 3) {
            if (clickHandler != null) {
                clickHandler.onToggleClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.manageVisible
        flag 1 (0x2L): viewModel.manageState
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.manageState ? "管理" : "取消" (false)
        flag 6 (0x40L): viewModel.manageState ? "管理" : "取消" (true)
    flag mapping end*/
}
