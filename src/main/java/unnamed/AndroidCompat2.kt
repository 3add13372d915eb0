package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Surface
import androidx.compose.runtime.SnapshotMutationPolicy
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.util.Locale
import java.util.regex.Pattern
import java.util.zip.ZipFile
import javax.net.ssl.SSLSocket

/**
 * One class serves many interfaces; kind picks the behaviour, and toString names kinds 5, 28 and
 * 29.
 */
open class AndroidCompat2(@JvmField val kind: Int) :
    ListenerMarker,
    ResultTransformer,
    SnapshotMutationPolicy<Any?>,
    ValueParser,
    TlsSocketAdapter2,
    FeatureMarker,
    ItemChangeListener,
    MenuCallback,
    ScrollHandler,
    PolicyMarker,
    LocaleProvider {

    override fun equivalent(a: Any?, b: Any?): Boolean {
        return a == b
    }

    override fun parse(reader: JsonValueReader, scale: Float): Any {
        // Token 1 opens an array that wraps the two values.
        val isArray = reader.peek() == 1
        if (isArray) {
            reader.beginArray()
        }
        val x = reader.nextDouble().toFloat()
        val y = reader.nextDouble().toFloat()
        // Values after the first two are skipped so endArray finds the closing token. Example:
        // [50, 20] with scale 2 gives (1.0, 0.4).
        while (reader.hasNext()) {
            reader.skipValue()
        }
        if (isArray) {
            reader.endArray()
        }
        return ScaledPoint(
            x / 100f * scale,
            y / 100f * scale,
        )
    }

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        // The socket is matched only by its class-name prefix.
        return sslSocket.javaClass.name.startsWith("com.google.android.gms.org.conscrypt.")
    }

    open fun getExtras(): Bundle? {
        return null
    }

    override fun onItemInserted(ot: Disposable2) {
        ot.onStart()
    }

    override fun onItemRemoved(ot: Disposable2) {
    }

    override fun getFormatSettings(): FormatSettings {
        return FormatSettings(
            listOf(LocaleWrapper(Locale.getDefault())),
        )
    }

    override fun localeFromLanguageTag(languageTag: String): Locale {
        val locale = Locale.forLanguageTag(languageTag)
        // An unparsable tag still returns the undetermined locale; it is only logged.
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
        direction: LayoutDirectionMode,
        iArr2: IntArray,
    ) {
        // iArr2 must hold at least iArr.size slots. Example: sizes [10, 20, 30] and i = 100 give
        // [0, 10, 30] for kind 28. Otherwise the total of 60 is subtracted first, giving [40, 50,
        // 70], so the last item ends at i.
        when (kind) {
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

    open fun calculateAlignment(i: Int): AndroidCompat2 {
        return this
    }

    override fun onMenuClicked(actionMode: ActionMenu?): Boolean {
        return false
    }

    override fun onCloseMenu(actionMode: ActionMenu?, i: Boolean) {
    }

    @Throws(NoSuchMethodException::class)
    override fun buildDelegate(sslSocket: SSLSocket): TlsSocketAdapter {
        val originalClass: Class<*> = sslSocket.javaClass
        var socketClass: Class<*> = originalClass
        // Walks up the superclasses; reaching the top without a match throws AssertionError.
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            socketClass = socketClass.superclass
                ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $originalClass")
        }
        return OpenSslSocketAdapter(socketClass)
    }

    override fun getScrollFactor(): Float {
        return when (kind) {
            28 -> 0f
            else -> 0f
        }
    }

    override fun transform(inputStream: SizedValue, exception: Options): SizedValue {
        return inputStream
    }

    open fun isLockHardwareCanvasAvailable(): Boolean {
        // API 23+ is always true and below 22 always false; only API 22 needs the reflective
        // lookup.
        if (Build.VERSION.SDK_INT >= 23) {
            return true
        }
        if (Build.VERSION.SDK_INT == 22) {
            var lockHardwareCanvas: Method? = null
            synchronized(this) {
                try {
                    lockHardwareCanvas =
                        if (lockHardwareCanvasResolved) {
                            lockHardwareCanvasMethod
                        } else {
                            // Marked resolved before the lookup, so a failed lookup is never
                            // retried and later calls on API 22 return false.
                            lockHardwareCanvasResolved = true
                            Surface::class.java
                                .getDeclaredMethod("lockHardwareCanvas")
                                .also {
                                    it.isAccessible = true
                                    lockHardwareCanvasMethod = it
                                }
                        }
                } catch (e: Throwable) {
                    lockHardwareCanvasMethod = null
                }
            }
            return lockHardwareCanvas != null
        }
        return false
    }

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
        val TWENTY_ONE_HANDLER = MultiHandler(21)

        @JvmField
        val TWENTY_TWO_HANDLER = MultiHandler(22)

        @JvmField
        val TWENTY_THREE_HANDLER = MultiHandler(23)

        @JvmField
        val TWENTY_FOUR_HANDLER = MultiHandler(24)

        @JvmField
        val STRUCTURAL_EQUALITY_POLICY = AndroidCompat2(5)

        @JvmField
        val SIX_POLICY = AndroidCompat2(6)

        @JvmField
        val SEVEN_POLICY = AndroidCompat2(7)

        @JvmField
        val NINE_PARSER = MultiParser(9)

        @JvmField
        val TEN_PARSER = MultiParser(10)

        @JvmField
        val NINE_POLICY = AndroidCompat2(9)

        @JvmField
        val TEN_POLICY = AndroidCompat2(10)

        @JvmField
        val TWELVE_FACTORY = MultiFactory(12)

        @JvmField
        val DEFAULT_PROVIDER = DefaultProvider()

        @JvmStatic
        fun isLayoutDebugEnabled(): Boolean = try {
            val systemPropertiesClass = AutofillView.systemPropertiesClass
            var getBooleanMethod = AutofillView.getBooleanMethod
            if (systemPropertiesClass == null) {
                val loadedClass = Class.forName("android.os.SystemProperties").also {
                    AutofillView.systemPropertiesClass = it
                }
                getBooleanMethod = loadedClass.getDeclaredMethod("getBoolean", String::class.java, Boolean::class.java).also {
                    AutofillView.getBooleanMethod = it
                }
            }
            val returnValue = getBooleanMethod?.invoke(null, "debug.layout", false)
            val result = returnValue as? Boolean
            (result == true)
        } catch (e: Exception) {
            false
        }

        @JvmStatic
        fun obtainFloatBuffer(): FloatArray {
            val cached = SharedArrays.floatArray
            if (cached != null) {
                return cached
            }
            // Every caller gets the same cached 91-element array, so its contents are shared.
            return FloatArray(91).also { SharedArrays.floatArray = it }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Null is ignored and IOException is swallowed; other exceptions still propagate.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        @JvmStatic
        fun findLibraryEntry(context: Context, abis: Array<String>, libraryName: String): ResultHolder? {
            for (apkPath in sourceDirectories(context)) {
                var zipFile: ZipFile? = null
                // Opening the APK is tried up to five times.
                var attempt = 0
                // Five open attempts; if all fail, this APK is skipped.
                while (attempt++ < 5) {
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                    }
                }
                val file = zipFile ?: continue
                repeat(5) {
                    for (abi in abis) {
                        val separatorChar = File.separatorChar
                        // With '/' as separator this looks like "lib/<abi>/<libraryName>".
                        val entryName = "lib" + separatorChar + abi + separatorChar + libraryName
                        LoaderLog.debug("Looking for %s in APK %s...", entryName, apkPath)
                        val entry = file.getEntry(entryName)
                        if (entry != null) {
                            // The zip file is returned still open with its entry, so the caller
                            // must close it. It is closed here only when nothing matched.
                            val result = ResultHolder(2, false)
                            result.first = file
                            result.second = entry
                            return result
                        }
                    }
                }
                try {
                    file.close()
                } catch (e: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun supportedAbis(context: Context, libraryName: String): Array<String> {
            val separatorChar = File.separatorChar
            // The group captures one path segment with no separator, so only files directly under
            // lib/<abi>/ match.
            val pattern = Pattern.compile(
                "lib" + separatorChar + "([^\\" + separatorChar + "]*)" + separatorChar + libraryName,
            )
            // A set, so an ABI found in several APKs is listed once; order is not kept.
            val abis = HashSet<String>()
            for (apkPath in sourceDirectories(context)) {
                val zipFile = try {
                    ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    continue
                }
                val entries = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val matcher = pattern.matcher(entries.nextElement().name)
                    if (matcher.matches()) {
                        abis.add(matcher.group(1))
                    }
                }
            }
            return abis.toTypedArray()
        }

        @JvmStatic
        fun sourceDirectories(context: Context): Array<String> {
            val applicationInfo = context.applicationInfo
            val splitSourceDirs = applicationInfo.splitSourceDirs
            // The base APK always comes first, followed by any split APKs.
            if (splitSourceDirs != null && splitSourceDirs.isNotEmpty()) {
                return arrayOf(applicationInfo.sourceDir, *splitSourceDirs)
            }
            return arrayOf(applicationInfo.sourceDir)
        }
    }
}
