/*
 * Declares the views of the fragment_network_check layout as public final fields, along with one
 * bindable StartCheckHandler, mFragment. The static inflate and bind methods look up that layout
 * and return the binding the data binding library creates for it, typed as this class. A subclass
 * fills the fields through the constructor and implements setFragment.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ssllzs.R;
import com.garrilix.ssllzs.ui.fragment.NetworkCheckFragment;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for fragment_network_check. A click on stvCheck calls fragment.trigger().
 */
public abstract class FragmentNetworkCheckBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWheel;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ImageView ivImgNetworkConnectivityStatus;

  @NonNull
  public final ImageView ivImgNetworkServerCommunicate;

  @NonNull
  public final ImageView ivImgNetworkSetStatus;

  @NonNull
  public final ImageView ivImgNetworkSignalStrengthStatus;

  @NonNull
  public final ImageView ivNetworkCheckStatus;

  @NonNull
  public final ShapeTextView stvCheck;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContentNetworkConnectivity;

  @NonNull
  public final TextView tvContentNetworkSet;

  @NonNull
  public final TextView tvContentNetworkSignalStrength;

  @NonNull
  public final TextView tvContentServerCommunicate;

  @NonNull
  public final TextView tvTitleNetworkSet;

  @Bindable
  protected NetworkCheckFragment.StartCheckHandler mFragment;

  /**
   * Only stores the views, assigned by position, so a subclass must pass each view in the place of
   * its field or the fields get the wrong views.
   */
  protected FragmentNetworkCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWheel, FrameLayout flStatusBar, ImageView ivImgNetworkConnectivityStatus,
      ImageView ivImgNetworkServerCommunicate, ImageView ivImgNetworkSetStatus,
      ImageView ivImgNetworkSignalStrengthStatus, ImageView ivNetworkCheckStatus,
      ShapeTextView stvCheck, TitleBar titleBar, TextView tvContentNetworkConnectivity,
      TextView tvContentNetworkSet, TextView tvContentNetworkSignalStrength,
      TextView tvContentServerCommunicate, TextView tvTitleNetworkSet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWheel = clWheel;
    this.flStatusBar = flStatusBar;
    this.ivImgNetworkConnectivityStatus = ivImgNetworkConnectivityStatus;
    this.ivImgNetworkServerCommunicate = ivImgNetworkServerCommunicate;
    this.ivImgNetworkSetStatus = ivImgNetworkSetStatus;
    this.ivImgNetworkSignalStrengthStatus = ivImgNetworkSignalStrengthStatus;
    this.ivNetworkCheckStatus = ivNetworkCheckStatus;
    this.stvCheck = stvCheck;
    this.titleBar = titleBar;
    this.tvContentNetworkConnectivity = tvContentNetworkConnectivity;
    this.tvContentNetworkSet = tvContentNetworkSet;
    this.tvContentNetworkSignalStrength = tvContentNetworkSignalStrength;
    this.tvContentServerCommunicate = tvContentServerCommunicate;
    this.tvTitleNetworkSet = tvTitleNetworkSet;
  }

  /**
   * The layout's one variable; FragmentNetworkCheckBindingImpl stores the handler and schedules a
   * rebind, and null is accepted.
   */
  public abstract void setFragment(@Nullable NetworkCheckFragment.StartCheckHandler fragment);

  @Nullable
  public NetworkCheckFragment.StartCheckHandler getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentNetworkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default DataBindingComponent; with attachToRoot false, root only supplies
    // layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentNetworkCheckBinding>inflateInternal(inflater, R.layout.fragment_network_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNetworkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root view is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  public static FragmentNetworkCheckBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_network_check; the cast assumes the binding made
    // for that layout.
    return (FragmentNetworkCheckBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_network_check);
  }
}
