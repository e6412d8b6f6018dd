/*
 * Maps this module's layout resources to their data binding classes and back. getDataBinder turns
 * a layout resource id into a small local index through a sparse table, checks that the root
 * view's tag is the expected "layout/<name>_0" string, and builds the matching binding.
 * getLayoutId does the reverse, from a tag string to a resource id, and convertBrIdToString turns
 * a small variable id into its name. collectDependencies hands the caller seven mappers from other
 * modules to use alongside this one. All tables are static and filled in static initializers, so
 * instances share no mutable state and the calls need no particular order.
 */
package com.garrilix.ssllzs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ssllzs.databinding.FragmentBatteryButlerBindingImpl;
import com.garrilix.ssllzs.databinding.FragmentBatteryRecordBindingImpl;
import com.garrilix.ssllzs.databinding.FragmentFlowRankingBindingImpl;
import com.garrilix.ssllzs.databinding.FragmentFlowSettingBindingImpl;
import com.garrilix.ssllzs.databinding.FragmentNetworkCheckBindingImpl;
import com.garrilix.ssllzs.databinding.FragmentPhoneInfoBindingImpl;
import com.garrilix.ssllzs.databinding.FragmentTestNetowrkSpeedBindingImpl;
import com.garrilix.ssllzs.databinding.FragmentTestSpeedHistoryBindingImpl;
import com.garrilix.ssllzs.databinding.FragmentTestSpeedHomeBindingImpl;
import com.garrilix.ssllzs.databinding.FragmentToolHomeBindingImpl;
import com.garrilix.ssllzs.databinding.FragmentToolWallpaperBindingImpl;
import com.garrilix.ssllzs.databinding.FragmentWallpaperCollectBindingImpl;
import com.garrilix.ssllzs.databinding.ItemBatteryStatusBindingImpl;
import com.garrilix.ssllzs.databinding.ItemFlowRankingBindingImpl;
import com.garrilix.ssllzs.databinding.ItemPhoneIonfoBindingImpl;
import com.garrilix.ssllzs.databinding.ItemRecordRootBindingImpl;
import com.garrilix.ssllzs.databinding.ItemRecordTimeBindingImpl;
import com.garrilix.ssllzs.databinding.ItemSpeedHistoryBindingImpl;
import com.garrilix.ssllzs.databinding.ItemToolHomeBottomBindingImpl;
import com.garrilix.ssllzs.databinding.ItemToolHomeTopBindingImpl;
import com.garrilix.ssllzs.databinding.ToolItemWallpaperListBindingImpl;
import com.garrilix.ssllzs.databinding.ToolItemWallpaperTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fixed mapper over 22 layouts: the per-layout constants, the lookup table and the switch in
 * getDataBinder must list the same layouts, or a layout resolves to an index that no case handles.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 22 with no gaps. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 can only mean "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTBATTERYBUTLER = 1;

  private static final int LAYOUT_FRAGMENTBATTERYRECORD = 2;

  private static final int LAYOUT_FRAGMENTFLOWRANKING = 3;

  private static final int LAYOUT_FRAGMENTFLOWSETTING = 4;

  private static final int LAYOUT_FRAGMENTNETWORKCHECK = 5;

  private static final int LAYOUT_FRAGMENTPHONEINFO = 6;

  private static final int LAYOUT_FRAGMENTTESTNETOWRKSPEED = 7;

  private static final int LAYOUT_FRAGMENTTESTSPEEDHISTORY = 8;

  private static final int LAYOUT_FRAGMENTTESTSPEEDHOME = 9;

  private static final int LAYOUT_FRAGMENTTOOLHOME = 10;

  private static final int LAYOUT_FRAGMENTTOOLWALLPAPER = 11;

  private static final int LAYOUT_FRAGMENTWALLPAPERCOLLECT = 12;

  private static final int LAYOUT_ITEMBATTERYSTATUS = 13;

  private static final int LAYOUT_ITEMFLOWRANKING = 14;

  private static final int LAYOUT_ITEMPHONEIONFO = 15;

  private static final int LAYOUT_ITEMRECORDROOT = 16;

  private static final int LAYOUT_ITEMRECORDTIME = 17;

  private static final int LAYOUT_ITEMSPEEDHISTORY = 18;

  private static final int LAYOUT_ITEMTOOLHOMEBOTTOM = 19;

  private static final int LAYOUT_ITEMTOOLHOMETOP = 20;

  private static final int LAYOUT_TOOLITEMWALLPAPERLIST = 21;

  private static final int LAYOUT_TOOLITEMWALLPAPERTYPE = 22;

  /**
   * Keyed by R.layout resource id, valued by the local index above. The initial capacity of 22
   * equals the number of entries, so the table is sized once and never grows.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each resource id gets a distinct index, and the order of these puts has no effect on
    // lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_butler, LAYOUT_FRAGMENTBATTERYBUTLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_record, LAYOUT_FRAGMENTBATTERYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flow_ranking, LAYOUT_FRAGMENTFLOWRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flow_setting, LAYOUT_FRAGMENTFLOWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_network_check, LAYOUT_FRAGMENTNETWORKCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_info, LAYOUT_FRAGMENTPHONEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_netowrk_speed, LAYOUT_FRAGMENTTESTNETOWRKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_speed_history, LAYOUT_FRAGMENTTESTSPEEDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_speed_home, LAYOUT_FRAGMENTTESTSPEEDHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_home, LAYOUT_FRAGMENTTOOLHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_wallpaper, LAYOUT_FRAGMENTTOOLWALLPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallpaper_collect, LAYOUT_FRAGMENTWALLPAPERCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_status, LAYOUT_ITEMBATTERYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flow_ranking, LAYOUT_ITEMFLOWRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_phone_ionfo, LAYOUT_ITEMPHONEIONFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_root, LAYOUT_ITEMRECORDROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_time, LAYOUT_ITEMRECORDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed_history, LAYOUT_ITEMSPEEDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_home_bottom, LAYOUT_ITEMTOOLHOMEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_home_top, LAYOUT_ITEMTOOLHOMETOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_item_wallpaper_list, LAYOUT_TOOLITEMWALLPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_item_wallpaper_type, LAYOUT_TOOLITEMWALLPAPERTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_tool_home yields 10 and reaches the LAYOUT_FRAGMENTTOOLHOME case.
    // A resource id from another module yields 0, skips the whole block and ends in the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours, so a foreign layout with an
      // untagged view still returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag cannot be matched against any expected string, so the method fails at once
        // rather than picking a binding.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so no case falls through into the next. The
      // literal is the receiver of equals, so a tag that is not a String simply fails to match and
      // falls to the IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTBATTERYBUTLER: {
          // The expected string is the same key that InnerLayoutIdLookup maps to
          // R.layout.fragment_battery_butler, so getLayoutId on this tag returns the id that
          // selected this case.
          if ("layout/fragment_battery_butler_0".equals(tag)) {
            return new FragmentBatteryButlerBindingImpl(component, view);
          }
          // The message repeats the received tag, so a view inflated from a different layout, or a
          // tag changed by other code, shows what was actually found.
          throw new IllegalArgumentException("The tag for fragment_battery_butler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBATTERYRECORD: {
          if ("layout/fragment_battery_record_0".equals(tag)) {
            return new FragmentBatteryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_battery_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOWRANKING: {
          if ("layout/fragment_flow_ranking_0".equals(tag)) {
            return new FragmentFlowRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flow_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFLOWSETTING: {
          if ("layout/fragment_flow_setting_0".equals(tag)) {
            return new FragmentFlowSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_flow_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETWORKCHECK: {
          if ("layout/fragment_network_check_0".equals(tag)) {
            return new FragmentNetworkCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_network_check is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEINFO: {
          if ("layout/fragment_phone_info_0".equals(tag)) {
            return new FragmentPhoneInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTNETOWRKSPEED: {
          if ("layout/fragment_test_netowrk_speed_0".equals(tag)) {
            return new FragmentTestNetowrkSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_netowrk_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSPEEDHISTORY: {
          if ("layout/fragment_test_speed_history_0".equals(tag)) {
            return new FragmentTestSpeedHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_speed_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSPEEDHOME: {
          if ("layout/fragment_test_speed_home_0".equals(tag)) {
            return new FragmentTestSpeedHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_speed_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLHOME: {
          if ("layout/fragment_tool_home_0".equals(tag)) {
            return new FragmentToolHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLWALLPAPER: {
          if ("layout/fragment_tool_wallpaper_0".equals(tag)) {
            return new FragmentToolWallpaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLPAPERCOLLECT: {
          if ("layout/fragment_wallpaper_collect_0".equals(tag)) {
            return new FragmentWallpaperCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallpaper_collect is invalid. Received: " + tag);
        }
        // Case values from this one onward belong to the item layouts (13 to 22). They follow the
        // same match-or-throw pattern as the cases above.
        case  LAYOUT_ITEMBATTERYSTATUS: {
          if ("layout/item_battery_status_0".equals(tag)) {
            return new ItemBatteryStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_battery_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOWRANKING: {
          if ("layout/item_flow_ranking_0".equals(tag)) {
            return new ItemFlowRankingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flow_ranking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHONEIONFO: {
          if ("layout/item_phone_ionfo_0".equals(tag)) {
            return new ItemPhoneIonfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_phone_ionfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDROOT: {
          if ("layout/item_record_root_0".equals(tag)) {
            return new ItemRecordRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_root is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDTIME: {
          if ("layout/item_record_time_0".equals(tag)) {
            return new ItemRecordTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEEDHISTORY: {
          if ("layout/item_speed_history_0".equals(tag)) {
            return new ItemSpeedHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLHOMEBOTTOM: {
          if ("layout/item_tool_home_bottom_0".equals(tag)) {
            return new ItemToolHomeBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_home_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLHOMETOP: {
          if ("layout/item_tool_home_top_0".equals(tag)) {
            return new ItemToolHomeTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_home_top is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLITEMWALLPAPERLIST: {
          if ("layout/tool_item_wallpaper_list_0".equals(tag)) {
            return new ToolItemWallpaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_item_wallpaper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLITEMWALLPAPERTYPE: {
          if ("layout/tool_item_wallpaper_type_0".equals(tag)) {
            return new ToolItemWallpaperTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_item_wallpaper_type is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; a tagged view of a
    // known layout never gets here, because every case returns or throws.
    return null;
  }

  /**
   * Overload for a layout with several root views. On every path that does not throw it returns
   * null, so none of these layouts get a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing with an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. A null tag throws here just as in the single-view
      // overload, even though no binding would be built afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_record_time_0" gives R.layout.item_record_time, while
    // "layout/item_record_time_1" is not a key, so the lookup gives null and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 8 give names, for example 0 gives "_all" and 8 gives "vm". Any other id gives null
    // from SparseArray.get, and that null is returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 equals the number of mappers added below, and the list keeps them
    // in the order they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // Each call builds a new instance of every mapper, so callers that hold on to the result do
    // not share these objects with later calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.setting.DataBinderMapperImpl());
    result.add(new com.common.wallpaper.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: under Java's class initialization rules its table is built the first time
   * sKeys is read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 8 are contiguous. Key 0, "_all", is the entry for all variables at once rather
     * than a single named one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDescription");
      sKeys.put(5, "item");
      sKeys.put(6, "resource");
      sKeys.put(7, "type");
      sKeys.put(8, "vm");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string. Like InnerBrLookup, it is filled
   * only on first access, which here is the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 22 is rounded up to a table of 32 buckets. With the default load
     * factor of 0.75 that allows 24 entries, so all 22 puts fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key must equal, character for character, the literal that getDataBinder compares
      // against for the same layout; a mismatch would make getLayoutId return 0 for a tag that
      // getDataBinder accepts.
      sKeys.put("layout/fragment_battery_butler_0", R.layout.fragment_battery_butler);
      sKeys.put("layout/fragment_battery_record_0", R.layout.fragment_battery_record);
      sKeys.put("layout/fragment_flow_ranking_0", R.layout.fragment_flow_ranking);
      sKeys.put("layout/fragment_flow_setting_0", R.layout.fragment_flow_setting);
      sKeys.put("layout/fragment_network_check_0", R.layout.fragment_network_check);
      sKeys.put("layout/fragment_phone_info_0", R.layout.fragment_phone_info);
      sKeys.put("layout/fragment_test_netowrk_speed_0", R.layout.fragment_test_netowrk_speed);
      sKeys.put("layout/fragment_test_speed_history_0", R.layout.fragment_test_speed_history);
      sKeys.put("layout/fragment_test_speed_home_0", R.layout.fragment_test_speed_home);
      sKeys.put("layout/fragment_tool_home_0", R.layout.fragment_tool_home);
      sKeys.put("layout/fragment_tool_wallpaper_0", R.layout.fragment_tool_wallpaper);
      sKeys.put("layout/fragment_wallpaper_collect_0", R.layout.fragment_wallpaper_collect);
      sKeys.put("layout/item_battery_status_0", R.layout.item_battery_status);
      sKeys.put("layout/item_flow_ranking_0", R.layout.item_flow_ranking);
      sKeys.put("layout/item_phone_ionfo_0", R.layout.item_phone_ionfo);
      sKeys.put("layout/item_record_root_0", R.layout.item_record_root);
      sKeys.put("layout/item_record_time_0", R.layout.item_record_time);
      sKeys.put("layout/item_speed_history_0", R.layout.item_speed_history);
      sKeys.put("layout/item_tool_home_bottom_0", R.layout.item_tool_home_bottom);
      sKeys.put("layout/item_tool_home_top_0", R.layout.item_tool_home_top);
      sKeys.put("layout/tool_item_wallpaper_list_0", R.layout.tool_item_wallpaper_list);
      sKeys.put("layout/tool_item_wallpaper_type_0", R.layout.tool_item_wallpaper_type);
    }
  }
}
