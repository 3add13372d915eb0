/*
 * Holds an abstract base whose open hooks all default to doing nothing, plus a companion of shared
 * helpers. The first call to getInstance picks one launcher-apps provider by platform level and
 * caches it under lock. A sliding-puzzle flow runs createSolvablePermutation, then
 * mapToDrawableItems, then swapItems, which keeps the value list and tile list in step, then
 * isSolved. Colour helpers convert between RGB, HSL and luminance and combine 3x3 column-major
 * matrices for chromatic adaptation. The remaining helpers bridge futures and coroutines, read
 * resource names and key events, and cache the MIUI version in miuiVersionCode.
 */
package unnamed

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.EdgeEffect
import androidx.activity.result.ActivityResult
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Connector
import androidx.compose.ui.graphics.colorspace.Illuminant
import androidx.compose.ui.graphics.colorspace.WhitePoint
import androidx.compose.ui.graphics.colorspace.adapt
import androidx.compose.ui.graphics.colorspace.connect
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.widget.EdgeEffectCompat
import androidx.core.view.allViews
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles
import com.r.launcher.cool.R
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Serializable
import java.util.concurrent.ExecutionException
import kotlin.Function
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sqrt
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Every open member has a default: hooks do nothing, isSupported and the three check hooks answer
 * false, queryItems returns null and transformBitmap hands back the bitmap it was given, so a
 * subclass only overrides what it serves.
 */
abstract class CommonUtils2() {
    // Each subclass fills only its own group of the members below.
    open fun onStart() {}

    open fun onStop() {}

    open fun isSupported(): Boolean {
        return false
    }

    open fun onReset() {}

    open fun queryItems(query: String, user: UserHandleCompat): List<*>? = null

    open fun onPolicyCheck(checker: PendingResult, op: ListenerNode?, op2: ListenerNode?): Boolean = false
    open fun onValueCheck(checker: PendingResult, op: Any?, op2: Any?): Boolean = false
    open fun onPairCheck(checker: PendingResult, op: ThreadNode?, op2: ThreadNode?): Boolean = false

    open fun onStateChanged(old: ThreadNode, new: ThreadNode?) {}
    open fun onStateError(state: ThreadNode, cause: Thread?) {}
    open fun transformBitmap(bitmap: Bitmap): Bitmap? = bitmap

