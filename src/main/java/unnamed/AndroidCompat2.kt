/*
 * Holds one class whose behaviour depends on the integer `kind` it is built with, and which serves
 * as an equality policy, a scroll-offset arranger, a locale provider, an item-insertion listener
 * and a pass-through result transformer. The kind only changes `dispatchScroll` and `toString`.
 * The companion keeps shared instances for several kinds and caches the reflective lookup of
 * `Surface.lockHardwareCanvas` under a class-wide lock. Its static helpers open every APK path the
 * app has and collect the ABI folder names that contain a given native library.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Surface
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.LayoutDirection
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.ZipFile

open class AndroidCompat2(@JvmField val kind: Int) :
    ResultTransformer,
    SnapshotMutationPolicy<Any?>,
    ItemChangeListener,
    ScrollHandler,
    LocaleProvider {

    /**
     * Uses structural equality through `==`, so two nulls count as equivalent and a null never
     * equals a non-null value.
     */
    override fun equivalent(a: Any?, b: Any?): Boolean {
        return a == b
    }

    open fun getExtras(): Bundle? {
        return null
    }

    /**
     * Insertion starts the item, while removal does nothing, so any cleanup has to happen
     * elsewhere.
     */
    override fun onItemInserted(ot: Disposable2) {
        ot.onStart()
    }

    override fun onItemRemoved(ot: Disposable2) {
    }

    /**
     * Always a one-element list built from the JVM default locale's tag, read fresh on each call.
     */
    override fun getFormatSettings(): LocaleList {
        return LocaleList(listOf(androidx.compose.ui.text.intl.Locale(Locale.getDefault().toLanguageTag())))
    }

    override fun localeFromLanguageTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // `Locale.forLanguageTag` does not throw on malformed input and yields the undetermined
        // locale instead, so this only logs and still returns that locale.
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + languageTag +
                    " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.",
            )
        }
        return locale
    }

    override fun dispatchScroll(
        floatConverter: FloatConverter,
        i: Int,
        iArr: IntArray,
        direction: LayoutDirection,
        iArr2: IntArray,
    ) {
        // Fills `iArr2` with each item's start offset, one per entry of `iArr`, so `iArr2` must be
        // at least as long as `iArr`.
        when (kind) {
            // Items are packed from zero as running prefix sums: sizes [10, 20, 30] give offsets
            // [0, 10, 30], and `i` is ignored.
            28 -> {
                var index = 0
                var acc = 0
                for (value in iArr) {
                    iArr2[index] = acc
                    acc += value
                    ++index
                }
            }

            else -> {
                // Every other kind packs the items against the far end of `i`. The first offset is
                // `i` minus the total size, so with i = 100 and sizes [10, 20, 30] the offsets are
                // [40, 50, 70]. If the sizes add up to more than `i`, the offsets start negative.
                var originalSum = 0
                for (size in iArr) {
                    originalSum += size
                }
                var sum = i - originalSum
                var index = 0
                for (size in iArr) {
                    iArr2[index] = sum
                    sum += size
                    ++index
                }
            }
        }
    }

    /**
     * Ignores `i` and returns the same instance.
     */
    open fun calculateAlignment(i: Int): AndroidCompat2 {
        return this
    }

    /**
     * Both branches give 0, so the factor is zero for every kind.
     */
    override fun getScrollFactor(): Float {
        return when (kind) {
            28 -> 0f
            else -> 0f
        }
    }

    /**
     * Returns the input unchanged and ignores the options.
     */
    override fun transformResult(inputStream: SizedValue, exception: Options): SizedValue {
        return inputStream
    }

    /**
     * True on API 23 and up, false below 22. Only API 22 probes the hidden method by reflection.
     */
    open fun isLockHardwareCanvasAvailable(): Boolean {
        if (Build.VERSION.SDK_INT >= 23) {
            return true
        }
        if (Build.VERSION.SDK_INT == 22) {
            var lockHardwareCanvas: Method? = null
            synchronized(AndroidCompat2::class.java) {
                try {
                    lockHardwareCanvas =
                        if (lockHardwareCanvasResolved) {
                            lockHardwareCanvasMethod
                        } else {
                            // The flag is set before the lookup, so a failed lookup is also
                            // remembered as resolved. Later calls then read the cached null and do
                            // not retry.
                            lockHardwareCanvasResolved = true
                            Surface::class.java
                                .getDeclaredMethod("lockHardwareCanvas")
                                .also {
                                    it.isAccessible = true
                                    lockHardwareCanvasMethod = it
                                }
                        }
                } catch (e: Throwable) {
                    // Any failure, including a missing method or a denied access change, leaves
                    // the cache empty, and the result is then false.
                    lockHardwareCanvasMethod = null
                }
            }
            return lockHardwareCanvas != null
        }
        return false
    }

    /**
     * Kinds without a case here fall back to the default identity-based string.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> "StructuralEqualityPolicy"
            28 -> "AbsoluteArrangement#Left"
            29 -> "AbsoluteArrangement#Right"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        var lockHardwareCanvasMethod: Method? = null

        @JvmField
        var lockHardwareCanvasResolved = false

        @JvmField
        val ZERO_POLICY = AndroidCompat2(0)

        @JvmField
        val ONE_POLICY = AndroidCompat2(1)

        @JvmField
        val TWO_POLICY = AndroidCompat2(2)

        @JvmField
        val THREE_POLICY = AndroidCompat2(3)

        @JvmField
        val STRUCTURAL_EQUALITY_POLICY = AndroidCompat2(5)

        @JvmField
        val SIX_POLICY = AndroidCompat2(6)

        @JvmField
        val SEVEN_POLICY = AndroidCompat2(7)

        @JvmField
        val NINE_POLICY = AndroidCompat2(9)

        @JvmField
        val TEN_POLICY = AndroidCompat2(10)

        /**
         * Only `IOException` from `close` is swallowed. Other exceptions still propagate, and null
         * is ignored.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        /**
         * The entry must match `lib/<abi>/<libraryName>` exactly. For example,
         * `lib/arm64-v8a/libfoo.so` with libraryName `libfoo.so` yields `arm64-v8a`. An APK that
         * cannot be opened is skipped. The zip file is closed in `finally`, even if reading
         * entries throws.
         */
        @JvmStatic
        fun supportedAbis(context: Context, libraryName: String): Array<String> {
            val separatorChar = File.separatorChar
            val pattern = Pattern.compile(
                "lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + libraryName,
            )
            // The set removes ABIs that appear in both the base and the split APKs. The order of
            // the returned array is therefore not defined.
            val abis = HashSet<String>()
            for (apkPath in sourceDirectories(context)) {
                val zipFile = try {
                    ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    continue
                }
                try {
                    val entries = zipFile.entries()
                    while (entries.hasMoreElements()) {
                        val matcher = pattern.matcher(entries.nextElement().name)
                        if (matcher.matches()) {
                            abis.add(matcher.group(1))
                        }
                    }
                } finally {
                    closeQuietly(zipFile)
                }
            }
            return abis.toTypedArray()
        }

        /**
         * The base APK always comes first, followed by any split APKs, in the order reported by
         * `ApplicationInfo`.
         */
        @JvmStatic
        fun sourceDirectories(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                return arrayOf(applicationInfo.sourceDir, *splitSourceDirs)
            }
            return arrayOf(applicationInfo.sourceDir)
        }
    }
}
