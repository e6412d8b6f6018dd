/*
 * Maps four layouts of this module to their binding classes. getDataBinder turns the layout
 * resource into a local constant, checks that the root view carries the expected tag and builds
 * the matching binding. getLayoutId goes the other way, from tag to resource, and
 * convertBrIdToString gives the library a name for a binding variable id.
 */
package com.weldeza.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ssllzs.BindingVariables;
import com.weldeza.home.databinding.ActivityToolGuideBindingImpl;
import com.weldeza.home.databinding.ActivityToolHwMainBindingImpl;
import com.weldeza.home.databinding.DialogRealNameAuthBindingImpl;
import com.weldeza.home.databinding.DialogRealNameAuthCloseBindingImpl;

import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown layout, and the
   * checks below treat 0 as not belonging to this module.
   */
  private static final int LAYOUT_ACTIVITYTOOLGUIDE = 1;
  private static final int LAYOUT_ACTIVITYTOOLHWMAIN = 2;
  private static final int LAYOUT_DIALOGREALNAMEAUTH = 3;
  private static final int LAYOUT_DIALOGREALNAMEAUTHCLOSE = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_guide, LAYOUT_ACTIVITYTOOLGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tool_hw_main, LAYOUT_ACTIVITYTOOLHWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_auth, LAYOUT_DIALOGREALNAMEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_real_name_auth_close, LAYOUT_DIALOGREALNAMEAUTHCLOSE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module yields 0, falls through and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag decides which binding is built, so a missing tag is an error rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTOOLGUIDE: {
          // The tag must be the layout name plus the _0 suffix; for dialog_real_name_auth that is
          // layout/dialog_real_name_auth_0, and any other tag throws.
          if ("layout/activity_tool_guide_0".equals(tag)) {
            return new ActivityToolGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOOLHWMAIN: {
          if ("layout/activity_tool_hw_main_0".equals(tag)) {
            return new ActivityToolHwMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tool_hw_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALNAMEAUTH: {
          if ("layout/dialog_real_name_auth_0".equals(tag)) {
            return new DialogRealNameAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREALNAMEAUTHCLOSE: {
          if ("layout/dialog_real_name_auth_close_0".equals(tag)) {
            return new DialogRealNameAuthCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name_auth_close is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to inspect.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this module the first view's tag is still required, but none of these
    // layouts builds from several roots, so null is returned after the check.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same not-found value used by the lookup above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id not registered below.
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the catch-all name; vm is the one variable registered here.
      sKeys.put(0, "_all");
      sKeys.put(BindingVariables.vm, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the root tags checked in getDataBinder, and the values are the layout
     * resources.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_tool_guide_0", R.layout.activity_tool_guide);
      sKeys.put("layout/activity_tool_hw_main_0", R.layout.activity_tool_hw_main);
      sKeys.put("layout/dialog_real_name_auth_0", R.layout.dialog_real_name_auth);
      sKeys.put("layout/dialog_real_name_auth_close_0", R.layout.dialog_real_name_auth_close);
    }
  }
}
