/*
 * Resolves and caches the address of the wallpaper config, and unpacks a config zip.
 * resolveWallpaperConfigUrl reuses a cached https address from shared preferences while it is
 * recent. Otherwise it asks ThemeConfigService and stores the new addresses along with the request
 * time. unzipWallpaperConfig checks each archive entry's path and returns the main wallpaper
 * config text. It hands four other named configs to ThemeConfigStore, and readEntryText reads each
 * entry.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.welrovan.lib.theme.config.ThemeConfigService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipFile

object WallpaperRepository {

    /**
     * 获取壁纸云控配置地址格式URL
     */
    @JvmStatic
    fun resolveWallpaperConfigUrl(context: Context): String? {
        // An unset URL reads as an empty string, which sends control to the fetch below.
        val preferences = context.getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS)
        var wallpaperCfgUrl = preferences.getString("wallpaper_cfg_url", "")
        if (!TextUtils.isEmpty(wallpaperCfgUrl)) {
            // A cached value that does not start with https is dropped and fetched again.
            if (wallpaperCfgUrl == null || !wallpaperCfgUrl.startsWith("https")) {
                wallpaperCfgUrl = null
            } else {
                val stamp = preferences.getLong("last_req_service_cfg", -1L)
                // When no stamp is stored, the default of -1 makes the age exceed the current
                // time, so the URL is fetched again.
                val time = System.currentTimeMillis() - stamp
                // 缓存超过两天后重新获取
                if (time >= 172800000L) {
                    wallpaperCfgUrl = null
                }
            }
        }
        if (TextUtils.isEmpty(wallpaperCfgUrl)) {
            // The code takes index 1 as the wallpaper URL, index 0 as the theme URL and index 2 as
            // the theme version.
            val cfgUrls = ThemeConfigService.fetchConfigUrls()
            wallpaperCfgUrl = cfgUrls[1]
            val themeCfgUrl = cfgUrls[0]
            val themeVersion = cfgUrls[2]

            // Nothing is cached when the theme URL is empty, so the wallpaper URL is still
            // returned but the next call fetches again.
            if (!TextUtils.isEmpty(themeCfgUrl)) {
                preferences.edit()
                    .putString("theme_cfg_url", themeCfgUrl)
                    .putString("wallpaper_cfg_url", wallpaperCfgUrl)
                    .putString("theme_version", themeVersion)
                    .putLong("last_req_service_cfg", System.currentTimeMillis())
                    .apply()
            }
        }
        return wallpaperCfgUrl
    }

    /**
     * 解压读取壁纸配置数据
     */
    @JvmStatic
    fun unzipWallpaperConfig(zipFile: File): String {
        // Stays empty when no main config entry exists or an error stops the walk. If several main
        // entries match, the last one read wins.
        var zipText = ""
        var zip: ZipFile? = null
        try {
            zip = ZipFile(zipFile)
            val zipEntries = zip.entries()
            while (zipEntries.hasMoreElements()) {
                val entry = zipEntries.nextElement() as ZipEntry
                if (entry.isDirectory) {
                    continue
                }
                val entryName = entry.name
                // 校验条目路径，非法条目跳过
                try {
                    // Each entry is resolved against the zip's parent directory. A
                    // SecurityException from checkZipEntryPath skips only that entry, and the walk
                    // continues.
                    val canonicalPath = zipFile.parentFile?.canonicalPath
                    CommonUtils2.checkZipEntryPath(File(canonicalPath, entry.name), canonicalPath)
                } catch (e: SecurityException) {
                    continue
                }

                DebugTracer.trace("WallpaperRepository")
                Utilities.onTaskFinish()
                // These names are tested before the four specific names, so an entry matching both
                // kinds becomes the main text.
                if (entryName.endsWith("wallpaper_cfg_cn.txt") ||
                    entryName.contains("wp_exclusive") ||
                    entryName.endsWith("wallpaper_cfg_foreign.txt")) {
                    zipText = WallpaperRepository.readEntryText(zip, entry)
                } else if (entryName.endsWith("flower_wallpaper_cfg.txt")) {
                    // Each of the other four configs is saved only when its text is not empty.
                    val text = WallpaperRepository.readEntryText(zip, entry)
                    if (!TextUtils.isEmpty(text)) {
                        ThemeConfigStore.saveFlowerConfig(text)
                    }
                } else if (entryName.endsWith("samsung_wallpaper_cfg.txt")) {
                    val text = WallpaperRepository.readEntryText(zip, entry)
                    if (!TextUtils.isEmpty(text)) {
                        ThemeConfigStore.saveSamsungConfig(text)
                    }
                } else if (entryName.endsWith("rose_wallpaper_cfg.txt")) {
                    val text = WallpaperRepository.readEntryText(zip, entry)
                    if (!TextUtils.isEmpty(text)) {
                        ThemeConfigStore.saveRoseConfig(text)
                    }
                } else if (entryName.endsWith("fold_wallpaper_cfg.txt")) {
                    val text = WallpaperRepository.readEntryText(zip, entry)
                    if (!TextUtils.isEmpty(text)) {
                        ThemeConfigStore.saveFoldConfig(text)
                    }
                }
            }
        } catch (e: ZipException) {
            // Errors are logged and swallowed, and the method returns whatever main text was read
            // before the failure.
            Log.e("WallpaperRepository", "unzipWallpaperConfig ZipException", e)
        } catch (e: IOException) {
            Log.e("WallpaperRepository", "unzipWallpaperConfig IOException", e)
        } catch (e: IllegalArgumentException) {
            Log.e("WallpaperRepository", "unzipWallpaperConfig IllegalArgumentException", e)
        } finally {
            if (zip != null) {
                try {
                    zip.close()
                } catch (e: IOException) {
                    Log.e("WallpaperRepository", "Failed to close zip", e)
                }
            }
        }
        return zipText
    }

    /**
     * 读取解压后的文件内容
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readEntryText(zip: ZipFile, entry: ZipEntry): String {
        // Reads the entry as UTF-8 line by line and joins the lines with no separator, so lines
        // "a" and "b" come back as "ab".
        val ins = zip.getInputStream(entry)
        val reader = BufferedReader(InputStreamReader(ins, "UTF-8"))
        val builder = StringBuffer()
        var line: String?
        while (reader.readLine().also { line = it } != null) {
            builder.append(line)
        }
        val text = builder.toString()
        reader.close()
        ins.close()
        return text
    }

    /**
     * 在IO调度器上执行配置加载任务
     */
    suspend fun loadWallpaperConfig(context: Context, delayMillis: Int) =
        withContext(Dispatchers.IO, WallpaperConfigLoadTask(context, delayMillis))
}
