/*
 * The fields give direct access to the name and ID card inputs, their labels, a submit text view
 * and a cancel image. The static methods inflate dialog_real_name_auth or bind an already inflated
 * view, and their short forms add DataBindingUtil's default component.
 */
package com.weldeza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldeza.home.R;

/**
 * Binding for dialog_real_name_auth. It declares no variables; the dialog sets its labels and clicks.
 */
public abstract class DialogRealNameAuthBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvIdLabel;

  @NonNull
  public final TextView tvNameLabel;

  /**
   * Receives the six views from the concrete binding; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected DialogRealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubmit, EditText etIdCard, EditText etName, ImageView ivCancel, TextView tvIdLabel, TextView tvNameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.ivCancel = ivCancel;
    this.tvIdLabel = tvIdLabel;
    this.tvNameLabel = tvNameLabel;
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the dialog root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the dialog's container with attachToRoot false applies its layout params without
    // adding the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRealNameAuthBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRealNameAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRealNameAuthBinding>inflateInternal(inflater, R.layout.dialog_real_name_auth, null, false, component);
  }

  public static DialogRealNameAuthBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_real_name_auth.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The module's mapper builds DialogRealNameAuthBindingImpl here and throws unless the tag is
    // layout/dialog_real_name_auth_0.
    return (DialogRealNameAuthBinding)bind(component, view, R.layout.dialog_real_name_auth);
  }
}
