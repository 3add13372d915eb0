/*
 * LauncherHelper2 supplies small fixed behaviours for several callback interfaces, choosing some
 * of them by adaptMode. Its companion holds static helpers: splitting and joining URL queries,
 * percent-encoding and decoding through okio Buffers and okhttp's hex-digit decoder, rendering a
 * calendar layout to a bitmap, and cropping a bitmap to its opaque area. It also keeps a debug
 * text log. The logger state in the companion (logWriter, timeFormat, application, debugInstance,
 * debugReady) is shared by initLogger and writeDebugLog. A non-null debugInstance marks the log
 * file as already opened.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.preference.ListPreference
import androidx.preference.Preference

import com.r.launcher.Launcher
import com.r.launcher.LauncherApplication
import com.r.launcher.cool.R
import com.r.launcher.util.Slog

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import me.jessyan.autosize.AutoAdaptStrategy
import me.jessyan.autosize.AutoSize

class LauncherHelper2(
    @JvmField val adaptMode: Int
) : AngleProvider, ScaleCallback, OptionState,
    OnApplyWindowInsetsListener, AutoAdaptStrategy, TaskListener, StateFactory,
    com.midelor.photoframe.util.MySurfaceView.ModifyMySurfaceViewListener {

    /**
     * The launcher argument is not read. adaptMode is fixed at 12, so adaptAngle and getSpanCount
     * take their else branches.
     */
    constructor(launcher: Launcher) : this(12)

    override fun onSuccess() {
    }

    /**
     * The failure is only logged and is not rethrown.
     */
    override fun onError(e: Throwable) {
        Log.e("IconPackConfig", "migrateOldDataToBean: 迁移失败", e)
    }

    /**
     * All padding of v is cleared. The insets are returned exactly as received, not consumed.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.setPadding(0, 0, 0, 0)
        return insets
    }

    /**
     * Mode 2 returns ha.a unchanged. Every other mode subtracts 50 and wraps the result into the
     * degree range. For example, 30 gives -20, and -20 % 360 + 360 gives 340. Likewise 420 gives
     * 370, which becomes 10.
     */
    override fun adaptAngle(ha: HueAngle): Double {
        when (adaptMode) {
            2 -> {
                return ha.a
            }
            else -> {
                var result: Double = ha.a - 50.0
                if (result < 0) {
                    result = result % 360.0 + 360.0
                } else if (result >= 360) {
                    result = result % 360.0
                }
                return result
            }
        }

    }

    /**
     * adaptMode 28 gives 16. Any other mode gives 8.
     */
    fun getSpanCount(): Int {
        return when (adaptMode) {
            28 -> 16
            else -> 8
        }
    }

    /**
     * AutoSize adaptation is cancelled for app. act is not read.
     */
    override fun applyAdapt(act: Any?, app: Activity) {
        AutoSize.cancelAdapt(app)
    }

    override fun provideSummary(tp: Preference?): CharSequence? {
        // A null argument, or one that is not a ListPreference, makes this cast throw.
        val listPref = tp as ListPreference
        // A null or empty entry shows the not_set string instead.
        return if (TextUtils.isEmpty(listPref.entry)) listPref.context.getString(R.string.not_set) else listPref.entry
    }

    /**
     * Each call returns a new StateHolder.
     */
    override fun buildState(): Any {
        return StateHolder()
    }

    /**
     * Kind 25, the photo-frame crop panel's listener: it holds no screen, so a move or scale of the
     * photo needs nothing more here.
     */
    override fun onModified(view: com.midelor.photoframe.util.MySurfaceView) {
    }

    companion object {
        @JvmField
        var instance: LauncherHelper2? = null
        /**
         * This writer is opened in append mode by initLogger, or in truncating mode by
         * writeDebugLog, whichever opens the log first.
         */
        @JvmField
        var logWriter: BufferedWriter? = null
        @JvmField
        var timeFormat: SimpleDateFormat? = null

        @JvmField
        var application: LauncherApplication? = null
        /**
         * While this is null, both logger methods treat the log file as not yet opened.
         */
        @JvmField
        var debugInstance: LauncherHelper2? = null

        @JvmField
        var debugReady = false

        /**
         * Uppercase digits, so each escaped byte is written as % followed by two uppercase hex
         * digits.
         */
        private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

        /**
         * Returns the digit's value, or -1 for a character that is not hex. Callers test for -1.
         */
        private fun Char.decodeHexDigit(): Int = okhttp3.internal.Util.decodeHexDigit(this)

        @JvmStatic
        fun parseQuery(parts: String): ArrayList<String?> {
            val result = ArrayList<String?>()

            var nameStart = 0
            while (true) {
                if (nameStart > parts.length) {
                    break
                }
                var nameEnd = parts.indexOf('&', nameStart)
                if (nameEnd == -1) nameEnd = parts.length

                val valueStart = parts.indexOf('=', nameStart)
                // An '=' found after the next '&' belongs to a later pair, so this pair has no
                // value. A value may itself contain '='; "a=b=c" gives name a and value "b=c".
                if (valueStart == -1 || valueStart > nameEnd) {
                    result.add(parts.substring(nameStart, nameEnd))
                    result.add(null) // No value for this name.
                } else {
                    result.add(parts.substring(nameStart, valueStart))
                    result.add(parts.substring(valueStart + 1, nameEnd))
                }

                nameStart = nameEnd + 1
            }
            return result
        }

        @JvmStatic
        fun buildQuery(parts: List<String?>, out: StringBuilder) {
            for (i in 0 until parts.size step 2) {
                val name = parts[i]
                val value = parts[i + 1]

                if (i > 0) out.append('&')
                out.append(name)

                if (value != null) {
                    out.append('=')
                    out.append(value)
                }
            }
        }

        // Bits of flags: 1 = start at 0, 2 = end at input length, 8 = not already encoded,
        // 0x10 = not strict, 0x20 = '+' is not a space, 0x40 = no unicode allowed.
        @JvmStatic
        fun encodeUrlPart(
            input: String,
            pos: Int,
            limit: Int,
            encodeSet: String,
            flags: Int
        ): String {
            var start = pos
            var end = limit
            if ((flags and 1) != 0) start = 0
            if ((flags and 2) != 0) end = input.length
            val alreadyEncoded = (flags and 8) == 0
            val strict = (flags and 0x10) == 0
            val plusIsSpace = (flags and 0x20) == 0
            val unicodeAllowed = (flags and 0x40) == 0

            var i = start
            while (i < end) {
                val codePoint = input.codePointAt(i)
                // '%' stays as it is only when input counts as already encoded, and then only if
                // the mode is not strict or two hex digits follow. '+' leaves the fast path
                // whenever plus means space.
                if (codePoint >= 0x20 && codePoint != 0x7f && (codePoint < 0x80 || unicodeAllowed) &&
                    codePoint.toChar() !in encodeSet &&
                    (codePoint != 0x25 || alreadyEncoded && (!strict || isPercentEncodedAt(i, end, input))) &&
                    (codePoint != 0x2b || !plusIsSpace)
                ) {
                    // Stepping by charCount keeps a surrogate pair together as one code point.
                    i += Character.charCount(codePoint)
                    continue
                }

                // Slow path: the character at i requires encoding!
                val out = okio.Buffer()
                out.writeUtf8(input, start, i)
                // This scratch buffer is created on the first escape and reused for each later
                // one.
                var utf8Buffer: okio.Buffer? = null
                while (i < end) {
                    val cp = input.codePointAt(i)
                    // In already-encoded mode, tab, LF, FF and CR are dropped from the output
                    // entirely.
                    if (!alreadyEncoded || cp != 0x09 && cp != 0x0a && cp != 0x0c && cp != 0x0d) {
                        if (cp == 0x2b && plusIsSpace) {
                            // When plus means space, '+' is kept in already-encoded input and
                            // escaped as %2B otherwise.
                            out.writeUtf8(if (alreadyEncoded) "+" else "%2B")
                        } else if (cp >= 0x20 && cp != 0x7f && (cp < 0x80 || unicodeAllowed) &&
                            cp.toChar() !in encodeSet &&
                            (cp != 0x25 || alreadyEncoded && (!strict || isPercentEncodedAt(i, end, input)))
                        ) {
                            out.writeUtf8CodePoint(cp)
                        } else {
                            if (utf8Buffer == null) {
                                utf8Buffer = okio.Buffer()
                            }
                            // The code point is written as UTF-8, and each of its bytes becomes
                            // one %XX escape.
                            utf8Buffer.writeUtf8CodePoint(cp)
                            while (!utf8Buffer.exhausted()) {
                                val b: Byte = utf8Buffer.readByte()
                                out.writeByte(0x25)
                                // The high nibble is written first, then the low nibble. For
                                // example, byte 0xC3 gives 'C' and then '3'.
                                out.writeByte(HEX_DIGITS[(b.toInt() and 0xFF) shr 4 and 0xf].code)
                                out.writeByte(HEX_DIGITS[b.toInt() and 0xf].code)
                            }
                        }
                    }
                    i += Character.charCount(cp)
                }
                return out.readUtf8()
            }

            // Fast path: no characters that require encoding were found.
            return input.substring(start, end)
        }

        @JvmStatic
        fun decodeUrlPart(pos: Int, limit: Int, flags: Int, input: String): String {
            // Search for characters that need to be decoded. If it's none, return the unchanged string.
            var start: Int = pos
            var end = limit
            if ((flags and 1) != 0) {
                start = 0
            }
            if ((flags and 2) != 0) {
                end = input.length
            }
            val plusIsSpace = (flags and 4) == 0

            var i: Int = start
            while (i < end) {
                val c: Char = input[i]
                if (c == '%' || c == '+' && plusIsSpace) {
                    // Slow path: the character at i requires decoding!
                    val out = okio.Buffer()
                    out.writeUtf8(input, start, i)

                    while (i < end) {
                        val codePoint = input.codePointAt(i)
                        // A '%' needs two characters after it inside end. If they are not both hex
                        // digits, the '%' is copied literally.
                        if (codePoint == '%'.code && i + 2 < end) {
                            val d1 = input[i + 1].decodeHexDigit()
                            val d2 = input[i + 2].decodeHexDigit()
                            if (d1 != -1 && d2 != -1) {
                                // Decoded bytes go into the buffer as raw bytes, so a multi-byte
                                // UTF-8 sequence is rebuilt by readUtf8. For example, "%C3%A9"
                                // yields 'é'.
                                out.writeByte((d1 shl 4) + d2)
                                // Skips the '%' and its two hex digits.
                                i += 2 + Character.charCount(codePoint)
                                continue
                            }
                        } else if (codePoint == '+'.code && plusIsSpace) {
                            out.writeByte(' '.code)
                            i++
                            continue
                        }
                        out.writeUtf8CodePoint(codePoint)
                        i += Character.charCount(codePoint)
                    }
                    return out.readUtf8()
                }
                i++
            }

            // Fast path: no characters that require decoding were found.
            return input.substring(start, end)
        }

        @JvmStatic
        fun isPercentEncodedAt(pos: Int, limit: Int, s: String): Boolean {
            // We need two characters to decode the percent encoding.
            if (pos + 2 >= limit || s[pos] != '%') return false

            val first = s[pos + 1]
            val second = s[pos + 2]

            val d1 = first.decodeHexDigit()
            if (d1 == -1) return false

            val d2 = second.decodeHexDigit()
            if (d2 == -1) return false

            return true
        }

        @JvmStatic
        fun createCalendarIcon(launcherInfo: Int, context: Context, parent: ViewGroup): Bitmap {
            val iconWidth: Int
            val iconHeight: Int
            val layoutId: Int
            when (launcherInfo) {
                2 -> {
                    iconWidth = DimenUtils.dpToPx(62f, context.resources.displayMetrics)
                    iconHeight = DimenUtils.dpToPx(152f, context.resources.displayMetrics)
                    layoutId = R.layout.calendar_day_1x2_icon
                }
                8 -> {
                    iconWidth = DimenUtils.dpToPx(152f, context.resources.displayMetrics)
                    iconHeight = iconWidth
                    layoutId = R.layout.calendar_day_2x2_icon
                }
                else -> {
                    iconWidth = DimenUtils.dpToPx(150f, context.resources.displayMetrics)
                    iconHeight = DimenUtils.dpToPx(64f, context.resources.displayMetrics)
                    layoutId = R.layout.calendar_day_2x1_icon
                }
            }

            val layoutInflater = LayoutInflater.from(context)
            val rootView = layoutInflater.inflate(layoutId, parent, false)
            // A layout may lack any of these TextViews. The safe calls below just skip the missing
            // ones.
            val monthDayTextView = rootView.findViewById<TextView>(R.id.calendar_month_day)
            val weekDayTextView = rootView.findViewById<TextView>(R.id.calendar_week_day)
            val yearWeekTextView = rootView.findViewById<TextView>(R.id.calendar_year_week)
            val calendar = Calendar.getInstance()
            val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
            monthDayTextView?.text = day
            weekDayTextView?.let { view ->
                var day2 = calendar.get(Calendar.DAY_OF_WEEK).toString()
                // Calendar numbers the days from 1 for Sunday to 7 for Saturday. Any other value
                // is shown as its number.
                day2 =
                    when (day2) {
                        "1" -> "Sun"
                        "2" -> "Mon"
                        "3" -> "Tues"
                        "4" -> "Wed"
                        "5" -> "Thur"
                        "6" -> "Fri"
                        "7" -> "Sat"
                        else -> day2
                    }

                view.text = day2
            }

            yearWeekTextView?.let {
                // Only the 2x2 layout (8) uses ViewUtils4.concatIntString with "th Week". The
                // others use StringUtils.concatStringInt with "Week ".
                if (launcherInfo == 8)
                    it.text = ViewUtils4.concatIntString(calendar.get(Calendar.WEEK_OF_YEAR), "th Week")
                else
                    it.text = StringUtils.concatStringInt(calendar.get(Calendar.WEEK_OF_YEAR), "Week ")
            }
            // EXACTLY specs force the root to the icon size, whatever its layout params say.
            val spec = View.MeasureSpec.makeMeasureSpec(iconWidth, View.MeasureSpec.EXACTLY)
            val spec2 = View.MeasureSpec.makeMeasureSpec(iconHeight, View.MeasureSpec.EXACTLY)
            rootView.measure(spec, spec2)
            rootView.layout(0, 0, rootView.measuredWidth, rootView.measuredHeight)
            // The returned bitmap is the view's own drawing cache, not a copy.
            rootView.buildDrawingCache()
            val bitmap = rootView.drawingCache
            return bitmap
        }

        @JvmStatic
        fun addBitmapPadding(source: Bitmap): Bitmap {
            val paddingBounds = Rect()
            measureOpaqueBounds(source, paddingBounds)
            // Bounds cross when the middle row or column has no pixel with alpha of at least 250.
            // The whole bitmap is then used, which gives a result 2 px larger with a transparent
            // border.
            if (paddingBounds.left > paddingBounds.right || paddingBounds.top > paddingBounds.bottom) {
                paddingBounds.set(0, 0, source.width, source.height)
            }

            // Grow the bounds by one pixel on each side
            paddingBounds.left = paddingBounds.left - 1
            paddingBounds.right = paddingBounds.right + 1
            paddingBounds.top = paddingBounds.top - 1
            paddingBounds.bottom = paddingBounds.bottom + 1

            val result = Bitmap.createBitmap(
                paddingBounds.width(),
                paddingBounds.height(), Bitmap.Config.ARGB_8888
            )
            // Keeping the source density makes the result scale like the source.
            result.density = source.density

            val c = Canvas(result)
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            c.drawBitmap(
                source,
                -paddingBounds.left.toFloat(),
                -paddingBounds.top.toFloat(), paint
            )
            return result
        }

        @JvmStatic
        fun measureOpaqueBounds(source: Bitmap, dest: Rect) {
            // Kotlin index-set syntax: this calls dest.set(0, 0, width, height).
            dest[0, 0, source.width] = source.height

            for (i in 0 until source.width) {
                if (Color.alpha(source.getPixel(i, source.height / 2)) >= 250) {
                    break
                } else {
                    dest.left++
                    dest.right--
                }
            }

            for (i in 0 until source.height) {
                if (Color.alpha(source.getPixel(source.width / 2, i)) >= 250) {
                    break
                } else {
                    dest.top++
                    dest.bottom--
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun initLogger(application: LauncherApplication) {
            Slog.debugEnabled = true
            Companion.application = application
            if (debugInstance == null) {
                val file = File(LauncherFileUtils.getLauncherDirPath() + "/debug/" + "debug.txt")
                logWriter = BufferedWriter(FileWriter(file, true), 2048)
                debugInstance = LauncherHelper2(21)
                timeFormat = SimpleDateFormat("[yy-MM-dd hh:mm:ss]: ")
                debugReady = true
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun writeDebugLog(valueString: String) {
            if (debugInstance == null) {
                debugInstance = LauncherHelper2(21)
                val file = File(LauncherFileUtils.getLauncherDirPath() + "/debug/" + "debug.txt")
                // Deleting the old file makes each session start with an empty log.
                if (file.exists()) {
                    file.delete()
                } else if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                file.createNewFile()
                logWriter = BufferedWriter(FileWriter(file), 2048)
                logWriter!!.write(
                    "\n\n\n\n\n--- System Info ---" +
                            "\nApp version:" + LauncherUtils3.getVersionName(application!!) +
                            "\nPhone Model:" + Build.MODEL +
                            "\nAndroid version:" + Build.VERSION.SDK_INT +
                            "\nCountry:" + Locale.getDefault().country +
                            "\nLanguage:" + Locale.getDefault().language +
                            "\n---"
                )
                logWriter!!.write("\n")
                logWriter!!.flush()
                timeFormat = SimpleDateFormat("[yy-MM-dd hh:mm:ss]: ")
                debugReady = true
            }
            // The line starts with the current time in timeFormat's pattern.
            logWriter!!.write(timeFormat!!.format(Date()))
            logWriter!!.write(valueString)
            logWriter!!.write("\n")
            logWriter!!.flush()
        }

    }
}
