/*
 * Static table filled once at class load from six layout resource ids paired with names such as
 * "layout/theme_tab_item_0", two id-name pairs per CommonUtils.putPair call.
 */
package unnamed;

import com.r.launcher.cool.R;

import java.util.HashMap;

public abstract class LayoutMapping {
  public static final HashMap layoutNames = new HashMap<>(6);

  static {
    CommonUtils.putPair(R.layout.play_wallpaper_online_view, layoutNames, "layout/play_wallpaper_online_view_0",
        R.layout.theme_download_activity, "layout/theme_download_activity_0");
    CommonUtils.putPair(R.layout.theme_preview_item, layoutNames, "layout/theme_preview_item_0",
        R.layout.theme_preview_layout, "layout/theme_preview_layout_0");
    CommonUtils.putPair(R.layout.theme_tab_item, layoutNames, "layout/theme_tab_item_0",
        R.layout.theme_tab_item_layout, "layout/theme_tab_item_layout_0");
  }
}