    companion object {
        /**
         * Log tag for the failures logged by getMiuiVersion and isOpAllowed.
         */
        private const val TAG = "MiuiUtil"
        /**
         * Monitor that getInstance holds while it tests and fills instance, so two threads never
         * build two providers.
         */
        val lock = Any()
        val stateCompleted = FoldPosture("STATE_COMPLETED", 5)
        val stateRegistered = FoldPosture("STATE_REG", 5)
        val stateCancelled = FoldPosture("STATE_CANCELLED", 5)
        val paramClause0 = FoldPosture("PARAM_CLAUSE_0", 5)
        val noResult = FoldPosture("NO_RESULT", 5)
        /**
         * Null until the first getInstance call, then the same provider for the life of the
         * process.
         */
        var instance: CommonUtils2? = null
        val poolSmall = SwitchingSupplier(3)
        /**
         * -1 means not read yet or not parseable, so getMiuiVersion runs getprop again on every
         * call until a parse succeeds.
         */
        var miuiVersionCode = -1
        val poolLarge = SwitchingSupplier(18)
        val poolTagged = ServiceFactory(3)

        @JvmStatic
        fun getInstance(c: Context): CommonUtils2 {
            synchronized(lock) {
                if (instance == null) {
                    if (UiUtils.isAndroid8) {
                        val applicationContext = c.applicationContext
                        val provider = LauncherAppsProvider2(applicationContext)
                        HashMap<Any, Any>()
                        // The LauncherApps service is attached before the provider is published to
                        // instance.
                        provider.launcherApps2 = applicationContext.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
                        instance = provider
                    } else if (UiUtils.alwaysTrueFlagL) {
                        val applicationContext = c.applicationContext
                        instance = LauncherAppsProvider(applicationContext)
                    } else {
                        val applicationContext = c.applicationContext
                        val provider = DefaultLauncherAppsProvider()
                        // The callback list, package manager and context are set before instance
                        // is assigned, so a caller of getInstance never receives a half-built
                        // provider.
                        provider.callbacks = ArrayList<Any?>()
                        provider.packageManager = applicationContext.packageManager
                        provider.context = applicationContext
                        instance = provider
                    }
                }
                return instance!!
            }
        }

        /**
         * Index n holds the tile for value n, so value 0 shows number_1; only values 0..15 can be
         * looked up, which covers every non-blank tile up to a 4x4 grid.
         */
        val numberDrawables = intArrayOf(
            R.drawable.number_1,  // 1
            R.drawable.number_2,  // 2
            R.drawable.number_3,  // 3
            R.drawable.number_4,  // 4
            R.drawable.number_5,  // 5
            R.drawable.number_6,  // 6
            R.drawable.number_7,  // 7
            R.drawable.number_8,  // 8
            R.drawable.number_9,  // 9
            R.drawable.number_10,  // 10
            R.drawable.number_11,  // 11
            R.drawable.number_12,  // 12
            R.drawable.number_13,  // 13
            R.drawable.number_14,  // 14
            R.drawable.number_15,  // 15
            R.drawable.number_16 // 16
        )

        /**
         * -1 maps straight to "UNKNOWN"; any lookup failure, such as an id with no resource, falls
         * back to StringUtils.intOrDefault.
         */
        fun getResourceName(resourceID: Int, context: Context): String {
            try {
                return if (resourceID != -1) {
                    context.resources!!.getResourceEntryName(resourceID)!!
                } else {
                    "UNKNOWN"
                }
            } catch (e: Exception) {
                return StringUtils.intOrDefault(resourceID, "?")
            }
        }

        /**
         * A view without an id, or with an id that is not a resource, makes the lookup throw, and
         * that case returns "UNKNOWN".
         */
        fun getViewResourceName(`object`: View): String {
            try {
                return `object`.context!!.resources!!.getResourceEntryName(`object`.id)!!
            } catch (e: Exception) {
                return "UNKNOWN"
            }
        }

        /**
         * counts the number of inversions in the permutation, skipping the blank (largest) value
         * returns the count
         */
        fun countInversions(arr: ArrayList<Int>): Int {
            // Example: [1,0,3,2] has blank value 3; the only pair with the larger value first is
            // (1,0), so the count is 1.
            var count = 0
            val GRID_SIZE = arr.size
            val x = GRID_SIZE - 1
            for (i in 0..<GRID_SIZE - 1) {
                if (arr[i] != x) {
                    for (j in i + 1..<GRID_SIZE) {
                        if (arr[j] != x && arr[i] > arr[j])
                            ++count
                    }
                }
            }
            return count
        }

        /**
         * generates a solvable grid
         */
        @JvmStatic
        fun createSolvablePermutation(dimension: Int): ArrayList<Int> {
            val nonDuplicates = ArrayList<Int>()
            for (ix in 0..<dimension) nonDuplicates.add(ix)
            while (true) {
                nonDuplicates.shuffle()
                val GRID_SIZE = nonDuplicates.size
                // 1 when the grid width is odd, 0 when it is even
                val widthParity = sqrt(GRID_SIZE.toDouble()).toInt() % 2
                // An odd width with an odd inversion count falls through; the even-width test
                // below then fails on widthParity, so the loop shuffles again.
                if (widthParity != 0 && countInversions(nonDuplicates) % 2 == 0) {
                    return nonDuplicates
                }
                // The blank is the largest value, size-1; its index gives the row used in the
                // even-width rule.
                var blankPos = -1
                for (i in 0..<GRID_SIZE) {
                    if (nonDuplicates[i] == GRID_SIZE - 1) {
                        blankPos = i
                    }
                }
                if (blankPos == -1) {
                    continue
                }
                val gridWidth = sqrt(GRID_SIZE.toDouble()).toInt()
                // Kotlin's % keeps the sign, but an even sum still gives 0 when it is negative, so
                // a blank in an upper row is judged correctly.
                if (widthParity == 0 && (countInversions(nonDuplicates) + blankPos / gridWidth - (gridWidth - 1)) % 2 == 0) {
                    return nonDuplicates
                }
            }
        }

        @JvmStatic
        fun swapItems(arr: ArrayList<Int>, drawableItems: ArrayList<PuzzleTile>, arrPos: Int, gridPos: Int): Int {
            val GRID_SIZE = drawableItems.size
            val GRID_WIDTH = sqrt(GRID_SIZE.toDouble()).toInt()

            // The column tests stop wrapping across rows. With width 3, gridPos 3 and arrPos 2 lie
            // on different rows, and 3 % 3 == 0 rejects the move.
            val checkLeft = arrPos == gridPos - 1 && gridPos % GRID_WIDTH != 0
            val checkRight = arrPos == gridPos + 1 && (gridPos + 1) % GRID_WIDTH != 0
            val checkTop = arrPos == gridPos - GRID_WIDTH
            val checkBottom = arrPos == gridPos + GRID_WIDTH

            // only a horizontally or vertically adjacent cell can be swapped
            if (checkLeft || checkRight || checkTop || checkBottom) {
                // The tile list and value list are swapped together so the drawn tiles always
                // match the values that isSolved checks.
                val temp = drawableItems[arrPos]
                drawableItems[arrPos] = drawableItems[gridPos]
                drawableItems[gridPos] = temp

                val tmp = arr[arrPos]
                arr[arrPos] = arr[gridPos]
                arr[gridPos] = tmp
                return gridPos
            }
            return -1
        }

        @JvmStatic
        fun mapToDrawableItems(ar: ArrayList<Int>?): ArrayList<PuzzleTile>? {
            if (ar == null || ar.isEmpty()) return null
            val result: ArrayList<PuzzleTile> = ArrayList<PuzzleTile>()
            for (j in ar.indices) {
                if (ar[j] == ar.size - 1) {
                    result.add(
                        PuzzleTile(
                            R.drawable.blank
                        )
                    )
                } else {
                    result.add(
                        PuzzleTile(
                            numberDrawables[ar[j]]
                        )
                    )
                }
            }
            return result
        }

        /**
         * 功能: 检测 MIUI 版本号
         *
         * 返回: [int] [MIUI 版本号]
         */
        @JvmStatic
        fun getMiuiVersion(): Int {
            if (miuiVersionCode != -1) {
                return miuiVersionCode
            } else {
                var ret: String? = null
                var reader: BufferedReader? = null
                var `is`: InputStream? = null
                var p: Process? = null

                try {
                    p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name")
                    `is` = p.inputStream
                    reader = BufferedReader(InputStreamReader(`is`), 1024)
                    ret = reader.readLine()
                } catch (ex: IOException) {
                    // the version stays unknown
                } finally {
                    // Closing the BufferedReader also closes the wrapped process stream, and
                    // destroy then ends the getprop process even when reading failed.
                    if (reader != null) {
                        try {
                            reader.close()
                        } catch (ex: IOException) {
                            Log.e(TAG, "Exception while closing InputStream", ex)
                        }
                    }
                    p?.destroy()
                }
                if (ret != null) {
                    try {
                        miuiVersionCode = ret.substring(1).toInt()
                    } catch (ex: Exception) {
                        Log.e(TAG, "get miui version code error, version : $ret")
                        Log.e(TAG, Log.getStackTraceString(ex))
                    }
                }

                return miuiVersionCode
            }
        }

        /**
         * Checks through reflection whether app op 24 is allowed for the calling uid.
         */
        @JvmStatic
        fun isOpAllowed(context: Context): Boolean {
            var allowed: Boolean = false

            val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val methodName = "checkOp"
            val op = 24
            val pkg = context.packageName
            val c = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, String::class.java)
            try {
                val m = AppOpsManager::class.java.getDeclaredMethod(methodName, *c)
                // Binder.getCallingUid returns this process's own uid when no binder call is in
                // progress.
                val result = m.invoke(ops, op, Binder.getCallingUid(), pkg) as Int
                allowed = (result == AppOpsManager.MODE_ALLOWED)
            } catch (e: java.lang.Exception) {
                Log.e(TAG, Log.getStackTraceString(e))
            }
            return allowed
        }

