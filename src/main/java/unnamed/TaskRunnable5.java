/*
 * Pairs a target object with an action number, so one Runnable class can be posted for many
 * launcher jobs: ad loading, drawer and folder index upkeep, entering the sidebar, refreshing the
 * wallpaper blur, icon and clock ticks, and small widget results. run() reads the action once and
 * switches on it, and each case casts the target to its own type. Cases 16 and 23 post this same
 * instance again, so they repeat on a timer; the rest run once per post. Actions without a case
 * return at once.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.helper.widget.Carousel;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.AppsCustomizeTabHost;
import com.r.launcher.BubbleTextView;
import com.r.launcher.CellLayout;
import com.r.launcher.Cling;
import com.r.launcher.allapps.AllAppsTransitionController;
import com.r.launcher.cool.R;
import com.r.launcher.locker.ChooseLockPattern;
import com.r.launcher.widget.RulerView;
import com.r.slidingmenu.BaseActivity;
import com.r.slidingmenu.BaseContainer;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

/**
 * Runs one of many small jobs chosen by action; target must be the type that case casts to, or
 * run() throws ClassCastException.
 * Kinds 1, 3 and 4 (ad loaders: AdLoader, AdLoadCallback, AdStateCallback), 18 (a CellLayout overlay fade
 * over fields it lacks), 19 and 20 (LongClickHelper, LongClickTracker), 25 (ThemeColorManager's colour
 * preview through a themed-instance field that does not exist) and the default (AnimatedDragView) are out:
 * nothing creates them, and those classes or members are not in the sources.
 */
public final class TaskRunnable5 implements Runnable {
    /**
     * Chooses the case in run(). It is fixed at construction, so an instance does the same job
     * every time it runs.
     */
    public final int action;
    /**
     * The object each case casts to its own type. For actions 11, 24 and 28 it is a holder whose
     * own target field is cast in turn.
     */
    public final Object target;

