/*
 * setVm stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings swaps the flags to zero under the lock and reads vm.tabList when either bit
 * is set. It passes the list, possibly null, together with the pager to
 * MainTabPagerAdapter.setTabPages.
 */
package com.weldeza.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ssllzs.BindingVariables;
import com.weldeza.home.R;

/**
 * Hands vm.tabList to the pager's tabPages binding adapter.
 */
public class ActivityToolHwMainBindingImpl extends ActivityToolHwMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, slot 1 the bound pager, slot 2 the navigation (id only).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_navigation, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityToolHwMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the pager found by tag, and the navigation found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityToolHwMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The pager carries a binding tag because an expression targets it; the tag is cleared
        // once the view is held.
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-refresh bit, so the first rebind reads tabList even if setVm
                // was never called.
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
        // Any other id returns false, so the caller can tell the variable is not declared here.
        if (BindingVariables.vm == variableId) {
            setVm((com.weldeza.home.health.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.weldeza.home.health.viewmodel.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORed so that an earlier full refresh is kept; for example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the vm property before the rebind is requested.
        notifyPropertyChanged(BindingVariables.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked step means a setVm during the rebind raises a
            // fresh flag rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldeza.home.health.viewmodel.MainViewModel vm = mVm;
        java.util.List<com.garrilix.common.bean.walk.TabBean> vmTabList = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null vm leaves vmTabList null.
                if (vm != null) {
                    // read vm.tabList
                    vmTabList = vm.getTabList();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.weldeza.home.health.adapter.MainTabPagerAdapter.setTabPages(this.viewPager, vmTabList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
