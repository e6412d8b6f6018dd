/*
 * Keeps the progress bar, three text views and a plain View of one PhoneInfoAdapter row as public
 * final fields; there are no bindable variables, so the caller fills each view directly.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_phone_ionfo: one row of PhoneInfoAdapter.
 */
public abstract class ItemPhoneIonfoBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvRightBottom;

  /**
   * Typed as a plain View, so only View methods such as visibility are available here without a
   * cast.
   */
  @NonNull
  public final View viewLine;

  protected ItemPhoneIonfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pb, TextView textView1, TextView textView3, TextView tvRightBottom, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.tvRightBottom = tvRightBottom;
    this.viewLine = viewLine;
  }
}
