package unnamed

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.utils.PreferenceUtils
import androidx.work.impl.utils.PruneWorkRunnableKt

import com.collection.dalnorio.customview.ShapeView
import com.welrovan.lib.theme.ThemeDownloadActivity

import okhttp3.OkHttpClient
import okhttp3.Request

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.jar.JarFile
import java.util.zip.ZipInputStream

import kotlin.io.copyTo
import kotlin.io.use
import kotlin.time.AbstractLongTimeSource

/**
 * Runs one of several unrelated jobs picked by caseId; the payload must be the type that case
 * casts to, or the cast throws ClassCastException. Cases that return nothing yield Unit.
 */
class TaskRunner(val payload: Any?, val caseId: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                return AbstractLongTimeSource.a(payload as AbstractLongTimeSource)
            }
            1 -> {
                return CancelWorkRunnable.g(payload as WorkManagerImpl)
            }
            2 -> {
                val p = payload as Pair<*, *>
                return listOf(p)
            }
            3 -> {
                return (payload as ConnectionFactory).open(":memory:")
            }
            4 -> {
                (payload as (Any?) -> Any?).invoke(null)
            }
            5 -> {
                val fragment = payload as FillColorFragment
                fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor(fragment.getWidgetStyle().getFill().getHexCode().get(0)))
                WidgetUpdater.updateWidgets(fragment.requireContext())
            }
            6 -> {
                val view = payload as LottiePreviewView
                val cacheDir = File(view.context.cacheDir, "lottie_cache")
                val zipFile = File(view.context.cacheDir, "lottie_json.zip")

                // The cache counts as filled only when the directory already holds files accepted
                // by LottieFileFilter(0); otherwise the archive is fetched and unpacked again.
                if (!cacheDir.exists() || cacheDir.listFiles(LottieFileFilter(0)).isNullOrEmpty()) {
                    cacheDir.mkdirs()
                    // 下载 Lottie 压缩包
                    try {
                        val client = OkHttpClient()
                        val requestBuilder = Request.Builder()
                        requestBuilder.url("https://assets.example/widget/lottie_json.zip")
                        val request = requestBuilder.build()
                        val response = client.newCall(request).execute()
                        // A successful response with no body still reports true, so extraction is
                        // then tried on whatever zipFile holds and any failure is caught below.
                        val downloaded = response.use {
                            if (it.isSuccessful()) {
                                val body = it.body()
                                if (body != null) {
                                    body.source().inputStream().use { inputStream ->
                                        FileOutputStream(zipFile).use { outputStream ->
                                            inputStream.copyTo(outputStream)
                                        }
                                    }
                                }
                                true
                            } else {
                                false
                            }
                        }
                        if (downloaded) {
                            // 解压
                            try {
                                if (!cacheDir.exists()) cacheDir.mkdirs()
                                // The trailing separator makes the prefix check reject siblings
                                // such as "lottie_cache2" that share the directory name as a
                                // prefix.
                                val cacheDirPrefix = cacheDir.canonicalPath + File.separator
                                ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zipIn ->
                                    var entry = zipIn.nextEntry
                                    while (entry != null) {
                                        val outFile = File(cacheDir, entry.name)
                                        // Entries that would land outside the cache directory are skipped
                                        if (!entry.isDirectory && outFile.canonicalPath.startsWith(cacheDirPrefix)) {
                                            outFile.parentFile?.mkdirs()
                                            FileOutputStream(outFile).use { fos ->
                                                zipIn.copyTo(fos)
                                            }
                                        }
                                        zipIn.closeEntry()
                                        entry = zipIn.nextEntry
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // The archive is deleted whether extraction succeeded or threw, so a
                            // later run downloads it again.
                            zipFile.delete()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // listFiles returns null when the directory is missing, so an empty array is used;
                // sorting keeps the path order stable between runs.
                val animationPaths = (cacheDir.listFiles(LottieFileFilter(1)) ?: arrayOf())
                    .map { it.absolutePath }.sorted()
                // The list is handed to the main looper through MainThreadTask case 13 rather than
                // applied here.
                Handler(Looper.getMainLooper()).post(MainThreadTask(13, view, animationPaths))
            }
            7 -> {
                val r = payload as OpenHelperConfig
                // noBackupFilesDir exists only from API 23 (M); a null name skips this branch and
                // is passed through unchanged.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && r.name != null && r.useNoBackupDirectory) {
                    val databaseFile = File(Objects.requireNonNull<File?>(r.context.noBackupFilesDir), r.name)
                    PlatformOpenHelper(
                        r.context,
                        databaseFile.absolutePath,
                        DatabaseReference(),
                        r.callback,
                        r.allowDataLossOnRecovery
                    )
                } else {
                    PlatformOpenHelper(
                        r.context,
                        r.name,
                        DatabaseReference(),
                        r.callback,
                        r.allowDataLossOnRecovery
                    )
                }.apply {
                    setWriteAheadLoggingEnabled(r.writeAheadLoggingEnabled)
                }
            }
            8 -> {
                val context = (payload as ContextHolder).context as Context
                // 20% of the app memory class, or 15% on low-RAM devices. With a 256 MB class: 0.2
                // × 268435456 = 53687091 bytes.
                var percent = 0.2
                try {
                    val activityManager = SystemServiceUtils.getSystemService(context, ActivityManager::class.java) as ActivityManager
                    if (activityManager.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                val cache: MemoryCacheImpl?
                if (0.0 <= percent && percent <= 1.0) {
                    val weakCache = InternalSupport()
                    // Fallback used when the ActivityManager lookup throws.
                    var memoryClassMb = 256
                    try {
                        val activityManager = SystemServiceUtils.getSystemService(context, ActivityManager::class.java) as ActivityManager
                        // 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP
                        memoryClassMb = if ((context.applicationInfo.flags and 0x100000) != 0) activityManager.largeMemoryClass
                        else activityManager.memoryClass
                    } catch (e: Exception) {
                    }
                    // The Long multiplier keeps memoryClassMb × 1048576 from overflowing Int,
                    // which would happen at 2048 MB.
                    val maxSize = (percent * (memoryClassMb * 1048576L)).toLong()
                    // A size of zero or less gets a no-op strong cache; the weak cache is used
                    // either way.
                    val strongCache: StrongCache = if (maxSize > 0L) InternalSupport(maxSize, weakCache, 0.toByte()) else NoOpCache(1)
                    cache = MemoryCacheImpl(strongCache, weakCache)
                } else {
                    Checks.fail("percent must be in the range [0.0, 1.0].")
                    cache = null
                }
                return cache
            }
            9 -> {
                val config: RoomDatabaseHolder = payload as RoomDatabaseHolder
                return when {
                    // True unless the database is in compatibility mode and not open.
                    !config.database.`inCompatibilityMode$room_runtime_release`() -> true
                    config.database.isOpenInternal() -> true
                    else -> false
                }
            }
            10 -> {
                (payload as CountDownLatch).countDown()
                return Unit
            }
            11 -> {
                return PruneWorkRunnableKt.a(payload as WorkDatabase)
            }
            12 -> {
                val classpathFileSystem = payload as ClasspathFileSystem
                val classLoader = classpathFileSystem.classLoader
                val systemFileSystem = classpathFileSystem.systemFileSystem
                fun collectRootsFromBaseResources() =
                    classLoader.getResources("").toList().mapNotNull { url ->
                        if (url.protocol != "file")
                            null else
                            systemFileSystem to InternalSupport.pathOf(File(url.toURI()).toString())
                    }
                fun collectRootsFromManifests() =
                    classLoader.getResources(JarFile.MANIFEST_NAME).toList().mapNotNull { url ->
                        val str = url.toString()
                        // Only manifests inside local jar files are used; other URL schemes are
                        // dropped.
                        if (!str.startsWith("jar:file:")) return@mapNotNull null
                        // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" becomes "file:/a/b.jar":
                        // "jar:" and everything from "!" on are cut off.
                        val exclamation = str.indexOf("!")
                        if (exclamation == -1) return@mapNotNull null
                        val zipPath = InternalSupport.pathOf(
                            File(
                                URI.create(
                                    str.substring(
                                        "jar:".length,
                                        exclamation
                                    )
                                )
                            ).toString()
                        )
                        val handle = systemFileSystem.openReadOnly(zipPath)
                        val archive = try {
                            val size = handle.size()
                            // The end record is at least 22 bytes, so a shorter file cannot be a
                            // zip.
                            var scanOffset = size - 22L
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + handle.size())
                            }
                            // 65558 = 22 + 65535, the largest record plus the largest comment, so
                            // the search never goes further back than that.
                            val stopOffset = Math.max(size - 65558L, 0L)
                            var commentByteCount = 0
                            lateinit var record: EocdRecord
                            // Scan backwards for the end of central directory record
                            while (true) {
                                val source = BufferedByteSource(handle.source(scanOffset))
                                val found = try {
                                    if (source.readIntLe() == 101010256) {
                                        // Little-endian 16-bit fields are masked to read as
                                        // unsigned.
                                        val diskNumber = source.readShortLe().toInt() and 0xffff
                                        val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                        // Entries on this disk must equal the total and both disk
                                        // numbers must be 0; anything else is a multi-disk
                                        // archive.
                                        if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // Skips the central directory size, which is not needed.
                                        source.skip(4L)
                                        // The 32-bit offset is masked so values above 2 GB stay
                                        // positive.
                                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                        commentByteCount = source.readShortLe().toInt() and 0xffff
                                        record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                        source.discard(commentByteCount)
                                        true
                                    } else {
                                        false
                                    }
                                } catch (e: Throwable) {
                                    source.close()
                                    throw e
                                }
                                source.close()
                                if (found) break
                                // Moves back one byte and tries again, since the trailing comment
                                // has variable length.
                                scanOffset += -1L
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            // Zip64 end of central directory locator
                            val zip64LocatorOffset = scanOffset - 20L
                            // The Zip64 locator sits 20 bytes before the end record; when present,
                            // its counts and offset replace the 16/32-bit ones while the comment
                            // length is kept.
                            if (zip64LocatorOffset > 0L) {
                                BufferedByteSource(handle.source(zip64LocatorOffset)).use { locator ->
                                    if (locator.readIntLe() == 117853008) {
                                        val diskWithCentralDir = locator.readIntLe()
                                        val zip64EocdOffset = locator.readLongLe()
                                        if (locator.readIntLe() != 1 || diskWithCentralDir != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        BufferedByteSource(handle.source(zip64EocdOffset)).use { zip64 ->
                                            val signature = zip64.readIntLe()
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + ZipSupport.toHexString(101075792) +
                                                        " but was " + ZipSupport.toHexString(signature)
                                                )
                                            }
                                            // Skips the 8-byte record size and the two 2-byte
                                            // version fields.
                                            zip64.skip(12L)
                                            val diskNumber = zip64.readIntLe()
                                            val diskWithCentralDirStart = zip64.readIntLe()
                                            val entryCount = zip64.readLongLe()
                                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            // Skips the 8-byte central directory size.
                                            zip64.skip(8L)
                                            val centralDirectoryOffset = zip64.readLongLe()
                                            record = EocdRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                        }
                                    }
                                }
                            }
                            val entries = ArrayList<ZipEntryInfo>()
                            BufferedByteSource(handle.source(record.centralDirectoryOffset)).use { centralDirectory ->
                                val entryCount = record.entryCount
                                var index = 0L
                                while (index < entryCount) {
                                    val entry = ZipSupport.readEntry(centralDirectory)
                                    // Every local header must come before the central directory.
                                    if (entry.offset >= record.centralDirectoryOffset) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    if (InternalSupport.shouldKeep(entry.canonicalPath)) {
                                        entries.add(entry)
                                    }
                                    index += 1L
                                }
                            }
                            ZipArchiveFileSystem(zipPath, systemFileSystem, ZipSupport.buildIndex(entries))
                        } catch (e: Throwable) {
                            // A close failure is attached to the original error instead of hiding
                            // it.
                            try {
                                handle.close()
                            } catch (closeError: Throwable) {
                                e.addSuppressed(closeError)
                            }
                            throw e
                        }
                        try {
                            handle.close()
                        } catch (e: Throwable) {
                            // Closing errors after a successful read are ignored
                        }
                        archive to ClasspathFileSystem.ROOT
                    }
                // Directory roots come first, then roots from jar archives.
                return (collectRootsFromBaseResources() + collectRootsFromManifests())
            }
            13 -> {
                val widget = payload as ShapeView
                val canvas = Canvas()
                val paint = Paint().apply { color = 0xFFFE6B6B.toInt() }
                // The first shape sets the target rectangle; every shape is scaled into it.
                val mBitmapSrc = BitmapFactory.decodeResource(widget.resources, ShapeView.shapeResIds[0], null)
                val w = mBitmapSrc.width
                val h = mBitmapSrc.height
                val dst1 = RectF(0f, 0f, w.toFloat(), h.toFloat())
                for (i in 0 until ShapeView.shapeResIds.size) {
                    val mBitmapDst = BitmapFactory.decodeResource(widget.resources, ShapeView.shapeResIds[i], null)
                    // create a bitmap for the result
                    val w2 = mBitmapDst.width
                    // Each result bitmap takes its own shape's size, while drawing uses the first
                    // shape's bounds.
                    val h2 = mBitmapDst.height
                    val result =
                        Bitmap.createBitmap(w2, h2, Bitmap.Config.ARGB_8888)

                    // prepare a canvas for the result
                    canvas.setBitmap(result)

                    // draw the src/destination image on the result
                    canvas.drawBitmap(mBitmapDst, null, dst1, paint)

                    // draw the src mask
                    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
                    // SRC_OUT keeps the paint colour only where the shape is transparent, so the
                    // shape is left as a hole in a filled rectangle.
                    canvas.drawRect(dst1, paint)

                    // reset Xfermode to null, so that it will not be used anymore
                    paint.xfermode = null
                    // Results are appended, so running this case again adds another set.
                    ShapeView.shapeBitmaps.add(result)
                }
                // ViewTask case 5 runs on the view's thread after the bitmaps are built.
                widget.post(ActionRunnable2(widget, 5))
            }
            14 -> {
                val fragment = payload as ThemeFragment
                // getHexCode must be non-empty and its first entry must be a colour string that
                // parseColor accepts, or this throws.
                fragment.getBinding().colorPreview.setBackgroundColor(Color.parseColor(fragment.currentStyle().getFill().getHexCode().get(0)))
                WidgetUpdater.updateWidgets(fragment.requireContext())
            }
            15 -> {
                val activity = payload as ThemeDownloadActivity
                // Exact package-name match; any other package returns false.
                return if (activity.packageName == "launcher.d3d.launcher") true else false
            }
            16 -> {
                (payload as WallpaperOnlineView).adapter?.notifyDataSetChanged()
            }
            17 -> {
                return WorkContinuationImpl.a(payload as WorkContinuationImpl)
            }
            else -> {
                // Any caseId not listed above, including negative ones, ends up here.
                return (payload as PreferenceUtils).getLastCancelAllTimeMillis()
            }
        }
        return Unit
    }
}
