/*
 * Declares the typed binding for the fragment_test_speed_home layout. It holds the laid-out views
 * as public final fields and keeps the view model and click handler variables, leaving their
 * setters to a subclass that also drives rebinding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in
 * ViewDataBinding.bind; both cast the result to this type.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrilix.ssllzs.R;
import com.garrilix.ssllzs.ui.fragment.TestSpeedHomeFragment;
import com.garrilix.ssllzs.viewmodel.TestSpeedHomeViewModel;

public abstract class FragmentTestSpeedHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvFirstAction;

  @NonNull
  public final AppCompatTextView tvSecondAction;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final Group gpTab;

  @NonNull
  public final AppCompatTextView tvManage;

  @NonNull
  public final ViewPager vpSpeed;

  /**
   * Written only through the subclass's setViewModel, which also schedules a rebind; the getter
   * below just returns the last value, which is null until one is set.
   */
  @Bindable
  protected TestSpeedHomeViewModel mViewModel;

  @Bindable
  protected TestSpeedHomeFragment.HomeClickHandler mClickHandler;

  /**
   * The view arguments arrive already looked up from the inflated layout; _localFieldCount is the
   * number of observable slots the subclass may register.
   */
  protected FragmentTestSpeedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvFirstAction, AppCompatTextView tvSecondAction, FrameLayout flStatusBar,
      Group gpTab, AppCompatTextView tvManage, ViewPager vpSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirstAction = tvFirstAction;
    this.tvSecondAction = tvSecondAction;
    this.flStatusBar = flStatusBar;
    this.gpTab = gpTab;
    this.tvManage = tvManage;
    this.vpSpeed = vpSpeed;
  }

  public abstract void setViewModel(@Nullable TestSpeedHomeViewModel viewModel);

  @Nullable
  public TestSpeedHomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable TestSpeedHomeFragment.HomeClickHandler clickHandler);

  @Nullable
  public TestSpeedHomeFragment.HomeClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentTestSpeedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with a null root nothing is
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTestSpeedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestSpeedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if this layout id maps to this binding type.
    return (FragmentTestSpeedHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_test_speed_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTestSpeedHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the view is returned detached from any parent, so the caller must
    // add it.
    return (FragmentTestSpeedHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_test_speed_home, null, false, component);
  }

  public static FragmentTestSpeedHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestSpeedHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_test_speed_home layout for the cast to succeed.
    return (FragmentTestSpeedHomeBinding)bind(component, view, R.layout.fragment_test_speed_home);
  }
}
