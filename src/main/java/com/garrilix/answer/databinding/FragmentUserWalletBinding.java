/*
 * Abstract binding type for fragment_user_wallet. Twelve final fields expose the views with ids,
 * one of them the nested LayoutWalletTitleBinding for the included title. Two protected fields
 * hold the bound proxy and resource. Getters read the fields, while the abstract setters are left
 * to FragmentUserWalletBindingImpl so it can mark dirty bits and request a rebind. Every static
 * inflate or bind overload ends in inflateInternal or the mapper's bind with this layout's id.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.network.Resource;

import unnamed.WalletCallback;

/**
 * Binding for fragment_user_wallet. The load-failed row shows while resource is an error and
 * reloads through proxy.onWalletRefresh().
 */
public abstract class FragmentUserWalletBinding extends ViewDataBinding {
  /**
   * View fields are final and set once in the constructor, so they always point at the views from
   * this inflation.
   */
  @NonNull
  public final FrameLayout flProfitList;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is a nested binding rather than a view: the Impl builds it with
   * LayoutWalletTitleBinding.bind on the included root and passes null if that slot is empty.
   */
  @NonNull
  public final LayoutWalletTitleBinding layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBtnWithdraw;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdrawDetail;

  /**
   * The Impl reads this when the row is clicked, so a new proxy applies to the next tap.
   */
  @Bindable
  protected WalletCallback mProxy;

  /**
   * Only the status is read, and a null resource counts as not ERROR.
   */
  @Bindable
  protected Resource<AnswerWithdrawBean.Result> mResource;

  /**
   * The order of these parameters decides which binding slot the Impl passes to each field.
   */
  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flProfitList, FrameLayout flStatusBar, ImageView ivBack,
      LayoutWalletTitleBinding layoutTitle, RecyclerView recyclerView, SwipeRefreshLayout refreshView,
      TextView tvBalance, TextView tvBtnWithdraw, TextView tvNoData, TextView tvTips, TextView tvTitle,
      TextView tvWithdrawDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flProfitList = flProfitList;
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvBalance = tvBalance;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvNoData = tvNoData;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvWithdrawDetail = tvWithdrawDetail;
  }

  /**
   * Implemented in the Impl, which also sets a dirty bit and requests a rebind.
   */
  public abstract void setProxy(@Nullable WalletCallback proxy);

  @Nullable
  public WalletCallback getProxy() {
    return mProxy;
  }

  public abstract void setResource(@Nullable Resource<AnswerWithdrawBean.Result> resource);

  @Nullable
  public Resource<AnswerWithdrawBean.Result> getResource() {
    return mResource;
  }

  /**
   * Inflates with no parent view and without attaching.
   */
  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and gets FragmentUserWalletBindingImpl through the app's
    // mapper, which checks the root's tag first.
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, null, false, component);
  }

  public static FragmentUserWalletBinding bind(@NonNull View view) {
    // The view must be an inflated root tagged layout/fragment_user_wallet_0, or the mapper
    // throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // For this layout id the mapper returns the Impl, which the cast narrows to this type.
    return (FragmentUserWalletBinding)bind(component, view, R.layout.fragment_user_wallet);
  }
}
