/*
 * Hosts the launcher's settings screens in one activity that uses the framework fragment manager.
 * onCreate picks the first page from the "fragment_title" extra, which openSettingsWithTitle sets,
 * and falls back to the main settings page. It puts that page in the container under the tag
 * "SETTINGS_FRAGMENT". onPreferenceStartFragment swaps in deeper pages under the same tag and adds
 * them to the back stack, so back, Up and onActivityResult all find the page on screen by that
 * tag. Static helpers look up the default home app's label, wrap preferences for premium gating
 * and open the system app or data usage screens.
 */
package com.r.launcher.setting.pref;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ironsource.mediationsdk.IronSource;
import com.r.launcher.HideAppsShowActivity;
import com.r.launcher.cool.R;
import com.r.launcher.setting.fragment.DesktopPreFragment;
import com.r.launcher.setting.fragment.DrawerPreFragment;
import com.r.launcher.setting.fragment.GesturePreFragment;
import com.r.launcher.setting.fragment.NotificationPreFragment;
import com.r.launcher.setting.fragment.SettingPreFragment;
import com.r.launcher.setting.fragment.SidebarInLauncherPreFragment;
import com.r.prime.PrimeActivity;

import java.util.List;

import unnamed.ActivityUtil;
import unnamed.ActivityUtils;
import unnamed.BackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.EdgeToEdgeHelper;
import unnamed.LauncherPrefs;
import unnamed.LevelPlayAdsManager;
import unnamed.ListenerAdapter;
import unnamed.MainSettingsFragment;
import unnamed.PickImageContract;
import unnamed.PreferenceChangeHandler2;
import unnamed.PremiumPreferenceClickListener;
import unnamed.SettingsTitleListener;
import unnamed.UiUtils;
import unnamed.Utilities;
import unnamed.WidgetManagerHolder;

