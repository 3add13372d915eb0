/*
 * Carries out one of many small launcher actions, each chosen by an integer code given at
 * construction, so one class can be posted to handlers or executors for different jobs. run reads
 * the code once and works only on the Launcher it was given, touching its drag layer, workspace,
 * preferences and system UI state. Some codes chain: code 12 hands a code 16 task to the
 * background executor, and code 5 posts a further task to the workspace's view queue.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.palette.graphics.Palette;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.BubbleTextView;
import com.r.launcher.CellLayout;
import com.r.launcher.Folder;
import com.r.launcher.HideAppsShowActivity;
import com.r.launcher.Launcher;
import com.r.launcher.PagedView;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;
import com.r.prime.PrimeActivity;
import com.r.slidingmenu.lib.SlidingMenu;

/**
 * Runs one of several deferred launcher actions, selected by the action code.
 */
public final class LauncherActionTask implements Runnable {
    /**
     * Codes 0 to 16 each have a case; any other value falls to the default, which refreshes system
     * UI visibility.
     */
    public final int action;
    public final Launcher launcher;

    public LauncherActionTask(Launcher launcher, int action) {
        this.action = action;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        int i = action;
        Launcher launcher = this.launcher;
        switch (i) {
            case 8:
                launcher.currentPageIndex2 = false;
                return;
            case 0:
                // Acts only while a drag is still in progress when the task runs; otherwise code 0
                // does nothing.
                if (launcher.dragController.dragging) {
                    launcher.enterSpringLoadedState();
                    // Close the open folder: it sits among the drag layer's children.
                    ViewGroup layer = launcher.dragLayer;
                    for (int c = 0; c < layer.getChildCount(); c++) {
                        View child = layer.getChildAt(c);
                        if (child instanceof Folder && ((Folder) child).isOpen) {
                            ((Folder) child).close();
                            // Only the first open folder found is closed; the loop stops there.
                            break;
                        }
                    }
                }
                return;
            case 6:
                Workspace workspace2 = launcher.workspace;
                // With no workspace yet, code 6 does nothing at all.
                if (workspace2 != null) {
                    // Child layers are switched on only for this pass. Layers are built only while
                    // the workspace has a window token, meaning it is attached, and then the
                    // layers are switched off again.
                    workspace2.updateChildrenLayersEnabled(true);
                    if (workspace2.getWindowToken() != null) {
                        int childCount = workspace2.getChildCount();
                        for (int i2 = 0; i2 < childCount; i2++) {
                            ((CellLayout) workspace2.getChildAt(i2)).getShortcutsAndWidgets().buildLayer();
                        }
                    }
                    workspace2.updateChildrenLayersEnabled(false);
                    return;
                }
                return;
            case 7:
                launcher.widgetsContainer.requestFocus();
                return;
            case 2:
                launcher.showTeachingView();
                return;
            case 3:
                HideAppsShowActivity.launch(launcher, 1001);
                return;
            case 11:
                launcher.dragLayer.requestFocus();
                return;
            case 10:
                // The overlay is shown only when this app is not the default launcher and
                // mEmptyView is still null. Sliding is disabled so the menu cannot open over
                // it.
                if (!Utilities.isDefaultLauncher(launcher) && launcher.mEmptyView == null) {
                    SlidingMenu slidingMenu = (SlidingMenu) launcher.slidingHelper.slidingMenu;
                    if (slidingMenu != null) {
                        slidingMenu.setSlidingEnabled(false);
                    }
                    // The overlay is inflated with no parent and then added to the drag layer, so
                    // it draws above the workspace.
                    launcher.mEmptyView = launcher.getLayoutInflater().inflate(R.layout.set_default_desktop_first, null);
                    launcher.mEmptyView.setAlpha(0.4f);
                    launcher.dragLayer.addView(launcher.mEmptyView);
                    View findViewById = launcher.mEmptyView.findViewById(R.id.blank_view);
                    View findViewById2 = launcher.mEmptyView.findViewById(R.id.btn_setLauncher);
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) launcher.mEmptyView.getLayoutParams();
                    launcher.mEmptyView.findViewById(R.id.setting_dialog);
                    // The blank area and the set-launcher button get separate listeners, with
                    // codes 4 and 7 given to their own classes.
                    findViewById.setOnClickListener(new ForwardClickListener(4));
                    findViewById2.setOnClickListener(new LauncherAction(launcher, 7));
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Fades the overlay from the 0.4 alpha set above up to fully opaque over 200
                    // ms.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(launcher.mEmptyView, View.ALPHA, 0.4f, 1.0f);
                    animatorSet.playTogether(ofFloat);
                    animatorSet.setDuration(200L);
                    animatorSet.start();
                }
                int[] scaleValues = LauncherPrefs.intValues;
                // The flag is written whether or not the overlay was shown, and commit writes it
                // synchronously.
                PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_first_show_set_default", true).commit();
                return;
            case 15:
                // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which gives the choice of orientation back
                // to the system.
                launcher.setRequestedOrientation(-1);
                return;
            case 12:
                // The prime screen opens only when launcher.prefs already holds
                // key_primary_version and the show check passes; code 16 is the case that writes
                // that key.
                if (launcher.prefs.contains("key_primary_version") && ActivityUtils.shouldShow(launcher, "pref_launcher_show_prime_times")) {
                    PrimeActivity.launch(launcher);
                }
                // The legacy version check of code 16 runs on the background executor, not on the
                // calling thread.
                BackgroundExecutor.execute(new LauncherActionTask(launcher, 16));
                IntentUtils.init(launcher.getApplicationContext());
                System.currentTimeMillis();
                if (launcher.workspace != null) {
                    launcher.workspace.getPageCount();
                }
                PagedView pagedView = launcher.workspace;
                if (pagedView != null) {
                    pagedView.getPageCount();
                    launcher.workspace.getCurrentPage();
                    return;
                }
                return;
            case 4:
                BitmapDrawable bitmapDrawable = Launcher.sDefaultIcon;
                // The colour-mode lookup is done here, and the work that uses it is passed to the
                // background executor.
                BackgroundExecutor.execute(new MultiTaskRunnable2(launcher, 4, LauncherPrefs.getColorMode(launcher), launcher));
                return;
            case 1:
                // Expands the status bar through the hidden StatusBarManager API (expandNotificationsPanel from API 17)
                Object systemService = launcher.getSystemService("statusbar");
                try {
                    Class<?> cls = Class.forName("android.app.StatusBarManager");
                    if (systemService != null) {
                        // The flag is set before the reflective call, so it stays set even if
                        // the call throws.
                        launcher.systemUiFlags = 1008;
                        cls.getDeclaredMethod("expandNotificationsPanel", null).invoke(systemService, null);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                Palette wallpaperPalette = WallpaperHelper.getWallpaperPalette(launcher);
                // Nothing happens unless a wallpaper palette exists and it is judged light; only
                // then are bubble text shadows forced for every BubbleTextView.
                if (wallpaperPalette != null && WallpaperHelper.isLight(wallpaperPalette)) {
                    BubbleTextView.sShadowsForced = true;
                    View view = launcher.workspace;
                    if (view != null) {
                        // view.post runs the follow-up on the UI thread after the current work,
                        // and only if the workspace exists.
                        view.post(new TaskRunnable3(this, 9));
                        return;
                    }
                    return;
                }
                return;
            case 9:
                launcher.hasStatusBarMargin = true;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) launcher.dragLayer.getLayoutParams();
                int margin = launcher.lastFocusedPage;
                // Equal top margin and negative bottom margin shift the layer down. If the layer
                // fills its parent, it keeps its height: a value of 60 gives top 60 and a bottom
                // 60 pixels past the parent's edge.
                layoutParams.topMargin = margin;
                layoutParams.bottomMargin = -margin;
                launcher.dragLayer.setLayoutParams(layoutParams);
                launcher.dragLayer.clearAnimation();
                return;
            case 14:
                // When queueRunnable returns false for the badge updater, the apps pane, if
                // present, is refreshed at once.
                if (!launcher.queueRunnable(launcher.badgeUpdater, true)) {
                    int defaultIndex = AppsCustomizePagedView.DEFAULT_INDEX;
                    AppsCustomizePagedView appsCustomizePagedView = (AppsCustomizePagedView) launcher.appsCustomizePane;
                    if (appsCustomizePagedView != null) {
                        appsCustomizePagedView.refreshLayout();
                        return;
                    }
                    return;
                }
                return;
            case 13:
                launcher.bindWidgets(launcher.deviceProfile);
                return;
            case 16:
                // Only for an install judged legacy: turns the sidebar on and stores 62 under
                // key_primary_version along with the current time as the install time.
                if (ActivityUtil.isLegacyVersion(launcher)) {
                    launcher.isSidebarEnabled = true;
                    PreferenceManager.getDefaultSharedPreferences(launcher).edit().putInt("key_primary_version", 62).putLong("key_current_version_install_time", System.currentTimeMillis()).commit();
                    return;
                }
                return;
            default:
                // Reached by any code outside 0 to 16, for example -1 or 17.
                launcher.updateSystemUiVisibility();
                return;
        }
    }
}
