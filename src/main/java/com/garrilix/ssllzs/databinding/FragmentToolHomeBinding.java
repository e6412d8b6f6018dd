/*
 * Declares the typed binding for the fragment_tool_home layout, exposing eleven of its views as
 * public final fields and one view model variable whose setter a subclass implements. The inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout's id, and the bind
 * overloads end in ViewDataBinding.bind; each casts the result to this type.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.ssllzs.R;
import com.garrilix.ssllzs.ui.widget.FlowConsumeView;
import com.garrilix.ssllzs.viewmodel.ToolHomeViewModel;
import com.yangp.ypwaveview.YPWaveView;

public abstract class FragmentToolHomeBinding extends ViewDataBinding {
  @NonNull
  public final FlowConsumeView flowConsumeView;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final RecyclerView rvListBottom;

  @NonNull
  public final RecyclerView rvListTop;

  @NonNull
  public final AppCompatTextView tvAverageFlow;

  @NonNull
  public final AppCompatTextView tvMonthlyFlow;

  @NonNull
  public final AppCompatTextView tvAvailableFlow;

  @NonNull
  public final AppCompatTextView tvTodayConsumeColor;

  @NonNull
  public final AppCompatTextView tvUseFlow;

  @NonNull
  public final AppCompatTextView tvYesterdayConsumeColor;

  @NonNull
  public final YPWaveView waveView;

  /**
   * Set only through the subclass's setViewModel, which also requests a rebind; until then it is
   * null.
   */
  @Bindable
  protected ToolHomeViewModel mViewModel;

  /**
   * ivBgShadow, ivCircle and tvFlowUnit are accepted but not stored, so this type exposes no field
   * for them; _localFieldCount is the number of observable slots the subclass registers.
   */
  protected FragmentToolHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowConsumeView flowConsumeView, FrameLayout flStatusBar, AppCompatImageView ivBgShadow,
      AppCompatImageView ivCircle, RecyclerView rvListBottom, RecyclerView rvListTop,
      AppCompatTextView tvAverageFlow, AppCompatTextView tvFlowUnit,
      AppCompatTextView tvMonthlyFlow, AppCompatTextView tvAvailableFlow,
      AppCompatTextView tvTodayConsumeColor, AppCompatTextView tvUseFlow,
      AppCompatTextView tvYesterdayConsumeColor, YPWaveView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowConsumeView = flowConsumeView;
    this.flStatusBar = flStatusBar;
    this.rvListBottom = rvListBottom;
    this.rvListTop = rvListTop;
    this.tvAverageFlow = tvAverageFlow;
    this.tvMonthlyFlow = tvMonthlyFlow;
    this.tvAvailableFlow = tvAvailableFlow;
    this.tvTodayConsumeColor = tvTodayConsumeColor;
    this.tvUseFlow = tvUseFlow;
    this.tvYesterdayConsumeColor = tvYesterdayConsumeColor;
    this.waveView = waveView;
  }

  public abstract void setViewModel(@Nullable ToolHomeViewModel viewModel);

  @Nullable
  public ToolHomeViewModel getViewModel() {
    // Returns the stored model without triggering any binding work.
    return mViewModel;
  }

  @NonNull
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if this layout id maps to this binding type.
    return (FragmentToolHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root view itself.
    return (FragmentToolHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_home, null, false, component);
  }

  public static FragmentToolHomeBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_tool_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it; a view from another layout would fail
    // the cast.
    return (FragmentToolHomeBinding)bind(component, view, R.layout.fragment_tool_home);
  }
}
