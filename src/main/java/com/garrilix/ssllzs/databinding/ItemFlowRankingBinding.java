/*
 * Exposes the icon, progress bar and two text views of one ranking row as public final fields,
 * each assigned once in the constructor; no bindable variables exist, so the adapter fills every
 * view directly.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_flow_ranking: one app row, filled by FlowRankingAdapter.
 */
public abstract class ItemFlowRankingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass passes views in this parameter order, which is not their slot order, so each
   * argument must be picked by its slot.
   */
  protected ItemFlowRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ProgressBar progressBar, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }
}
