/*
 * Sets up process-wide state for the launcher when the application starts, and tears part of it
 * down on terminate. onCreate fills static configuration fields on many helper classes, such as
 * storage paths, remote resource addresses and feature flags. It decides from RAM size and chipset
 * whether the device counts as a Go edition. Then, only in the main process, it initializes the
 * launcher state, writes first-run defaults to shared preferences and hooks the main thread's
 * message handler. Work that runs in every process follows: reading an asset to decide whether ads
 * are on, creating the StateHolder view model and registering a battery receiver.
 */
package com.r.launcher;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.android.wallpaper.picker.WallpaperSectionView;
import com.extra.launcher.backuphelper.RestoreBackupFileHandler;
import com.facebook.ads.AudienceNetworkAds;
import com.welrovan.editlib.EditInfoActivity;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.config.ThemeConfigService;
import com.lib.liveeffect.fingerslideanim.FingerSlideAnimView;
import com.lib.liveeffect.fingerslideanim.MagicFingerItem;
import com.r.launcher.cool.R;
import com.weather.widget.WidgetWeatherActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import me.jessyan.autosize.AutoSizeConfig;

import unnamed.ActivityThreadCallback;
import unnamed.TimeChangeRegistry;
import unnamed.NetworkWallpaperSection;
import unnamed.EmptyMapHolder;
import unnamed.ViewModelFactory;
import unnamed.LauncherDataHelper;
import unnamed.MapHolder2;
import unnamed.LauncherHelper;
import unnamed.Dispatcher2;
import unnamed.DefaultFactoryOwner;
import unnamed.ComposableLambdaFactory;
import unnamed.ApiCompat2;
import unnamed.StartupStats;
import unnamed.StartupTrace;
import unnamed.WidgetManager;
import unnamed.DeviceUtils;
import unnamed.IconPackOptionState;
import unnamed.LauncherHelper2;
import unnamed.ShortcutInfo3;
import unnamed.LauncherWidgetManager;
import unnamed.ThemeConfigStore;
import unnamed.StateHolder;
import unnamed.LauncherAppState;
import unnamed.ModelFactory;
import unnamed.KeyedResourceCache;
import unnamed.ModelStoreOwner;
import unnamed.AppLogger;
import unnamed.UiUtils;
import unnamed.ReceiverCompat;
import unnamed.ElapsedTimeTracker;
import unnamed.AndroidUtils;
import unnamed.Utilities;
import unnamed.AdUtils;
import unnamed.ConfigChangeReceiver;
import unnamed.AdManager;
import unnamed.IconPackRegistry;
import unnamed.ActivityUtil;
import unnamed.LauncherPrefs;
import unnamed.TextBoundary;

public class LauncherApplication extends Application implements ModelStoreOwner {

    /**
     * Set near the middle of onCreate, once the static configuration above it is filled; it is
     * null before that. onTerminate reads it to look up the launcher state.
     */
    public static LauncherApplication instance = null;

    /**
     * Filled from getExternalFilesDir in onCreate. It stays empty when that directory is null, and
     * getExternalFilesPath then falls back to the storage root.
     */
    public static String externalFilesPath = "";
    /**
     * Cached on the first call to getExternalStoragePath and returned as is afterwards.
     */
    public static String externalStoragePath = "";
    public final ArrayList itemList = new ArrayList();
    public final ArrayList itemNames = new ArrayList();
    public HashMap settingsMap = new HashMap();
    public HashMap valueMap = new HashMap();

    /**
     * Returns the app's external files directory recorded by onCreate. While that is still empty,
     * for example before onCreate or when the directory was null, it returns the external storage
     * root instead.
     */
    public static String getExternalFilesPath() {
        if (TextUtils.isEmpty(externalFilesPath)) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return externalFilesPath;
    }

