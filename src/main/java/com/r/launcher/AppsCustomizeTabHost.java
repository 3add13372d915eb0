/*
 * Runs the app drawer as a TabHost: a strip of tabs (three fixed ones plus user drawer groups), a
 * paged content view, a background scrim, a menu spinner, a ruler and a finger guide animation.
 * onFinishInflate finds the child views, builds the menu entries and tabs and wires listeners;
 * most other methods dereference the views it stores without null checks, so it must run first.
 * The state callbacks, which receive the Launcher, switch isDrawerActive and overlay mode, show or
 * hide the views below the drawer and manage hardware layers. Tab changes move the paged view to a
 * group's page, and menu picks arrive in onResult as FolderEvent ids.
 */
package com.r.launcher;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.r.launcher.cool.R;
import com.r.launcher.locker.UnlockPatternActivity;
import com.r.launcher.setting.pref.DrawerSortingActivity;
import com.r.launcher.setting.pref.DrawerSortingPrefActivity;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.setting.sub.IconListPreference;
import com.r.launcher.views.RippleAnimView;
import com.r.launcher.widget.RulerView;
import com.r.launcher.widget.SimpleSpinner;
import com.r.launcher.widget.SwipeAffordance;
import com.r.launcher.widget.WidgetsContainerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import unnamed.TransformableView;
import unnamed.HotseatCallbacks;
import unnamed.PendingUpdate;
import unnamed.ResultCallback;
import unnamed.ApiCompat2;
import unnamed.SearchBarDrawable;
import unnamed.UsageCategory;
import unnamed.IconListAdapter;
import unnamed.TabHostRunnable;
import unnamed.AnimationEndAction;
import unnamed.SharedStateHolder;
import unnamed.TabContentProvider;
import unnamed.BlurBackgroundDrawable;
import unnamed.TabHostClickListener;
import unnamed.ActionRunnable4;
import unnamed.PreferenceChangeHandler;
import unnamed.ActivityUtils;
import unnamed.DialogClickListener2;
import unnamed.DefaultKeyListener;
import unnamed.Utilities;
import unnamed.ThrowHelper;
import unnamed.DialogThemeHelper;
import unnamed.PagedCellLayout;
import unnamed.SchemaHolder;
import unnamed.LauncherStateListener2;
import unnamed.FolderEvent;
import unnamed.LauncherState;
import unnamed.LauncherUtils3;
import unnamed.LauncherPrefs;
import unnamed.DrawerMenuAdapter;

