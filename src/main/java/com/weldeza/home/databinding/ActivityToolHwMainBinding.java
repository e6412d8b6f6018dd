/*
 * Exposes the main screen's ViewPager and BottomNavigationView together with the MainViewModel
 * bound to the layout. The concrete binding implements setVm and reacts to it on rebind. The
 * static inflate and bind methods create a binding for activity_tool_hw_main, and their short
 * forms add DataBindingUtil's default component.
 */
package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.weldeza.home.R;
import com.weldeza.home.health.viewmodel.MainViewModel;

/**
 * Binding for activity_tool_hw_main: the tab pager takes its pages from vm.tabList.
 */
public abstract class ActivityToolHwMainBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  /**
   * It is found by id only and no expression touches it, so the screen code sets it up.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Stays null until setVm runs; while it is null, the pager receives a null tab list on rebind.
   */
  @Bindable
  protected MainViewModel mVm;

  protected ActivityToolHwMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, BottomNavigationView bottomNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.bottomNavigation = bottomNavigation;
  }

  /**
   * Implementations store vm and schedule a rebind that reads vm.tabList again.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the inflater uses the parent's layout params but
    // leaves attaching to the caller.
    return ViewDataBinding.<ActivityToolHwMainBinding>inflateInternal(inflater, R.layout.activity_tool_hw_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityToolHwMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityToolHwMainBinding>inflateInternal(inflater, R.layout.activity_tool_hw_main, null, false, component);
  }

  public static ActivityToolHwMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolHwMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag layout/activity_tool_hw_main_0, or the module's mapper throws.
    return (ActivityToolHwMainBinding)bind(component, view, R.layout.activity_tool_hw_main);
  }
}
