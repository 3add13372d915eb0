/*
 * Hosts a two-page wallpaper browser, online at pager index 0 and local at index 1, matching the
 * tab ids given to the indicator. onCreate first makes sure the storage folders exist, then builds
 * both views, opens the online page, requests wallpaper config with the stored version, registers
 * a receiver for the online-wallpaper broadcast and sets up the visual-media picker. onStart
 * starts the online view each time, onResume and onPause bracket an analytics session, and
 * onDestroy releases the views, unregisters the receiver and ends the process.
 */
package com.welrovan.lib.theme;

import receivers.ActionReceiver;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.lib.theme.config.WpaperConfigService;
import com.r.launcher.cool.R;
import com.umeng.analytics.MobclickAgent;

import tabs.PagerListAdapter;
import tabs.WallpaperTabSwitchListener;

import java.io.File;
import java.util.ArrayList;

import storage.StoragePaths;

import flags.AppFlags;

public class WallpaperTabActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    public static final int TAB_ONLINE = 0;

    public final ArrayList pages = new ArrayList();
    public ViewPager viewPager;
    public ThemeTab tabIndicator;
    public int currentTab;
    public WallpaperLocalView localView;
    public ActionReceiver wallpaperReceiver;
    public WallpaperOnLineView onlineView;
    public boolean needsRefresh = false;
    public ActivityResultLauncher pickMediaLauncher;
    public View wallpaperView;

    /**
     * No page is notified here; a swipe from page 1 to 0 only updates currentTab and the
     * indicator.
     */
    public final void selectTab(int tab) {
        if (currentTab != tab && viewPager != null) {
            currentTab = tab;
            viewPager.setCurrentItem(currentTab);
            tabIndicator.setCurrentTab(currentTab);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (AppFlags.finishOnBack) {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Create the wallpaper storage folders if they are missing
        File xsongsFolder = new File(StoragePaths.rootPath);
        if (!xsongsFolder.exists()) {
            xsongsFolder.mkdirs();
        }
        // Paths are joined by plain concatenation, so StoragePaths.rootPath must end with a
        // separator for these to land inside it; mkdirs also creates missing parents.
        File xsongsThmbFolder = new File(StoragePaths.rootPath + "thumb/");
        if (!xsongsThmbFolder.exists()) {
            xsongsThmbFolder.mkdirs();
        }
        File xsongsNetFolder = new File(StoragePaths.rootPath + "Net/");
        if (!xsongsNetFolder.exists()) {
            xsongsNetFolder.mkdirs();
        }
        File xsongsCatchFolder = new File(StoragePaths.rootPath + "Cache/");
        if (!xsongsCatchFolder.exists()) {
            xsongsCatchFolder.mkdirs();
        }
        // super.onCreate runs only once the folders exist, so they are in place before any view
        // below is built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_wallpaper_activity);
        onlineView = new WallpaperOnLineView(this, null);

        // Only the local view gets setup here; the online view is started in onStart.
        localView = new WallpaperLocalView(this, null);
        localView.setup();
        tabIndicator = this.findViewById(R.id.indicator_layout);
        viewPager = findViewById(R.id.viewpage);
        wallpaperView = findViewById(R.id.geom_wallpaper);
        pages.add(onlineView);
        String onlineWallpapr = this.getResources().getString(R.string.play_wallpaper_tab_online);
        tabIndicator.addTab(TAB_ONLINE, onlineWallpapr,
                new WallpaperTabSwitchListener(this, TAB_ONLINE));

        pages.add(localView);
        String localWallpapr = this.getResources().getString(R.string.play_wallpaper_tab_local);
        tabIndicator.addTab(1, localWallpapr,
                new WallpaperTabSwitchListener(this, 1));

        // Opens on the online page, index 0.
        currentTab = 0;
        PagerListAdapter pagerAdapter = new PagerListAdapter(pages, 0);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentTab);
        tabIndicator.setCurrentTab(currentTab);

        viewPager.setOnPageChangeListener(this);

        // The stored version, 0 when none, goes out under the same extra key it is read from.
        int currentVersion = PreferenceManager.getDefaultSharedPreferences(this)
                .getInt("extra_wallpaper_version", 0);

        Intent service = new Intent(this, WpaperConfigService.class);
        service.setAction("ACTION_GET_THEME_CONFIG");
        service.putExtra("extra_wallpaper_version", currentVersion);
        service.setPackage(this.getPackageName());
        startService(service);

        ActionReceiver receiver = new ActionReceiver(this, 10);
        wallpaperReceiver = receiver;
        // Not exported, so other apps cannot send to this receiver; an exception while registering
        // is caught here, and the unregister in onDestroy is guarded the same way.
        try {
            ContextCompat.registerReceiver(this, receiver,
                    new IntentFilter("WALLPAPER_ONLINE_ACTION"),
                    ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }

        // registerForActivityResult must be called before the activity reaches STARTED, which is
        // why the launcher is created in onCreate; picked media goes to PickedWallpaperCallback.
        pickMediaLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                new PickedWallpaperCallback(this));

    }


    @Override
    public final void onStart() {
        super.onStart();
        // start() runs on every start; refresh runs once after a caller outside this class has set
        // needsRefresh.
        if (onlineView != null) {
            onlineView.start();
        }
        if (needsRefresh) {
            if (onlineView != null) {
                onlineView.refresh();
            }
            needsRefresh = false;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent sees each visible session.
        MobclickAgent.onResume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The local view is released and the online view's running flag cleared before the process
        // is killed.
        if (localView != null) {
            localView.release();
        }
        if (onlineView != null) {
            onlineView.running = false;
        }
        try {
            unregisterReceiver(wallpaperReceiver);
        } catch (Exception e) {
        }
        // killProcess ends this app's whole process, not just the activity, so every cleanup step
        // must come before it.
        Process.killProcess(Process.myPid());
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
