/*
 * Hosts a two-page theme browser whose pages list and tab indicator share one order (online 0,
 * installed 1), so a pager position doubles as a tab id. onCreate builds both views with one
 * shared download view model, opens the installed page, registers a package add/remove receiver
 * and asks the config service for theme config using the stored version. Swipes reach selectTab
 * through onPageSelected, keeping pager, indicator and currentTab in step.
 */
package com.welrovan.lib.theme;

import receivers.ActionReceiver;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.lib.theme.config.ThemeConfigService;
import com.r.launcher.ApplyThemeTask;
import com.r.launcher.cool.R;

import tabs.PagerListAdapter;
import tabs.TabSwitchListener;

import java.util.ArrayList;

import flags.AppFlags;

import toast.ToastUtil;
import unnamed.ThemeDownloadViewModel;

public class ThemeTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public static final int TAB_ONLINE = 0;
    public final ArrayList pages = new ArrayList();
    public ViewPager viewPager;
    public ThemeTab tabIndicator;
    public int currentTab;
    public ActionReceiver packageReceiver;
    public ThemeOnlineView onlineView;
    public ThemeInstalledView installedView;
    public boolean needsRefresh = false;

    /**
     * The pager and indicator change only when the tab changes; a swipe to page 0 while currentTab
     * is 1 sets currentTab to 0 and updates the indicator, and the pager call is then a no-op.
     */
    public final void selectTab(int tab) {
        if (currentTab != tab && viewPager != null) {
            currentTab = tab;
            viewPager.setCurrentItem(currentTab);
            tabIndicator.setCurrentTab(currentTab);
        }
        // This runs on every request for tab 0, even when it was already current, so onShown can
        // be called repeatedly.
        if (tab == TAB_ONLINE && onlineView != null) {
            onlineView.onShown();
        }
    }

    @Override
    public final void onBackPressed() {
        // The instanceof test also rejects a null view. When the picked package differs from the
        // applied one, a toast is shown and the apply task is posted to run 3000 ms later.
        if (installedView instanceof ThemeInstalledView) {
            // Another theme was picked: apply it after a short delay
            if (!installedView.selectedThemePackage.equals(installedView.currentThemePackage)) {
                ToastUtil.makeToast(getApplicationContext(), 1,
                        getResources().getString(R.string.applying_theme)).show();
                new Handler().postDelayed(new ApplyThemeTask(this, 16), 3000);
            }
        }
        super.onBackPressed();
        if (AppFlags.finishOnBack) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.theme_tab_activity);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String selectPackage = prefs.getString("pref_theme_package_name", null);

        onlineView = new ThemeOnlineView(this, null);
        onlineView.setup();

        // With attachToRoot false, onlineView only lends its layout params; the view joins the
        // pager through the pages list.
        installedView = (ThemeInstalledView) LayoutInflater.from(this).
                inflate(R.layout.theme_install_tab_view, onlineView, false);
        installedView.currentThemePackage = selectPackage;
        // With no saved preference, this app's own package counts as the current theme, so the
        // back-press comparison has a non-null current value.
        if (null == installedView.currentThemePackage) {
            installedView.currentThemePackage = installedView.context.getPackageName();
        }
        installedView.setup();
        // Both pages get the same activity-scoped instance, so download state is shared between
        // them and survives configuration changes.
        ThemeDownloadViewModel downloadModel = new ViewModelProvider(this).get(ThemeDownloadViewModel.class);
        onlineView.viewModel = downloadModel;
        installedView.viewModel = downloadModel;
        tabIndicator = this.findViewById(R.id.indicator_layout);
        viewPager = findViewById(R.id.viewpage);

        pages.add(onlineView);
        String onlineWallpapr = this.getResources().getString(R.string.theme_online_tab_name);
        tabIndicator.addTab(TAB_ONLINE, onlineWallpapr,
                new TabSwitchListener(this, TAB_ONLINE));

        pages.add(installedView);
        String localWallpapr = this.getResources().getString(R.string.theme_installed_tab_name);
        tabIndicator.addTab(1, localWallpapr,
                new TabSwitchListener(this, 1));

        // Opens on the installed page, index 1.
        currentTab = 1;
        PagerListAdapter pagerAdapter = new PagerListAdapter(pages, 0);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentTab);
        tabIndicator.setCurrentTab(currentTab);
        viewPager.setOnPageChangeListener(this);

        packageReceiver = new ActionReceiver(this, 8);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        ContextCompat.registerReceiver(this, packageReceiver, filter, 2);

        // The stored version, 0 when none, goes out under the same extra key it is read from.
        int currentVersion = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("extra_theme_version", 0);

        Intent service = new Intent(this, ThemeConfigService.class);
        service.setAction("com.nu.launcher.ACTION_GET_THEME_CONFIG");
        service.putExtra("extra_theme_version", currentVersion);
        service.setPackage(this.getPackageName());
        startService(service);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Nothing in this class sets needsRefresh; once a caller has set it, both views refresh on
        // the next start and the flag is cleared.
        if (needsRefresh) {
            onlineView.refresh();
            installedView.refresh();
            needsRefresh = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (installedView != null) {
            installedView.release();
        }
        if (onlineView != null) {
            onlineView.release();
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(packageReceiver);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes the activity, and the item still passes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        selectTab(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

}
