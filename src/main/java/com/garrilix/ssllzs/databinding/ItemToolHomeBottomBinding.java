/*
 * Holds the icon and name views of one lower menu entry plus one bindable variable, an
 * ItemTwoBean. The subclass's setItem stores the item and schedules the rebind that fills both
 * views. getItem returns the last item set, which is null before any set.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.ssllzs.ToolHomeListBean;

/**
 * Binding for item_tool_home_bottom: one lower menu entry (icon and name).
 */
public abstract class ItemToolHomeBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Written only through setItem; getItem returns the new value right away, even before the views
   * have been rebound.
   */
  @Bindable
  protected ToolHomeListBean.ItemTwoBean mItem;

  protected ItemToolHomeBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable ToolHomeListBean.ItemTwoBean item);

  @Nullable
  public ToolHomeListBean.ItemTwoBean getItem() {
    return mItem;
  }
}
