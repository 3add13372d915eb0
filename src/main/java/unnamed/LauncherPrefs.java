package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.r.launcher.Launcher;
import com.r.launcher.LauncherApplication;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.NotificationPreFragment;
import com.r.slidingmenu.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class LauncherPrefs {
    /**
     * This is built once at class load from the external storage path. The trailing slash lets
     * callers append file names directly.
     */
    public static String themeDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.ThemePlay/";

    /**
     * -1 means no flag was recorded. isTemporaryFlagSet resets the field to -1 once the window has
     * passed.
     */
    public static long temporaryFlagTime = -1L;

    /**
     * Shared table read into unused locals by callers (ScaleUtils.PREF_VALUES/values under other names).
     */
    public static final int[] intValues = new int[0];

    /**
     * getDrawerIconLabelColor returns this value while label auto-fit is on. The value -1 is the
     * ARGB int 0xFFFFFFFF.
     */
    public static int autoLabelColor = -1;

    /**
     * This is a public mutable array, so a write through it is seen by every reader.
     */
    public static final int[] defaultGridSpans = new int[] {
        4, 4
    };

    public static int getFolderIconLabelColor(Context context) {
        // The default is -1 (0xFFFFFFFF) for mi folder style and -16777216 (0xFF000000, opaque
        // black) otherwise. A stored color always overrides it.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt("pref_folder_icon_label_color", isMiFolderStyle(context) ? -1 : -16777216);
    }

    public static void setWeatherWidgetColor(Activity activity, int color) {
        // commit() writes synchronously on the calling thread.
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit().putInt("pref_weather_widget_color", color).commit();
    }

    public static float getFolderIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getFloat("pref_folder_icon_scale", 1.0f);
    }

    public static void setSearchBarColor(Activity activity, int color) {
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit().putInt("pref_search_bar_color", color).commit();
    }

    public static int getFolderPreviewStyle(Context context) {
    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
    BitmapDrawable defaultIcon = Launcher.sDefaultIcon;
    // Unrecognised stored text returns 0, the same index as "stack". The "line" default gives 5.
    // The stored strings are the ones setFolderPreviewStyle writes.
    String defV = sharedPref.getString("pref_key_folder_preview_style", "line");
    if ("stack".equals(defV)) {
        return 0;
    } else if ("fan".equals(defV)) {
        return 1;
    } else if ("grid2".equals(defV)) {
        return 2;
    } else if ("grid2x3".equals(defV)) {
        return 3;
    } else if ("grid3".equals(defV)) {
        return 4;
    } else if ("line".equals(defV)) {
        return 5;
    } else if ("clip".equals(defV)) {
        return 6;
    }
    return 0;
    }

    public static void setSideBarFavoriteApps(BaseActivity activity, ArrayList arrayList) {
        // Entries are joined with ';' and have no trailing separator. An empty list stores "".
        // Every element must be a ComponentKey, or the cast throws ClassCastException.
        StringBuilder strBuilder = new StringBuilder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ComponentKey info = (ComponentKey) it.next();
            if (strBuilder.length() != 0) {
                strBuilder.append(";");
            }
            strBuilder.append(info.flattenToString(activity));
        }
        // This is written through PrefsManager's named file, not the default shared preferences.
        PrefsManager.getInstance(activity).putString(PrefsManager.getPrefsName(activity), "pref_side_bar_favorite_app_pkg", strBuilder.toString());
    }

    public static Set getSortFolderSet(Context context) {
        // The returned set may be the instance held by SharedPreferences, so copy it before
        // changing it.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet("pref_sort_folder_set", new HashSet<>());
    }

    public static void setThemeAppName(Context context, String val) {
        ViewUtils2.putStringPref(context, "pref_theme_app_name", val);
    }

    public static float getFolderTextSize(Context context) {
        return PreferenceManager
                .getDefaultSharedPreferences(context)
                .getFloat("pref_folder_text_size", 1.0f);
    }

    public static String themePackageName = "";

    public static void setThemePackageName(Context context, String val) {
        // The cache is updated before the write, so getThemePackageName returns the new value at
        // once and does not reread preferences.
        themePackageName = val;
        ViewUtils2.putStringPref(context, "pref_theme_package_name", val);
    }

    public static int getPinchInGesture(Context context) {
        // Gesture actions are stored as numeric strings and parsed to int. Pinch-in defaults to 8.
        return CommonUtils.getIntPref(context, "pref_guesture_pinch_in", "8");
    }

    public static void setWallpaperIsLight(Activity context, boolean val) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A failure while committing is printed and swallowed, so the caller is not told the value
        // may not have been saved.
        try {
            prefs.edit().putBoolean("pref_wallpaper_is_light", val).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getPinchOutGesture(Context context) {
        // Pinch-out defaults to 0.
        return CommonUtils.getIntPref(context, "pref_guesture_pinch_out", "0");
    }

    public static void saveWeatherWidgetColor(Activity activity, int color) {
        // This writes the same key as setWeatherWidgetColor, and commit() blocks until the write
        // finishes.
        PreferenceManager.getDefaultSharedPreferences(activity)
                .edit().putInt("pref_weather_widget_color", color).commit();
    }

    public static int getSwipeDownGesture(Context context) {
        // Swipe-down defaults to 1.
        return CommonUtils.getIntPref(context, "pref_guesture_swipe_down", "1");
    }

    public static int getSwipeUpGesture(Context context) {
    int editModeStyle = getDesktopEditModeStyle(context);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    String defaultValue;
    // Edit-mode styles 2, 3 and 4 give a default swipe-up action of "4". All other styles give
    // "8". A stored value always overrides the default.
    if (editModeStyle != 2 && editModeStyle != 4 && editModeStyle != 3) {
        BitmapDrawable defaultIcon = Launcher.sDefaultIcon;
        defaultValue = "8";
    } else {
        defaultValue = "4";
    }
    // A stored value that is not numeric throws NumberFormatException here, because no parsing
    // fallback is applied.
    return Integer.parseInt(prefs.getString("pref_guesture_swipe_up", defaultValue));
    }

    public static int getTwoFingersDownGesture(Context context) {
        return CommonUtils.getIntPref(context, "pref_guesture_two_fingers_down", "0");
    }

    public static int getTwoFingersRotateCcwGesture(Context context) {
        return CommonUtils.getIntPref(context, "pref_guesture_two_fingers_rotate_ccw", "0");
    }

    public static int getTwoFingersRotateCwGesture(Context context) {
        return CommonUtils.getIntPref(context, "pref_guesture_two_fingers_rotate_cw", "0");
    }

    public static int getTwoFingersUpGesture(Context context) {
        return CommonUtils.getIntPref(context, "pref_guesture_two_fingers_up", "0");
    }

    public static String getHiddenApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_hide_apps", "");
    }

    public static IconShape getIconShape() {
        IconShape iconShape = IconShape.DEFAULT_SHAPE;
        PrefsManager prefsMgr = PrefsManager.getInstance(LauncherApplication.instance);
        // The stored shape is consulted only while icon shapes are enabled. Otherwise DEFAULT is
        // returned.
        if (isIconShapeEnabled(LauncherApplication.instance)) {
            String shape = prefsMgr.getIconShape(PrefsManager.getPrefsName(LauncherApplication.instance));
            // The stored shape must not be null, since a switch on a null String throws
            // NullPointerException. A name with no case here keeps IconShape.DEFAULT_SHAPE.
            switch (shape) {
                case "customize":
                    iconShape = IconShape.getCustomShape(LauncherApplication.instance);
                    break;
                case "amber":
                    iconShape = IconShape.AMBER;
                    break;
                case "hexagon":
                    iconShape = IconShape.HEXAGON;
                    break;
                case "hive":
                    iconShape = IconShape.HIVE;
                    break;
                case "octagon":
                    iconShape = IconShape.OCTAGON;
                    break;
                case "teardrop":
                    iconShape = IconShape.TEARDROP;
                    break;
                case "lemon":
                    iconShape = IconShape.LEMON;
                    break;
                case "heart":
                    iconShape = IconShape.HEART;
                    break;
                case "square":
                    iconShape = IconShape.SQUARE;
                    break;
                case "squircle":
                    iconShape = IconShape.SQUIRCLE;
                    break;
                case "round_rectangle":
                    iconShape = IconShape.ROUND_RECTANGLE;
                    break;
                case "round_square":
                    iconShape = IconShape.ROUND_SQUARE;
                    break;
                case "round_pentagon":
                    iconShape = IconShape.ROUND_PENTAGON;
                    break;
                case "stamp":
                    iconShape = IconShape.STAMP;
                    break;
                case "square_small_corner":
                	iconShape = IconShape.SQUARE_SMALL_CORNER;
                	break;
                // "none" falls through to the round-square case, so it gives IOS_ROUND_SQUARE
                // rather than DEFAULT.
                case "none":
                case "ios_roundsq":
                    iconShape = IconShape.IOS_ROUNDSQ;
                    break;
                case "circle":
                    iconShape = IconShape.CIRCLE;
                    break;
                case "star":
                    iconShape = IconShape.STAR;
                    break;
                case "shape1":
                    iconShape = IconShape.SHAPE1;
                    break;
                case "shape2":
                    iconShape = IconShape.SHAPE2;
                    break;
                case "shape3":
                    iconShape = IconShape.SHAPE3;
                    break;
                case "shape4":
                    iconShape = IconShape.SHAPE4;
                    break;
                case "shape5":
                    iconShape = IconShape.SHAPE5;
                    break;
                case "shape6":
                    iconShape = IconShape.SHAPE6;
                    break;
                case "shape7":
                    iconShape = IconShape.SHAPE7;
                    break;
                case "shape8":
                    iconShape = IconShape.SHAPE8;
                    break;
                case "shape9":
                    iconShape = IconShape.SHAPE9;
                    break;
                case "shape10":
                    iconShape = IconShape.SHAPE10;
                    break;
                case "shape11":
                    iconShape = IconShape.SHAPE11;
                    break;
                case "shape12":
                    iconShape = IconShape.SHAPE12;
                    break;
                case "shape13":
                    iconShape = IconShape.SHAPE13;
                    break;
                case "shape14":
                    iconShape = IconShape.SHAPE14;
                    break;
                case "shape15":
                    iconShape = IconShape.SHAPE15;
                    break;
            }
        }
        return iconShape;
    }

    public static boolean isDrawerAlternateSlideOrientation(Context context) {
        String drawerOrientation = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_slide_orientation",
                context.getResources().getString(R.string.pref_drawer_orientation_default_value));
        // This is true only when the stored value equals entry 1, 2 or 3 of the values array.
        // Entry 0, or any other value, gives false. The array must hold at least four entries, or
        // the lookups throw ArrayIndexOutOfBoundsException.
        return (TextUtils.equals(
                context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[1], drawerOrientation) ||
                TextUtils.equals(
                        context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[2], drawerOrientation) ||
                TextUtils.equals(
                        context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[3], drawerOrientation))
                && !TextUtils.equals(
                context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values)[0], drawerOrientation);
    }

    public static String getGestureOrCountString(Context context, String key) {
        // Gesture strings default to null when unset. The two count strings fall back to the
        // stored dock defaults, whose form is "package;activity;". Any key not listed returns
        // null.
        if (key.equals("pref_more_missed_call_count_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_more_missed_call_count_string", getDefaultMissedCallApps(context));
        } else if (key.equals("pref_more_unread_sms_count_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_more_unread_sms_count_string", getUnreadSmsDockDefault(context));
        } else if (key.equals("pref_more_unread_gmail_count_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_more_unread_gmail_count_string", "com.google.android.gm;com.google.android.gm.ConversationListActivityGmail;");
        } else if (key.equals("pref_guesture_swipe_down_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_swipe_down_string", null);
        } else if (key.equals("pref_guesture_swipe_up_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_swipe_up_string", null);
        } else if (key.equals("pref_guesture_pinch_in_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_pinch_in_string", null);
        } else if (key.equals("pref_guesture_pinch_out_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_pinch_out_string", null);
        } else if (key.equals("pref_guesture_desktop_double_tap_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_desktop_double_tap_string", null);
        } else if (key.equals("pref_guesture_long_press_menu_button_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_long_press_menu_button_string", null);
        } else if (key.equals("pref_guesture_two_fingers_up_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_up_string", null);
        } else if (key.equals("pref_guesture_two_fingers_down_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_down_string", null);
        } else if (key.equals("pref_guesture_two_fingers_rotate_ccw_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_rotate_ccw_string", null);
        } else if (key.equals("pref_guesture_two_fingers_rotate_cw_string")) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_guesture_two_fingers_rotate_cw_string", null);
        }
        return null;
    }

    /**
     * Keys not listed below are ignored without error. Every branch commits synchronously.
     */
    public static void setGestureOrCountString(Context context, String val, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (key.equals("pref_more_missed_call_count_string")) {
            prefs.edit().putString("pref_more_missed_call_count_string", val).commit();
            // This dereferences static preference fields of NotificationPreFragment, so they must
            // already be set when a count key is saved. The value is committed first, so the
            // checkbox is only ticked after the write has succeeded or failed.
            NotificationPreFragment.missedCallPref.setChecked(true);
        } else if (key.equals("pref_more_unread_sms_count_string")) {
            prefs.edit().putString("pref_more_unread_sms_count_string", val).commit();
            NotificationPreFragment.unreadSmsPref.setChecked(true);
        } else if (key.equals("pref_guesture_swipe_down_string")) {
            prefs.edit().putString("pref_guesture_swipe_down_string", val).commit();
        } else if (key.equals("pref_guesture_swipe_up_string")) {
            prefs.edit().putString("pref_guesture_swipe_up_string", val).commit();
        } else if (key.equals("pref_guesture_pinch_in_string")) {
            prefs.edit().putString("pref_guesture_pinch_in_string", val).commit();
        } else if (key.equals("pref_guesture_pinch_out_string")) {
            prefs.edit().putString("pref_guesture_pinch_out_string", val).commit();
        } else if (key.equals("pref_guesture_desktop_double_tap_string")) {
            prefs.edit().putString("pref_guesture_desktop_double_tap_string", val).commit();
        } else if (key.equals("pref_guesture_long_press_menu_button_string")) {
            prefs.edit().putString("pref_guesture_long_press_menu_button_string", val).commit();
        } else if (key.equals("pref_guesture_two_fingers_up_string")) {
            prefs.edit().putString("pref_guesture_two_fingers_up_string", val).commit();
        } else if (key.equals("pref_guesture_two_fingers_down_string")) {
            prefs.edit().putString("pref_guesture_two_fingers_down_string", val).commit();
        } else if (key.equals("pref_guesture_two_fingers_rotate_ccw_string")) {
            prefs.edit().putString("pref_guesture_two_fingers_rotate_ccw_string", val).commit();
        } else if (key.equals("pref_guesture_two_fingers_rotate_cw_string")) {
            prefs.edit().putString("pref_guesture_two_fingers_rotate_cw_string", val).commit();
        }
    }

    public static String getUnreadSmsDockDefault(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_more_unread_sms_count_dock_default", "com.android.mms;com.android.mms.ui.ConversationList;");
    }

    public static void setUnreadSmsDockDefault(Context context, String val) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putString("pref_more_unread_sms_count_dock_default", val).commit();
        // The broadcast is sent after the synchronous commit, so an unread-count refresh sees the
        // new default.
        context.sendBroadcast(new Intent("com.r.launcher.ACTION_UPDATE_UNREAD").setPackage("com.r.launcher.cool"));
    }

    public static String getDefaultMissedCallApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_more_missed_call_count_dock_default", "com.android.contacts;com.android.contacts.activities.DialtactsActivity;");
    }

    public static void setMissedCallDockDefault(Context context, String val) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putString("pref_more_missed_call_count_dock_default", val).commit();
        context.sendBroadcast(new Intent("com.r.launcher.ACTION_UPDATE_UNREAD").setPackage("com.r.launcher.cool"));
    }

    public static int getSearchBarBackground(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_search_bar_background",
                context.getResources().getInteger(R.integer.search_bar_default_bg));
    }

    public static int getSearchBarColorValue(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_search_bar_color", LauncherApplication.instance.getResources().getColor(R.color.search_bar_default_color));
    }

    public static String getShortcutIntentUri(Context context, String key) {
        // The preference key is the given prefix plus "_shortcut_intent". When it is unset, the
        // default is a URI for an intent that opens the Launcher activity.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(StringUtils.concat(key, "_shortcut_intent"),
                new Intent(context, Launcher.class).toURI());
    }

    public static String getShowBadgeApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_show_badge_app", "");
    }

    public static boolean isPersistentSearchBar(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_persistent_search_bar", false);
    }

    public static String getSidebarStyle(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_sidebar_style", context.getResources().getString(R.string.pref_sidebar_style_default));
    }

    public static String getChooseAppsKey(Context context, long orderInFolder) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The keys are checked in this fixed order, and the first stored value equal to
        // orderInFolder wins. An absent key reads as -1, so passing orderInFolder -1 returns
        // "choose_apps_browser" whenever that key is unset. Nothing matching returns null.
        if (prefs.getLong("choose_apps_browser", -1L) == orderInFolder) {
            return "choose_apps_browser";
        } else if (prefs.getLong("choose_apps_sms", -1L) == orderInFolder) {
            return "choose_apps_sms";
        } else if (prefs.getLong("choose_apps_camera", -1L) == orderInFolder) {
            return "choose_apps_camera";
        } else if (prefs.getLong("choose_apps_phone", -1L) == orderInFolder) {
            return "choose_apps_phone";
        } else if (prefs.getLong("choose_apps_contact", -1L) == orderInFolder) {
            return "choose_apps_contact";
        } else if (prefs.getLong("choose_apps_gallery", -1L) == orderInFolder) {
            return "choose_apps_gallery";
        }
        return null;
    }

    /**
     * This moves an older int setting to a string key. A stored int under "pref_apps_sort_new" is
     * removed, and its value is rewritten under "pref_apps_sort_new_second". After that, only the
     * string key is read. A stored int of -1 counts as absent, because -1 is the sentinel.
     */
    public static int getAppsSortType(Context context) {
        int sortType;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        sortType = prefs.getInt("pref_apps_sort_new", -1);
        if (sortType == -1) {
            sortType = Integer.parseInt(prefs.getString("pref_apps_sort_new_second", "0"));
        } else {
            prefs.edit().remove("pref_apps_sort_new").commit();
            // The int is stored as its decimal string, because the second key is read back with
            // parseInt.
            prefs.edit().putString("pref_apps_sort_new_second", "" + sortType).commit();
        }
        return sortType;
    }

    public static void setAppsSortTypeSecond(int val, Context context) {
        // The value is stored as a string to match how getAppsSortType reads this key.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_apps_sort_new_second", "" + val).commit();
    }

    public static int getThemeAppOpenAnimation(Launcher activity) {
        String pref_theme_app_open_animation = PreferenceManager.getDefaultSharedPreferences(activity).getString("pref_theme_app_open_animation", "system");
        // An unknown stored value returns 0, the same as "system".
        if ("system".equals(pref_theme_app_open_animation)) {
            return 0;
        } else if ("slide up".equals(pref_theme_app_open_animation)) {
            return 1;
        } else if ("circle".equals(pref_theme_app_open_animation)) {
            return 2;
        } else if ("ripple".equals(pref_theme_app_open_animation)) {
            return 3;
        }
        return 0;
    }

    public static void setColorMode(Activity activity, String val) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pref_color_mode", val).commit();
    }

    public static String getColorMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_color_mode", "auto");
    }

    public static String getThemeFileName(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("theme_file_name", "");
    }

    public static String getUnlockPattern(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_common_change_unlock_pattern", "");
    }

    public static float getIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getFloat("pref_icon_scale", 1.0f);
    }

    public static String getPrivateFolderApps(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_common_enable_private_folder_apps", "");
    }

    public static String getThemePackageName(Context context) {
        boolean isAndroid12OrLater = Utilities.isAndroid12OrLater;
        // The value is read from preferences only while the cached field is empty. After that, the
        // cache is returned even if the stored preference changes by a path other than
        // setThemePackageName.
        if (TextUtils.isEmpty(themePackageName)) {
            themePackageName = PreferenceManager.getDefaultSharedPreferences(context)
                    .getString("pref_theme_package_name", "com.r.launcher.androidN_1");
        }
        return themePackageName;
    }

    public static int getDesktopEditModeStyle(Context context) {
        // The style is stored as a string, with a default of 2. getSwipeUpGesture depends on the
        // values 2, 3 and 4.
        return CommonUtils.getIntPref(context, "pref_desktop_editmode_style", "2");
    }

    /**
     * Matching is exact and case-sensitive. The codes are not contiguous: 4105 is followed by
     * 4112, and 4113 is skipped. "None" gives 4096. Null or an unknown name gives 4097, the same
     * code as "Standard".
     */
    public static int getTransitionEffectType(String effect) {
        if ("Standard".equals(effect)) {
            return 4097;
        } else if ("Tablet".equals(effect)) {
            return 4098;
        } else if ("ZoomIn".equals(effect)) {
            return 4099;
        } else if ("ZoomOut".equals(effect)) {
            return 4100;
        } else if ("RotateUp".equals(effect)) {
            return 4101;
        } else if ("RotateDown".equals(effect)) {
            return 4102;
        } else if ("CylinderIn".equals(effect)) {
            return 4103;
        } else if ("CylinderOut".equals(effect)) {
            return 4104;
        } else if ("CubeIn".equals(effect)) {
            return 4105;
        } else if ("CubeOut".equals(effect)) {
            return 4112;
        } else if ("Flip".equals(effect)) {
            return 4114;
        } else if ("Stack".equals(effect)) {
            return 4115;
        } else if ("Accordian".equals(effect)) {
            return 4116;
        } else if ("Wave".equals(effect)) {
            return 4117;
        } else if ("InAndOut".equals(effect)) {
            return 4118;
        } else if ("TouchWiz".equals(effect)) {
            return 4119;
        } else if ("None".equals(effect)) {
            return 4096;
        }
        return 4097;
    }

    public static String getToolboxAd(Launcher launcher, int position) {
        // Positions 0 to 3 map to keys _1 to _4. Any other position returns "" without reading
        // preferences.
        if (position == 0) {
            return PreferenceManager.getDefaultSharedPreferences(launcher).getString("kk_toolbox_ad_1", "");
        } else if (position == 1) {
            return PreferenceManager.getDefaultSharedPreferences(launcher).getString("kk_toolbox_ad_2", "");
        } else if (position == 2) {
            return PreferenceManager.getDefaultSharedPreferences(launcher).getString("kk_toolbox_ad_3", "");
        } else if (position == 3) {
            return PreferenceManager.getDefaultSharedPreferences(launcher).getString("kk_toolbox_ad_4", "");
        }
        return "";
    }

    public static boolean isHideNotificationBar(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_hide_notification_bar", false);
    }

    public static int getDesktopIconLabelColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_desktop_icon_label_color", -1);
    }

    public static boolean isEmuiFolderStyle(Context context) {
        return TextUtils.equals(
                PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_style",
                        context.getResources().getString(R.string.folder_default_style)), "emui_style");
    }

    public static float getDesktopIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getFloat("pref_desktop_icon_scale", 1.0f);
    }

    public static boolean isNote9FolderStyle(Context context) {
        return TextUtils.equals(
                PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_style",
                        context.getResources().getString(R.string.folder_default_style)), "note9_style");
    }

    /** The desktop hides the status bar (loadDefaultSettings writes the default, false). */
    public static boolean isNotificationBarHidden(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_hide_notification_bar", false);
    }

    public static boolean isDesktopLocked(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_lock_desktop", false);
    }

    /** True when the folder background colour is dark, which white labels then suit. */
    public static boolean isDarkFolderBackground(Context context) {
        int color = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_folder_background_color", -1);
        return androidx.core.graphics.ColorUtils.calculateLuminance(color) < 0.5;
    }

    public static boolean isMiFolderStyle(Context context) {
        return TextUtils.equals(
                PreferenceManager.getDefaultSharedPreferences(context).getString("pref_folder_style",
                        context.getResources().getString(R.string.folder_default_style)), "mi_style");
    }

    // The flag stays set for five minutes after temporaryFlagTime was recorded
    public static boolean isTemporaryFlagSet() {
        if (temporaryFlagTime != -1L) {
            if ((System.currentTimeMillis() - temporaryFlagTime) <= 300000L) {
                return true;
            } else {
                temporaryFlagTime = -1L;
                return false;
            }
        }
        return false;
    }

    public static boolean isIconShapeEnabled(Context context) {
        PrefsManager prefsMgr = PrefsManager.getInstance(context);
        // The default comes from a boolean resource read through the PrefsManager's own context,
        // not the context passed in.
        return prefsMgr.getBoolean(PrefsManager.getPrefsName(context), "use_icon_shape",
                ((Context) prefsMgr.context).getResources().getBoolean(R.bool.use_icon_shape));
    }

    public static int getDockBackgroundColor(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_dock_background_color", ReceiverCompat.getColor(context, R.color.hotseat_bg));
    }

    public static boolean isDockBackgroundEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_dock_background_enable", context.getResources().getBoolean(R.bool.dock_bg_enable));
    }

    public static void setDrawerIconLabelColor(Activity activity, int val) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putInt("pref_drawer_icon_label_color", val);
        editor.commit();
    }

    public static boolean isDockIconLabelEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("pref_dock_enable_icon_label", context.getResources().getBoolean(R.bool.pref_dock_icon_label));
    }

    public static void setDesktopIconLabelColor(Activity activity, int color) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putInt("pref_desktop_icon_label_color", color);
        editor.commit();
    }

    public static int getDockIconCount(Context context) {
        int hotseatCount = 0;
        try {
            hotseatCount = context.getResources().getInteger(R.integer.config_dock_num);
            // The resource count is read first, so it serves both as the preference default and as
            // the fallback. A stored string that fails to parse drops into the catch, which
            // returns the resource value.
            hotseatCount = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_icons", "" + hotseatCount));
        } catch (Exception e) {
            // Round-tripping through a string yields the same int as the resource.
            hotseatCount = Integer.parseInt("" + context.getResources().getInteger(R.integer.config_dock_num));
        }
        return hotseatCount;
    }

    /**
     * Container values other than 1000, 1100 and 1200 are ignored, and nothing is written.
     */
    public static void setDockIconCount(int hotseatCount, long container, Context context) {
        if (container == 1000L) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_icons", "" + hotseatCount).commit();
        } else if (container == 1100L) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_second_dock_icons", "" + hotseatCount).commit();
        } else if (container == 1200L) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_third_dock_icons", "" + hotseatCount).commit();
        }
    }

    /**
     * 1000, 1100 and 1200 map to the same three preference keys that setDockIconCount writes. Any
     * other container returns 1.
     */
    public static int getDockIconCountFor(Context context, long container) {
        if (container == 1000L) {
            return getDockIconCount(context);
        } else if (container == 1100L) {
            int hotseatCount = 0;
            try {
                hotseatCount = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("pref_second_dock_icons", "" + context.getResources().getInteger(R.integer.config_second_dock_num)));
            } catch (Exception e) {
                hotseatCount = Integer.parseInt("" + context.getResources().getInteger(R.integer.config_second_dock_num));
            }
            return hotseatCount;
        } else if (container == 1200L) {
            int hotseatCount = 0;
            try {
                hotseatCount = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("pref_third_dock_icons", "" + context.getResources().getInteger(R.integer.config_third_dock_num)));
            } catch (Exception e) {
                hotseatCount = Integer.parseInt("" + context.getResources().getInteger(R.integer.config_third_dock_num));
            }
            return hotseatCount;
        }
        return 1;
    }

    public static void putIntPref(Context context, int value, String prefKey) {
        CommonUtils.putIntPref(context, value, prefKey);
    }

    public static float getDockIconSize(Context mContext) {
    	return PreferenceManager.getDefaultSharedPreferences(mContext)
                .getFloat("pref_dock_icon_size", 1.0f);
    }

    public static void setDrawerGroups(Context context, String drawerGroupsPref) {
        // Drawer groups live in their own multi-process preferences file, not in the default
        // preferences. They must be read back from the same file, as getDrawerGroups does.
        SharedPreferences drawer  = context.getSharedPreferences("drawer_groups_shared_preferences",
                Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor preEditor = drawer.edit();
        preEditor.putString("pref_drawer_groups_enable", drawerGroupsPref);
        preEditor.commit();
        // The broadcast follows commit(), so receivers in the target package read the new value.
        context.sendBroadcast(new Intent("com.r.launcher.ACTION_GROUPS_CHANGE").setPackage("com.r.launcher.cool"));
    }

    public static int getDockWidthMargin(Context context) {
        // The default margin is itself a stored string with a default of "-1". Both strings are
        // parsed, so a non-numeric value in either throws NumberFormatException. For example, with
        // the default key holding "12" and no margin stored, the result is 12.
        String defaultMargin = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_width_margin_default", "-1");
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("pref_dock_width_margin", "" + Integer.parseInt(defaultMargin)));
    }

    public static void setFolderIconLabelColor(int folderIconLabelColor, Context context) {
        CommonUtils.putIntPref(context, folderIconLabelColor, "pref_folder_icon_label_color");
    }

    public static boolean isDrawerBlurWallpaper(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_blur_wallpaper",
                context.getResources().getBoolean(R.bool.pref_drawer_blur_default));
    }

    public static int getIntPref(Context context, String prefKey) {

        // An absent key reads as 0. A key holding a non-int value makes getInt throw
        // ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(prefKey, 0);
    }

    public static void setFolderPreviewStyle(Context context, String type) {
        ViewUtils2.putStringPref(context, "pref_key_folder_preview_style", type);
    }

    public static int getDrawerGridColumns(Context context) {
        // The default column count is itself a stored int under this exact key, or 0 if that key
        // was never written.
        int defT = getIntPref(context, "pref_drawer_grid_cloumn_sizepref_default_size");
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_grid_cloumn_size",
                defT);
    }

    public static void setFolderMakeCoverKey(Context context, String cover) {
        // The static flag is updated before the write. A null or empty cover clears the flag, and
        // an empty string is still stored.
        if (cover != null && !cover.isEmpty()) {
            Launcher.hasFolderCoverKey = true;
        } else {
            Launcher.hasFolderCoverKey = false;
        }
        ViewUtils2.putStringPref(context, "pref_folder_make_cover_key", cover);
    }

    public static int getDrawerGridRows(Context context) {
        // The default row count is itself a stored int under this exact key, or 0 if that key was
        // never written.
        int defT = getIntPref(context, "pref_drawer_grid_row_sizepref_default_size");
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_grid_row_size",
                defT);
    }

    public static void setFolderPreviewBackground(Context context, String background) {
        ViewUtils2.putStringPref(context, "pref_key_folder_preview_background", background);
    }

    public static String getDrawerGroups(Context context) {
        String drawerGroupsPref;
        String defT = "GROUP1;Group1;0;1;GROUP2;Group2;0;1;GROUP3;Group3;0;1;GROUP4;Group4;0;1;";
        String packageName = context.getPackageName();
        // For the three listed package names the stored value is never read, so groups saved by
        // setDrawerGroups have no effect there. The default holds four groups of four
        // ';'-separated fields each, with a trailing ';'.
        boolean isDefault = TextUtils.equals("com.welrovan.notelauncher", packageName)
        		|| TextUtils.equals("com.welrovan.o.plus", packageName)
        		|| TextUtils.equals("com.welrovan.s.plus", packageName);
        if (isDefault) {
            drawerGroupsPref = defT;
        } else {
            SharedPreferences drawer  = context.getSharedPreferences("drawer_groups_shared_preferences",
                    Context.MODE_MULTI_PROCESS);
            drawerGroupsPref = drawer.getString("pref_drawer_groups_enable", defT);
        }
        return drawerGroupsPref;
    }

    public static void setSortFolderSet(Context context, Set folderItemSetByPkgClsName) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // An empty set removes the key instead of storing an empty set. Afterwards
        // getSortFolderSet returns a fresh empty HashSet.
        if (folderItemSetByPkgClsName.size() > 0) {
            sharedPreferences.edit().putStringSet("pref_sort_folder_set", folderItemSetByPkgClsName).commit();
        } else {
            sharedPreferences.edit().remove("pref_sort_folder_set").commit();
        }
    }

    public static int getDrawerIconBgColor(Context context) {
        // -16777216 is the ARGB int 0xFF000000. It is used only while no color is stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_iconbg_color", -16777216);
    }

    public static void setInternalIconShape(Context context, String s) {
        PrefsManager.getInstance(context).putString(PrefsManager.getPrefsName(context), "internal_icon_shape", s);
    }

    public static int getDrawerIconLabelColor(Context context) {
        // Auto-fit defaults to true, so unless it is turned off the stored color is ignored and
        // the shared autoLabelColor is returned.
        boolean autoFitByBg = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_icon_label_color_auto_fit_by_bg", true);
        if (autoFitByBg) {
            return LauncherPrefs.autoLabelColor;
        } else {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_drawer_icon_label_color", -1);
        }
    }

    public static float getDrawerIconScale(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getFloat("pref_drawer_icon_scale", 1.0f);
    }

    public static String getDrawerSlideOrientation(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_drawer_slide_orientation",
                context.getResources().getString(R.string.pref_drawer_orientation_default_value));
    }
}
