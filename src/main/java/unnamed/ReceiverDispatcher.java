/*
 * One BroadcastReceiver type serves many unrelated screens, with kind choosing the branch of
 * onReceive and the type that target is cast to. Each branch reads the intent or ignores it, then
 * updates fields or views of its own target, so a kind must always be paired with a target of the
 * matching class. No branch rethrows, and every case ends with its own return.
 */
package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.widgetbox.SelectWidgetActivity;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.welrovan.videowallpaper.VideoPreviewActivity;
import com.welrovan.videowallpaper.service.VideoWallpaperService;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;
import com.r.launcher.widget.WidgetsContainerView;
import com.r.toolbox.SystemToolsActivity;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

/**
 * A kind paired with a target of another class throws ClassCastException only when a broadcast
 * arrives, not at construction.
 */
public final class ReceiverDispatcher extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    /**
     * Note the order: target first, kind second.
     */
    public ReceiverDispatcher(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    /**
     * Kinds 0 to 14 have their own cases, and any other value falls to default, which casts target
     * to ThemePreviewRenderer.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SharedStateHolder sharedStateHolder = (SharedStateHolder) obj;
                // Only the screen-off branch changes state; the screen-on and configuration-change
                // branches just cast and touch the objects.
                String screenAction = intent.getAction();
                if ("android.intent.action.SCREEN_ON".equals(screenAction)) {
                    ((CornerController) ((CornerHelper) sharedStateHolder.cornerHelper).controller).getClass();
                } else if ("android.intent.action.SCREEN_OFF".equals(screenAction)) {
                    CornerController cornerController = (CornerController) ((CornerHelper) sharedStateHolder.cornerHelper).controller;
                    // Mark the corner active once the screen goes off, if the corner feature is enabled
                    if (!cornerController.cornerActive && PreferenceManager.getDefaultSharedPreferences(cornerController.context)
                            .getBoolean("pref_enable_corner", false)) {
                        // Nothing in this receiver sets cornerActive back to false, so repeated
                        // screen-off broadcasts leave it true.
                        cornerController.cornerActive = true;
                    }
                } else if ("android.intent.action.CONFIGURATION_CHANGED".equals(screenAction)) {
                    ((CornerHelper) sharedStateHolder.cornerHelper).getClass();
                }
                return;
            case 1:
                SearchBarWidgetView searchBarWidgetView = (SearchBarWidgetView) obj;
                // The intent is ignored; posting dateUpdater to the view's handler runs the update
                // on that handler's thread after onReceive returns.
                searchBarWidgetView.handler.post(searchBarWidgetView.dateUpdater);
                return;
            case 2:
                SelectWidgetActivity selectWidgetActivity = (SelectWidgetActivity) obj;
                // Any broadcast resets widgetId to 0 and swaps in a new WidgetGridAdapter over the
                // same widgetList and widgetSize.
                selectWidgetActivity.widgetId = 0;
                selectWidgetActivity.recyclerView.setAdapter(new WidgetGridAdapter(selectWidgetActivity.widgetList, selectWidgetActivity, 0, selectWidgetActivity.widgetSize));
                return;
            case 3:
                SidebarSystemStateView sidebarSystemStateView = (SidebarSystemStateView) obj;
                String action = intent.getAction();
                // Every action other than the battery-changed broadcast is dropped.
                if (!TextUtils.equals(action, "android.intent.action.BATTERY_CHANGED")) {
                    return;
                }
                // Without extras, neither text view changes.
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int batteryLevel = extras.getInt("level");
                    int batteryScale = extras.getInt("scale");
                    intent.getIntExtra("temperature", 0);
                    // Integer percentage: level 45 with scale 50 gives 100*45/50 = 90, shown with
                    // a "%" suffix.
                    CommonUtils.setIndexedText((100 * batteryLevel) / batteryScale, "%", sidebarSystemStateView.batteryAvailText);
                    String statusText;
                    // A missing status reads as 1, so it shows the plain title like the unknown
                    // and not-charging cases.
                    switch (extras.getInt("status", 1)) {
                        case 1:
                        case 4:
                            // Unknown or not-charging status shows the plain title
                            sidebarSystemStateView.batteryText.setText(R.string.toolbox_battery_title);
                            return;
                        case 2:
                            statusText = context.getResources().getString(R.string.charging);
                            break;
                        case 3:
                            statusText = context.getResources().getString(R.string.discharging);
                            break;
                        case 5:
                            statusText = context.getResources().getString(R.string.battery_full);
                            break;
                        // Any status outside 1 to 5 shows the literal "Unknown" rather than a
                        // string resource.
                        default:
                            statusText = "Unknown";
                            break;
                    }
                    // The chosen status text fills the battery_info format string, read through
                    // the view's own context.
                    sidebarSystemStateView.batteryText.setText(sidebarSystemStateView.getContext().getResources().getString(R.string.battery_info, statusText));
                    return;
                }
                return;
            case 4:
                ImageCycler imageCycler = (ImageCycler) obj;
                // nextIndex() must return a value inside iconResIds, since it indexes that array
                // directly.
                int nextIndex = imageCycler.nextIndex();
                imageCycler.imageView.setImageResource(imageCycler.iconResIds[nextIndex]);
                return;
            case 5:
                SwitchWidgetHostView switchWidgetHostView = (SwitchWidgetHostView) obj;
                // A null intent changes nothing.
                if (intent == null) {
                    return;
                }
                // A missing extra reads as 0, so a host whose widgetId is 0 accepts an update
                // intent that carries no id.
                int updatedWidgetId = intent.getIntExtra("WidgetId", 0);
                // Both the id and the action must match before the switch views are rebuilt.
                if (switchWidgetHostView.widgetId == updatedWidgetId && TextUtils.equals(intent.getAction(), "com.r.switchwidget.ACTION_SWITCH_WIDGET_UPDATE")) {
                    switchWidgetHostView.buildSwitchViews();
                    return;
                }
                return;
            case 6:
                SystemToolsActivity systemToolsActivity = (SystemToolsActivity) obj;
                // The intent is stored before refreshBatteryText is called, so that call runs
                // after the stored field has been replaced.
                systemToolsActivity.batteryStatus = intent;
                systemToolsActivity.refreshBatteryText();
                return;
            case 7:
                // Any broadcast on this kind sets packageChanged, whatever its action or data.
                intent.getDataString();
                ((SettingsFragment2) obj).packageChanged = true;
                return;
            case 8:
                // Missing extras default to level 100 and scale 1, which draws a full arc.
                int powerLevel = intent.getIntExtra("level", 100);
                int powerScale = intent.getIntExtra("scale", 1);
                // A zero scale becomes 1 so the percentage below never divides by zero. Example:
                // level 30, scale 100 gives 30 percent and 30*360/100 = 108 degrees; the
                // percentage is an integer first, so level 1 of 3 gives 33 and 118.8 degrees.
                if (powerScale == 0) {
                    powerScale = 1;
                }
                // Battery percentage converted to an arc sweep angle in degrees
                ((ImageView) ((WeatherClockWidget) obj).findViewById(R.id.power_arc)).setImageBitmap(WeatherClockWidget.createArcBitmap(((100 * powerLevel) / powerScale) * 360.0f / 100.0f));
                return;
            case 9:
                VideoPreviewActivity videoPreviewActivity = (VideoPreviewActivity) obj;
                // getWallpaperInfo is null when no live wallpaper is set, which also leads to the
                // chooser branch below.
                WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(videoPreviewActivity).getWallpaperInfo();
                // When the live wallpaper belongs to this package, the preview switches to the
                // video and the button is re-enabled.
                if (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(videoPreviewActivity.getPackageName())) {
                    String path = videoPreviewActivity.videoPath;
                    if (path != null) {
                        videoPreviewActivity.applyPath(path);
                    }
                    // Video shown and placeholder hidden, whether or not a path was applied.
                    videoPreviewActivity.videoView.setVisibility(View.VISIBLE);
                    videoPreviewActivity.placeholder.setVisibility(View.INVISIBLE);
                    videoPreviewActivity.wallpaperButton.setClickable(true);
                    videoPreviewActivity.wallpaperButton.setCurrentText(videoPreviewActivity.getResources().getString(R.string.set_to_wallpaper));
                    // wasPlaying is set only when the video is playing and is left untouched
                    // otherwise.
                    if (videoPreviewActivity.videoView.isPlaying()) {
                        videoPreviewActivity.wasPlaying = Boolean.TRUE;
                        return;
                    }
                    return;
                }
                // The current wallpaper is not this package's, so the video's path and name are
                // saved for the wallpaper, its live-wallpaper preview opens and the activity closes.
                ScaleFactorUtils.saveVideoPath(videoPreviewActivity.previewActivity, videoPreviewActivity.videoPath);
                // Path and name are saved before the chooser starts, and finish() follows so the
                // activity closes after handing off.
                ScaleFactorUtils.saveVideoName(videoPreviewActivity.previewActivity, videoPreviewActivity.fileName);
                VideoWallpaperService.startWallpaperChooser(videoPreviewActivity.previewActivity);
                videoPreviewActivity.finish();
                return;
            case 10:
                VideoWallpaperService videoWallpaperService = (VideoWallpaperService) obj;
                videoWallpaperService.getApplicationContext();
                MediaPlayer mediaPlayer;
                // Restarts the wallpaper's player with the stored video path.
                PlayerHolder playerHolder = videoWallpaperService.holder;
                // With no holder or no player there is nothing to restart, and the broadcast is
                // ignored.
                if (playerHolder != null && (mediaPlayer = playerHolder.player) != null) {
                    // The old player is stopped and released before a fresh MediaPlayer replaces
                    // it in the holder.
                    mediaPlayer.stop();
                    videoWallpaperService.holder.player.release();
                    PlayerHolder currentHolder = videoWallpaperService.holder;
                    currentHolder.player = null;
                    VideoWallpaperService ownerService = currentHolder.service;
                    Context serviceContext = ownerService.appContext;
                    currentHolder.player = new MediaPlayer();
                    String storedPath;
                    try {
                        // The 200 ms sleep runs before the path is read; if the thread is
                        // interrupted the path stays null and the new player is left unconfigured.
                        Thread.sleep(200L);
                        // Mode 4 is Context.MODE_MULTI_PROCESS, so the file is reread rather than
                        // taken from a cached copy in this process.
                        storedPath = serviceContext.getSharedPreferences("video_path_name", 4).getString("video_path", null);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        storedPath = null;
                    }
                    // With no stored path the new MediaPlayer stays idle with no source.
                    if (storedPath != null) {
                        try {
                            // Surface and data source must be set before prepare(), and prepare()
                            // runs synchronously on this thread.
                            currentHolder.player.setSurface(currentHolder.getSurfaceHolder().getSurface());
                            currentHolder.player.setDataSource(storedPath);
                            // Sound on gives half volume on both channels; otherwise the video
                            // plays muted.
                            boolean hasVoice = PreferenceManager.getDefaultSharedPreferences(serviceContext).getBoolean("wallpaper_has_voice", false);
                            mediaPlayer = currentHolder.player;
                            if (hasVoice) {
                                mediaPlayer.setVolume(0.5f, 0.5f);
                            } else {
                                mediaPlayer.setVolume(0.0f, 0.0f);
                            }
                            currentHolder.player.setLooping(true);
                            currentHolder.player.prepare();
                        } catch (Exception e) {
                            // Any failure in setup is only printed, leaving the player as far as
                            // it got.
                            e.printStackTrace();
                        }
                        ownerService.getApplicationContext();
                    }
                }
                return;
            case 11:
                WidgetViewPagerFragment widgetViewPagerFragment = (WidgetViewPagerFragment) obj;
                // Rebuilds both item lists in place from a copy of
                // WidgetTabFragment.pendingWidgets.
                String category = widgetViewPagerFragment.category;
                ArrayList normalItems = widgetViewPagerFragment.normalItems;
                normalItems.clear();
                ArrayList recommendedItems = widgetViewPagerFragment.recommendedItems;
                recommendedItems.clear();
                // Copying first means the filters below work from a snapshot of the shared list.
                ArrayList<WidgetCfgBean> allWidgets = new ArrayList<>(WidgetTabFragment.pendingWidgets);
                boolean recommendMode = widgetViewPagerFragment.recommendMode;
                // In recommend mode normalItems gets the new widgets and recommendedItems the
                // recommended ones.
                if (recommendMode) {
                    ArrayList newWidgets = new ArrayList();
                    for (WidgetCfgBean widget : allWidgets) {
                        if (widget.is_new()) {
                            newWidgets.add(widget);
                        }
                    }
                    normalItems.addAll(newWidgets);
                    ArrayList recommendWidgets = new ArrayList();
                    for (WidgetCfgBean widget : allWidgets) {
                        if (widget.is_recommend()) {
                            recommendWidgets.add(widget);
                        }
                    }
                    recommendedItems.addAll(recommendWidgets);
                    // Widgets already listed as new are dropped from the recommended list: if A is
                    // new and recommended and B only recommended, normal is [A] and recommended is
                    // [B].
                    recommendedItems.removeAll(normalItems);
                } else {
                    // Outside recommend mode, normalItems stays empty and recommendedItems holds
                    // the widgets whose category equals this fragment's; TextUtils.equals also
                    // matches two nulls.
                    ArrayList categoryWidgets = new ArrayList();
                    for (WidgetCfgBean widget : allWidgets) {
                        if (TextUtils.equals(widget.getCategory(), category)) {
                            categoryWidgets.add(widget);
                        }
                    }
                    recommendedItems.addAll(categoryWidgets);
                }
                // The adapters receive the list objects themselves, so the clear() calls at the
                // top of this case also empty them until they are refilled.
                if (recommendMode) {
                    RecyclerView newRecyclerView = widgetViewPagerFragment.newRecyclerView;
                    if (newRecyclerView != null && newRecyclerView.getAdapter() != null) {
                        WidgetRecyclerAdapter newAdapter = (WidgetRecyclerAdapter) widgetViewPagerFragment.newRecyclerView.getAdapter();
                        // Each adapter is updated only if its RecyclerView exists and already has
                        // an adapter.
                        newAdapter.items = normalItems;
                        newAdapter.notifyDataSetChanged();
                    }
                    RecyclerView recyclerView = widgetViewPagerFragment.recyclerView;
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        WidgetRecyclerAdapter recommendAdapter = (WidgetRecyclerAdapter) widgetViewPagerFragment.recyclerView.getAdapter();
                        recommendAdapter.items = recommendedItems;
                        recommendAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                } else if (TextUtils.equals(category, "Quote")) {
                    // Only the "Quote" category refreshes an adapter here; other categories fill
                    // the lists without notifying any view.
                    RecyclerView recyclerView = widgetViewPagerFragment.recyclerView;
                    if (recyclerView != null && recyclerView.getAdapter() != null) {
                        WidgetRecyclerAdapter quoteAdapter = (WidgetRecyclerAdapter) widgetViewPagerFragment.recyclerView.getAdapter();
                        quoteAdapter.items = recommendedItems;
                        quoteAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 12:
                boolean equals = "android.intent.action.WALLPAPER_CHANGED".equals(intent.getAction());
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView) obj;
                if (equals) {
                    // On a wallpaper change, ActionRunnable2 with this receiver is posted to run
                    // one second later.
                    wallpaperLocalView.postDelayed(new ActionRunnable2(this, 18), 1000L);
                    return;
                }
                // Any other action reloads the current theme config and refreshes the list.
                wallpaperLocalView.currentConfig = ThemeConfigStore.getCurrentConfig();
                wallpaperLocalView.adapter.notifyDataSetChanged();
                // The view's stored receiver is unregistered and cleared, so this branch runs once
                // per registration.
                wallpaperLocalView.context.unregisterReceiver(wallpaperLocalView.receiver);
                wallpaperLocalView.receiver = null;
                return;
            case 13:
                WidgetsContainerView widgetsContainerView = (WidgetsContainerView) obj;
                // Each of the three actions places the pending item if there is one; a null intent
                // or any other action changes nothing.
                Launcher launcher = widgetsContainerView.launcher;
                if (intent != null) {
                    String widgetAction = intent.getAction();
                    if (TextUtils.equals(widgetAction, "com.xmodel.rahmen.ACTION_SELECT_RAHMEN_TO_PHOTO")) {
                        // A missing id reads as -1, which must still equal the value from
                        // LauncherAppState.sWidgetIdGenerator to proceed.
                        int rahmenWidgetId = intent.getIntExtra("widget_id", -1);
                        boolean isDropWidget = intent.getBooleanExtra("is_drop_widget", false);
                        // An id that does not match leaves pendingItem in place for a later
                        // broadcast.
                        if (rahmenWidgetId == (int) LauncherAppState.sWidgetIdGenerator.getValue()) {
                            ItemTag pendingItem = widgetsContainerView.pendingItem;
                            if (pendingItem != null) {
                                // The workspace drop cell is used only for drop placements;
                                // otherwise null is passed.
                                int[] spans = isDropWidget ? launcher.workspace.cellCoords : null;
                                // The selector opens only when placeItem reports success.
                                if (WidgetsContainerView.placeItem(widgetsContainerView, pendingItem.widgetItem, pendingItem, spans)) {
                                    RahmenWidgetView.launchRahmenSelector(rahmenWidgetId, launcher);
                                }
                                // pendingItem is cleared whether or not placement succeeded.
                                widgetsContainerView.pendingItem = null;
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (TextUtils.equals(widgetAction, "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
                        // Same id check as above, but under the appWidgetId extra; no follow-up
                        // call is made after placement.
                        int appWidgetId = intent.getIntExtra("appWidgetId", -1);
                        boolean isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false);
                        if (appWidgetId == (int) LauncherAppState.sWidgetIdGenerator.getValue()) {
                            ItemTag pendingItem = widgetsContainerView.pendingItem;
                            if (pendingItem != null) {
                                int[] spans = isDropWidget ? launcher.workspace.cellCoords : null;
                                WidgetsContainerView.placeItem(widgetsContainerView, pendingItem.widgetItem, pendingItem, spans);
                                // Cleared after placement, whatever placeItem returned.
                                widgetsContainerView.pendingItem = null;
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (TextUtils.equals(widgetAction, "action_clock_view_update")) {
                        // This action has no id check, so any pending item is placed.
                        boolean isDropWidget = intent.getBooleanExtra("extra_is_drop_widget", false);
                        ItemTag pendingItem = widgetsContainerView.pendingItem;
                        if (pendingItem != null) {
                            int[] spans = isDropWidget ? launcher.workspace.cellCoords : null;
                            // Placement uses the workspace drop cell only for drop placements, as
                            // in the other two actions.
                            WidgetsContainerView.placeItem(widgetsContainerView, pendingItem.widgetItem, pendingItem, spans);
                            widgetsContainerView.pendingItem = null;
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 14:
                SettingsToggleSwitch toggleSwitch = (SettingsToggleSwitch) obj;
                // iconResIds must hold at least two entries, since index 1 is read when Wi-Fi is
                // enabled.
                int[] stateIcons = toggleSwitch.iconResIds;
                // A null intent or any other action leaves the icon as it is.
                if (intent != null && "android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
                    // First icon for any state other than enabled, second for enabled
                    if (((WifiManager) toggleSwitch.manager).getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                        // The icon follows the Wi-Fi state reported by the WifiManager, not any
                        // extra in the intent.
                        toggleSwitch.iconView.setImageResource(stateIcons[0]);
                    } else {
                        toggleSwitch.iconView.setImageResource(stateIcons[1]);
                    }
                }
                return;
            default:
                // Every kind not listed above lands here, so the target must be a
                // ThemePreviewRenderer.
                ThemePreviewRenderer workspaceUpdater = (ThemePreviewRenderer) obj;
                // Only this action applies. A view is taken from previewViews by previewKey, and if
                // none is stored nothing changes.
                if ("workspace_update_immediately".equals(intent.getAction())) {
                    // previewViews is static, so the view may have been stored by another renderer
                    // under the same previewKey.
                    View pendingView = (View) ThemePreviewRenderer.previewViews.get(workspaceUpdater.previewKey);
                    if (pendingView != null) {
                        workspaceUpdater.attachPreview(pendingView);
                        // requestPending is cleared only after a view is attached; when none is
                        // found it keeps its value.
                        workspaceUpdater.requestPending.set(false);
                        return;
                    }
                }
                return;
        }
    }
}
