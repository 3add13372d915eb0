/*
 * Downloads and unpacks theme archives and theme configuration text. requestConfig streams a URL
 * into a local file through copyStreamWithProgress, and downloadTheme extracts each entry of such
 * an archive into a directory through copyStream, reporting entries done. loadTheme chains
 * getThemeConfigUrl, which reads a cached URL from shared preferences or fetches fresh ones from
 * ThemeConfigService, with downloadThemeConfig, which keeps theme.zip in the cache directory and
 * returns the text of a matching config entry. The suspend functions wrap their work in
 * runCatching, so callers get a Result instead of an exception, while the @JvmStatic functions
 * throw or log directly.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.welrovan.lib.theme.config.ThemeConfigService
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL
import java.util.Enumeration
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A stateless singleton: its only fields are the preference key constants below, so its functions
 * can be called from any thread without shared mutable state.
 */
object ThemeRepository {

    /**
     * 处理下载网络主题
     * @param zipSrc 下载的资源路径
     * @param destDir 下载到手机的路径
     * @param callback 下载进度回调
     */
    suspend fun requestConfig(
        zipSrc: String,
        destDir: String,
        callback: (Int, Int) -> Unit
    ) = withContext(Dispatchers.IO) {
        // Any failure, from opening the connection to copying, becomes a failed Result; on success
        // the Result holds the written file.
        runCatching {
            val urlConn = URL(zipSrc).openConnection()
            val destFile = File(destDir)
            // Missing parent directories would make FileOutputStream fail. An existing file at
            // destDir is truncated, since the stream is opened without append.
            destFile.parentFile?.mkdirs()
            // The reported total is URLConnection.contentLength, which is -1 when the server sends
            // no length, so the callback's second argument can be -1.
            FileOutputStream(destFile).use { out ->
                copyStreamWithProgress(urlConn.getInputStream(), out, urlConn.contentLength, callback)
            }
            destFile
        }
    }

    /**
     * 解压主题zip文件
     * @param buffer 下载到手机的zip文件
     * @param callback 解压目录
     * @param callbackTemp 解压进度回调
     */
    suspend fun downloadTheme(
        buffer: File,
        callback: String,
        callbackTemp: (Int, Int) -> Unit
    ) = withContext(Dispatchers.Default) {
        runCatching {
            val destDir = File(callback)
            // The canonical path is computed once and used as the boundary for every entry's
            // output path.
            val destPath = destDir.canonicalPath
            ZipFile(buffer).use { zf ->
                val entries = zf.entries().toList()
                entries.forEachIndexed { index, entry ->
                    val outFile = File(destDir, entry.name)
                    // 防止zip条目跳出解压目录
                    IoHelper.checkPathInside(outFile, destPath)
                    if (entry.isDirectory) {
                        outFile.mkdirs()
                    } else {
                        outFile.parentFile?.mkdirs()
                        // copyStream closes both the entry stream and the file stream, so no
                        // handle stays open from one entry to the next.
                        copyStream(zf.getInputStream(entry), FileOutputStream(outFile))
                    }
                    // Directory entries count toward progress too, and the callback runs on a
                    // Dispatchers.Default thread, not the caller's.
                    callbackTemp(index + 1, entries.size)
                }
            }
            destDir
        }
    }

