/*
 * Gathers unrelated static helpers: an emulator check, a UTF-8 lead-byte test, comma-separated "?"
 * placeholder building, a factory that turns a layout index into a configured adapter, theme and
 * XML attribute readers, a Cronet API-level lookup, Compose selection slicing, a reflective Toast
 * handler swap and a temperature parser. The attribute readers form one path: obtainStyledAttrs
 * produces the TypedArray, and each getter first asks hasAndroidAttribute whether the XML element
 * being parsed carries the android-namespace attribute before reading the array at an index. That
 * means the parser and the array must describe the same element. The only data MiscUtils itself
 * keeps between calls is its two mutable Long fields.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.widget.Toast
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.content.res.ColorStateListInflaterCompat
import com.r.launcher.cool.R
import kotlin.math.max
import kotlin.math.min
import org.chromium.net.ApiVersion
import org.xmlpull.v1.XmlPullParser

/**
 * A Kotlin object, so exactly one instance exists and members are reached as MiscUtils.name;
 * nothing needs initialising before use.
 */
object MiscUtils {

    @JvmField
    var unsetTimeB: Long = -1L
    /**
     * Same shape as unsetTimeB: a separate process-wide Long, initially -1, read and written
     * directly as a field.
     */
    @JvmField
    var unsetTimeA: Long = -1L