        @JvmStatic
        fun checkSpan(span: Int): Long {
            if (span > 0) return span.toLong()
            ApiCompat2.throwIllegalArgument("The span value should be higher than 0")
            return 0
        }

        /**
         * If i2 >= i3 the result is 0 when critical, else i3-i2. Otherwise, non-critical: i-i2
         * when i2 <= i, else 0 when i3-i2 <= i, else i. Critical: i when i3-i2 > i, else i3-i2
         * when i2 > i, else i-i2. Example: i3=10, i2=4, i=7: non-critical gives 3; critical sees 6
         * <= 7 and 4 <= 7, so it also gives 3.
         */
        fun adjustOffset(i: Int, i2: Int, i3: Int, critical: Boolean): Int {
            if (i2 >= i3) {
                return if (critical) {
                    0
                } else {
                    i3 - i2
                }
            }
            if (if (!critical) i2 <= i else i3 - i2 > i) {
                if (!critical) {
                    return i - i2
                }
            } else {
                if (if (critical) i2 > i else i3 - i2 <= i) {
                    return if (!critical) {
                        0
                    } else {
                        i3 - i2
                    }
                }
                if (critical) {
                    return i - i2
                }
            }
            return i
        }
        /**
         * The key code is moved into the upper 32 bits, so keyCode 4 becomes 17179869184 and the
         * lower half stays free.
         */
        fun keyCodeToLong(keyEvent: KeyEvent): Long {
            return packKeyCode(keyEvent.keyCode)
        }

