/*
 * Declares the icon, name and description views of one top menu entry together with the
 * ItemOneBean they show. The concrete subclass implements setItemOne and copies the bean's fields
 * into these views on each rebind.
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
 * Binding for item_tool_home_top: one upper menu entry (icon, name, description).
 */
public abstract class ItemToolHomeTopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Stays null until setItemOne runs; getItemOne returns it unchanged.
   */
  @Bindable
  protected ToolHomeListBean.ItemOneBean mItemOne;

  protected ItemToolHomeTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvDesc, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  /**
   * Implementations store the bean and mark it dirty, so the next rebind refreshes the icon and
   * both texts.
   */
  public abstract void setItemOne(@Nullable ToolHomeListBean.ItemOneBean itemOne);

  @Nullable
  public ToolHomeListBean.ItemOneBean getItemOne() {
    return mItemOne;
  }
}
