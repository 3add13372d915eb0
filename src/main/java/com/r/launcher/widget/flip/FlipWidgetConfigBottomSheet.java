/*
 * Edits one flip widget's list of child widgets, kept as parallel app-widget and custom-widget id
 * lists that FlipWidgetView loads for flipWidgetId in the constructor and saves after a removal.
 * onCreateView inflates the sheet, wires the recycler's adapter, drag and move listeners, then
 * initWidgetModel either binds at once from the launcher's widget model or hands loading to
 * BackgroundExecutor and returns. bindWidgetData matches each stored id to a preview in that
 * model, and configFlipWidgetViews builds a host view for each id; both run again after removals.
 * Side panels (the full widget picker, the edit-mode tab host and a color popup) are opened
 * through static invoke methods, which, together with the static getters, let callback and helper
 * objects reach the sheet's private state. A temporary frame widget id is released from the widget
 * host on configuration change and on destroy.
 */
package com.r.launcher.widget.flip;

import android.app.Dialog;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.r.launcher.DragLayer;
import com.r.launcher.EditModePagedView;
import com.r.launcher.EditModeTabHost;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherKKWidgetHostView;
import com.r.launcher.LauncherModel;
import com.r.launcher.cool.R;
import com.r.launcher.widget.FlipWidgetView;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import unnamed.AppsPageViewHolder;
import androidx.activity.ComponentDialog;
import unnamed.BackPressCallback;
import unnamed.BackgroundExecutor;
import unnamed.CallbackHolder;
import unnamed.ClickDispatcher;
import unnamed.DataBindingHelper;
import unnamed.DispatchHolder;
import unnamed.DispatchRunnable;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.FlipWidgetAdapter;
import unnamed.FlipWidgetItemEditLayoutBinding;
import unnamed.FlipWidgetSelectListener;
import unnamed.FlowCollectHelper;
import unnamed.GifBitmapProvider;
import androidx.appcompat.app.AppCompatViewInflater;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.ItemList;
import unnamed.LongPressRunnable;
import unnamed.PickImageContract;
import unnamed.ReceiverCompat;
import unnamed.LauncherAppWidgetHost;
import unnamed.ShortcutItemInfo;
import androidx.appcompat.view.ContextThemeWrapper;
import unnamed.ThemedContextWrapper;
import unnamed.UiUtils;
import unnamed.LayoutFactory;
import unnamed.ViewKind;
import unnamed.ColorPalettes;
import unnamed.WidgetPreviewHolder;
import unnamed.WidgetViewFactory;
import unnamed.SchemaHolder;

/**
 * Position i of appWidgetIds pairs with position i of customWidgetIds; mWidgetItemList and views
 * are rebuilt from those pairs but skip ids that cannot be matched or shown.
 */
@Keep
public class FlipWidgetConfigBottomSheet extends BottomSheetDialogFragment {

    public static final String TAG = "FlipWidgetConfig";
    LauncherAppWidgetHost appWidgetHost;
    private Context context;
    /**
     * configFlipWidgetViews builds views only when this is positive; the no-argument constructor
     * leaves it at 0.
     */
    private int flipWidgetId = 0;

    private AppsPageViewHolder binding;

    /**
     * Read in step with appWidgetIds by index, so it must be at least as long; a value above 0
     * marks a custom widget, anything else a system app widget.
     */
    private final ArrayList<Integer> customWidgetIds = new ArrayList<>();
    private final ArrayList<Integer> appWidgetIds = new ArrayList<>();
    /**
     * Host views from configFlipWidgetViews, cleared and refilled on every rebuild.
     */
    private final ArrayList<View> views = new ArrayList<>();

    private Launcher launcher;

