/*
 * Declares the view-holder base for the battery butler layout. It holds public references to eight
 * of the layout's views and a bindable BatteryStatusHandler. Its static inflate and bind factories
 * all resolve to R.layout.fragment_battery_butler. The shorter overloads fill in DataBindingUtil's
 * default component and forward to the overloads that take one. The concrete subclass supplies
 * setHandler and decides how the handler reaches the views.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ssllzs.R;
import com.garrilix.ssllzs.ui.fragment.BatteryStatusFragment;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class FragmentBatteryButlerBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressBar circularProgress;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDc;

  @NonNull
  public final ShapeRecyclerView rvData;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final ShapeTextView btnAction;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stays null until setHandler stores a handler. FragmentBatteryButlerBindingImpl reads this
   * field again on every click and ignores the click while it is null.
   */
  @Bindable
  protected BatteryStatusFragment.BatteryStatusHandler mHandler;

  /**
   * Views arrive by position, in the same order as the casts in FragmentBatteryButlerBindingImpl's
   * private constructor. Swapping two arguments of the same type, such as tvNum and tvNumText,
   * would still compile but point the fields at the wrong views.
   */
  protected FragmentBatteryButlerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressBar circularProgress, ImageView ivBack, ImageView ivBattery, ImageView ivDc,
      ShapeRecyclerView rvData, TextView tvNum, TextView tvNumText, ShapeTextView btnAction,
      TextView tvStatus, TextView tvTitle) {
    // _localFieldCount is the number of observable fields the base class tracks. The shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.circularProgress = circularProgress;
    this.ivBack = ivBack;
    this.ivDc = ivDc;
    this.rvData = rvData;
    this.tvNum = tvNum;
    this.tvNumText = tvNumText;
    this.btnAction = btnAction;
    this.tvStatus = tvStatus;
  }

  /**
   * Abstract so the implementation can also mark the handler dirty, report the property change and
   * request a rebind.
   */
  public abstract void setHandler(@Nullable BatteryStatusFragment.BatteryStatusHandler handler);

  @Nullable
  public BatteryStatusFragment.BatteryStatusHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentBatteryButlerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the inflated tree has no parent and is not
    // attached to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBatteryButlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryButlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, LayoutInflater adds the inflated tree to root. With false, root is
    // used only to build the layout params.
    return ViewDataBinding.<FragmentBatteryButlerBinding>inflateInternal(inflater, R.layout.fragment_battery_butler, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryButlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryButlerBinding>inflateInternal(inflater, R.layout.fragment_battery_butler, null, false, component);
  }

  public static FragmentBatteryButlerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatteryButlerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id to ViewDataBinding's protected bind and casts whatever binding comes
    // back to this type.
    return (FragmentBatteryButlerBinding)bind(component, view, R.layout.fragment_battery_butler);
  }
}
