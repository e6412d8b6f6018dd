/*
 * Declares the fragment_phone_info views, a back ImageView and two RecyclerViews, as public final
 * fields set once by the constructor. The static inflate and bind methods return the binding
 * created for that layout, typed as this class.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.garrilix.ssllzs.R;

/**
 * Binding for fragment_phone_info: the device list and the network list, filled by PhoneInfoFragment.
 */
public abstract class FragmentPhoneInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvNetInfo;

  @NonNull
  public final RecyclerView rvPhoneInfo;

  /**
   * Views are assigned by position, so a subclass must pass them as ivBack, rvNetInfo,
   * rvPhoneInfo.
   */
  protected FragmentPhoneInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvNetInfo, RecyclerView rvPhoneInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvNetInfo = rvNetInfo;
    this.rvPhoneInfo = rvPhoneInfo;
  }

  @NonNull
  public static FragmentPhoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentPhoneInfoBinding>inflateInternal(inflater, R.layout.fragment_phone_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPhoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root view is neither attached nor given a container's layout parameters.
    return inflate(inflater, null, false);
  }

  public static FragmentPhoneInfoBinding bind(@NonNull View view) {
    return (FragmentPhoneInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_phone_info);
  }
}
