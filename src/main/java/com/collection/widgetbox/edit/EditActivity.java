package com.collection.widgetbox.edit;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import android.app.PendingIntent;
import android.content.ComponentName;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.customview.AdjustView;
import com.collection.dalnorio.customview.CollectionView;
import com.collection.dalnorio.customview.EffectAdjustView;
import com.collection.dalnorio.customview.FunctionView;
import com.collection.dalnorio.customview.IslandColorView;
import com.collection.dalnorio.customview.ShapeView;
import com.collection.dalnorio.customview.SectionView;
import com.collection.widgetbox.BaseActivity;
import com.collection.widgetbox.widgets.EffectFloatingWindowService;
import com.collection.widgetbox.widgets.ExtraLargeWidget;
import com.collection.widgetbox.widgets.ExtremelyLargeWidget;
import com.collection.widgetbox.widgets.LargeWidget;
import com.collection.widgetbox.widgets.LiteHorizontalWidget;
import com.collection.widgetbox.widgets.LiteVerticalWidget;
import com.collection.widgetbox.widgets.MaximumWidget;
import com.collection.widgetbox.widgets.MediumWidget;
import com.collection.widgetbox.widgets.SmallWidget;
import com.dalnorio.lib.base.bean.WidgetCfgBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import databinding.ActivityEditBinding;
import model.WidgetInfo;
import unnamed.ActionRunnable4;
import unnamed.BroadcastDispatcher;
import unnamed.ClickDispatcher3;
import unnamed.DecorationSectionView;
import unnamed.DispatchRunnable;
import unnamed.DispatchRunnable2;
import unnamed.EditPageHolder;
import unnamed.EditPagerAdapter;
import unnamed.EventRepeatPresenter;
import unnamed.ReceiverCompat;
import unnamed.SectionBinder;
import unnamed.SectionFactory;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils2;
import unnamed.WidgetEditConfig;
import unnamed.WidgetEventSource;
import unnamed.WidgetLoadCallback;
import unnamed.WidgetManager;
import unnamed.WidgetSectionBinder;

/**
 * The widget box's edit screen. A widget's tap opens it with need_update_widget_id (or widget_id),
 * widget_name, widget_size and CATEGORY; a pick in a widget list with CATEGORY, extra_widget_cfg_bean,
 * widget_size and widget_id when a placed widget asked for it.
 * It loads the widget list (the one the widget box's tabs read) through WidgetLoadCallback; applyItems
 * keeps the styles of the chosen widget's category that fit its size, one page each in the preview
 * pager (rv_gallery, EditPagerAdapter type 1) with a dot each (EditPagerAdapter type 0), and the
 * option sections of that kind of widget in EditDynamicFragment. The done button saves the style to
 * the widget that opened the screen or, without one, asks the launcher to pin a new widget of the
 * size; the pin answer (dispatcher kind 10) saves it there.
 * Saving stores the widget's WidgetInfo under its id in the "WidgetConfigPreferences" file, adds the
 * id to the comma list "savedWidgetId" there (which UpdateService walks), writes the settings the
 * providers read into the widget's "widget_data_" file, and draws the widget in it (WidgetManager,
 * as the providers' updates do).
 */
public class EditActivity extends BaseActivity implements unnamed.ContentListener {
    public static final int requestCode = 0;
    public static final String PREFS = "WidgetConfigPreferences";