public class SettingsActivity extends AppCompatActivity implements
        PreferenceFragment.OnPreferenceStartFragmentCallback {

    public Toolbar    toolbar;
    /**
     * Page key from the launching intent. It becomes null when the extra is absent, and
     * TextUtils.equals treats null as matching no page, so the main page is used.
     */
    public String     fragmentTitle   = "";
    /**
     * Set in onCreate from the stored color mode; only the value "dark" turns it on.
     */
    public boolean    isDarkTheme;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onCreate on every start, but it is only put in the container when there is no
     * saved state.
     */
    public SettingPreFragment currentFragment = null;

    /**
     * Returns the label of the first HOME activity in launcherpkname, or in defaultpkname when
     * launcherpkname is empty. Returns null when neither names a package or nothing matches. For
     * example, with ("a", "b") the query targets "a"; "b" is tried only if that query throws, and
     * an empty result for "a" is not retried.
     */
    public static String getLauncherLabel(Context context, String launcherpkname, String defaultpkname) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Records whether the caller's first package was used, so the retry below knows whether a
        // fallback package is still left to try.
        boolean  pkgset = true;
        if(!TextUtils.isEmpty(launcherpkname)) {
            intent.setPackage(launcherpkname);
        }
        if(intent.getPackage() == null) {
            pkgset = false;
            if(!TextUtils.isEmpty(defaultpkname)) {
                intent.setPackage(defaultpkname);
            }
        }
        PackageManager pkgMgr = null;
        if (intent.getPackage() == null) {
            return null;
        } else {
            List<ResolveInfo> launcherList;
            try {
                pkgMgr = context.getPackageManager();
                launcherList = pkgMgr.queryIntentActivities(intent, 0);
            } catch (Exception e) {
                launcherList = null;
            }
            // A null list only comes from the exception above; an empty list skips the retry and
            // goes straight to the size check.
            if(pkgMgr == null || launcherList == null) {
                // Retry with the fallback package if the requested one was used first
                if(pkgset) {
                    if(!TextUtils.isEmpty(defaultpkname)) {
                        intent.setPackage(defaultpkname);
                    } else {
                        return null;
                    }
                }
                // When defaultpkname was already used, this repeats the same query. A second
                // failure leaves launcherList null, and the method returns null.
                try {
                    pkgMgr = context.getPackageManager();
                    launcherList = pkgMgr.queryIntentActivities(intent, 0);
                } catch (Exception e) {
                }
            }
            if (launcherList != null && launcherList.size() > 0) {
                ActivityInfo launcherInfo = launcherList.get(0).activityInfo;
                CharSequence name = launcherInfo.loadLabel(pkgMgr);
                return name.toString();
            }
        }
        return null;
    }

    /**
     * Reports whether the label of the resolved default HOME activity equals this app's name
     * string, so the match is made by label, not by package.
     */
    public static boolean isDefaultHomeApp(Context context) {
        String    defaultHome= null;
        Intent    intent     = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        PackageManager pkgMgr= context.getPackageManager();
        ResolveInfo  resInfo = pkgMgr.resolveActivity(intent, 0);
        // With no default chosen, resolveActivity returns the system chooser, whose package is
        // "android". The placeholder string is then compared instead, so the result is true only
        // if that string equals the app name.
        if (resInfo.activityInfo.packageName.equals("android")) {

            defaultHome=context.getResources().getString(R.string.more_no_default_selected);
        } else {
            ActivityInfo        launcherInfo = resInfo.activityInfo;
            String              packageName  = launcherInfo.applicationInfo.packageName;
            // Both arguments come from the same activity, so the fallback package here names the
            // same package.
            defaultHome= SettingsActivity.getLauncherLabel(context, packageName, launcherInfo.packageName);

        }

        String launcherName = context.getResources().getString(R.string.application_name);
        if (launcherName.equals(defaultHome)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Leaving the launcher from the More page resets the default home only while this app is
     * the default home.
     */
    public static boolean shouldResetHome(Context context) {
        return isDefaultHomeApp(context);
    }

    /**
     * Marks a preference as premium and wraps its existing listener instead of dropping it.
     * Checkbox and dialog preferences get a change handler; all other preferences get a click
     * handler. A null preference is ignored.
     */
    public static void applyPremiumLock(Activity activity, Preference cpf) {
        if (cpf == null) {
            return;
        }
        if(cpf instanceof android.preference.CheckBoxPreference || cpf instanceof DialogPreference) {
            cpf.setSummary(R.string.pref_premium_summary);
            Preference.OnPreferenceChangeListener oldLsner  = cpf.getOnPreferenceChangeListener();
            cpf.setOnPreferenceChangeListener(new PreferenceChangeHandler2(1, activity, oldLsner));
        } else {
            Preference.OnPreferenceClickListener lsner  = cpf.getOnPreferenceClickListener();
            cpf.setOnPreferenceClickListener(new PremiumPreferenceClickListener(activity, lsner));
        }
    }

    /**
     * The title extra selects the first page in onCreate. If the start fails, for example from a
     * context that is not an activity, it retries with FLAG_ACTIVITY_NEW_TASK; a second failure is
     * dropped.
     */
    public static void openSettingsWithTitle(Context context, String title) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra("fragment_title", title);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // setFlags replaces any flags already on the intent, so NEW_TASK is the only one left.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e1) {
            }
        }
    }

    /**
     * On one device brand it tries a named system component first and falls back to the standard
     * all-applications settings action when nothing resolves for it. Any failure to start is
     * ignored.
     */
    public static void openAppManager(final AppCompatActivity activity) {
        Intent intent;
        if(TextUtils.equals(Build.BRAND, "Xiaomi")) {
            intent = new Intent();
            final ComponentName componentName = new ComponentName("com.android.settings",
                    "com.android.settings.applications.ManageApplicationsActivity");
            intent.setComponent(componentName);
            boolean suppportDataUsage = Utilities.isAndroid12OrLater;
            if (activity.getPackageManager().queryIntentActivities(intent, PackageManager.GET_ACTIVITIES).size() <= 0) {
                intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
            }
        } else {
            intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    public static void openDataUsage(final AppCompatActivity activity) {
        Intent intent = new Intent();
        // On that brand with API 24 or later a security-center component is used; elsewhere the
        // stock data usage summary component is used. Both are explicit components, so a device
        // without them only makes the start fail, and that failure is ignored.
        if(Build.BRAND.equals("Xiaomi") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final ComponentName componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.networkassistant.ui.activity.TrafficSortedActivity");
            intent.setComponent(componentName);
        } else {
            final ComponentName componentName = new ComponentName("com.android.settings",
                    "com.android.settings.Settings$DataUsageSummaryActivity");
            intent.setComponent(componentName);
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
    /**
     * Registered at the end of onCreate, before the activity is started, which
     * registerForActivityResult requires.
     */
    public ActivityResultLauncher activityResultLauncher;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Canceled or failed results are ignored for every request code.
        if (resultCode !=  RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            // Request code 2 goes to whichever page currently holds the shared tag.
            Fragment fragment = getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, intent);
            }
        } else if(requestCode == 1101){
            // Codes 1101 and 1102 open follow-up screens instead of passing the result on.
            HideAppsShowActivity.launch(this, 1001);
            return;
        } else if(requestCode == 1102) {
            startActivity(new Intent(this, CommonSecurityAndPrivacyPrefActivity.class));
            return;
        }
    }

    @Override
    public final void onBackPressed() {
        // Back pops one page. With nothing on the back stack the first page is showing, so the
        // activity closes.
        FragmentManager fm = getFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStackImmediate();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        // The theme must be set before super.onCreate and setContentView so the inflated views use
        // it.
        if (TextUtils.equals("dark", LauncherPrefs.getColorMode(this))) {
            setTheme(R.style.SettingsDarkTheme);
            isDarkTheme = true;
        } else {

            isDarkTheme = false;
        }
        WidgetManagerHolder.INSTANCE.onActivityCreate(this);
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.appearence_settings_activity);
        if(isDarkTheme) {
            UiUtils.setStatusBarDarkMode(this, true);
        }
        final View content =  findViewById(R.id.root_view);
        if (content != null) {
            UiUtils.applyViewFlag(content, true);
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        Intent intent = getIntent();
        if(intent != null) {
            fragmentTitle = intent.getStringExtra("fragment_title");
        }
        // Only the drawer branch sets the activity title here; the other branches leave it as it
        // is.
        if(TextUtils.equals(fragmentTitle, "Draw")) {
            currentFragment = new DrawerPreFragment();
            setTitle(getResources().getString(R.string.pref_drawer_title));
        }else if(TextUtils.equals(fragmentTitle, "Desktop")) {
            currentFragment = new DesktopPreFragment();
        }else if(TextUtils.equals(fragmentTitle, "Sidebar")) {
            currentFragment = new SidebarInLauncherPreFragment();
        }else if(TextUtils.equals(fragmentTitle, "gueture")) {
            currentFragment = new GesturePreFragment();
        }else if(TextUtils.equals(fragmentTitle, "counter")) {
            currentFragment = new NotificationPreFragment();
        } else {
            // Only the main page shows the prime screen or, when that check fails, an ad, and
            // only on a fresh start, not when the activity is made again. Pages opened directly
            // by title skip both.
            currentFragment = new MainSettingsFragment();
            if(savedInstanceState == null) {
                if(ActivityUtils.shouldShow(this, "pref_setting_show_prime_times")) {
                    PrimeActivity.launch(this);
                } else {
                    ActivityUtil.showInterstitialAd(this, "setting", (ViewGroup)(getWindow().getDecorView()));
                }
            }
        }
        // This first page is not added to the back stack, so back from it finishes the activity.
        // When the activity is made again, the fragment manager restores the pages shown.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(
                    R.id.fragment_container, currentFragment, "SETTINGS_FRAGMENT").commit();
        }

        // Added on each creation, including re-creation, because each new activity instance has a
        // new fragment manager with no listeners.
        getFragmentManager().addOnBackStackChangedListener(new SettingsTitleListener(this, 2));

        ActivityUtils.onSettingsCreated(this);
        activityResultLauncher = registerForActivityResult(  new PickImageContract(0), new ListenerAdapter(this, 27));
    }
    /**
     * Field initializers run before onCreate, so this callback already exists when onCreate
     * registers it on its first line.
     */
    public final BackPressedCallback backPressedCallback = new BackPressedCallback(this, 6);

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            FragmentManager fm = getFragmentManager();
            // Up on a page that is not the main one, with an empty back stack and no title extra
            // naming a page, swaps in a new main page instead of closing. commitAllowingStateLoss
            // lets this run even after state is saved. Pages opened by title close the activity
            // instead.
            if (fm.getBackStackEntryCount() == 0 && !(fm.findFragmentByTag("SETTINGS_FRAGMENT") instanceof MainSettingsFragment)
                    && !TextUtils.equals("Draw", fragmentTitle)
                    && !TextUtils.equals("Desktop", fragmentTitle)
                    && !TextUtils.equals("gueture", fragmentTitle)
                    && !TextUtils.equals("counter", fragmentTitle)
                    && !TextUtils.equals("Sidebar", fragmentTitle)) {
                String title = null;
                MainSettingsFragment mainSettingsFragment = new MainSettingsFragment();
                getFragmentManager().beginTransaction().replace(
                        R.id.fragment_container, mainSettingsFragment, "SETTINGS_FRAGMENT").commitAllowingStateLoss();
                // The title is set from the new fragment directly, because a replace without
                // addToBackStack does not change the back stack and so never reaches the back
                // stack listener.
                title = mainSettingsFragment.getTitle();

                if(toolbar != null) {
                    toolbar.setTitle(title);
                }
                return true;
            }
            // Otherwise Up acts like back; the superclass result is still returned afterwards.
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStackImmediate();
            } else {
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the fragment a preference names as a new page. The page replaces the current one under
     * the shared tag and is added to the back stack, so back returns to the calling page.
     */
    @Override
    public final boolean onPreferenceStartFragment(PreferenceFragment caller,
                                             Preference pref) {
        // Instantiate the new Fragment
        final String        fragment= pref.getFragment();
        final Bundle        newInfo = pref.getExtras();

        final int           titleRes= pref.getTitleRes();
        final CharSequence  title   = pref.getTitle();

        // getExtras creates a bundle when the preference has none, so newInfo is never null. A
        // title text, when present, overwrites the one taken from titleRes.
        if (titleRes != 0) {
            newInfo.putString(":android:show_fragment_title",
                    getString(titleRes));
        }
        if (title != null) {
            newInfo.putString(":android:show_fragment_title",
                    title.toString());
        }

        // The class name must name a Fragment subclass with a public no-argument constructor, or
        // instantiate throws.
        Fragment        fi      = Fragment.instantiate(this, fragment, newInfo);

        // Replace the existing Fragment with the new Fragment
        FragmentManager fm      = getFragmentManager();
        FragmentTransaction ft  = fm.beginTransaction();

        ft.replace(R.id.fragment_container, fi, "SETTINGS_FRAGMENT");
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.addToBackStack(null);

        ft.commit();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ActivityUtils.onSettingsResumed(this);
        // Premium users skip the ad SDK lifecycle calls. onPause makes the same check, so the
        // resume and pause calls stay paired while the premium state stays the same.
        if(LevelPlayAdsManager.isPremium()) {
            return;
        }
        IronSource.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if(LevelPlayAdsManager.isPremium()) {
            return;
        }
        IronSource.onPause(this);
    }
}
