/*
 * Binds the wallet title-bar layout to typed fields. inflate builds the view tree and passes it to
 * bind, which finds the single title TextView and wraps it together with the root. bind fails fast
 * with the view's resource name when the title is absent, so a layout edit that drops or renames
 * the id surfaces at bind time.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilix.answer.R;

/**
 * View binding of layout_wallet_title, the title bar included by fragment_user_wallet.
 */
public final class LayoutWalletTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvWalletBarTitle;

  private LayoutWalletTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView tvWalletBarTitle) {
    this.rootView = rootView;
    this.tvWalletBarTitle = tvWalletBarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view to the parent afterwards, so one code path serves both
    // attach modes before bind runs.
    View root = inflater.inflate(R.layout.layout_wallet_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletTitleBinding bind(@NonNull View rootView) {
    int id = R.id.tv_wallet_bar_title;
    TextView tvWalletBarTitle = rootView.findViewById(id);
    if (tvWalletBarTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // bind expects the root itself to be a FrameLayout; any other root type fails this cast.
    return new LayoutWalletTitleBinding((FrameLayout) rootView, tvWalletBarTitle);
  }
}
