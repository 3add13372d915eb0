/*
 * Handles ACTION_GET_THEME_CONFIG intents on the IntentService worker thread by working out a
 * wallpaper config URL, downloading that config and handing it to ThemeConfigStore. A URL cached
 * in the "store_pref_file" preferences is reused for up to two days; otherwise a new one is
 * requested from the config server and cached with a timestamp. A URL ending in "zip" is
 * downloaded to the cache folder as wallpaper.zip and read by readConfigFromZip, while any other
 * URL is fetched as plain text. A changed config_version is saved through PrefsManager and
 * applied, and a broadcast limited to this package then signals that online config is available.
 */
package com.welrovan.lib.theme.config;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HttpUtils;
import unnamed.IoHelper;
import unnamed.PrefsManager;
import unnamed.ThemeConfigStore;

/**
 * Marked deprecated; it runs only when an intent with action ACTION_GET_THEME_CONFIG is delivered,
 * and it ignores any other action.
 */
@Deprecated
public class WpaperConfigService extends IntentService {

    /**
     * Version used when the fetched JSON has no readable integer "config_version", so such a
     * config counts as version 0.
     */
    public static final int DEFAULT_CONFIG_VERSION = 0;

    /**
     * Passes null as the IntentService name, which only affects the name of the worker thread.
     */
    public WpaperConfigService() {
        super(null);
    }

