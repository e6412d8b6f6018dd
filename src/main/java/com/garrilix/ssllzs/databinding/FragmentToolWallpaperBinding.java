/*
 * Holds the fragment_tool_wallpaper views, a back ImageView and two RecyclerViews, as public final
 * fields set by position in the constructor. It offers only the three-argument inflate, so callers
 * always name a parent and attachToRoot; bind wraps a view already inflated from the layout.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ssllzs.R;

/**
 * Binding for fragment_tool_wallpaper. It declares no variables.
 */
public abstract class FragmentToolWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final RecyclerView rvType;

  /**
   * A subclass must pass the views in the order ivBack, rvDetail, rvType.
   */
  protected FragmentToolWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvDetail, RecyclerView rvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvDetail = rvDetail;
    this.rvType = rvType;
  }

  @NonNull
  public static FragmentToolWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the view stays out of root, while root still supplies layout
    // parameters.
    return ViewDataBinding.<FragmentToolWallpaperBinding>inflateInternal(inflater, R.layout.fragment_tool_wallpaper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentToolWallpaperBinding bind(@NonNull View view) {
    return (FragmentToolWallpaperBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_tool_wallpaper);
  }
}