        /**
         * Down maps to 2 and up to 1; any other action, such as ACTION_MULTIPLE, maps to 0.
         */
        fun keyActionType(keyEvent: KeyEvent): Int {
            return when (keyEvent.action) {
                KeyEvent.ACTION_DOWN -> {
                    2
                }

                KeyEvent.ACTION_UP -> {
                    1
                }

                else -> {
                    0
                }
            }
        }
        @JvmStatic
        fun packKeyCode(keyCode: Int): Long {
            return keyCode.toLong() shl 32
        }

        /**
         * Index 0 of a fresh stack trace is this method itself, so index 1 is its caller; the
         * result looks like ".(Main.kt:42) onCreate()".
         */
        fun callerInfo(): String {
            val stackTraceElement = Throwable().stackTrace
            val caller = stackTraceElement[1]
            return "." + "(" + caller.fileName + ":" + caller.lineNumber + ")" + " " + caller.methodName +
                    "()"
        }

        fun callerLocation(): String {
            val stackTraceElement = Throwable().stackTrace
            val caller = stackTraceElement[1]
            return "." + "(" + caller.fileName + ":" + caller.lineNumber + ")"
        }

        @JvmStatic
        fun loadBitmapFromFile(context: Context, fileName: String): Bitmap? {
            try {
                return context.openFileInput(fileName).use { BitmapFactory.decodeStream(it) }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                return null
            }
        }

        /**
         * The holder is created and stored in the view tag on first use, so later calls return the
         * same holder. Another type stored under that tag would make the cast throw.
         */
        fun getPoolingContainerListener(view: View): PoolingListenerHolder {
            val viewTag: Any? = view.getTag(R.id.pooling_container_listener_holder_tag)

            val viewTagHolder: PoolingListenerHolder = viewTag as PoolingListenerHolder? ?: PoolingListenerHolder().also {
                view.setTag(R.id.pooling_container_listener_holder_tag, it)
            }

            return viewTagHolder
        }

        // Notifies the listeners of the view and all its descendants, last registered first.
        fun releasePoolingContainer(view: View) {
            // allViews includes the view itself, and looking up each view's holder attaches an
            // empty one to views that had none.
            for (child in view.allViews) {
                val listeners = getPoolingContainerListener(child).listeners
                for (lastIndex in listeners.lastIndex downTo 0) {
                    listeners[lastIndex].onRelease()
                }
            }
        }

        @JvmStatic
        fun hasActivityFor(context: Context, intent: Intent): Boolean {
            val actList = context.packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            return (actList.size > 0)
        }

        /**
         * True only when the x and y values from every corner radius equal the top-left x, so all
         * four corners share one circular radius.
         */
        fun hasUniformLuminance(packedCorners: PackedCorners): Boolean {
            return CornerRadius.getX(packedCorners.topLeftRadius) == CornerRadius.getY(packedCorners.topLeftRadius) &&
                    CornerRadius.getX(packedCorners.topLeftRadius) == CornerRadius.getX(packedCorners.topRightRadius) &&
                    CornerRadius.getX(packedCorners.topLeftRadius) == CornerRadius.getY(packedCorners.topRightRadius) &&
                    CornerRadius.getX(packedCorners.topLeftRadius) == CornerRadius.getX(packedCorners.bottomLeftRadius) &&
                    CornerRadius.getX(packedCorners.topLeftRadius) == CornerRadius.getY(packedCorners.bottomLeftRadius) &&
                    CornerRadius.getX(packedCorners.topLeftRadius) == CornerRadius.getX(packedCorners.bottomRightRadius) &&
                    CornerRadius.getX(packedCorners.topLeftRadius) == CornerRadius.getY(packedCorners.bottomRightRadius)
        }

        /**
         * Multiplies the column-major 3x3 matrix by value in place. The three inputs are copied
         * first so that writing value[0] cannot change the later rows; an identity matrix leaves
         * value unchanged.
         */
        fun transformVector(axis: FloatArray, value: FloatArray) {
            val axis2 = value[0]
            val axis3 = value[1]
            val axis4 = value[2]
            value[0] = axis[0] * axis2 + axis[3] * axis3 + axis[6] * axis4
            value[1] = axis[1] * axis2 + axis[4] * axis3 + axis[7] * axis4
            value[2] = axis[2] * axis2 + axis[5] * axis3 + axis[8] * axis4
        }

