/*
 * Runs one of many small launcher, widget and UI actions against a target held as Object, choosing
 * the action by the type fixed at construction and casting the target inside run() to whatever
 * that branch needs. As a Runnable it can be handed to a handler, view or thread; run() switches
 * on type, does one action and returns. Some branches repeat: type 19 reposts this same instance
 * every second on the widget's handler, and type 11 schedules the drawable's frame runnable about
 * every 16 ms while it runs. Type 18 instead blocks whichever thread runs it, sleeping in a loop
 * until a grid field changes.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.collection.dalnorio.customview.MyGridView;
import com.collection.widgetbox.widgets.OSClockWidget;
import com.lib.parallax.wallpaper.LiveWallpaperService;
import com.lib.parallax.wallpaper.ParallaxPreviewActivity;
import com.r.launcher.HideAppsShowActivity;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherCallback;
import com.r.launcher.LauncherLoadingTermsView;
import com.r.launcher.LauncherModel;
import com.r.launcher.PageIndicator;
import com.r.launcher.PagedViewIcon;
import com.r.launcher.PagedViewWidget;
import com.r.launcher.cool.R;
import com.r.launcher.guide.LauncherGuideActivity;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.prime.PrimeActivity;
import com.r.slidingmenu.lib.SlidingMenu;

import java.lang.ref.Reference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * One Runnable shared by many posted actions. type picks the branch and fixes the class that
 * target is cast to, so a mismatched pair fails with ClassCastException only when run.
 * Types 0 (ConnectionHandler), 2 and 4 (Launcher.updateWorkspace/handleDeferredAction through a
 * LauncherAction), 13 (LiuDigtalClock7), 16 (MemoryDumpActivity), 21 (PulseDrawable), 28 (DialogController)
 * and the default (QueuedTask) are out: nothing creates them, and those classes or members are not in the
 * sources.
 */
public final class ActionRunnable5 implements Runnable {
    /**
     * Selects the branch in run(); it is final, so one instance always performs the same action
     * each time it runs.
     */
    public final int type;

