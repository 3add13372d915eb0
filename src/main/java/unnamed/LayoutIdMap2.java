/*
 * Static lookup table from layout tag strings such as "layout/edititem_font_0" to layout resource
 * ids. It is filled once when the class loads.
 */
package unnamed;

import com.r.launcher.cool.R;

import java.util.HashMap;

public abstract class LayoutIdMap2 {
    /**
     * Holds 23 entries, matching the initial capacity. Eleven putPair calls add two entries each,
     * and one direct put adds the last.
     */
    public static final HashMap layoutIds = new HashMap<>(23);

    static {
        // Arguments alternate between a layout id and its tag string, the same pairing that the
        // direct put at the end stores as tag key to id value. For example,
        // "layout/activity_edit_0" goes with R.layout.activity_edit.
        CollectionHelper.putPair(R.layout.activity_edit, layoutIds, "layout/activity_edit_0", R.layout.activity_prime_pro,
                "layout/activity_prime_pro_0");
        CollectionHelper.putPair(R.layout.activity_widget_set_edit, layoutIds, "layout/activity_widget_set_edit_0",
                R.layout.edit_widget_theme_item, "layout/edit_widget_theme_item_0");
        CollectionHelper.putPair(R.layout.edititem_difficult_game, layoutIds, "layout/edititem_difficult_game_0",
                R.layout.edititem_font, "layout/edititem_font_0");
        CollectionHelper.putPair(R.layout.edititem_font_scan, layoutIds, "layout/edititem_font_scan_0",
                R.layout.edititem_function, "layout/edititem_function_0");
        CollectionHelper.putPair(R.layout.edititem_icon, layoutIds, "layout/edititem_icon_0", R.layout.edititem_icon_count,
                "layout/edititem_icon_count_0");
        CollectionHelper.putPair(R.layout.edititem_permission, layoutIds, "layout/edititem_permission_0",
                R.layout.edititem_photo, "layout/edititem_photo_0");
        CollectionHelper.putPair(R.layout.edititem_position, layoutIds, "layout/edititem_position_0",
                R.layout.edititem_repeat, "layout/edititem_repeat_0");
        CollectionHelper.putPair(R.layout.edititem_target, layoutIds, "layout/edititem_target_0", R.layout.edititem_text,
                "layout/edititem_text_0");
        CollectionHelper.putPair(R.layout.edititem_title, layoutIds, "layout/edititem_title_0",
                R.layout.edititem_title_task, "layout/edititem_title_task_0");
        CollectionHelper.putPair(R.layout.edititem_transparency, layoutIds, "layout/edititem_transparency_0",
                R.layout.new_edititem_icon_shape, "layout/new_edititem_icon_shape_0");
        CollectionHelper.putPair(R.layout.new_edititem_style, layoutIds, "layout/new_edititem_style_0",
                R.layout.new_edititem_theme, "layout/new_edititem_theme_0");
        // Keys are tag strings and values are int ids, so a lookup takes the tag and returns the
        // layout resource id.
        layoutIds.put("layout/rating_app_dialog_layout_0", R.layout.rating_app_dialog_layout);
    }
}
