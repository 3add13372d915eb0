/*
 * Gathers unrelated static helpers for networking, bitmap files, display-unit conversion, JSON
 * lookups and a packed integer table. fetchTextFromUrl gets its stream from openQueryStream, which
 * builds a GET URL from a Bundle and hands back the open response body. dpToPx, convertRectPxToDp
 * and pxToDp all take density from getDisplayMetrics. The table helpers treat an IntArray as rows
 * of five ints each: slot 1 holds a 26-bit value plus flag bits, slot 3 an offset and slot 4 a
 * base size.
 */
package unnamed


import ads_mobile_sdk.zp
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.Protocol
import okhttp3.TlsVersion
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.ProtocolException
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import kotlin.math.roundToInt

/**
 * A singleton, so its mutable fields are shared by every caller in the process.
 */
object AppUtils {
    /**
     * Volatile makes a write from one thread visible to reads on other threads.
     */
    @Volatile
    var enabled: Boolean = true

    var TIMEOUT_MS: Long = 30000L

    var RETRY_DELAY_MS: Long = 3000L

    var MAX_RETRIES: Int = 3

    /**
     * Maps a JSSE protocol name such as "TLSv1" to TlsVersion.TLS_1_0. Although the return type is
     * nullable, any name not listed throws instead of returning null.
     */
    fun parseTlsVersion(javaName: String): TlsVersion? {
        return when (javaName) {
            "TLSv1.3" -> TlsVersion.TLS_1_3
            "TLSv1.2" -> TlsVersion.TLS_1_2
            "TLSv1.1" -> TlsVersion.TLS_1_1
            "TLSv1" -> TlsVersion.TLS_1_0
            "SSLv3" -> TlsVersion.SSL_3_0
            else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
        }
    }