    /**
     * The caller must pair each type with a target of the class that branch casts to; nothing
     * checks the pair here.
     */
    public ActionRunnable5(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The holder argument is not stored; the type is always 10, whose branch reads target as a
     * LauncherTask.
     */
    public ActionRunnable5(LauncherTask target, ItemHolder holder) {
        this.type = 10;
        this.target = target;
    }

    /**
     * The object the chosen action works on; each branch casts it, so its real class depends on
     * type.
     */
    public final Object target;

    /**
     * Polls every 100 ms while tipPosition is -1 or below. An interrupt is printed and polling
     * goes on, so the calling thread stays blocked. Once it is 0 or more, threads waiting on the
     * grid are woken and the poll ends.
     */
    private final void waitForSignal() {
        while (true) {
            if (((MyGridView) this.target).tipPosition > -1) {
                // notifyAll may only be called while holding the target's monitor; without this
                // block it throws IllegalMonitorStateException.
                synchronized (this.target) {
                    this.target.notifyAll();
                }
                return;
            } else {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void run() {
        // Each case returns at once, so one run performs exactly one action; types with no case
        // fall to default and do nothing.
        switch (this.type) {
            // Type 1 calls execute(true) on a LauncherCallback target.
            case 1:
                ((LauncherCallback) this.target).execute(true);
                return;
            // Type 3 reads the wallpaper style, stored as a string. "0" (also the default) opens
            // the app's own picker, and "1" opens the system chooser. Any other number does
            // nothing, and a non-numeric value makes parseInt throw NumberFormatException.
            case 3: {
                Launcher launcher = ((LauncherAction) this.target).launcher;
                int[] defaults = LauncherPrefs.defaultGridSpans;
                int style = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(launcher)
                        .getString("pref_desktop_style_to_select_wallpaper", "0"));
                if (style == 0) {
                    Intent intent = new Intent("android.intent.action.SET_WALLPAPER");
                    intent.setComponent(new ComponentName(launcher.getPackageName(),
                            WallpaperPickerActivity.class.getName()));
                    // The explicit component keeps the SET_WALLPAPER intent inside this package,
                    // and request code 10 routes the result back to the launcher's
                    // onActivityResult.
                    launcher.startActivityForResult(intent, 10);
                } else if (style == 1) {
                    launcher.startActivity(Intent.createChooser(new Intent("android.intent.action.SET_WALLPAPER"),
                            launcher.getString(R.string.select_wallpaper)));
                }
                return;
            }
            // Type 5 opens SettingsActivity; any exception from startActivity is swallowed, so a
            // failed launch just leaves the screen as it is.
            case 5: {
                Context context = ((LauncherAction) this.target).launcher;
                Intent intent = new Intent(context, SettingsActivity.class);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                return;
            }
            case 6:
                // Type 6 opens the hidden-apps screen from the launcher, passing the code 1001.
                HideAppsShowActivity.launch(((LauncherAction) this.target).launcher, 1001);
                return;
            // Type 7 acts only while this app is not the default launcher. It disables the sliding
            // menu, adds the set_default_desktop overlay to the drag layer at 40% alpha, wires its
            // taps, and fades it in.
            case 7: {
                Launcher launcher = ((LauncherAction) this.target).launcher;
                if (!Utilities.isDefaultLauncher(launcher)) {
                    SlidingMenu slidingMenu = (SlidingMenu) launcher.slidingHelper.slidingMenu;
                    if (slidingMenu != null) {
                        slidingMenu.setSlidingEnabled(false);
                    }
                    (launcher.mEmptyView = launcher.getLayoutInflater().inflate(R.layout.set_default_desktop, null)).setAlpha(0.4f);
                    launcher.dragLayer.addView(launcher.mEmptyView);
                    TextView detailView = (TextView) launcher.mEmptyView.findViewById(R.id.set_launcher_home_detail);
                    SpannableString detailText = new SpannableString(detailView.getText());
                    // Shows the last four characters in bold.
                    detailText.setSpan(new StyleSpan(Typeface.BOLD), detailText.length() - 4, detailText.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    detailView.setText(detailText);
                    View blankView = launcher.mEmptyView.findViewById(R.id.blank_view);
                    Resources resources = launcher.getResources();
                    // The starting guess comes from the framework's config_showNavigationBar; an
                    // identifier of 0 means the resource was not found, so the guess is false.
                    int identifier = resources.getIdentifier("config_showNavigationBar", "bool", "android");
                    boolean hasNavigationBar = identifier > 0 ? resources.getBoolean(identifier) : false;
                    try {
                        // Overrides the guess: qemu.hw.mainkeys "1" or the setting
                        // navigationbar_is_min equal to 1 force false, while mainkeys "0" with
                        // that setting not 1 forces true. Any other combination keeps the resource
                        // value, and any reflection failure also leaves the guess untouched.
                        Class systemProperties = Class.forName("android.os.SystemProperties");
                        String mainKeys = (String) systemProperties.getMethod("get", String.class)
                                .invoke(systemProperties, "qemu.hw.mainkeys");
                        int navigationBarMin = Settings.Global.getInt(launcher.getContentResolver(), "navigationbar_is_min", 0);
                        if (!"1".equals(mainKeys) && 1 != navigationBarMin) {
                            if ("0".equals(mainKeys)) {
                                hasNavigationBar = true;
                            }
                        } else {
                            hasNavigationBar = false;
                        }
                    } catch (Throwable e) {
                    }
                    if (hasNavigationBar) {
                        Resources navigationResources = launcher.getResources();
                        // Bottom padding of one navigation bar height keeps the blank view's
                        // content above the bar.
                        int navigationBarHeight = navigationResources.getDimensionPixelSize(
                                navigationResources.getIdentifier("navigation_bar_height", "dimen", "android"));
                        Log.v("dbw", "Navi height:" + navigationBarHeight);
                        blankView.setPadding(0, 0, 0, navigationBarHeight);
                    }
                    View setLauncherButton = launcher.mEmptyView.findViewById(R.id.btn_setLauncher);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) launcher.mEmptyView.getLayoutParams();
                    launcher.mEmptyView.findViewById(R.id.setting_dialog);
                    // Tapping the blank area goes to ForwardClickListener(5), and the button goes
                    // to LauncherAction type 7.
                    blankView.setOnClickListener(new ForwardClickListener(5));
                    setLauncherButton.setOnClickListener(new LauncherAction(launcher, 7));
                    // Fades from the 0.4 alpha set at inflation up to fully opaque over 200 ms.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(launcher.mEmptyView, View.ALPHA, 0.4f, 1.0f);
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(animator);
                    set.setDuration(200L);
                    set.start();
                }
                return;
            }
            case 8: {
                LauncherGuideActivity activity = (LauncherGuideActivity) this.target;
                // Replaces the eight guide icons (the icon-shape page's preview icons, in grid order)
                // with the theme's drawables.
                LauncherGuideActivity.applyIcon(activity, activity.binding.iconShapeLayout.previewIcon1, activity.getResources().getDrawable(R.drawable.l_theme_browser));
                LauncherGuideActivity.applyIcon(activity, activity.binding.iconShapeLayout.previewIcon2, activity.getResources().getDrawable(R.drawable.l_theme_clock));
                LauncherGuideActivity.applyIcon(activity, activity.binding.iconShapeLayout.previewIcon3, activity.getResources().getDrawable(R.drawable.l_theme_contacts));
                LauncherGuideActivity.applyIcon(activity, activity.binding.iconShapeLayout.previewIcon4, activity.getResources().getDrawable(R.drawable.l_theme_calendar));
                LauncherGuideActivity.applyIcon(activity, activity.binding.iconShapeLayout.previewIcon5, activity.getResources().getDrawable(R.drawable.l_theme_camera));
                LauncherGuideActivity.applyIcon(activity, activity.binding.iconShapeLayout.previewIcon6, activity.getResources().getDrawable(R.drawable.l_theme_gallery));
                LauncherGuideActivity.applyIcon(activity, activity.binding.iconShapeLayout.previewIcon7, activity.getResources().getDrawable(R.drawable.l_theme_sms));
                LauncherGuideActivity.applyIcon(activity, activity.binding.iconShapeLayout.previewIcon8, activity.getResources().getDrawable(R.drawable.l_theme_phone));
                return;
            }
            // Type 9 hides the terms view and shows its brotherView when one is set; the target
            // must be a SwitchClickListener whose own target is that terms view.
            case 9: {
                LauncherLoadingTermsView termsView = (LauncherLoadingTermsView) ((SwitchClickListener) this.target).target;
                termsView.setVisibility(View.GONE);
                View nextView = termsView.brotherView;
                if (nextView != null) {
                    nextView.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 10: {
                // The target must be a LauncherTask owned by a LauncherModel; a null callbacks
                // reference is skipped.
                Reference callbacksRef = ((LauncherModel) ((LauncherTask) this.target).owner).callbacks;
                if (callbacksRef != null) {
                    ItemHolder holder = (ItemHolder) callbacksRef.get();
                }
                return;
            }
            // Type 11 draws one animation frame. fraction is elapsed time over duration, capped at
            // 1; for example, start 1000, now 1150 and duration 300 give 0.5, which then passes
            // through the interpolator.
            case 11: {
                PathMorphDrawable drawable = (PathMorphDrawable) this.target;
                float fraction = Math.min(1.0f, (float) (SystemClock.uptimeMillis() - drawable.startTime) / drawable.duration);
                int targetIndex = drawable.toIndex;
                // The last frame uses 1.0 directly instead of the interpolated value, so the
                // drawable lands exactly on targetIndex; clearing running then stops the
                // rescheduling below.
                if (fraction == 1.0f) {
                    drawable.animateTo(1.0f, targetIndex);
                    drawable.running = false;
                } else {
                    drawable.animateTo(drawable.interpolator.getInterpolation(fraction), targetIndex);
                }
                if (drawable.running) {
                    // Scheduling 16 ms ahead gives roughly 60 frames per second until the fraction
                    // reaches 1.
                    drawable.scheduleSelf(drawable.frameRunnable, SystemClock.uptimeMillis() + 16L);
                }
                return;
            }
            // Type 15 copies the current tilt into the pivot and asks the renderer's view to
            // render again.
            case 15: {
                LiveWallpaperRenderer renderer = (LiveWallpaperRenderer) this.target;
                renderer.pivotX = renderer.tiltX;
                renderer.pivotY = renderer.tiltY;
                renderer.view.requestRender();
                return;
            }
            // Type 17 turns nested scrolling back on for a ViewGroup target.
            case 17:
                ((ViewGroup) this.target).setNestedScrollingEnabled(true);
                return;
            // Type 18 keeps the running thread busy until the grid's tipPosition becomes 0 or
            // more, so it should not be run on a thread that must stay responsive.
            case 18:
                waitForSignal();
                return;
            // Type 19 moves the gear pointer and then reposts this same instance one second later,
            // so it keeps ticking until it is removed from widget.handler.
            case 19: {
                OSClockWidget widget = (OSClockWidget) this.target;
                HashMap cache = OSClockWidget.layoutsClock1;
                widget.updateGearPointer();
                widget.handler.postDelayed(this, 1000L);
                return;
            }
            // Type 20 writes the time, weekday and month into the clock's text views.
            case 20: {
                Calendar calendar = Calendar.getInstance();
                // 12 stays when Calendar.HOUR is 0, which happens at noon and midnight in 12-hour
                // mode; for example, 00:05 shows as 12 and 05.
                int hour = 12;
                int minute = calendar.get(Calendar.MINUTE);
                OsDigitalClock clockView = (OsDigitalClock) this.target;
                if (DateFormat.is24HourFormat(clockView.getContext())) {
                    hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                } else {
                    int hourOfHalfDay = Calendar.getInstance().get(Calendar.HOUR);
                    if (hourOfHalfDay != 0) {
                        hour = hourOfHalfDay;
                    }
                }
                // Integer division and remainder build two digits with a leading zero; for
                // example, hour 7 gives "0" and "7", so "07".
                clockView.hourText.setText("" + hour / 10 + hour % 10);
                clockView.minuteText.setText("" + minute / 10 + minute % 10);
                // The English locale fixes the full weekday name and the full month name with a
                // two-digit day, whatever the device language.
                Locale locale = Locale.ENGLISH;
                java.text.DateFormat format = new SimpleDateFormat("EEEE", locale);
                Date date = new Date(System.currentTimeMillis());
                String weekday = format.format(date);
                clockView.weekText.setText(weekday);
                String day = new SimpleDateFormat("MMMM dd", locale).format(date);
                clockView.monthText.setText(day);
                return;
            }
            case 22: {
                PageIndicator indicator = (PageIndicator) this.target;
                // Animates the line's alpha to 0 only when it is not already there.
                if (indicator.metaballAlpha != 0) {
                    indicator.runAnimator(ObjectAnimator.ofInt(indicator, PageIndicator.PAINT_ALPHA_PROPERTY, 0), 0);
                }
                return;
            }
            // Type 23 asks the icon to recompute its drawable state, so state-based drawables
            // match its current view state.
            case 23:
                ((PagedViewIcon) this.target).refreshDrawableState();
                return;
            // Type 24 acts only while no widget is recorded in the static lastPressed. A listener,
            // if present, prepares configuration and the widget becomes lastPressed.
            // awaitingShortPress is set even when there is no listener.
            case 24: {
                PagedViewWidget widget = (PagedViewWidget) this.target;
                if (PagedViewWidget.lastPressed == null) {
                    ShortPressListener listener = widget.shortPressListener;
                    if (listener != null) {
                        listener.prepareWidgetConfigure(widget);
                        PagedViewWidget.lastPressed = widget;
                    }
                    widget.awaitingShortPress = true;
                }
                return;
            }
            // Type 25 checks whether the active live wallpaper belongs to this package. If so, it
            // saves the chosen paths under "picURL" and broadcasts "setWallpaper". Otherwise it
            // opens the system screen for changing the live wallpaper with LiveWallpaperService
            // preselected.
            case 25: {
                ParallaxPreviewActivity activity = ((WallpaperClickListener) this.target).activity;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
                if (wallpaperManager.getWallpaperInfo() != null
                        && wallpaperManager.getWallpaperInfo().getPackageName().equals(activity.getPackageName())) {
                    Toast.makeText(activity, "Set wallpaper successfully", Toast.LENGTH_SHORT).show();
                    LiveEffects.saveStringList(activity.wallpaperPaths,
                            activity.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE), "picURL");
                    Intent intent = new Intent();
                    // setPackage limits delivery of the broadcast to receivers inside this app.
                    intent.setPackage(activity.getPackageName());
                    intent.setAction("setWallpaper");
                    activity.sendBroadcast(intent);
                } else {
                    try {
                        activity.startActivity(new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER")
                                .putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                        new ComponentName(activity, LiveWallpaperService.class))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            // Type 26 commits a SharedPreferences editor; commit writes synchronously on the
            // running thread, and its boolean result is not checked.
            case 26:
                ((SharedPreferences.Editor) this.target).commit();
                return;
            // Type 27 advances the pager by one page and repeats every 3 seconds. Without a layout
            // manager or a snapped view, no repost happens and the auto-scroll chain stops.
            case 27: {
                PrimeActivity activity = (PrimeActivity) this.target;
                if (activity.pagerRecyclerView.getLayoutManager() != null) {
                    View snapView = activity.pagerSnapHelper.findSnapView(activity.pagerRecyclerView.getLayoutManager());
                    if (snapView != null) {
                        // The modulo wraps to the first page; with 4 pages, position 3 goes to 0.
                        // An empty pageImageIds array would throw ArithmeticException.
                        int nextPosition = (activity.pagerRecyclerView.getLayoutManager().getPosition(snapView) + 1)
                                % activity.pageImageIds.length;
                        activity.pagerRecyclerView.smoothScrollToPosition(nextPosition);
                        activity.handler.postDelayed(activity.autoScrollTask, 3000L);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
