/*
 * Holds the detail and select image views of one wallpaper list item as public fields, so the list
 * code can reach both without looking them up by id.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for tool_item_wallpaper_list. It declares no variables.
 */
public abstract class ToolItemWallpaperListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivSelect;

  protected ToolItemWallpaperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDetail, ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDetail = ivDetail;
    this.ivSelect = ivSelect;
  }
}
