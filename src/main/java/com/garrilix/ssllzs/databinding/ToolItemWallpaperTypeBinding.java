/*
 * Holds the title text and bottom view of one wallpaper type item as public fields, so the list
 * code sets both directly.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for tool_item_wallpaper_type. It declares no variables.
 */
public abstract class ToolItemWallpaperTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottom;

  protected ToolItemWallpaperTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, View viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.viewBottom = viewBottom;
  }
}
