/*
 * Declares the typed view references and two bindable variables, a TestSpeedHistoryViewModel and a
 * HistoryClickHandler, for the fragment_test_speed_history layout. Static inflate and bind
 * factories create the concrete subclass through ViewDataBinding with that layout id. Callers then
 * pass the view model and click handler through the abstract setters, which the subclass
 * implements to store the value, mark it dirty and request a rebind. The getters return the last
 * value set and are null before any set.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.ssllzs.R;
import com.garrilix.ssllzs.ui.fragment.TestSpeedHistoryFragment;
import com.garrilix.ssllzs.viewmodel.TestSpeedHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because the setters and the view lookup live in the layout-specific subclass.
 */
public abstract class FragmentTestSpeedHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbAll;

  @NonNull
  public final AppCompatTextView tvSelectAll;

  /**
   * Despite the cb prefix this is a text view, filled from the view with id
   * cb_network_speed_history.
   */
  @NonNull
  public final AppCompatTextView cbNetworkSpeedHistory;

  @NonNull
  public final Group gpList;

  @NonNull
  public final Group gpTab;

  /**
   * Filled from rv_list; this binding only exposes it, and no adapter or layout manager is set
   * here.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * The subclass shows or hides this bar from the inverted manage state on each pass that re-reads
   * it.
   */
  @NonNull
  public final ShapeConstraintLayout manageBarLayout;

  /**
   * Filled from the view with id srl.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeTextView deleteTv;

  @NonNull
  public final AppCompatTextView tvAll;

  /**
   * The subclass sets its text from the manage state and routes its clicks to toggleSelectMode.
   */
  @NonNull
  public final AppCompatTextView tvManage;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final AppCompatTextView listTitleTv;

  /**
   * Written only by setViewModel in the subclass; each pass that re-reads the manage state takes
   * its LiveData from here.
   */
  @Bindable
  protected TestSpeedHistoryViewModel viewModel;

  /**
   * Read at click time rather than during binding, so replacing it affects the next click without
   * any view being redrawn.
   */
  @Bindable
  protected TestSpeedHistoryFragment.HistoryClickHandler clickProxy;

  /**
   * Parameters are positional and many share a type, so their order must match the subclass's
   * casts exactly.
   */
  protected FragmentTestSpeedHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbAll, AppCompatTextView tvSelectAll,
      AppCompatTextView cbNetworkSpeedHistory, Group gpList, Group gpTab, RecyclerView rvList,
      ShapeConstraintLayout manageBarLayout, ShapeConstraintLayout sclListTitle,
      SmartRefreshLayout refreshLayout, ShapeTextView deleteTv, AppCompatTextView tvAll,
      AppCompatTextView tvDate, DrawableCenterTextView tvDownload, AppCompatTextView tvManage,
      AppCompatTextView tvNetwork, AppCompatTextView tvNoData, DrawableCenterTextView tvUpload,
      ConstraintLayout clTitle, AppCompatTextView listTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.tvSelectAll = tvSelectAll;
    this.cbNetworkSpeedHistory = cbNetworkSpeedHistory;
    this.gpList = gpList;
    this.gpTab = gpTab;
    this.rvList = rvList;
    this.manageBarLayout = manageBarLayout;
    this.refreshLayout = refreshLayout;
    this.deleteTv = deleteTv;
    this.tvAll = tvAll;
    this.tvManage = tvManage;
    this.tvNoData = tvNoData;
    this.clTitle = clTitle;
    this.listTitleTv = listTitleTv;
  }

  /**
   * The subclass implementation also flags a rebind, so setting a view model re-reads its manage
   * state.
   */
  public abstract void setViewModel(@Nullable TestSpeedHistoryViewModel viewModel);

  @Nullable
  public TestSpeedHistoryViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Setting it schedules a rebind, but no view reads it during binding; only the click listeners
   * use it.
   */
  public abstract void setClickProxy(@Nullable TestSpeedHistoryFragment.HistoryClickHandler clickProxy);

  @Nullable
  public TestSpeedHistoryFragment.HistoryClickHandler getClickProxy() {
    return clickProxy;
  }

  @NonNull
  public static FragmentTestSpeedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent, null unless the app has set one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestSpeedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params and the returned root stays
    // detached.
    return ViewDataBinding.<FragmentTestSpeedHistoryBinding>inflateInternal(inflater, R.layout.fragment_test_speed_history, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTestSpeedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestSpeedHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root gets no layout params until it is added to a
    // parent.
    return ViewDataBinding.<FragmentTestSpeedHistoryBinding>inflateInternal(inflater, R.layout.fragment_test_speed_history, null, false, component);
  }

  public static FragmentTestSpeedHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestSpeedHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so the lookup yields this binding
    // type.
    return (FragmentTestSpeedHistoryBinding)bind(component, view, R.layout.fragment_test_speed_history);
  }
}
