/*
 * Holds six views of fragment_wallpaper_collect as public final fields, assigned by position in
 * the constructor. Only the three-argument inflate is offered, so callers always give a parent and
 * attachToRoot. bind wraps a view already inflated from the layout, and both return the binding
 * created for that layout, typed as this class.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ssllzs.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for fragment_wallpaper_collect. It declares no variables.
 */
public abstract class FragmentWallpaperCollectBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbCheckAll;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ShapeConstraintLayout sclDelete;

  @NonNull
  public final ShapeTextView stvDelete;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assignment is positional: a subclass must pass the views in the order cbCheckAll, ivEmpty,
   * rvData, sclDelete, stvDelete, titleBar.
   */
  protected FragmentWallpaperCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbCheckAll, ImageView ivEmpty, RecyclerView rvData, ShapeConstraintLayout sclDelete, ShapeTextView stvDelete, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbCheckAll = cbCheckAll;
    this.ivEmpty = ivEmpty;
    this.rvData = rvData;
    this.sclDelete = sclDelete;
    this.stvDelete = stvDelete;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentWallpaperCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; the layout id fixed here decides which binding is
    // created, and the result is returned as this class.
    return ViewDataBinding.<FragmentWallpaperCollectBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_collect, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWallpaperCollectBinding bind(@NonNull View view) {
    // The view must come from fragment_wallpaper_collect, since the cast assumes the binding made
    // for that layout.
    return (FragmentWallpaperCollectBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_wallpaper_collect);
  }
}
