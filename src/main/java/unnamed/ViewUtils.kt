/*
 * Gathers small helpers for views, intents, logging, arithmetic, string building, maps and
 * bitmaps, plus a picker flow keyed by ContentListener. In that flow, registerPickers stores a
 * Triple2 in ContentListener.registry and puts launchers in its first and second slots. A launch
 * method then starts one launcher and puts the caller's callback in the third slot. deliverUri and
 * deliverList, called from the launcher results, pass the outcome to that callback, and
 * unregisterPickers releases the launchers and drops the entry.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.ironsource.mediationsdk.logger.IronLog
import kotlin.ranges.IntRange
import java.util.Random

abstract class ViewUtils {
    companion object {
        /**
         * Only the horizontal scale is set, and the new plain ViewGroup.LayoutParams replace any
         * parent-specific params such as margins.
         */
        @JvmStatic
        fun setupCard(
            card: View,
            scale: Float,
            width: Int,
            height: Int,
            listener: View.OnClickListener
        ) {
            card.run {
                scaleX = scale
                layoutParams = ViewGroup.LayoutParams(
                    width,
                    height
                )
                setOnClickListener(listener)
            }
        }

        @JvmStatic
        fun putIndexedExtra(
            prefix: String,
            idx: Int,
            intent: Intent,
            key: String,
            value: Int
        ) {
            // Replaces any existing action; prefix "item" with idx 3 gives the action item3.
            intent.run {
                action = "$prefix$idx"
                putExtra(key, value)
            }
        }

        @JvmStatic
        fun logVerbose(
            tag: String,
            msg: String,
            log: IronLog
        ) {
            log.verbose(StringBuilder(tag).append(msg).toString())
        }

        @JvmStatic
        fun appendAndLog(
            sb: StringBuilder,
            prefix: String,
            log: IronLog
        ) {
            // Appends prefix to sb itself, so the caller's builder keeps the added text after the
            // call.
            log.verbose(sb.append(prefix).toString())
        }

        @JvmStatic
        fun scaleOffset(
            day: Float,
            offset: Float,
            accum: Float,
            scale: Float
        ): Float {
            // E.g. day 2, offset 3, accum 1, scale 0.5 gives (6 + 1) * 0.5 = 3.5.
            return (day * offset + accum) * scale
        }

        @JvmStatic
        fun loadBitmapWithFilter(
            cardContext: Context,
            cardRes: Int,
            gradientContext: Context,
            gradientRes: Int
        ): Bitmap {
            // Decodes the first resource with the first context, then hands the bitmap, the second
            // resource id and the second context to BitmapScaler.roundCorners and returns its
            // result.
            val bitmap1 = BitmapFactory.decodeResource(cardContext.resources, cardRes)
            val result = BitmapScaler.roundCorners(gradientRes, gradientContext, bitmap1)
            return result
        }

        @JvmStatic
        fun toZeroBased(index: Int): Int {
            // Turns a 1-based index into a 0-based one, e.g. 5 to 4; 0 is rejected with a
            // NullPointerException and negatives pass through.
            if (index == 0) {
                throw NullPointerException()
            }
            val result = index - 1
            return result
        }

        @JvmStatic
        fun copyPrefix(count: Int): IntArray {
            val result = IntArray(count)
            // Copies the first count entries of indexSequence, so count 3 gives [1, 2, 3]; a count
            // above 48 makes arraycopy throw.
            System.arraycopy(indexSequence, 0, result, 0, count)
            return result
        }

        /**
         * The registry entry is stored before any launcher is registered. If a registration
         * throws, any launcher already registered is released, the entry is removed and the
         * exception is rethrown.
         */
        @JvmStatic
        fun registerPickers(listener: ContentListener, activity: androidx.activity.ComponentActivity) {
            try {
                val state = Triple2()
                ContentListener.registry[listener] = state

                // The first slot holds a single-image launcher whose result goes through
                // deliverUri.
                state.first = activity.registerForActivityResult(
                    PickImageContract(0),
                    ActivityResultCallback<Any?> { deliverUri(listener, it as Uri?) }
                )

                // The second launcher, which allows up to 30 items, is registered only under
                // UiUtils.alwaysTrueFlagM, which both launch methods also require.
                if (UiUtils.alwaysTrueFlagM) {
                    state.second =
                        activity
                            .registerForActivityResult(
                                ActivityResultContracts.PickMultipleVisualMedia(30),
                                ActivityResultCallback<List<Uri>> { deliverList(listener, ArrayList<Uri?>(it)) }
                            )
                }
            } catch (e: Exception) {
                unregisterPickers(listener)
                throw e
            }
        }

        @JvmStatic
        fun deliverUri(listener: ContentListener, uri: Uri?) {
            // Does nothing when the listener has no registry entry or no launch has stored a
            // callback yet; the callback is kept after delivery.
            val state = ContentListener.registry[listener] as Triple2?
            val cb = state?.third
            if (cb != null) {
                cb.onUriPicked(uri)
            }
        }

        @JvmStatic
        fun deliverList(listener: ContentListener, list: MutableList<Uri?>?) {
            val state = ContentListener.registry[listener] as Triple2?
            val cb = state?.third
            if (cb != null) {
                cb.onFilesPicked(list)
            }
        }

        @JvmStatic
        fun launchImagePicker(listener: ContentListener, callback: PickResultListener) {
            // Returns silently when the flag is off, the listener is unregistered or the first
            // launcher is missing.
            val state = ContentListener.registry[listener] as Triple2?
            if (!UiUtils.alwaysTrueFlagM || state == null) {
                return
            }

            val dispatcherM = state.first
            if (dispatcherM == null) {
                return
            }

            // activity 1.8 requests carry the media type only; the item limit is the contract's
            val request = PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()

            // The callback is stored after launch, replacing any earlier one, and deliverUri reads
            // it when the result comes back.
            dispatcherM.launch(request, null)
            state.third = callback
        }

        @JvmStatic
        fun launchVideoPicker(listener: ContentListener, callback: ImagePickCallback) {
            val state = ContentListener.registry[listener] as Triple2?
            if (!UiUtils.alwaysTrueFlagM || state == null) {
                return
            }

            // Uses the second, multi-item launcher, whose results reach the callback through
            // deliverList.
            val dispatcherPlain = state.second
            if (dispatcherPlain == null) {
                return
            }

            // activity 1.8 requests carry the media type only; the item limit is the contract's
            val request = PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly)
                .build()

            // Shares the third slot with launchImagePicker, so the latest launch of either kind
            // sets the callback.
            dispatcherPlain.launch(request, null)
            state.third = callback
        }

        @JvmStatic
        fun unregisterPickers(listener: ContentListener) {
            // Any exception while unregistering is swallowed, and an unknown or already removed
            // listener leaves the registry untouched.
            try {
                val reg = ContentListener.registry
                val state = reg[listener] as Triple2?
                if (state != null) {
                    state.first
                        ?.unregister()
                    state.second
                        ?.unregister()

                    // The entry is removed only after both launchers are released; if unregister
                    // throws, the entry stays.
                    reg.remove(listener)
                }
            } catch (e: Exception) {
            }
        }

        @JvmStatic
        fun findHostContext(context: Context?): Context? {
            // Follows baseContext through nested wrappers until a LauncherViews is found; a null
            // or plain Context ends the search with null.
            if (context is LauncherViews) {
                return context
            }
            if (context is ContextWrapper) {
                return findHostContext(context.baseContext)
            }
            return null
        }

        @JvmStatic
        fun setupIdView(
            width: Int,
            height: Int,
            icon: View,
            listener: View.OnClickListener,
            displayNameLabel: Int
        ) {
            icon.run {
                layoutParams = ViewGroup.LayoutParams(
                    width,
                    height
                )
                setOnClickListener(listener)
                id = displayNameLabel
            }
        }

        @JvmStatic
        fun setBackgroundBitmap(widget: CalendarWidget2, resId: Int) {
            val bitmapBg = BitmapFactory.decodeResource(widget.getContext().getResources(), resId)
            widget.setBgItem(bitmapBg)
        }

        @JvmStatic
        fun normalize(
            scale: Float,
            rawDelta: Float,
            width: Float,
            cardMaxWidth: Float
        ): Float {
            // E.g. scale 10, rawDelta 4, width 2, cardMaxWidth 1 gives 6 / 2 + 1 = 4; width 0
            // yields an infinite or NaN float instead of throwing.
            return (scale - rawDelta) / width + cardMaxWidth
        }

        @JvmStatic
        fun randomRange(
            random: Random,
            day: Float,
            cardMaxWidth: Float
        ): Float {
            // nextFloat is in [0, 1), so for a positive day the result lies in [-cardMaxWidth, day
            // - cardMaxWidth).
            return day * random.nextFloat() - cardMaxWidth
        }

        @JvmStatic
        fun scaleRound(
            scale: Float,
            cardPadding: Float,
            width: Float
        ): Int {
            // Math.round on a float rounds half up, e.g. (1.0 + 0.5) * 3 = 4.5 gives 5.
            return Math.round((scale + cardPadding) * width)
        }

        @JvmStatic
        fun addUInt(u: UInt, cardPadding: Int): Int {
            // Adds in wrapping unsigned 32-bit arithmetic, so 5u with padding -1 becomes 5 +
            // 4294967295, which wraps to 4; the sum is read back as a signed Int.
            return u.plus(cardPadding.toUInt()).toInt()
        }

        @JvmStatic
        fun addRangeEnd(range: IntRange, cardPadding: Int): Int {
            return range.endInclusive + cardPadding
        }

        @JvmStatic
        fun loadBitmapWithFilterAlt(
            cardContext: Context,
            card: Int,
            bgContext: Context,
            bg: Int
        ): Bitmap {
            val bitmap1 = BitmapFactory.decodeResource(cardContext.getResources(), card)
            val result = BitmapScaler.roundCorners(bg, bgContext, bitmap1)
            return result
        }

        @JvmStatic
        fun getFromEnd(idx: Int, self: ArrayList<*>): Any? {
            // idx counts from the end starting at 1, so 1 returns the last element; 0 or a value
            // above size throws.
            return self.get(self.size - idx)
        }

        @JvmStatic
        fun appendFloatChar(string: StringBuilder, float: Float, char: Char): String {
            // Each append helper mutates the given builder and returns its whole contents, not
            // just the added part.
            string.append(float)
                .append(char)
            return string.toString()
        }

        @JvmStatic
        fun appendIntChar(string: StringBuilder, int: Int, char: Char): String {
            string.append(int)
                .append(char)
            return string.toString()
        }

        @JvmStatic
        fun appendObject(string: StringBuilder, any: Any?, char: String): String {
            string.append(any)
                .append(char)
            return string.toString()
        }

        @JvmStatic
        fun appendBoolChar(string: StringBuilder, boolean: Boolean, char: Char): String {
            string.append(boolean)
                .append(char)
            return string.toString()
        }

        @JvmStatic
        fun putNewList(key: Any?, dstMap: MutableMap<Any?, Any?>): ArrayList<Any?> {
            // Overwrites any value already under key and returns the new empty list so the caller
            // can fill it in place.
            val item: ArrayList<Any?> = ArrayList()
            dstMap.put(key, item)
            return item
        }

        @JvmStatic
        fun putNewLinkedList(dstMap: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
            val item: ArrayList<Any?> = ArrayList()
            dstMap.put(key, item)
            return item
        }

        @JvmStatic
        fun singletonMap(key: String, value: String): HashMap<String, String> {
            val map = HashMap<String, String>()
            map.put(key, value)
            return map
        }

        @JvmField
        val indexSequence = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48)

        /**
         * The first view with [id] under the children of [rootView] (the root itself is not
         * matched), or null when rootView is no ViewGroup or holds none.
         */
        @JvmStatic
        fun findChildViewById(id: Int, rootView: View): View? {
            if (rootView !is ViewGroup) return null
            for (i in 0 until rootView.childCount) {
                // Checks children in index order; findViewById on a child also matches that child,
                // so the first child whose subtree holds the id decides the result.
                rootView.getChildAt(i).findViewById<View>(id)?.let { return it }
            }
            return null
        }
    }
}
