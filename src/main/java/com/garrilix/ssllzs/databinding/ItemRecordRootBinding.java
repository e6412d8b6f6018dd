/*
 * Holds a day's title text view and the RecyclerView of that day's charges as public final fields;
 * no bindable variables exist, so the caller sets the title and the list's adapter.
 */
package com.garrilix.ssllzs.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for item_record_root: a day's title and its list of charges.
 */
public abstract class ItemRecordRootBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvTitle;

  protected ItemRecordRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvData, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvData = rvData;
    this.tvTitle = tvTitle;
  }
}