    /**
     * A non-empty cached value is returned at once. Otherwise the external storage directory's
     * string form is stored and returned, so every later call takes the first branch.
     */
    public static String getExternalStoragePath() {
        if (!TextUtils.isEmpty(externalStoragePath)) {
            return externalStoragePath;
        }
        if (TextUtils.equals(Environment.MEDIA_MOUNTED, Environment.getExternalStorageState())) {
            externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return externalStoragePath = "" + Environment.getExternalStorageDirectory();
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final KeyedResourceCache getViewModelStore() {
        return new KeyedResourceCache();
    }

    @Override
    public final void onCreate() {

        // Double-checked locking creates the single StartupStats only once, even if several
        // threads reach here. The timing fields below are overwritten on every onCreate.
        if (StartupStats.instance == null) {
            synchronized (StartupStats.class) {
                if (StartupStats.instance == null) {
                    StartupStats.instance = new StartupStats(true);
                }
            }
        }
        StartupStats s = StartupStats.instance;
        s.context = this.getApplicationContext();
        // Uptime at the start of onCreate; the end of onCreate subtracts it to measure application
        // creation.
        s.processStartMs = SystemClock.uptimeMillis();
        // Timing is recorded only when the user turned this preference on; it defaults to off.
        s.enabled = PreferenceManager.getDefaultSharedPreferences(LauncherApplication.this).getBoolean("pref_startup_stats_enable", false);
        AppLogger.tag("StartupStats");
        StartupTrace.init(s, s.enabled);

        RestoreBackupFileHandler.backupExtension = ".CoolRBackup";
        // Default settings are loaded before super.onCreate. Any exception is swallowed, so
        // startup continues without them.
        try {
            LauncherProvider.loadDefaultSettings(LauncherApplication.this, false);
        } catch (Exception ignored) {

        }
        super.onCreate();
        LauncherHelper.widgetSource = new LauncherDataHelper(this, 16);

        // Treat low-memory devices (and some chipsets) as Go edition
        if (!UiUtils.overrideFlagP) {

            try {
                ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                if (activityManager != null) {
                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                    activityManager.getMemoryInfo(memoryInfo);
                    if (UiUtils.alwaysTrueFlagN) {
                        // Divides total bytes by 2^30 to get gigabytes, so 4 GiB of RAM gives 4.0.
                        double totalGb = memoryInfo.totalMem / 1073741824.0;
                        boolean isLowRam = memoryInfo.lowMemory;
                        String hardware = Build.HARDWARE.toLowerCase();
                        boolean isSpHardware = false;
                        // If reading the board platform throws, isSpHardware stays false even when
                        // the hardware name alone would have matched.
                        try {
                            String platform = UiUtils.getBoardPlatform().toLowerCase();
                            isSpHardware = hardware.contains("spreadtrum") || hardware.contains("sp9863a") || platform.contains("ums9230") || platform.contains("sp9863a");
                        } catch (Exception unused) {
                        }
                        boolean isGo = false;
                        // Spreadtrum-family hardware below 6.2 GB is always Go; other hardware is
                        // Go only below 4.2 GB. For example, 5.0 GB on a Spreadtrum board gives
                        // Go, 5.0 GB elsewhere does not, and 3.8 GB is Go on any hardware.
                        if (!isSpHardware || totalGb >= 6.2d) {
                            if (totalGb < 4.2d) {
                                isGo = true;
                            }
                        } else {
                            isGo = true;
                        }
                        // Hardware names starting with mt are Go below 4.5 GB, overriding the
                        // result above. For example, 4.3 GB on such hardware gives Go even though
                        // it is above 4.2.
                        if (hardware.startsWith("mt") && totalGb < 4.5d) {
                            isGo = true;
                        }
                        // The system's low-memory flag alone is also enough to make the device Go.
                        UiUtils.isGoEdition = isLowRam || isGo;
                    } else {
                        // When this flag is off, every device is treated as Go without checking
                        // memory.
                        UiUtils.isGoEdition = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Marks the decision as made even after an exception, so a later onCreate in this
                // process skips the check. If the activity manager was null, isGoEdition keeps
                // whatever value it already had.
                UiUtils.overrideFlagP = true;
            }
        }

        FingerSlideAnimView.minTapInterval = 240;

        LauncherHelper.sharedInstance = new WidgetManager();
        // Both lists are cleared first, so a repeated onCreate does not add duplicates. Three
        // remote images and three thumbnails are then added in the same order.
        NetworkWallpaperSection.remoteUrls.clear();
        NetworkWallpaperSection.thumbnailResIds.clear();

        NetworkWallpaperSection.remoteUrls.add("https://wp.launcher-host.example/built-in-wp/cool-t/1.jpg");
        NetworkWallpaperSection.remoteUrls.add("https://wp.launcher-host.example/built-in-wp/cool-t/2.jpg");
        NetworkWallpaperSection.remoteUrls.add("https://wp.launcher-host.example/built-in-wp/cool-t/3.jpg");

        NetworkWallpaperSection.thumbnailResIds.add(com.r.launcher.cool.R.drawable.wallpaper_internal_thumbnail_1);
        NetworkWallpaperSection.thumbnailResIds.add(R.drawable.wallpaper_internal_thumbnail_2);
        NetworkWallpaperSection.thumbnailResIds.add(com.r.launcher.cool.R.drawable.wallpaper_internal_thumbnail_3);

        IconPackOptionState.themeName = "cool_vv";
        IconPackOptionState.configUrl = "https://icons.launcher-host.example/apk_logo_xct/server_resource_update/test/icon_color_adapter_cool_t.json";
        AndroidUtils.resourceBaseUrl = "https://res.launcher-host.example/coolsmile/";
        DeviceUtils.supportEmail = "support@launcher-host.example";
        instance = LauncherApplication.this;

        // The external files directory can be null. The theme, store and edit paths then keep
        // their previous values, and externalFilesPath stays empty.
        File file = getExternalFilesDir(null);
        if (file != null) {

            LauncherPrefs.themeDir = file.getPath() + "/.ThemePlay/";
            externalFilesPath = file.getPath();
            String basePath = KKStoreTabHostActivity.basePath;
            if (!TextUtils.isEmpty("r_launcher")) {
                KKStoreTabHostActivity.launcherFlavor = "r_launcher";
            }
            KKStoreTabHostActivity.basePath = file.getPath();
            // Reads the base path back through getBasePath, so this step must come after the
            // assignment just above it.
            ThemeConfigStore.wallpaperBasePath = KKStoreTabHostActivity.getBasePath().concat("/wallpaper/");
            EditInfoActivity.initRooPath(this, file, "r_launcher");
        }
        // With the hardware-icon flag on, the rich theme type and a remote widget list are used
        // and the theme tab is switched off. With it off, the widget list address is emptied.
        if (Utilities.enableHardwareIcon) {
            ThemeConfigService.themeType = "cool_rich";
            KKStoreTabHostActivity.themeTabEnabled = false;
            LauncherWidgetManager.widgetListUrl = "https://oss.launcher-host.example/resource/res/WidgetRes/cool_rich/cool_widgets.json";

        } else {

            LauncherWidgetManager.widgetListUrl = "";

        }
        KKStoreTabHostActivity.storeReady = true;
        AdUtils.configUrl = "https://config.launcher-host.example/cool_r_all_cfg_new.txt";
        AdManager.appId = "ca-app-pub-0000000000000000~0000000000";

        // Finds this process's name by matching its pid in the running-process list. If the list
        // is null or has no matching entry, processName stays null and the main-process block
        // below is skipped.
        final int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcs = am.getRunningAppProcesses();
        String processName = null;
        if (runningAppProcs != null) {
            for (ActivityManager.RunningAppProcessInfo procInfo : runningAppProcs) {
                if (procInfo.pid == pid) {
                    processName = procInfo.processName;
                    break;
                }
            }
        }

        // Everything from here up to the ad SDK start runs only in the process whose name equals
        // the package name. Secondary processes skip launcher state, first-run defaults and the
        // handler hook.
        if (getPackageName().equals(processName)) {  // main process
            try {
                // Tablets switch the AutoSize adaptation strategy; a missing resource or any other
                // exception is ignored.
                if (getResources().getBoolean(R.bool.is_tablet)) {
                    AutoSizeConfig.getInstance().setAutoAdaptStrategy(new LauncherHelper2(13));
                }
            } catch (Exception u) {
            }

            LauncherAppState.initialize(LauncherApplication.this);
            // The widget box's start (its own application class's work: date-change and battery
            // receivers, widget redraws, brightness/volume observers).
            com.collection.widgetbox.MyApplication.setUp(LauncherApplication.this);

            DisplayMetrics metrics = getResources().getDisplayMetrics();

            // Computes the screen diagonal in inches: the pixel diagonal divided by the dpi. For
            // 480x800 at 240 dpi, sqrt(870400) ≈ 933, and 933 / 240 ≈ 3.89, which sets small
            // spacing. For 720x1280 at 320 dpi the result is about 4.59, which does not.
            float tempFlag = (float) Math.sqrt(metrics.heightPixels * metrics.heightPixels + metrics.widthPixels * metrics.widthPixels) / metrics.densityDpi;

            if (tempFlag <= 4.0f) {
                Launcher.isSmallButtonSpacing = true;
            } else {
                Launcher.isSmallButtonSpacing = false;
            }

            HashMap startTimes = ElapsedTimeTracker.startTimes;
            int[] emojiIds = { R.drawable.emoji_10};
            MagicFingerItem item = new MagicFingerItem(R.drawable.emoji_10, emojiIds);
            item.setName("emoji_default");

            // Adds a default emoji item built from a single drawable; one item is added on each
            // main-process onCreate.
            IconPackRegistry.selectedPacks.add(item);
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // A missing key counts as a new install; the three first-run blocks below run only
            // while it reads true.
            boolean isNewInstall = preferences.getBoolean("key_new_install", true);

            if (isNewInstall) {
                // commit writes synchronously, so the version numbers and install time are stored
                // before startup continues.
                preferences.edit()
                        .putInt("key_primary_version", 62)
                        .putInt("key_default_primary_version", 62)
                        .putLong("key_current_version_install_time", System.currentTimeMillis()).commit();
            }

            if (isNewInstall) {
                int shownRow;
                // Small screens, with a diagonal of at most 4 inches, get a 4-row default grid;
                // larger ones take the row count from resources.
                if (Launcher.isSmallButtonSpacing) {
                    shownRow = 4;
                } else {
                    shownRow = getResources().getInteger(R.integer.config_desktop_grid_new_row);
                }

                int[] gridSpans = LauncherPrefs.defaultGridSpans;

                PreferenceManager.getDefaultSharedPreferences(this).edit().
                        putInt("pref_desktop_grid_row_size_default", shownRow).commit();

                int columnCount = getResources().getInteger(R.integer.config_desktop_grid__new_column);

                PreferenceManager.getDefaultSharedPreferences(this).edit().
                        putInt("pref_desktop_grid_cloumn_size_default", columnCount).commit();

                // Missed-call and unread-SMS badges default to off, each stored both as the
                // current value and as the _default copy.
                boolean isMissCallEnable = false;
                PreferenceManager.getDefaultSharedPreferences(this).edit().
                        putBoolean("pref_more_missed_call_count", isMissCallEnable).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().
                        putBoolean("pref_more_missed_call_count_default", isMissCallEnable).commit();

                boolean isUnreadEnable = false;
                PreferenceManager.getDefaultSharedPreferences(this).edit().
                        putBoolean("pref_more_unread_sms_count", isUnreadEnable).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().
                        putBoolean("pref_more_unread_sms_count_default", isUnreadEnable).commit();

                boolean isAndroid12 = Utilities.isAndroid12OrLater;

            }

            if (isNewInstall) {

                int[] gridSpans = LauncherPrefs.defaultGridSpans;

                // Flags the welcome screen for this first run in a separate private preferences
                // file.
                SharedPreferences overlay = getSharedPreferences("AppStartFirstActions", Context.MODE_PRIVATE);
                overlay.edit().putBoolean("IsFirstRunWelcome", true).commit();


                SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(this);
                Random random = new Random();

                // nextInt(100) yields 0 to 99, so 16 of the 100 values, about 16% of new installs,
                // store true.
                if (random.nextInt(100) < 16) {
                    preferenceManager.edit().putBoolean("prime_random_free", true).commit();
                } else {
                    preferenceManager.edit().putBoolean("prime_random_free", false).commit();
                }

                if (Utilities.enableHardwareIcon) {
                    TextBoundary.initDefaults(this);
                }

            }

            // The debug logger is set up at most once, and only when the user enabled this
            // preference. An IOException is printed and startup continues.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_help_to_debug", false)) {

                if (!LauncherHelper2.debugReady) {
                    try {
                        LauncherHelper2.initLogger(this);
                    } catch (IOException e) {

                        e.printStackTrace();

                    }
                }
            }

            // Reflectively fetches the current ActivityThread, reads its main handler mH, and
            // replaces that handler's mCallback with an ActivityThreadCallback. Handler dispatch
            // then offers each main-thread message to that callback first. Any reflection failure
            // is caught, leaving the handler unchanged.
            try {

                // Get the currentActivityThread object

                Class<?> clazz = Class.forName("android.app.ActivityThread");

                Method method = clazz.getMethod("currentActivityThread");

                method.setAccessible(true);
                // currentActivityThread is static, so the receiver argument passed to invoke is
                // not used.
                Object activityThread = method.invoke(clazz);

                if (activityThread != null) {

                    // Get mH("android.app.ActivityThread#mH")

                    Field fieldH = activityThread.getClass().getDeclaredField("mH");
                    fieldH.setAccessible(true);
                    Handler msgHandlerV = (Handler) fieldH.get(activityThread);

                    if (msgHandlerV != null) {

                        // Use reflection to inject event handler class into mCallback value
                        // mCallback(android.os.Handler.mCallback)

                        Class<?> handlerClass = Class.forName("android.os.Handler");
                        Field handlerField = handlerClass.getDeclaredField("mCallback");
                        handlerField.setAccessible(true);

                        // Set mCallback to the injection handler class

                        handlerField.setAccessible(true);
                        final Handler.Callback mCallback = (Handler.Callback) handlerField.get(msgHandlerV);

                        handlerField.set(msgHandlerV, new ActivityThreadCallback(0));
                    }
                }

            } catch (Exception ignored) {
                ignored.getLocalizedMessage();

            }
            // The ad SDK is initialized only in the main process.
            AudienceNetworkAds.initialize(this);

        }

        // On Go devices, wallpaper previews use a scale of 1.0.
        if (UiUtils.isGoEdition) {
            WallpaperSectionView.previewScale = 1.0f;
        }

        WidgetWeatherActivity.isPremium = ActivityUtil.isPremium(this);
        InputStream is = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;

        // Ads are enabled when the bundled asset lists this package name
        try {
            is = getAssets().open("z");
            inputStreamReader = new InputStreamReader(is,"UTF-8");
            reader = new BufferedReader(inputStreamReader);

            StringBuffer sb = new StringBuffer();
            String str = null;
            // Lines are joined without separators, so a package name split across two lines of the
            // asset still matches.
            while ((str = reader.readLine()) != null) {
                sb.append(str);
            }
            str = new String(sb);
            // Dots are removed before searching; for example, a package a.b.c is looked up as abc.
            // If the asset is missing or unreadable, the exception is swallowed and adsEnabled
            // keeps its previous value.
            String mpn = getPackageName().replace(".", "");
            boolean ads = str.contains(mpn);
            AdManager.adsEnabled = ads;
        } catch (Exception e) {

        } finally {
            // Each stream is closed in its own try, so one failing close does not skip the others.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (Exception e) {
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }

        ComposableLambdaFactory.initialize(getApplicationContext());

        // Builds a view-model provider on a fresh store. It takes the factory and creation extras
        // from this object when it implements DefaultFactoryOwner, and the library defaults
        // otherwise.
        KeyedResourceCache viewModelStore = new KeyedResourceCache();
        ModelFactory defaultFactory;

        if (this instanceof DefaultFactoryOwner) {
            defaultFactory = ((DefaultFactoryOwner) this).getDefaultViewModelProviderFactory();
        } else {
            defaultFactory = ViewModelFactory.defaultFactory;
        }

        MapHolder2 defaultCreationExtras;

        if (this instanceof DefaultFactoryOwner) {
            defaultCreationExtras = ((DefaultFactoryOwner) this).getDefaultViewModelCreationExtras();
        } else {
            defaultCreationExtras = EmptyMapHolder.INSTANCE;
        }

        Dispatcher2 provider = new Dispatcher2(viewModelStore, defaultFactory, defaultCreationExtras);
        KClass modelClass = JvmClassMappingKt.getKotlinClass(StateHolder.class);

        // The lookup key is the default-key prefix followed by this name. Local and anonymous
        // classes have no qualified name and go to the error branch instead.
        String canonicalName = modelClass.getQualifiedName();

        if (canonicalName != null) {
            ShortcutInfo3.sIconCache = (StateHolder) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        } else {
            ApiCompat2.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
        }

        // Registered outside the main-process block, so every process of the app gets this battery
        // receiver.
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        // 4: receiver not exported
        ReceiverCompat.registerReceiver(this, new ConfigChangeReceiver(1), filter, 4);

        // For example, a processStartMs of 1200 and an appCreateEndMs of 1650 record 450 ms for
        // onCreate.
        StartupStats stats = StartupStats.getInstance();
        if (stats.enabled) {
            stats.appCreateEndMs = SystemClock.uptimeMillis();
            AppLogger.tag("StartupStats");
            StartupTrace.record(stats.appCreateEndMs - stats.processStartMs);

        }

    }

    @Override
    public final void onTerminate() {

        super.onTerminate();
        LauncherAppState appState = LauncherAppState.getInstance(LauncherApplication.instance);
        // the worker's queued loads and database writes run before the state they use goes
        appState.model.flush();
        appState.context.unregisterReceiver(appState.receiver);
        appState.context.getContentResolver().unregisterContentObserver(appState.contentObserver);
        LauncherAppState.INSTANCE = null;
        LauncherAppState.provider = null;
        // the clocks' time receiver went with this application's context
        TimeChangeRegistry.receiver = null;
        TimeChangeRegistry.listeners.clear();
        // the video store's list, read from the video server
        unnamed.VideoStoreFragment.videoItems.clear();
        // the loaded apps the app pickers list (LauncherModel fills it again on the next start)
        ShortcutInfo3.sAllShortcuts.clear();
        // the last theme applied, which a new launcher's ThemeWidgetObserver would take again
        unnamed.ThemeBeanRegistry.quaternaryLock.setValue(null);

    }

}