    private EditModeTabHost mEditModeTabHost;
    private EditModePagedView mEditModePagedView;
    private final ArrayList<WidgetPreviewHolder> mWidgetItemList = new ArrayList<>();
    /**
     * Maps each matched preview to the package entry it was found under; cleared together with
     * mWidgetItemList.
     */
    private final HashMap<WidgetPreviewHolder, ShortcutItemInfo> mWidgetItemPackItemMap = new HashMap<>();
    private final FlipWidgetAdapter flipWidgetAdapter = new FlipWidgetAdapter( this);
    /**
     * -10 means no temporary frame id; only values above 0 are released from the widget host.
     */
    private int tempFrameAppWidgetId = -10;
    /**
     * Position scrolled to after configWidgetList binds, so setCurrentPage must run before that.
     */
    private int currentPage;
    /**
     * Set when a color swatch is picked and cleared on a configuration change.
     */
    public boolean hadChangeWidgetColor ;
    private LayoutInflater mLayoutInflater;
    private BroadcastReceiver frameReceiver;
    /**
     * The same listener is given to the widget picker and to the edit-mode paged view.
     */
    private final FlipWidgetSelectListener selectListener = new SchemaHolder(this, 24);
    private final int spanX ;
    private final int spanY ;
    private final int widgetPreviewWidth ;
    private final int widgetPreviewHeight ;
    /**
     * Null until initWidgetModel or loadWidgetModel assigns it; bindWidgetData reads it without a
     * null check.
     */
    private ItemList widgetsModel;

    /**
     * Null until onCreate registers it.
     */
    private ActivityResultLauncher<Object> activityResultLauncher;

    public FlipWidgetConfigBottomSheet(Launcher launcher, int flipWidgetId, int x,int y,int widgetPreviewWidth,int widgetPreviewHeight) {
        // The application context, not the launcher, is what onCreate registers the receiver with
        // and onDestroy unregisters it from.
        this.context = launcher.getApplicationContext();
        this.flipWidgetId = flipWidgetId;
        this.spanX = x;
        this.spanY = y;
        this.launcher = launcher;
        this.widgetPreviewWidth = widgetPreviewWidth;
        this.widgetPreviewHeight = widgetPreviewHeight;
        appWidgetHost = launcher.appWidgetHost;
        // Fills both id lists before any view exists, so the lists are ready when binding starts.
        FlipWidgetView.loadConfig(flipWidgetId,launcher, customWidgetIds, appWidgetIds);
        final AppCompatViewInflater iconFactory = new AppCompatViewInflater();
        // The AppCompat light theme wrapper gives the popup layouts their own inflater, and the
        // factory set on it applies to everything inflated through mLayoutInflater.
        final ContextThemeWrapper themedContextWrapper = new ContextThemeWrapper(launcher, R.style.Theme_AppCompat_Light);
        final LayoutInflater originalLayoutInflater = (LayoutInflater) themedContextWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLayoutInflater = originalLayoutInflater;
        mLayoutInflater.setFactory2( new LayoutFactory(iconFactory,1));


    }

    // 供本面板的回调、适配器和接收器访问内部状态
    public static void resetTempFrameAppWidgetId(FlipWidgetConfigBottomSheet sheet) {
        // Puts back the no-temporary-id marker, so neither onConfigurationChanged nor onDestroy
        // deletes an id afterwards.
        sheet.tempFrameAppWidgetId = -10;
    }

    public static void triggerBindWidgetData(FlipWidgetConfigBottomSheet sheet) {
        sheet.bindWidgetData();
    }

    public static void invokeRemoveWidget(FlipWidgetConfigBottomSheet sheet, int position) {
        sheet.removeWidget(position);
    }

    public static void invokeShowEditWidgetTabContainer(FlipWidgetConfigBottomSheet sheet) {
        sheet.showEditWidgetTabContainer();
    }

    public static void invokeShowWidgetContainer(FlipWidgetConfigBottomSheet sheet, ItemList model) {
        sheet.showWidgetContainer(model);
    }

    public static void invokeShowWidgetEditConfigPopup(FlipWidgetConfigBottomSheet sheet, View source, View currentWidgetView, int position) {
        sheet.showWidgetEditConfigPopup(source, currentWidgetView, position);
    }

    public static void invokeLoadWidgetModel(FlipWidgetConfigBottomSheet sheet, LauncherModel launcherModel) {
        sheet.loadWidgetModel(launcherModel);
    }