    /**
     * Returns true if the app is running on an Android Emulator.
     */
    fun isEmulator(): Boolean {
        // Two detection strategies split by SDK level: from Android 12 (S) on it inspects the
        // build fingerprint and hardware name, below that only the device name.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val fingerprint = Build.FINGERPRINT
            // Any single match is enough: a fingerprint containing "generic" or "emulator", or a
            // hardware string containing "ranchu", returns true. These are case-sensitive
            // substring tests, so "Generic" would not match.
            fingerprint.contains("generic") || fingerprint.contains("emulator") ||
                    Build.HARDWARE.contains("ranchu")
        } else {
            // Older releases use a prefix test only, so a device name "generic_x86" matches while
            // one that has "generic" later in the string does not.
            Build.DEVICE.startsWith("generic")
        }
    }

    /**
     * Tells whether a byte can start a UTF-8 sequence. Kotlin bytes are signed, so continuation
     * bytes 0x80..0xBF appear as -128..-65; anything above -65 (-0x41) is ASCII or a lead byte.
     */
    fun isNotUtf8Continuation(b: Byte): Boolean {
        // Examples: 0xBF is -65 and gives false; 0xC3 is -61 and gives true; 'A' is 65 and gives
        // true. All bytes 0xC0..0xFF pass, including values that never appear in valid UTF-8.
        return b > -0x41.toByte()
    }

    /**
     * Writes into the caller's builder instead of returning a string, so the placeholders can be
     * inserted in the middle of a larger query text.
     */
    fun appendPlaceholders(count: Int, query: java.lang.StringBuilder) {
        // Half-open range 0 until count: count 3 appends "?,?,?", count 1 appends "?", and count 0
        // or any negative count appends nothing.
        for (i in 0..<count) {
            query.append("?")
            // The comma is written only between items: with count 3 it follows i = 0 and i = 1 but
            // not i = 2, the last index, so there is never a trailing comma.
            if (i < count - 1) {
                query.append(",")
            }
        }
    }

    /**
     * Maps a layout index to a newly built adapter: 0 gives a widget adapter, 1..28 give
     * FreeStyleAppAdapter instances, 29..60 give ShapeAppAdapter instances built from point lists,
     * and any other index, negatives included, returns null, which callers must handle. A new
     * adapter is created on every call; nothing is cached.
     */
    fun createFreestyleShape(index: Int, context: Context?): AppListAdapter? {
        return when (index) {
            // Index 0 is the only widget-based layout: eight items with titles hidden.
            0 -> {
                val widgetAdapter = FreeStyleWidgetAdapter(context)
                widgetAdapter.itemCount = 8
                widgetAdapter.showTitles = false
                widgetAdapter
            }

            // Indexes 1..23 pass a second argument that differs from the index: 1 maps to 27, 2 to
            // 18, 3..20 to 0..17, and 21..23 to 19..21. Together with 24..28, which pass 22..26,
            // each value 0..27 is used exactly once.
            1 -> FreeStyleAppAdapter(context, 27)
            // Value 18 is used here because the run 3..20 below skips it, jumping from 17 at index
            // 20 to 19 at index 21.
            2 -> FreeStyleAppAdapter(context, 18)
            3 -> FreeStyleAppAdapter(context, 0)
            4 -> FreeStyleAppAdapter(context, 1)
            5 -> FreeStyleAppAdapter(context, 2)
            6 -> FreeStyleAppAdapter(context, 3)
            7 -> FreeStyleAppAdapter(context, 4)
            8 -> FreeStyleAppAdapter(context, 5)
            9 -> FreeStyleAppAdapter(context, 6)
            10 -> FreeStyleAppAdapter(context, 7)
            11 -> FreeStyleAppAdapter(context, 8)
            12 -> FreeStyleAppAdapter(context, 9)
            13 -> FreeStyleAppAdapter(context, 10)
            14 -> FreeStyleAppAdapter(context, 11)
            15 -> FreeStyleAppAdapter(context, 12)
            16 -> FreeStyleAppAdapter(context, 13)
            17 -> FreeStyleAppAdapter(context, 14)
            18 -> FreeStyleAppAdapter(context, 15)
            19 -> FreeStyleAppAdapter(context, 16)
            20 -> FreeStyleAppAdapter(context, 17)
            21 -> FreeStyleAppAdapter(context, 19)
            22 -> FreeStyleAppAdapter(context, 20)
            23 -> FreeStyleAppAdapter(context, 21)
            // Indexes 24..28 use the three-argument constructor with 0 as the third value, then
            // override item count, title visibility and the explicit grid positions.
            24 -> {
                val appAdapter = FreeStyleAppAdapter(context, 22, 0)
                // Each custom-grid branch keeps itemCount equal to the number of pairs in its
                // gridPositions array: 9 here, 13 for 25, 9 for 26 and 27, 11 for 28.
                appAdapter.itemCount = 9
                appAdapter.showTitle = false
                // Each entry is a pair of signed ints; across all five grids the first value stays
                // within -3..3 and the second is an even number within -4..4. The array is typed
                // IntArray? to fit the property, but every entry given here is non-null.
                appAdapter.gridPositions =
                    arrayOf<IntArray?>(
                        intArrayOf(-3, -4),
                        intArrayOf(-3, -2),
                        intArrayOf(-3, 0),
                        intArrayOf(-2, 2),
                        intArrayOf(0, 4),
                        intArrayOf(2, 2),
                        intArrayOf(3, 0),
                        intArrayOf(3, -2),
                        intArrayOf(3, -4)
                    )
                // Returned as AppListAdapter, the common type that lets every branch share one
                // return type.
                appAdapter
            }

            // Thirteen pairs for thirteen items; the first five pairs share first value -3 and the
            // last five share 3.
            25 -> {
                val appAdapter = FreeStyleAppAdapter(context, 23, 0)
                appAdapter.itemCount = 13
                appAdapter.showTitle = false
                appAdapter.gridPositions =
                    arrayOf<IntArray?>(
                        intArrayOf(-3, -4),
                        intArrayOf(-3, -2),
                        intArrayOf(-3, 0),
                        intArrayOf(-3, 2),
                        intArrayOf(-3, 4),
                        intArrayOf(-1, 2),
                        intArrayOf(0, 0),
                        intArrayOf(1, 2),
                        intArrayOf(3, 4),
                        intArrayOf(3, 2),
                        intArrayOf(3, 0),
                        intArrayOf(3, -2),
                        intArrayOf(3, -4)
                    )
                appAdapter
            }

            // Nine pairs for the nine items set just below; the last four repeat the second values
            // of the first four with the sign flipped.
            26 -> {
                val appAdapter = FreeStyleAppAdapter(context, 24, 0)
                appAdapter.itemCount = 9
                appAdapter.showTitle = false
                appAdapter.gridPositions =
                    arrayOf<IntArray?>(
                        intArrayOf(-3, -4),
                        intArrayOf(-1, -2),
                        intArrayOf(0, 0),
                        intArrayOf(1, 2),
                        intArrayOf(3, 4),
                        intArrayOf(3, -4),
                        intArrayOf(1, -2),
                        intArrayOf(-1, 2),
                        intArrayOf(-3, 4)
                    )
                appAdapter
            }

            // Nine pairs again; three of them share first value 0, with second values 2, -2 and 4.
            27 -> {
                val appAdapter = FreeStyleAppAdapter(context, 25, 0)
                appAdapter.itemCount = 9
                appAdapter.showTitle = false
                appAdapter.gridPositions =
                    arrayOf<IntArray?>(
                        intArrayOf(-3, -4),
                        intArrayOf(-2, -2),
                        intArrayOf(-1, 0),
                        intArrayOf(3, -4),
                        intArrayOf(2, -2),
                        intArrayOf(1, 0),
                        intArrayOf(0, 2),
                        intArrayOf(0, -2),
                        intArrayOf(0, 4)
                    )
                appAdapter
            }

            // Eleven pairs: four with second value -4, four with 4, and three between them.
            28 -> {
                val appAdapter = FreeStyleAppAdapter(context, 26, 0)
                appAdapter.itemCount = 11
                appAdapter.showTitle = false
                appAdapter.gridPositions =
                    arrayOf<IntArray?>(
                        intArrayOf(-3, -4),
                        intArrayOf(-1, -4),
                        intArrayOf(1, -4),
                        intArrayOf(3, -4),
                        intArrayOf(2, -2),
                        intArrayOf(0, 0),
                        intArrayOf(-2, 2),
                        intArrayOf(-3, 4),
                        intArrayOf(-1, 4),
                        intArrayOf(1, 4),
                        intArrayOf(3, 4)
                    )
                appAdapter
            }

            // Indexes 29..60 build a list of float points and pass it, with a drawable and the
            // index itself, to ShapeAppAdapter. Every coordinate in these lists lies between 0.13
            // and 0.91.
            29 -> {
                // List sizes vary by branch, from 5 points (for example indexes 43 and 56) up to
                // 12 (indexes 32 and 33); no item count is set separately, so the list is the only
                // size information passed.
                val q1Points = ArrayList<Point2F>()
                q1Points.add(Point2F(0.514f, 0.1847f))
                q1Points.add(Point2F(0.6835f, 0.2075f))
                q1Points.add(Point2F(0.7539f, 0.3541f))
                q1Points.add(Point2F(0.7368f, 0.5236f))
                q1Points.add(Point2F(0.6721f, 0.6797f))
                q1Points.add(Point2F(0.7254f, 0.8072f))
                q1Points.add(Point2F(0.4988f, 0.7425f))
                q1Points.add(Point2F(0.3484f, 0.6416f))
                q1Points.add(Point2F(0.3313f, 0.4645f))
                q1Points.add(Point2F(0.3808f, 0.3027f))
                // Unlike the FreeStyleAppAdapter branches, the index that selected this branch is
                // passed through unchanged, here 29.
                ShapeAppAdapter(context, q1Points, R.drawable.freestyle_shape_q_1, index)
            }

            30 -> {
                val q2Points = ArrayList<Point2F>()
                q2Points.add(Point2F(0.4664f, 0.2094f))
                q2Points.add(Point2F(0.6168f, 0.2513f))
                q2Points.add(Point2F(0.7025f, 0.3827f))
                q2Points.add(Point2F(0.693f, 0.5274f))
                q2Points.add(Point2F(0.5864f, 0.6473f))
                q2Points.add(Point2F(0.6511f, 0.7901f))
                q2Points.add(Point2F(0.4265f, 0.6625f))
                q2Points.add(Point2F(0.2932f, 0.5673f))
                q2Points.add(Point2F(0.257f, 0.4131f))
                q2Points.add(Point2F(0.3198f, 0.2665f))
                ShapeAppAdapter(context, q2Points, R.drawable.freestyle_shape_q_2, index)
            }

            31 -> {
                val q3Points = ArrayList<Point2F>()
                q3Points.add(Point2F(0.4664f, 0.179f))
                q3Points.add(Point2F(0.634f, 0.2056f))
                q3Points.add(Point2F(0.6702f, 0.3693f))
                q3Points.add(Point2F(0.6207f, 0.5312f))
                q3Points.add(Point2F(0.535f, 0.6759f))
                q3Points.add(Point2F(0.6435f, 0.7863f))
                q3Points.add(Point2F(0.3884f, 0.752f))
                q3Points.add(Point2F(0.2818f, 0.6359f))
                q3Points.add(Point2F(0.297f, 0.4722f))
                q3Points.add(Point2F(0.3579f, 0.3027f))
                ShapeAppAdapter(context, q3Points, R.drawable.freestyle_shape_q_3, index)
            }

            32 -> {
                // Twelve points, two more than the ten used by indexes 29..31.
                val q4Points = ArrayList<Point2F>()
                q4Points.add(Point2F(0.5064f, 0.1923f))
                q4Points.add(Point2F(0.6721f, 0.2456f))
                q4Points.add(Point2F(0.7634f, 0.3998f))
                q4Points.add(Point2F(0.7539f, 0.5673f))
                q4Points.add(Point2F(0.6587f, 0.7006f))
                q4Points.add(Point2F(0.7444f, 0.8053f))
                q4Points.add(Point2F(0.575f, 0.6016f))
                q4Points.add(Point2F(0.4893f, 0.7501f))
                q4Points.add(Point2F(0.3237f, 0.6797f))
                q4Points.add(Point2F(0.2437f, 0.535f))
                q4Points.add(Point2F(0.2456f, 0.3751f))
                q4Points.add(Point2F(0.337f, 0.2361f))
                ShapeAppAdapter(context, q4Points, R.drawable.freestyle_shape_q_4, index)
            }

            33 -> {
                val q5Points = ArrayList<Point2F>()
                q5Points.add(Point2F(0.495f, 0.1599f))
                q5Points.add(Point2F(0.6854f, 0.1618f))
                q5Points.add(Point2F(0.773f, 0.3008f))
                q5Points.add(Point2F(0.7463f, 0.4817f))
                q5Points.add(Point2F(0.674f, 0.6397f))
                q5Points.add(Point2F(0.535f, 0.7615f))
                q5Points.add(Point2F(0.5712f, 0.91f))
                q5Points.add(Point2F(0.3446f, 0.7577f))
                q5Points.add(Point2F(0.2151f, 0.8548f))
                q5Points.add(Point2F(0.2418f, 0.613f))
                q5Points.add(Point2F(0.257f, 0.4322f))
                q5Points.add(Point2F(0.3389f, 0.2723f))
                ShapeAppAdapter(context, q5Points, R.drawable.freestyle_shape_q_5, index)
            }

            34 -> {
                val q6Points = ArrayList<Point2F>()
                q6Points.add(Point2F(0.5f, 0.2532f))
                q6Points.add(Point2F(0.6435f, 0.3332f))
                q6Points.add(Point2F(0.6759f, 0.4741f))
                q6Points.add(Point2F(0.6416f, 0.6283f))
                q6Points.add(Point2F(0.7273f, 0.832f))
                q6Points.add(Point2F(0.4988f, 0.7006f))
                q6Points.add(Point2F(0.3636f, 0.6306f))
                q6Points.add(Point2F(0.3237f, 0.4741f))
                q6Points.add(Point2F(0.3579f, 0.3256f))
                ShapeAppAdapter(context, q6Points, R.drawable.freestyle_shape_q_6, index)
            }

            35 -> {
                // From here on each branch still pairs one list with its own drawable; counts
                // differ per shape, e.g. 8 points here, 10 for index 36 and 6 for index 37.
                val aPoints = ArrayList<Point2F>()
                aPoints.add(Point2F(0.44f, 0.3054f))
                aPoints.add(Point2F(0.3273f, 0.5394f))
                aPoints.add(Point2F(0.181f, 0.8229f))
                aPoints.add(Point2F(0.3292f, 0.8083f))
                aPoints.add(Point2F(0.523f, 0.7004f))
                aPoints.add(Point2F(0.6053f, 0.4242f))
                aPoints.add(Point2F(0.6949f, 0.6108f))
                aPoints.add(Point2F(0.7845f, 0.7827f))
                ShapeAppAdapter(context, aPoints, R.drawable.freestyle_shape_a_1, index)
            }

            36 -> {
                val bPoints = ArrayList<Point2F>()
                bPoints.add(Point2F(0.25f, 0.2706f))
                bPoints.add(Point2F(0.25f, 0.5f))
                bPoints.add(Point2F(0.25f, 0.6748f))
                bPoints.add(Point2F(0.3785f, 0.1518f))
                bPoints.add(Point2F(0.5468f, 0.2414f))
                bPoints.add(Point2F(0.5559f, 0.4188f))
                bPoints.add(Point2F(0.5559f, 0.662f))
                bPoints.add(Point2F(0.5577f, 0.8558f))
                bPoints.add(Point2F(0.7241f, 0.5596f))
                bPoints.add(Point2F(0.3785f, 0.8558f))
                ShapeAppAdapter(context, bPoints, R.drawable.freestyle_shape_b_1, index)
            }

            37 -> {
                val cPoints = ArrayList<Point2F>()
                cPoints.add(Point2F(0.5212f, 0.17f))
                cPoints.add(Point2F(0.3255f, 0.2524f))
                cPoints.add(Point2F(0.2359f, 0.3877f))
                cPoints.add(Point2F(0.2304f, 0.6053f))
                cPoints.add(Point2F(0.331f, 0.7552f))
                cPoints.add(Point2F(0.5212f, 0.8302f))
                ShapeAppAdapter(context, cPoints, R.drawable.freestyle_shape_c_1, index)
            }

            38 -> {
                val dPoints = ArrayList<Point2F>()
                dPoints.add(Point2F(0.4846f, 0.2176f))
                dPoints.add(Point2F(0.6729f, 0.331f))
                dPoints.add(Point2F(0.7095f, 0.5f))
                dPoints.add(Point2F(0.6729f, 0.6729f))
                dPoints.add(Point2F(0.4846f, 0.7955f))
                dPoints.add(Point2F(0.2341f, 0.7955f))
                ShapeAppAdapter(context, dPoints, R.drawable.freestyle_shape_d_1, index)
            }

            39 -> {
                val ePoints = ArrayList<Point2F>()
                ePoints.add(Point2F(0.1975f, 0.1426f))
                ePoints.add(Point2F(0.1975f, 0.3255f))
                ePoints.add(Point2F(0.1975f, 0.5678f))
                ePoints.add(Point2F(0.1975f, 0.8412f))
                ePoints.add(Point2F(0.4718f, 0.1426f))
                ePoints.add(Point2F(0.7004f, 0.1426f))
                ePoints.add(Point2F(0.3767f, 0.4444f))
                ePoints.add(Point2F(0.5998f, 0.4444f))
                ePoints.add(Point2F(0.3584f, 0.8412f))
                ePoints.add(Point2F(0.5816f, 0.8412f))
                ePoints.add(Point2F(0.7991f, 0.8412f))
                ShapeAppAdapter(context, ePoints, R.drawable.freestyle_shape_e_1, index)
            }

            40 -> {
                val fPoints = ArrayList<Point2F>()
                fPoints.add(Point2F(0.2524f, 0.1408f))
                fPoints.add(Point2F(0.4791f, 0.1408f))
                fPoints.add(Point2F(0.7059f, 0.1408f))
                fPoints.add(Point2F(0.2524f, 0.3145f))
                fPoints.add(Point2F(0.2524f, 0.5833f))
                fPoints.add(Point2F(0.2524f, 0.8448f))
                fPoints.add(Point2F(0.3712f, 0.4498f))
                fPoints.add(Point2F(0.5449f, 0.4498f))
                ShapeAppAdapter(context, fPoints, R.drawable.freestyle_shape_f_1, index)
            }

            41 -> {
                val gPoints = ArrayList<Point2F>()
                gPoints.add(Point2F(0.4462f, 0.1408f))
                gPoints.add(Point2F(0.2268f, 0.245f))
                gPoints.add(Point2F(0.1463f, 0.5f))
                gPoints.add(Point2F(0.5468f, 0.5f))
                gPoints.add(Point2F(0.843f, 0.5f))
                gPoints.add(Point2F(0.2542f, 0.7552f))
                gPoints.add(Point2F(0.4462f, 0.8247f))
                gPoints.add(Point2F(0.7296f, 0.768f))
                ShapeAppAdapter(context, gPoints, R.drawable.freestyle_shape_g_1, index)
            }

            42 -> {
                val hPoints = ArrayList<Point2F>()
                hPoints.add(Point2F(0.3383f, 0.1499f))
                hPoints.add(Point2F(0.3383f, 0.2871f))
                hPoints.add(Point2F(0.3383f, 0.5f))
                hPoints.add(Point2F(0.3383f, 0.683f))
                hPoints.add(Point2F(0.3383f, 0.8558f))
                hPoints.add(Point2F(0.7388f, 0.1499f))
                hPoints.add(Point2F(0.7388f, 0.2871f))
                hPoints.add(Point2F(0.7388f, 0.5f))
                hPoints.add(Point2F(0.7388f, 0.683f))
                hPoints.add(Point2F(0.7388f, 0.8558f))
                hPoints.add(Point2F(0.5559f, 0.6364f))
                ShapeAppAdapter(context, hPoints, R.drawable.freestyle_shape_h_1, index)
            }

            43 -> {
                val iPoints = ArrayList<Point2F>()
                iPoints.add(Point2F(0.45f, 0.1499f))
                iPoints.add(Point2F(0.45f, 0.2853f))
                iPoints.add(Point2F(0.45f, 0.5f))
                iPoints.add(Point2F(0.45f, 0.6364f))
                iPoints.add(Point2F(0.45f, 0.8448f))
                ShapeAppAdapter(context, iPoints, R.drawable.freestyle_shape_i_1, index)
            }

            44 -> {
                val jPoints = ArrayList<Point2F>()
                jPoints.add(Point2F(0.7333f, 0.1719f))
                jPoints.add(Point2F(0.7333f, 0.3511f))
                jPoints.add(Point2F(0.7333f, 0.6437f))
                jPoints.add(Point2F(0.5468f, 0.8174f))
                jPoints.add(Point2F(0.3127f, 0.7004f))
                ShapeAppAdapter(context, jPoints, R.drawable.freestyle_shape_j_1, index)
            }

            45 -> {
                val kPoints = ArrayList<Point2F>()
                kPoints.add(Point2F(0.1434f, 0.1566f))
                kPoints.add(Point2F(0.1434f, 0.5124f))
                kPoints.add(Point2F(0.1434f, 0.7195f))
                kPoints.add(Point2F(0.3558f, 0.1938f))
                kPoints.add(Point2F(0.3717f, 0.5097f))
                kPoints.add(Point2F(0.5549f, 0.6929f))
                kPoints.add(Point2F(0.677f, 0.8283f))
                ShapeAppAdapter(context, kPoints, R.drawable.freestyle_shape_k_1, index)
            }

            46 -> {
                val lPoints = ArrayList<Point2F>()
                lPoints.add(Point2F(0.2389f, 0.1673f))
                lPoints.add(Point2F(0.2389f, 0.385f))
                lPoints.add(Point2F(0.2389f, 0.6451f))
                lPoints.add(Point2F(0.2389f, 0.8628f))
                lPoints.add(Point2F(0.4752f, 0.8628f))
                lPoints.add(Point2F(0.6903f, 0.8628f))
                ShapeAppAdapter(context, lPoints, R.drawable.freestyle_shape_l_1, index)
            }

            47 -> {
                val mPoints = ArrayList<Point2F>()
                mPoints.add(Point2F(0.1434f, 0.3345f))
                mPoints.add(Point2F(0.1434f, 0.6186f))
                mPoints.add(Point2F(0.1434f, 0.8602f))
                mPoints.add(Point2F(0.3239f, 0.4858f))
                mPoints.add(Point2F(0.5f, 0.7115f))
                mPoints.add(Point2F(0.6956f, 0.4407f))
                mPoints.add(Point2F(0.8496f, 0.3345f))
                mPoints.add(Point2F(0.8496f, 0.6186f))
                mPoints.add(Point2F(0.8496f, 0.8602f))
                ShapeAppAdapter(context, mPoints, R.drawable.freestyle_shape_m_1, index)
            }

            48 -> {
                val nPoints = ArrayList<Point2F>()
                nPoints.add(Point2F(0.2496f, 0.2124f))
                nPoints.add(Point2F(0.2496f, 0.5575f))
                nPoints.add(Point2F(0.2496f, 0.8257f))
                nPoints.add(Point2F(0.5018f, 0.4752f))
                nPoints.add(Point2F(0.7434f, 0.7566f))
                nPoints.add(Point2F(0.7434f, 0.4142f))
                nPoints.add(Point2F(0.7434f, 0.7381f))
                ShapeAppAdapter(context, nPoints, R.drawable.freestyle_shape_n_1, index)
            }

            49 -> {
                val oPoints = ArrayList<Point2F>()
                oPoints.add(Point2F(0.5f, 0.1726f))
                oPoints.add(Point2F(0.1646f, 0.4248f))
                oPoints.add(Point2F(0.2735f, 0.7938f))
                oPoints.add(Point2F(0.6796f, 0.7938f))
                oPoints.add(Point2F(0.8257f, 0.5124f))
                oPoints.add(Point2F(0.7354f, 0.2894f))
                ShapeAppAdapter(context, oPoints, R.drawable.freestyle_shape_o_1, index)
            }

            50 -> {
                val pPoints = ArrayList<Point2F>()
                pPoints.add(Point2F(0.25f, 0.1593f))
                pPoints.add(Point2F(0.25f, 0.3478f))
                pPoints.add(Point2F(0.25f, 0.5867f))
                pPoints.add(Point2F(0.25f, 0.8469f))
                pPoints.add(Point2F(0.4858f, 0.1673f))
                pPoints.add(Point2F(0.6133f, 0.3743f))
                pPoints.add(Point2F(0.5018f, 0.5628f))
                ShapeAppAdapter(context, pPoints, R.drawable.freestyle_shape_p_1, index)
            }

            51 -> {
                // The q2Points1 list and the freestyle_shape_q2_1 drawable are separate from index
                // 30's q2Points and freestyle_shape_q_2; the point values differ.
                val q2Points1 = ArrayList<Point2F>()
                q2Points1.add(Point2F(0.5f, 0.1593f))
                q2Points1.add(Point2F(0.8124f, 0.3664f))
                q2Points1.add(Point2F(0.7885f, 0.7062f))
                q2Points1.add(Point2F(0.5575f, 0.8496f))
                q2Points1.add(Point2F(0.2655f, 0.7965f))
                q2Points1.add(Point2F(0.1327f, 0.5442f))
                q2Points1.add(Point2F(0.5867f, 0.6212f))
                q2Points1.add(Point2F(0.7646f, 0.8363f))
                ShapeAppAdapter(context, q2Points1, R.drawable.freestyle_shape_q2_1, index)
            }

            52 -> {
                val rPoints = ArrayList<Point2F>()
                rPoints.add(Point2F(0.2442f, 0.3531f))
                rPoints.add(Point2F(0.2442f, 0.7566f))
                rPoints.add(Point2F(0.4009f, 0.1593f))
                rPoints.add(Point2F(0.5575f, 0.5018f))
                rPoints.add(Point2F(0.4009f, 0.5628f))
                rPoints.add(Point2F(0.5442f, 0.7354f))
                ShapeAppAdapter(context, rPoints, R.drawable.freestyle_shape_r_1, index)
            }

            53 -> {
                val sPoints = ArrayList<Point2F>()
                sPoints.add(Point2F(0.685f, 0.2442f))
                sPoints.add(Point2F(0.5f, 0.1593f))
                sPoints.add(Point2F(0.3372f, 0.2018f))
                sPoints.add(Point2F(0.52f, 0.54f))
                sPoints.add(Point2F(0.6876f, 0.6903f))
                sPoints.add(Point2F(0.5f, 0.8655f))
                sPoints.add(Point2F(0.2761f, 0.7619f))
                ShapeAppAdapter(context, sPoints, R.drawable.freestyle_shape_s_1, index)
            }

            54 -> {
                val tPoints = ArrayList<Point2F>()
                tPoints.add(Point2F(0.2389f, 0.13f))
                tPoints.add(Point2F(0.531f, 0.13f))
                tPoints.add(Point2F(0.7938f, 0.13f))
                tPoints.add(Point2F(0.3982f, 0.3292f))
                tPoints.add(Point2F(0.3982f, 0.5681f))
                tPoints.add(Point2F(0.3982f, 0.8044f))
                ShapeAppAdapter(context, tPoints, R.drawable.freestyle_shape_t_1, index)
            }

            55 -> {
                val uPoints = ArrayList<Point2F>()
                uPoints.add(Point2F(0.231f, 0.1805f))
                uPoints.add(Point2F(0.231f, 0.385f))
                uPoints.add(Point2F(0.231f, 0.6345f))
                uPoints.add(Point2F(0.3478f, 0.8283f))
                uPoints.add(Point2F(0.6027f, 0.8283f))
                uPoints.add(Point2F(0.7301f, 0.1805f))
                uPoints.add(Point2F(0.7301f, 0.385f))
                uPoints.add(Point2F(0.7301f, 0.6345f))
                ShapeAppAdapter(context, uPoints, R.drawable.freestyle_shape_u_1, index)
            }

            56 -> {
                val vPoints = ArrayList<Point2F>()
                vPoints.add(Point2F(0.2363f, 0.215f))
                vPoints.add(Point2F(0.369f, 0.5044f))
                vPoints.add(Point2F(0.5f, 0.7912f))
                vPoints.add(Point2F(0.6159f, 0.5044f))
                vPoints.add(Point2F(0.7407f, 0.215f))
                ShapeAppAdapter(context, vPoints, R.drawable.freestyle_shape_v_1, index)
            }

            57 -> {
                val wPoints = ArrayList<Point2F>()
                wPoints.add(Point2F(0.1895f, 0.2283f))
                wPoints.add(Point2F(0.2947f, 0.5071f))
                wPoints.add(Point2F(0.5363f, 0.5071f))
                wPoints.add(Point2F(0.4062f, 0.7912f))
                wPoints.add(Point2F(0.6053f, 0.7912f))
                wPoints.add(Point2F(0.7699f, 0.1965f))
                ShapeAppAdapter(context, wPoints, R.drawable.freestyle_shape_w_1, index)
            }

            58 -> {
                val xPoints = ArrayList<Point2F>()
                xPoints.add(Point2F(0.2735f, 0.1965f))
                xPoints.add(Point2F(0.7301f, 0.1965f))
                xPoints.add(Point2F(0.4939f, 0.4938f))
                xPoints.add(Point2F(0.2735f, 0.7699f))
                xPoints.add(Point2F(0.7301f, 0.7699f))
                ShapeAppAdapter(context, xPoints, R.drawable.freestyle_shape_x_1, index)
            }

            59 -> {
                val yPoints = ArrayList<Point2F>()
                yPoints.add(Point2F(0.3558f, 0.2469f))
                yPoints.add(Point2F(0.6929f, 0.2469f))
                yPoints.add(Point2F(0.5097f, 0.5204f))
                yPoints.add(Point2F(0.5097f, 0.6584f))
                yPoints.add(Point2F(0.5097f, 0.8363f))
                ShapeAppAdapter(context, yPoints, R.drawable.freestyle_shape_y_1, index)
            }

            60 -> {
                val zPoints = ArrayList<Point2F>()
                zPoints.add(Point2F(0.3106f, 0.1487f))
                zPoints.add(Point2F(0.608f, 0.1487f))
                zPoints.add(Point2F(0.5681f, 0.3584f))
                zPoints.add(Point2F(0.369f, 0.5841f))
                zPoints.add(Point2F(0.2602f, 0.8204f))
                zPoints.add(Point2F(0.5522f, 0.8469f))
                ShapeAppAdapter(context, zPoints, R.drawable.freestyle_shape_z_1, index)
            }

            else -> null
        }
    }

    /**
     * Returns the attribute id itself, not the resource it resolves to, when the current theme
     * resolves themeAttrId to a resource; otherwise returns default.
     */
    fun resolveAttributeOrDefault(
        context: Context, themeAttrId: Int, default: Int,
    ): Int {
        val typedValue = TypedValue()
        // resolveRefs = true follows references to the final value; the Boolean result is ignored
        // and only the resourceId field is checked.
        context.theme.resolveAttribute(themeAttrId, typedValue, true)
        // A resourceId of 0, which includes the case of an attribute missing from the theme,
        // selects default.
        return if (typedValue.resourceId != 0) themeAttrId else default
    }

    /**
     * Uses the system Resources rather than an app Context, so the result follows the system
     * display metrics and ignores any per-context configuration override.
     */
    fun get100DpInPx(): Int {
        val displayMetrics = Resources.getSystem().displayMetrics
        // Truncates toward zero: density 2.625 gives 262.5, returned as 262; density 1.0 gives
        // 100.
        return (100 * displayMetrics.density).toInt()
    }

    /**
     * Chooses which Cronet API level to report from the library's major version: below 59 it uses
     * getApiLevel, otherwise getMaximumAvailableApiLevel.
     */
    fun getCronetApiLevel(): Int {
        val cronetVersion: String = ApiVersion.getCronetVersion()
        // Splits on a literal dot (the regex escapes it) and dropLastWhile removes trailing empty
        // pieces; element 0 is the part before the first dot. An empty version string leaves no
        // pieces, so [0] throws, and a non-numeric first part makes parseInt throw
        // NumberFormatException; neither is caught here.
        val cronetMajorVersion: Int =
            Integer.parseInt(cronetVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0])

        // A major part of 58 selects getApiLevel; 59 and above select getMaximumAvailableApiLevel.
        val cronetApiLevel = if (cronetMajorVersion < 59) ApiVersion.getApiLevel()
        else ApiVersion.getMaximumAvailableApiLevel()

        return cronetApiLevel
    }

    /**
     * Reads android:tint as a ColorStateList from index 1 of the TypedArray, so callers' attribute
     * arrays must place tint's value at index 1. Returns null when the element has no tint or
     * inflation fails. The third parameter is a Theme despite its name and is handed to the
     * inflater.
     */
    fun getColorStateListAttr(
        typedArray: TypedArray,
        parser: XmlPullParser,
        resources: Resources.Theme?,
    ): ColorStateList? {
        // The presence check looks at the raw XML, not the TypedArray, so a tint supplied only
        // through a style or theme is ignored and null is returned.
        if (hasAndroidAttribute(parser, "tint")) {
            val tv = TypedValue()
            // getValue fills tv with the raw entry at index 1, including its type code, which the
            // branches below test.
            typedArray.getValue(1, tv)

            if (tv.type == TypedValue.TYPE_ATTRIBUTE) {
                // TYPE_ATTRIBUTE means a ?attr reference that could not be resolved against the
                // theme; this case throws instead of logging, so it reaches the caller, unlike the
                // inflation failures below.
                throw UnsupportedOperationException("Failed to resolve attribute at index 1: " + tv)
            } else if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                // A literal color in any int format (#rgb, #argb, #rrggbb, #aarrggbb) becomes a
                // single-color list used for every state.
                return ColorStateList.valueOf(tv.data)
            } else {
                val res = typedArray.resources
                // With no resource behind index 1 this is 0, and getXml(0) then throws; that
                // exception lands in the catch below and yields null.
                val rid = typedArray.getResourceId(1, 0)
                return try {
                    // ColorStateListInflaterCompat parses the selector XML and resolves theme
                    // attributes inside it with the supplied theme.
                    ColorStateListInflaterCompat.createFromXml(res, res.getXml(rid), resources)
                } catch (e: Exception) {
                    // The exception is logged under the CSLCompat tag and null is returned, the
                    // same result as a missing tint.
                    Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
                    null
                }
            }
        }
        return null
    }

    /**
     * Generalises the tint reader to any android attribute, with name and index supplied by the
     * caller. It has no separate branch for unresolved theme attributes, and every path returns a
     * non-null ComplexColor, falling back to one built from color 0.
     */
    fun getComplexColorAttr(
        obtainStyledAttrs: TypedArray,
        parser: XmlPullParser,
        resources: Resources.Theme?,
        string: String,
        attrId: Int,
    ): ComplexColor? {
        if (hasAndroidAttribute(parser, string)) {
            val value = TypedValue()
            obtainStyledAttrs.getValue(attrId, value)
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                // A literal color is wrapped with null for both other constructor arguments,
                // keeping only value.data as an ARGB int; an opaque red literal, for instance,
                // carries 0xFFFF0000.
                return ComplexColor(null, null, value.data)
            } else {
                // 0 when the entry has no resource id; an exception from inflate and a null result
                // both end at the fallback below.
                val resId = obtainStyledAttrs.getResourceId(attrId, 0)
                val fromResources = try {
                    ComplexColor.inflate(obtainStyledAttrs.resources,
                        resId,
                        resources)
                } catch (e: Exception) {
                    Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
                    null
                }
                // A null from inflate is treated like a failure and also reaches the fallback.
                if (fromResources != null) {
                    return fromResources
                }
            }
        }
        // Reached when the attribute is absent from the XML or inflation produced nothing; color 0
        // as an ARGB int is fully transparent black.
        return ComplexColor(null, null, 0)
    }

    /**
     * The String parameter named resources is the attribute name looked up in the XML, and i is
     * the TypedArray index read when that attribute is present.
     */
    fun getIntAttr(
        obtainStyledAttrs: TypedArray,
        parser: XmlPullParser,
        resources: String,
        i: Int,
        defaultValue: Int,
    ): Int {
        // Absence in the XML returns defaultValue at once, without touching the TypedArray.
        if (!hasAndroidAttribute(parser, resources)) {
            return defaultValue
        }
        // TypedArray.getInt also yields defaultValue when index i holds no value.
        return obtainStyledAttrs.getInt(i, defaultValue)
    }

    /**
     * Same gate as getIntAttr, with null as the not-present result.
     */
    fun getStringAttr(
        obtainStyledAttrs: TypedArray,
        parser: XmlPullParser,
        resources: String,
        i: Int,
    ): String? {
        if (!hasAndroidAttribute(parser, resources)) {
            return null
        }
        // Can still return null when the array has no value at i, even though the XML attribute
        // exists.
        return obtainStyledAttrs.getString(i)
    }

    /**
     * Uses selection.min and max, so a backward selection such as TextRange(7, 3) returns the same
     * characters 3..6 as the forward one, and a collapsed cursor gives an empty string. Styles
     * inside the range survive because it slices the AnnotatedString, not plain text.
     */
    fun getSelectedText(textFieldCharSequence: TextFieldValue): AnnotatedString {
        return textFieldCharSequence.annotatedString.subSequence(textFieldCharSequence.selection.min,
            textFieldCharSequence.selection.max)
    }

    /**
     * Takes up to n characters starting at the selection's far end, clamped to the text length:
     * text length 10, selection end 8, n 5 gives subSequence(8, 10), two characters.
     */
    fun getTextAfter(textFieldCharSequence: TextFieldValue, n: Int): AnnotatedString {
        return textFieldCharSequence.annotatedString.subSequence(textFieldCharSequence.selection.max,
            min(textFieldCharSequence.selection.max + n,
                textFieldCharSequence.annotatedString.text.length))
    }

    /**
     * Takes up to n characters ending at the selection's near end, clamped at 0: selection start
     * 3, n 5 gives subSequence(0, 3).
     */
    fun getTextBefore(textFieldCharSequence: TextFieldValue, n: Int): AnnotatedString {
        return textFieldCharSequence.annotatedString.subSequence(max(0, textFieldCharSequence.selection.min - n),
            textFieldCharSequence.selection.min)
    }

    /**
     * A presence test only: an attribute written with an empty value still counts as present,
     * because only a null result means absent. Names are local names in the Android resource
     * namespace, given without the android: prefix.
     */
    fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", name) != null
    }

    /**
     * Uses reflection to replace the Handler on the Toast's internal mTN object with a SafeHandler
     * whose delegate is the original handler. Only this Toast instance is changed.
     */
    fun hookToastHandler(toast: Toast) {
        try {
            // getDeclaredField finds only fields declared on Toast itself; if the platform lacks
            // mTN it throws NoSuchFieldException, which is caught below and leaves the toast
            // untouched.
            val fieldTN = Toast::class.java.getDeclaredField("mTN")
            fieldTN.setAccessible(true)
            // Indexing a Field with [toast] is Kotlin's get operator, the same as
            // fieldTN.get(toast).
            val tn = fieldTN[toast]
            // tn!! throws NullPointerException if mTN holds null, and that type is not caught
            // here. The lookup uses tn's runtime class, so mHandler must be declared on that exact
            // class.
            val fieldHandler = tn!!.javaClass.getDeclaredField("mHandler")
            fieldHandler.setAccessible(true)
            // The original handler is read before the swap and stored as the new handler's
            // delegate; the cast accepts a null value.
            val originalHandler = fieldHandler[tn] as Handler?
            val safeHandler = SafeHandler(3)
            safeHandler.delegate = originalHandler
            // Writing the field is the last step, so the toast keeps its original handler if any
            // earlier step throws.
            fieldHandler[tn] = safeHandler
        } catch (e: NoSuchFieldException) {
            // Reflection failures are printed and swallowed, so the caller cannot tell whether the
            // new handler was installed.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * With a non-null Theme it calls obtainStyledAttributes with no default style attribute or
     * resource (both 0), so theme references can resolve. With a null Theme it falls back to
     * Resources.obtainAttributes, which does not apply any theme.
     */
    fun obtainStyledAttrs(
        r: Resources?, t: Resources.Theme?,
        attrs: AttributeSet?, attributes: IntArray?,
    ): TypedArray {
        // If both t and r are null, r!! throws NullPointerException. The caller receives the
        // TypedArray and is responsible for recycling it.
        return t?.obtainStyledAttributes(attrs, attributes, 0, 0) ?: r!!.obtainAttributes(attrs,
            attributes)
    }

    /**
     * Strips Celsius and Fahrenheit suffixes plus surrounding whitespace, then parses a Float. On
     * failure it logs and returns 0, which looks the same as a real reading of zero.
     */
    fun parseTemperature(text: String): Float {
        return try {
            // Both replacements remove every occurrence anywhere in the string, and trim runs
            // after them: " -3 °F" becomes "-3" and parses to -3.0, while "21°" keeps its degree
            // sign and fails.
            val cleaned = text.replace("°C", "").replace("°F", "").trim()
            // toFloat accepts forms such as "21.5" or "1e2"; a comma decimal such as "21,5"
            // throws.
            cleaned.toFloat()
        } catch (e: NumberFormatException) {
            // Only NumberFormatException is caught; the original text is logged under the
            // BaseWidgets tag before 0 is returned.
            Log.e("BaseWidgets", "Failed to parse temperature value: " + text, e)
            0f
        }
    }

    // --- SharedStateHolder, ClickListener2 (icon color section) ---
    /** How many icon colors may be picked at once; kept beside the icon-back and decorator limits. */
    @JvmStatic
    fun maxColorCount(context: Context): Int = context.resources.getInteger(R.integer.icon_color_max_count)
}