    public int appWidgetId = -1;
    public String widgetName;
    public String widgetSize;
    public String widgetType;
    /** The widget configs shown in the pager, and the edit options of the current one. */
    public final ArrayList widgetList = new ArrayList();
    public final ArrayList configs = new ArrayList();
    public int currentPosition;
    public int editPosition;
    public boolean effectServiceRunning;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_edit, null, false);
        binding = new ActivityEditBinding(null, root);
        setContentView(root);
        dynamicFragment = new EditDynamicFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.edit_container, dynamicFragment).commit();
        Intent intent = getIntent();
        appWidgetId = intent.getIntExtra("need_update_widget_id", intent.getIntExtra("widget_id", -1));
        widgetName = intent.getStringExtra("widget_name");
        widgetSize = intent.getStringExtra("widget_size");
        widgetType = intent.getStringExtra("CATEGORY");
        cfgBean = intent.getParcelableExtra("extra_widget_cfg_bean");
        editPosition = appWidgetId;
        pageHolder = new EditPageHolder(this, -1);

        gallery = findViewById(R.id.rv_gallery);
        gallery.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        gallery.addItemDecoration(new SpacingItemDecoration(this, 2));
        gallery.setAdapter(new EditPagerAdapter(this, 1));
        snapHelper.attachToRecyclerView(gallery);
        gallery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                View page = newState == RecyclerView.SCROLL_STATE_IDLE ? snapHelper.findSnapView(recyclerView.getLayoutManager()) : null;
                if (page != null) {
                    showPage(recyclerView.getChildAdapterPosition(page));
                }
            }
        });
        indicators = findViewById(R.id.indicator);
        indicators.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        indicators.setAdapter(new EditPagerAdapter(this, 0));
        // An effect's editor switches the effect over the screen on and off.
        binding.effectToggleButton.setVisibility(widgetType != null && widgetType.startsWith("Effect") ? View.VISIBLE : View.GONE);
        binding.effectToggleButton.setText(R.string.effect_turn_on);
        binding.effectToggleButton.setOnClickListener(new ClickDispatcher3(this, 5));
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            if (appWidgetId > 0) {
                saveWidget();
                android.widget.Toast.makeText(this, R.string.save_widget_suc, android.widget.Toast.LENGTH_SHORT).show();
                finish();
            } else {
                requestPin();
            }
        });
        // The system property launcher.config.server replaces the scheme and host.
        Request.Companion.newRetrofitReqData(this, System.getProperty("launcher.config.server", "https://cdn.widgets.example") + "/widget-res/",
                "widget_cfg", "a", new WidgetLoadCallback(this), TypeToken.get(WidgetCfgBean.class).getType());
        // The pin request's answer (REQUEST_PIN_WIDGET_ACTION with the new widget's id) and the
        // photo, crop and effect-service news reach this screen through its dispatcher (kind 10).
        IntentFilter filter = new IntentFilter("REQUEST_PIN_WIDGET_ACTION");
        filter.addAction("past_year_today_photos");
        filter.addAction("EffectWidgetServiceStopped");
        filter.addAction("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT");
        ReceiverCompat.registerReceiver(this, pinReceiver, filter, RECEIVER_NOT_EXPORTED);
        unnamed.ViewUtils.registerPickers(this, this);
    }

    /** A finger on a frame page's photo (PreviewClickListener3): the photo picker, whose pick goes to listener. */
    @Override
    public void onAction(unnamed.PickResultListener listener) {
        unnamed.ViewUtils.launchImagePicker(this, listener);
    }

    /**
     * The crop screen's update (dispatcher kind 10), taken as the first commit's photo row
     * (PhotoFrameReceiver) takes it: the frame shown gets the cut photo, its pick becomes the
     * selected photo, or both their defaults without a cut; the page redraws and DONE saves it.
     */
    public void onPhotoCropped(Intent intent) {
        WidgetEditConfig config = dataEvent.getValue();
        if (config == null || !TextUtils.equals(intent.getStringExtra("type_frame"), config.type)) {
            return;
        }
        String cut = intent.getStringExtra("photo_file_path");
        ArrayList<android.net.Uri> picked = intent.getParcelableArrayListExtra("selected_photo_file_path");
        config.photoPath = TextUtils.isEmpty(cut) ? "photo_path_def" : cut;
        unnamed.PhotoSettings.SELECTED_PHOTO_PATH_KEY = TextUtils.isEmpty(cut) ? "selected_photo_path_def" : picked.get(0).toString();
        // a multi-photo frame's picked slot shows the last of its saved list (Frame12's "selectedPhotoList"), where PhotoFrameReceiver adds the cut
        String key = config.type.equals("Frame12") ? "selectedPhotoList" : "selectedPhotoList4";
        if (!TextUtils.isEmpty(cut) && java.util.Arrays.asList("Frame12", "Frame17", "Frame18", "Frame19", "Frame20", "Frame21", "Frame25", "Frame26").contains(config.type)) {
            unnamed.SectionWidgetManager lists = new unnamed.SectionWidgetManager();
            lists.host = this;
            ArrayList<String> list = unnamed.SectionWidgetManager.loadList(lists, key);
            list.add(unnamed.PhotoSettings.SELECTED_PHOTO_PATH_KEY);
            unnamed.SectionWidgetManager.saveList(lists, list, key);
        }
        dataEvent.setValue(config);
    }

    @Override
    public void onMessage(unnamed.ImagePickCallback callback) {
    }

    @Override
    public void onUriChanged(android.net.Uri uri) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(pinReceiver);
        unnamed.ViewUtils.unregisterPickers(this);
    }

    /**
     * Puts the loaded widget configs in place of the old ones (DispatchRunnable kind 22): one page
     * each, the chosen widget's page shown, with the sections of its kind of widget.
     */
    @Override
    public void onItemsLoaded(java.util.List items) {
        widgetList.clear();
        configs.clear();
        if (items != null) {
            widgetList.addAll(items);
            configs.addAll(items);
        }
        binding.progressView.setVisibility(View.GONE);
        currentPosition = 0;
        SharedPreferences stored = StringUtils2.getWidgetPreferences(this, appWidgetId, MODE_PRIVATE, "widget_data_");
        for (int i = 0; i < configs.size(); i++) {
            WidgetEditConfig config = (WidgetEditConfig) configs.get(i);
            if (TextUtils.equals(config.type, widgetType)) {
                currentPosition = i;
            }
            // The widget's saved style starts from its saved photo, border, lamination and to-dos, which DONE writes back.
            if (appWidgetId > 0 && TextUtils.equals(stored.getString("type", ""), config.type)) {
                config.photoPath = stored.getString("photo", config.photoPath);
                config.border = stored.getString("border", config.border);
                config.lamination = stored.getString("lamination", config.lamination);
                config.todoList = new Gson().fromJson(stored.getString("edit_todo_list", ""), ArrayList.class);
                boolean[] ticks = new Gson().fromJson(stored.getString("edit_todo_checkbox_state", ""), boolean[].class);
                config.todoStates = ticks != null ? ticks : config.todoStates;
            }
        }
        gallery.getAdapter().notifyDataSetChanged();
        indicators.getAdapter().notifyDataSetChanged();
        if (dynamicFragment != null && widgetType != null) {
            dynamicFragment.sections.clear();
            dynamicFragment.sections.addAll(sectionsFor(widgetType));
            dynamicFragment.hostId = appWidgetId;
        }
        setPage(currentPosition);
    }

    /**
     * The widget list's nodes (WidgetLoadCallback, cached or fresh): the styles of the chosen
     * widget's category whose span fits the widget size become the pages, the chosen one among
     * them; a widget not in the list gets a page of its own. The pages go to the screen on its
     * main thread (DispatchRunnable kind 22).
     */
    public static void applyItems(EditActivity activity, ArrayList nodes) {
        String category = activity.cfgBean != null ? activity.cfgBean.getCategory() : null;
        for (NodeBean node : (ArrayList<NodeBean>) nodes) {
            WidgetCfgBean cfg = (WidgetCfgBean) node.getResources();
            if (cfg != null && TextUtils.equals(cfg.getType(), activity.widgetType)) {
                category = cfg.getCategory();
            }
        }
        ArrayList<WidgetEditConfig> pages = new ArrayList<>();
        boolean chosenListed = false;
        for (NodeBean node : (ArrayList<NodeBean>) nodes) {
            WidgetCfgBean cfg = (WidgetCfgBean) node.getResources();
            if (cfg == null || category == null || !TextUtils.equals(cfg.getCategory(), category)
                    || (!TextUtils.isEmpty(activity.widgetSize) && !TextUtils.equals(cfg.getSpan(), activity.widgetSize))) {
                continue;
            }
            cfg.setName(node.getName());
            cfg.setPreview(node.getPreview());
            pages.add(newConfig(cfg.getType(), cfg.getSpan(), cfg));
            chosenListed |= TextUtils.equals(cfg.getType(), activity.widgetType);
        }
        if (!chosenListed && activity.widgetType != null) {
            pages.add(0, newConfig(activity.widgetType, activity.widgetSize, activity.cfgBean));
        }
        activity.runOnUiThread(new DispatchRunnable(22, activity, pages));
    }

    private static WidgetEditConfig newConfig(String type, String size, WidgetCfgBean cfg) {
        WidgetEditConfig config = new WidgetEditConfig();
        config.type = type;
        config.styleName = type;
        config.widgetSize = size;
        config.cfgBean = cfg;
        config.label = cfg != null && cfg.getName() != null ? cfg.getName() : type;
        return config;
    }

    /**
     * The option sections of a kind of widget (by its type's name), one for each setting its
     * provider draws from the widget's "widget_data_" file: background (SectionBinder 0), border
     * (1), calendar (2), puzzle difficulty (3), font colour (4), font size (5), icon counts (6, 7),
     * lamination (9), weather place (10), theme (13), title (14), transparency (15), the target
     * date (WidgetSectionBinder 1) and its repeat (EventRepeatPresenter); the to-dos
     * (SectionWidgetManager); an effect's decorations and its size and turn, and the island's
     * floating-window switch (WidgetSectionBinder 0) and settings (SelfStoringSection).
     */
    public static ArrayList<SectionFactory> sectionsFor(String type) {
        ArrayList<SectionFactory> sections = new ArrayList<>();
        if (type.startsWith("HuaRongRoad")) {
            sections.add(new SectionBinder(3));
            return sections;
        }
        if (type.startsWith("SuperFolder")) {
            sections.add(new SectionBinder(6));
            sections.add(new SectionBinder(7));
            sections.add(new SectionBinder(13));
            return sections;
        }
        if (type.startsWith("Effect")) {
            sections.add(new SelfStoringSection(3));
            sections.add(new SelfStoringSection(6));
            return sections;
        }
        if (type.startsWith("Island")) {
            sections.add(new WidgetSectionBinder(0));
            for (int row = 0; row < 6; row++) {
                sections.add(new SelfStoringSection(row));
            }
            return sections;
        }
        for (String drawnWithout : new String[] {"GIF", "Time", "WidgetSet", "X-Panel", "RollPhoto"}) {
            if (type.startsWith(drawnWithout)) {
                return sections;
            }
        }
        // Quote1's and Quote2's faces draw their own picture, never a background (QuoteWidget); nor do
        // Clock5, 6, 16, 17, 19 and 23-39 (OSClockWidget keeps their own).
        if (!type.matches("Quote[12]|Clock([56]|1[679]|2[3-9]|3\\d)")) {
            sections.add(new SectionBinder(0));
        }
        // No border where nothing draws one: the batteries, the frames but 15 and 16, Clock1 and Clock2
        // (PhotoFrameWidget2, OSClockWidget).
        if (!type.matches("Clock[12]")) {
            addForAny(sections, type, 1, "CountDown", "Frame15", "Frame16", "Calendar", "Clock");
        }
        if (type.startsWith("Frame")) {
            sections.add(new SectionBinder(9));
        }
        if (type.startsWith("Todo")) {
            sections.add(new unnamed.SectionWidgetManager());
            sections.add(new SectionBinder(5));
        }
        if (type.startsWith("CountDown")) {
            sections.add(new WidgetSectionBinder(1));
            sections.add(new EventRepeatPresenter());
        }
        if (type.startsWith("Weather")) {
            sections.add(new SectionBinder(10));
        }
        // No theme on the clocks whose face and page draw none: Clock10-12, 17, 21, 22 and 23-39 (OSClockWidget, ClockView2).
        if (!type.matches("Clock(1[0-27]|2[1-9]|3\\d)")) {
            addForAny(sections, type, 13, "CountDown", "Calendar", "Weather", "Clock", "Shortcut");
        }
        // The batteries whose face draws a theme (CellBatteryWidget, Cell1BatteryWidget).
        if (type.matches("Battery_(6|14)")) {
            sections.add(new SectionBinder(13));
        }
        // The frames with as many frame pictures (FramePhotoView.frameIds) as their theme row lists (ThemeEditView).
        if (type.matches("Frame([1-9]|1[0-2]|17|21)")) {
            sections.add(new SectionBinder(13));
        }
        // No font colour on the clocks whose face draws none: Clock1, 2, 5, 11-14, 18, 20 and 22-39 (OSClockWidget).
        if (!type.matches("Clock([125]|1[1-48]|2[02-9]|3\\d)")) {
            addForAny(sections, type, 4, "CountDown", "Calendar", "Weather", "Quote3", "Usage", "Battery_", "Clock", "CoinToss", "Frame23");
        }
        addForAny(sections, type, 14, "CountDown", "Calendar8", "Quote3", "Frame21", "Frame23");
        if (type.startsWith("Shortcut")) {
            sections.add(new SectionBinder(15));
        }
        if (type.startsWith("Calendar8")) {
            sections.add(new SectionBinder(2));
        }
        return sections;
    }

    /**
     * A section that stores its own pick and broadcasts it, for the island's FloatingWindowService
     * (rows 0-5) or an effect's EffectFloatingWindowService (rows 3 and 6): the island's shape
     * (ShapeView), colour (IslandColorView), size and place (AdjustView), the decoration (keyed by the
     * widget's type, DecorationSectionView), the island's functions (FunctionView), its collection
     * and history (CollectionView), or an effect's size and turn (EffectAdjustView).
     */
    private static final class SelfStoringSection implements SectionFactory {
        private final int row;

        SelfStoringSection(int row) {
            this.row = row;
        }

        @Override
        public SectionView createView(FragmentActivity activity, WidgetEventSource source, int hostId, WidgetEditConfig config) {
            switch (row) {
                case 0: return new ShapeView(activity, null);
                case 1: return new IslandColorView(activity, null);
                case 2: return new AdjustView(activity, null);
                case 3: return new DecorationSectionView(activity, config.type);
                case 4: return new FunctionView(activity, null);
                case 5: return new CollectionView(activity, null);
                default: return new EffectAdjustView(activity, null);
            }
        }

        @Override
        public void bind(WidgetEditConfig config) {
        }
    }

    /** Adds SectionBinder(kind) to sections when type starts with one of the prefixes. */
    private static void addForAny(ArrayList<SectionFactory> sections, String type, int kind, String... prefixes) {
        for (String prefix : prefixes) {
            if (type.startsWith(prefix)) {
                sections.add(new SectionBinder(kind));
                return;
            }
        }
    }

    /** A swiped-to page becomes the one being edited (ActionRunnable4 kind 3) and its dot is lit. */
    public void showPage(int position) {
        if (position < 0) {
            return;
        }
        currentPosition = position;
        indicators.getAdapter().notifyDataSetChanged();
        new ActionRunnable4(position, 3, pageHolder).run();
    }

    /**
     * Asks the launcher to pin a new widget of this size; its answer (REQUEST_PIN_WIDGET_ACTION with
     * the new id) reaches pinReceiver, which saves the style there.
     */
    public void requestPin() {
        Class provider;
        switch (widgetSize != null ? widgetSize : "") {
            case "1x2": provider = LiteVerticalWidget.class; break;
            case "4x1": provider = LiteHorizontalWidget.class; break;
            case "3x3": provider = MediumWidget.class; break;
            case "4x2": provider = LargeWidget.class; break;
            case "4x3": provider = ExtremelyLargeWidget.class; break;
            case "4x4": provider = ExtraLargeWidget.class; break;
            case "4x6": provider = MaximumWidget.class; break;
            default: provider = SmallWidget.class; break;
        }
        Intent answer = new Intent("REQUEST_PIN_WIDGET_ACTION").setPackage(getPackageName());
        // Mutable, so the launcher can add the new widget's id to the answer.
        PendingIntent callback = PendingIntent.getBroadcast(this, 0, answer, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        if (!AppWidgetManager.getInstance(this).requestPinAppWidget(new ComponentName(this, provider), null, callback)) {
            android.widget.Toast.makeText(this, R.string.save_tip, android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stores this widget's info under appWidgetId, with the style being edited and its settings in
     * the widget's "widget_data_" file, and draws the widget in it.
     */
    public void saveWidget() {
        if (appWidgetId <= 0) {
            return;
        }
        WidgetEditConfig config = dataEvent.getValue();
        WidgetInfo old = getWidgetInfo(this, appWidgetId);
        WidgetInfo info = old != null ? old : new WidgetInfo();
        info.name = widgetName;
        info.category = config != null ? config.type : widgetType;
        if (config != null) {
            info.cfgBean = config.cfgBean;
            SharedPreferences stored = StringUtils2.getWidgetPreferences(this, appWidgetId, MODE_PRIVATE, "widget_data_");
            SharedPreferences.Editor settings = stored.edit();
            settings.putString("type", config.type).putString("widget_size", widgetSize != null ? widgetSize : config.widgetSize)
                    .putString("border", config.border).putString("lamination", config.lamination).putString("photo", config.photoPath)
                    .putInt("icon_count", config.iconCount).putInt("icon_count_small", config.iconCountSmall)
                    .putBoolean("calendar", config.calendar);
            if (!TextUtils.isEmpty(config.background)) {
                settings.putString("background", config.background);
            } else if (!stored.contains("background")) {
                // No background picked: the providers draw the style's own for "bg_def".
                settings.putString("background", "bg_def");
            }
            if (config.difficulty != 0) {
                settings.putInt("difficulty", config.difficulty);
            }
            if (config.dirty) {
                settings.putInt("font_scan", config.index);
            }
            if (config.targetDate != null) {
                settings.putString("target_date", config.targetDate).putBoolean("is_count_down", config.countDown);
            }
            if (config.eventRepeat >= 0) {
                settings.putInt("event_repeat", config.eventRepeat);
            }
            if (config.hasFontColor) {
                settings.putInt("font_color", config.fontColor);
            }
            if (config.hasTitle) {
                settings.putString("title", config.title);
            }
            if (config.hasChanged) {
                settings.putInt("transparency", config.value);
            }
            if (config.usingPhoto) {
                settings.putInt("theme", config.theme);
            }
            if (config.todoList != null) {
                settings.putString("edit_todo_list", new Gson().toJson(config.todoList))
                        .putString("edit_todo_checkbox_state", new Gson().toJson(config.todoStates));
            }
            settings.apply();
        }
        info.updateTime = System.currentTimeMillis();
        saveWidgetInfo(this, appWidgetId, info);
        WidgetManager.updateWidget(appWidgetId, this);
    }

    /**
     * The effect button (ClickDispatcher3 kind 5) starts the effect over the screen, or stops it;
     * the effect's stop news ("EffectWidgetServiceStopped", dispatcher kind 10) turns it back.
     */
    public static void onViewClick(EditActivity activity, View v) {
        Intent effect = new Intent(activity, EffectFloatingWindowService.class);
        if (activity.effectServiceRunning) {
            activity.stopService(effect);
        } else {
            activity.startService(effect);
            activity.effectServiceRunning = true;
            activity.binding.effectToggleButton.setText(R.string.effect_turn_off);
        }
    }

    /** Drops what this screen loaded. */
    public void cleanUp() {
        widgetList.clear();
        configs.clear();
    }

    public static WidgetInfo getWidgetInfo(Context context, int widgetId) {
        String json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("widget_info_" + widgetId, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, WidgetInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static WidgetInfo getWidgetInfo(int widgetId, Context context) {
        return getWidgetInfo(context, widgetId);
    }

    public static void saveWidgetInfo(Context context, int widgetId, WidgetInfo info) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String ids = prefs.getString("savedWidgetId", "");
        boolean listed = false;
        for (String id : ids.split(",")) {
            if (id.equals(String.valueOf(widgetId))) {
                listed = true;
            }
        }
        if (!listed) {
            ids = ids.isEmpty() ? String.valueOf(widgetId) : ids + "," + widgetId;
        }
        prefs.edit().putString("widget_info_" + widgetId, new Gson().toJson(info)).putString("savedWidgetId", ids).apply();
    }

    // --- the screen's views, the config being edited as the sections set it and the preview
    // observes it (eventSource), the option list of the chosen config, and the widget that a pin
    // request saves.
    public ActivityEditBinding binding;
    public final MutableLiveData<WidgetEditConfig> dataEvent = new MutableLiveData<>();
    public final WidgetEventSource eventSource = () -> dataEvent;
    public EditDynamicFragment dynamicFragment;
    public WidgetInfo editedWidget;
    public final BroadcastDispatcher pinReceiver = new BroadcastDispatcher(this, 10);

    // --- the edit pager (EditPagerAdapter, ClickDispatcher4 kind 4) ---

    /**
     * Shows the page position (a dot's tap, the loaded list's chosen page) and makes its config the
     * one being edited (DispatchRunnable2 kind 3: the preview's config and the sections).
     */
    public void setPage(int position) {
        if (position >= 0 && position < configs.size()) {
            gallery.scrollToPosition(position);
            pageHolder.selectedIndex = position;
            new DispatchRunnable2(position, 3, this).run();
        }
    }

    // --- widget box: the chosen widget's list entry, the pager, its dots and its page tracking ---
    public WidgetCfgBean cfgBean;
    public RecyclerView gallery;
    public RecyclerView indicators;
    public EditPageHolder pageHolder;
    public final PagerSnapHelper snapHelper = new PagerSnapHelper();

    // --- WidgetViewFactory, TaskRunnable3: the style configs of the launcher's clock and
    // weather widgets. A size's styles are the names of its table (SelectWidgetActivity's: "2x2"
    // batteryAndClockNames, "4x2" extraNames) that start with the family name.
    public static void loadClockConfigs(ArrayList<WidgetEditConfig> list, String size, String style) {
        addStyleConfigs(list, size, "Clock");
    }

    public static void loadWeatherConfigs(String size, ArrayList<WidgetEditConfig> list) {
        addStyleConfigs(list, size, "Weather");
    }

    private static void addStyleConfigs(ArrayList<WidgetEditConfig> list, String size, String family) {
        String[] names = "4x2".equals(size) ? WidgetEditConfig.extraNames : WidgetEditConfig.batteryAndClockNames;
        for (String name : names) {
            if (name.startsWith(family)) {
                WidgetEditConfig config = new WidgetEditConfig();
                config.type = name;
                config.styleName = name;
                list.add(config);
            }
        }
    }
}
