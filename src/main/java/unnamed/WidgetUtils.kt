/*
 * Static helpers gathered in a companion object, each standing alone. They cover layout
 * arithmetic, a tiled Base64 background, binding SQLite arguments, scrollbar offset and range for
 * RecyclerView, and thin wrappers over Compose runtime state. The rest parse bounded system
 * properties and map a WidgetEntry to a WidgetApplyInfo. The three scroll functions share one
 * guard, return 0 when nothing is laid out, and switch from item counts to pixel estimates when
 * rtl is true. The file-level Suppress lets the Compose wrappers reach runtime members that are
 * otherwise internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.view.View

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DerivedStateObserver
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection
import androidx.recyclerview.widget.OrientationHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.recyclerview.widget.RecyclerView

import com.welrovan.lib.theme.widget.model.WidgetApplyInfo
import com.welrovan.lib.theme.widget.model.WidgetEntry

import kotlin.math.abs

abstract class WidgetUtils : CommonContract {
    companion object {
        /** Position of the index-th point right of midIndex: spacing steps from the middle one's. */
        @JvmStatic
        fun offsetPosition(index: Int, midIndex: Int, spacing: Int, midPosition: Int): Int {
            // Example: index 5, midIndex 3, spacing 40, midPosition 200 gives 200 + 2 * 40 = 280.
            // An index below midIndex gives a position before the middle one.
            return midPosition + (index - midIndex) * spacing
        }

        @JvmStatic
        fun doubleCapacity(list: IndexedList): IndexedList {
            // A size of 8 passes 16 to windowAt, and an empty list passes 0.
            return list.windowAt(list.size * 2)
        }

        @JvmStatic
        fun setBase64Background(context: Context, view: View, base64: String?) {
            // These flags change on every call, even when base64 is empty or invalid and the
            // background stays unchanged.
            view.isClickable = false
            view.isFocusable = false
            if (!TextUtils.isEmpty(base64)) {
                val applicationContext = context.applicationContext
                val resources = (applicationContext ?: context).resources
                if (resources != null) {
                    val displayMetrics = resources.displayMetrics
                    if (displayMetrics != null) {
                        // Invalid Base64 makes decode throw IllegalArgumentException, and the
                        // method then returns without touching the background.
                        val bytes = try {
                            Base64.decode(base64, Base64.DEFAULT)
                        } catch (e: IllegalArgumentException) {
                            return
                        }
                        // BitmapFactory returns null for bytes that are not an image, so the
                        // drawable set below then has no bitmap.
                        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                        BitmapDrawable(resources, bitmap).run {
                            // The density makes the bitmap scale to the screen, and REPEAT on both
                            // axes tiles it across the whole view.
                            this.setTargetDensity(displayMetrics.densityDpi)
                            this.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                            view.background = this
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun bindArgs(program: SupportSQLiteProgram, args: Array<Any?>?) {
            // SQL parameters are 1-based: args[0] binds to position 1. Float widens to double,
            // Boolean binds as 1 or 0. A null array binds
            // nothing. An unsupported type throws after the earlier arguments are already bound.
            args?.forEachIndexed { index, value ->
                val position = index + 1
                when (value) {
                    null -> program.bindNull(position)
                    is ByteArray -> program.bindBlob(position, value)
                    is Float -> program.bindDouble(position, value.toDouble())
                    is Double -> program.bindDouble(position, value)
                    is Long -> program.bindLong(position, value)
                    is Int -> program.bindLong(position, value.toLong())
                    is Short -> program.bindLong(position, value.toLong())
                    is Byte -> program.bindLong(position, value.toLong())
                    is String -> program.bindString(position, value)
                    is Boolean -> program.bindLong(position, if (value) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind $value at index $position " +
                                "Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        @JvmStatic
        fun countItemsBetween(state: RecyclerView.State, orientation: OrientationHelper, startChild: View?, endChild: View?, playerView: RecyclerView.LayoutManager, rtl: Boolean): Int {
            // Returns 0 with no laid-out children, no items, or a missing edge child.
            if (playerView.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            // Item mode counts the inclusive span of positions: 3 and 7 give 5. Pixel mode
            // measures from the start child's decorated start to the end child's decorated end,
            // capped at totalSpace, so 1200 on a 1000 space gives 1000.
            if (!rtl) {
                return abs(playerView.getPosition(startChild) - playerView.getPosition(endChild)) + 1
            }
            val orientationHelper = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
            return Math.min(orientation.totalSpace, orientationHelper)
        }

        @JvmStatic
        fun computeScrollOffset(state: RecyclerView.State, orientation: OrientationHelper, startChild: View?, endChild: View?, playerView: RecyclerView.LayoutManager, rtl: Boolean, inverted: Boolean): Int {
            if (playerView.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            // The order of the two children does not matter; value1 is the lower position and
            // value2 the higher.
            val value1 = kotlin.math.min(playerView.getPosition(startChild), playerView.getPosition(endChild))
            val value2 = kotlin.math.max(playerView.getPosition(startChild), playerView.getPosition(endChild))
            // Inverted counts items after the last visible one (50 items with value2 20 gives 29);
            // otherwise it counts items before the first.
            val diff = if (inverted) {
                maxOf(0, state.itemCount - value2 - 1)
            } else {
                maxOf(0, value1)
            }
            if (!rtl) {
                return diff
            }
            // The average pixel size per visible item turns the item count into pixels. Positions
            // 10 to 14 spanning 500 give 100 each, so a diff of 10 becomes 1000. A start child 30
            // px above startAfterPadding 0 adds 30, giving 1030.
            val orientationHelper = abs(orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild))
            val divisor = abs(playerView.getPosition(startChild) - playerView.getPosition(endChild)) + 1f
            return Math.round(diff * (orientationHelper / divisor) + (orientation.startAfterPadding - orientation.getDecoratedStart(startChild)))
        }

        @JvmStatic
        fun computeScrollRange(state: RecyclerView.State, orientation: OrientationHelper, startChild: View?, endChild: View?, playerView: RecyclerView.LayoutManager, rtl: Boolean): Int {
            if (playerView.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!rtl) {
                return state.itemCount
            }
            // The same per-item average times itemCount estimates the full length: 500 / 5 * 50 =
            // 5000, truncated by toInt.
            val orientationHelper = orientation.getDecoratedEnd(endChild) - orientation.getDecoratedStart(startChild)
            val divisor = abs(playerView.getPosition(startChild) - playerView.getPosition(endChild)) + 1f
            return (orientationHelper / divisor * state.itemCount).toInt()
        }

        /**
         * Returns the observer list stored for the current thread, storing an empty one first if none is set.
         */
        @JvmStatic
        @JvmName("createSnapshotScope")
        fun createSnapshotScope() : MutableVector<DerivedStateObserver> {
            return androidx.compose.runtime.derivedStateObservers()
        }

        /**
         * Wraps the given calculation in a new computed state.
         */
        @JvmStatic
        @JvmName("createCoroutineScope")
        fun createCoroutineScope(
            effectFunction: () -> Any?
        ): androidx.compose.runtime.State<Any?> {
            // The state computes lazily on read and recomputes only after a state it read has
            // changed.
            return androidx.compose.runtime.derivedStateOf(effectFunction)
        }

        /**
         * Create a mutable state 创建一个可变状态
         */
        @JvmStatic
        @JvmName("mutableStateOf")
        fun mutableStateOf(
            data: Any?,
            policy: SnapshotMutationPolicy<Any?>
        ): MutableState<Any?> {
            // Unlike rememberMutableState, this applies the caller's policy to decide whether a
            // write counts as a change.
            return ParcelableSnapshotMutableState(data, policy)
        }

        /**
         * Remember a mutable state 记住一个可变状态
         */
        @JvmStatic
        @JvmName("rememberMutableState")
        fun rememberMutableState(data: Any?, composer: Composer): MutableState<Any?> {
            val lg = composer
            var patch = lg.rememberedValue()
            // Empty means this composition slot has nothing stored yet. The new state is stored so
            // later recompositions get the same object back.
            if (patch === Composer.Empty) {
                val data1 = androidx.compose.runtime.mutableStateOf(data)
                patch = data1
                lg.updateRememberedValue(patch)
            }
            @Suppress("UNCHECKED_CAST")
            val patch2 = patch as MutableState<Any?>
            // Every call writes the latest argument; under the default structural policy an equal
            // value does not count as a change.
            patch2.value = data
            return patch2
        }

        /**
         * Resolve a text style 解析文本样式
         */
        @JvmStatic
        @JvmName("resolveTextStyle")
        fun resolveTextStyle(x: TextStyle, im: LayoutDirection): TextStyle {
            // Every unset attribute of the style takes its default; direction-dependent ones
            // (text direction) are resolved from the layout direction.
            return resolveDefaults(x, im)
        }

        /**
         * Get a system long property 获取一个系统长属性
         */
        @JvmStatic
        @JvmName("getSystemLongProperty")
        fun getSystemLongProperty(propertyName : String, defaultValue : Long, minValue : Long, maxValue : Long): Long {
            // A SecurityException counts as unset, so the default is returned.
            val property = try {
                System.getProperty(propertyName)
            } catch (securityEx: SecurityException) {
                null
            }
            if (property == null) {
                return defaultValue
            }
            // A non-numeric value throws, and so does a value out of range: "abc" throws, and "5"
            // with range 1..10 returns 5. The default itself is never range-checked.
            val value = property.toLongOrNull()
                ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$property'")
            if (minValue > value || value > maxValue) {
                throw IllegalStateException("System property '$propertyName' should be in range $minValue..$maxValue, but is '$value'")
            }
            return value
        }

        /**
         * Get a system integer property 获取一个系统整数属性
         */
        @JvmStatic
        @JvmName("getSystemIntProperty")
        fun getSystemIntProperty(defaultValue: Int, mask: Int, propertyName: String): Int {
            // The minimum is 1. With bit 8 set in mask the maximum is Int.MAX_VALUE, otherwise
            // 2097150, so "3000000" throws for mask 0. Either maximum fits an Int, so toInt keeps
            // the value.
            return getSystemLongProperty(
                propertyName,
                defaultValue.toLong(),
                1L,
                if ((mask and 8) != 0) Int.MAX_VALUE.toLong() else 2097150L
            ).toInt()
        }

        /**
         * Copies each same-named property across unchanged.
         */
        @JvmStatic
        fun WidgetEntry.toApplyInfo(): WidgetApplyInfo =
            WidgetApplyInfo(
                widgetType = widgetType,
                widgetName = widgetName,
                downloadUrl = downloadUrl,
                previewName = previewName,
                previewUrl = previewUrl,
                spanX = spanX,
                spanY = spanY,
                lottieUrl = lottieUrl,
                lottieX = lottieX,
                lottieY = lottieY,
                lottieWidth = lottieWidth,
                lottieHeight = lottieHeight,
                category = category
            )
    }
}
