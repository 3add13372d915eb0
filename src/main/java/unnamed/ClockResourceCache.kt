/*
 * Caches clock-face images, typefaces and directory listings read from a resource directory. Image
 * and typeface keys join keyPrefix, the resource name and the directory path with "|", and
 * drawable keys also include keySuffix, so changing these fields makes later lookups miss older
 * entries. loadDrawable and loadTypeface check their LRU cache first, decode on Dispatchers.IO on
 * a miss, and store only successful results. hasOpaqueBackground loads background images through
 * loadDrawable and samples their alpha.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import androidx.core.graphics.drawable.toBitmap
import com.welrovan.cmnwidgetsdk.bean.ClockFreeStyleBean
import com.welrovan.cmnwidgetsdk.bean.ViewInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClockResourceCache(val context: Context) {
    /**
     * A null prefix or suffix is written into keys as the text "null".
     */
    @Volatile
    @JvmField
    var keyPrefix: String? = null
    @Volatile
    @JvmField
    var keySuffix: String? = null

    /**
     * LruCache counts each entry as size 1 by default, so this keeps at most 48 drawables.
     */
    @JvmField
    val drawableCache: LruCache<String, Drawable> = LruCache(48)
    @JvmField
    val typefaceCache: LruCache<String, Typeface> = LruCache(32)
    /**
     * Keyed by absolute path; nothing here removes entries, so a listing stays as first read.
     */
    @JvmField
    val listingCache: ConcurrentHashMap<String, List<String>?> = ConcurrentHashMap()

    /**
     * Only reads the cache, so it returns a typeface only after loadTypeface has stored one under
     * the same key.
     */
    fun getCachedTypeface(file: File?, s: String): Typeface? {
        if (s.length == 0) {
            return null
        }
        return typefaceCache.get(typefaceKey(file, s))
    }

    /**
     * Returns true as soon as a view's "background.png" drawable is fully transparent
     * at every 8th pixel in both directions.
     */
    suspend fun hasOpaqueBackground(
        bean: ClockFreeStyleBean?,
        file: File?
    ): Boolean {
        if (bean == null) {
            return false
        }
        val layers = bean!!.layer
        if (layers == null) {
            return false
        }

        for (layer in layers) {
            val views = layer!!.views
            if (views == null) continue
            // Each element is cast to ViewInfo, and only views whose bg is exactly
            // "background.png" are examined.
            for (i in views.iterator()) {
                val info = i as ViewInfo
                if ("background.png" == info.bg) {
                    val bg = info.bg
                    // A load failure is handled the same way as a missing image, and the view is
                    // skipped.
                    val d = try {
                        loadDrawable(bg, file)
                    } catch (ignored: Throwable) {
                        null
                    }
                    if (d == null) continue
                    val bmp: Bitmap?
                    try {
                        bmp = d.toBitmap()
                    } catch (t: Throwable) {
                        continue
                    }
                    if (bmp == null || bmp.isRecycled) continue
                    val w = bmp.width
                    val h = bmp.height
                    if (w <= 0 || h <= 0) continue
                    var allTransparent = true
                    try {
                        run {
                            // Sampling uses a grid with a step of 8. For a 20x10 bitmap it reads x
                            // = 0, 8, 16 and y = 0, 8, which is six pixels.
                            var y = 0
                            while (y < h) {
                                run {
                                    var x = 0
                                    while (x < w) {
                                        // Shifting the ARGB int right by 24 leaves the alpha byte,
                                        // so any nonzero alpha clears the flag.
                                        if (bmp.getPixel(x, y) ushr 24 != 0) {
                                            allTransparent = false
                                            return@run
                                        }
                                        x += 8
                                    }
                                }
                                y += 8
                            }
                        }
                    } catch (t: Throwable) {
                        // A failure during sampling counts as not transparent.
                        allTransparent = false
                    }
                    // The first qualifying view ends the search, and later views and layers are
                    // not read.
                    if (allTransparent) return true
                }
            }
        }
        return false
    }

    fun listFileNames(file: File): List<String> {
        val path = file.absolutePath

        var list = listingCache.get(path)

        if (list == null) {
            list = try {
                // listFiles gives null for a non-directory or an I/O error, which becomes an empty
                // list that is still cached.
                file.listFiles()?.map { it.name } ?: emptyList()
            } catch (ignored: Throwable) {
                emptyList()
            }

            // Concurrent callers settle on whichever list was stored first.
            val prev = listingCache.putIfAbsent(path, list)
            if (prev != null) {
                list = prev
            }
        }

        return list!!
    }

    fun drawableKey(file: File?, s: String): String {
        // For example, prefix "a", a null suffix, "x.png" and directory /d give "a|null|x.png|/d".
        return keyPrefix + "|" + keySuffix + "|" + s + "|" + file?.path
    }

    suspend fun loadFontFile(s: String, file: File?): File? =
        if (s.length == 0 || !s.matches(Regex("[a-zA-Z0-9_\\.-]+")) || file == null) {
            null
        } else {
            withContext(Dispatchers.IO) {
                File(file, s).takeIf { it.isFile }
            }
        }

    suspend fun loadDrawable(s: String, file: File?): Drawable? {
        val ctx: Context = context
        val cache = drawableCache
        val key = drawableKey(file, s)

        val cached = cache.get(key)
        if (cached != null) {
            val cs = cached.constantState
            val fresh = cs?.newDrawable(ctx.resources)
            // Callers get a new instance from the shared constant state, so changing its bounds or
            // alpha leaves the cached copy untouched. The cached object itself is returned only if
            // there is no constant state.
            return fresh ?: cached
        }

        val loaded: Drawable = withContext(Dispatchers.IO) {
            // If decoding fails, null is returned and nothing is cached, so the next call tries
            // the load again.
            BitmapFactory.decodeFile(File(file, s).path)?.let { BitmapDrawable(context.resources, it) }
        } ?: return null

        cache.put(key, loaded)
        val cs = loaded.constantState
        val fresh = cs?.newDrawable(ctx.resources)
        return fresh ?: loaded
    }

    suspend fun loadTypeface(s: String, file: File?): Typeface? {
        if (s.length == 0) {
            return null
        }
        val key = typefaceKey(file, s)
        val cached = typefaceCache.get(key)
        if (cached != null) {
            return cached as Typeface
        }

        val loaded: Typeface? = withContext(Dispatchers.IO) {
            try {
                Typeface.createFromFile(File(file, s))
            } catch (ignored: Throwable) {
                null
            }
        }

        // Failed loads are not cached and are retried on later calls.
        if (loaded != null) {
            typefaceCache.put(key, loaded)
        }
        return loaded
    }

    /**
     * Unlike drawableKey, this key leaves out keySuffix, so changing only the suffix keeps
     * typeface cache hits.
     */
    fun typefaceKey(file: File?, s: String): String {
        val sb = StringBuilder()
        val str: String? = keyPrefix
        sb.append(str)
        sb.append("|")
        sb.append(s)
        sb.append("|")
        val absolutePath = file?.path
        sb.append(absolutePath)
        return sb.toString()
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0

        private val fontList: Set<String> =
            setOf(
                "Esteban.ttf",
                "Gruppo.ttf",
                "Itim.ttf",
                "Lumanosimo.ttf",
                "AidianSignatureTi.ttf",
                "Pencil.ttf",
                "SounsoQuality.ttf",
                "HFSimpleElegance.ttf"
            )
    }
}