    public static void invokeConfigWidgetList(FlipWidgetConfigBottomSheet sheet) {
        sheet.configWidgetList();
    }

    public static ActivityResultLauncher<Object> getActivityResultLauncher(FlipWidgetConfigBottomSheet sheet) {
        return sheet.activityResultLauncher;
    }

    /**
     * Returns the sheet's own list, so changes made by callers are what later binding and saving
     * use.
     */
    public static ArrayList<Integer> getAppWidgetIds(FlipWidgetConfigBottomSheet sheet) {
        return sheet.appWidgetIds;
    }

    public static AppsPageViewHolder getBinding(FlipWidgetConfigBottomSheet sheet) {
        return sheet.binding;
    }

    public static Context getSheetContext(FlipWidgetConfigBottomSheet sheet) {
        return sheet.context;
    }

    /**
     * Returns the sheet's own list, which must stay aligned by index with getAppWidgetIds.
     */
    public static ArrayList<Integer> getCustomWidgetIds(FlipWidgetConfigBottomSheet sheet) {
        return sheet.customWidgetIds;
    }

    public static FlipWidgetAdapter getFlipWidgetAdapter(FlipWidgetConfigBottomSheet sheet) {
        return sheet.flipWidgetAdapter;
    }

    public static int getFlipWidgetId(FlipWidgetConfigBottomSheet sheet) {
        return sheet.flipWidgetId;
    }

    public static Launcher getLauncher(FlipWidgetConfigBottomSheet sheet) {
        return sheet.launcher;
    }

    public static LayoutInflater getWidgetLayoutInflater(FlipWidgetConfigBottomSheet sheet) {
        return sheet.mLayoutInflater;
    }

    public static ArrayList<WidgetPreviewHolder> getWidgetItemList(FlipWidgetConfigBottomSheet sheet) {
        return sheet.mWidgetItemList;
    }

    public static int getTempFrameAppWidgetId(FlipWidgetConfigBottomSheet sheet) {
        return sheet.tempFrameAppWidgetId;
    }

    public static ArrayList<View> getViews(FlipWidgetConfigBottomSheet sheet) {
        return sheet.views;
    }

    public static int getWidgetPreviewHeight(FlipWidgetConfigBottomSheet sheet) {
        return sheet.widgetPreviewHeight;
    }

    public static int getWidgetPreviewWidth(FlipWidgetConfigBottomSheet sheet) {
        return sheet.widgetPreviewWidth;
    }

    public static ItemList getWidgetsModel(FlipWidgetConfigBottomSheet sheet) {
        return sheet.widgetsModel;
    }

