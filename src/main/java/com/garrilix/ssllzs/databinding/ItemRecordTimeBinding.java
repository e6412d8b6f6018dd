/*
 * Holds the two text views of one charge row, the charge time and the time, as public final
 * fields; no bindable variables exist, so the caller writes both texts.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_record_time: one charge, its start time and duration.
 */
public abstract class ItemRecordTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChargeTime;

  @NonNull
  public final TextView tvTime;

  protected ItemRecordTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChargeTime, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChargeTime = tvChargeTime;
    this.tvTime = tvTime;
  }
}
