/*
 * Declares the view-holder base for the battery record layout. It has five public view references
 * and no bindable variable, so callers only inflate or bind it and then use the fields. Every
 * static factory resolves to R.layout.fragment_battery_record. The short overloads supply
 * DataBindingUtil's default component and forward to the overloads that take it.
 */
package com.garrilix.ssllzs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.ssllzs.R;

public abstract class FragmentBatteryRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive by position from the subclass's slot array. Reordering these parameters requires
   * the same change to the casts in FragmentBatteryRecordBindingImpl.
   */
  protected FragmentBatteryRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView ivBack, ImageView ivEmpty,
      RecyclerView rvData, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.rvData = rvData;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentBatteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBatteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the tree joins root depends only on attachToRoot. With false, root only shapes the
    // layout params.
    return ViewDataBinding.<FragmentBatteryRecordBinding>inflateInternal(inflater, R.layout.fragment_battery_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBatteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBatteryRecordBinding>inflateInternal(inflater, R.layout.fragment_battery_record, null, false, component);
  }

  public static FragmentBatteryRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatteryRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the protected bind returns for this layout id.
    return (FragmentBatteryRecordBinding)bind(component, view, R.layout.fragment_battery_record);
  }
}