    @Override
    public int getTheme() {
        return R.style.Theme_Material3_Light_BottomSheetDialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Falls back to the fragment's context when none was stored, as after the no-argument
        // constructor.
        if (context == null) {
            context = getContext();
        }
        if (getDialog() != null && getDialog().isShowing()) {
            // Any configuration change closes the sheet instead of rebuilding it, allowing state
            // loss because this may run after state is saved.
            dismissAllowingStateLoss();
        }
        if (tempFrameAppWidgetId > 0 && appWidgetHost != null) {
            // The temporary frame id is released and forgotten along with the dismissed sheet.
            appWidgetHost.deleteAppWidgetId(tempFrameAppWidgetId);
        }
        tempFrameAppWidgetId = -10;
        hadChangeWidgetColor = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its lists across activity recreation; onDestroyView relies on
        // this flag.
        setRetainInstance(true);
        if (launcher == null  && getContext() != null) {
            // Restores the launcher when the no-argument constructor created this fragment.
            launcher = Launcher.getLauncher(getContext());
        }
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started.
        activityResultLauncher =
                registerForActivityResult(
                        new PickImageContract(2),
                        new FlipWidgetConfigResultCallback(this)
                );
        frameReceiver = new FlipWidgetIdReceiver( this);
        try {
            // Registration failures are swallowed, so the sheet still opens without the receiver;
            // onDestroy's unregister is wrapped the same way.
            ReceiverCompat.registerReceiver(context, frameReceiver, new IntentFilter("com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO"), 4);
        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        final Window window = dialog.getWindow();
        if (window != null) {
            // No dimming behind the sheet; the window draws the system bar backgrounds itself and
            // the navigation bar is made transparent.
            window.setDimAmount(0);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            UiUtils.makeNavigationBarTransparent(window);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater origin = LayoutInflater.from(launcher);
        // Inflated with the launcher's inflater rather than the one passed in, so the layout uses
        // the launcher's context and theme.
        binding = DataBindingHelper.inflate(origin, R.layout.flip_widget_config_layout, container, false);

        binding.titleView.setOnClickListener(new ClickDispatcher( this, 22));


        binding.widgetsContainer.setFlipWidgetSelect(selectListener);
        binding.recyclerView.setAdapter(flipWidgetAdapter);
        // Long-press drag reorders rows; move events go to the DispatchHolder listener.
        binding.recyclerView.setLongPressDragEnabled(true);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // configWidgetList casts the layout manager back to LinearLayoutManager, which holds
        // because of this line.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(launcher, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setOnItemMovementListener(new GifBitmapProvider(17));
        binding.recyclerView.setOnItemMoveListener(new DispatchHolder( this, 26));
        // Runs last because configWidgetList touches the progress bar and the recycler view set up
        // above.
        initWidgetModel();
        return binding.getRoot();
    }

    /**
     * Only affects the scroll done by configWidgetList, so it must be called before binding
     * finishes.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Used when the framework recreates the fragment without arguments: it fixes spans at 1 x 1
     * and previews at 200 x 200 and tries to dismiss at once, ignoring any exception from dismiss.
     */
    public FlipWidgetConfigBottomSheet() {
        spanX = 1;
        spanY = 1;
        widgetPreviewWidth = 200;
        widgetPreviewHeight = 200;
        Object[] objArr = new Object[0];
        CallbackHolder.broadcastE(objArr);
        try {
            dismiss();
        } catch (Exception ignored) {

        }
    }

    /**
     * Each id gets its first matching preview or none: custom ids look only in the first package
     * entry whose uri is com.r.launcher.cool for a custom preview with the same appWidgetId, and
     * other ids look in the package of their provider for a preview with the same provider
     * component. Unmatched ids add nothing, so mWidgetItemList can be shorter than appWidgetIds.
     */
    private void bindWidgetData() {
        mWidgetItemList.clear();
        mWidgetItemPackItemMap.clear();
        final Set<ShortcutItemInfo> mAllPackages = widgetsModel.widgetsByPackage.keySet();
        for (int i = 0; i < appWidgetIds.size(); i++) {
            final int appWidgetId = appWidgetIds.get(i);
            final int customWidgetId = customWidgetIds.get(i);
            // customWidgetIds is indexed with the same i, so a shorter custom list throws here.
            if (customWidgetId > 0) {
                for (ShortcutItemInfo iteminfo : mAllPackages) {
                    if ("com.r.launcher.cool".equals(iteminfo.uri)) {
                        final ArrayList<WidgetPreviewHolder> widgets = widgetsModel.widgetsByPackage.get(iteminfo);
                        if (widgets != null) {
                            for (WidgetPreviewHolder widget : widgets) {
                                if (widget.widgetInfo != null
                                    && widget.widgetInfo.isCustomWidget
                                    && customWidgetId == widget.widgetInfo.customWidget.getInfo().appWidgetId) {
                                    mWidgetItemList.add(widget);
                                    mWidgetItemPackItemMap.put(widget, iteminfo);
                                    break;
                                }
                            }
                        }
                        // Stops after the first package entry with the wanted uri, whether or not
                        // a preview matched.
                        break;
                    }
                }
            } else {
                // Returns null for an id no longer bound to a provider, and such an id is then
                // skipped.
                final AppWidgetProviderInfo appWidgetInfo = AppWidgetManager.getInstance(launcher).getAppWidgetInfo(appWidgetId);
                if (appWidgetInfo != null) {
                    for (ShortcutItemInfo iteminfo : mAllPackages) {
                        if (TextUtils.equals(iteminfo.uri, appWidgetInfo.provider.getPackageName())) {
                            final ArrayList<WidgetPreviewHolder> widgets = widgetsModel.widgetsByPackage.get(iteminfo);
                            if (widgets != null) {
                                for (WidgetPreviewHolder widget : widgets) {
                                    if (widget.widgetInfo != null
                                        && appWidgetInfo.provider.equals(widget.widgetInfo.provider)) {
                                        mWidgetItemList.add(widget);
                                        mWidgetItemPackItemMap.put(widget, iteminfo);
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Views are rebuilt before notifyDataSetChanged, so both views and previews are current
        // when the rebind starts.
        configFlipWidgetViews();
        flipWidgetAdapter.notifyDataSetChanged();
    }

    private void configWidgetList() {
        // Swaps the progress bar for the list; until this runs, the sheet shows only the progress
        // bar.
        binding.progressBar.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        widgetsModel.spanX = spanX;
        widgetsModel.setWidgetItems(widgetsModel.widgetItems);

        try {
            // Any exception while binding or scrolling is swallowed, leaving the list as far as it
            // got.
            bindWidgetData();
            // 在数据绑定完成后，滚动到指定位置
            ((LinearLayoutManager) binding.recyclerView.getLayoutManager())
                    .scrollToPositionWithOffset(currentPage, 0);
        } catch (Exception ignored) {
        }
    }

    private void initWidgetModel() {
        final LauncherModel launcherModel = this.launcher.model;
        // Gives the launcher an empty model when it has none, so the emptiness check below has
        // something to read.
        if (launcherModel.widgetsModel == null) {
            launcherModel.widgetsModel = new ItemList();
        }
        final ItemList tempWidgetsModel = launcherModel.widgetsModel;
        if ((tempWidgetsModel != null ? new ItemList(tempWidgetsModel) : null).widgetItems.isEmpty()) {
            // With no widget items yet, loading is handed to BackgroundExecutor, and widgetsModel
            // stays null here.
            BackgroundExecutor.execute(new DispatchRunnable(24, this, launcherModel));
            return;
        }
        final ItemList tempWidgetsModel2 = launcherModel.widgetsModel;
        // With items present, the sheet builds its own ItemList from the launcher's and binds at
        // once.
        this.widgetsModel = new ItemList((tempWidgetsModel2 != null ? new ItemList(tempWidgetsModel2) : null));
        configWidgetList();
    }

    private void loadWidgetModel(LauncherModel launcherModel) {
        final ItemList tempWidgetsModel = launcherModel.widgetsModel;
        // Builds a new ItemList from the launcher's model, loads widgets into it with the
        // launcher, and keeps the result.
        this.widgetsModel = (tempWidgetsModel != null ? new ItemList(tempWidgetsModel) : null).loadWidgets(this.launcher);
        // The follow-up is posted to the launcher's UI thread.
        this.launcher.runOnUiThread(new LongPressRunnable( this, 26));
    }

    /**
     * Removes one position from every parallel list that still reaches it. The id is read before
     * removal so its host id can be released. The config is saved from the updated lists, and the
     * previews and views are then rebuilt from them.
     * Out-of-range positions do nothing, and failures are ignored.
     */
    private void removeWidget(int position) {
        try {
            if (position < 0 || position >= appWidgetIds.size()) {
                return;
            }
            // For example, with ids [12, 15, 20], removing position 1 leaves [12, 20] and releases
            // id 15 from the host.
            final int oldWidgetId = appWidgetIds.get(position);
            appWidgetIds.remove(position);
            // These size checks avoid index errors, because previews and views skip unmatched ids
            // and can be shorter than appWidgetIds.
            if (position < mWidgetItemList.size()) {
                mWidgetItemList.remove(position);
            }
            if (position < customWidgetIds.size()) {
                customWidgetIds.remove(position);
            }
            if (position < views.size()) {
                views.remove(position);
            }
            flipWidgetAdapter.notifyItemRemoved(position);
            // Ids of 0 or below are not host ids, so only positive ones are deleted.
            if (oldWidgetId > 0) {
                launcher.appWidgetHost.deleteAppWidgetId(oldWidgetId);
            }
            FlipWidgetView.saveConfig(flipWidgetId, launcher, customWidgetIds, appWidgetIds);
            bindWidgetData();
        } catch (Exception ignored) {
        }
    }

    /**
     * 显示小部件编辑面板
     */
    private void showEditWidgetTabContainer() {
        // The panel is inflated and sized only on the first call; later calls just show it again.
        if (mEditModeTabHost == null) {
            mEditModeTabHost = (EditModeTabHost) this.launcher.getLayoutInflater().inflate(R.layout.overview_edit_panel,
                    binding.contentFrame, false);
            mEditModeTabHost.noStackTabs = true;
            ViewGroup.LayoutParams layoutParams = mEditModeTabHost.getLayoutParams();
            // The panel is 1.1 times the edit-mode page height, e.g. 300 px becomes 330 px.
            final int actualHeight = (int) (getResources().getDimension(R.dimen.overview_edit_mode_page_height) * 1.1f);

            if(layoutParams == null){
                layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actualHeight);
            }
            layoutParams.height = actualHeight;
            mEditModeTabHost.setLayoutParams(layoutParams);
            ViewGroup.LayoutParams contentLp = binding.contentFrame.getLayoutParams();
            if(contentLp == null){
                contentLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, actualHeight);
            }
            // The content frame is stretched to fill the sheet so the panel fits inside it.
            contentLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.contentFrame.setLayoutParams(contentLp);

            binding.contentFrame.addView(mEditModeTabHost);
            ((FrameLayout.LayoutParams) mEditModeTabHost.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
            mEditModePagedView = mEditModeTabHost.findViewById(R.id.edit_mode_pane_content);

            // Without the paged view, the panel shows but has no widget list.
            if (mEditModePagedView != null) {
                mEditModePagedView.setFlipWidgetSelect(selectListener);
                mEditModePagedView.setupWidgetItems(launcher);
                mEditModePagedView.setApps(new ArrayList<>());
                mEditModeTabHost.setContentType(ViewKind.WIDGET);
            }
        }
        binding.contentFrame.setVisibility(View.VISIBLE);
        ((ComponentDialog) getDialog()).getOnBackPressedDispatcher().addCallback(new BackPressCallback( this,1));

    }


    private void showWidgetContainer(ItemList tempWidgetsModel) {
        // Shows every widget item of the given model, not only the flip widget's own entries.
        binding.widgetsContainer.setWidgets(tempWidgetsModel.widgetItems);
        binding.widgetsContainer.setVisibility(View.VISIBLE);
        binding.widgetsContainer.getContentView().setVisibility(View.VISIBLE);
        ((ComponentDialog)getDialog()).getOnBackPressedDispatcher().addCallback(new BackPressCallback( this,0));
    }

    /**
     * Fixed 900 x 144 px popup under source. The seven swatches map in order to the first seven
     * entries of ColorPalettes.colorLists, so that list needs at least seven groups. A tap
     * recolors the view if it is a LauncherKKWidgetHostView and saves the group's first color
     * under position.
     */
    private void showWidgetEditConfigPopup(View source, View currentWidgetView, int position) {
        new ThemedContextWrapper(launcher, 0);
        final LayoutInflater inflater = this.mLayoutInflater;
        final DragLayer dragLayer = this.launcher.dragLayer;
        // The drag layer is given only for layout params; the popup content is not attached to it.
        final FlipWidgetItemEditLayoutBinding popupBinding = DataBindingHelper.inflate(inflater, R.layout.flip_widget_item_edit_layout, dragLayer, false);
        final View popupContentView = popupBinding.getRoot();
        ViewGroup.LayoutParams popLayoutParams = popupContentView.getLayoutParams();
        if(popLayoutParams == null){
            popLayoutParams = new ViewGroup.LayoutParams(900, 144);
        }
        // Forces 900 x 144 px whatever size the layout declares.
        popLayoutParams.width = 900;
        popLayoutParams.height = 144;
        final PopupWindow popupWindow = new PopupWindow(popupContentView, popLayoutParams.width ,  popLayoutParams.height);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(source, 0, 0);


        ArrayList<View> viewList  = new ArrayList<>();
        viewList.add(popupBinding.firstColorView);
        viewList.add(popupBinding.secondColorView);
        viewList.add(popupBinding.thirdColorView);
        viewList.add(popupBinding.fourthColorView);
        viewList.add(popupBinding.fifthColorView);
        viewList.add(popupBinding.sixthColorView);
        viewList.add(popupBinding.seventhColorView);

        final ArrayList<ArrayList<Integer>> configs = ColorPalettes.colorLists;

        for (int i = 0; i < viewList.size(); i++) {
            View view = viewList.get(i);
            // Swatch i uses palette group i; fewer than seven groups throws here while the popup
            // is already showing.
            ArrayList<Integer> colors = configs.get(i);
            view.setOnClickListener(v -> {
                if (currentWidgetView instanceof LauncherKKWidgetHostView) {
                    ((LauncherKKWidgetHostView) currentWidgetView).onItemsLoaded(colors);
                }
                // Only the group's first color is stored, keyed by the row position captured when
                // the popup opened.
                FlowCollectHelper.saveWidgetColor(v.getContext(), position, colors.get(0));
                hadChangeWidgetColor = true;
                popupWindow.dismiss();
            });
        }


    }

    /**
     * Synchronized so rebuilds started from different threads do not interleave their clear and
     * add steps on views.
     */
    public synchronized void configFlipWidgetViews() {
        views.clear();
        // Without a positive flip widget id the list stays empty after the clear.
        if (flipWidgetId > 0) {
            final Launcher launcher = this.launcher;
            final AppWidgetHost appWidgetHost = launcher.appWidgetHost;
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(launcher);
            for (int i = 0; i < appWidgetIds.size(); i++) {
                final int appWidgetId = appWidgetIds.get(i);
                final int customWidgetId = customWidgetIds.get(i);
                final View appWidgetView;
                if (customWidgetId > 0) {
                    // Custom widgets come from WidgetViewFactory and, when they are
                    // LauncherKKWidgetHostView, are bound to the app-widget id stored at the same
                    // position.
                    appWidgetView = WidgetViewFactory.createWidgetView(customWidgetId, appWidgetId, getContext());
                    if (appWidgetView instanceof LauncherKKWidgetHostView) {
                        ((LauncherKKWidgetHostView) appWidgetView).setAppWidget(appWidgetId);
                    }
                } else {
                    final AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
                    if (appWidgetInfo != null) {
                        // A system widget needs its provider info; ids without it yield no view.
                        appWidgetView = appWidgetHost.createView(this.launcher, appWidgetId, appWidgetInfo);
                    } else {
                        appWidgetView = null;
                    }
                }
                Objects.toString(appWidgetView);
                // Null views are dropped, so views can be shorter than appWidgetIds.
                if (appWidgetView != null) {
                    views.add(appWidgetView);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases a temporary frame id still held when the sheet goes away, so the host does not
        // keep it.
        if (tempFrameAppWidgetId > 0 && appWidgetHost != null) {
            appWidgetHost.deleteAppWidgetId(tempFrameAppWidgetId);
        }
        try {
            // Uses the same context as registration; the exception from unregistering a receiver
            // that was never registered is ignored.
            context.unregisterReceiver(frameReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroyView() {
        final Dialog dialog = getDialog();
        // For a retained instance, clearing the dismiss message keeps the dialog's teardown during
        // recreation from sending a dismiss to this fragment.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Clears the bundle and skips the superclass call, so no fragment or dialog state is saved
        // for restore.
        outState.clear();
    }

}