    /**
     * 下载主题配置文件
     */
    @JvmStatic
    @Throws(IOException::class)
    fun downloadThemeConfig(context: Context, url: String): String {
        val urlConn = URL(url).openConnection()
        val saveConfigDir = context.cacheDir
        var theConf = ""
        val zipFile = File(saveConfigDir, "theme.zip")
        // Reading contentLength connects and fetches headers; it is -1 when the length is unknown.
        val contentLength = urlConn.contentLength
        if (!zipFile.exists()) {
            zipFile.createNewFile()
        }
        // After the createNewFile step the file exists unless creation threw, so exists is
        // normally true here.
        val exists = zipFile.exists()
        var fileSize: Long = 0
        if (exists) {
            var fileInputStream: FileInputStream? = null
            try {
                fileInputStream = FileInputStream(zipFile)
                // For a freshly opened FileInputStream, available() gives the file size; with a
                // cached 1,048,576-byte zip and a Content-Length of 1,048,576, the download is
                // skipped.
                fileSize = fileInputStream.available().toLong()
            } catch (e: Exception) {
                Log.e("ThemeRepository", "getFileSize failed", e)
            } finally {
                IoHelper.closeQuietly(fileInputStream)
            }
        }
        // 本地缓存大小与远端不一致时重新下载zip
        if (!exists || fileSize != contentLength.toLong()) {
            // Opening the stream truncates the cached zip before the body is read, so if
            // getInputStream then fails, theme.zip is left empty and the exception propagates.
            val fileOutputStream = FileOutputStream(zipFile)
            val input = try {
                urlConn.getInputStream()
            } catch (e: IOException) {
                fileOutputStream.close()
                throw e
            }
            val inputStream = BufferedInputStream(input, 8192)
            val outputStream = BufferedOutputStream(fileOutputStream, 8192)
            val bytes = ByteArray(8192)
            var currResize: Int
            try {
                while (true) {
                    currResize = inputStream.read(bytes, 0, 8192)
                    if (currResize == -1) {
                        break
                    }
                    outputStream.write(bytes, 0, currResize)
                }
                outputStream.flush()
            } catch (e: Exception) {
                Log.e("ThemeRepository", "downloadZip failed", e)
                throw e
            } finally {
                try {
                    outputStream.close()
                } catch (e: Exception){
                    Log.e("ThemeRepository", "Failed to close streams", e)
                }
                try {
                    inputStream.close()
                } catch (e: Exception){
                    Log.e("ThemeRepository", "Failed to close streams", e)
                }
                fileOutputStream.close()
            }
        }
        // This part only reads text into memory and writes no files; the cache directory serves as
        // the boundary for the path check.
        var zf: ZipFile? = null
        try {
            zf = ZipFile(zipFile)
            val entries: Enumeration<*> = zf.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement() as ZipEntry
                if (entry.isDirectory) {
                    continue
                }
                val zipEntryName = entry.name
                try {
                    // An entry rejected with SecurityException is skipped; any other exception
                    // jumps to the outer catch and ends the scan.
                    val outPath = zipFile.parentFile?.canonicalPath
                    IoHelper.checkPathInside(File(outPath, entry.name), outPath)
                } catch (e: SecurityException) {
                    continue
                }
                // If several entries match these names, the last one in archive order wins,
                // because theConf is overwritten each time.
                if (!zipEntryName.endsWith("theme_cfg_foreign.txt") &&
                    !zipEntryName.endsWith("theme_cfg_cn.txt") &&
                    !zipEntryName.contains("cool_theme_cfg")
                ) {
                    continue
                }
                val `in` = zf.getInputStream(entry)
                val reader = BufferedReader(InputStreamReader(`in`, "UTF-8"))
                var line: String?
                val buffer = StringBuffer()
                // readLine drops line terminators and lines are appended without separators, so
                // "a\nb" becomes "ab".
                while (reader.readLine().also { line = it } != null) {
                    buffer.append(line)
                }
                theConf = buffer.toString()
                reader.close()
                `in`.close()
            }
        } catch (e: Exception) {
            // Read failures are logged, not thrown, so the caller gets whatever was collected
            // before the error, or "".
            Log.e("ThemeRepository", "unzipConfigFile failed", e)
        } finally {
            try {
                zf?.close()
            } catch (e: IOException) {
                Log.e("ThemeRepository", "Failed to close zip", e)
            }
        }
        // Returns "" when no entry matched or extraction failed.
        return theConf
    }

    /**
     * Keys in the HOTSPOT_PREF_FILE preferences, where the last fetched URLs, version and fetch
     * time are stored.
     */
    private const val THEME_CFG_URL_KEY = "theme_cfg_url"
    private const val THEME_VERSION = "theme_version"
    private const val HOTSPOT_PREF_FILE = "store_pref_file"
    private const val WALLPAPER_CFG_URL_KEY = "wallpaper_cfg_url"
    private const val LAST_REQ_SERVICE_CFG = "last_req_service_cfg"

    /**
     * 获取主题配置url
     */
    @JvmStatic
    fun getThemeConfigUrl(context: Context): String? {
        val pref = context.getSharedPreferences(
            HOTSPOT_PREF_FILE,
            Context.MODE_MULTI_PROCESS
        )
        var cfgUrl = pref.getString(THEME_CFG_URL_KEY, "")
        if (!TextUtils.isEmpty(cfgUrl)) {
            // 非https或缓存超过两天时重新请求
            if (!cfgUrl!!.startsWith("https") ||
                        System.currentTimeMillis() - pref.getLong(LAST_REQ_SERVICE_CFG, -1) >= 2 * 24 * 60 * 60 * 1000
            ) {
                // With the fetch saved at time T, a call at T+172,800,000 ms (two days) refetches;
                // a missing timestamp reads as -1, so the difference is huge and it refetches too.
                cfgUrl = null
            }
        }
        if (TextUtils.isEmpty(cfgUrl)) {
            val res = ThemeConfigService.fetchConfigUrls()

            // Only indexes 0, 1 and 2 of the fetched result are used: theme URL, wallpaper URL and
            // config version.
            val themeUrl = res[0]
            val wallpaperUrl = res[1]
            val themeCfgVersion = res[2]
            AppLogger.w("ThemeRepository")
            // Preferences change only when a theme URL came back, so after an empty response the
            // next call fetches again, and this call returns the empty value, not the stale URL.
            if (!TextUtils.isEmpty(themeUrl)) {
                with(pref.edit()) {
                    putString(THEME_CFG_URL_KEY, themeUrl)
                    putString(WALLPAPER_CFG_URL_KEY, wallpaperUrl)
                    putString(THEME_VERSION, themeCfgVersion)
                    putLong(LAST_REQ_SERVICE_CFG, System.currentTimeMillis())
                    apply()
                }
            }
            cfgUrl = themeUrl
        }
        return cfgUrl
    }

    /**
     * 保存主题配置文件
     */
    @JvmStatic
    @Throws(IOException::class)
    fun saveThemeConfig(json: String) {
        val saveFilePath = ThemeConfigService.getConfigPath()
        val saveFile = File(saveFilePath)
        if (!saveFile.exists()) {
            saveFile.parentFile?.mkdirs()
            saveFile.createNewFile()
        }
        var bufferedWriter: BufferedWriter? = null
        try {
            // FileWriter truncates the file and uses the platform default charset.
            bufferedWriter = BufferedWriter(FileWriter(saveFile))
            bufferedWriter.write(json)
            bufferedWriter.flush()
        } catch (e: Exception) {
            Log.e("ThemeRepository", "saveThemeConfig failed", e)
            // The error is logged and rethrown; the finally block still closes the writer.
            throw e
        } finally {
            try {
                bufferedWriter?.close()
            } catch (e: IOException) {
                Log.e("ThemeRepository", "Failed to close writer", e)
            }
        }
    }

    /**
     * 加载主题配置
     */
    suspend fun loadTheme(
        context: Context,
        themeCategory: Int
    ) = withContext(Dispatchers.IO) {
        runCatching {
            val url = getThemeConfigUrl(context)
            // An empty string means no config URL was available; a download failure becomes a
            // failed Result.
            if (url.isNullOrEmpty()) "" else downloadThemeConfig(context, url)
        }
    }

    /**
     * 流复制
     * @return 读取的总大小
     */
    @JvmStatic
    fun copyStream(inputStream: InputStream, fileStream: FileOutputStream): Long {
        // Throws when copying fails partway, after closing both streams. Both streams are closed
        // here, including the caller's.
        val bytes = ByteArray(8192)
        // Counts bytes actually written, so the return value is the copied size.
        var total = 0L
        val inputStream = BufferedInputStream(inputStream, 8192)
        val out = BufferedOutputStream(fileStream, 8192)
        try {
            while (true) {
                val read = inputStream.read(bytes, 0, 8192)
                if (read != -1) {
                    out.write(bytes, 0, read)
                    total += read.toLong()
                } else {
                    break
                }
            }

            out.flush()
        } catch (ex: IOException) {
            Log.e("ThemeRepository", "copy failed", ex)
            // Close errors are ignored so the original copy exception is the one that propagates.
            runCatching { out.close() }
            runCatching { inputStream.close() }
            throw ex
        }

        // Closing the buffered output also closes the caller's FileOutputStream.
        try {
            out.close()
        } catch (e: IOException) {
            Log.e("ThemeRepository", "Failed to close streams", e)
            return total
        }
        try {
            inputStream.close()
        } catch (e: IOException) {
            Log.e("ThemeRepository", "Failed to close streams", e)
        }
        return total
    }

    /**
     * 流复制, 返回当前复制的大小
     */
    @JvmStatic
    fun copyStreamWithProgress(
        inputStream: InputStream,
        fileStream: FileOutputStream,
        fileSize: Int,
        onProgress: (progress: Int, fileSize: Int) -> Unit
    ): Long {
        val bytes = ByteArray(8192)
        var total = 0L
        val inputStream = BufferedInputStream(inputStream, 8192)
        val out = BufferedOutputStream(fileStream, 8192)
        try {
            // 进度回调
            onProgress(0, fileSize)
            while (true) {
                val read = inputStream.read(bytes, 0, 8192)
                if (read != -1) {
                    out.write(bytes, 0, read)
                    // Reads may return fewer than 8192 bytes, so progress steps vary; a
                    // 20,000-byte body ends with a callback of (20000, fileSize).
                    total += read.toLong()
                    // 进度回调
                    onProgress(total.toInt(), fileSize)
                } else {
                    break
                }
            }

            out.flush()
        } catch (ex: Exception) {
            Log.e("ThemeRepository", "copyWithProgress failed", ex)
            runCatching { out.close() }
            runCatching { inputStream.close() }
            throw ex
        }
        try {
            out.close()
        } catch (e: Exception) {
            Log.e("ThemeRepository", "Failed to close streams", e)
            return total
        }
        try {
            inputStream.close()
        } catch (e: Exception) {
            Log.e("ThemeRepository", "Failed to close streams", e)
        }
        // Returns the bytes copied even when closing the input stream failed.
        return total
    }
}
