/*
 * Connects the fragment_network_check views to a StartCheckHandler. stvCheck gets one click
 * listener, a ClickDispatcher built with source id 1, whose clicks arrive in
 * _internalCallbackOnClick and call trigger on the current handler. The constructor maps the
 * layout into 15 slots, passes the views up by position and schedules a full rebind, on which
 * executeBindings sets the listener. mDirtyFlags, guarded by the object's lock, records what is
 * pending.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ssllzs.BindingVariables;
import com.garrilix.ssllzs.R;

/**
 * stvCheck sends its clicks through ClickDispatcher as source 1.
 */
public class FragmentNetworkCheckBindingImpl extends FragmentNetworkCheckBinding implements unnamed.ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slot indexes; slot 0, the root LinearLayout, and slot 1, stvCheck, are
        // not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.cl_wheel, 4);
        sViewsWithIds.put(R.id.iv_network_check_status, 5);
        sViewsWithIds.put(R.id.tv_title_network_set, 6);
        sViewsWithIds.put(R.id.tv_content_network_set, 7);
        sViewsWithIds.put(R.id.iv_img_network_set_status, 8);
        sViewsWithIds.put(R.id.tv_content_network_signal_strength, 9);
        sViewsWithIds.put(R.id.iv_img_network_signal_strength_status, 10);
        sViewsWithIds.put(R.id.tv_content_network_connectivity, 11);
        sViewsWithIds.put(R.id.iv_img_network_connectivity_status, 12);
        sViewsWithIds.put(R.id.tv_content_server_communicate, 13);
        sViewsWithIds.put(R.id.iv_img_network_server_communicate, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentNetworkCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indexes 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentNetworkCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stvCheck.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickDispatcher(this, 1);
        // Sets the 0x2 flag, so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, which executeBindings would ignore anyway.
                mDirtyFlags = 0x2L;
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
        // Only BindingVariables.fragment is accepted; any other id returns false, and a value that
        // is not a StartCheckHandler fails the cast.
        if (BindingVariables.fragment == variableId) {
            setFragment((com.garrilix.ssllzs.ui.fragment.NetworkCheckFragment.StartCheckHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrilix.ssllzs.ui.fragment.NetworkCheckFragment.StartCheckHandler Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only records the change; the listener reads mFragment on each click, so nothing
            // needs rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields were passed to the parent, so no field change is ever observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps a concurrent setFragment's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind sets the listener; after setFragment alone the flags are 0x1 and
        // nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {

            this.stvCheck.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.garrilix.ssllzs.ui.fragment.NetworkCheckFragment.StartCheckHandler fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        // sourceId is not read because stvCheck is the only source; with no handler set, the click
        // does nothing.
        if (fragmentJavaLangObjectNull) {

            fragment.trigger();
        }
    }
    // dirty flag: 0x1L fragment set, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
