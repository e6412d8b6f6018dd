/*
 * Declares the view-holder base for the flow ranking layout. It holds six public view references
 * and a bindable FlowRankingHandler. The abstract setHandler lets the subclass mark the handler
 * dirty and request a rebind. Every static inflate and bind overload resolves to
 * R.layout.fragment_flow_ranking, and the shorter ones pass DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ssllzs.R;
import com.garrilix.ssllzs.ui.fragment.FlowRankingFragment;

public abstract class FragmentFlowRankingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final ShapeTextView btnAction;

  @NonNull
  public final TextView tvPermission;

  /**
   * Null until setHandler runs. The subclass checks it for null on every click.
   */
  @Bindable
  protected FlowRankingFragment.FlowRankingHandler mHandler;

  /**
   * The subclass passes views in exactly this order from fixed slots, for example ivBack from slot
   * 1 and btnAction from slot 2. Swapping two TextView arguments would compile but bind the wrong
   * fields.
   */
  protected FragmentFlowRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeConstraintLayout clTop, ImageView ivBack, ImageView ivEmpty, RecyclerView rvData,
      TextView tvLoading, ShapeTextView btnAction, TextView tvTitle, TextView tvPermission) {
    // The local field count is how many observable fields the base tracks. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.rvData = rvData;
    this.tvLoading = tvLoading;
    this.btnAction = btnAction;
    this.tvPermission = tvPermission;
  }

  public abstract void setHandler(@Nullable FlowRankingFragment.FlowRankingHandler handler);

  @Nullable
  public FlowRankingFragment.FlowRankingHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentFlowRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFlowRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFlowRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentFlowRankingBinding>inflateInternal(inflater, R.layout.fragment_flow_ranking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFlowRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFlowRankingBinding>inflateInternal(inflater, R.layout.fragment_flow_ranking, null, false, component);
  }

  public static FragmentFlowRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFlowRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the protected bind for this layout id.
    return (FragmentFlowRankingBinding)bind(component, view, R.layout.fragment_flow_ranking);
  }
}
