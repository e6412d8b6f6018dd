/*
 * Declares the five views of a speed history row plus two bindable variables, a history item and a
 * TestSpeedHistoryViewModel. The subclass implements both setters so that each schedules a rebind.
 * The static inflate and bind methods create or attach a binding for R.layout.item_speed_history,
 * either with the default component or an explicit one. The getters return whatever was last set,
 * which is null before any set.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.ssllzs.SpeedHistoryListBean;
import com.garrilix.ssllzs.R;
import com.garrilix.ssllzs.viewmodel.TestSpeedHistoryViewModel;

/**
 * One speed history row: date, network, upload and download, and the selection mark shown in
 * manage mode.
 */
public abstract class ItemSpeedHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvNetwork;

  @NonNull
  public final AppCompatTextView tvUpload;

  @NonNull
  public final AppCompatTextView tvDownload;

  /**
   * Written only through setHistoryItem; it may be null, and then all four row texts are bound to
   * null.
   */
  @Bindable
  protected SpeedHistoryListBean.HistoryItemBean mHistoryItem;

  /**
   * Written only through setVm; it supplies the manage state and the set of selected items, and
   * while it is null the mark stays unselected.
   */
  @Bindable
  protected TestSpeedHistoryViewModel mVm;

  protected ItemSpeedHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSelect, AppCompatTextView tvDate, AppCompatTextView tvNetwork,
      AppCompatTextView tvUpload, AppCompatTextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvDate = tvDate;
    this.tvNetwork = tvNetwork;
    this.tvUpload = tvUpload;
    this.tvDownload = tvDownload;
  }

  public abstract void setHistoryItem(@Nullable SpeedHistoryListBean.HistoryItemBean historyItem);

  @Nullable
  public SpeedHistoryListBean.HistoryItemBean getHistoryItem() {
    return mHistoryItem;
  }

  public abstract void setVm(@Nullable TestSpeedHistoryViewModel vm);

  @Nullable
  public TestSpeedHistoryViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates the layout with the default component; with attachToRoot false the new view is not
   * added to root.
   */
  @NonNull
  public static ItemSpeedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpeedHistoryBinding>inflateInternal(inflater, R.layout.item_speed_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is attached nowhere until the caller adds it to a parent.
   */
  @NonNull
  public static ItemSpeedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpeedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpeedHistoryBinding>inflateInternal(inflater, R.layout.item_speed_history, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ItemSpeedHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpeedHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSpeedHistoryBinding)bind(component, view, R.layout.item_speed_history);
  }
}
