/*
 * setItemOne stores the bean, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2 for a full refresh. executeBindings takes and clears those bits under the instance lock,
 * then reads the bean's fields and pushes them out. The dirty bits and mItemOne are the state the
 * setter and the rebind share.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.ssllzs.BindingVariables;

/**
 * Sets itemOne's icon_url on ivIcon, its name on tvName and its desc on tvDesc.
 */
public class ItemToolHomeTopBindingImpl extends ItemToolHomeTopBinding  {

    /**
     * Both lookups are null because every view here is found through its binding tag rather than
     * by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): itemOne
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ItemToolHomeTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemToolHomeTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the tags: slot 1 is the icon, slot 2 the name and slot 3 the
        // description, which is why the description comes from slot 3 although it is passed before
        // the name.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The lookup tags are cleared once the views are held in fields.
        this.ivIcon.setTag(null);
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, so the views get values even if setItemOne is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BindingVariables.itemOne == variableId) {
            setItemOne((com.garrilix.common.bean.ssllzs.ToolHomeListBean.ItemOneBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemOne(@Nullable com.garrilix.common.bean.ssllzs.ToolHomeListBean.ItemOneBean ItemOne) {
        this.mItemOne = ItemOne;
        synchronized(this) {
            // ORed, not assigned, so a pending full refresh (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemOne);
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
            // The snapshot and reset happen in one locked step, so a setter that runs during the
            // rebind raises a new flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOneName = null;
        java.lang.String itemOneDesc = null;
        java.lang.String itemOneIconUrl = null;
        com.garrilix.common.bean.ssllzs.ToolHomeListBean.ItemOneBean itemOne = mItemOne;

        // Mask 0x3 covers both bits: after only setItemOne the flags are 0x1, and 0x1 & 0x3 is
        // nonzero, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, all three values stay null and are still pushed to the views
                // below.
                if (itemOne != null) {
                    // read itemOne.name
                    itemOneName = itemOne.getName();
                    // read itemOne.desc
                    itemOneDesc = itemOne.getDesc();
                    // read itemOne.icon_url
                    itemOneIconUrl = itemOne.getIcon_url();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            unnamed.ImageLoader.loadImage(this.ivIcon.getContext(), itemOneIconUrl, this.ivIcon);
            TextViewBindingAdapter.setText(this.tvDesc, itemOneDesc);
            TextViewBindingAdapter.setText(this.tvName, itemOneName);
        }
    }
}
