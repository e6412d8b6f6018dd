/*
 * Keeps the speed history row in step with two variables and one LiveData. Setting historyItem or
 * vm, or a change in vm.manageState, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then refreshes only the views whose inputs carry those bits. Texts depend on
 * historyItem, the selected state on historyItem and vm, and the mark's visibility on vm and
 * manageState. The manageState LiveData is observed in local field slot 0, and that registration
 * is replaced whenever vm changes.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ssllzs.BindingVariables;

/**
 * Texts follow historyItem; the mark is shown while vm.manageState is false (manage mode) and
 * selected while vm.selectedItems holds historyItem.
 */
public class ItemSpeedHistoryBindingImpl extends ItemSpeedHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed: every one of the six slots is a view that takes part in a binding
        // expression, so mapBindings finds each one from the layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSpeedHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemSpeedHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which holds vm.manageState.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clears the binding tags the layout left on each mapped view, now that the views are held
        // in fields.
        this.ivSelect.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDate.setTag(null);
        this.tvDownload.setTag(null);
        this.tvNetwork.setTag(null);
        this.tvUpload.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and it is part of every mask executeBindings tests
                // (0xa, 0xe and 0xd), so the next pass refreshes texts, selection and visibility.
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
        // Routes a known variable id to its typed setter and returns false for any other id; an
        // object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.historyItem == variableId) {
            setHistoryItem((com.garrilix.common.bean.ssllzs.SpeedHistoryListBean.HistoryItemBean) variable);
        }
        else if (BindingVariables.vm == variableId) {
            setVm((com.garrilix.ssllzs.viewmodel.TestSpeedHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryItem(@Nullable com.garrilix.common.bean.ssllzs.SpeedHistoryListBean.HistoryItemBean HistoryItem) {
        this.mHistoryItem = HistoryItem;
        synchronized(this) {
            // 0x2 marks historyItem; it is in masks 0xa and 0xe, so the next pass rewrites the
            // texts and the selected state but skips the visibility branch (0xd).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.historyItem);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.garrilix.ssllzs.viewmodel.TestSpeedHistoryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 marks vm; it is in masks 0xe and 0xd, so the selected state is recomputed and
            // manageState is re-read and re-registered, while the texts are left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot falls through and returns
                // false, so no rebind follows.
                return onChangeVmManageState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmManageState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmManageState, int fieldId) {
        // Only a change reported as BindingVariables.all counts. It sets bit 0x1, which only mask
        // 0xd contains, so just the mark's visibility is redone. Returning true lets the base
        // class request the rebind.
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
        synchronized(this) {
            // Copies and clears the flags under the lock, then works only on the copy. A setter
            // that runs during this pass sets fresh bits and requests another rebind, so its
            // change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.ssllzs.SpeedHistoryListBean.HistoryItemBean historyItem = mHistoryItem;
        com.garrilix.ssllzs.viewmodel.TestSpeedHistoryViewModel vm = mVm;
        java.lang.String historyItemDate = null;
        java.lang.String historyItemNet = null;
        java.lang.String historyItemUpFlow = null;
        java.lang.String historyItemDownFlow = null;
        boolean vmSelectedItemsContainsHistoryItem = false;
        boolean safeUnboxVmManageStateGetValueInv = false;

        // 0xf covers all four bits, so a pass with no bit set computes nothing, and the branches
        // below write nothing.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (historyItem != null) {
                    // read historyItem.date, historyItem.net, historyItem.up_flow, historyItem.down_flow
                    historyItemDate = historyItem.getDate();
                    historyItemNet = historyItem.getNet();
                    historyItemUpFlow = historyItem.getUp_flow();
                    historyItemDownFlow = historyItem.getDown_flow();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.selectedItems.contains(historyItem)
                    vmSelectedItemsContainsHistoryItem = vm.getSelectedItems().contains(historyItem);
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmManageState = null;
                if (vm != null) {
                    // read vm.manageState
                    vmManageState = vm.getManageState();
                }
                // Points slot 0 at the current manageState LiveData and drops any earlier one; a
                // null value, when vm is null, only unregisters. LiveData changes reach
                // onFieldChange only once a lifecycle owner is set on this binding.
                updateLiveDataRegistration(0, vmManageState);
                // read !safeUnbox(vm.manageState.getValue())
                safeUnboxVmManageStateGetValueInv = !androidx.databinding.ViewDataBinding.safeUnbox(vmManageState != null ? vmManageState.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for bits 0x1, 0x4 or 0x8, the same set that recomputed the value above, so it
            // never acts on the default false.
            unnamed.BindingVisibility.setVisibility(this.ivSelect, safeUnboxVmManageStateGetValueInv);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.ivSelect.setSelected(vmSelectedItemsContainsHistoryItem);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Texts are written only for bits 0x2 or 0x8; with historyItem null all four views
            // receive null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, historyItemDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownload, historyItemDownFlow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNetwork, historyItemNet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpload, historyItemUpFlow);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.manageState
        flag 1 (0x2L): historyItem
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
