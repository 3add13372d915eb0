/*
 * Full-screen list of either hidden apps (request code 1001) or private-folder apps (1002), shown
 * as pages in a SimpleHideAppsView. launch records a showing flag and starts the activity with the
 * mode. onCreate loads the saved list for that mode and calls refreshApps. Results for request
 * codes 33 and 69 carry a new list, which is stored in preferences and pushed to LauncherModel
 * before refreshApps rebuilds the view. refreshApps matches the model's apps against the list,
 * sorts them by name and sizes the pages from the screen diagonal. onDestroy releases the lists
 * and broadcasts a request to show the workspace.
 */
package com.r.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;
import com.r.launcher.hide.SimpleHideAppsView;
import com.r.toolbox.SystemToolsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AppInfo;
import unnamed.BackPressedCallback;
import unnamed.EdgeToEdgeHelper;
import unnamed.HideAppsClickListener;
import unnamed.HideAppsRunnable;
import unnamed.LauncherAppState;
import unnamed.UiUtils;
import unnamed.ActivityUtil;
import unnamed.LauncherPrefs;

public class HideAppsShowActivity extends AppCompatActivity {
    /**
     * Static, so it lasts across instances in the process; onCreate reloads it from preferences.
     */
    public static boolean isShowing = false;
    /**
     * Set by onDestroy, so every instance created after the first one is destroyed shows the
     * background view.
     */
    public static boolean showBackground;
    public ArrayList selectedPackages = new ArrayList();
    public ArrayList hiddenAppInfos = new ArrayList();
    public String hiddenAppsPref;
    public final BackPressedCallback backPressedCallback =
            new BackPressedCallback((Object) this, 2);
    public SimpleHideAppsView hideAppsView;
    public int requestCode = 1001;
    public static void launch(Activity activity, int requestCode) {
        int[] prefValues = LauncherPrefs.intValues;
        // commit writes synchronously, so the flag is stored before the new activity's onCreate
        // reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("pref_hide_apps_isshowing", true).commit();
        Intent intent = new Intent(activity, HideAppsShowActivity.class);
        intent.putExtra("extra_request_code", requestCode);
        // Started with startActivity rather than for a result; the mode travels as an intent
        // extra.
        activity.startActivity(intent);
    }