        /**
         * Both arguments and the result are column-major, so index 3 is row 0 of column 1. The
         * product is matrix0 times matrix1, and swapping the arguments changes the result.
         */
        fun multiplyMatrix3(matrix0: FloatArray, matrix1: FloatArray): FloatArray {
            return floatArrayOf(
                matrix0[0] * matrix1[0] + matrix0[3] * matrix1[1] + matrix0[6] * matrix1[2],
                matrix0[1] * matrix1[0] + matrix0[4] * matrix1[1] + matrix0[7] * matrix1[2],
                matrix0[2] * matrix1[0] + matrix0[5] * matrix1[1] + matrix0[8] * matrix1[2],
                matrix0[0] * matrix1[3] + matrix0[3] * matrix1[4] + matrix0[6] * matrix1[5],
                matrix0[1] * matrix1[3] + matrix0[4] * matrix1[4] + matrix0[7] * matrix1[5],
                matrix0[2] * matrix1[3] + matrix0[5] * matrix1[4] + matrix0[8] * matrix1[5],
                matrix0[0] * matrix1[6] + matrix0[3] * matrix1[7] + matrix0[6] * matrix1[8],
                matrix0[1] * matrix1[6] + matrix0[4] * matrix1[7] + matrix0[7] * matrix1[8],
                matrix0[2] * matrix1[6] + matrix0[5] * matrix1[7] + matrix0[8] * matrix1[8]
            )
        }

        /**
         * The first column is the adjugate divided by the determinant; the other six entries come
         * from MatrixMath.solveLinear. A singular matrix has det 0, and float division then yields
         * infinite or NaN entries instead of an exception.
         */
        fun invertMatrix3(matrix: FloatArray): FloatArray {
            val matrix1 = FloatArray(matrix.size)
            val det = matrix[0] * (matrix[4] * matrix[8] - matrix[7] * matrix[5]) + matrix[3] * (matrix[7] * matrix[2] - matrix[1] * matrix[8]) + matrix[6] * (matrix[1] * matrix[5] - matrix[4] * matrix[2])
            matrix1[0] = (matrix[4] * matrix[8] - matrix[7] * matrix[5]) / det
            matrix1[1] = (matrix[7] * matrix[2] - matrix[1] * matrix[8]) / det
            matrix1[2] = (matrix[1] * matrix[5] - matrix[4] * matrix[2]) / det

            matrix1[3] = MatrixMath.solveLinear(matrix[3], matrix[8], matrix[6] * matrix[5], det)
            matrix1[4] = MatrixMath.solveLinear(matrix[6], matrix[2], matrix[8] * matrix[0], det)
            matrix1[5] = MatrixMath.solveLinear(matrix[0], matrix[5], matrix[2] * matrix[3], det)
            matrix1[6] = MatrixMath.solveLinear(matrix[6], matrix[4], matrix[3] * matrix[7], det)
            matrix1[7] = MatrixMath.solveLinear(matrix[0], matrix[7], matrix[6] * matrix[1], det)
            matrix1[8] = MatrixMath.solveLinear(matrix[3], matrix[1], matrix[0] * matrix[4], det)

            return matrix1
        }


        fun getParcelableCompat(bundle: Bundle, key: String): Any? {
            // Returns the ActivityResult stored under the key, or null.
            if (Build.VERSION.SDK_INT >= 34) {
                // From API 34 the typed lookup in ApiCompat is used; below it, the untyped
                // getParcelable is filtered so only an ActivityResult is returned.
                return ApiCompat.getParcelableResult(
                    bundle,
                    key
                )
            } else {
                val parcelable: Parcelable? = bundle.getParcelable(key)
                return if (ActivityResult::class.java.isInstance(parcelable)) {
                    parcelable
                } else null
            }
        }

        /**
         * Null plus an item gives the item itself. An ArrayList is appended in place and returned.
         * Anything else is paired into a new two-item list: null then "a" gives "a", then "b"
         * gives [a, b], then "c" appends to that list. A first item that is itself an ArrayList is
         * then treated as the list.
         */
        fun addToList(list: Any?, item: Any?): Any? =
            when {
                list == null -> item
                list is ArrayList<*> -> (list as ArrayList<Any?>).apply { add(item) }
                else -> arrayListOf(list, item)
            }

