/*
 * Builds one static HashMap that links layout path strings of the form "layout/<name>_0" to layout
 * resource ids. It is filled once, in the static initializer, when the class first loads. Each
 * CommonUtils.putPair call receives the map plus two layout ids, each with its path string. The
 * final layout is put directly. Lookups depend on the path text matching exactly, including the
 * "_0" suffix.
 */
package unnamed;

import com.r.launcher.cool.R;

import java.util.HashMap;

public abstract class LayoutPaths {
  public static final HashMap layoutPaths;

  static {
    // The 13 paired calls below carry 26 id/path pairs. With the single direct put at the end,
    // that makes 27, the initial capacity given here.
    layoutPaths = new HashMap<>(27);
    // Arguments go as first id, the map, first path, second id, second path. The paths are in the
    // same order as their ids.
    CommonUtils.putPair(
        R.layout.activity_guide_layout,
        layoutPaths,
        "layout/activity_guide_layout_0",
        R.layout.activity_guide_layout_icon_shape,
        "layout/activity_guide_layout_icon_shape_0");
    CommonUtils.putPair(
        R.layout.activity_guide_layout_wallpaper,
        layoutPaths,
        "layout/activity_guide_layout_wallpaper_0",
        R.layout.applist_activity,
        "layout/applist_activity_0");
    CommonUtils.putPair(
        R.layout.blur_battery_ram_storage_weather_view,
        layoutPaths,
        "layout/blur_battery_ram_storage_weather_view_0",
        R.layout.blur_frame_weather_view,
        "layout/blur_frame_weather_view_0");
    CommonUtils.putPair(
        R.layout.dialog_quote_edit,
        layoutPaths,
        "layout/dialog_quote_edit_0",
        R.layout.dock_bg_setting,
        "layout/dock_bg_setting_0");
    CommonUtils.putPair(
        R.layout.flip_widget_add,
        layoutPaths,
        "layout/flip_widget_add_0",
        R.layout.flip_widget_config_item,
        "layout/flip_widget_config_item_0");
    CommonUtils.putPair(
        R.layout.flip_widget_config_layout,
        layoutPaths,
        "layout/flip_widget_config_layout_0",
        R.layout.flip_widget_item_edit_layout,
        "layout/flip_widget_item_edit_layout_0");
    CommonUtils.putPair(
        R.layout.prime_close_ad_layout,
        layoutPaths,
        "layout/prime_close_ad_layout_0",
        R.layout.prime_feature_item,
        "layout/prime_feature_item_0");
    CommonUtils.putPair(
        R.layout.sidebar_digit_clock_layout,
        layoutPaths,
        "layout/sidebar_digit_clock_layout_0",
        R.layout.sidebar_system_state_info_layout,
        "layout/sidebar_system_state_info_layout_0");
    CommonUtils.putPair(
        R.layout.sidebar_system_state_info_layout_vertical,
        layoutPaths,
        "layout/sidebar_system_state_info_layout_vertical_0",
        R.layout.siding_bar_favoriteapps_childview_first,
        "layout/siding_bar_favoriteapps_childview_first_0");
    CommonUtils.putPair(
        R.layout.smile_calendar_weather_view,
        layoutPaths,
        "layout/smile_calendar_weather_view_0",
        R.layout.smile_quote_view,
        "layout/smile_quote_view_0");
    CommonUtils.putPair(
        R.layout.smile_quote_view_4x2_1,
        layoutPaths,
        "layout/smile_quote_view_4x2_1_0",
        R.layout.smile_quote_view_4x2_2,
        "layout/smile_quote_view_4x2_2_0");
    CommonUtils.putPair(
        R.layout.smile_quote_view_4x2_3,
        layoutPaths,
        "layout/smile_quote_view_4x2_3_0",
        R.layout.smile_quote_view_4x2_4,
        "layout/smile_quote_view_4x2_4_0");
    CommonUtils.putPair(
        R.layout.test_layout,
        layoutPaths,
        "layout/test_layout_0",
        R.layout.vivo_weather_clock_layout,
        "layout/vivo_weather_clock_layout_0");
    // This last layout is stored directly, with the path string as key and the resource id as
    // value.
    layoutPaths.put("layout/widget_themes_item_layout_0", R.layout.widget_themes_item_layout);
  }
}
