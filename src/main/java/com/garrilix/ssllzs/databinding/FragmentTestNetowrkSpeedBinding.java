/*
 * Holds typed references to the views of the fragment_test_netowrk_speed layout and offers static
 * factories that either inflate that layout or bind an already inflated view to it. Each factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.fragment_test_netowrk_speed. The
 * layout-specific subclass built there fills every field through the protected constructor. The
 * fields are final, so a binding keeps pointing at the views it was created with, and this class
 * declares no bindable variables.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.SpeedDashboardView;
import com.garrilix.ssllzs.R;
import com.garrilix.ssllzs.ui.widget.NetworkSpeedView;
import com.garrilix.ssllzs.ui.widget.ToolNoiseboardView;

/**
 * Abstract so the layout-specific subclass can supply the view lookup; instances come from inflate
 * or bind rather than direct construction.
 */
public abstract class FragmentTestNetowrkSpeedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final ConstraintLayout clTest;

  @NonNull
  public final AppCompatTextView downloadSpeedNumTv;

  /**
   * Filled in the subclass from the view with id nsv, not from an id named after this field.
   */
  @NonNull
  public final NetworkSpeedView networkSpeedView;

  /**
   * Filled from the view with id progress_view.
   */
  @NonNull
  public final SpeedDashboardView speedDashboardView;

  @NonNull
  public final AppCompatTextView resultDelayNumTv;

  @NonNull
  public final ToolNoiseboardView rulerView;

  /**
   * Filled from the view with id stv_check.
   */
  @NonNull
  public final ShapeTextView checkButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView networkNameTv;

  @NonNull
  public final AppCompatTextView networkOperatorSignalTv;

  @NonNull
  public final AppCompatTextView testResultTv;

  @NonNull
  public final AppCompatTextView typeNumTv;

  @NonNull
  public final AppCompatTextView uploadSpeedNumTv;

  /**
   * Parameters are positional and several neighbours share the AppCompatTextView type, so their
   * order must match the subclass's casts exactly; a swap would still compile and wire the wrong
   * view into a field.
   */
  protected FragmentTestNetowrkSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clResult, ConstraintLayout clTest, AppCompatTextView downloadSpeedNumTv,
      FrameLayout flMain, AppCompatTextView netUnitTv, NetworkSpeedView networkSpeedView,
      SpeedDashboardView speedDashboardView, AppCompatTextView resultDelayNumTv,
      ToolNoiseboardView rulerView, ShapeTextView checkButton, TitleBar titleBar,
      AppCompatTextView networkNameTv, AppCompatTextView networkOperatorSignalTv,
      AppCompatTextView testResultTv, AppCompatTextView typeNumTv, AppCompatTextView uploadSpeedNumTv) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
    // because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clResult = clResult;
    this.clTest = clTest;
    this.downloadSpeedNumTv = downloadSpeedNumTv;
    this.networkSpeedView = networkSpeedView;
    this.speedDashboardView = speedDashboardView;
    this.resultDelayNumTv = resultDelayNumTv;
    this.rulerView = rulerView;
    this.checkButton = checkButton;
    this.titleBar = titleBar;
    this.networkNameTv = networkNameTv;
    this.networkOperatorSignalTv = networkOperatorSignalTv;
    this.testResultTv = testResultTv;
    this.typeNumTv = typeNumTv;
    this.uploadSpeedNumTv = uploadSpeedNumTv;
  }

  @NonNull
  public static FragmentTestNetowrkSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set one
    // through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestNetowrkSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params for the root and the returned
    // root stays detached until the caller adds it.
    return ViewDataBinding.<FragmentTestNetowrkSpeedBinding>inflateInternal(inflater, R.layout.fragment_test_netowrk_speed, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTestNetowrkSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestNetowrkSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root gets no layout params from a parent until it is
    // added somewhere.
    return ViewDataBinding.<FragmentTestNetowrkSpeedBinding>inflateInternal(inflater, R.layout.fragment_test_netowrk_speed, null, false, component);
  }

  public static FragmentTestNetowrkSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestNetowrkSpeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so that the lookup yields this
    // binding type.
    return (FragmentTestNetowrkSpeedBinding)bind(component, view, R.layout.fragment_test_netowrk_speed);
  }
}
