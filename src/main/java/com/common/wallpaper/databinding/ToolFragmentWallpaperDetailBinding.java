/*
 * Abstract binding type for tool_fragment_wallpaper_detail that holds the three views with ids,
 * flTranslucent, pagerWrap and titleBar, as final fields the constructor sets once. inflate and
 * bind create or attach a binding with the default component. The concrete
 * ToolFragmentWallpaperDetailBindingImpl fills the fields.
 */
package com.common.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.common.wallpaper.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for tool_fragment_wallpaper_detail. It declares no variables.
 */
public abstract class ToolFragmentWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final FrameLayout pagerWrap;

  @NonNull
  public final TitleBar titleBar;

  protected ToolFragmentWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, FrameLayout pagerWrap, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.pagerWrap = pagerWrap;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ToolFragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and gets the matching Impl through the app's mapper;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ToolFragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_wallpaper_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentWallpaperDetailBinding bind(@NonNull View view) {
    // The view must be an inflated root tagged layout/tool_fragment_wallpaper_detail_0, because
    // the module mapper checks that tag and throws on any other.
    return (ToolFragmentWallpaperDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_wallpaper_detail);
  }
}
