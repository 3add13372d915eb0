/*
 * Background jobs for app recommendations and an ad mix config, sharing results through static
 * caches in RecommendCache and AdUtils. Case 3 may fetch recommendation data and save it through
 * RecommendCache, then posts a task with id 4 through MainThreadPoster. Task 4 re-reads that cache
 * into RecommendCache.recommendData. Case 6 downloads a config into da_cache/da_mix.json, and case
 * 5 loads that file into AdUtils.adConfig, so only a case 5 that runs after case 6 finishes sees
 * the new text. Both fetch paths limit themselves to one request per 12 hours, each with its own
 * last_req_times preference file.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Runnable type whose work is picked by taskId. Ids 0 to 6 each have their own branch, and any
 * other id runs the same branch as 9.
 */
public final class RecommendTask implements Runnable {
    public final int taskId;
    /**
     * Used for the package manager, preferences and file directories; case 3 also takes its
     * application context for the request and the save.
     */
    public final Context context;

    public RecommendTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    /**
     * Builds items from the cached JSON's recommend_data array, leaving out apps that have a
     * launch intent, and replaces RecommendCache.recommendData with them under that list's lock.
     * When the cache is empty or unparsable, or no item survives, the earlier list is kept rather
     * than cleared.
     */
    private final void parseRecommendData() {
        Context context = this.context;
        String cachedJson = RecommendCache.readCachedJson(context);
        JSONObject localObject = null;
        try {
            if (!TextUtils.isEmpty(cachedJson)) localObject = new JSONObject(cachedJson);
        } catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
        }
        ArrayList<AppRecommendItem> finalList = new ArrayList<>();
        if (localObject != null) {
            JSONArray jsonArray = localObject.optJSONArray("recommend_data");
            if (jsonArray != null)
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                    if (jsonObject1 != null) {
                        String appname = jsonObject1.optString("appname");
                        String pkgname = jsonObject1.optString("pkgname");
                        String app_description = jsonObject1.optString("app_description");
                        String icon = jsonObject1.optString("icon");
                        String big_resource = jsonObject1.optString("big_resource");
                        String tracklink = jsonObject1.optString("tracklink");
                        jsonObject1.optInt("ad_interval_min");
                        // Apps that are already installed are not recommended
                        try {
                            if (!TextUtils.isEmpty(pkgname)
                                    && context.getPackageManager().getLaunchIntentForPackage(pkgname) != null) {
                                continue;
                            }
                        } catch (Exception e) {}
                        // Also reached when pkgname is empty or the lookup threw, so such entries
                        // are kept; optString yields an empty string for a missing key.
                        finalList.add(new AppRecommendItem(appname, icon, pkgname, tracklink, app_description, big_resource));
                    }
                }
        }
        // An empty result leaves the previous list in place, so a bad cache does not wipe data
        // already loaded.
        if (ActivityUtil.isNotEmpty(finalList)) {
            synchronized (RecommendCache.recommendData) {
                RecommendCache.recommendData.clear();
                RecommendCache.recommendData.addAll(finalList);
            }
        }
    }

    /** The body of a GET of url; an unsuccessful answer throws. */
    private static String fetchText(String url) throws IOException {
        // Each call builds its own OkHttpClient, and the response is closed in finally both on
        // success and when the status check throws.
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }

    /** Writes the fetched mix config to da_cache/da_mix.json in the external cache dir, which loadMixCache reads. */
    private static void storeMixCache(Context context, String text) throws IOException {
        File dir = context.getExternalCacheDir();
        // With no external cache dir or an empty body nothing is written, and any earlier file
        // stays as it was.
        if (dir == null || TextUtils.isEmpty(text)) {
            return;
        }
        File cacheDir = new File(dir, "da_cache");
        cacheDir.mkdirs();
        // FileWriter without append replaces any earlier da_mix.json.
        try (java.io.FileWriter writer = new java.io.FileWriter(new File(cacheDir, "da_mix.json"))) {
            writer.write(text);
        }
    }

    /**
     * Joins the lines of da_mix.json into one string without line breaks and publishes it as
     * AdUtils.adConfig. Reading stops at the first empty line, and a read error publishes whatever
     * lines were read before it. A missing or zero-length file publishes an empty string,
     * replacing any earlier config.
     */
    private final void loadMixCache() {
        File targetFile = this.context.getExternalCacheDir();
        StringBuilder cachedMixJson = new StringBuilder();
        if (targetFile != null) {
            File file = new File(new File(targetFile, "da_cache"), "da_mix.json");
            if (file.exists() && file.length() > 0L) {
                try (BufferedReader localBufferedReader = new BufferedReader(new FileReader(file))) {
                    String line = localBufferedReader.readLine();
                    while (!TextUtils.isEmpty(line)) {
                        cachedMixJson.append(line);
                        line = localBufferedReader.readLine();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The text is published under AdUtils.configLock so readers holding that lock get a complete
        // string.
        synchronized (AdUtils.configLock) {
            AdUtils.adConfig = cachedMixJson.toString();
        }
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.taskId) {
            case 0:
                try {
                    // Compares this app's installer package name with a fixed package name; if the
                    // lookup throws, sIsGPChannel keeps its earlier value.
                    AdManager.sIsGPChannel =
                        TextUtils.equals
                        (context.getPackageManager().getInstallerPackageName
                         (context.getPackageName()),
                         "com.android.vending");
                } catch (Exception e) {
                } finally {
                    // Set in finally, so the check counts as done even when the lookup threw.
                    AdManager.sInstallerChecked = true;
                }
                return;

            case 2: {
                // Rebuilds RecommendCache.recentsData from the cached JSON's recents array in two
                // passes: entries with a pkgname are collected first, then installed ones are
                // filtered out under the recentsData lock.
                String readCachedJson = RecommendCache.readCachedJson(context);
                JSONObject localObject = null;
                try {
                    if (!TextUtils.isEmpty(readCachedJson))
                        localObject = new JSONObject(readCachedJson);
                } catch (JSONException localJSONException2) {
                    localJSONException2.printStackTrace();
                }

                ArrayList<AppRecommendItem> finalList2 = new ArrayList<>();
                if (localObject != null) {
                    try {
                        JSONArray jsonArray = localObject.optJSONArray("recents");
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                                if (jsonObject2 != null) {
                                    String appname = jsonObject2.optString("appname");
                                    String pkgname = jsonObject2.optString("pkgname");
                                    String app_description = jsonObject2.optString("app_description");
                                    String icon = jsonObject2.optString("icon");
                                    String big_resource = jsonObject2.optString("big_resource");
                                    String tracklink = jsonObject2.optString("tracklink");
                                    jsonObject2.optInt("ad_interval_min");

                                    // Unlike recommend_data, entries with an empty pkgname are
                                    // dropped here rather than kept.
                                    if (!TextUtils.isEmpty(pkgname)) {
                                        finalList2.add(new AppRecommendItem(appname, icon, pkgname, tracklink, app_description, big_resource));
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The list is cleared only when at least one candidate exists; if every candidate
                // is installed, recentsData ends up empty.
                if (ActivityUtil.isNotEmpty(finalList2)) {
                    synchronized (RecommendCache.recentsData) {
                        RecommendCache.recentsData.clear();
                        if (ActivityUtil.isNotEmpty(finalList2)) {
                            for (AppRecommendItem appRecommendItem : finalList2) {
                                // If the package lookup throws, the item is skipped rather than
                                // added.
                                try {
                                    // Installed apps are left out
                                    if (context.getPackageManager().getLaunchIntentForPackage(appRecommendItem.packageName) != null) {
                                        continue;
                                    }
                                    RecommendCache.recentsData.add(appRecommendItem);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
                return;
            }

            case 3: {
                // Requests personalised recommendation data when recommend_data.json in the
                // download dir is missing or the last request is more than 12 hours old.
                HashMap startTimes = ElapsedTimeTracker.startTimes;
                Context appContext = context.getApplicationContext();
                SharedPreferences localSharedPreferences;
                try {
                    localSharedPreferences = context.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                long lastRequest = localSharedPreferences.getLong("last_req_times", -1L);
                String downloadDir = DownloadUtils.getDownloadDir(context);
                if (!TextUtils.isEmpty(downloadDir)) {
                    File localFile = new File(downloadDir, "recommend_data.json");
                    // Requests are made at most every 12 hours
                    if (!localFile.exists() || System.currentTimeMillis() - lastRequest > 43200000L) {
                        String requestUrl = "https://recommend.example/personal/config.php";
                        if (!TextUtils.isEmpty(requestUrl)) {
                            SharedPreferences sharedPreferences = appContext.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
                            long current = System.currentTimeMillis();
                            // The age is checked again against the application context's
                            // preferences. A missing file alone does not force a request, because
                            // this check still needs 12 hours since the last one. With
                            // last_req_times unset (-1) the difference is roughly the current
                            // time, so the request goes ahead. For example, a last request at t
                            // with now at t + 43,200,000 ms passes, and one millisecond less does
                            // not.
                            if (current - sharedPreferences.getLong("last_req_times", -1L) >= 43200000L) {
                                try {
                                    Bundle params = new Bundle();
                                    // getAdvertisingIdInfo blocks on I/O and throws when called on
                                    // the main thread; the id is sent as gaid along with the fixed
                                    // placement fields.
                                    String gaid = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(appContext).getId();
                                    params.putString("application", "appName");
                                    params.putString("app_name", "");
                                    params.putString("placement_id", "recommend");
                                    params.putString("gaid", gaid);
                                    String send = null;
                                    // A null response leaves send null, so nothing is saved below.
                                    byte[] responseBytes = TextBoundary.requestBundle(requestUrl, params);
                                    if (responseBytes != null) {
                                        send = LauncherUtils2.decryptConfig(responseBytes);
                                    }
                                    // Only a non-empty answer other than "[]" is saved. Then
                                    // last_req_times is updated, the recents and recommend_data
                                    // keys are removed, and the new cache JSON is written. Any
                                    // other answer leaves the timestamp unchanged, so the next run
                                    // retries.
                                    if (!TextUtils.isEmpty(send) && !TextUtils.equals("[]", send)) {
                                        String cacheJson = RecommendCache.buildCacheJson(appContext, send);
                                        sharedPreferences.edit().putLong("last_req_times", current).remove("recents").remove("recommend_data").commit();
                                        RecommendCache.saveCachedJson(appContext, cacheJson);
                                    }

                                    // Posted whenever the request code above did not throw, even
                                    // when nothing new was saved, so recommendData is reparsed
                                    // from whatever cache exists.
                                    MainThreadPoster.post(new RecommendTask(appContext, 4));
                                    ArrayList recommendData = RecommendCache.recommendData;
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                return;
            }

            case 4:
                parseRecommendData();
                break;

            case 5:
                loadMixCache();
                break;

            case 6: {
                // Downloads the config at AdUtils.configUrl at most every 12 hours, timed by
                // damixgg_pref separately from case 3's timestamp.
                if (!TextUtils.isEmpty(AdUtils.configUrl)) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE);
                    long current = System.currentTimeMillis();
                    if (current - sharedPreferences.getLong("last_req_times", -1L) >= 43200000L) {
                        try {
                            String requestUrl = AdUtils.configUrl;
                            String requestWithUrl = fetchText(requestUrl);
                            HashMap startTimes = ElapsedTimeTracker.startTimes;
                            // The timestamp is saved only after this write, so a failed fetch
                            // (fetchText throws on a non-success status) leaves it unchanged and
                            // the next run retries. An empty body writes nothing but still updates
                            // the timestamp.
                            storeMixCache(context, requestWithUrl);
                            sharedPreferences.edit().putLong("last_req_times", current).commit();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }

            case 9:
            default:
                try {
                    // Reads the wallpaper info and discards it; any exception is ignored.
                    WallpaperManager.getInstance(context).getWallpaperInfo();
                } catch (Exception e) {
                }
                return;
        }
    }
}
