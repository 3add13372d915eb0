/*
 * Each mode casts host to one screen and decides what back does there. Some modes step the screen
 * back a stage or undo one piece of state, and others finish the activity. The Launcher mode hands
 * over to launcher.onBackPressed only when it has nothing of its own to undo. The constructor's
 * enabled flag decides whether the dispatcher calls this callback at all, and the help page keeps
 * toggling it as its history changes.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.webkit.WebView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.HideAppsShowActivity;
import com.r.launcher.Launcher;
import com.r.launcher.locker.ChooseLockPattern;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.launcher.util.HelpActivity;
import com.r.slidingmenu.lib.SlidingMenu;
import com.r.switchwidget.SettingSwitchActivity;
import com.r.toolbox.SystemToolsActivity;

/**
 * One callback serves six hosts selected by mode. host must be the exact class each case casts
 * to, or the cast throws.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final Object host;
    public final int mode;

    /**
     * Starts enabled, so it receives back presses at once.
     */
    public BackPressedCallback(Object obj, int i) {
        super(true);
        this.mode = i;
        this.host = obj;
    }

    /**
     * Starts disabled; the dispatcher skips it until setEnabled(true) is called.
     */
    public BackPressedCallback(AppCompatActivity appCompatActivity, int i) {
        super(false);
        this.mode = i;
        this.host = appCompatActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.mode) {
            case 0:
                ChooseLockPattern chooseLockPattern = (ChooseLockPattern) this.host;
                PatternStage stage = chooseLockPattern.uiStage;
                PatternStage helpScreen = PatternStage.HelpScreen;
                PatternStage introduction = PatternStage.Introduction;
                // From the help screen, back returns to the introduction stage without clearing
                // anything.
                if (stage == helpScreen) {
                    chooseLockPattern.updateStage(introduction);
                    return;
                } else if (stage == PatternStage.NeedToConfirm || stage == PatternStage.ChoiceConfirmed || stage == PatternStage.ConfirmWrong) {
                    chooseLockPattern.chosenPattern = null;
                    chooseLockPattern.lockPatternView.clearPattern();
                    chooseLockPattern.updateStage(introduction);
                    return;
                } else {
                    chooseLockPattern.finish();
                    return;
                }
            case 1:
                HelpActivity helpActivity = (HelpActivity) this.host;
                // Back pages through web history. Afterwards the callback stays enabled only while
                // more history remains, so once history runs out the next press goes to the
                // dispatcher's other handlers.
                if (helpActivity.webView != null && helpActivity.webView.canGoBack()) {
                    helpActivity.webView.goBack();
                    OnBackPressedCallback callback = helpActivity.backPressedCallback;
                    WebView webView = helpActivity.webView;
                    boolean z = true;
                    if (webView == null || !webView.canGoBack()) {
                        z = false;
                    }
                    callback.setEnabled(z);
                    return;
                }
                return;
            case 2:
                HideAppsShowActivity hideAppsShowActivity = (HideAppsShowActivity) this.host;
                // The flag is reset after one launch, so SystemToolsActivity opens at most once
                // per set. The activity finishes either way.
                if (Launcher.cachedBoolean.booleanValue()) {
                    hideAppsShowActivity.startActivity(new Intent(hideAppsShowActivity, SystemToolsActivity.class));
                    Launcher.cachedBoolean = Boolean.FALSE;
                }
                hideAppsShowActivity.finish();
                return;
            case 3:
                Launcher launcher = (Launcher) this.host;
                // Each undo step consumes one press: first the status-bar margin is cleared, then
                // an open sliding menu is scrolled to item 1, and only after that does the press
                // reach launcher.onBackPressed.
                if (launcher.hasStatusBarMargin) {
                    launcher.clearStatusBarMargin();
                    return;
                }
                SlidingMenu slidingMenu = (SlidingMenu) launcher.slidingHelper.slidingMenu;
                if (slidingMenu == null || !slidingMenu.isMenuShowing()) {
                    launcher.onBackPressed();
                    return;
                } else {
                    ((SlidingMenu) launcher.slidingHelper.slidingMenu).viewAbove.scrollToItem(1, 0, true, false);
                    return;
                }
            case 5:
                SettingSwitchActivity settingSwitchActivity = (SettingSwitchActivity) this.host;
                int i = SettingSwitchActivity.sIndex;
                // A checked toggle absorbs the press by unchecking, so finishing from the checked
                // state takes two presses.
                if (settingSwitchActivity.switchToggle.isChecked()) {
                    settingSwitchActivity.switchToggle.setChecked(false);
                    return;
                } else {
                    settingSwitchActivity.finish();
                    return;
                }
            case 6:
                Activity activity = (SettingsActivity) this.host;
                int n = SettingsActivity.DEFAULT_INDEX;
                FragmentManager fragmentManager = activity.getFragmentManager();
                // Pops one framework fragment back-stack entry per press and finishes the activity
                // only when the stack is empty.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                    return;
                } else {
                    activity.finish();
                    return;
                }
            default:
                // Any mode above 6 (WidgetWeatherActivity's search page, through a WeatherSearchPage that is
                // not in the sources and that nothing creates this callback for) does nothing.
                return;
        }
    }
}