    /**
     * Runs once per intent, in order, on the IntentService's single background thread, so the
     * blocking network and file work here never runs on the main thread.
     */
    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if ("ACTION_GET_THEME_CONFIG".equals(action)) {
                String theme_cfg_url = "";
                // MODE_MULTI_PROCESS makes the preferences reload their values when changed from
                // another process, because the cached URLs and timestamps are shared state.
                final SharedPreferences sp = getSharedPreferences(
                        "store_pref_file", Context.MODE_MULTI_PROCESS);
                // Each branch leaves the URL to download in theme_cfg_url, or leaves it empty or
                // null so that nothing is fetched.
                if (!TextUtils.isEmpty(theme_cfg_url)) {
                    theme_cfg_url = sp.getString("wallpaper_cfg_url_1", "");
                    // Reuse rule for the cached URL: it is dropped unless it contains "https" and
                    // was saved less than 2 days ago (1000*60*60*24*2 = 172,800,000 ms). With no
                    // saved timestamp the default -1 gives an age larger than the limit, so the
                    // URL is treated as expired.
                    if (!TextUtils.isEmpty(theme_cfg_url)) {
                        // cached url is only reused for two days
                        if (!theme_cfg_url.contains("https")
                                || System.currentTimeMillis()
                                - sp.getLong("last_req_wallpaper_cfg", -1) >= 1000L * 60 * 60 * 24 * 2) {
                            theme_cfg_url = null;
                        }
                    }

                    if (TextUtils.isEmpty(theme_cfg_url)) {
                        getApplicationContext();
                        Bundle extras = null;
                        try {
                            extras = new Bundle();
                            final String productName = "";
                            extras.putString("product", productName);
                            // Asks the config server's /api/wp endpoint for the URL, sending the
                            // product name as a request parameter, and reads the "wallpaper_cfg"
                            // field from the JSON reply; optString yields "" when the field is
                            // absent.
                            final String response = HttpUtils.httpGetWithBundle(extras,
                                    ThemeConfigService.configServer + "/api/wp");
                            final JSONObject rs = new JSONObject(response);
                            theme_cfg_url = rs.optString("wallpaper_cfg");
                        } catch (IOException e) {
                            e.printStackTrace();
                            theme_cfg_url = null;
                        } catch (JSONException e) {
                            e.printStackTrace();
                            theme_cfg_url = null;
                        }
                        // Only a non-empty URL is cached, together with the time of the request,
                        // which starts a new two-day reuse window.
                        if (!TextUtils.isEmpty(theme_cfg_url)) {
                            sp.edit()
                                    .putString("wallpaper_cfg_url_1", theme_cfg_url)
                                    .putLong("last_req_wallpaper_cfg", System.currentTimeMillis())
                                    .apply();
                        }
                    }
                } else {
                    String themeUrl = sp.getString("wallpaper_cfg_url", "");
                    // Same two-day and "https" rule as above, but it reads the timestamp from
                    // "last_req_service_cfg".
                    if (!TextUtils.isEmpty(themeUrl)) {
                        // cached url is only reused for two days
                        if (!themeUrl.contains("https") || System.currentTimeMillis()
                                - sp.getLong("last_req_service_cfg", -1) >= 1000L * 60 * 60 * 24 * 2) {
                            themeUrl = null;
                        }
                    }
                    if (TextUtils.isEmpty(themeUrl)) {
                        getApplicationContext();
                        // The returned array is read by position: index 0 is stored as
                        // theme_cfg_url, index 1 as wallpaper_cfg_url and index 2 as
                        // theme_version.
                        final String[] configs = ThemeConfigService.fetchConfigUrls();
                        themeUrl = configs[1];
                        theme_cfg_url = configs[0];
                        final String theme_version = configs[2];
                        // All three values and the timestamp are saved only when index 0 is
                        // non-empty, even though index 1 is the URL used below.
                        if (!TextUtils.isEmpty(theme_cfg_url)) {
                            sp.edit().putString("theme_cfg_url", theme_cfg_url)
                                    .putString("wallpaper_cfg_url", themeUrl)
                                    .putString("theme_version", theme_version)
                                    .putLong("last_req_service_cfg", System.currentTimeMillis())
                                    .apply();
                        }
                    }
                    // From here on the wallpaper URL, cached or just fetched, is the one that gets
                    // downloaded.
                    theme_cfg_url = themeUrl;
                }
                if (!TextUtils.isEmpty(theme_cfg_url)) {
                    try {
                        // The caller reports the version it already has; 0 when the extra is
                        // missing.
                        final int current_version = intent.getIntExtra("extra_wallpaper_version", 0);
                        String json = "";
                        // Any URL whose text ends with "zip" goes down the archive path, and every
                        // other URL is read directly as the config text.
                        if (theme_cfg_url.endsWith("zip")) {
                            final URL url = new URL(theme_cfg_url);
                            try {
                                boolean needDownload = true;
                                final URLConnection conn = url.openConnection();
                                final String cacheName = "wallpaper.zip";
                                // Fixed cache path, so each download overwrites the previous
                                // archive.
                                final File cacheFile = new File(getCacheDir() + File.separator
                                        + cacheName);
                                if (conn != null) {
                                    final int length = conn.getContentLength();
                                    if (cacheFile != null && !cacheFile.exists())
                                        cacheFile.createNewFile();
                                    if (cacheFile != null && cacheFile.exists()) {
                                        // Download is skipped when the cached file's size equals
                                        // the server's Content-Length, for example 2048 and 2048.
                                        // When the server reports no length, getContentLength
                                        // gives -1, which a file size never matches, so the
                                        // archive is downloaded again.
                                        final long fileSize = getFileSize(cacheFile);
                                        if (fileSize == length)
                                            needDownload = false;
                                    }
                                    if (needDownload) {
                                        final FileOutputStream out = new FileOutputStream(cacheFile);
                                        try {
                                            ThemeConfigService.copyStream(conn.getInputStream(), out);
                                            if (0L != length && length != -1) {
                                                Log.e("WpaperConfigService",
                                                        "Download incomplete bytesCopied=0, length" + length);
                                            }
                                        } finally {
                                            if (out != null)
                                                out.close();
                                        }
                                    }
                                }
                                // Reads the cached archive whether it was just downloaded or
                                // reused; the calls on ThemeConfigStore inside readConfigFromZip
                                // happen here, before the version check below.
                                json = readConfigFromZip(cacheFile);
                            } catch (Exception e) {
                                Log.e("WpaperConfigService", "Failed to fetch wallpaper config zip", e);
                            }
                        } else {
                            json = HttpUtils.httpGetWithBundle(
                                    new Bundle(), theme_cfg_url);
                        }
                        if (!TextUtils.isEmpty(json)) {
                            final String config = ThemeConfigStore.defaultConfig;
                            int version = DEFAULT_CONFIG_VERSION;
                            try {
                                final JSONObject jsonObject = new JSONObject(json);
                                // getInt throws when "config_version" is missing or not a number,
                                // and the version then stays at DEFAULT_CONFIG_VERSION.
                                version = jsonObject.getInt("config_version");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Applies only on a version change. Example: the intent carries 3 and
                            // the JSON says 5, so 5 is stored under "extra_wallpaper_version" and
                            // the JSON is applied; if both were 5, nothing is stored or applied.
                            if (current_version != version) {
                                PrefsManager.getInstance(this).putVersion(version,
                                        PrefsManager.getPrefsName(this),
                                        "extra_wallpaper_version");
                                ThemeConfigStore.applyConfig(json);
                            }

                            // Sent whenever config text was obtained, even if the version did not
                            // change; setPackage limits delivery to receivers in this app.
                            final Intent onlineIntent = new Intent();
                            onlineIntent.setAction("WALLPAPER_ONLINE_ACTION");
                            onlineIntent.setPackage(getPackageName());
                            getApplication().sendBroadcast(onlineIntent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Walks every file entry in the archive. A name ending in wallpaper_cfg_cn.txt or
     * wallpaper_cfg_foreign.txt becomes the return value, and four other known names are passed
     * straight to ThemeConfigStore. Lines are joined without line breaks, and if both main config
     * files are present the one listed later in the archive wins. Returns "" when the archive
     * cannot be opened or read, or when the first path check rejects an entry.
     */
    public static String readConfigFromZip(final File jarFile) {
        ZipFile zipFile = null;
        String content = "";
        try {
            zipFile = new ZipFile(jarFile);
            for (final Enumeration<? extends ZipEntry> entries = zipFile.entries(); entries
                    .hasMoreElements(); ) {
                final ZipEntry zipEntry = entries.nextElement();
                if (!zipEntry.isDirectory()) {
                    final String fileName = zipEntry.getName();
                    // A SecurityException from IoHelper.checkPathInside stops the whole read and
                    // returns "", discarding any content found so far.
                    try {
                        final String canonicalPath = jarFile.getParentFile()
                                .getCanonicalPath();
                        IoHelper.checkPathInside(new File(canonicalPath,
                                        zipEntry.getName()), canonicalPath);
                    } catch (final SecurityException e) {
                        e.printStackTrace();
                        return "";
                    }
                    final File jarParent = jarFile.getParentFile();
                    final File destinationFile = new File(jarParent,
                            zipEntry.getName());

                    // Second check: an entry whose resolved path falls outside the archive's
                    // folder is skipped, and the remaining entries are still read.
                    try {
                        final String canonicalPath = destinationFile.getCanonicalPath();

                        if (!canonicalPath.startsWith(jarParent.getCanonicalPath())) {
                            throw new SecurityException(
                                    "Found Zip Path Traversal Vulnerability with "
                                            + canonicalPath);
                        }
                    } catch (final SecurityException e) {
                        // entries pointing outside the folder are skipped
                        continue;
                    }
                    // The stream is read to the end but not closed here; closing the ZipFile in
                    // the finally block closes the entry streams it handed out.
                    if (fileName.endsWith("wallpaper_cfg_cn.txt")
                            || fileName.endsWith("wallpaper_cfg_foreign.txt")) {
                        final InputStream inputStream = zipFile
                                .getInputStream(zipEntry);
                        if (inputStream != null) {
                            String readLine;
                            final BufferedReader bufferedReader = new BufferedReader(
                                    new InputStreamReader(inputStream, "UTF-8"));
                            final StringBuffer stringBuffer = new StringBuffer();
                            while ((readLine = bufferedReader.readLine()) != null) {
                                stringBuffer.append(readLine);
                            }
                            content = stringBuffer.toString();
                        }
                        continue;
                    } else if (fileName.endsWith("flower_wallpaper_cfg.txt")) {
                        final InputStream inputStream = zipFile
                                .getInputStream(zipEntry);
                        String flowerCfg = "";
                        if (inputStream != null) {
                            String readLine;
                            final BufferedReader bufferedReader = new BufferedReader(
                                    new InputStreamReader(inputStream, "UTF-8"));
                            final StringBuffer stringBuffer = new StringBuffer();
                            while ((readLine = bufferedReader.readLine()) != null) {
                                stringBuffer.append(readLine);
                            }
                            flowerCfg = stringBuffer.toString();
                        }
                        // Empty section files are ignored, so ThemeConfigStore keeps whatever it
                        // held before.
                        if (!TextUtils.isEmpty(flowerCfg)) {
                            ThemeConfigStore.applyFlowerConfig(flowerCfg);
                        }
                        continue;
                    } else if (fileName.endsWith("samsung_wallpaper_cfg.txt")) {
                        final InputStream inputStream = zipFile.getInputStream(zipEntry);
                        String samsungCfg = "";
                        if (inputStream != null) {
                            String readLine;
                            final BufferedReader bufferedReader = new BufferedReader(
                                    new InputStreamReader(inputStream, "UTF-8"));
                            final StringBuffer stringBuffer = new StringBuffer();
                            while ((readLine = bufferedReader.readLine()) != null) {
                                stringBuffer.append(readLine);
                            }
                            samsungCfg = stringBuffer.toString();
                        }
                        if (!TextUtils.isEmpty(samsungCfg)) {
                            ThemeConfigStore.applySamsungConfig(samsungCfg);
                        }
                        continue;
                    } else if (fileName.endsWith("rose_wallpaper_cfg.txt")) {
                        final InputStream inputStream = zipFile.getInputStream(zipEntry);
                        String roseCfg = "";
                        if (inputStream != null) {
                            String readLine;
                            final BufferedReader bufferedReader = new BufferedReader(
                                    new InputStreamReader(inputStream, "UTF-8"));
                            final StringBuffer stringBuffer = new StringBuffer();
                            while ((readLine = bufferedReader.readLine()) != null) {
                                stringBuffer.append(readLine);
                            }
                            roseCfg = stringBuffer.toString();
                        }
                        if (!TextUtils.isEmpty(roseCfg)) {
                            ThemeConfigStore.applyRoseConfig(roseCfg);
                        }
                        continue;
                    } else if (fileName.endsWith("fold_wallpaper_cfg.txt")) {
                        final InputStream inputStream = zipFile.getInputStream(zipEntry);
                        String foldCfg = "";
                        if (inputStream != null) {
                            String readLine;
                            final BufferedReader bufferedReader = new BufferedReader(
                                    new InputStreamReader(inputStream, "UTF-8"));
                            final StringBuffer stringBuffer = new StringBuffer();
                            while ((readLine = bufferedReader.readLine()) != null) {
                                stringBuffer.append(readLine);
                            }
                            foldCfg = stringBuffer.toString();
                        }
                        if (!TextUtils.isEmpty(foldCfg)) {
                            ThemeConfigStore.applyFoldConfig(foldCfg);
                        }
                        continue;
                    }
                }
            }

            // The finally block still closes the archive after this return.
            return content;
        } catch (final ZipException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content;

    }

    /**
     * Returns 0 for a missing file or any read error, and otherwise the byte count reported by
     * available() on a fresh stream; available() returns an int.
     */
    private static long getFileSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        FileInputStream fis = null;
        long size = 0;
        try {
            fis = new FileInputStream(file);
            size = fis.available();
        } catch (Exception ex) {
            Log.e("ThemeRepository", "getFileSize failed", ex);
        } finally {
            IoHelper.closeQuietly(fis);
        }
        return size;
    }
}
