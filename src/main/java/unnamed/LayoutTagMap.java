/*
 * Builds a static HashMap once at class load, filled by eleven CommonUtils.putPair calls. Each
 * call passes two layout resource ids, each with a "layout/<name>_0" tag string beside it.
 */
package unnamed;

import com.r.launcher.cool.R;

import java.util.HashMap;

public abstract class LayoutTagMap {
    public static final HashMap layoutTags;

    static {
        // Capacity 22 matches the 22 layout ids passed in below; layoutTags points at the map
        // before it is filled, but static initialization ends before other code can read it.
        HashMap hashMap = new HashMap<>(22);
        layoutTags = hashMap;
        // Argument order is id, map, tag, second id, second tag, and each tag repeats its own
        // layout's name with a _0 suffix.
        CommonUtils.putPair(R.layout.activity_main, hashMap, "layout/activity_main_0", R.layout.item_icon_config, "layout/item_icon_config_0");
        CommonUtils.putPair(R.layout.lib_color_edit_bottom_container, hashMap, "layout/lib_color_edit_bottom_container_0", R.layout.lib_color_select_fragment_layout, "layout/lib_color_select_fragment_layout_0");
        CommonUtils.putPair(R.layout.lib_decoration_config_bottom_container, hashMap, "layout/lib_decoration_config_bottom_container_0", R.layout.lib_decoration_display_item, "layout/lib_decoration_display_item_0");
        CommonUtils.putPair(R.layout.lib_glossy_config_bottom_container, hashMap, "layout/lib_glossy_config_bottom_container_0", R.layout.lib_home_activity_layout, "layout/lib_home_activity_layout_0");
        CommonUtils.putPair(R.layout.lib_icon_edit_fragment_container, hashMap, "layout/lib_icon_edit_fragment_container_0", R.layout.lib_icon_edit_item_layout, "layout/lib_icon_edit_item_layout_0");
        CommonUtils.putPair(R.layout.lib_icon_preview_layout, hashMap, "layout/lib_icon_preview_layout_0", R.layout.lib_iconpack_select_layout, "layout/lib_iconpack_select_layout_0");
        CommonUtils.putPair(R.layout.lib_image_select_container, hashMap, "layout/lib_image_select_container_0", R.layout.lib_item_icon_preview, "layout/lib_item_icon_preview_0");
        CommonUtils.putPair(R.layout.lib_logo_blur_bottom_container, hashMap, "layout/lib_logo_blur_bottom_container_0", R.layout.lib_logo_edit_bottom_container, "layout/lib_logo_edit_bottom_container_0");
        CommonUtils.putPair(R.layout.lib_long_shadow_bottom_container, hashMap, "layout/lib_long_shadow_bottom_container_0", R.layout.lib_seekbar_container, "layout/lib_seekbar_container_0");
        CommonUtils.putPair(R.layout.lib_shadow_bottom_container, hashMap, "layout/lib_shadow_bottom_container_0", R.layout.lib_shape_edit_bottom_container, "layout/lib_shape_edit_bottom_container_0");
        CommonUtils.putPair(R.layout.lib_stroke_bottom_container, hashMap, "layout/lib_stroke_bottom_container_0", R.layout.lib_texture_config_bottom_container, "layout/lib_texture_config_bottom_container_0");
    }
}
