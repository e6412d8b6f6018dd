/*
 * Declares the three view fields of dialog_real_name_auth_close and the static ways to get them.
 * Every inflate overload ends in inflateInternal with this layout id, and every bind overload
 * hands an existing view to the superclass's bind, which leaves the choice of concrete class to
 * the data binding library. Overloads without a component fill in DataBindingUtil's default one.
 */
package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeza.home.R;

/**
 * Binding for dialog_real_name_auth_close. It declares no variables; the dialog sets its clicks.
 */
public abstract class DialogRealNameAuthCloseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvLater;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks;
   * DialogRealNameAuthCloseBindingImpl passes 0 because it observes nothing.
   */
  protected DialogRealNameAuthCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView tvDismiss, TextView tvLater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvDismiss = tvDismiss;
    this.tvLater = tvLater;
  }

  @NonNull
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRealNameAuthCloseBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth_close, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<DialogRealNameAuthCloseBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth_close, null, false, component);
  }

  public static DialogRealNameAuthCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameAuthCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from dialog_real_name_auth_close, because a view tagged
    // for another layout, or an untagged view, makes the call throw.
    return (DialogRealNameAuthCloseBinding)bind(component, view, R.layout.dialog_real_name_auth_close);
  }
}