        /**
         * Checked in order by isPlainValue; an instance of any one of these types passes.
         */
        val parcelableTypes: Array<Class<*>> = arrayOf(
            Serializable::class.java,
            Parcelable::class.java,
            String::class.java,
            SparseArray::class.java,
            Binder::class.java,
            Size::class.java,
            SizeF::class.java
        )

        // Determines whether the given value may be saved in the Bundle.
        fun isPlainValue(value: Any?): Boolean {
            // A ProviderSource counts only with one of the three policies, and then only if its
            // held value is null or itself plain, checked recursively.
            if (value is ProviderSource) {
                if (value.provider === Alignments.NEVER_EQUAL_POLICY ||
                    value.provider === AndroidCompat2.STRUCTURAL_EQUALITY_POLICY ||
                    value.provider === Alignments.REFERENTIAL_EQUALITY_POLICY
                ) {
                    val validatorsum = value.value

                    return validatorsum == null || isPlainValue(validatorsum)
                }
                return false
            }

            // This test must come before the type loop, since a serializable lambda would
            // otherwise pass as Serializable.
            if (value is Function<*> && value is Serializable) {
                return false
            }

            for (parcelableType in parcelableTypes) {
                if (parcelableType.isInstance(value)) {
                    return true
                }
            }

            // Null matches no type in the list, so it ends up here as false.
            return false
        }
        /**
         * Before API 31 the distance is not read and 0 is reported.
         */
        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectCompat2.getDistance(edgeEffect)
            } else {
                0f
            }
        }
        @Throws(IOException::class)
        fun checkZipEntryPath(file: File, s: String) {
            // canonicalPath resolves ".." segments and symbolic links, so an entry resolving
            // outside s throws SecurityException; s is compared as a directory prefix and so
            // must be given in canonical form.
            val canonicalPath = file.canonicalPath
            // The separator is added so that a sibling such as /data/app2 does not pass as inside
            // /data/app; the root itself passes through the equality test.
            val prefix = if (s.endsWith(File.separator)) s else s + File.separator

            if (canonicalPath != s && !canonicalPath.startsWith(prefix)) {
                throw SecurityException("Found Zip Path Traversal Vulnerability with $canonicalPath")
            }
        }
        /**
         * Before API 31 the pull goes to EdgeEffectCompat.onPull and the whole deltaDistance is
         * reported as consumed.
         */
        fun onPullDistance(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                EdgeEffectCompat2.onPullDistanceCompat(edgeEffect, deltaDistance, displacement)
            } else {
                EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement)
                deltaDistance
            }
        }

        /**
         * A future that is already done gives its value at once without suspending. An
         * ExecutionException is unwrapped to its cause, or to a NullPointerException when it has
         * none. A cancelled, done future throws its CancellationException.
         */
        suspend fun awaitFuture(
            s: ListenableFuture<*>,
        ): Any? {
            try {
                if (s.isDone) return Uninterruptibles.getUninterruptibly(
                    s,
                )
            } catch (err: ExecutionException) {
                throw err.cause ?: NullPointerException()
            }

            // The resumer runs on whichever thread completes the future. Cancelling the coroutine
            // cancels the future without interrupting it.
            return suspendCancellableCoroutine { cont ->
                s.addListener(
                    FutureResumer(s, cont),
                    MoreExecutors.directExecutor(),
                )
                cont.invokeOnCancellation {
                    s.cancel(
                        /* mayInterruptifRunning= */ false,
                    )
                }
            }
        }

        // Runs the block in the given context without dispatching, with the thread context updated.
        suspend fun <T, V> withContextUndispatched(
            newContext: CoroutineContext,
            value: V,
            countOrElement: Any?,
            block: suspend (V) -> T
        ): T = suspendCoroutineUninterceptedOrReturn { uCont ->
            val oldValue = ThreadContexts.update(newContext, countOrElement)
            // The finally block restores the thread context as soon as the block returns, throws
            // or first suspends.
            try {
                block.startCoroutineUninterceptedOrReturn(value, FrameContinuation(uCont, newContext))
            } finally {
                ThreadContexts.restore(newContext, oldValue)
            }
        }

        /**
         * Alpha is ignored. h is in degrees and s and l run from 0 to 1. Example: 0xFF00FF has
         * r=b=1 and g=0, so l=0.5 and s=1. The red branch gives (0-1)/1 % 6 = -1, which becomes 5,
         * so h = 300.
         */
        fun rgbToHsl(color: Int): FloatArray {
            val r = ((color ushr 16) and 255) / 255.0f;
            val g = ((color ushr 8) and 255) / 255.0f;
            val b = (color and 255) / 255.0f;

            val max = maxOf(r, maxOf(g, b));
            val min = minOf(r, minOf(g, b));

            var h = 0.0f;
            var s: Float;
            val l = (max + min) / 2.0f;

            if (max == min) {
                s = 0.0f; // achromatic
            } else {
                val d = max - min;
                s = if (l > 0.5f) d / (2.0f - max - min) else d / (max + min);

                // when tests r first, so a tie between red and another channel takes the red
                // formula.
                h = when (max) {
                    r -> {
                        // Kotlin's % keeps the sign of the dividend, so a negative remainder is
                        // moved into 0..6 by adding 6.
                        var varH = (g - b) / d % 6.0f;
                        if (varH != 0.0f && sign(varH) != sign(6.0f)) {
                            varH += 6.0f;
                        }
                        varH;
                    }

                    g -> ViewUtils.normalize(b, r, d, 2.0f);
                    else -> ViewUtils.normalize(r, g, d, 4.0f);
                }
                h *= 60.0f;
            }

            return floatArrayOf(h, s, l)
        }
        @JvmStatic
        fun rgbToHslPercent(color: Int): HslColor {
            val r = Color.red(color).toFloat() / 255f
            val g = Color.green(color).toFloat() / 255f
            val b = Color.blue(color).toFloat() / 255f

            val max = max(max(r, g), b)
            val min = min(min(r, g), b)
            val diff = max - min

            val l = (max + min) / 2f * 100f
            val s = when {
                max == min -> 0f
                l < 50f -> diff / (max + min)
                else -> diff / (2f - max - min)
            } * 100f

            val h = when {
                diff == 0f -> 0f
                max == r -> 60f * ((g - b) / diff % 6f)
                max == g -> 60f * ((b - r) / diff + 2f)
                else -> 60f * ((r - g) / diff + 4f)
            }.rem(360f).let { if (it < 0f) it + 360f else it }

            return HslColor(h, s, l)
        }
        /**
         * Null is ignored and an IOException from close is swallowed; other exceptions still
         * propagate.
         */
        fun closeQuietly(closeable: InputStream?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignore: IOException) {
                }
            }
        }
        fun closeQuietly(closeable: OutputStream?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignore: IOException) {
                }
            }
        }
        /**
         * Values up to 0.03928 use the linear segment; above it the power curve applies, so 0.5
         * gives about 0.214.
         */
        fun srgbToLinear(channel: Float): Double {
            val d = channel.toDouble()
            if (d <= 0.03928) {
                return d / 12.92
            }
            return ((d + 0.055) / 1.055).pow(2.4)
        }
        /**
         * The weights add up to 1, so white gives 1.0 and black gives 0.0.
         */
        fun relativeLuminance(color: Int): Double {
            val r = srgbToLinear(Color.red(color) / 255f)
            val g = srgbToLinear(Color.green(color) / 255f)
            val b = srgbToLinear(Color.blue(color) / 255f)
            return 0.2126 * r + 0.7152 * g + 0.0722 * b
        }
        /**
         * The result runs from 1 for equal luminance to 21 for white against black (1.05 / 0.05),
         * and the order of the arguments does not matter.
         */
        fun contrastRatio(color1: Int, color2: Int): Double {
            // Alpha is forced to opaque; relativeLuminance reads only the colour channels, so
            // alpha never affects the ratio.
            val luminance1 = relativeLuminance(color1 and 0xffffff or -0x1000000)
            val luminance2 = relativeLuminance(color2 and 0xffffff or -0x1000000)
            val (lighter, darker) = if (luminance1 >= luminance2) {
                luminance1 to luminance2
            } else {
                luminance2 to luminance1
            }
            return (lighter + 0.05) / (darker + 0.05)
        }

        /**
         * Takes h in degrees and s and l in 0..1, inverting rgbToHsl. Example: h=300, s=1, l=0.5
         * gives c=1 and x=5; 5 % 2 = 1 gives m=1. x=5 takes the last branch (1,0,1), and j=0, so
         * the result is 0xFFFF00FF. h=360 also lands in the last branch with m=0, giving red.
         */
        fun hslToRgb(h: Float, s: Float, l: Float): Int {
            val c = (1.0f - abs(2 * l - 1.0f)) * s;
            val x = h / 60f;
            val m = (x % 2.0f).let { if (it != 0.0f && sign(it) != sign(2.0f)) it + 2.0f else it }.let {(1.0f - abs(it - 1.0f)) * c };

            val (r, g, b) = when {
                x < 1.0f -> Triple(c, m, 0.0f);
                x < 2.0f -> Triple(m, c, 0.0f);
                x < 3.0f -> Triple(0.0f, c, m);
                x < 4.0f -> Triple(0.0f, m, c);
                x < 5.0f -> Triple(m, 0.0f, c);
                else -> Triple(c, 0.0f, m);
            }

            val j = l - c / 2.0f;

            // toInt truncates toward zero and coerceIn clamps the rounding overshoot into 0..255.
            val rInt = ((r + j) * 255.0f).toInt().coerceIn(0, 255);
            val gInt = ((g + j) * 255.0f).toInt().coerceIn(0, 255);
            val bInt = ((b + j) * 255.0f).toInt().coerceIn(0, 255);

            // fully opaque alpha
            return (-0x1000000 or (rInt shl 16) or (gInt shl 8) or bInt)
        }
        /**
         * The same instance short-circuits; otherwise both chromaticity coordinates must differ by
         * less than 0.001.
         */
        fun isNearlySamePoint(a: WhitePoint, b: WhitePoint): Boolean {
            if (a === b) {
                return true
            } else {
                val aX: Float = a.x
                val aY: Float = a.y
                val bX: Float = b.x
                val bY: Float = b.y

                return abs(aX - bX) < 0.001f && abs(aY - bY) < 0.001f
            }
        }

        /**
         * Both destination and illuminant are overwritten in place with their cone responses under
         * the column-major source matrix. Each channel is then scaled by illuminant over
         * destination, and the result is inverse(source) times that diagonal scaling times source.
         * A zero destination channel gives an infinite or NaN ratio.
         */
        fun chromaticAdaptation(
            source: FloatArray,
            destination: FloatArray,
            illuminant: FloatArray
        ): FloatArray {
            transformVector(source, destination)
            transformVector(source, illuminant)

            val signal = floatArrayOf(illuminant[0] / destination[0], illuminant[1] / destination[1], illuminant[2] / destination[2])

            val inverse = invertMatrix3(source)

            val sr = signal[0]
            val sg = signal[1]
            val sb = signal[2]

            // In this column-major array, multiplying entry k by the signal of row k % 3 scales
            // each row of source, which is the diagonal matrix applied on the left.
            return multiplyMatrix3(
                inverse,
                floatArrayOf(
                    source[0] * sr, source[1] * sg, source[2] * sb,
                    source[3] * sr, source[4] * sg, source[5] * sb,
                    sr * source[6], sg * source[7], sb * source[8]
                )
            );
        }
        // Rebases an RGB space onto the D50 reference white; any other model, or a white point
        // within 0.001 of it, comes back as the same instance (Compose's adapt does exactly this).
        fun adaptColorSpace(colorState: ColorSpace): ColorSpace {
            return colorState.adapt(Illuminant.D50)
        }
        // The same instance gives the identity transition, two RGB spaces the RGB connector, any
        // other pair the generic one (perceptual intent).
        fun createTransition(from: ColorSpace, to: ColorSpace): Connector {
            return from.connect(to)
        }
        @JvmStatic
        fun isSolved(arr: ArrayList<Int>): Boolean {
            val arrayMaxSize = arr.size - 1
            for (i in 0..<arrayMaxSize) {
                if (arr[i] > arr[i + 1]) return false
            }
            return true
        }
        // Runs listener on sneakyRaise and completes the returned future with its result; a
        // cancelled future skips the work, and an exception from execute fails the future.
        fun executeWithCallback(executor: ScaleAndLoader?, onCancelMethodName: String?, sneakyRaise: SerialExecutor, listener: Function0<*>): ListenableFuture<Any?> {
            return CallbackToFutureAdapter.getFuture { completer ->
                val cancelled = java.util.concurrent.atomic.AtomicBoolean(false)
                // The flag is set on the cancelling thread and read only when the task starts, so
                // a cancel after the work has begun does not stop it.
                completer.addCancellationListener({ cancelled.set(true) }, MoreExecutors.directExecutor())
                try {
                    sneakyRaise.execute {
                        if (!cancelled.get()) {
                            try {
                                completer.set(listener.invoke())
                            } catch (t: Throwable) {
                                completer.setException(t)
                            }
                        }
                    }
                } catch (t: Exception) {
                    completer.setException(t)
                }
                // CallbackToFutureAdapter uses the resolver's return value only as a label in the
                // future's toString.
                onCancelMethodName
            }
        }
    }
}
