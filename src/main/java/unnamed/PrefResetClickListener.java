/*
 * Handles a click in one of two settings dialogs, chosen by kind. Kind 0 chooses between opening a
 * document picker and showing a restore dialog. Every other kind resets a long list of launcher
 * preferences in the default SharedPreferences through one editor, commits it, then asks
 * LauncherProvider to reload its default settings. Most reset values are fixed constants, but a
 * few come from stored "_default" keys, resource integers, colors or LauncherPrefs helpers, so
 * they vary with the device and build. Both branches dismiss the dialog at the end.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.r.launcher.Folder;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherProvider;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.MorePreFragment;

public final class PrefResetClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the backup and restore choice; any other value selects the full reset.
     */
    public final int kind;
    public final MorePreFragment fragment;

    public PrefResetClickListener(MorePreFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        MorePreFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                int index = MorePreFragment.DEFAULT_INDEX;
                // which is the clicked item index. 0 opens the picker, and any other value,
                // including the negative button constants, shows the restore dialog.
                if (which == 0) {
                    fragment.openDocumentPicker();
                } else {
                    fragment.showRestoreDialog();
                }
                dialog.dismiss();
                break;
            default:
                int resetIndex = MorePreFragment.DEFAULT_INDEX;
                Context activity = fragment.getActivity();
                int[] gridSpans = LauncherPrefs.defaultGridSpans;
                // All edits below go into this one editor and take effect together only at commit.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                // Desktop rows and columns come from the stored default keys, falling back to the
                // resource values when those keys are absent.
                editor.putInt("pref_desktop_grid_row_size", PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_desktop_grid_row_size_default", activity.getResources().getInteger(R.integer.config_desktop_grid_row)));
                editor.putInt("pref_desktop_grid_cloumn_size", PreferenceManager.getDefaultSharedPreferences(activity).getInt("pref_desktop_grid_cloumn_size_default", activity.getResources().getInteger(R.integer.config_desktop_grid_column)));
                // The search bar goes back to not persistent, the native search page style and a
                // white bar color.
                editor.putBoolean("pref_persistent_search_bar", false);
                editor.putString("pref_search_page_style", "native_search_page");
                editor.putInt("pref_search_bar_color", -1);
                editor.putInt("pref_search_bar_logo", 0);
                // Drawer grid sizes, portrait and landscape, are removed rather than written, so
                // the keys are absent after the reset.
                editor.remove("pref_drawer_grid_row_size");
                editor.remove("pref_drawer_grid_cloumn_size");
                editor.remove("pref_drawer_landscape_grid_row_size");
                editor.remove("pref_drawer_landscape_grid_cloumn_size");
                int[] folderGridSpans = LauncherPrefs.defaultGridSpans;
                // Folder limits take index 0 of LauncherPrefs.defaultGridSpans as rows and index 1
                // as columns, so that array needs at least two entries.
                editor.putInt("pref_max_folder_grid_row_size", folderGridSpans[0]);
                editor.putInt("pref_max_folder_grid_column_size", folderGridSpans[1]);
                editor.putInt("pref_iconbg_transparent", 127);
                // As ARGB ints, -1 is opaque white (0xFFFFFFFF) and -16777216 is opaque black
                // (0xFF000000); the other color keys here use the same encoding.
                editor.putInt("pref_drawer_iconbg_color", -16777216);
                editor.putFloat("pref_dock_icon_size", 1.0f);
                // The dock icon count is kept as a string, so a resource value of 5 is stored as
                // "5".
                editor.putString("pref_dock_icons", "" + activity.getResources().getInteger(R.integer.config_dock_num));
                editor.putString("pref_app_drawer_icon_position", "1");
                editor.putBoolean("pref_enable_wallpaper_scrolling", true);
                // Every text size and icon scale key (desktop, drawer, folder and theme-wide) is
                // set to 1.0.
                editor.putFloat("pref_desktop_text_size", 1.0f);
                editor.putFloat("pref_drawer_text_size", 1.0f);
                editor.putFloat("pref_folder_text_size", 1.0f);
                editor.putFloat("pref_theme_all_text_size", 1.0f);
                editor.putFloat("pref_icon_scale", 1.0f);
                editor.putFloat("pref_desktop_icon_scale", 1.0f);
                editor.putFloat("pref_drawer_icon_scale", 1.0f);
                editor.putFloat("pref_folder_icon_scale", 1.0f);
                editor.putBoolean("pref_show_search_bar", false);
                editor.putBoolean("pref_destop_enable_infinite_scrolling", false);
                editor.putBoolean("pref_drawer_enable_infinite_scrolling", true);
                // The missed call and unread SMS badges copy their stored default keys and stay
                // off when those keys are missing.
                editor.putBoolean("pref_more_missed_call_count", PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_more_missed_call_count_default", false));
                editor.putBoolean("pref_more_unread_sms_count", PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pref_more_unread_sms_count_default", false));
                editor.putBoolean("pref_more_unread_gmail_count", false);
                // The missed call and SMS app lists come from LauncherPrefs for this context; the
                // mail list is a fixed package and activity string.
                editor.putString("pref_more_missed_call_count_string", LauncherPrefs.getDefaultMissedCallApps(activity));
                editor.putString("pref_more_unread_sms_count_string", LauncherPrefs.getUnreadSmsDockDefault(activity));
                editor.putString("pref_more_unread_gmail_count_string", "com.google.android.gm;com.google.android.gm.ConversationListActivityGmail;");
                editor.putBoolean("pref_key_persistent", true);
                editor.putString("pref_dock_pages", "1");
                editor.putBoolean("pref_drawer_reset_position", false);
                editor.putString("pref_desktop_horizontal_margin", "1");
                editor.putString("pref_desktop_vertical_margin", "1");
                editor.putBoolean("pref_desktop_lock_desktop", false);
                editor.putBoolean("pref_desktop_hide_notification_bar", false);
                editor.putString("pref_guesture_swipe_down", "1");
                int desktopEditModeStyle = LauncherPrefs.getDesktopEditModeStyle(activity);
                // The swipe-up action depends on the desktop edit mode style: styles 2, 3 and 4
                // store "13", and any other style stores "8".
                if (desktopEditModeStyle == 2 || desktopEditModeStyle == 4 || desktopEditModeStyle == 3) {
                    editor.putString("pref_guesture_swipe_up", "13");
                } else {
                    BitmapDrawable defaultIcon = Launcher.sDefaultIcon;
                    editor.putString("pref_guesture_swipe_up", "8");
                }
                // Every remaining gesture, from pinch to the menu long press, gets the same action
                // string "0".
                editor.putString("pref_guesture_pinch_in", "0");
                editor.putString("pref_guesture_pinch_out", "0");
                editor.putString("pref_guesture_desktop_double_tap", "0");
                editor.putString("pref_guesture_two_fingers_down", "0");
                editor.putString("pref_guesture_two_fingers_up", "0");
                editor.putString("pref_guesture_two_fingers_rotate_ccw", "0");
                editor.putString("pref_guesture_two_fingers_rotate_cw", "0");
                editor.putString("pref_guesture_long_press_menu_button", "0");
                editor.putBoolean("pref_desktop_hide_desktop_indicator", false);
                editor.putBoolean("pref_dock_enable_dock", true);
                BitmapDrawable defaultIcon = Launcher.sDefaultIcon;
                editor.putString("pref_desktop_transition_effect", "Standard");
                editor.putBoolean("pref_desktop_hide_shadow", true);
                editor.putString("pref_drawer_transition_effect", "Standard");
                editor.putString("pref_drawer_transition_animation", "Zoom");
                editor.putString("pref_folder_transition_animation", "Zoom");
                editor.putBoolean("pref_dock_allow_widgets_in_dock", false);
                // A null string passed to putString acts as remove, so this key is deleted.
                editor.putString("pref_dock_app_up_and_down", null);
                editor.putBoolean("pref_dock_app_up_and_down_enable", false);
                editor.putBoolean("pref_desktop_transparent_status_bar_clone", false);
                editor.putBoolean("pref_desktop_show_notification", false);
                editor.putInt("pref_desktop_icon_label_color", -1);
                editor.putInt("pref_drawer_icon_label_color", -1);
                editor.putInt("pref_folder_background_color", -1);
                editor.putInt("pref_folder_icon_label_color", Folder.sWhiteIconLabel ? -1 : -16777216);
                editor.putInt("pref_folder_icon_label_color", Folder.sWhiteFolderIconLabel ? -1 : -16777216);
                editor.putBoolean("pref_desktop_hide_icon_label", false);
                editor.putString("pref_key_folder_preview_background", "1");
                editor.putString("pref_theme_scroll_speed", "100");
                editor.putString("pref_theme_screen_orientation", "0");
                editor.putString("pref_key_folder_preview_style", "line");
                editor.remove("pref_drawer_slide_orientation");
                editor.putString("pref_desktop_style_to_select_wallpaper", "0");
                editor.remove("pref_apps_sort_new_second");
                editor.putString("pref_desktop_minimum_desktop_number", "1");
                editor.putString("pref_theme_animation_speed", "100");
                editor.putBoolean("pref_desktop_enable_side_bar", false);
                editor.putBoolean("pref_drawer_display_label_as_two_lines", false);
                editor.putBoolean("pref_enable_allow_swipe_left_default", true);
                // These keys are removed rather than reset to a value, so any later read returns
                // the default its caller passes.
                editor.remove("pref_theme_ui_size_mode");
                editor.remove("pref_theme_all_icon_font");
                editor.remove("pref_drawer_enable_quick_A_Z_bar");
                editor.remove("pref_side_bar_background_color");
                editor.remove("pref_side_bar_inlauncher_background_color");
                editor.remove("pref_dock_height");
                // The dock width margin is read from its stored default string ("-1" when absent),
                // parsed, and written back as a string, so "07" becomes "7". A non-numeric default
                // throws NumberFormatException here, before commit, and nothing is saved.
                editor.putString("pref_dock_width_margin", "" + Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_dock_width_margin_default", "-1")));
                editor.putBoolean("pref_desktop_unlock_desktop", false);
                editor.putString("pref_side_bar_favorite_app_pkg", "");
                editor.putBoolean("pref_side_bar_popular_app_light_state", false);
                editor.remove("pref_desktop_widget_padding");
                editor.putBoolean("pref_more_unread_k9mail_count", false);
                editor.putBoolean("pref_more_unread_samsung_email_count", false);
                // The font selection is stored as one semicolon-separated string.
                editor.putString("pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
                editor.putInt("drag_handle_opacity", 30);
                editor.putBoolean("pref_drag_handle_transparent", false);
                editor.putBoolean("drag_handle_enable", false);
                editor.putBoolean("pref_dock_enable_vibration", false);
                editor.putBoolean("pref_dock_enable_editing", true);
                // 16777215 is 0x00FFFFFF, white with zero alpha.
                editor.putInt("pref_desktop_kk_color_wallpaper", 16777215);
                editor.putBoolean("pref_guesture_drawer_enable_swipe_down_to_search", true);
                editor.putBoolean("pref_drawer_hide_menu", false);
                editor.putString("pref_theme_app_open_animation", "system");
                editor.putBoolean("pref_more_enable_accessibility", false);
                editor.putBoolean("pref_guesture_enable_reachability_gesture", false);
                editor.putBoolean("pref_theme_enable_font_shadows", false);
                editor.putInt("pref_drawer_card_color", -1);
                editor.remove("pref_sidebar_style");
                editor.putBoolean("pref_desktop_new_adding_widget_ui", false);
                editor.putBoolean("pref_drawer_enable_app_recent_history", true);
                editor.putBoolean("pref_dock_navigation_bar_enable", false);
                // The dock background gets shape 2, a color from resources and alpha 80, and the
                // background is turned off.
                editor.putInt("pref_dock_background_shape", 2);
                // The color is resolved from the app's color resource through this context at
                // reset time.
                editor.putInt("pref_dock_background_color", ContextCompat.getColor(activity, R.color.hotseat_bg));
                editor.putInt("pref_dock_background_alpha", 80);
                editor.putBoolean("pref_dock_background_enable", false);
                // The two compared package strings are differing literals, so this always stores
                // 1.
                if (TextUtils.equals("com.r.launcher.cool", "com.welrovan.o.plus")) {
                    editor.putInt("pref_search_bar_background", 3);
                } else {
                    editor.putInt("pref_search_bar_background", 1);
                }
                // commit writes synchronously, so every value above is in place before
                // loadDefaultSettings runs; its boolean result is ignored.
                editor.commit();
                try {
                    // Any exception from the reload is swallowed, so the dialog is still
                    // dismissed.
                    LauncherProvider.loadDefaultSettings(activity, true);
                } catch (Exception unused) {
                }
                dialog.dismiss();
                break;
        }
    }
}