    public TaskRunnable5(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.action;
        Object obj = this.target;
        switch (kind) {
            case 2:
                ((InterstitialEventCallback) obj).adManager.loadWith(AdManager.application);
                return;
            case 5:
                try {
                    // On any exception the stack trace is printed and sharedData keeps its
                    // previous value.
                    ComposableLambdaFactory.sharedData = ComposableLambdaFactory.getInstance((Context) obj).data;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 6:
                // The drawer's touch controller goes back to idle (state 1) once the close has settled.
                ((AllAppsTransitionController) obj).touchController.state = 1;
                return;
            case 8: {
                com.r.launcher.LauncherCallback launcherAction = (com.r.launcher.LauncherCallback) obj;
                // Passes true to the launcher callback and does nothing else.
                launcherAction.execute(true);
                return;
            }
            case 9: {
                PagedCellLayout pagedCellLayout = (AppsFolderPagedView) obj;
                // Resets span and index together to -1, so neither keeps a stale highlight value.
                pagedCellLayout.highlightSpan = -1;
                pagedCellLayout.highlightIndex = -1;
                return;
            }
            case 10: {
                AppsCustomizePagedView pagedView = (AppsCustomizePagedView) obj;
                // Rebuilds the section index. The full app list goes under the key APPS with flag
                // true, then each sectionList entry goes under its own name with flag false. A
                // later entry with the same name replaces the earlier map.
                HashMap indices = AppsCustomizePagedView.buildSectionIndex(pagedView, pagedView.appList, true);
                pagedView.sectionIndexMap.put("APPS", indices);
                for (PendingUpdate list : (ArrayList<PendingUpdate>) pagedView.sectionList) {
                    // getClass() throws NullPointerException here if the list holds a null entry,
                    // before any index is built for it.
                    list.getClass();
                    HashMap indices2 = AppsCustomizePagedView.buildSectionIndex(pagedView, list.items, false);
                    pagedView.sectionIndexMap.put(list.name, indices2);
                }
                return;
            }
            case 11: {
                // The target is a holder, and the paged view sits in its target field.
                AppsCustomizePagedView appsView = (AppsCustomizePagedView) ((DispatchHolder) obj).target;
                AppsCustomizeTabHost host = appsView.getTabHost();
                HashMap indexMap = (HashMap) appsView.sectionIndexMap.get("APPS");
                // If there is no APPS index yet, or it is empty, the ruler is left untouched.
                if (indexMap == null || indexMap.isEmpty()) {
                    return;
                }
                Set<String> keySet = indexMap.keySet();
                // The TreeSet orders the keys in natural String order.
                TreeSet<String> treeSet = new TreeSet<>(keySet);
                treeSet.comparator();
                StringBuilder sb2 = new StringBuilder();
                Iterator<String> it = treeSet.iterator();
                StringBuilder prefix = new StringBuilder();
                // letter-only section keys go after all other keys
                while (it.hasNext()) {
                    String key = it.next();
                    // Example: keys {B, #, A} sort to #, A, B. Then # goes to prefix while A and B
                    // go to sb2, giving #AB.
                    if (key.matches("[a-zA-Z]+")) {
                        sb2.append(key);
                    } else {
                        prefix.append(key);
                    }
                }
                prefix = prefix.append(sb2);
                // Without a tab host, the ruler is not updated.
                if (host != null) {
                    RulerView rulerView = host.getRulerView();
                    rulerView.rulerText = prefix.toString();
                    // Text alpha drops to 88 out of 255, and both range markers reset to -1 before
                    // the new text is measured.
                    rulerView.textPaint.setAlpha(88);
                    rulerView.rangeStart = -1;
                    rulerView.rangeEnd = -1;
                    prefix = new StringBuilder();
                    Context context = rulerView.getContext();
                    // When the recent-history preference is on, which is also its default when
                    // unset, a 1 is placed before the letters. For example, #AB becomes 1#AB.
                    if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_drawer_enable_app_recent_history", true)) {
                        prefix.append("1");
                    }
                    prefix.append(rulerView.rulerText);
                    rulerView.rulerText = prefix.toString();
                    rulerView.contentHeight = rulerView.getHeight() - rulerView.getPaddingTop() - rulerView.getPaddingBottom();
                    rulerView.totalLength = rulerView.rulerText.length() * rulerView.fontSize;
                    // Spacing is added only when the letters fit. Otherwise, or when the text is
                    // empty, spacing is zero and totalLength stays the natural length. Example: 4
                    // letters with fontSize 20 and contentHeight 200 give totalLength 80, spacing
                    // (200-80)/4 = 30, and then totalLength 200.
                    if (rulerView.totalLength >= rulerView.contentHeight || rulerView.rulerText.length() <= 0) {
                        rulerView.ruleSpacing = 0.0f;
                    } else {
                        rulerView.ruleSpacing = (rulerView.contentHeight - rulerView.totalLength) / rulerView.rulerText.length();
                        rulerView.totalLength = rulerView.contentHeight;
                    }
                    float highestLetter = rulerView.fontSize * 5.0f;
                    // Continuing that example, zoomRange is 30*4 + 20*5 = 220.
                    rulerView.zoomRange = (rulerView.ruleSpacing * 4.0f) + highestLetter;
                    rulerView.invalidate();
                    return;
                }
                return;
            }
            case 13: {
                BaseActivity activity = (BaseActivity) obj;
                ThemeListHolder sideMenuFragment = activity.sideMenuFragment;
                // getClass() throws NullPointerException when the activity has no side menu
                // fragment.
                sideMenuFragment.getClass();
                // This timer start and the logElapsed call at the end bracket the whole sidebar
                // entry under one key.
                ElapsedTimeTracker.startTimer("anr_enter_sidebar_s_p");
                // loadingShown ensures the progress bar is inflated and the async load started
                // only once per fragment, and only while the fragment has a context.
                if (!sideMenuFragment.loadingShown && sideMenuFragment.getContext() != null) {
                    sideMenuFragment.loadingShown = true;
                    LayoutInflater inflater = LayoutInflater.from(sideMenuFragment.getContext());
                    sideMenuFragment.loadingBar = (ProgressBar) inflater.inflate(R.layout.sidebar_loading, sideMenuFragment.contentLayout, false);
                    sideMenuFragment.contentLayout.addView(sideMenuFragment.loadingBar);
                    AnimatedView.runAsync(new ActionRunnable2(sideMenuFragment, 3), new MultiTypeHolder2(sideMenuFragment, 20));
                }
                // If items is null, neither the containers nor the system state view are started.
                ArrayList arrayList = sideMenuFragment.items;
                if (arrayList != null) {
                    // Each BaseContainer child starts loading; other views in items are skipped.
                    for (View view2 : (ArrayList<View>) arrayList) {
                        if (view2 instanceof BaseContainer) {
                            ((BaseContainer) view2).startLoading();
                        }
                    }
                    SidebarSystemStateView sysView = sideMenuFragment.systemStateView;
                    if (sysView != null) {
                        TaskRunner3 systemStateRunnable = sysView.refreshRunnable;
                        Handler mHandler = sysView.handler;
                        // The flag is set before posting, so a later entry does not post again.
                        // removeCallbacks runs first so at most one refresh is pending.
                        if (!sysView.isReceiverRegistered) {
                            sysView.isReceiverRegistered = true;
                            mHandler.removeCallbacks(systemStateRunnable);
                            mHandler.post(systemStateRunnable);
                        }
                    }
                }
                ElapsedTimeTracker.logElapsed("anr_enter_sidebar_s_p", true);
                return;
            }
            case 14:
                ((IconTouchListener) obj).iconPressed = true;
                return;
            case 15: {
                BitmapPool refreshRunnable = (BitmapPool) obj;
                for (BlurBackgroundDrawable mWallpaperAdapter : (ArrayList<BlurBackgroundDrawable>) refreshRunnable.blurDrawables) {
                    // getWallpaperInfo() returns null for a static wallpaper, so drawables refresh
                    // only then. With a live wallpaper the loop changes nothing.
                    if (refreshRunnable.wallpaperManager.getWallpaperInfo() == null) {
                        mWallpaperAdapter.getClass();
                        // Blur runs where BlurBackgroundDrawable set up its script: not on a Go edition.
                        if (!UiUtils.isGoEdition) {
                            ScriptIntrinsicBlur blurLib = mWallpaperAdapter.blurScript;
                            if (blurLib != null) {
                                // setRadius throws for a radius outside the range
                                // ScriptIntrinsicBlur accepts. Such errors are ignored, and the
                                // previous radius stays in place.
                                try {
                                    blurLib.setRadius(mWallpaperAdapter.config.blurRadius);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        // Preferences are reloaded and the drawable is redrawn even when the blur
                        // step was skipped.
                        mWallpaperAdapter.loadPreferences();
                        mWallpaperAdapter.invalidateSelf();
                    }
                }
                return;
            }
            case 16: {
                BubbleTextView bubbleView = (BubbleTextView) obj;
                int[] mTempLocation = bubbleView.location;
                // Fills the view's own location array with its position in the window.
                bubbleView.getLocationInWindow(mTempLocation);
                int screenWidth = bubbleView.getResources().getDisplayMetrics().widthPixels;
                int screenHeight = bubbleView.getResources().getDisplayMetrics().heightPixels;
                // The view counts as on screen only when its top-left corner lies within the
                // display size, bounds inclusive.
                if (mTempLocation[0] >= 0 && mTempLocation[0] <= screenWidth && mTempLocation[1] >= 0 && mTempLocation[1] <= screenHeight) {
                    // pendingFlag makes the wobble play once per visible spell. It is cleared when
                    // the view goes off screen, so the next return plays the wobble again.
                    if (!bubbleView.pendingFlag) {
                        bubbleView.pendingFlag = true;
                        AnimatorSet hideAnimatorSet = new AnimatorSet();
                        hideAnimatorSet.setDuration(1000L);
                        hideAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                        // Both axes move through five keyframes in opposite phase over 1000 ms.
                        // For example, x is at 1.25 while y is at 0.75, and both end at 1.0.
                        hideAnimatorSet.playTogether(ObjectAnimator.ofFloat(bubbleView, "scaleX", 1.0f, 1.25f, 0.75f, 1.15f, 1.0f), ObjectAnimator.ofFloat(bubbleView, "scaleY", 1.0f, 0.75f, 1.25f, 0.85f, 1.0f));
                        hideAnimatorSet.start();
                    }
                } else {
                    bubbleView.pendingFlag = false;
                }
                // Reposts itself every 5000 ms whatever the outcome, so the check repeats until
                // this callback is removed.
                bubbleView.postDelayed(this, 5000L);
                return;
            }
            case 21:
                ((ChooseLockPattern) obj).lockPatternView.clearPattern();
                return;
            case 22: {
                Cling cling = (Cling) obj;
                cling.setFocusable(true);
                // setFocusable comes first because requestFocus does nothing on a view that cannot
                // take focus.
                cling.requestFocus();
                return;
            }
            case 23: {
                ClockWidgetUpdater updater = (ClockWidgetUpdater) obj;
                ClockWidgetHostCompat widget = updater.widgetView;
                // Pending copies are removed first, so only one tick stays queued even if this was
                // posted twice.
                widget.getHostView().removeCallbacks(this);
                // When running is false, the tick stops and is not rescheduled.
                if (updater.running) {
                    updater.updateTime();
                    long currentTime = System.currentTimeMillis();
                    Calendar midnight = Calendar.getInstance();
                    midnight.setTimeInMillis(currentTime);
                    // Calendar fields 12, 13 and 14 are MINUTE, SECOND and MILLISECOND, so this
                    // finds the start of the next minute. Example: at 10:15:42.300 the delay comes
                    // out to 17,700 ms.
                    midnight.add(12, 1);
                    midnight.set(13, 0);
                    midnight.set(14, 0);
                    long delayMillis = midnight.getTimeInMillis() - currentTime;
                    // A zero or negative delay falls back to 1000 ms, so the tick never reposts
                    // with no wait.
                    if (delayMillis <= 0) {
                        delayMillis = 1000;
                    }
                    widget.getHostView().postDelayed(this, delayMillis);
                    return;
                }
                return;
            }
            case 24: {
                String[] options = {"Yes", "No"};
                Random rand = new Random();
                // Picks Yes or No with equal chance on each run.
                int randomIndex = rand.nextInt(options.length);
                ShapedCardView c = (ShapedCardView) ((ClickDispatcher) obj).target;
                String result = options[randomIndex];
                c.titleView.setText(result);
                c.titleView.setVisibility(View.VISIBLE);
                return;
            }
            case 26: {
                CountDownWidget2 widget = (CountDownWidget2) obj;
                // Once the drawable is gone or running is false, no frame is updated or scheduled.
                if (widget.lottieDrawable != null && widget.running) {
                    try {
                        CountDownWidget2.updateLottieFrame(widget);
                    } catch (Exception e) {
                        Log.e("CountDownWidget", "lottieFrameRunnable error: " + e.getMessage());
                    } finally {
                        // The finally block schedules the next frame even when the update throws,
                        // so one failed frame does not stop the animation.
                        widget.scheduleFrame();
                    }
                }
                return;
            }
            case 28: {
                CoinTossView2 c2 = (CoinTossView2) ((ClickDispatcher) obj).target;
                c2.placeholderView.setVisibility(View.GONE);
                c2.resultView.setVisibility(View.VISIBLE);
                // nextInt(101) yields 0 to 100 inclusive, which is shown as text after the
                // placeholder is hidden.
                int randomPercent = c2.random.nextInt(101);
                c2.resultView.setText(String.valueOf(randomPercent));
                return;
            }
            default:
                return;
        }
    }
}
