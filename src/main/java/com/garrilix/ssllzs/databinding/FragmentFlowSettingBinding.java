/*
 * Declares the view-holder base for the flow setting layout. It holds two text fields, two
 * switches, two plain views and the back button as public fields next to a bindable TipHandler.
 * The constructor's parameter names differ from the field names. etFirst and etSecond are stored
 * as etMonthFlow and etMonthStart, and dividerFirst and dividerSecond as viewButtonExcess and
 * viewButtonDay. setHandler is abstract, and the static inflate and bind overloads all resolve to
 * R.layout.fragment_flow_setting.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.SwitchButton;
import com.garrilix.ssllzs.R;
import com.garrilix.ssllzs.ui.fragment.ToolFlowSettingFragment;

public abstract class FragmentFlowSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMonthFlow;

  @NonNull
  public final EditText etMonthStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchButton switchFirst;

  @NonNull
  public final SwitchButton switchSecond;

  @NonNull
  public final View viewButtonExcess;

  @NonNull
  public final View viewButtonDay;

  /**
   * Null until a subclass's setHandler stores a handler. getHandler returns the field as is.
   */
  @Bindable
  protected ToolFlowSettingFragment.TipHandler mHandler;

  /**
   * Arguments are positional. The two EditText parameters and the two trailing View parameters
   * share types, so swapping either pair compiles but fills the wrong fields.
   */
  protected FragmentFlowSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout firstLayout, ShapeConstraintLayout secondLayout,
      ShapeConstraintLayout thirdLayout, ShapeConstraintLayout fourthLayout,
      ShapeConstraintLayout fifthLayout, ShapeConstraintLayout sixthLayout, EditText etFirst,
      EditText etSecond, ImageView ivBack, SwitchButton switchFirst, SwitchButton switchSecond,
      TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvFifth,
      View dividerFirst, View dividerSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    // The first EditText argument becomes the monthly flow field and the second becomes the month
    // start field.
    this.etMonthFlow = etFirst;
    this.etMonthStart = etSecond;
    this.ivBack = ivBack;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    // The dividerFirst and dividerSecond arguments are what the viewButtonExcess and viewButtonDay
    // fields hold.
    this.viewButtonExcess = dividerFirst;
    this.viewButtonDay = dividerSecond;
  }

  public abstract void setHandler(@Nullable ToolFlowSettingFragment.TipHandler handler);

  @Nullable
  public ToolFlowSettingFragment.TipHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentFlowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFlowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentFlowSettingBinding>inflateInternal(inflater, R.layout.fragment_flow_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFlowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFlowSettingBinding>inflateInternal(inflater, R.layout.fragment_flow_setting, null, false, component);
  }

  public static FragmentFlowSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlowSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the protected bind for this layout id.
    return (FragmentFlowSettingBinding)bind(component, view, R.layout.fragment_flow_setting);
  }
}