    /**
     * readLine strips line terminators and the lines are appended with no separator, so a body of
     * "a\nb" comes back as "ab". The whole body is decoded as UTF-8 whatever charset the server
     * declares.
     */
    fun fetchTextFromUrl(queryParams: Bundle, url: String): String {
        var `in`: InputStream? = null
        var reader: BufferedReader? = null
        val output: String

        try {
            `in` = openQueryStream(queryParams, url)
            if (`in` == null) {
                return ""
            }

            val strBuffer = StringBuffer()
            val characterSet = "UTF-8"
            reader = BufferedReader(InputStreamReader(`in`, characterSet))
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                strBuffer.append(line)
            }
            output = strBuffer.toString()
        } finally {
            // Both the raw stream and the reader are released in finally, so they are closed even
            // when reading throws.
            AndroidUtils.closeQuietly(`in`)
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    // Ignore
                }
            }
        }
        return output
    }

    /**
     * Decodes in two passes: the first reads only the image size, and the second decodes pixels
     * with a sample size sized to the requested dimensions.
     */
    fun decodeSampledBitmap(
        pathName: String?,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap? {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(pathName, options)

        // Calculate inSampleSize
        run {
            // Each ratio is rounded to the nearest integer. For a 4000x3000 image and a 1000x1000
            // request, calx = 4 and caly = 3.
            val calx = (options.outWidth / reqWidth.toDouble() + 0.5).toInt()
            val caly = (options.outHeight / reqHeight.toDouble() + 0.5).toInt()
            run {
                var sampleSize = calx
                // The larger ratio wins, so both decoded sides end up at or below roughly the
                // requested size. In the example above that gives 4.
                if (caly > calx) sampleSize = caly
                // Values below 2 become 1, meaning no subsampling. The decoder rounds other values
                // down to a power of two, so 3 acts as 2.
                if (sampleSize > 1) options.inSampleSize = sampleSize else options.inSampleSize = 1
            }
        }

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        // Both OutOfMemoryError and any other exception turn into a null result, the same as a
        // file that cannot be decoded.
        return try {
            BitmapFactory.decodeFile(pathName, options)
        } catch (e: OutOfMemoryError) {
            null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The caller owns the returned stream and must close it. getInputStream throws IOException for
     * HTTP error statuses.
     */
    @Throws(IOException::class)
    fun openQueryStream(queryParams: Bundle, url: String?): InputStream {
        val urlBuilder = StringBuffer()
        urlBuilder.append(url)
        val it = queryParams.keySet().iterator()
        // "?" is added only when the Bundle has at least one key, so an empty Bundle requests the
        // bare URL.
        if (it.hasNext()) urlBuilder.append("?")

        // do query parameters
        while (it.hasNext()) {
            val name = it.next()
            urlBuilder.append(name).append("=")

            // convert query parameter values to URL format
            var value = queryParams.getString(name)
            if (value != null) {
                value = try {
                    // URLEncoder does form encoding, which turns a space into "+". A literal "+"
                    // in the input is already "%2B" at this point.
                    URLEncoder.encode(value, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    null
                }
                // encode '*' as %2A and '+' as %20, keep '~' unescaped
                value = value!!.replace("\\*".toRegex(), "%2A")
                value = value.replace("\\+".toRegex(), "%20")
                value = value.replace("%7E".toRegex(), "~")
                urlBuilder.append(value)
            }
            // "&" goes only between pairs, never after the last one.
            if (it.hasNext()) urlBuilder.append("&")
        }
        val targetURL = URL(urlBuilder.toString())
        val urlConnection = targetURL.openConnection() as HttpURLConnection
        // Both timeouts are fixed at 30 seconds.
        urlConnection.connectTimeout = 30 * 1000
        urlConnection.readTimeout = 30 * 1000

        // Use no caching
        urlConnection.addRequestProperty("Cache-Control", "no-cache,max-age=0")
        urlConnection.addRequestProperty("Pragma", "no-cache")
        urlConnection.requestMethod = "GET"
        urlConnection.connect()
        return urlConnection.inputStream
    }

    /**
     * mkdir creates only the last path segment and its result is not checked, so the returned File
     * may still not exist.
     */
    fun getWallpapersDir(): File {
        var wallpapersDir = File(
            LauncherFileUtils.getLauncherDirPath() + "/Wallpapers/"
        )

        if (wallpapersDir.exists() == false) {
            wallpapersDir.mkdir()
        }
        return wallpapersDir
    }

    /**
     * Same as getWallpapersDir, but the folder name starts with a dot, which hides it on
     * Unix-style file listings.
     */
    fun getHiddenWallpapersDir(): File {
        var hiddenWallpapersDir = File(
            LauncherFileUtils.getLauncherDirPath() + "/.Wallpapers/"
        )

        if (hiddenWallpapersDir.exists() == false) {
            hiddenWallpapersDir.mkdir()
        }
        return hiddenWallpapersDir
    }

    fun extractBits(source: Int, startBit: Int): Int {
        // The mask removes any sign bits left by the arithmetic shift, so the result is always
        // 0..31. For example, 108 (0b1101100) shifted by 2 gives 27.
        return source shr startBit and 0x1F // Extract 5 bits (0x1F is binary 11111)
    }

    /**
     * Only lowers alpha by multiplying it by factor, so a factor of 0.5 halves it. A NaN factor or
     * one of 1 or more returns the color unchanged.
     */
    fun scaleFraction(packedColor: Long, factor: Float): Long {
        if (factor.isNaN() || factor >= 1.0f) {
            return packedColor
        }

        val originalAlpha = PackedColor.getAlpha(packedColor)
        val newAlpha = originalAlpha * factor

        return PackedColor.copyWithAlpha(packedColor, newAlpha)
    }

    /**
     * Parses lines such as "HTTP/1.1 200 OK" into protocol, code and message. A SHOUTcast-style
     * "ICY 200 OK" line is treated as HTTP/1.0.
     */
    fun parseStatusLine(line: String): ComplexColor {
        val codeStart: Int
        val protocol: Protocol
        if (line.startsWith("HTTP/1.")) {
            // Index 8 must be the space after "HTTP/1.x", and index 7 holds the minor version
            // digit.
            if (line.length < 9 || line[8] != ' ') {
                throw ProtocolException("Unexpected status line: $line")
            }
            val httpMinorVersion = line[7].code - '0'.code
            when (httpMinorVersion) {
                0 -> protocol = Protocol.HTTP_1_0
                1 -> protocol = Protocol.HTTP_1_1
                else -> throw ProtocolException("Unexpected status line: $line")
            }
            codeStart = 9
        } else if (line.startsWith("ICY ")) {
            protocol = Protocol.HTTP_1_0
            codeStart = 4
        } else {
            throw ProtocolException("Unexpected status line: $line")
        }

        // The status code must be exactly the three characters after the prefix.
        if (line.length < codeStart + 3) {
            throw ProtocolException("Unexpected status line: " + line)
        }
        val code: Int
        try {
            code = line.substring(codeStart, codeStart + 3).toInt()
        } catch (e: NumberFormatException) {
            throw ProtocolException("Unexpected status line: " + line)
        }

        var message = ""
        // The message is optional: "HTTP/1.1 200" yields an empty message, while "HTTP/1.1 2000"
        // is rejected because the character after the code is not a space.
        if (line.length > codeStart + 3) {
            if (line[codeStart + 3] != ' ') {
                throw ProtocolException("Unexpected status line: " + line)
            }
            message =
                line.substring(codeStart + 4) // Discard '<version> <code> ' when copying the message.
        }
        return ComplexColor(protocol, code, message)
    }

    @Throws(IOException::class)
    fun saveBitmapAsPng(bitmap: Bitmap, filename: String) {
        var out: OutputStream? = null

        try {
            val file = File(filename)
            // The filename must contain File.separator. Otherwise lastIndexOf returns -1 and
            // substring throws.
            val directory = filename.substring(0, filename.lastIndexOf(File.separator))
            val path = File(directory)
            if (!path.exists()) {
                path.mkdirs()
            }
            // createNewFile returns false for an existing file. That file is still overwritten,
            // because FileOutputStream truncates it.
            file.createNewFile()
            out = BufferedOutputStream(FileOutputStream(file))
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        } finally {
            try {
                out?.close()
            } catch (e: IOException) {
                // Ignore
            }
        }
    }

    fun dpToPx(
        context: Context,
        dp: Int
    ): Int {
        // applyDimension multiplies by density, and toInt truncates. So 10dp at density 2.625
        // gives 26.25, which becomes 26, unlike the pxToDp helpers, which round.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(), getDisplayMetrics(context)
        ).toInt()
    }

    fun parseVersion(versionName: String?): zp {
        val builder = zp.o()
        // A null name becomes an empty list, which, like any count other than three parts, leaves
        // the three fields unset.
        val parts = (versionName?.split(".")) ?: emptyList()

        if (parts.size == 3) {
            // A non-numeric part becomes 0, so "1.2.x" gives 1, 2 and 0.
            val major = parts[0].toLongOrNull() ?: 0L
            builder.b()
            val majorMessage = builder.b as zp
            zp.p(majorMessage, zp.o(majorMessage) or 1)
            zp.q(majorMessage, major)
            val minor = parts[1].toLongOrNull() ?: 0L
            builder.b()
            val minorMessage = builder.b as zp
            zp.p(minorMessage, zp.o(minorMessage) or 2)
            zp.s(minorMessage, minor)
            val micro = parts[2].toLongOrNull() ?: 0L
            builder.b()
            val microMessage = builder.b as zp
            zp.p(microMessage, zp.o(microMessage) or 4)
            zp.r(microMessage, micro)
        }
        return builder.a() as zp
    }

    fun convertRectPxToDp(
        context: Context,
        rectPx: Rect
    ): Rect {
        val density = getDisplayMetrics(context).density
        // Each edge is divided by density and rounded with ties going up. At density 2, 30 px
        // becomes 15 and 31 px becomes 16.
        return Rect(
            (rectPx.left / density).roundToInt(),
            (rectPx.top / context.resources.displayMetrics.density).roundToInt(),
            (rectPx.right / context.resources.displayMetrics.density).roundToInt(),
            (rectPx.bottom / context.resources.displayMetrics.density).roundToInt()
        )
    }

    fun getDisplayMetrics(context: Context): DisplayMetrics =
        context.resources.displayMetrics

    /**
     * Returns whether the value, read as a boolean, equals expected. It returns null only when the
     * value cannot be read as a boolean.
     */
    fun asBooleanOrNull(e: JsonElement, expected: Boolean): Boolean? {
        return when {
            e.isJsonPrimitive && e.asJsonPrimitive.isBoolean ->
                e.asBoolean == expected

            // Numbers count as true only when above zero after truncation, so 0.5 and -3 both read
            // as false.
            e.isJsonPrimitive && e.asJsonPrimitive.isNumber ->
                expected == (e.asJsonPrimitive.asNumber.toLong() > 0)

            else -> {
                // Non-primitives are matched by their JSON text, so JsonNull becomes "null" and
                // yields null.
                val s = (if (e.isJsonPrimitive && e.asJsonPrimitive.isString) e.asString else e.toString())
                    .lowercase()
                when (s) {
                    "1", "t", "true" -> true
                    "0", "f", "false" -> false
                    else -> return null
                } == expected
            }
        }
    }

    /**
     * Gives the content view's size in dp, or 0 to 0 if the activity has no window or content
     * view. A view not yet laid out also reports 0.
     */
    fun getContentSizeDp(activity: Activity): Pair<Int, Int> {
        val content = activity.window?.findViewById<View>(android.R.id.content)
        val (widthPx, heightPx) = if (content != null) content.width to content.height else 0 to 0
        fun pxToDp(px: Int) = (px / activity.resources.displayMetrics.density).roundToInt()
        return pxToDp(widthPx) to pxToDp(heightPx)
    }

    /**
     * Gives top and bottom in dp. Like any view position, they are relative to the content view's
     * parent.
     */
    fun getContentTopBottomDp(activity: Activity): Pair<Int, Int> {
        val content = activity.window?.findViewById<View>(android.R.id.content)
        val (widthTop, heightBottom) = if (content != null) content.top to content.bottom else 0 to 0
        fun pxToDp(px: Int) = (px / activity.resources.displayMetrics.density).roundToInt()
        return pxToDp(widthTop) to pxToDp(heightBottom)
    }

    fun appendQueryIfNotEmpty(builder: Uri.Builder, key: String, value: String?) {
        // Skips both null and "", so the URI never carries an empty parameter.
        if (!value.isNullOrEmpty()) builder.appendQueryParameter(key, value)
    }

    /**
     * Each key is cast to String, so a non-String element throws ClassCastException. The first key
     * is always looked up in root.
     */
    fun findJsonByPath(root: JsonObject, path: IndexedList): JsonElement? {
        var current: JsonElement? = null
        for (k in path) {
            // Stepping into a primitive or an array ends the walk with null.
            if (current != null && !current.isJsonObject) {
                return null
            }
            // traverse deeper, falling back to the root when the key is missing
            if (current != null) {
                val obj = current.asJsonObject
                if (obj != null) {
                    current = obj.get(k as String)
                    if (current != null) {
                        continue
                    }
                }
            }
            // With root {a:{b:1}, c:2}, the path [a, c] finds {b:1}, misses c inside it, then
            // returns root's c, which is 2. If the last key is missing everywhere, the result is
            // null.
            current = root.get(k as String)
        }
        return current
    }

    /**
     * Slot 1 of each five-int row holds the value in bits 0–25 and flags in bits 26 and 28–30.
     */
    fun hasFlag26(atIndex: Int, temp: IntArray): Boolean =
        (temp[atIndex * 5 + 1] and 0x04000000) != 0

    fun getMaskedValue(atIndex: Int, temp: IntArray): Int =
        temp[atIndex * 5 + 1] and 0x03FFFFFF

    fun getSegmentSize(atIndex: Int, temp: IntArray): Int {
        val data = temp[atIndex * 5 + 1]
        // shr is arithmetic, so when bit 31 is set, high is negative and falls to the else branch,
        // adding 3.
        val high = data shr 28
        val extra = when (high) {
            1, 2, 4 -> 1
            3, 5, 6 -> 2
            7 -> 3
            0 -> 0
            else -> 3
        }
        // For example, top bits 0011 add 2 to the base size stored in slot 4.
        return temp[atIndex * 5 + 4] + extra
    }

    fun hasFlag28(atIndex: Int, temp: IntArray): Boolean =
        (temp[atIndex * 5 + 1] and 0x10000000) != 0

    fun hasFlag29(atIndex: Int, temp: IntArray): Boolean =
        (temp[atIndex * 5 + 1] and 0x20000000) != 0

    fun hasFlag30(atIndex: Int, temp: IntArray): Boolean =
        (temp[atIndex * 5 + 1] and 0x40000000) != 0

    fun setItemOffset(itemIndex: Int, offset: Int, items: IntArray) {
        // A negative offset fails check with IllegalStateException before anything is written.
        check(offset >= 0)
        items[itemIndex * 5 + 3] = offset
    }

    fun setValueBits(atIndex: Int, newLength: Int, temp: IntArray) {
        // 67108863 equals the 0x03FFFFFF mask, so the largest value accepted is 67108862.
        check(newLength >= 0 && newLength < 67108863)
        val idx = atIndex * 5 + 1
        // Bits 26–31 are kept, so the flags survive while only the 26-bit value is replaced.
        temp[idx] = newLength or (temp[idx] and 0xFC000000.toInt())
    }

    /**
     * Rounds with ties going up, so 31 px at density 2 gives 16.
     */
    fun pxToDp(context: Context, px: Int): Int =
        (px / getDisplayMetrics(context).density).roundToInt()

    // --- used by SharedStateHolder (the search menu's app info entry) ---
    /** Opens the system's details screen of the package (App info), in a new task. */
    @JvmStatic
    fun openAppDetails(context: android.content.Context, packageName: String) {
        // The package: URI chooses which app's details screen opens.
        val intent = android.content.Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            android.net.Uri.fromParts("package", packageName, null)
        )
        // NEW_TASK is required when context is not an Activity, such as an application context.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        IntentUtils.startActivitySafely(context, intent)
    }
}
