/*
 * Packs many unrelated small jobs into one Runnable. A kind number picks the job, and the target
 * object is cast to the type that job expects, so kind and target must be paired correctly or run
 * throws ClassCastException. Jobs include saving icon settings, firing completion callbacks,
 * refreshing launcher label shadows, rotating widget letters, rebinding clock and weather widgets,
 * and hiding or scrolling views. Each run performs its job once; the letter rotation keeps going
 * by reposting the scheduler's refresh task.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.os.Trace;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.customization.model.mask.IconMaskOption;
import com.collection.widgetbox.MyApplication;
import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.widgets.NotificationMonitorService;
import com.collection.dalnorio.widgets.WidgetWrapView;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.welrovan.cmnwidgetsdk.view.LetterCircleView;
import com.lib.liveeffect.fingerslideanim.MagicFingerContainerView;
import com.r.kkwidget.NiceClockWidgetView;
import com.r.kkwidget.NiceWeatherWidgetView;
import com.r.launcher.BubbleTextView;
import com.r.launcher.CellLayout;
import com.r.launcher.Launcher;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable3 implements Runnable {
    /**
     * Selects the job in run(); values with no case, such as 7, 8, 20 and 27, make run do nothing.
     */
    public final int kind;
    /**
     * Cast in run() to the type its kind expects; only kinds 4 and 13 accept a null target.
     */
    public final Object target;

    /**
     * Fixes the kind at 14 for an AnimatedPreviewView target.
     */
    public TaskRunnable3(AnimatedPreviewView animatedPreviewView, MotionEvent motionEvent) {
        this.kind = 14;
        this.target = animatedPreviewView;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // i2 starts at -1 and is reused: as the chosen word index in kind 11 and as the widget id
        // in kinds 23 and 24.
        int i2 = -1;
        switch (i) {
            case 0:
                // Kind 0 shows a short toast telling the user the picture could not be saved.
                Toast.makeText(((PhotoView) this.target).getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                IconDecoratorPresenter iconDecoratorPresenter = (IconDecoratorPresenter) this.target;
                // Hands the selected icons to the loader, with a MultiTypeHolder2 of kind 3 as the
                // completion callback.
                iconDecoratorPresenter.loader.saveIconDecorators(iconDecoratorPresenter.selectedIcons, new MultiTypeHolder2(iconDecoratorPresenter, 3));
                break;
            case 2:
                IconMaskSectionController iconMaskSectionController = (IconMaskSectionController) this.target;
                BackgroundExecutor2 backgroundExecutor2 = iconMaskSectionController.dataSource;
                // Only the first pending option is saved, so pendingOptions must hold at least
                // one.
                IconMaskOption iconMaskOption = (IconMaskOption) iconMaskSectionController.pendingOptions.get(0);
                MultiTypeHolder2 activityHolder = new MultiTypeHolder2(iconMaskSectionController, 4);
                GridControlDb iconMaskSettings = backgroundExecutor2.gridControlDb;
                String str = iconMaskOption.iconMaskName;
                float f = iconMaskOption.scale;
                float f2 = iconMaskOption.offsetX;
                float f3 = iconMaskOption.offsetY;
                ContentValues contentValues = new ContentValues();
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("mask_name", str);
                    jSONObject.put("mask_scale", f);
                    jSONObject.put("mask_offsetX", f2);
                    jSONObject.put("mask_offsetY", f3);
                } catch (JSONException e) {
                    // A JSON failure is logged, and the job ends without writing or calling back.
                    ErrorLogger.log(e);
                    return;
                }
                // The mask name, scale and offsets are packed into one JSON string stored under
                // the name column.
                contentValues.put("name", jSONObject.toString());
                // The callback fires only when exactly one row was updated; zero or several rows
                // end the job silently.
                if (iconMaskSettings.context.getContentResolver().update(iconMaskSettings.uriResolver.buildContentUri("icon_mask_name"), contentValues, null, null) == 1) {
                    activityHolder.onSuccess();
                    break;
                }
                break;
            case 3:
                ((ScaleCallback) this.target).onSuccess();
                break;
            case 4:
                ListResultCallback listResultCallback = (ListResultCallback) this.target;
                // A null callback makes this a no-op; otherwise it receives a one-item list
                // holding a NoneIconColorOption.
                if (listResultCallback != null) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(new NoneIconColorOption());
                    listResultCallback.onSuccess(arrayList);
                    break;
                }
                break;
            // Kind 5 adds one to the counter's count on each run.
            case 5:
                ((CallCounter) this.target).count++;
                break;
            case 6:
                TaskRunnable taskRunnable = (TaskRunnable) this.target;
                // Wraps the task in a systrace section so its time shows in traces.
                Trace.beginSection("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    taskRunnable.run();
                } catch (Throwable th) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                Trace.endSection();
                break;
            case 9:
                // Kinds 9 and 10 reach a Launcher through different holders: a LauncherActionTask
                // field here, and the arg3 slot of a MultiTaskRunnable2 below.
                Launcher launcher = ((LauncherActionTask) this.target).launcher;
                Workspace workspace = launcher.workspace;
                // Labels get shadows when either the forced flag or the font-shadow setting is on.
                updateTextShadow(workspace, BubbleTextView.sShadowsForced || Launcher.isFontShadowsEnabled);
                break;
            case 10:
                MultiTaskRunnable2 multiTaskRunnable2 = (MultiTaskRunnable2) this.target;
                Launcher launcher2 = (Launcher) multiTaskRunnable2.arg3;
                Workspace workspace2 = launcher2.workspace;
                // Unlike kind 9, this path tolerates a launcher whose workspace is not built yet.
                if (workspace2 != null) {
                    updateTextShadow(workspace2, BubbleTextView.sShadowsForced || Launcher.isFontShadowsEnabled);
                    break;
                }
                break;
            case 11:
                WidgetRefreshScheduler widgetRefreshScheduler = (WidgetRefreshScheduler) this.target;
                // When scheduled is false, nothing is rotated or reposted.
                if (widgetRefreshScheduler.scheduled) {
                    for (LetterCircleCarouselState letterCircleCarouselState : (ArrayList<LetterCircleCarouselState>) widgetRefreshScheduler.items) {
                        // Words come from the carousel state; the chosen index is stored back on
                        // it before the view is updated.
                        List list = letterCircleCarouselState.getWords();
                        // Lists with zero or one word keep what they show, since there is nothing
                        // else to pick.
                        if (list.size() > 1) {
                            // With three or more words, avoid repeating the current one
                            if (list.size() >= 3) {
                                do {
                                    i2 = RangesKt.random(CollectionsKt.getIndices((Collection<?>) list), Random.Default);
                                } while (i2 == letterCircleCarouselState.getIndex());
                            } else {
                                // With exactly two words the pick may land on the current index,
                                // so the letter can stay the same.
                                i2 = RangesKt.random(CollectionsKt.getIndices((Collection<?>) list), Random.Default);
                            }
                            letterCircleCarouselState.setIndex(i2);
                            AppLogger.tag("ComposeWidgetView");
                            Objects.toString(list.get(letterCircleCarouselState.getIndex()));
                            list.toString();
                            AppLogger.log();
                            LetterCircleView letterCircleView = letterCircleCarouselState.getView();
                            // The circle is redrawn with the newly chosen word and the item's
                            // stored colours and typeface.
                            letterCircleView.showLetter(letterCircleCarouselState.getLetterColor(), letterCircleCarouselState.getCircleColor(), letterCircleCarouselState.getTypeface(), (String) list.get(letterCircleCarouselState.getIndex()));
                        }
                    }
                    // Reposting after delayMillis repeats the rotation for as long as scheduled
                    // stays true.
                    widgetRefreshScheduler.widgetView.getHostView().postDelayed(widgetRefreshScheduler.refreshTask, widgetRefreshScheduler.delayMillis);
                    break;
                }
                break;
            case 12:
                LevelPlayNativeAd.c((LevelPlayNativeAd) this.target);
                break;
            case 13:
                kotlinx.coroutines.CompletableDeferred contextHolder2 = (kotlinx.coroutines.CompletableDeferred) this.target;
                if (contextHolder2 != null) {
                    // Completes the deferred with null, waking anything awaiting it; a null target
                    // is skipped.
                    contextHolder2.complete(null);
                    break;
                }
                break;
            case 14:
                LiveWallpaperRenderer liveWallpaperRenderer = ((AnimatedPreviewView) this.target).wallpaperRenderer;
                if (liveWallpaperRenderer != null) {
                    for (ImageWaveAnimator imageWaveAnimator : (ArrayList<ImageWaveAnimator>) liveWallpaperRenderer.layers) {
                        imageWaveAnimator.getClass();
                    }
                    break;
                }
                break;
            case 15:
                IoHelper.closeQuietly((ByteArrayInputStream) this.target);
                break;
            case 16:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) this.target;
                // The animation starts only while the view is attached; a detached view is left as
                // it is.
                if (lottieAnimationView.isAttachedToWindow()) {
                    lottieAnimationView.playAnimation();
                    break;
                }
                break;
            case 17:
                ((DeferredTask) this.target).run();
                break;
            case 18:
                int i4 = MagicFingerContainerView.DEFAULT_SELECTION;
                // The progress view is looked up among the container's siblings through its
                // parent; without a parent or that view, nothing changes.
                ViewGroup viewGroup = (ViewGroup) ((MagicFingerContainerView) this.target).getParent();
                if (viewGroup != null) {
                    View viewFindViewById = viewGroup.findViewById(R.id.loading_progress);
                    if (viewFindViewById != null) {
                        // The loading progress view is hidden and takes no space.
                        viewFindViewById.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
            // Kind 19 tells the adapter every item may have changed, so all visible rows rebind.
            case 19:
                ((RecyclerView.Adapter) this.target).notifyDataSetChanged();
                break;
            case 21:
                android.app.Application myApplication = (android.app.Application) this.target;
                int i5 = MyApplication.defaultFlag;
                try {
                    // Finds this app's own process in the running list. If it is absent, the list
                    // is null or any lookup throws, the reload is skipped.
                    ActivityManager activityManager = (ActivityManager) myApplication.getSystemService("activity");
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses == null) {
                        return;
                    }
                    Iterator<ActivityManager.RunningAppProcessInfo> it2 = runningAppProcesses.iterator();
                    ActivityManager.RunningAppProcessInfo next;
                    do {
                        if (!it2.hasNext()) {
                            return;
                        }
                        next = it2.next();
                    } while (!next.processName.equals(myApplication.getPackageName()));
                    // Only reload while this process is in the foreground
                    if (next.importance != 100) {
                        return;
                    }
                } catch (Exception unused4) {
                    return;
                }
                WidgetManager.getInstance(myApplication).reloadWidgetIds();
                break;
            case 22:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                break;
            case 23:
                NiceClockWidgetView niceClockWidgetView = (NiceClockWidgetView) this.target;
                WidgetWrapView widgetWrapView = niceClockWidgetView.widgetWrap;
                if (widgetWrapView != null) {
                    Object tag = niceClockWidgetView.getTag();
                    if (tag instanceof AppWidgetItem) {
                        // i2 stays -1 unless the tag is an AppWidgetItem, and -1 fails the check
                        // below, so nothing is bound.
                        i2 = (int) ((AppWidgetItem) tag).appWidgetId;
                    }
                    if (i2 > 0) {
                        ArrayList<WidgetEditConfig> arrayList2 = new ArrayList<>();
                        ArrayList arrayList3 = WeatherCache.entries;
                        String clockStyle = FlowCollectHelper.getClockStyle(i2, niceClockWidgetView.getContext());
                        String clockSize = "2x2";
                        // Clock7 and Clock8 are loaded as 4x2 configs; every other style loads 2x2
                        // configs.
                        if (TextUtils.equals(clockStyle, "Clock7") || TextUtils.equals(clockStyle, "Clock8")) {
                            clockSize = "4x2";
                        }
                        // The default theme key is looked up as Clock1.
                        if ("kk_clock_theme_key_default_first".equals(clockStyle)) {
                            clockStyle = "Clock1";
                        }
                        EditActivity.loadClockConfigs(arrayList2, clockSize, clockStyle);
                        // The first config is the fallback when no entry has the stored style
                        // name, so loadClockConfigs must add at least one.
                        WidgetEditConfig widgetEditConfig = arrayList2.get(0);
                        for (WidgetEditConfig config : arrayList2) {
                            if (TextUtils.equals(config.styleName, clockStyle)) {
                                // The loop stops at the first match, so duplicate style names
                                // resolve to the earliest entry.
                                widgetEditConfig = config;
                                break;
                            }
                        }
                        // Binds the chosen config to the wrapper for this widget id, then reloads
                        // the view's items from the stored widget config.
                        widgetWrapView.bindWidget(widgetEditConfig, null, null, i2);
                        ArrayList arrayList4 = WeatherCache.entries;
                        niceClockWidgetView.onItemsLoaded(FlowCollectHelper.getWidgetConfig(i2, niceClockWidgetView.getContext()));
                        break;
                    }
                }
                break;
            case 24:
                NiceWeatherWidgetView niceWeatherWidgetView = (NiceWeatherWidgetView) this.target;
                WidgetWrapView widgetWrapView2 = niceWeatherWidgetView.widgetWrap;
                if (widgetWrapView2 != null) {
                    Object tag2 = niceWeatherWidgetView.getTag();
                    if (tag2 instanceof AppWidgetItem) {
                        i2 = (int) ((AppWidgetItem) tag2).appWidgetId;
                    }
                    if (i2 > 0) {
                        ArrayList<WidgetEditConfig> arrayList5 = new ArrayList<>();
                        ArrayList arrayList6 = WeatherCache.entries;
                        String weatherStyle = FlowCollectHelper.getWeatherStyle(i2, niceWeatherWidgetView.getContext());
                        // Weather5 and Weather6 load 4x2 configs and all others 2x2; unlike the
                        // clock path, the style name is used as stored.
                        EditActivity.loadWeatherConfigs((TextUtils.equals(weatherStyle, "Weather5") || TextUtils.equals(weatherStyle, "Weather6")) ? "4x2" : "2x2", arrayList5);
                        // Same fallback as the clock path: the first config, unless one matches
                        // the stored style.
                        WidgetEditConfig widgetEditConfig2 = arrayList5.get(0);
                        for (WidgetEditConfig config2 : arrayList5) {
                            if (TextUtils.equals(config2.styleName, weatherStyle)) {
                                widgetEditConfig2 = config2;
                                break;
                            }
                        }
                        widgetWrapView2.bindWidget(widgetEditConfig2, null, null, i2);
                        ArrayList arrayList7 = WeatherCache.entries;
                        niceWeatherWidgetView.onItemsLoaded(FlowCollectHelper.getWidgetConfig(i2, niceWeatherWidgetView.getContext()));
                        break;
                    }
                }
                break;
            case 25:
                NotificationMonitorService notificationMonitorService = (NotificationMonitorService) this.target;
                notificationMonitorService.publishState();
                break;
            case 26:
                ClockView2 clockView2 = (ClockView2) this.target;
                int[] location = new int[2];
                clockView2.getLocationInWindow(location);
                // Turns the window position into the view's center. Example: at (100, 200) with a
                // size of 60 by 40, the center is (130, 220).
                location[0] = (clockView2.getWidth() / 2) + location[0];
                int centerY = (clockView2.getHeight() / 2) + location[1];
                location[1] = centerY;
                int centerX = location[0];
                // Only update while the view's center is on screen
                if (centerX > 0 && centerX <= clockView2.screenWidth && centerY > 0 && centerY <= clockView2.screenHeight) {
                    clockView2.post(clockView2.delayedUpdater);
                    break;
                }
                break;
            case 28:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.target;
                // Jumps to the first item with no offset, without animating.
                linearLayoutManager.scrollToPositionWithOffset(0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a kind 16 job, which starts the Lottie animation if the view is attached.
     */
    public TaskRunnable3(LottieAnimationView lottieAnimationView, int i) {
        this.kind = 16;
        this.target = lottieAnimationView;
    }

    /**
     * General constructor: the caller supplies the kind, which must match the target's type.
     */
    public TaskRunnable3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /** Turns the label shadow of every shortcut on the workspace pages on or off (kinds 9 and 10). */
    private static void updateTextShadow(Workspace workspace, boolean enabled) {
        // Only CellLayout pages are walked, and each page's shortcut container is scanned for
        // BubbleTextViews, so widgets and other views are skipped.
        for (int i = 0; i < workspace.getChildCount(); i++) {
            if (workspace.getChildAt(i) instanceof CellLayout) {
                ViewGroup items = ((CellLayout) workspace.getChildAt(i)).getShortcutsAndWidgets();
                for (int j = 0; j < items.getChildCount(); j++) {
                    if (items.getChildAt(j) instanceof BubbleTextView) {
                        ((BubbleTextView) items.getChildAt(j)).setShadowsEnabled(enabled);
                    }
                }
            }
        }
    }
}
