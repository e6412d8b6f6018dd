/*
 * Holds the two text views of one battery grid cell as public final fields, set once by the
 * subclass constructor; there are no bindable variables, so callers write both texts themselves.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_battery_status: one cell of the battery grid.
 */
public abstract class ItemBatteryStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  protected ItemBatteryStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }
}
