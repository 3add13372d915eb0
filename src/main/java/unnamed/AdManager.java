/*
 * Builds ad units from a JSON config, orders them, and selects, preloads and shows interstitial,
 * rewarded and own-app recommendation units. The constructor starts background RecommendTask runs,
 * schedules a delayed init, loads the config, rolls over daily stats and reads daily caps, all
 * through the prefs file "damixgg_pref". loadConfig puts each accepted unit into adList, adsById
 * and adsByPlace at once, and the selection and show methods read those three structures.
 * getInstance returns a NoopAdManager while initDone is false, and otherwise builds one shared
 * instance on first use.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.da.config.activity.AppRecommendActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.r.prime.PrimeCloseAdActivity;

import java.util.Objects;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdManager {

    public static boolean adsInitialized;
    public static boolean adsEnabled = true;
    /**
     * Daily caps filled in the constructor from prefs: 80 shows, 20 clicks and 200 requests when
     * the keys are absent.
     */
    public static int adShowMax;
    public static int adClickMax;
    public static int adRequestMax;
    public static Application application;
    /**
     * Main-looper handler created in the constructor; retry and preload tasks are posted on it
     * with staggered delays.
     */
    public static Handler mainHandler;
    public static boolean ready = true;
    public static AdManager instance;
    /**
     * Set as the constructor's last step; getInstance hands out a NoopAdManager while it is false.
     */
    public static boolean initDone;
    /**
     * While false, ensureLoaded starts RecommendTask 0 on every call.
     */
    public static boolean configLoaded;
    public static boolean managerInitialized;
    public static boolean loaded;
    public static boolean paused;
    public static String appId = "";
    /**
     * Maps each ad_place string to an ArrayList of AdItem in config order; it is not reordered by
     * prioritySource.
     */
    public final HashMap adsByPlace = new HashMap();
    /**
     * Maps a placement id to the first unit seen with that id; later units with the same id link
     * to it through next.
     */
    public final HashMap adsById = new HashMap();
    public final ArrayList adList = new ArrayList<>();
    /**
     * Overwritten from ad_priority_source; "0" or a missing key (optString gives an empty string)
     * leaves adList in config order.
     */
    public String prioritySource = "0";
    public final LinkedList adQueue = new LinkedList<>();
    /** Whether the Play Store installed this package, and whether that was looked up yet (RecommendTask 0). */
    public static boolean sIsGPChannel;
    public static boolean sInstallerChecked;

    public AdManager(Context context) {
        // Only the first application context seen is kept in the static field; later constructions
        // leave it as it is.
        if (application == null) {
            Context ctx = context.getApplicationContext();
            if (ctx instanceof Application) application = (Application) ctx;
        }
        final Context appContext = context.getApplicationContext();
        SharedPreferences sp = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // Defaults to -1 when no request time was stored, so the 12-hour age check below passes.
        long lastRequestTime = sp.getLong("last_req_times", -1);

        final File dir = context.getExternalCacheDir();
        if (dir != null) {
            final File damixDir = new File(dir, "da_cache");
            final File damixFile = new File(damixDir, "da_mix.json");
            boolean realExists = damixFile.exists();
            // The refresh task runs when the cache file is missing or the last request is older
            // than 43,200,000 ms; for example, 13 hours gives 46,800,000 ms, which is larger.
            // Nothing runs when there is no external cache dir.
            if (!realExists || System.currentTimeMillis() - lastRequestTime > 12 * 60 * 60 * 1000) {
                BackgroundExecutor.execute(new RecommendTask(appContext, 6));
            }
        }

        mainHandler = new Handler(Looper.getMainLooper());
        // DelayedAdInit(0) runs on the main thread five seconds after construction.
        mainHandler.postDelayed(new DelayedAdInit(0), 5000);
        // A fresh instance always has empty maps, so the config is loaded here; a JSONException is
        // printed and construction goes on.
        if (adsByPlace.size() == 0) {
            try {
                loadConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdapterCallbacks.init(context);

        uploadDailyStats(context);

        // Each cap uses the stored value only when its key exists and falls back to the default
        // otherwise.
        int currentTime = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).contains("ad_req_max") ? context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_req_max", 200) : 200;
        adRequestMax = currentTime;
        adShowMax = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).contains("ad_show_max") ? context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_show_max", 80) : 80;
        adClickMax = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).contains("ad_click_max") ? context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_click_max", 20) : 20;

        ensureLoaded(context);

        // Set last, so any exception thrown earlier leaves it false.
        initDone = true;
    }

    /**
     * Reads the int under key, adds one and writes it back through PrefsManager; it does nothing
     * when application is null.
     */
    public static void incrementCounter(Application application, String key) {
        if (application == null) return;
        SharedPreferences prefs = application.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        int counter = prefs.getInt(key, 0);
        counter++;
        PrefsManager.getInstance(application).putInt(counter, "damixgg_pref", key);
    }

    /**
     * Returns the loaded flag as it is at call time; on the main thread the task runs later, so
     * the result does not include that run.
     */
    public static boolean ensureLoaded(Context context) {
        if (!configLoaded) {
            RecommendTask task = new RecommendTask(context, 0);
            boolean hasDex2oat = UiUtils.isAndroid14;
            // On the main thread the task is handed to BackgroundExecutor; on any other thread it
            // runs synchronously before returning.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                BackgroundExecutor.execute(task);
            } else {
                task.run();
            }
        }
        return loaded;
    }

    /**
     * Returns 0 when context is null or the key is absent.
     */
    public static int getIntPref(Context context, String key) {
        if (context == null) return 0;
        return context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static AdManager getInstance(Context context) {
        if (!managerInitialized) {
            // The error is logged five times whenever managerInitialized is false, but the method
            // carries on.
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
            Log.e("AdBean", "需要先调用initAdManager方法");
        }
        // A fresh NoopAdManager is returned on every call until initDone is set.
        if (!initDone) return new NoopAdManager();
        if (instance == null) {
            try {
                instance = new AdManager(context);
            } catch (Exception e) {
                return new NoopAdManager();
            }
        }
        return instance;
    }

    public static void uploadDailyStats(Context context) {
        SharedPreferences sp = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        // 0 means no day was stored yet; DAY_OF_YEAR runs from 1, so it never equals 0.
        int storedDay = sp.getInt("upload_current_day", 0);
        Calendar cal = Calendar.getInstance();
        int currentDay = cal.get(Calendar.DAY_OF_YEAR);

        // On the first run only today is recorded; nothing is logged and no counters are cleared.
        if (storedDay == 0) {
            PrefsManager.getInstance(context).putInt(currentDay, "damixgg_pref", "upload_current_day");
            return;
        }

        // On a day change the four counters are logged, today is stored and the counters are
        // removed. For example, stored day 45 and today 46 logs and resets, while a second call on
        // day 46 does nothing.
        if (currentDay != storedDay) {
            int req_fill = sp.getInt("daily_req_ad_filled", 0);
            int req_no_fill = sp.getInt("daily_req_ad_no_filled", 0);
            int show_cnt = sp.getInt("daily_show_ad", 0);
            int click_cnt = sp.getInt("daily_click_ad", 0);

            BitmapSource.logEvent(String.valueOf(req_fill));
            BitmapSource.logEvent(String.valueOf(req_no_fill));
            BitmapSource.logEvent(String.valueOf(show_cnt));
            BitmapSource.logEvent(String.valueOf(click_cnt));

            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("upload_current_day", currentDay);
            editor.remove("daily_click_ad");
            editor.remove("daily_show_ad");
            editor.remove("daily_req_ad_no_filled");
            editor.remove("daily_req_ad_filled");
            editor.apply();
        }
    }

    public boolean hasReadyAd() {
        return isAnyReady();
    }

    public boolean isAnyReady() {
        // Only the "cy1" place is checked.
        ArrayList ads = (ArrayList) adsByPlace.get("cy1");
        if (ads == null || ads.size() <= 0) return false;

        int i = 0;
        while (true) {
            boolean readyCheck = ads != null;
            if (!readyCheck || i >= ads.size()) return false;

            AdItem item = (AdItem) ads.get(i);
            // TextUtils.isEmpty(null) is true, so this filter never skips an item, and the first
            // ready unit returns true.
            boolean hasBindBean = !TextUtils.isEmpty(null);
            if (hasBindBean) {
                boolean bindMatch = TextUtils.equals(null, item.source);
                if (!bindMatch) {
                    i++;
                    continue;
                }
            }

            if (item.isReady()) return true;

            i++;
        }
    }

    /**
     * True when adList (in its priority order) holds an interstitial unit before any reward_interstitial one:
     * on opening the drawer a ready interstitial then goes before the rewarded one.
     */
    public boolean hasInterstitialPriority() {
        // An empty list, or one with neither type, gives false.
        for (Object o : this.adList) {
            AdItem item = (AdItem) o;
            if (TextUtils.equals(item.type, "interstitial")) return true;
            if (TextUtils.equals(item.type, "reward_interstitial")) return false;
        }
        return false;
    }

    public AdItem getRewardInterstitial(AppCompatActivity activity) {
        // Returns the first ready reward_interstitial unit. Each unready one before it gets an
        // AdRetryTask in mode 2 at 2000, 4000, 6000 ms and so on, and units after the returned one
        // are not touched. For example, [interstitial, RI unready, RI ready] posts one retry at
        // 2000 ms and returns the second RI.
        ArrayList ads = this.adList;
        if (ads.size() > 0) {
            int delayMultiplier = 1;
            for (int i = 0; i < ads.size(); i++) {
                AdItem item = (AdItem) ads.get(i);
                if (TextUtils.equals(item.type, "reward_interstitial")) {
                    if (item.isReady()) return item;
                    if (mainHandler != null) {
                        mainHandler.postDelayed(new AdRetryTask(item, activity, 2), 2000 * delayMultiplier);
                    }
                    delayMultiplier++;
                }
            }
        }
        return null;
    }

    public AdItem getInterstitial(AppCompatActivity activity) {
        ArrayList ads = this.adList;
        // Returns null at once for an empty list or when AdUtils.canShowAd refuses.
        if (ads.size() <= 0 || !AdUtils.canShowAd(activity)) return null;

        AdItem randomItem = null;
        int delayMultiplier = 1;

        for (int i = 0; i < ads.size(); i++) {
            AdItem item = (AdItem) ads.get(i);
            // zmob units are own-app recommendations: an unready one is retried in mode 0, and a
            // ready one is only remembered.
            if (TextUtils.equals(item.source, "zmob")) {
                if (item.isReady()) {
                    // A later ready zmob unit overwrites an earlier one, so the last one wins; the
                    // continue also skips the delay increment.
                    randomItem = item;
                    continue;
                } else if (mainHandler != null) {
                    mainHandler.postDelayed(new AdRetryTask(item, activity, 0), 2000 * delayMultiplier);
                }
            } else {
                // The first ready admob or fb interstitial is returned at once. Every other
                // non-zmob unit, ready or not, gets a mode-1 retry, and the delay grows by 2000 ms
                // with each such unit.
                if ((TextUtils.equals(item.source, "admob") || TextUtils.equals(item.source, "fb"))
                        && TextUtils.equals(item.type, "interstitial") && item.isReady()) {
                    return item;
                }
                if (mainHandler != null) {
                    mainHandler.postDelayed(new AdRetryTask(item, activity, 1), 2000L * delayMultiplier);
                }
            }
            delayMultiplier++;
        }

        // A ready own-app recommendation is only shown at random, once in randomFactor times.
        if (randomItem != null) {
            int randomFactor = activity.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE).getInt("ad_ourapp_showout_ramdon_factor", 20);
            // A factor of 0 or less means the recommendation is never returned.
            if (randomFactor > 0 && new Random().nextInt(randomFactor) == 0) return randomItem;
        }
        return null;
    }

    public final void loadConfig(Context context) throws JSONException {
        String adConfig;
        // Below API 24 the method does nothing and no units are built.
        if (Build.VERSION.SDK_INT >= 24) {
            BackgroundExecutor.execute(new RecommendTask(context, 5));
            // Reads the config string as it is at this moment; task 5 runs in the background and
            // may not have finished.
            synchronized (AdUtils.configLock) {
                adConfig = AdUtils.adConfig;
            }
            boolean hasConfig = !TextUtils.isEmpty(adConfig);
            if (hasConfig) {
                String localAppId = appId;
                boolean hasAppId = !TextUtils.isEmpty(adConfig);
                if (hasAppId) {
                    try {
                        JSONObject js = new JSONObject(adConfig);
                        // Underscores in ad_g_appid become tildes, for example "a_b" becomes
                        // "a~b".
                        String configAppId = js.optString("ad_g_appid");
                        boolean hasLocalId = !TextUtils.isEmpty(configAppId);
                        if (hasLocalId) {
                            localAppId = configAppId.replace("_", "~");
                            configAppId = localAppId;
                        }
                        AppLogger.tag("AdBean");
                        AppLogger.log();
                    } catch (Exception e) {
                        Log.e("AdBean", "Failed to parse ad config for app ID: " + e.getMessage());
                    }
                }

                AppLogger.tag("AdBean");
                AppLogger.log();

                // With neither a config app id nor the static appId set, the method returns before
                // any unit is built.
                boolean useDefault = TextUtils.isEmpty(localAppId);
                if (useDefault) {
                    // substring(-1) always throws, so a missing app id always ends up in the catch block
                    try {
                        localAppId.substring(-1);
                    } catch (Exception e) {
                        AppLogger.tag("AdBean");
                        new Throwable();
                        AppLogger.e();
                        Log.e("AdBean", "需要配置appId");
                        return;
                    }
                }

                // MobileAds is initialized only when adsInitialized is false, AppAdManager.debug
                // is true and an app id exists; a failure is logged and loading continues.
                boolean alreadyInit = adsInitialized;
                if (!alreadyInit) {
                    boolean debugOn = AppAdManager.debug;
                    boolean hasFinalAppId = !TextUtils.isEmpty(localAppId);
                    if (debugOn && hasFinalAppId) {
                        try {
                            InitializationConfig initConfig = new InitializationConfig.Builder(localAppId).build();
                            MobileAds.initialize(context.getApplicationContext(), initConfig, new AdapterInitListener());
                        } catch (Exception e) {
                            Log.e("AdBean", "MobileAds initialization failed: " + e.getMessage());
                        }
                    }
                }

                boolean hasConfigForAds = !TextUtils.isEmpty(adConfig);
                if (hasConfigForAds) {
                    JSONObject rootJson = new JSONObject(adConfig);
                    prioritySource = rootJson.optString("ad_priority_source");

                    // The ad array is taken from the first non-empty key among vo, ads_v3, ads_v2
                    // and ads; if all are empty the method returns with no units and no
                    // reordering.
                    String adsJson = rootJson.optString("vo");
                    if (TextUtils.isEmpty(adsJson)) adsJson = rootJson.optString("ads_v3");
                    if (TextUtils.isEmpty(adsJson)) adsJson = rootJson.optString("ads_v2");
                    if (TextUtils.isEmpty(adsJson)) adsJson = rootJson.optString("ads");

                    boolean hasAds = !TextUtils.isEmpty(adsJson);
                    if (hasAds) {
                        // A malformed array throws a JSONException to the caller before any unit
                        // of this call is added.
                        JSONArray ja = new JSONArray(adsJson);
                        for (int idx = 0; idx < ja.length(); idx++) {
                            JSONObject obj = ja.optJSONObject(idx);
                            boolean objValid = obj != null;
                            if (objValid) {
                                String place = obj.optString("ad_place");
                                String source = obj.optString("ad_source");
                                String type = obj.optString("ad_type");
                                String placementId = obj.optString("ad_pid");
                                obj.optInt("ad_req_tongyi", 1);
                                String backupId = obj.optString("ad_pid_2");

                                boolean isAdMob = TextUtils.equals(source, "admob");
                                if (isAdMob) {
                                    // Admob ids store "/" as "_", so "a_b_c" becomes "a/b/c" for
                                    // both the main and the backup id.
                                    placementId = placementId.replace("_", "/");
                                    backupId = backupId.replace("_", "/");
                                }

                                AdItem adItem = null;
                                try {
                                    AdItemBuilder builder = new AdItemBuilder();
                                    builder.source = source;
                                    builder.placementId = placementId;
                                    builder.backupPlacementId = backupId;
                                    builder.place = place;
                                    builder.adType = type;
                                    adItem = builder.build();
                                } catch (Error e) {
                                    AppLogger.tag("AdBean");
                                    AppLogger.w("AdBean");
                                    adItem = null;
                                }

                                // A null unit is skipped, and banner and native_banner units are
                                // never added.
                                boolean adItemValid = adItem == null;
                                if (!adItemValid) {
                                    boolean isBanner = TextUtils.equals("banner", adItem.type);
                                    if (!isBanner) {
                                        boolean nativeBanner = TextUtils.equals("native_banner", adItem.type);
                                        if (!nativeBanner) {
                                            // The unit is kept only when debug is on or the source
                                            // is not admob, so admob units are dropped while debug
                                            // is off.
                                            boolean shouldSkipAdmob = AppAdManager.debug || !TextUtils.equals("admob", adItem.source);
                                            if (shouldSkipAdmob) {
                                                String pkgName = context.getPackageName();
                                                // For these six package names, fb units are dropped.
                                                boolean skipLauncher = TextUtils.equals(pkgName, "launcher.super.p.launcher") || TextUtils.equals(pkgName, "com.s9launcher.galaxy.launcher") || TextUtils.equals(pkgName, "com.s10launcher.galaxy.launcher") || TextUtils.equals(pkgName, "com.model.x.launcher") || TextUtils.equals(pkgName, "com.model.s10.launcher") || TextUtils.equals(pkgName, "com.model.creative.launcher");
                                                if (!skipLauncher || !TextUtils.equals("fb", adItem.source)) {
                                                    // An app_open unit is dropped when the running
                                                    // process name differs from the package name,
                                                    // including when it cannot be found (null). If the
                                                    // lookup throws, the unit is kept.
                                                    if (TextUtils.equals("app_open", adItem.type)) {
                                                        String runningProcessName = null;
                                                        try {
                                                            int pid = android.os.Process.myPid();
                                                            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                                                            if (am == null) {
                                                                runningProcessName = context.getPackageName();
                                                            } else {
                                                                List procList = am.getRunningAppProcesses();
                                                                if (procList != null) {
                                                                    Iterator iterator = procList.iterator();
                                                                    while (true) {
                                                                        boolean hasMore = iterator.hasNext();
                                                                        if (!hasMore) break;
                                                                        ActivityManager.RunningAppProcessInfo procInfo = (ActivityManager.RunningAppProcessInfo) iterator.next();
                                                                        if (procInfo.pid == pid) {
                                                                            runningProcessName = procInfo.processName;
                                                                            break;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // App-open ads are only kept in the main process
                                                            boolean pkgMismatch = !TextUtils.equals(runningProcessName, context.getPackageName());
                                                            if (pkgMismatch) continue;
                                                        } catch (Exception ignore) {
                                                        }
                                                    }

                                                    // Every accepted unit goes into adList, adsById and
                                                    // adsByPlace together, so adsByPlace is empty
                                                    // exactly when adList is. The emptiness checks
                                                    // before loadConfig calls rely on this to avoid
                                                    // adding units twice.
                                                    this.adList.add(adItem);

                                                    AdItem existingBefore = (AdItem) this.adsById.get(adItem.placementId);
                                                    boolean hasExisting = existingBefore != null;
                                                    if (hasExisting) {
                                                        adItem.next = existingBefore;
                                                    } else {
                                                        this.adsById.put(adItem.placementId, adItem);
                                                    }

                                                    ArrayList placeList = (ArrayList) this.adsByPlace.get(place);
                                                    boolean placeListExists = placeList != null;
                                                    if (!placeListExists) {
                                                        placeList = new ArrayList();
                                                        this.adsByPlace.put(place, placeList);
                                                    }
                                                    placeList.add(adItem);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        return;
                    }
                }

                // A list of zero or one unit is left as it is.
                boolean canReorder = this.adList.size() > 1;
                if (canReorder) {
                    boolean priorityValid = !TextUtils.equals(this.prioritySource, "0");
                    if (priorityValid) {
                        boolean adMobFirst = TextUtils.equals(this.prioritySource, "admob") || TextUtils.equals(this.prioritySource, "fb");
                        if (adMobFirst) {
                            // "admob" or "fb" sorts with AppComparator2; any other value besides
                            // the mixed ones keeps config order.
                            Collections.sort(this.adList, new AppComparator2(this, 0));
                        } else {
                            boolean mixedSources = TextUtils.equals(this.prioritySource, "admob_fb") || TextUtils.equals(this.prioritySource, "fb_admob");
                            if (mixedSources) {
                                boolean admobPreferred = TextUtils.equals(this.prioritySource, "admob_fb");
                                ArrayList admobList = new ArrayList();
                                ArrayList fbList = new ArrayList();
                                ArrayList otherList = new ArrayList();

                                int sortIdx = 0;
                                while (true) {
                                    boolean hasPlaceLeft = sortIdx < this.adList.size();
                                    if (!hasPlaceLeft) break;

                                    AdItem srcItem = (AdItem) this.adList.get(sortIdx);
                                    if (TextUtils.equals("fb", srcItem.source)) {
                                        fbList.add(srcItem);
                                    } else if (TextUtils.equals("admob", srcItem.source)) {
                                        admobList.add(srcItem);
                                    } else {
                                        otherList.add(srcItem);
                                    }
                                    sortIdx++;
                                }

                                // Interleave admob and fb ads, the preferred source first
                                this.adList.clear();
                                // Example: admob [A1, A2, A3], fb [F1] and "admob_fb" give A1, F1,
                                // A2, A3, followed by the other sources in their earlier order.
                                int maxSize = Math.max(admobList.size(), fbList.size());
                                for (int pos = 0; pos < maxSize; pos++) {
                                    if (admobPreferred) {
                                        if (pos < admobList.size()) this.adList.add((AdItem) admobList.get(pos));
                                        if (pos < fbList.size()) this.adList.add((AdItem) fbList.get(pos));
                                    } else {
                                        if (pos < fbList.size()) this.adList.add((AdItem) fbList.get(pos));
                                        if (pos < admobList.size()) this.adList.add((AdItem) admobList.get(pos));
                                    }
                                }
                                this.adList.addAll(otherList);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    public AdItem showAd(AdItem item, AppCompatActivity activity, ViewGroup previewContainer) {
        AdItem target = item;
        boolean needsLookup = item == null;
        // A null item means a unit is chosen through getInterstitial, which may also post retries
        // and may return null.
        if (needsLookup) target = getInterstitial(activity);
        item = target;
        Objects.toString(item);

        boolean validItem = item != null;
        if (!validItem) return null;

        switch (item.source) {
            case "admob":
                // Admob and fb units are shown only for the interstitial type; any other type
                // returns null.
                if ("interstitial".equals(item.type)) {
                    com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd admobInter =
                            (com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd) item.getAd();
                    boolean adReady = admobInter != null;
                    if (adReady) admobInter.show(activity);
                    else return null;
                } else {
                    return null;
                }
                break;
            case "fb":
                if (TextUtils.equals("interstitial", item.type)) {
                    Object fbAd = item.getAd();
                    boolean isFbInter = fbAd instanceof InterstitialAd;
                    if (isFbInter) {
                        ((InterstitialAd) fbAd).show();
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
                break;
            case "zmob":
                AppRecommendUnit zmobUnit = (AppRecommendUnit) item;
                boolean containerValid = previewContainer != null;
                // The container is only required to be non-null; nothing is added to it.
                if (!containerValid) return null;

                ArrayList apps = zmobUnit.apps;
                boolean appsAvailable = apps.size() > 0 && zmobUnit.showLimit > 0;
                if (!appsAvailable) return null;

                // The pick is random among the first min(showLimit, size) apps; for example,
                // showLimit 3 with 10 apps picks index 0, 1 or 2.
                int maxRandom = Math.min(zmobUnit.showLimit, apps.size());
                int rand = new Random().nextInt(maxRandom);
                AppRecommendItem recItem = rand < apps.size() ? (AppRecommendItem) apps.get(rand) : (AppRecommendItem) apps.get(0);

                boolean hasPackage = !TextUtils.isEmpty(recItem.packageName);
                if (hasPackage) {
                    int requestCode = AppRecommendActivity.requestCode;
                    Intent intent = new Intent(activity, AppRecommendActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("extra_data", recItem);
                    // The chosen app is passed as extra_data to AppRecommendActivity in a new
                    // task.
                    activity.startActivity(intent);
                } else {
                    return null;
                }
                break;
            default:
                return null;
        }

        // Reached only after a show call or activity start; every failure path returns null
        // without recording a show.
        AdUtils.onAdShown(activity);
        return item;
    }

    public boolean showReward(PrimeCloseAdActivity activity, AdRewardListener listener) {
        // Only the first unit of reward_1 is tried, then the first of reward_2. If a ready first
        // unit's tryShow returns false, that false is returned without trying reward_2.
        boolean hasItems = !LauncherUtils3.isNullOrEmpty(adList);
        if (hasItems) {
            List reward1 = (List) adsByPlace.get("reward_1");
            boolean hasReward1 = LauncherUtils3.isNotEmpty(reward1);
            if (hasReward1) {
                AdItem adItem = (AdItem) reward1.get(0);
                boolean ready = adItem.isReady();
                if (ready) return adItem.tryShow(activity, listener);
            }

            List reward2 = (List) adsByPlace.get("reward_2");
            boolean hasReward2 = LauncherUtils3.isNotEmpty(reward2);
            if (hasReward2) {
                AdItem adItem = (AdItem) reward2.get(0);
                boolean ready = adItem.isReady();
                if (ready) return adItem.tryShow(activity, listener);
            }
        }
        return false;
    }

    public void showRewardedInterstitial(AdItem ad, AppCompatActivity activity, AdRewardListener listener) {
        // Does nothing for other unit classes, while debug is off, or when no rewarded
        // interstitial is held.
        boolean isAppAdManager = ad instanceof AppAdManager;
        if (isAppAdManager) {
            AppAdManager admobAd = (AppAdManager) ad;
            boolean debug = AppAdManager.debug;
            if (debug && admobAd.rewardedInterstitialAd != null) {
                admobAd.callback = listener;
                admobAd.createdTime = -1;
                // The earned reward goes to the listener (LauncherDataHelper.onUserEarnedReward reads it as target).
                admobAd.rewardedInterstitialAd.show(activity, new LauncherDataHelper(listener, 5));
            } else {
                return;
            }
        } else {
            return;
        }
    }

    public void preloadAds(Context context) {
        // The config is loaded only while no units exist, so units are not added a second time.
        boolean isEmpty = adsByPlace.isEmpty();
        if (isEmpty) {
            try {
                loadConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        ArrayList ads = this.adList;
        boolean hasAds = !ads.isEmpty();
        if (hasAds) {
            // Each unready unit gets a mode-4 TaskRunnable2 at 0, 2000, 4000 ms and so on; ready
            // units do not use a slot. For example, [ready, unready, unready] posts at 0 and 2000
            // ms.
            int delayOffset = 0;
            for (int idx = 0; idx < ads.size(); idx++) {
                AdItem item = (AdItem) ads.get(idx);
                boolean alreadyReady = item.isReady();
                if (alreadyReady) continue;

                TaskRunnable2 task = new TaskRunnable2(item, 4, context, false);
                mainHandler.postDelayed(task, delayOffset * 2000);
                delayOffset++;
            }
        }
    }

    public void loadAtStartup(Context context) {
        if (adsByPlace.size() == 0) {
            try {
                loadConfig(context);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences sp = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
        boolean flagExists = sp.contains("request_ad_at_startup_f");
        // Preloading happens unless request_ad_at_startup_f is stored as false.
        boolean preload = flagExists ? sp.getBoolean("request_ad_at_startup_f", true) : true;

        if (preload) preloadAds(context);
    }

    /**
     * Skips all setup: no config is read, no handler is created and no static state is changed.
     */
    public AdManager() {}

}
