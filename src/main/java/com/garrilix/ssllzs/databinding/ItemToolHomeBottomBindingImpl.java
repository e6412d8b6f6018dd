/*
 * Keeps one menu entry's views in step with its item. setItem stores the item, sets dirty bit 0x1
 * and asks for a rebind; executeBindings later reads the name and the icon URL and writes both
 * views. invalidateAll uses bit 0x2 instead, and because executeBindings tests 0x3, either bit
 * refreshes both views together.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.ssllzs.BindingVariables;

/**
 * Sets item's icon_url on ivIcon and its name on tvName.
 */
public class ItemToolHomeBottomBindingImpl extends ItemToolHomeBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed: the root in slot 0 and the icon and name in slots 1 and 2 are found
     * from the layout's binding tags, which gives the 3 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ItemToolHomeBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemToolHomeBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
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
        // Accepts only BindingVariables.item and returns false for any other id; a value that is
        // not an ItemTwoBean throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            setItem((com.garrilix.common.bean.ssllzs.ToolHomeListBean.ItemTwoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.ssllzs.ToolHomeListBean.ItemTwoBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // There is no equality check, so setting the same item again still marks it dirty and
            // makes the next pass load the icon again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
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
            // Copies and clears the flags under the lock, so a setItem that runs during this pass
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        java.lang.String itemIconUrl = null;
        com.garrilix.common.bean.ssllzs.ToolHomeListBean.ItemTwoBean item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: right after construction item is null, so both strings stay null, the
                // icon loader is called with a null URL and the name text is set to null.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.icon_url
                    itemIconUrl = item.getIcon_url();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            unnamed.ImageLoader.loadImage(this.ivIcon.getContext(), itemIconUrl, this.ivIcon);
            // This runs in the same branch as the icon load, so the name and the icon are always
            // written together on every pass that has any bit set.
            TextViewBindingAdapter.setText(this.tvName, itemName);
        }
    }
}
