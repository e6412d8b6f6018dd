/*
 * Resolves this module's two data-binding layouts, dialog_game_task and fragment_user_wallet, in
 * both directions. getDataBinder maps a resource id to a local number, checks the root view's tag,
 * and builds DialogGameTaskBindingImpl or FragmentUserWalletBindingImpl. getLayoutId maps tag text
 * back to a resource id, and convertBrIdToString names variable ids. Unknown ids give null or 0,
 * so the merged mapper can ask the next module.
 */
package com.garrilix.answer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ssllzs.BindingVariables;

import com.garrilix.answer.databinding.DialogGameTaskBindingImpl;
import com.garrilix.answer.databinding.FragmentUserWalletBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because a missing key in SparseIntArray reads as 0.
   */
  private static final int LAYOUT_DIALOGGAMETASK = 1;
  private static final int LAYOUT_FRAGMENTUSERWALLET = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_task, LAYOUT_DIALOGGAMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_wallet, LAYOUT_FRAGMENTUSERWALLET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_user_wallet reads 2 and reaches the second case, while an id
    // from another module reads 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag counts as an error rather than a miss, so this
      // throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGGAMETASK: {
          if ("layout/dialog_game_task_0".equals(tag)) {
            return new DialogGameTaskBindingImpl(component, view);
          }
          // A tag that does not match exactly, such as the other layout's tag, throws with the
          // received value in the message.
          throw new IllegalArgumentException("The tag for dialog_game_task is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERWALLET: {
          if ("layout/fragment_user_wallet_0".equals(tag)) {
            return new FragmentUserWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_wallet is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Empty input returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Neither layout is bound from several root views, so even a matched layout ends in null after
    // the tag check.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A missing tag gives 0 instead of a null Integer that would fail to unbox.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids that are not in InnerBrLookup give null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    /**
     * Capacity 7 fits _all plus the six variable names. Because the names sit in a nested class,
     * the table is filled only on the first convertBrIdToString call.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      // These ids come from BindingVariables, the same constants the Impl classes compare in
      // setVariable, so the names and the setters agree.
      sKeys.put(BindingVariables.clickHandler, "clickHandler");
      sKeys.put(BindingVariables.dialog, "dialog");
      sKeys.put(BindingVariables.proxy, "proxy");
      sKeys.put(BindingVariables.resource, "resource");
      sKeys.put(BindingVariables.type, "type");
      sKeys.put(BindingVariables.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys carry the _0 suffix that getDataBinder also checks, so one tag maps both ways.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_game_task_0", R.layout.dialog_game_task);
      sKeys.put("layout/fragment_user_wallet_0", R.layout.fragment_user_wallet);
    }
  }
}