public class AppsCustomizeTabHost extends TabHost
        implements LauncherStateListener2, TabHost.OnTabChangeListener, HotseatCallbacks, ResultCallback, TransformableView {
    /**
     * When false, the next onStateEnd only sets it back to true and returns, skipping the ad check
     * and cling dismissal for that one pass.
     */
    public static boolean sSuppressCling = true;
    /**
     * When true, onStateEnd skips the ad check entirely.
     */
    public static boolean sClingShown;
    public final Context context;
    public final LayoutInflater layoutInflater;
    /**
     * Run synchronously from onMeasure right after the tab widget width has been changed.
     */
    public final TabHostRunnable relayoutRunnable;
    /**
     * Set in onFinishInflate and used unguarded by most state, touch and tab callbacks.
     */
    public AppsCustomizePagedView contentPagedView;
    /**
     * Found lazily in updateBackground by id in the parent, so it stays null until that runs with
     * a parent attached; every later user checks it for null.
     */
    public ScrimView backgroundScrim;
    public View tabContent;
    public TabWidget tabWidget;
    public ViewGroup tabsContainer;
    /**
     * True from onStateStart until onStateChanged; together with isOverlayMode it decides how
     * touches are intercepted and handled.
     */
    public boolean isDrawerActive;
    public boolean isOverlayMode;
    public boolean pendingPageReset;
    /**
     * 101 is the default mode; 102 and 103 pick other branches in onTabChanged, which puts 101
     * back after every tab change, so a set mode applies to one change only.
     */
    public int pendingTabMode = 101;
    public FrameLayout animationBuffer;
    public LinearLayout contentLayout;
    public final Rect insets = new Rect();
    /**
     * Built once in updateBackground and then reused; later color or transparency preference
     * changes are not read again while it exists.
     */
    public ColorDrawable scrimColorDrawable;
    /**
     * Replaced by the stored transparency (default 127) when the color drawable is first built;
     * setRevealDrawableColor scales incoming alphas by it.
     */
    public int scrimAlpha = 255;
    /**
     * Cleared each time the guide animation starts.
     */
    public boolean showGuideView = true;
    /**
     * Kept so a new guide run can cancel the one still playing.
     */
    public AnimatorSet guideAnimator = null;
    public AnimationEndAction guideListener = null;
    public SimpleSpinner menuButton;
    public HorizontalScrollView tabsScrollView;
    /**
     * Reset to true after every onStateChanged that takes the closing branch, so clearing it
     * affects only the next such call.
     */
    public boolean shouldRestoreOrientation = true;
    public final TabHostRunnable scrollRunnable = new TabHostRunnable(this, 1);
    public View statusBarBg;
    public View micButton;
    public RulerView rulerView;

    /**
     * Registers this host in the list kept by SharedStateHolder for the context.
     */
    public AppsCustomizeTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        relayoutRunnable = new TabHostRunnable(this, 0);
        ((ArrayList) SharedStateHolder.getContextInstance(context).state).add(this);
    }

    /**
     * Walks the parent's children in index order up to this view; without custom drawing order a
     * lower index draws underneath, so these are the views the drawer covers. Called with VISIBLE
     * when an overlay opening starts and with INVISIBLE from onStateChanged.
     */
    private void setVisibilityOfSiblingsWithLowerZOrder(int visibility) {
        ViewGroup parent = (ViewGroup) getParent();

        if (parent == null) {
            return;
        }

        Launcher launcher = (Launcher) getContext();
        ViewGroup dragLayer = launcher.dragLayerParent;

        int count = parent.getChildCount();
        // With custom drawing order, child index no longer gives z-order, so the method stops with
        // a runtime failure.
        if (!isChildrenDrawingOrderEnabled()) {
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);

                if (child == this) {
                    break;
                } else {
                    // GONE children are left alone so that passing VISIBLE never brings back views
                    // that were removed from layout; the drag layer, the scrim and widget
                    // containers keep their own visibility.
                    if (child.getVisibility() != View.GONE && child != dragLayer && child != backgroundScrim &&
                            !(child instanceof WidgetsContainerView)) {
                        child.setVisibility(visibility);
                    }
                }
            }
        } else {
            ThrowHelper.failRuntime("Failed; can't get z-order of views");
        }
    }

    /**
     * Dispatches the drawer menu picks; onFinishInflate offers ids 302, 303, 304, 307 and 308, and
     * 305 and 306 are handled as well.
     */
    @Override
    public final void onResult(final FolderEvent event) {
        Context context = this.context;
        int eventId = event.id;
        switch (eventId) {
            // Create-folder: when the slide orientation equals the fourth entry of the orientation
            // values array only a tip toast is shown; otherwise the app chooser opens with no apps
            // preselected and request code 34.
            case 302:
                if (context instanceof Launcher && !ActivityUtils.isFinishingOrDestroyed((Activity) context)) {
                    String slideOrientation = LauncherPrefs.getDrawerSlideOrientation(context);
                    String[] values = context.getResources().getStringArray(R.array.pref_drawer_slide_orientation_values);
                    if (TextUtils.equals(slideOrientation, values[3])) {
                        Toast.makeText(context, R.string.tip_drawer_list_newfolder_tips, Toast.LENGTH_SHORT).show();
                    } else {
                        int defaultIndex = SettingsActivity.DEFAULT_INDEX;
                        ChoseAppsActivity.startForSelectedApps((Launcher) context,
                                new ArrayList<>(), context.getString(R.string.select_drawer_folder_apps_title),
                                34);
                    }
                    return;
                }
                return;
            // Hidden apps: with the lock preference off the screen opens directly; with it on, a
            // stored pattern first sends the user to the unlock screen with request code 1101.
            case 303:
                Context context2 = this.context;
                if (!ActivityUtils.isFinishingOrDestroyed((Activity) context2)) {
                    int[] gridSpans = LauncherPrefs.defaultGridSpans;
                    boolean pattern_hidden_apps =
                            PreferenceManager.getDefaultSharedPreferences(context2)
                                    .getBoolean("pref_common_lock_hidden_app", false);
                    if (!pattern_hidden_apps) {
                        openHideAppsScreen();
                        return;
                    }
                    String key = LauncherPrefs.getUnlockPattern(context2);
                    // A null or empty stored pattern counts as no lock, so the screen opens
                    // without unlocking.
                    if (key != null && !key.isEmpty()) {
                        UnlockPatternActivity.start(context2, 1101,
                                null,
                                null);
                        return;
                    } else {
                        openHideAppsScreen();
                        return;
                    }
                }
                return;
            case 304:
                SettingsActivity.openSettingsWithTitle(context, "Draw");
                return;
            case 305: {
                int defaultValue = DrawerSortingPrefActivity.DEFAULT_VALUE;
                this.context.startActivity(new Intent(this.context, DrawerSortingPrefActivity.class));
                return;
            }
            case 306:
                Context context3 = this.context;
                if (context3 instanceof Launcher) {
                    int defaultValue = AppsDrawerGroupsActivity.DEFAULT_VALUE;
                    Intent intent2 = new Intent(context3, AppsDrawerGroupsActivity.class);
                    // If starting from the current context throws, the same intent is retried with
                    // FLAG_ACTIVITY_NEW_TASK; a failure there propagates.
                    try {
                        this.context.startActivity(intent2);
                        return;
                    } catch (Exception e) {
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        this.context.startActivity(intent2);
                        return;
                    }
                }
                return;
            case 307: {
                int defaultValue = DrawerSortingActivity.DEFAULT_VALUE;
                this.context.startActivity(new Intent(this.context, DrawerSortingActivity.class));
                return;
            }
            // Slide orientation: an IconListPreference is filled by hand with the orientation
            // values, labels and current value, then shown as a Material dialog, dark themed when
            // the color mode is "dark".
            case 308:
                IconListPreference listPreference = new IconListPreference(getContext());
                listPreference.entryValues =
                        listPreference.getContext().getResources().getTextArray(R.array.pref_drawer_slide_orientation_values);
                listPreference.entries =
                        listPreference.getContext().getResources().getTextArray(R.array.pref_drawer_slide_orientation_entries);
                listPreference.setDialogTitle(R.string.pref_drawer_slide_orientation_title);
                listPreference.setKey("pref_drawer_slide_orientation");
                listPreference.setValue(LauncherPrefs.getDrawerSlideOrientation(getContext()));
                CharSequence[] entries = listPreference.entries;
                if (entries != null && listPreference.entryValues != null) {
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(listPreference.getContext(),
                            TextUtils.equals("dark", LauncherPrefs.getColorMode(listPreference.getContext())) ? R.style.Lib_M3_Dark_Dialog
                                    : DialogThemeHelper.getDialogTheme(listPreference.getContext()));
                    // Marks the stored value as the checked row; an unknown value gives the index
                    // that indexOfValue returns for no match.
                    listPreference.clickedIndex = listPreference.indexOfValue(listPreference.value);
                    IconListAdapter adapter = new IconListAdapter(listPreference, builder, 1);
                    builder.setTitle(listPreference.getDialogTitle()).setMessage(listPreference.getDialogMessage()).setAdapter(adapter
                            , new DialogClickListener2(listPreference, 7)).setNegativeButton(R.string.cancel, null).show();
                    listPreference.onClick(null, -2);
                    // The chosen value reaches this host through a PreferenceChangeHandler.
                    listPreference.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 0));
                    return;
                }
                // Reached only when either array is null.
                ApiCompat2.throwIllegalState("ListPreference requires an entries array and an entryValues array.");
                return;
            default:
                return;
        }
    }

    /**
     * Adds the fixed tabs APPS, WIDGETS and NEWWIDGETS (the last two with hidden indicators), so
     * group tabs start at index 3. Every tab shares one TabContentProvider, so switching tabs
     * never swaps the content view; onTabChanged moves the page instead.
     */
    public final void setupTabs(final TabWidget tabWidget, final AppsCustomizePagedView contentPagedView) {
        boolean hasVisibleTab = false;
        final TabContentProvider provider = new TabContentProvider(contentPagedView, 0);

        String name = getContext().getString(R.string.all_apps_button_label);
        TextView indicator = (TextView) this.layoutInflater.inflate(R.layout.tab_widget_indicator, tabWidget, false);
        indicator.setText(name);
        indicator.setContentDescription(name);
        TabHost.TabSpec tabSpec = this.newTabSpec("APPS");
        tabSpec.setIndicator(indicator);
        tabSpec.setContent(provider);
        this.addTab(tabSpec);

        name = getContext().getString(R.string.widgets_tab_label);
        indicator = (TextView) this.layoutInflater.inflate(R.layout.tab_widget_indicator, tabWidget, false);
        indicator.setText(name);
        indicator.setContentDescription(name);
        indicator.setVisibility(View.GONE);
        tabSpec = this.newTabSpec("WIDGETS");
        tabSpec.setIndicator(indicator);
        tabSpec.setContent(provider);
        this.addTab(tabSpec);

        name = getContext().getString(R.string.all_apps_button_label);
        indicator = (TextView) this.layoutInflater.inflate(R.layout.tab_widget_indicator, tabWidget, false);
        indicator.setText(name);
        indicator.setContentDescription(name);
        indicator.setVisibility(View.GONE);
        tabSpec = this.newTabSpec("NEWWIDGETS");
        tabSpec.setIndicator(indicator);
        tabSpec.setContent(provider);
        this.addTab(tabSpec);

        // Groups are stored ';'-joined in fields of four: tag, label, a visibility flag where "0"
        // hides the indicator, and a fourth field not read here.
        String tabsArr[] = LauncherPrefs.getDrawerGroups(context).split(";");
        // Any count that isn't a multiple of four drops all groups. Example: "a;A;1;x;b;B;0;y"
        // gives two tabs, a shown and b hidden; an empty value splits into one field, so no groups
        // are added.
        if (tabsArr.length % 4 == 0) {
            for (int i = 0; i < tabsArr.length; i += 4) {
                String tag = tabsArr[i];
                String label = tabsArr[i + 1];

                TextView tabTIndicator = (TextView) layoutInflater.inflate(R.layout.tab_widget_indicator, tabWidget, false);
                tabTIndicator.setText(label);
                tabTIndicator.setContentDescription(label);

                boolean isHidden = TextUtils.equals(tabsArr[i + 2], "0");
                if (isHidden) {
                    tabTIndicator.setVisibility(GONE);
                } else {
                    hasVisibleTab = true;
                }
                TabHost.TabSpec curTabSpec = this.newTabSpec(tag);
                curTabSpec.setIndicator(tabTIndicator);
                curTabSpec.setContent(provider);
                this.addTab(curTabSpec);
            }
        }

        // With a visible group the APPS indicator gets the selector background and selection goes
        // to WIDGETS then back to APPS, so APPS ends current after a real switch; with none, APPS
        // is the only visible tab and its background is cleared.
        if (hasVisibleTab) {
            tabWidget.getChildAt(0).setBackgroundResource(R.drawable.tab_widget_indicator_selector);
            setCurrentTabByTag("WIDGETS");
            setCurrentTabByTag("APPS");
        } else {
            tabWidget.getChildAt(0).setBackgroundResource(0);
        }
    }////セットアップこちらについて、タグは各ＶＩＥＷの名前で、タブの中の文字はlabelで決められる。

    /**
     * Applies the scrim background: the blur drawable when the blur preference is on and one
     * exists (otherwise the background is left as is), else a cached color drawable.
     */
    public final void updateBackground() {
        if (backgroundScrim == null) {
            View parent = (View) getParent();
            if (parent == null) {
                return;
            }
            backgroundScrim = parent.findViewById(R.id.apps_customize_bg);
        }
        if (backgroundScrim != null) {
            Context context = this.context;
            if (LauncherPrefs.isDrawerBlurWallpaper(context)) {
                BlurBackgroundDrawable blurDrawable = backgroundScrim.blurDrawable;
                if (blurDrawable != null) {
                    backgroundScrim.setBackgroundDrawable(blurDrawable);
                    return;
                }
            } else {
                if (scrimColorDrawable == null) {
                    int colorResId = LauncherPrefs.getDrawerIconBgColor(context);
                    scrimAlpha = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_iconbg_transparent", 127);
                    // The stored color keeps its RGB but its alpha is replaced by the preference;
                    // e.g. RGB 20,20,20 with the default 127 gives argb(127, 20, 20, 20).
                    int finalColor = Color.argb(scrimAlpha, Color.red(colorResId), Color.green(colorResId), Color.blue(colorResId));
                    scrimColorDrawable = new ColorDrawable(finalColor);
                }
                backgroundScrim.setBackgroundDrawable(scrimColorDrawable);
            }
        }
    }

    /**
     * Positions the ruler for one of two drawer transitions; the layout params are changed in
     * place, so the margins take effect at the next layout pass.
     */
    public final void layoutRulerView() {
        if (rulerView == null) {
            return;
        }
        final Resources resources = getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        boolean isCircleWorkspaceTransitionEnabled = Launcher.isCircleDrawerTransition;
        if (isCircleWorkspaceTransitionEnabled) {
            // Circle transition: top padding 0, margins of 6dp top and 7dp right, and a bottom
            // margin of the page indicator offset plus 9dp.
            rulerView.setPadding(rulerView.getPaddingLeft(), 0,
                    rulerView.getPaddingRight(), rulerView.getPaddingBottom());

            ViewGroup.MarginLayoutParams lpRuler = (ViewGroup.MarginLayoutParams) rulerView.getLayoutParams();
            int marginBottom = resources.getDimensionPixelOffset(R.dimen.apps_customize_page_indicator_offset);
            lpRuler.setMargins(0, SchemaHolder.dpToPx(6f, dm),
                    SchemaHolder.dpToPx(7f, dm),
                    marginBottom + SchemaHolder.dpToPx(9f, dm));
        } else {
            // Other transitions: 17dp top padding and all margins cleared, undoing the circle
            // layout if it was applied earlier.
            final int paddingTop = SchemaHolder.dpToPx(17, dm);
            rulerView.setPadding(rulerView.getPaddingLeft(), paddingTop,
                    rulerView.getPaddingRight(), rulerView.getPaddingBottom());

            ((ViewGroup.MarginLayoutParams) rulerView.getLayoutParams()).setMargins(0, 0, 0, 0);
        }
    }

    /**
     * Only the Applications content type touches the tab container; it is shown or hidden from the
     * hide-menu preference, default shown.
     */
    public final void updateMenuVisibility(final UsageCategory type) {
        if (type == UsageCategory.Applications && tabsContainer != null) {
            final int[] args2 = LauncherPrefs.defaultGridSpans;
            final boolean aBoolean = PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("pref_drawer_hide_menu", false);
            if (!aBoolean) {
                this.tabsContainer.setVisibility(View.VISIBLE);
            } else {
                this.tabsContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The argument is ignored; the switch to APPS happens with the listener removed, so
     * onTabChanged does not run and no page move or reset flag follows.
     */
    public void setCurrentTabFromContent(final UsageCategory lockFlag) {
        setOnTabChangedListener(null);
        setCurrentTabByTag("APPS");
        setOnTabChangedListener(this);
    }

    /**
     * The background is refreshed on every call, even when the type is unchanged and the method
     * returns early.
     */
    public void setContentTypeImmediate(final UsageCategory lockFlag) {
        updateBackground();
        if (contentPagedView.getContentType() == lockFlag) {
            return;
        }
        // The listener is detached so the APPS selection does not move pages before the new
        // content type's pages are rebuilt.
        setOnTabChangedListener(null);
        contentPagedView.setContentType(lockFlag);
        setCurrentTabByTag("APPS");
        setOnTabChangedListener(this);
        contentPagedView.notifyPagesChanged();
    }

    /**
     * Plays the finger guide unless its preference (default on) is off.
     */
    public final void startGuideAnimation() {
        int[] args1 = LauncherPrefs.defaultGridSpans;
        boolean aBoolean = PreferenceManager.getDefaultSharedPreferences(
                context).getBoolean("pref_show_drawer_guide_view", true);
        if (!aBoolean) return;

        boolean isAndroid12OrLater = Utilities.isAndroid12OrLater;

        // The listener is removed before cancel so the cancelled run's end action does not fire on
        // views the new run is about to show.
        if (guideAnimator != null) {
            guideAnimator.removeListener(guideListener);
            guideAnimator.cancel();
        }

        ImageView finger = findViewById(R.id.finger);
        View rippleView = (RippleAnimView) findViewById(R.id.ripple_anim);
        showGuideView = false;

        finger.setVisibility(View.VISIBLE);
        rippleView.setVisibility(View.VISIBLE);

        int dt = 500;
        ObjectAnimator xMove = ObjectAnimator.ofFloat(finger, "TranslationX", 0, 20);
        ObjectAnimator yMove = ObjectAnimator.ofFloat(finger, "TranslationY", 0, -20);
        ObjectAnimator scaleAnimX = ObjectAnimator.ofFloat(finger, "scaleX", 1.0f, 0.8f, 1.0f);
        ObjectAnimator scaleAnimY = ObjectAnimator.ofFloat(finger, "scaleY", 1.0f, 0.8f, 1.0f);

        final AnimatorSet moveSet = new AnimatorSet();
        moveSet.playTogether(xMove, yMove);
        moveSet.setDuration(dt);
        final AnimatorSet scaleSet = new AnimatorSet();
        scaleSet.playTogether(scaleAnimX, scaleAnimY);
        scaleSet.setDuration(dt);
        guideAnimator = new AnimatorSet();
        guideAnimator.playSequentially(moveSet, scaleSet);
        // Setting the set's duration gives each child, both phases, 1000ms, replacing the 500ms
        // above: first the finger moves 20px right and up, then it shrinks to 0.8 and back, 2000ms
        // in all.
        guideAnimator.setDuration(dt * 2);
        // Created once and reused, so it always holds the finger and ripple views found on the
        // first run.
        if (guideListener == null) guideListener = new AnimationEndAction(this, finger, rippleView, 0);

        guideAnimator.addListener(guideListener);
        guideAnimator.start();
    }////スライダーを開いた時の画面の真ん中にある出たり引っ込めたりする手のガイドのアニメーション

    @Override
    public int getDescendantFocusability() {
        // A drawer that isn't VISIBLE blocks focus for all its children, keeping key focus off
        // hidden views.
        if (getVisibility() != View.VISIBLE) {
            return FOCUS_BLOCK_DESCENDANTS;
        }
        return super.getDescendantFocusability();
    }

    @Override
    public View getContent() {
        return contentLayout;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev) {
        // In an active overlay, touches get default TabHost handling.
        if (isDrawerActive && isOverlayMode) {
            return super.onTouchEvent(ev);
        }
        float y = ev.getY();
        // Otherwise touches above the paged view's bottom edge are consumed; e.g. with a bottom of
        // 1800, a touch at y 1200 returns true, while one at 1900 goes to TabHost.
        if (y < contentPagedView.getBottom()) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // An active overlay takes every event from its children, so all touches reach
        // onTouchEvent.
        if (isDrawerActive && isOverlayMode) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final void onVisibilityChanged(final View changedView, final int visibility) {
        // Any change away from VISIBLE closes an open menu popup, so it does not stay on screen
        // over a hidden drawer.
        if (visibility != View.VISIBLE) {
            SimpleSpinner spinner = menuButton;
            if (spinner != null) {
                ListPopupWindow listPopupWindow = spinner.popup;
                if (listPopupWindow != null && listPopupWindow.isShowing()) {
                    listPopupWindow.dismiss();
                }
            }
        }
        super.onVisibilityChanged(changedView, visibility);
    }

    public void setRulerViewVisibility(int visibility) {
        View view = rulerView;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public RulerView getRulerView() {
        return rulerView;
    }

    public final void openHideAppsScreen() {
        // The content stays invisible until the screen, left, sends ACTION_SHOW_WORKSPACE (Launcher's
        // showWorkspaceReceiver) or the next non-overlay onStateStart. The result returns with request code 1001.
        contentLayout.setVisibility(View.INVISIBLE);
        Launcher launcher2 = (Launcher) context;
        HideAppsShowActivity.launch(launcher2, 1001);
    }//こちらは非表示になっているアプリを再表示する画面へ

    /**
     * Transition progress needs no per-frame work here.
     */
    @Override
    public final void onTransitionProgress(final float progress) {}

    @Override
    public final void onStateStart(final Launcher launcher, final boolean animated, final boolean isOverlayMode) {
        // The paged view gets the callback before the flags below change.
        contentPagedView.onStateStart(launcher, animated, isOverlayMode);
        isDrawerActive = true;
        this.isOverlayMode = isOverlayMode;
        // An overlay opening brings back the views below that onStateChanged hid; a full opening
        // shows the content and reloads the current page's data.
        if (isOverlayMode) {
            setVisibilityOfSiblingsWithLowerZOrder(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            contentPagedView.invalidatePageData(contentPagedView.getCurrentPage(), true);
        }
        // A pending reset is used once, then cleared.
        if (pendingPageReset) {
            contentPagedView.resetScrollPosition();
            pendingPageReset = false;
        }
    }

    @Override
    public final void onStateEnd(final Launcher launcher, final boolean animated, final boolean sUserShownCling) {
        // Animated endings draw through a hardware layer; onStateChanged puts the layer type back
        // to none. Errors from buildLayer are ignored.
        if (animated && isHardwareAccelerated()) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
            try {
                buildLayer();
            } catch (Exception e) {
            }
        }
        if (!sSuppressCling) {
            sSuppressCling = true;
            return;
        }
        if (!sClingShown) {
            Workspace workspace = ((Launcher) context).workspace;
            if (workspace != null) {
                boolean showAd = false;
                // With a slide-up drawer the workspace must be NORMAL; otherwise drawerState 2
                // qualifies, or 3 with the launcher's workspace SMALL. The ad also needs an
                // animated ending, no cling shown by the user and Applications content.
                if (Launcher.isSlideUpDrawer && workspace.state == LauncherState.NORMAL) {
                    showAd = true;
                } else if (!Launcher.isSlideUpDrawer) {
                    showAd = Launcher.drawerState == 2 || (Launcher.drawerState == 3 && launcher.workspace.state == LauncherState.SMALL);
                }
                if (animated && !sUserShownCling && showAd && contentPagedView.getContentType() ==
                        UsageCategory.Applications) {
                    LauncherUtils3.showAd(launcher, "drawer", launcher.dragLayer);
                }
            }
        }
        // Runs on every pass that the one-shot suppression above does not cut short.
        launcher.dismissWorkspaceCling(null);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // setup() binds the TabHost to its tab widget and content; tabs can be added only after
        // it.
        setup();
        micButton = findViewById(R.id.mic_button);
        if (micButton != null) {
            micButton.setOnClickListener(new TabHostClickListener(this, 0));
        }
        final Resources resources = getResources();
        final SimpleSpinner simpleSpinner = findViewById(R.id.menu_button);
        final ArrayList list = new ArrayList();
        list.add(new FolderEvent(303, resources.getString(R.string.pref_hide_apps_title), R.drawable.menu_hide_app));
        list.add(new FolderEvent(308, resources.getString(R.string.menu_apps_style), R.drawable.menu_apps_sort_style));
        list.add(new FolderEvent(307, resources.getString(R.string.menu_apps_sorting), R.drawable.menu_apps_sort));
        list.add(new FolderEvent(302, resources.getString(R.string.menu_create_folder), R.drawable.menu_create_folder));
        list.add(new FolderEvent(304, resources.getString(R.string.menu_drawersetting), R.drawable.menu_drawersetting));
        final CharSequence[] entries = simpleSpinner.entries;
        if (entries != null) {
            String string = Arrays.toString(entries);
            // Walks backwards so removing an item does not shift items not yet checked. An item
            // stays only if its id text occurs in the joined spinner entries; e.g. entries {"303",
            // "304"} give "[303, 304]" and keep those two. Null entries keep all five.
            for (int i = list.size() - 1; i >= 0; --i) {
                final FolderEvent folderEvent = (FolderEvent) list.get(i);
                if (!string.contains("" + folderEvent.id)) {
                    list.remove(folderEvent);
                }
            }
        }
        simpleSpinner.setSpinnerAdapter(new DrawerMenuAdapter(context, list));
        simpleSpinner.setOnDropDownListener(this);
        menuButton = simpleSpinner;
        simpleSpinner.setOnClickListener(new TabHostClickListener(this, 2));
        final ViewGroup viewGroup = findViewById(R.id.all_apps_search_container);
        final View viewById = viewGroup.findViewById(R.id.search_button_apps_custom);
        if (Utilities.enableHardwareIcon) {
            viewById.setBackground(new SearchBarDrawable(this.getContext(), 1, -1, 0));
        }
        viewById.setOnClickListener(new TabHostClickListener(this, 1));
        final ViewGroup tabsContainer = findViewById(R.id.tabs_container);
        final TabWidget tabWidget = findViewById(android.R.id.tabs); // what setup() took as the tab widget
        final AppsCustomizePagedView contentPagedView = findViewById(R.id.apps_customize_pane_content);
        this.tabWidget = tabWidget;
        tabsScrollView = findViewById(R.id.tabs_horizontal_scrollview);
        this.tabsContainer = tabsContainer;
        this.contentPagedView = contentPagedView;
        animationBuffer = findViewById(R.id.animation_buffer);
        contentLayout = findViewById(R.id.apps_customize_content);
        tabContent = findViewById(android.R.id.tabcontent);
        // Thrown only after the fields above are set; without these two views the drawer cannot
        // work.
        if (tabWidget == null || contentPagedView == null) {
            throw new Resources.NotFoundException();
        }
        final int[] args2 = LauncherPrefs.defaultGridSpans;
        // Search on bottom, from the preference with a resource default, applies only in portrait
        // (orientation 1): the tab container moves to the end of the content layout, the tab
        // content takes the free height by weight, and the container gets a 6dp bottom margin from
        // system density.
        if (PreferenceManager.getDefaultSharedPreferences(this.getContext()).getBoolean("pref_drawer_menu_search_on_bottom", this.getContext().getResources().getBoolean(R.bool.pref_drawer_search_on_bottom)) && this.getResources().getConfiguration().orientation == 1) {
            contentLayout.removeView(tabsContainer);
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabContent.getLayoutParams();
            layoutParams.weight = 1.0f;
            layoutParams.height = 0;
            final LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tabsContainer.getLayoutParams();
            layoutParams2.topMargin = 0;
            layoutParams2.bottomMargin = (int) (6.0f * Resources.getSystem().getDisplayMetrics().density);
            contentLayout.addView(tabsContainer);
        }
        final RulerView mRulerView = findViewById(R.id.ruler_view);
        (rulerView = mRulerView).setOnRulerChangeListener(contentPagedView);
        layoutRulerView();
        statusBarBg = findViewById(R.id.status_bar_bg);
        // Tabs and their listener exist only with enableHardwareIcon off; the last tab and the
        // market button then share one key listener.
        if (!Utilities.enableHardwareIcon) {
            this.setupTabs(tabWidget, contentPagedView);
            this.setOnTabChangedListener(this);
            final DefaultKeyListener defaultKeyListener = new DefaultKeyListener(0);
            tabWidget.getChildTabViewAt(tabWidget.getTabCount() - 1).setOnKeyListener(defaultKeyListener);
            findViewById(R.id.market_button).setOnKeyListener(defaultKeyListener);
        }
        // The tab container starts fully transparent.
        tabsContainer.setAlpha(0.0f);
    }

    @Override
    public final void onMeasure(final int n, final int n2) {
        int mWidth = 0;
        // Only a width that is not fixed and positive (MATCH_PARENT, WRAP_CONTENT or 0) is
        // replaced.
        if (tabWidget.getLayoutParams().width <= 0) {
            mWidth = 1;
        }
        super.onMeasure(n, n2);
        if (mWidth != 0) {
            final int mPageContentWidth = contentPagedView.getPageContentWidth();
            // E.g. width -1 with page content width 1000: the width becomes 1000, the relayout
            // runnable runs and the view is measured again; later passes see 1000 and measure
            // once. A page content width of 0 leaves it alone.
            if (mPageContentWidth > 0 && tabWidget.getLayoutParams().width != mPageContentWidth) {
                tabWidget.getLayoutParams().width = mPageContentWidth;
                relayoutRunnable.run();
            }
            super.onMeasure(n, n2);
        }
    }

    /**
     * Ends a drawer transition: b clears the layer set in onStateEnd, and b2 takes a short path
     * that only restores orientation.
     */
    @Override
    public final void onStateChanged(final Launcher launcher, final boolean b, final boolean b2) {
        contentPagedView.onStateChanged(launcher, b, b2);
        isDrawerActive = false;
        if (b) {
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (b2) {
            // Orientation is restored only with drawerState 2 and the flag set; the flag is then
            // reset for the next call either way.
            if (shouldRestoreOrientation && Launcher.drawerState == 2) {
                ActivityUtils.restoreOrientation((Activity) context);
            }
            shouldRestoreOrientation = true;
            return;
        }
        // Otherwise the drawer has settled open: the current page is reported, the views it covers
        // are hidden and the swipe affordance is ended.
        contentPagedView.onPageChanged(contentPagedView.getCurrentPage());
        setVisibilityOfSiblingsWithLowerZOrder(View.INVISIBLE);
        SwipeAffordance swipeAffordance = launcher.swipeAffordance;
        if (swipeAffordance != null) {
            // The exit time is kept in preferences under KEY_AFFORDANCE_EXIT_TIME_STAMP; the
            // launcher's reference is cleared only if the view had a parent to be removed from.
            swipeAffordance.exitAnimator.start();
            swipeAffordance.exitTimeStamp = System.currentTimeMillis();
            final SharedPreferences.Editor edit = swipeAffordance.launcher.prefs.edit();
            edit.putLong("KEY_AFFORDANCE_EXIT_TIME_STAMP", swipeAffordance.exitTimeStamp);
            edit.apply();
            ViewGroup parent = (ViewGroup) launcher.swipeAffordance.getParent();
            if (parent != null) {
                parent.removeView(launcher.swipeAffordance);
                launcher.swipeAffordance = null;
            }
        }
        // The guide only plays when the drawer has apps.
        if (contentPagedView.appList.size() != 0) {
            this.startGuideAnimation();
        }
    }

    @Override
    public final void onTabChanged(final String child) {
        // Every tab change flags the drawer for reset, whichever branch runs below.
        Launcher.drawerNeedsReset = true;
        final int pendingTabMode = this.pendingTabMode;
        // Mode 102, or no navigation bar shown, posts the tab transition with the configured
        // duration instead of moving pages.
        if (pendingTabMode != 102 && Launcher.isNavigationBarShown) {
            if (pendingTabMode == 103) {
                if (tabsScrollView == null) {
                    tabsScrollView = findViewById(R.id.tabs_horizontal_scrollview);
                }
                if (tabsScrollView != null) {
                    final View currentTabView = this.getCurrentTabView();
                    if (currentTabView != null) {
                        // Mode 103 scrolls the strip so one tab width shows left of the current
                        // tab; e.g. left 600 and width 200 scroll to 400.
                        tabsScrollView.scrollTo(currentTabView.getLeft() - currentTabView.getWidth(), 0);
                    }
                }
            } else if (contentPagedView.getChildAt(contentPagedView.getCurrentPage()) instanceof PagedCellLayout) {
                // APPS goes to page 0; a group goes to the position of the first section with its
                // name, and an unmatched name also gives page 0. Nothing moves unless the current
                // page is a PagedCellLayout.
                int page = 0;
                if (!TextUtils.equals(child, "APPS")) {
                    final Iterator iterator = contentPagedView.sectionList.iterator();
                    while (iterator.hasNext()) {
                        final PendingUpdate pendingUpdate = (PendingUpdate) iterator.next();
                        if (TextUtils.equals(child, pendingUpdate.name)) {
                            page = pendingUpdate.position;
                            break;
                        }
                    }
                }
                contentPagedView.setCurrentPage(page);
                contentPagedView.cachedLabel = child;
            }
        } else {
            this.post(new ActionRunnable4(this.getResources().getInteger(R.integer.config_tabTransitionDuration), 0, this));
        }
        this.pendingTabMode = 101;
    }

    /**
     * Both reveal setters do nothing until updateBackground has found the scrim.
     */
    public void setRevealViewLayerType(final int layerType) {
        if (backgroundScrim != null) {
            backgroundScrim.setLayerType(layerType, null);
        }
    }

    public void setRevealBgAlpha(final float alpha) {
        if (backgroundScrim != null) {
            backgroundScrim.setAlpha(alpha);
        }
    }

    /**
     * With a color drawable the scrim is made visible again if its alpha was 0, and the new
     * color's alpha is scaled by scrimAlpha/255; e.g. scrimAlpha 127 and alpha 128 give
     * (127/255)*128 = 63.75, cast to 63. Without one, the blur drawable is applied when there is
     * one.
     */
    public void setRevealDrawableColor(int color) {
        if (scrimColorDrawable != null) {
            if (backgroundScrim != null && backgroundScrim.getAlpha() == 0.0f) {
                backgroundScrim.setAlpha(1.0f);
            }
            if (scrimColorDrawable.getColor() != color) {
                int alpha = (int) ((scrimAlpha * 1.0 / 255) * Color.alpha(color));
                color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
                scrimColorDrawable.setColor(color);
            }
            return;
        }
        BlurBackgroundDrawable blurDrawable = backgroundScrim.blurDrawable;
        if (blurDrawable != null) {
            backgroundScrim.setBackgroundDrawable(blurDrawable);
        }
    }

    @Override
    public void setInsets(final Rect rect) {
        // The insets become the content layout's margins, and the status bar background is made as
        // tall as the top inset; e.g. a top of 72 gives a 72px bar.
        insets.set(rect);
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        layoutParams.topMargin = rect.top;
        layoutParams.bottomMargin = rect.bottom;
        layoutParams.leftMargin = rect.left;
        layoutParams.rightMargin = rect.right;
        contentLayout.setLayoutParams(layoutParams);
        if (statusBarBg != null) {
            final FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) statusBarBg.getLayoutParams();
            layoutParams2.height = rect.top;
            statusBarBg.setLayoutParams(layoutParams2);
        }
    }


    /**
     * The drawer groups changed: the tabs are built again from the stored groups, on the apps tab; as in
     * onFinishInflate, only a drawer with tabs (enableHardwareIcon off) has them.
     */
    public void refresh() {
        if (!Utilities.enableHardwareIcon) {
            // The listener stays detached for the whole rebuild, so neither the reset to tab 0 nor
            // the selections made by setupTabs reach onTabChanged.
            setOnTabChangedListener(null);
            setCurrentTab(0);
            clearAllTabs();
            setupTabs(tabWidget, contentPagedView);
            setOnTabChangedListener(this);
        }
    }
}
