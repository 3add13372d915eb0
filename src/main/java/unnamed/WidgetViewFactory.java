/*
 * Builds the launcher's own widgets from internal widget ids, with createWidgetView, getWidgetSize
 * and getPreviewResource each switching on the same ids. createWidgetView returns the view for an
 * id, or null for an unknown one, using itemId, cut to an int, as the per-instance key for saved
 * config and widget type. getWidgetSize returns the grid span in cells, and getPreviewResource
 * returns the picker preview drawable. The three tables are kept separately, so a new id needs a
 * case in each; an id missing from a table falls to that table's default.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.dalnorio.widgets.WidgetWrapView;
import com.r.kkwidget.NiceClockWidgetView;
import com.r.kkwidget.NiceWeatherWidgetView;
import com.r.kkwidget.SamsungWeatherClockView;
import com.r.kkwidget.TextClockView;
import com.r.kkwidget.clock.ClockView;
import com.r.launcher.cool.R;
import com.r.launcher.widget.BlurFrameWeatherView;
import com.r.launcher.widget.ComposeWidgetWrapView;
import com.r.launcher.widget.FlipWidgetView;
import com.r.launcher.widget.SmileQuoteView;
import com.r.launcher.widget.VivoWeatherClockView;

import java.util.ArrayList;
import java.util.Objects;

public final class WidgetViewFactory {

    /**
     * Returned directly by getWidgetSize, so these Point objects are shared and callers must not
     * change their fields.
     */
    public static final Point SIZE_1X1 = new Point(1, 1);
    public static final Point SIZE_2X1 = new Point(2, 1);

    static {
        new Point(3, 1);
    }

    public static final Point SIZE_3X1_SMALL = new Point(3, 1);
    public static final Point SIZE_3X1_SWITCHER = new Point(3, 1);
    public static final Point SIZE_3X1_DIGITAL = new Point(3, 1);
    public static final Point SIZE_1X1_CLOCK = new Point(1, 1);
    public static final Point SIZE_2X1_WEATHER = new Point(2, 1);
    public static final Point SIZE_4X1 = new Point(4, 1);
    public static final Point SIZE_2X2 = new Point(2, 2);
    public static final Point SIZE_4X2 = new Point(4, 2);

    public static View createWidgetView(int widgetId, long itemId, Context context) {
        switch (widgetId) {
            case 8081:
                return new SearchBarWidgetView(context);

            case 8083:
                // The long item id is cast to int here and in every branch below, dropping its
                // high bits.
                return new WeatherWidgetHostView(context, (int) itemId);

            case 8087: {
                int frameId = (int) itemId;

                FrameWidgetHostView wrapperView = new FrameWidgetHostView(context);

                RahmenWidgetView widgetView = new RahmenWidgetView(context);
                // frameIndex starts at -1 and is then replaced by the real frame id before any
                // saved config is loaded.
                widgetView.frameIndex = -1;
                widgetView.updateReceiver = new BroadcastDispatcher(widgetView, 14);

                widgetView.frameIndex = frameId;

                View content = ((LayoutInflater) context.getSystemService("layout_inflater"))
                        .inflate(R.layout.rahmen_photo_widget, widgetView);

                widgetView.contentView = content;

                View frameView = content.findViewById(R.id.frame_view);

                ControllerAdapter data = new ControllerAdapter(context);
                widgetView.frameData = data;

                // A null result means nothing is saved for this frame, and the widget is left
                // unbound.
                EffectHelper config = data.loadSavedConfig(frameId);

                frameView.setOnClickListener(
                        new ClickListener(11, widgetView, context)
                );

                if (config != null) {
                    widgetView.bindFrame(config);
                }

                wrapperView.rahmenView = widgetView;
                wrapperView.addView(widgetView);

                return wrapperView;
            }

            case 8089: {
                SwitchWidgetHostView view = new SwitchWidgetHostView(context);
                view.widgetId = 0;
                view.receiver = new ReceiverDispatcher(view, 5);

                view.widgetId = (int) itemId;

                // Inflating with the view as root attaches the group layout inside it, and
                // buildSwitchViews fills that container.
                view.container = (ViewGroup) ((LayoutInflater) context.getSystemService("layout_inflater"))
                        .inflate(R.layout.switchwidget_groupview, view);

                view.buildSwitchViews();

                return view;
            }

            case 8090:
                return new ClockView(context);

            case 8091: {
                return new FreeStyleView(context, (int) itemId);
            }

            case 8093: {
                TextClockView view = new TextClockView(context, null);

                ArrayList cache = WeatherCache.entries;

                // The text clock is configured from the widget settings saved under this item id.
                view.onItemsLoaded((ArrayList<Integer>) FlowCollectHelper.getWidgetConfig((int) itemId, view.getContext()));
                return view;
            }

            case 8094:
                return new WeatherWidgetHostView(context, (int) itemId);

            case 8095: {
                WeatherClockContainer root = new WeatherClockContainer(context);
                root.clockView = null;

                Context ctx = root.getContext();
                int[] spans = LauncherPrefs.defaultGridSpans;

                // A missing colour preference yields -1, which as an ARGB int is opaque white.
                int color = PreferenceManager.getDefaultSharedPreferences(ctx)
                        .getInt("pref_weather_widget_color", -1);

                // If inflation or the cast fails, the error is printed and the empty container is
                // returned with clockView still null.
                try {
                    LayoutInflater inflater = LayoutInflater.from(context);

                    SamsungWeatherClockView view = (SamsungWeatherClockView)
                            inflater.inflate(R.layout.layout_samsung_weather_clock, root, false);

                    root.clockView = view;

                    view.applyColor(color);
                    root.addView(view);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return root;
            }

            case 8096:
                // Inflated with no parent, so the digital widget gets no layout params from a
                // container and ignores itemId.
                return LayoutInflater
                        .from(context)
                        .inflate(R.layout.app_custom_digital_widget, null);

            case 8099:
                // The three flip widget ids share one class and differ only in the last
                // constructor argument.
                return new FlipWidgetView(context, (int) itemId, 0);

            case 8100:
                return new FlipWidgetView(context, (int) itemId, 1);

            case 8101:
                return new FlipWidgetView(context, (int) itemId, 2);

            case 8102: {
                int widgetId2 = (int) itemId;
                NiceClockWidgetView outer = new NiceClockWidgetView(context);

                outer.widgetWrap = (WidgetWrapView) LayoutInflater.from(context)
                        .inflate(R.layout.edit_widget_wrap_view, outer, false);

                ArrayList cache = WeatherCache.entries;

                String model = FlowCollectHelper.getClockStyle(widgetId2, context);

                ArrayList<WidgetEditConfig> list = new ArrayList<>();

                // Clock7 and Clock8 load the 4x2 list; every other style, including the renamed
                // default, loads the 2x2 list.
                String layout = "2x2";

                if (TextUtils.equals(model, "Clock7")
                        || TextUtils.equals(model, "Clock8")) {
                    layout = "4x2";
                }

                // The default theme key is replaced by Clock1 so it can match a config's styleName
                // below.
                if ("kk_clock_theme_key_default_first".equals(model)) {
                    model = "Clock1";
                }

                EditActivity.loadClockConfigs(list, layout, model);

                // With an empty list nothing is bound and the wrap view is still added empty.
                if (LauncherUtils3.isNotEmpty(list)) {

                    // Falls back to the first config when no styleName equals the model; for
                    // Clock8 the loop picks the entry named Clock8.
                    WidgetEditConfig selected = list.get(0);

                    for (WidgetEditConfig item : list) {
                        if (TextUtils.equals(item.styleName, model)) {
                            selected = item;
                            break;
                        }
                    }

                    outer.widgetWrap.bindWidget(selected, null, null, widgetId2);
                }

                outer.addView(outer.widgetWrap);
                ArrayList cache2 = WeatherCache.entries;
                // Saved widget settings for this id are applied after the wrap view is attached.
                outer.onItemsLoaded(FlowCollectHelper.getWidgetConfig(widgetId2, outer.getContext()));

                return outer;
            }

            case 8103: {
                int wIdx = (int) itemId;
                NiceWeatherWidgetView weatherView = new NiceWeatherWidgetView(context);

                weatherView.widgetWrap = (WidgetWrapView) LayoutInflater.from(context)
                        .inflate(R.layout.edit_widget_wrap_view, weatherView, false);

                ArrayList<WidgetEditConfig> configs = new ArrayList<>();

                ArrayList cache = WeatherCache.entries;
                String style = FlowCollectHelper.getWeatherStyle(wIdx, context);

                // Weather5 and Weather6 use the 4x2 list and all other styles the 2x2 list; unlike
                // the clock branch, no default key is renamed.
                String sc = "2x2";

                if (TextUtils.equals(style, "Weather5")
                        || TextUtils.equals(style, "Weather6")) {
                    sc = "4x2";
                }

                EditActivity.loadWeatherConfigs(sc, configs);

                // Expects loadWeatherConfigs to add at least one entry; an empty list makes get(0)
                // throw IndexOutOfBoundsException.
                WidgetEditConfig picked = configs.get(0);

                for (WidgetEditConfig cfg : configs) {
                    if (TextUtils.equals(cfg.styleName, style)) {
                        picked = cfg;
                        break;
                    }
                }

                weatherView.widgetWrap.bindWidget(picked, null, null, wIdx);

                weatherView.addView(weatherView.widgetWrap);
                ArrayList cache2 = WeatherCache.entries;
                weatherView.onItemsLoaded(FlowCollectHelper.getWidgetConfig(wIdx, weatherView.getContext()));

                // Clicks on the wrapped widget are routed through a SwitchClickListener tied to
                // this weather view.
                weatherView.widgetWrap.setOnClickListener(
                        new SwitchClickListener(weatherView, 7)
                );

                return weatherView;
            }

            case 8104: {
                // requireNonNull throws NullPointerException at once for a null context rather
                // than inside the view.
                VivoWeatherClockView view =
                        new VivoWeatherClockView(Objects.requireNonNull(context));

                view.setWidgetId((int) itemId);
                view.loadBackground();
                // post defers the runnable to the view's message queue, so it runs after the id
                // and background are set.
                view.post(new ActionRunnable2(view, 16));

                return view;
            }

            case 8105:
                // The calendar widget type is saved only for positive ids; for 0 or below the view
                // is built without writing it.
                if (itemId > 0L) {
                    int notUsed = ColorPalettes.defaultValue;

                    WidgetUtils2.saveWidgetType(
                            context,
                            (int) itemId,
                            "cool_happy_calendar_widget_internal"
                    );
                }
                return new ComposeWidgetWrapView(context, (int) itemId);

            case 8106:
                return new SmileQuoteView(context, (int) itemId);

            case 8107:
                return new BlurFrameWeatherView(context, (int) itemId);

            case 8108: {
                int idx = ColorPalettes.defaultValue;
                int id = (int) itemId;

                String type = WidgetUtils2.loadWidgetType(id, context);

                AppLogger.tag("测试");
                AppLogger.log();

                // A widget type is written only when none is saved yet, so a type chosen earlier
                // is kept; enableHardwareIcon picks which of the two types is written.
                if (TextUtils.isEmpty(WidgetUtils2.loadWidgetType(id, context))) {
                    if (Utilities.enableHardwareIcon) {
                        WidgetUtils2.saveWidgetType(context, id, "new_color_widget_37");
                    } else {
                        WidgetUtils2.saveWidgetType(context, id, "new_color_widget_28");
                    }
                }

                return new ComposeWidgetWrapView(context, id);
            }
        }

        // Ids with no case, such as 8080 and 8092, get no view.
        return null;
    }

    /**
     * Grid span in cells for a widget id; for example 8101 gives 4 by 2 and an unlisted id such as
     * 8104 gives 1 by 1.
     */
    public static Point getWidgetSize(int id) {
        // Only this default is a fresh Point; every listed id returns one of the shared constants.
        Point size = new Point(1, 1);

        switch (id) {
            case 8080:
                return SIZE_1X1;

            case 8081:
                return SIZE_2X1;

            case 8083:
                // 8083 and 8094 build the same host view class but report different spans, 3x1 and
                // 2x1.
                return SIZE_3X1_SMALL;

            case 8094:
                return SIZE_2X1_WEATHER;

            case 8089:
                return SIZE_3X1_SWITCHER;

            // The photo frame shares the 1x1 clock size constant.
            case 8087:
                return SIZE_1X1_CLOCK;

            case 8093:
            case 8096:
                return SIZE_3X1_DIGITAL;

            case 8090:
            case 8091:
            case 8092:
                return SIZE_1X1_CLOCK;

            case 8099:
            case 8102:
            case 8103:
                return SIZE_2X2;

            case 8100:
                return SIZE_4X1;

            case 8101:
                return SIZE_4X2;

            case 8107:
                return SIZE_4X2;

            default:
                return size;
        }
    }

    /**
     * Preview drawable for the widget picker, used only for items of type 5; any other type gets
     * 0, meaning no resource.
     */
    public static int getPreviewResource(AppWidgetItem item) {
        if (item.itemType == 5) {
            switch (item.appWidgetId) {
                case 8080:
                    return R.drawable.widget_preview_cleaner;

                case 8081:
                    return R.drawable.widget_preview_search;

                case 8083:
                    return R.drawable.widget_preview_weather;

                case 8087:
                    return R.drawable.widget_preview_photo_frame;

                case 8107:
                    return R.drawable.widget_preview_blur_weather;

                // Negative ids from -1002 to -1000 are action and system entries that have a
                // preview but no view in createWidgetView.
                case -1002:
                    return R.drawable.widget_preview_launcher_action;

                case -1001:
                    return R.drawable.widget_preview_sys_action;

                case -1000:
                    return R.drawable.widget_preview_sys_widget;

                case 8089:
                    return R.drawable.switcher_preview;

                case 8090:
                    return R.drawable.clock_preview;

                case 8091:
                    return R.drawable.freestyle_t;

                case 8092:
                    return R.drawable.widget_preview_booster;

                case 8093:
                    return R.drawable.widget_preview_digitalclock;

                case 8094:
                    return R.drawable.widget_preview_weather_1_3;

                case 8095:
                    return R.drawable.widget_preview_s_weather;

                case 8096:
                    return R.drawable.widget_preview_google_digitalclock;

                case 8099:
                    return R.drawable.widget_preview_flipwidget_2x2;

                case 8100:
                    return R.drawable.widget_preview_flipwidget_4x1;

                case 8101:
                    return R.drawable.widget_preview_flipwidget_4x2;

                case 8102:
                    return R.drawable.clock_ic_1;

                case 8103:
                    return R.drawable.weather_ic_1;

                // Ids of type 5 with no case here, such as 8104 to 8106 and 8108, show the
                // launcher icon.
                default:
                    return R.mipmap.ic_launcher_home;
            }
        }

        return 0;
    }
}
