/*
 * Redraws home-screen widgets and tracks which widget ids each size provider currently has placed.
 * updateWidget looks up the WidgetInfo stored for an id through EditActivity and picks a renderer
 * from its category string: categories containing lowercase quote are drawn here into RemoteViews,
 * every other known family is handed to its own widget class, and refreshBatteryWidgets reruns
 * only the battery family. One shared instance from getInstance keeps the application context and
 * eight id lists. reloadWidgetIds refills the lists from AppWidgetManager, queues one background
 * updateWidget per id through postUpdates, then has saveWidgetIds store the ids as a
 * comma-separated preference string.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.collection.dalnorio.customview.PermissionView;
import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.widgets.AppUsageStatesWidget;
import com.collection.widgetbox.widgets.CalendarWidget;
import com.collection.widgetbox.widgets.CointossWidget;
import com.collection.widgetbox.widgets.DigitalwheelWidget;
import com.collection.widgetbox.widgets.EffectFloatingWindowService;
import com.collection.widgetbox.widgets.ExtraLargeWidget;
import com.collection.widgetbox.widgets.ExtremelyLargeWidget;
import com.collection.widgetbox.widgets.FloatingWindowService;
import com.collection.widgetbox.widgets.GIFWidget;
import com.collection.widgetbox.widgets.HuarongWidgetProvider;
import com.collection.widgetbox.widgets.LargeWidget;
import com.collection.widgetbox.widgets.LibBatteryWidgets;
import com.collection.widgetbox.widgets.LiteHorizontalWidget;
import com.collection.widgetbox.widgets.LiteVerticalWidget;
import com.collection.widgetbox.widgets.MaximumWidget;
import com.collection.widgetbox.widgets.MediumWidget;
import com.collection.widgetbox.widgets.MusicWidget;
import com.collection.widgetbox.widgets.OSClockWidget;
import model.WidgetInfo;
import com.collection.widgetbox.widgets.QuoteWidget;
import com.collection.widgetbox.widgets.RolldiceWidget;
import com.collection.widgetbox.widgets.ShortcutWidget;
import com.collection.widgetbox.widgets.SmallWidget;
import com.collection.widgetbox.widgets.SuperFolderWidget;
import com.collection.widgetbox.widgets.TodoWidget;
import com.collection.widgetbox.widgets.WeatherWidget;
import com.collection.widgetbox.widgets.XPanelWidget;
import com.lib.request.Request;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class WidgetManager {
    /**
     * Set by the first getInstance call and returned unchanged afterwards; the context passed to
     * later calls is ignored.
     */
    public static WidgetManager instance;
    /**
     * Holds the application context taken in getInstance; declared as Object, so each use in this
     * class casts it back to Context.
     */
    public Object appContext;
    /**
     * The eight id fields here are typed Object, but getInstance fills each with an empty
     * ArrayList, and reloadWidgetIds refills each from one widget provider class, e.g.
     * extraLargeIds from ExtraLargeWidget.
     */
    public Object extraLargeIds;
    public Object extremelyLargeIds;
    public Object largeIds;
    public Object liteHorizontalIds;
    public Object liteVerticalIds;
    public Object maximumIds;
    public Object mediumIds;
    public Object smallWidgetIds;

    /**
     * Builds the shared instance lazily with all eight lists empty; no ids are loaded until
     * reloadWidgetIds runs.
     */
    public static WidgetManager getInstance(Context context) {
        if (instance == null) {
            WidgetManager widgetManager = new WidgetManager();
            widgetManager.smallWidgetIds = new ArrayList();
            widgetManager.liteVerticalIds = new ArrayList();
            widgetManager.liteHorizontalIds = new ArrayList();
            widgetManager.mediumIds = new ArrayList();
            widgetManager.largeIds = new ArrayList();
            widgetManager.extremelyLargeIds = new ArrayList();
            widgetManager.maximumIds = new ArrayList();
            widgetManager.extraLargeIds = new ArrayList();
            // Only the application context is stored, so the static instance never references the
            // calling activity or service.
            widgetManager.appContext = context.getApplicationContext();
            instance = widgetManager;
        }
        return instance;
    }

    /**
     * Reads the key widget_name_ followed by the id, e.g. widget_name_42, from the default shared
     * preferences, with an empty string as the default.
     */
    public static void loadWidgetName(int widgetId, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).getString("widget_name_" + widgetId, "");
    }

    /**
     * Instances of the SmallWidget provider and of LiteVerticalWidget (the 1x2 size the battery
     * styles are also served for) are scanned, and of those only categories Battery_1 to
     * Battery_15 are redrawn. Ids with no stored WidgetInfo are skipped.
     */
    public static void refreshBatteryWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // getAppWidgetIds gives the ids currently bound to that provider, or an empty array when
        // none is placed.
        int[] smallIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, SmallWidget.class));
        int[] liteIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, LiteVerticalWidget.class));
        // Joins the two id arrays. With small ids [4, 9] and lite ids [11], copyOf yields [4, 9,
        // 0] and arraycopy fills the last slot, giving [4, 9, 11].
        int[] appWidgetIds = java.util.Arrays.copyOf(smallIds, smallIds.length + liteIds.length);
        System.arraycopy(liteIds, 0, appWidgetIds, smallIds.length, liteIds.length);
        for (int i = 0; i < appWidgetIds.length; i++) {
            // The category read below must be non-null, because switching on a String dereferences
            // it.
            WidgetInfo widgetInfo = EditActivity.getWidgetInfo(appWidgetIds[i], context);
            if (widgetInfo != null) {
                String category = widgetInfo.category;
                switch (category) {
                    case "Battery_1":
                    case "Battery_2":
                    case "Battery_3":
                    case "Battery_4":
                    case "Battery_5":
                    case "Battery_6":
                    case "Battery_7":
                    case "Battery_8":
                    case "Battery_9":
                    case "Battery_10":
                    case "Battery_11":
                    case "Battery_12":
                    case "Battery_13":
                    case "Battery_14":
                    case "Battery_15":
                        String batteryCategory = widgetInfo.category;
                        int batteryWidgetId = appWidgetIds[i];
                        // The LibBatteryWidgets instance is not kept; only its constructor's work
                        // matters, and updateWidget builds it with the same arguments.
                        new LibBatteryWidgets(batteryWidgetId, appWidgetManager, context, batteryCategory);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returns false only when no WidgetInfo is stored for the id. Any stored category, even one
     * that no branch below matches, yields true.
     */
    public static boolean updateWidget(int widgetId, Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        WidgetInfo widgetInfo = EditActivity.getWidgetInfo(widgetId, context);
        Objects.toString(widgetInfo);
        if (widgetInfo == null) {
            return false;
        }
        // The search text is lowercase quote, and contains is case-sensitive. A category such as
        // quote_6_2x2 takes this RemoteViews branch, while Quote1 holds no lowercase quote and
        // reaches the Quote1 case of the switch below.
        boolean contains = widgetInfo.category.contains("Quote".replace("Q", "q"));
        String category = widgetInfo.category;
        if (contains) {
            String preview = widgetInfo.preview;
            WidgetCfgBean widgetCfgBean = widgetInfo.cfgBean;
            // The size comes from the preferences StringUtils2.getWidgetPreferences returns for
            // this id with the widget_data_ prefix, under key widget_size. It is the empty string
            // when that key was never stored.
            String widgetSize = StringUtils2.getWidgetPreferences(context, widgetId, 0, "widget_data_").getString("widget_size", "");
            String packageName = context.getPackageName();
            // Only the exact string 4x2 selects the large layout; 2x2, any other size and the
            // empty default all get the small one.
            RemoteViews remoteViews = TextUtils.equals(widgetSize, "4x2") ? new RemoteViews(packageName, R.layout.new_well_known_widget_large) : new RemoteViews(packageName, R.layout.new_well_known_widget_small);
            // Both radii are dimension resource ids, not pixel values. The branches below pick one
            // of them before it reaches BitmapScaler.roundCorners.
            int smallRadius = R.dimen.dp_12;
            int largeRadius = R.dimen.dp_20;
            // A non-empty preview wins over the config bean. With neither, no bitmap is set and
            // the picture view keeps what the layout gives it.
            if (!TextUtils.isEmpty(preview)) {
                // On the preview path the radius is dp_20 unless the category contains quote_6_ or
                // quote_12_ as a substring. For example, quote_6_4x2 gets dp_12 and quote_3_2x2
                // keeps dp_20.
                if (category.contains("quote_6_") || category.contains("quote_12_")) {
                    largeRadius = smallRadius;
                }
                remoteViews.setImageViewBitmap(R.id.picture, BitmapScaler.roundCorners(largeRadius, context, Request.Companion.loadPreviewBitmap(context, category, preview)));
            } else if (widgetCfgBean != null && widgetCfgBean.getPreview_name() != null) {
                // The config path compares the type exactly, not by substring. Only quote_6_2x2
                // and quote_12_4x2 keep dp_12, so a type of quote_6_4x2 gets dp_20 here although
                // the preview path would give it dp_12.
                if (!TextUtils.equals(widgetCfgBean.getType(), "quote_6_2x2") && !TextUtils.equals(widgetCfgBean.getType(), "quote_12_4x2")) {
                    smallRadius = largeRadius;
                }
                // Here the bitmap is looked up by the bean's preview name and preview, not by the
                // widget category.
                remoteViews.setImageViewBitmap(R.id.picture, BitmapScaler.roundCorners(smallRadius, context, Request.Companion.loadPreviewBitmap(context, widgetCfgBean.getPreview_name(), widgetCfgBean.getPreview())));
            }
            // The tap target is an explicit component named by its class string, so it reaches
            // EditActivity without any intent-filter matching.
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), "com.collection.widgetbox.edit.EditActivity"));
            // A per-widget action keeps each widget's PendingIntent distinct. Android compares
            // intents by action and component but not extras, and every widget uses request code
            // 0, so a shared action would let FLAG_UPDATE_CURRENT overwrite one widget's extras
            // with another's id. Widget 42 gets the action Update_action_42.
            intent.setAction("Update_action_" + widgetId);
            intent.putExtra("need_update_widget_id", widgetId);
            // The widget name extra is the fixed string Quote whatever the stored category is; the
            // category extra below carries the stored value unchanged.
            intent.putExtra("widget_name", "Quote");
            // The size is forwarded exactly as read, so an unset size reaches EditActivity as an
            // empty string.
            intent.putExtra("widget_size", widgetSize);
            intent.putExtra("CATEGORY", category);
            // Extras are refreshed on each redraw, and the mutability flag is required from API 31
            // on.
            remoteViews.setOnClickPendingIntent(R.id.picture, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // updateAppWidget replaces the widget's whole view tree with this RemoteViews, so the
            // layout, bitmap and click intent must all be set before this call.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        } else {
            // Every other category maps to a renderer by exact, case-sensitive match. An unknown
            // category, such as Clock40, falls to default, draws nothing, and the method still
            // returns true.
            switch (category) {
                case "WidgetSet1":
                case "WidgetSet2":
                case "WidgetSet3":
                case "WidgetSet4":
                case "WidgetSet5":
                case "WidgetSet6":
                case "WidgetSet7":
                case "WidgetSet8":
                case "WidgetSet9":
                case "WidgetSet10":
                    // WidgetSet and GIF are the only groups in this switch that also pass the
                    // stored config bean to their renderer.
                    String setCategory = widgetInfo.category;
                    WidgetCfgBean cfgBean = widgetInfo.cfgBean;
                    new WidgetSetBuilder(context, appWidgetManager, widgetId, setCategory, cfgBean);
                    break;
                case "Quote1":
                case "Quote2":
                case "Quote3":
                    String quoteCategory = widgetInfo.category;
                    new QuoteWidget(widgetId, appWidgetManager, context, quoteCategory);
                    break;
                case "Calendar1":
                case "Calendar2":
                case "Calendar3":
                case "Calendar4":
                case "Calendar5":
                case "Calendar6":
                case "Calendar7":
                case "Calendar8":
                case "Calendar9":
                case "Calendar10":
                    String calendarCategory = widgetInfo.category;
                    new CalendarWidget(widgetId, appWidgetManager, context, calendarCategory);
                    break;
                // This is the same Battery_1 to Battery_15 set that refreshBatteryWidgets handles.
                // Both paths construct LibBatteryWidgets with the same arguments.
                case "Battery_1":
                case "Battery_2":
                case "Battery_3":
                case "Battery_4":
                case "Battery_5":
                case "Battery_6":
                case "Battery_7":
                case "Battery_8":
                case "Battery_9":
                case "Battery_10":
                case "Battery_11":
                case "Battery_12":
                case "Battery_13":
                case "Battery_14":
                case "Battery_15":
                    String batteryCategory = widgetInfo.category;
                    new LibBatteryWidgets(widgetId, appWidgetManager, context, batteryCategory);
                    break;
                // Each ClockN case passes its own label, which equals the stored category. A new
                // clock style therefore needs its own case here with the same literal.
                case "Clock1":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock1");
                    break;
                case "Clock2":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock2");
                    break;
                case "Clock3":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock3");
                    break;
                case "Clock4":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock4");
                    break;
                case "Clock5":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock5");
                    break;
                case "Clock6":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock6");
                    break;
                case "Clock7":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock7");
                    break;
                case "Clock8":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock8");
                    break;
                case "Clock9":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock9");
                    break;
                case "Clock10":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock10");
                    break;
                case "Clock11":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock11");
                    break;
                case "Clock12":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock12");
                    break;
                case "Clock13":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock13");
                    break;
                case "Clock14":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock14");
                    break;
                case "Clock15":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock15");
                    break;
                case "Clock16":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock16");
                    break;
                case "Clock17":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock17");
                    break;
                case "Clock18":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock18");
                    break;
                case "Clock19":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock19");
                    break;
                case "Clock20":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock20");
                    break;
                case "Clock21":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock21");
                    break;
                case "Clock22":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock22");
                    break;
                case "Clock23":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock23");
                    break;
                case "Clock24":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock24");
                    break;
                case "Clock25":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock25");
                    break;
                case "Clock26":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock26");
                    break;
                case "Clock27":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock27");
                    break;
                case "Clock28":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock28");
                    break;
                case "Clock29":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock29");
                    break;
                case "Clock30":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock30");
                    break;
                case "Clock31":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock31");
                    break;
                case "Clock32":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock32");
                    break;
                case "Clock33":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock33");
                    break;
                case "Clock34":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock34");
                    break;
                case "Clock35":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock35");
                    break;
                case "Clock36":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock36");
                    break;
                case "Clock37":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock37");
                    break;
                case "Clock38":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock38");
                    break;
                case "Clock39":
                    new OSClockWidget(widgetId, appWidgetManager, context, "Clock39");
                    break;
                // CoinToss1, DigitalWheel1, HuaRongRoad1 and RollDice1 each have a single style,
                // and their constructors take no category.
                case "CoinToss1":
                    new CointossWidget(context, appWidgetManager, widgetId);
                    break;
                // The CountDown and Frame renderers take the context first and no
                // AppWidgetManager, unlike most renderers in this switch.
                case "CountDown1":
                case "CountDown2":
                case "CountDown3":
                case "CountDown4":
                case "CountDown5":
                case "CountDown6":
                case "CountDown7":
                case "CountDown8":
                case "CountDown9":
                    String countDownCategory = widgetInfo.category;
                    new CountDownWidget2(context, widgetId, countDownCategory);
                    break;
                case "DigitalWheel1":
                    new DigitalwheelWidget(context, appWidgetManager, widgetId);
                    break;
                case "Frame1":
                case "Frame2":
                case "Frame3":
                case "Frame4":
                case "Frame5":
                case "Frame6":
                case "Frame7":
                case "Frame8":
                case "Frame9":
                case "Frame10":
                case "Frame11":
                case "Frame12":
                case "Frame13":
                case "Frame14":
                case "Frame15":
                case "Frame16":
                case "Frame17":
                case "Frame18":
                case "Frame19":
                case "Frame20":
                case "Frame21":
                case "Frame22":
                case "Frame23":
                case "Frame24":
                case "Frame25":
                case "Frame26":
                case "Frame27":
                case "Frame28":
                case "Frame29":
                case "Frame30":
                    String frameCategory = widgetInfo.category;
                    new PhotoFrameWidget2(context, widgetId, frameCategory);
                    break;
                case "GIF1":
                case "GIF2":
                case "GIF3":
                case "GIF4":
                case "GIF5":
                case "GIF6":
                case "GIF7":
                case "GIF8":
                case "GIF9":
                case "GIF10":
                case "GIF11":
                case "GIF12":
                    String gifCategory = widgetInfo.category;
                    WidgetCfgBean gifCfgBean = widgetInfo.cfgBean;
                    new GIFWidget(context, appWidgetManager, widgetId, gifCategory, gifCfgBean);
                    break;
                case "HuaRongRoad1":
                    new HuarongWidgetProvider(context, appWidgetManager, widgetId);
                    break;
                case "RollDice1":
                    new RolldiceWidget(context, appWidgetManager, widgetId);
                    break;
                case "RollPhoto":
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(widgetInfo.updateTime);
                    Calendar now = Calendar.getInstance();
                    if (calendar.get(1) == now.get(1)) {
                        calendar.get(6);
                        now.get(6);
                    }
                    // The updater is built from the roll-photo data and state stored in this
                    // widget's WidgetInfo.
                    new PhotoWidgetUpdater(context, appWidgetManager, widgetId, widgetInfo.rollPhotoData, widgetInfo.rollPhotoState);
                    break;
                case "Shortcut1":
                case "Shortcut2":
                case "Shortcut3":
                case "Shortcut4":
                case "Shortcut5":
                case "Shortcut6":
                case "Shortcut7":
                case "Shortcut8":
                case "Shortcut9":
                case "Shortcut10":
                case "Shortcut11":
                case "Shortcut12":
                    String shortcutCategory = widgetInfo.category;
                    new ShortcutWidget(widgetId, appWidgetManager, context, shortcutCategory);
                    break;
                case "SuperFolder1":
                case "SuperFolder2":
                case "SuperFolder3":
                case "SuperFolder4":
                case "SuperFolder5":
                case "SuperFolder6":
                case "SuperFolder7":
                case "SuperFolder8":
                case "SuperFolder9":
                case "SuperFolder10":
                case "SuperFolder11":
                case "SuperFolder12":
                    String folderCategory = widgetInfo.category;
                    new SuperFolderWidget(widgetId, appWidgetManager, context, folderCategory);
                    break;
                case "Time1":
                case "Time2":
                case "Time3":
                case "Time4":
                case "Time5":
                case "Time6":
                case "Time7":
                case "Time8":
                case "Time9":
                case "Time10":
                case "Time11":
                case "Time12":
                case "Time13":
                case "Time14":
                case "Time15":
                case "Time16":
                    String timeCategory = widgetInfo.category;
                    new TimeWidgetUpdater(widgetId, appWidgetManager, context, timeCategory);
                    break;
                case "Todo1":
                case "Todo2":
                case "Todo3":
                case "Todo4":
                case "Todo5":
                case "Todo6":
                case "Todo7":
                case "Todo8":
                    String todoCategory = widgetInfo.category;
                    new TodoWidget(widgetId, appWidgetManager, context, todoCategory);
                    break;
                case "Usage1":
                case "Usage2":
                case "Usage3":
                case "Usage4":
                    String usageCategory = widgetInfo.category;
                    new AppUsageStatesWidget(widgetId, appWidgetManager, context, usageCategory);
                    break;
                case "Weather1":
                case "Weather2":
                case "Weather3":
                case "Weather4":
                case "Weather5":
                case "Weather6":
                case "Weather7":
                case "Weather8":
                case "Weather9":
                case "Weather10":
                    String weatherCategory = widgetInfo.category;
                    new WeatherWidget(widgetId, appWidgetManager, context, weatherCategory);
                    break;
                // X-Panel styles go through a static update call instead of a constructor, each
                // passing its own label as the category.
                case "X-Panel1":
                    XPanelWidget.update(widgetId, appWidgetManager, context, "X-Panel1");
                    break;
                case "X-Panel2":
                    XPanelWidget.update(widgetId, appWidgetManager, context, "X-Panel2");
                    break;
                case "X-Panel3":
                    XPanelWidget.update(widgetId, appWidgetManager, context, "X-Panel3");
                    break;
                case "X-Panel4":
                    XPanelWidget.update(widgetId, appWidgetManager, context, "X-Panel4");
                    break;
                case "X-Panel5":
                    XPanelWidget.update(widgetId, appWidgetManager, context, "X-Panel5");
                    break;
                case "X-Panel6":
                    XPanelWidget.update(widgetId, appWidgetManager, context, "X-Panel6");
                    break;
                case "X-Panel7":
                    XPanelWidget.update(widgetId, appWidgetManager, context, "X-Panel7");
                    break;
                case "X-Panel8":
                    XPanelWidget.update(widgetId, appWidgetManager, context, "X-Panel8");
                    break;
                case "Music1":
                case "Music2":
                case "Music3":
                case "Music4":
                case "Music5":
                case "Music6":
                case "Music7":
                case "Music8":
                    new MusicWidget(widgetId, appWidgetManager, context, widgetInfo.category);
                    break;
                case "Effect1":
                    // The effect is not drawn in the widget: its service plays it over the screen.
                    context.startService(new Intent(context, EffectFloatingWindowService.class));
                    break;
                case "Island_1":
                    // The floating island, started as the widget box's main screen starts it.
                    if (PermissionView.hasOverlayPermission(context) && PermissionView.isNotificationListenerEnabled(context)) {
                        // Reached only when the overlay permission is granted and the notification
                        // listener is enabled. If either is missing, this case starts nothing and
                        // updateWidget still returns true.
                        context.startService(new Intent(context, FloatingWindowService.class));
                    }
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /** The wallpaper-file provider (LauncherDataHelper's one per process); the widget id lists stay as they are. */
    public synchronized LauncherDataHelper getOrCreateProvider(Context context) {
        // Delegates entirely to LauncherDataHelper.getInstance. The synchronized modifier only
        // serialises the call with this instance's other synchronized methods.
        return LauncherDataHelper.getInstance(context);
    }

    /**
     * Serialises six of the lists into one comma-separated string in this order: small, medium,
     * large, maximum, extremely large, extra large. With small [3, 7] and large [12], the builder
     * holds 3,7,12, and the trim below leaves 3,7,12.
     */
    public synchronized void saveWidgetIds() {
        StringBuilder sb = new StringBuilder();
        Iterator it = ((ArrayList) this.smallWidgetIds).iterator();
        while (it.hasNext()) {
            sb.append((Integer) it.next()).append(",");
        }
        Iterator it2 = ((ArrayList) this.mediumIds).iterator();
        while (it2.hasNext()) {
            sb.append((Integer) it2.next()).append(",");
        }
        Iterator it3 = ((ArrayList) this.largeIds).iterator();
        while (it3.hasNext()) {
            sb.append((Integer) it3.next()).append(",");
        }
        Iterator it4 = ((ArrayList) this.maximumIds).iterator();
        while (it4.hasNext()) {
            sb.append((Integer) it4.next()).append(",");
        }
        Iterator it5 = ((ArrayList) this.extremelyLargeIds).iterator();
        while (it5.hasNext()) {
            sb.append((Integer) it5.next()).append(",");
        }
        Iterator it6 = ((ArrayList) this.extraLargeIds).iterator();
        while (it6.hasNext()) {
            sb.append((Integer) it6.next()).append(",");
        }
        String ids = sb.toString();
        // The trailing comma is cut only when something was written. When all the lists are empty,
        // ids is empty and substring(0, -1) would throw, so the empty string is stored instead.
        if (!ids.isEmpty()) {
            ids = ids.substring(0, ids.length() - 1);
        }
        // Written to the private WidgetConfigPreferences file under savedWidgetId, replacing any
        // earlier value. apply updates memory at once and writes to disk in the background.
        SharedPreferences.Editor edit = ((Context) this.appContext).getSharedPreferences("WidgetConfigPreferences", Context.MODE_PRIVATE).edit();
        edit.putString("savedWidgetId", ids);
        edit.apply();
    }

    /**
     * Rebuilds every list, queues the updates, then saves. saveWidgetIds is synchronized on the
     * same instance, so the final call re-enters the monitor already held, and the whole reload
     * runs without other synchronized methods of this instance interleaving.
     */
    public synchronized void reloadWidgetIds() {
        ((ArrayList) this.smallWidgetIds).clear();
        ((ArrayList) this.liteVerticalIds).clear();
        ((ArrayList) this.liteHorizontalIds).clear();
        ((ArrayList) this.mediumIds).clear();
        ((ArrayList) this.largeIds).clear();
        ((ArrayList) this.maximumIds).clear();
        ((ArrayList) this.extremelyLargeIds).clear();
        ((ArrayList) this.extraLargeIds).clear();
        // Clearing first means an id removed from the home screen drops out, and an id that is
        // still placed is not added twice.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance((Context) this.appContext);
        // Each loop takes the ids bound to one provider class and boxes them into its matching
        // list; for example, ids placed with MediumWidget go to mediumIds.
        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName((Context) this.appContext, SmallWidget.class))) {
            ((ArrayList) this.smallWidgetIds).add(Integer.valueOf(id));
        }
        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName((Context) this.appContext, LiteHorizontalWidget.class))) {
            ((ArrayList) this.liteHorizontalIds).add(Integer.valueOf(id));
        }
        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName((Context) this.appContext, LiteVerticalWidget.class))) {
            ((ArrayList) this.liteVerticalIds).add(Integer.valueOf(id));
        }
        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName((Context) this.appContext, MediumWidget.class))) {
            ((ArrayList) this.mediumIds).add(Integer.valueOf(id));
        }
        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName((Context) this.appContext, LargeWidget.class))) {
            ((ArrayList) this.largeIds).add(Integer.valueOf(id));
        }
        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName((Context) this.appContext, MaximumWidget.class))) {
            ((ArrayList) this.maximumIds).add(Integer.valueOf(id));
        }
        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName((Context) this.appContext, ExtremelyLargeWidget.class))) {
            ((ArrayList) this.extremelyLargeIds).add(Integer.valueOf(id));
        }
        for (int id : appWidgetManager.getAppWidgetIds(new ComponentName((Context) this.appContext, ExtraLargeWidget.class))) {
            ((ArrayList) this.extraLargeIds).add(Integer.valueOf(id));
        }
        // Updates are only queued here. Each task captures its id by value, so a later reload that
        // clears these lists does not change which ids get drawn.
        postUpdates((ArrayList) this.smallWidgetIds);
        postUpdates((ArrayList) this.liteHorizontalIds);
        postUpdates((ArrayList) this.liteVerticalIds);
        postUpdates((ArrayList) this.liteHorizontalIds);
        postUpdates((ArrayList) this.mediumIds);
        postUpdates((ArrayList) this.largeIds);
        postUpdates((ArrayList) this.maximumIds);
        postUpdates((ArrayList) this.extremelyLargeIds);
        postUpdates((ArrayList) this.extraLargeIds);
        // Saving runs after every list has been rebuilt, so the stored string reflects the ids
        // just read, not those of the previous reload.
        saveWidgetIds();
    }

    /**
     * Walks the given list by index and queues one widget update per id. When called from
     * reloadWidgetIds the monitor is held, so the lists cannot be rebuilt mid-loop. Each update
     * (updateWidget) runs in the background.
     */
    public void postUpdates(ArrayList<Integer> widgetIds) {
        // Reads the list as passed, by index; an empty list queues nothing.
        for (int i = 0; i < widgetIds.size(); i++) {
            // Copied into an effectively final local because the lambda cannot capture the
            // changing loop index. Each task thus carries its own id; for example, ids [5, 8]
            // queue updateWidget for 5 and then for 8.
            final int widgetId = widgetIds.get(i).intValue();
            // The boolean from updateWidget is dropped, so an id with no stored WidgetInfo just
            // produces no redraw. appContext is read when the task runs, not when it is queued.
            BackgroundExecutor.execute(() -> updateWidget(widgetId, (Context) this.appContext));
        }
    }

    // ---- member IconThemePickerFragment uses (this instance is also the picker's shared holder) ----

    /** The picker's section loader (a ScaleAndLoader), made by the picker on first use and kept here. */
    public Object instanceLock;

    /** The wallpaper writer the picker's wallpaper setter uses: the application's WallpaperManager. */
    public synchronized android.app.WallpaperManager getOrCreateDispatcher(Context context) {
        // The caller's context is used only to reach the application context, which is what
        // WallpaperManager.getInstance receives.
        return android.app.WallpaperManager.getInstance(context.getApplicationContext());
    }
}
