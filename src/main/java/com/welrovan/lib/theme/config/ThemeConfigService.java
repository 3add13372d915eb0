/*
 * Keeps a local copy of the theme configuration, refreshed in the background. For the
 * get-theme-config action, onHandleIntent gets the config URL from store_pref_file, where it is
 * cached for up to two days, or else fetches it from the config server. It skips the work when the
 * server's version number is not newer than the caller's. It then reads the config either from a
 * downloaded zip or straight from the URL. If its config_version differs from the caller's, or no
 * saved file existed, it records the version, broadcasts the change and writes the text to
 * getConfigPath.
 */
package com.welrovan.lib.theme.config;

import android.app.IntentService;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.welrovan.lib.theme.KKStoreTabHostActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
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

@Deprecated
public class ThemeConfigService extends IntentService {
	/**
	 * Sent as the type parameter of the config request; it stays empty unless assigned elsewhere.
	 */
	public static String themeType = "";
	/** Scheme and host of the config server; the system property launcher.config.server replaces it. */
	public static String configServer = System.getProperty("launcher.config.server", "https://config.example");

	/**
	 * Copies in 8192-byte chunks until read returns -1, then flushes. Both streams are closed here
	 * in every case. A read or write error is printed, not thrown, so the caller cannot tell a
	 * partial copy from a full one.
	 */
	public static void copyStream(InputStream input, FileOutputStream output) {
		byte[] buffer = new byte[8192];
		BufferedInputStream in = new BufferedInputStream(input, 8192);
		BufferedOutputStream out = new BufferedOutputStream(output, 8192);
		try {
			while (true) {
				int count = in.read(buffer, 0, 8192);
				if (count != -1) {
					out.write(buffer, 0, count);
				} else {
					out.flush();
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				out.close();
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the saved config's lines joined without line breaks. A missing file surfaces as an
	 * IOException from FileReader, and the reader is closed on every path.
	 */
	public static String readConfigFile() throws IOException {
		BufferedReader reader = null;
		File filename = new File(getConfigPath());
		StringBuilder sb = new StringBuilder();
		try {
			reader = new BufferedReader(new FileReader(filename));
			while (true) {
				String line = reader.readLine();
				if (line != null) {
					sb.append(line);
				} else {
					return sb.toString();
				}
			}
		} finally {
			if (reader != null) {
				reader.close();
			}
		}
	}

	public static String getConfigPath() {
		return KKStoreTabHostActivity.getBasePath().concat("/.theme/") + "theme_config_new";
	}

	/**
	 * Returns the URLs in the order theme, wallpaper, version, icon pack, which is not the order
	 * they are read. Missing keys come back as empty strings. On a network or JSON error, the
	 * three URLs stay null and the version stays empty.
	 */
	public static String[] fetchConfigUrls() {
		String themeCfg = null, wallpaperCfg = null, iconPackCfg = null, themeVersion = "";
		try {
			Bundle parameters = new Bundle();
			parameters.putString("type", themeType);
			String response = HttpUtils.httpGetWithBundle(parameters, configServer + "/cfg/get_theme_cfgzip.php");
			JSONObject jsonObject = new JSONObject(response);
			themeCfg = jsonObject.optString("theme_cfg");
			wallpaperCfg = jsonObject.optString("wallpaper_cfg");
			iconPackCfg = jsonObject.optString("iconpack_cfg");
			themeVersion = jsonObject.optString("theme_version");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new String[]{themeCfg, wallpaperCfg, themeVersion, iconPackCfg};
	}

	/**
	 * apply updates the preferences in memory at once and writes them to disk asynchronously.
	 */
	public static void notifyThemeStateChanged(ContextWrapper context, boolean hasNewTheme) {
		// Both broadcasts are restricted to this package.
		context.getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS).edit().putBoolean("THEME_NEW", hasNewTheme).apply();
		Intent intent = new Intent("WALLPAPER_ONLINE_ACTION");
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
		Intent uninstalledIntent = new Intent("action_uninstalled_theme");
		uninstalledIntent.setPackage(context.getPackageName());
		context.sendBroadcast(uninstalledIntent);
	}

	/**
	 * Scans every file entry and returns the text of a matching config entry, joined without line
	 * breaks. If several entries match, the last one read wins. Any failure returns whatever text
	 * was found before it, or empty.
	 */
	public static String readConfigFromZip(File path) {
		String json = "";
		ZipFile zipFile = null;
		String foreignConfig = "theme_cfg_foreign.txt";
		String internalConfig = "theme_cfg_cn.txt";
		String coolConfigPrefix = "cool_theme_cfg";
		try {
			zipFile = new ZipFile(path);
			Enumeration entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				if (entry.isDirectory()) {
					continue;
				}
				String name = entry.getName();
				try {
					// A SecurityException from IoHelper.checkPathInside ends the whole scan and
					// returns empty, even if a config was already read.
					String canonicalPath = path.getParentFile().getCanonicalPath();
					IoHelper.checkPathInside(new File(canonicalPath, entry.getName()), canonicalPath);
				} catch (SecurityException e) {
					e.printStackTrace();
					return "";
				}
				// An entry whose resolved path leaves the zip's folder, for example ../x, is only
				// skipped here and the scan goes on.
				File parentFile = path.getParentFile();
				File entryFile = new File(parentFile, entry.getName());
				try {
					String canonicalPath = entryFile.getCanonicalPath();
					if (!canonicalPath.startsWith(parentFile.getCanonicalPath())) {
						throw new SecurityException("Found Zip Path Traversal Vulnerability with " + canonicalPath);
					}
				} catch (SecurityException e) {
					// entries pointing outside the target directory are skipped
					continue;
				}
				// The two .txt names match anywhere in the zip, but startsWith tests the full
				// entry path, so the cool_theme_cfg prefix matches only at the zip root.
				if (name.endsWith(foreignConfig) || name.endsWith(internalConfig) || name.startsWith(coolConfigPrefix)) {
					InputStream inputStream = zipFile.getInputStream(entry);
					if (inputStream != null) {
						BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
						StringBuffer sb = new StringBuffer();
						while (true) {
							String line = reader.readLine();
							if (line == null) {
								break;
							}
							sb.append(line);
						}
						json = sb.toString();
					}
				}
			}
		} catch (ZipException e) {
			e.printStackTrace();
		} catch (IOException e2) {
			e2.printStackTrace();
		} catch (IllegalArgumentException e3) {
			e3.printStackTrace();
		} catch (Exception e4) {
			e4.printStackTrace();
		} finally {
			if (zipFile != null) {
				try {
					zipFile.close();
				} catch (IOException e5) {
					e5.printStackTrace();
				}
			}
		}
		return json;
	}

	/**
	 * Uses the cached theme URL while it is still valid, or otherwise fetches fresh URLs. All four
	 * are cached together only when the theme URL is non-empty, so a failed fetch returns null or
	 * empty and leaves the old cache in place.
	 */
	public final String getThemeConfigUrl() {
		SharedPreferences sharedPreferences = getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS);
		String themeCfg = sharedPreferences.getString("theme_cfg_url", "");
		if (!TextUtils.isEmpty(themeCfg)) {
			// cached url is reused for two days
			if (!themeCfg.contains("https") || System.currentTimeMillis() - sharedPreferences.getLong("last_req_service_cfg", -1L) >= 172800000) {
				themeCfg = null;
			}
		}
		if (TextUtils.isEmpty(themeCfg)) {
			String[] urls = fetchConfigUrls();
			String theme_cfg = urls[0];
			String wallpaper_cfg = urls[1];
			String theme_version = urls[2];
			String iconPack_cfg = urls[3];

			if (!TextUtils.isEmpty(theme_cfg)) {
				sharedPreferences.edit().
						putString("theme_cfg_url", theme_cfg).
						putString("wallpaper_cfg_url", wallpaper_cfg).
						putString("iconPack_cfg_url", iconPack_cfg).
						putString("theme_version", theme_version).
						putLong("last_req_service_cfg", System.currentTimeMillis()).
						apply();
			}
			themeCfg = theme_cfg;
		}

		return themeCfg;
	}

	/**
	 * Runs on the IntentService worker thread, one intent at a time, and ignores every other
	 * action. Any exception is printed and ends the run.
	 */
	@Override
	public final void onHandleIntent(Intent intent) {
		String themeConfig = "";
		if (intent != null && "com.nu.launcher.ACTION_GET_THEME_CONFIG".equals(intent.getAction())) {
			try {
				int externalThemeVersion = intent.getIntExtra("extra_theme_version", 0);
				String themeUrlCfg = getThemeConfigUrl();
				if (!TextUtils.isEmpty(themeUrlCfg)) {
					SharedPreferences sharedPreferences = getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS);
					// theme_version holds a URL whose response body is the server's version
					// number. For example, a server version of 5 against a caller version of 5
					// returns early. A failed request or an unparsable body falls through to the
					// download.
					String theme_version = sharedPreferences.getString("theme_version", "");
					if (!(TextUtils.isEmpty(theme_version))) {
						try {
							int internalThemeVersion = Integer.parseInt(HttpUtils.httpGetWithBundle(new Bundle(), theme_version));
							if (internalThemeVersion <= externalThemeVersion) {
								return;
							}
						} catch (Exception e) {
						}
					}
					// Zip URLs are saved as theme.zip in the cache folder, and the saved file is
					// reused when its size matches the server's Content-Length.
					if (themeUrlCfg.endsWith("zip")) {
						URLConnection connection = null;
						URL url = new URL(themeUrlCfg);
						try {
							connection = url.openConnection();
							File file = new File(getCacheDir() + File.separator + "theme.zip");
							if (connection != null) {
								int httpURLSize = connection.getContentLength();
								if (!file.exists()) {
									// Creating the file first means fileExists is true, so the
									// size comparison always runs. getContentLength gives -1 when
									// the server sends no length, and that never equals a local
									// size, which forces a new download.
									file.createNewFile();
								}
								boolean fileExists = file.exists();
								long localFileSize = 0;
								if (fileExists) {
									FileInputStream fis = null;
									try {
										fis = new FileInputStream(file);
										localFileSize = fis.available();
									} catch (Exception e) {
										Log.e("ThemeRepository", "getFileSize failed", e);
									} finally {
										IoHelper.closeQuietly(fis);
									}
								}
								if (!fileExists || localFileSize != httpURLSize) {     //文件不一致，重新下载
									InputStream in = connection.getInputStream();
									FileOutputStream out = new FileOutputStream(file);
									copyStream(in, out);
									if (0 != httpURLSize && httpURLSize != -1) {
										Log.e("ThemeConfigService", "Download incomplete bytesCopied=0, length" + httpURLSize);
									}
									out.close();
								}
							}
							// Runs even when no new download happened, so a cached zip whose size
							// matched is read again.
							themeConfig = readConfigFromZip(file);
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					} else {
						themeConfig = HttpUtils.httpGetWithBundle(new Bundle(), themeUrlCfg);
					}
					// getInt throws when the text is empty or has no config_version. The outer
					// catch then ends the run without writing the saved file.
					int theme_config_version = new JSONObject(themeConfig).getInt("config_version");
					File file = new File(getConfigPath());
					boolean fileExist = true;
					if (!file.exists()) {
						file.getParentFile().mkdirs();
						file.createNewFile();
						fileExist = false;
					}
					// The config is written when config_version differs from the caller's number
					// in either direction, or when the file was just created empty. The version is
					// recorded and listeners are notified before the write.
					if (externalThemeVersion != theme_config_version || !fileExist) {
						PrefsManager.getInstance(this).putInt(theme_config_version, PrefsManager.getPrefsName(this), "extra_theme_version");
						notifyThemeStateChanged(this, true);
						BufferedWriter out2 = null;
						try {
							out2 = new BufferedWriter(new FileWriter(file));
							out2.write(themeConfig);
							out2.flush();
						} finally {
							if (out2 != null) {
								out2.close();
							}
						}
					}
				}
			} catch (Exception e3) {
				e3.printStackTrace();
			}
		}
	}

	/**
	 * Android creates services through a public no-argument constructor, and null is passed as the
	 * worker thread name.
	 */
	public ThemeConfigService() {
		super(null);
	}
}