    @Override
    public final void onActivityResult(int pickerRequestCode, int resultCode, Intent intent) {
        super.onActivityResult(pickerRequestCode, resultCode, intent);
        // Only RESULT_OK results that carry data are applied.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Code 33 returns package names, which are joined with ';' and a trailing separator,
            // e.g. ["a", "b"] becomes "a;b;". The mode switches to 1001 so refreshApps matches by
            // package.
            if (pickerRequestCode == 33) {
                this.requestCode = 1001;
                StringBuffer stringBuffer = new StringBuffer();
                ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("intent_key_apps");
                for (String packageStr : stringArrayListExtra) {
                    stringBuffer.append(packageStr);
                    stringBuffer.append(";");
                }
                String packageStrArray = stringBuffer.toString();
                try {
                    int[] prefValues = LauncherPrefs.intValues;
                    // A failure here is only logged, and the view still refreshes with the new
                    // list.
                    LauncherModel.applyHiddenApps(this, packageStrArray);
                    LauncherModel.updateHiddenShortcutsAndWidgets(this, packageStrArray);
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_hide_apps", packageStrArray).commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.hiddenAppsPref = packageStrArray;
                refreshApps(false);
                return;
            } else if (pickerRequestCode == 69) {
                this.requestCode = 1002;
                String stringExtra = intent.getStringExtra("intent_key_apps");
                int[] prefValues = LauncherPrefs.intValues;
                LauncherModel.updateHiddenShortcutsAndWidgets(this, stringExtra);
                LauncherModel.applyHiddenApps(this, stringExtra);

                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_common_enable_private_folder_apps", stringExtra).commit();
                this.hiddenAppsPref = stringExtra;
                refreshApps(false);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Applied before super.onCreate so it takes effect before the window content is set up.
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(bundle);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        setContentView(R.layout.hide_apps_show_activity_layout);

        Window window = getWindow();
        UiUtils.enableCutoutMode(window);
        UiUtils.setFullScreenFlags(window);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.getDecorView().setSystemUiVisibility(1792);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A missing extra falls back to hidden-apps mode.
        this.requestCode = getIntent().getIntExtra("extra_request_code", 1001);
        int[] prefValues = LauncherPrefs.intValues;
        isShowing = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_hide_apps_isshowing", false);
        if (getResources().getConfiguration().orientation !=
                Configuration.ORIENTATION_LANDSCAPE) {
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getMetrics(displayMetrics);
            int width = defaultDisplay.getWidth();
            int height = defaultDisplay.getHeight();
            Math.sqrt(height * height + width * width);
        }

        this.hideAppsView = (SimpleHideAppsView) findViewById(R.id.hide_app_viewgroup);
        // Any code other than 1001 or 1002 leaves hiddenAppsPref null, so refreshApps fills
        // nothing.
        if (this.requestCode != 1001) {
            int hidePF = this.requestCode;
            if (hidePF == 1002) {
                ((TextView) findViewById(R.id.hide_apps_show_title)).setText(R.string.editmode_private_folder_title);
                String privateFolderApps = LauncherPrefs.getPrivateFolderApps(this);
                this.hiddenAppsPref = privateFolderApps;
            }
        } else {
            String hiddenApps = LauncherPrefs.getHiddenApps(this);
            this.hiddenAppsPref = hiddenApps;
        }
        findViewById(R.id.hide_app_edit_button).setOnClickListener(new HideAppsClickListener(this, 0));
        ImageView hideAPpNB = (ImageView) findViewById(R.id.hide_app_notify_button);
        // The notify button is offered only in hidden-apps mode and is removed in private-folder
        // mode.
        if (this.requestCode != 1001) {
            if (this.requestCode == 1002) {
                hideAPpNB.setVisibility(View.GONE);
            }
        } else {
            hideAPpNB.setVisibility(View.VISIBLE);
            hideAPpNB.setOnClickListener(new HideAppsClickListener(this, 1));
        }
        View findViewById = findViewById(R.id.hide_app_background);
        if (findViewById != null) {
            if (showBackground) {
                findViewById.setVisibility(View.VISIBLE);
            }
        }
        refreshApps(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The lists are nulled after clearing; refreshApps recreates selectedPackages and
        // pendingItems when it finds them null.
        this.selectedPackages.clear();
        this.selectedPackages = null;
        this.hiddenAppInfos.clear();
        this.hiddenAppInfos = null;
        SimpleHideAppsView hideAppsView2 = this.hideAppsView;
        hideAppsView2.pendingItems.clear();
        this.hideAppsView.pendingItems = null;
        this.hideAppsView.removeAllViewsInLayout();
        Intent intent = new Intent();
        intent.setAction(getPackageName() + ".ACTION_SHOW_WORKSPACE");
        // The broadcast is limited to this package, and its action is prefixed with the package
        // name.
        intent.setPackage("com.r.launcher.cool");
        showBackground = true;
        sendBroadcast(intent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && Launcher.cachedBoolean) {
            startActivity(new Intent(this, SystemToolsActivity.class));
            Launcher.cachedBoolean = Boolean.FALSE;
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // With open animation mode 1 the screen leaves by sliding up on restart.
        if (Launcher.appOpenAnimation == 1) {
            overridePendingTransition(0, R.anim.app_open_animation_slide_up_out);
        }
    }

    /**
     * Rebuilds the item list for the current mode. With skipLayout true it skips the page layout and
     * relayout.
     */
    public final void refreshApps(boolean skipLayout) {
        int i = this.requestCode;
        ArrayList parseComponentNames = null;

        // Hidden-apps mode works from package names taken from the ';'-separated preference.
        if (i == 1001) {
            ArrayList arrayList = this.selectedPackages;

            if (arrayList == null) {
                ArrayList selectedPackages2 = new ArrayList();
                this.selectedPackages = selectedPackages2;
            } else {
                arrayList.clear();
            }
            if (this.hiddenAppsPref != null) {
                // In guest mode, packages matching any component in the guest list are dropped.
                // Example: "a;b;" with a guest entry from package b leaves only "a".
                if (Launcher.guestMode) {
                    int[] prefValues = LauncherPrefs.intValues;
                    parseComponentNames = ActivityUtil.parseComponentNames(PreferenceManager.getDefaultSharedPreferences(this).getString("pref_common_set_hidden_apps_for_guest_mode", ""));
                }
                String[] split = this.hiddenAppsPref.split(";");
                for (int i2 = 0; i2 < split.length; i2++) {
                    // Skips empty pieces, e.g. from a leading or doubled ';'.
                    if (split[i2] != null && !split[i2].isEmpty()) {
                        if (parseComponentNames != null) {

                            boolean stop = false;
                            Iterator it3 = parseComponentNames.iterator();
                            while (true) {
                                if (!it3.hasNext()) {

                                    break;
                                } else {

                                    if (TextUtils.equals(((ComponentName) it3.next()).getPackageName(), split[i2])) {
                                        stop = true;
                                        break;
                                    }
                                }
                            }
                            if (stop) {
                                continue;
                            }
                        }
                        ArrayList arrayList2 = this.selectedPackages;
                        arrayList2.add(split[i2]);
                    }
                }
            }
            SimpleHideAppsView simpleHideAppsView = this.hideAppsView;
            if (simpleHideAppsView != null) {
                ArrayList packages = this.selectedPackages;
                // A shallow clone, so clearing it below does not empty the model's own list.
                List allApps = (ArrayList) LauncherAppState.getInstance(simpleHideAppsView.getContext()).model.apps.clone();
                if (simpleHideAppsView.pendingItems == null) {
                    simpleHideAppsView.pendingItems = new ArrayList<>();
                } else {
                    simpleHideAppsView.pendingItems.clear();
                }
                for (int i3 = 0; i3 < allApps.size(); i3++) {
                    // The break adds each app at most once even if its package is listed twice;
                    // every activity of a listed package is added.
                    for (int i4 = 0; i4 < packages.size(); i4++) {
                        if (((AppInfo) allApps.get(i3)).componentName.getPackageName().equals(packages.get(i4))) {
                            simpleHideAppsView.pendingItems.add((AppInfo) allApps.get(i3));
                            break;
                        }
                    }
                }
                allApps.clear();
                if (simpleHideAppsView.pendingItems.size() != 0 && !simpleHideAppsView.pendingItems.isEmpty()) {
                    Collections.sort(simpleHideAppsView.pendingItems, LauncherModel.getAppNameComparator());
                }
            }
        } else if (i == 1002) {
            // Private-folder mode matches whole components, not packages, so only the listed
            // activities appear.
            this.hiddenAppInfos = ActivityUtil.parseComponentNames(this.hiddenAppsPref);
            SimpleHideAppsView simpleHideAppsView2 = this.hideAppsView;
            if (simpleHideAppsView2 != null) {
                ArrayList arrayList4 = this.hiddenAppInfos;
                List arrayList5 = (ArrayList) LauncherAppState.getInstance(simpleHideAppsView2.getContext()).model.apps.clone();
                if (simpleHideAppsView2.pendingItems == null) {
                    simpleHideAppsView2.pendingItems = new ArrayList<>();
                } else {
                    simpleHideAppsView2.pendingItems.clear();
                }
                if (Launcher.guestMode) {
                    int[] prefValues = LauncherPrefs.intValues;
                    parseComponentNames = ActivityUtil.parseComponentNames(PreferenceManager.getDefaultSharedPreferences(simpleHideAppsView2.context).getString("pref_common_set_hidden_apps_for_guest_mode", ""));
                }
                for (int i5 = 0; i5 < arrayList5.size(); i5++) {
                    if (arrayList4.contains(((AppInfo) arrayList5.get(i5)).componentName)) {
                        // Guest-hidden components are excluded here by exact component match.
                        boolean notGuestHidden = parseComponentNames == null || !parseComponentNames.contains(((AppInfo) arrayList5.get(i5)).componentName);
                        if (notGuestHidden) {
                            simpleHideAppsView2.pendingItems.add((AppInfo) arrayList5.get(i5));
                        }
                    }
                }
                arrayList5.clear();


                if (simpleHideAppsView2.pendingItems.size() != 0 && !simpleHideAppsView2.pendingItems.isEmpty()) {
                    Collections.sort(simpleHideAppsView2.pendingItems, LauncherModel.getAppNameComparator());
                }
            }
        }
        SimpleHideAppsView simpleHideAppsView3 = this.hideAppsView;
        if (simpleHideAppsView3 != null && !skipLayout) {
            int rows = 2;

            boolean landscape = simpleHideAppsView3.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            float diagonalInches = 4.1f;
            try {
                Display defaultDisplay = ((Activity) simpleHideAppsView3.context).getWindowManager().getDefaultDisplay();

                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);

                int densityDpi = displayMetrics.densityDpi;
                int width = defaultDisplay.getWidth();
                int height = defaultDisplay.getHeight();
                // Pixel diagonal divided by dpi gives inches. Example: 1080x2340 at 440 dpi gives
                // about 2577 / 440 ≈ 5.86. If this throws, the default of 4.1 counts as a large
                // screen.
                diagonalInches = ((float) Math.sqrt((double) ((height * height) + (width * width)))) / ((float) densityDpi);
            } catch (Exception ignore) {
            }

            // Grid size per page depends on screen diagonal in inches and orientation
            int columns = 3;
            // Under 4.1 inches: 4x2 in landscape, 3x3 in portrait. Otherwise 4x4 in portrait and 3
            // columns by 4 rows in landscape.
            if (diagonalInches < 4.1f) {
                if (landscape) {
                    columns = 4;
                } else {
                    rows = 3;
                }
            } else {
                if (!landscape) {
                    columns = 4;
                }
                rows = 4;
            }
            // itemCount is a page count: 20 apps at 16 per page gives ceil(1.25) = 2 pages, and an
            // empty list gives 0.
            simpleHideAppsView3.itemCount = (int) Math.ceil((float) simpleHideAppsView3.pendingItems.size() / (rows * columns));
            int dimensionPixelSize = simpleHideAppsView3.getResources().getDimensionPixelSize(R.dimen.apps_select_view_padding);
            simpleHideAppsView3.setPadding(0, 0, 0, 0);
            simpleHideAppsView3.setPageSpacing(dimensionPixelSize);
            // Posted so the page rebuild runs on a later pass of the UI thread, after the current
            // work finishes.
            simpleHideAppsView3.post(new HideAppsRunnable(simpleHideAppsView3, 0));
        }
    }
}
