/*
 * Serves many unrelated callbacks from one class: each instance fills the untyped fields holder
 * and target for one role, and each override casts them to the types that role needs, so calling a
 * method the instance wasn't built for fails at the cast. Among the methods, only handle and
 * toString branch on kind; the others assume their fields already fit. Constructors pair roles
 * with storage: the ViewPager constructor feeds onApplyWindowInsets, the KeyExtractor constructor
 * feeds filterOverLimit and isSameKey, and kind 12 sets up the SizeLimitedCache that
 * getOrComputeHash reads. The text-boundary methods read holder as the text and target as a
 * TextCursor whose BreakIterator supplies positions.
 */
package unnamed

import androidx.palette.graphics.Palette
import android.content.Context
import android.graphics.Rect
import android.os.Looper
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.slice.SliceItem
import androidx.constraintlayout.core.PriorityGoalRow
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewpager.widget.ViewPager
import com.example.search.SearchActivity
import com.example.search.view.RippleView
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzp
import com.weather.widget.WeatherData
import java.text.BreakIterator
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference

class MultiRoleHandler : ItemBatchFilter, Converter, KeyMatcher, ResultHandler,
    IndexMapper, LoadCallback2, StateHolder, InsetsListener, RippleListener, SliceFilter, TransparencyListener,
    ReconnectCallback {

    // Selects which of the implemented roles this instance serves.
    @JvmField
    var kind: Int = 0

    /**
     * First role-dependent slot, for example a Rect for the ViewPager role, a KeyExtractor for
     * item limiting, a SizeLimitedCache for kind 12, or the CharSequence walked by the
     * text-boundary methods.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Second slot, paired with holder, for example the ViewPager, the per-key count map, the
     * DigestHolder pool, or the TextCursor whose iterator walks holder's text.
     */
    @JvmField
    var target: Any? = null

    /**
     * Pre-fills both slots for roles that own their storage. Kind 5 gets a false snapshot state.
     * Kind 11 gets two empty LinkedHashMaps. Kind 12 gets a cache bounded at 1000 and a pool of 10
     * DigestHolder objects. Every other kind gets an empty AtomicReference and the HashContainer
     * shape that cacheDecoders casts target to.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                this.holder = WidgetUtils.mutableStateOf(false, AndroidCompat2.STRUCTURAL_EQUALITY_POLICY)
            }

            11 -> {
                this.target = LinkedHashMap<Any?, Any?>()
                this.holder = LinkedHashMap<Any?, Any?>()
            }

            12 -> {
                this.holder = SizeLimitedCache(1000L)
                this.target = ActivityUtils2.createPool(10, { DigestHolder() })
            }

            else -> {
                this.holder = AtomicReference<Any?>()
                this.target = HashContainer<Any?, Any?>(0)
            }
        }
    }

    /**
     * Sets only kind; holder and target stay null until assigned directly.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(holder: Any?, kind: Int) {
        this.kind = kind
        this.holder = holder
    }

    constructor(holder: Any?, kind: Int, target: Any?, flag: Boolean) {
        this.kind = kind
        this.holder = holder
        this.target = target
    }

    /**
     * Takes target before holder, the reverse of the other multi-slot constructors, so callers
     * must pass the slots in this order.
     */
    constructor(kind: Int, target: Any?, holder: Any?) {
        this.kind = kind
        this.target = target
        this.holder = holder
    }

    /**
     * Kind 8 selects the toString branch that prints holder as a SolverVariable. The row goes into
     * target and holder starts null, so toString gives "[ ] null" until holder is assigned.
     */
    constructor(row: PriorityGoalRow) {
        this.kind = 8
        this.target = row
    }

    /**
     * holder extracts a key from each item, and target is the per-key count map that
     * filterOverLimit clears and refills.
     */
    constructor(keys: KeyExtractor) {
        this.kind = 0
        this.holder = keys
        this.target = LinkedHashMap<Any?, Any?>()
    }

    // The state's type is not named anywhere else; it is only kept in a snapshot state.
    constructor(state: Any?) : this(5) {
        // Delegating to the kind-5 constructor first leaves a false snapshot state in holder. The
        // given state is then wrapped in its own structurally compared snapshot state in target.
        this.target = WidgetUtils.mutableStateOf(state, AndroidCompat2.STRUCTURAL_EQUALITY_POLICY)
        WidgetUtils.mutableStateOf(state, AndroidCompat2.STRUCTURAL_EQUALITY_POLICY)
    }

    /**
     * The Rect in holder is reused as scratch space on every insets pass, so onApplyWindowInsets
     * allocates no Rect per call.
     */
    constructor(pager: ViewPager) {
        this.kind = 23
        this.target = pager
        this.holder = Rect()
    }

    /**
     * The result goes to the object in holder first. Any exception there is logged and swallowed,
     * so the listener dispatch below still happens. If the client has no state listener, nothing
     * is dispatched. Otherwise the runnable carrying the result runs directly when already on the
     * main looper and is posted to the client's handler from any other thread.
     */
    override fun onReconnectFinished(result: bt) {
        zzc.zzm("BillingClient", "Reconnection finished with result: ${result.responseCode}")
        try {
            (holder as zzp).zzb(result)
        } catch (e: Throwable) {
            zzc.zzo("BillingClient", "Exception setting completer.", e)
        }
        val billingClient = target as ns
        val billingClientStateListener = billingClient.stateListener
        if (billingClientStateListener != null) {
            val runnable = BillingSetupRunnable(1, this, result)
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run()
            } else {
                billingClient.handler.post(runnable)
            }
        }
    }

    /**
     * Walks forward through boundaries and returns the first one that is inside the text and sits
     * on a non-whitespace character. Hitting DONE (-1) or the text's end returns -1, and testing
     * the end first keeps text[offset] in range. On "a  b" with boundaries 0, 1, 3 and 4,
     * toStart(0) gets 1, skips it because it is a space, then returns 3.
     */
    override fun toStart(pos: Int): Int {
        var offset = pos
        val text = holder as CharSequence
        do {
            val cursor = target as TextCursor
            cursor.checkOffset(offset)
            offset = (cursor.breakIterator as BreakIterator).following(offset)
            if (offset != -1 && offset != text.length && !Character.isWhitespace(text[offset])) {
                return offset
            }
        } while (offset != -1 && offset != text.length)
        return -1
    }

    /**
     * A failure is dropped unless holder is still the task's current loading request, compared by
     * identity, so a superseded load cannot report. Otherwise the failure is passed on with the
     * task's original key and the fetcher's data source.
     */
    override fun onFailure(e: Exception) {
        val task = target as DownloadTask
        val request = holder as KeyedRequestData
        val loadingRequest = task.loadingRequest
        if (loadingRequest == null || loadingRequest !== request) {
            return
        }
        task.callback.onDataFetcherFailed(task.originalKey, e, request.fetcher, request.fetcher.getDataSource())
    }

    /**
     * Gives key-press haptic feedback, then starts search with target as the widget and holder as
     * the context.
     */
    override fun onRipple(view: RippleView) {
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        SearchBarWidgetView.startLauncherSearch(target as SearchBarWidgetView, holder as Context)
    }

    override fun convert(context: StateSaveScope, value: Any): Any? {
        return (holder as (StateSaveScope, Any) -> Any?)(context, value)
    }

    /**
     * Walks backward and returns the first preceding boundary whose character is not whitespace,
     * or -1 once the iterator runs out. The -1 test comes first so text[-1] is never read. On "a
     * b", toEnd(3) gets 1, skips it because it is a space, then returns 0.
     */
    override fun toEnd(pos: Int): Int {
        var offset = pos
        val text = holder as CharSequence
        do {
            val cursor = target as TextCursor
            cursor.checkOffset(offset)
            offset = (cursor.breakIterator as BreakIterator).preceding(offset)
            if (offset == -1 || !Character.isWhitespace(text[offset])) {
                return offset
            }
        } while (offset != -1)
        return -1
    }

    /**
     * Dispatches on kind; in every branch except kind 14, holder is an array whose first element
     * is the only one read.
     */
    override fun handle(result: String?) {
        when (kind) {
            25 -> {
                // A null first element skips the refresh, and a ParseException from the refresh is
                // discarded.
                val weatherData = (holder as Array<WeatherData?>)[0]
                if (weatherData != null) {
                    val weatherWidgetView = target as WeatherWidgetView
                    try {
                        weatherWidgetView.refreshWeatherData()
                    } catch (e: ParseException) {

                    }
                }
            }

            19 -> {
                val weatherData = (holder as Array<WeatherData?>)[0]
                if (weatherData != null) {
                    try {
                        (target as WeatherClockWidget).refreshWeather()
                    } catch (e: ParseException) {

                    }
                }
            }

            1 -> {
                (target as ClockUpdateTask).clock.post(ClockColorTask(24, target as ClockUpdateTask, holder as Array<Palette?>))
            }

            // Only a non-empty result stores a yyyy-MM-dd HH:mm:ss time stamp, using commit so it
            // is written synchronously, and then writes the text to HotWord.txt. The UI-thread
            // task is queued even for a null or empty result.
            14 -> {
                val activity = target as SearchActivity
                result?.let { res ->
                    if (!TextUtils.isEmpty(res)) {
                        PreferenceManager
                            .getDefaultSharedPreferences(activity)
                            .edit()
                            .putString(
                                "hotwords_time",
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .format(Date(System.currentTimeMillis())),
                            )
                            .commit()
                        // In this role holder is a Context, not the data array the weather kinds
                        // use.
                        IntArrays.writeToFile(holder as Context, res, "HotWord.txt")
                    }
                }
                activity.runOnUiThread(TaskRunner3(this, 7))
            }

            // Kind 24 and the default branch do the same work: cache the data for the callback's
            // context, then update the widget by its id.
            24 -> {
                val weatherCallback = target as WeatherRequestCallback
                val context = weatherCallback.context
                val weatherData = (holder as Array<WeatherData?>)[0]
                if (weatherData != null) {
                    WeatherCache.save(weatherData, context)
                    WidgetUpdater.update(weatherCallback.widgetId, context)
                }
            }

            else -> {
                val weatherCallback = target as WeatherRequestCallback
                val context = weatherCallback.context
                val weatherData = (holder as Array<WeatherData?>)[0]
                if (weatherData != null) {
                    WeatherCache.save(weatherData, context)
                    WidgetUpdater.update(weatherCallback.widgetId, context)
                }
            }
        }
    }

    /**
     * Forward search that tests the character before each boundary, so it returns the first
     * boundary ending non-whitespace text, or -1 when the iterator runs out. On "a  b",
     * fromStart(0) returns 1 because text[0] is 'a'. fromStart(1) gets 3, skips it because text[2]
     * is a space, then returns 4.
     */
    override fun fromStart(pos: Int): Int {
        var offset = pos
        do {
            val text = holder as CharSequence
            val cursor = target as TextCursor
            cursor.checkOffset(offset)
            offset = (cursor.breakIterator as BreakIterator).following(offset)
            if (offset != -1 && !Character.isWhitespace(text[offset - 1])) {
                return offset
            }
        } while (offset != -1)
        return -1
    }

    /**
     * Uses the same dispatch as onReconnectFinished, but completes with CONNECTION_FAILED and runs
     * a runnable that carries no result. Nothing is dispatched when the client has no state
     * listener.
     */
    override fun onReconnectFailed() {
        zzc.zzm("BillingClient", "Reconnection attempt failed.")
        try {
            (holder as zzp).zzb(BillingConstants2.CONNECTION_FAILED)
        } catch (e: Throwable) {
            zzc.zzo("BillingClient", "Exception setting completer.", e)
        }
        val billingClient = target as ns
        if (billingClient.stateListener != null) {
            val runnable = DispatchRunnable4(this, 7)

            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run()
            } else {
                billingClient.handler.post(runnable)
            }
        }
    }

    /**
     * Keeps at most 7 items per key, in the batch's iteration order. With 9 items keyed A, the
     * first 7 stay and the last 2 are removed. The map is cleared first so counts from an earlier
     * batch don't carry over. Items are removed through the iterator, which avoids
     * ConcurrentModificationException. A null key is counted like any other.
     */
    override fun filterOverLimit(batch: ItemBatch) {
        val linkedHashMap = target as MutableMap<Any?, Int>
        linkedHashMap.clear()
        val iterator = batch.items.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            val key = (holder as KeyExtractor).extractKey(value)
            val count = linkedHashMap.get(key) ?: 0
            if (count == 7) {
                iterator.remove()
            } else {
                linkedHashMap.put(key, count + 1)
            }
        }
    }

    override fun reverse(o: Any?): Any? {
        return (target as (Any?) -> Any?).invoke(o)
    }

    /**
     * The type check against holder runs first. Only items that pass it are then compared, by
     * their c value, with the string in target.
     */
    override fun matches(item: SliceItem): Boolean {
        val s = holder as String
        return if (!GeneralUtils.matchesType(item, s)) false else (target as String).equals(item.c)
    }

    /**
     * Keys are compared with ==, so distinct items with equal keys match, and two null keys match
     * too.
     */
    override fun isSameKey(o1: Any?, o2: Any?): Boolean {
        val extractor = holder as KeyExtractor
        val v1 = extractor.extractKey(o1)
        val v2 = extractor.extractKey(o2)
        return v1 == v2
    }

    /**
     * Backward counterpart of fromStart. It returns the nearest preceding boundary that follows a
     * non-whitespace character, or -1 on reaching 0 or DONE. Stopping at 0 keeps text[offset - 1]
     * in range. On "a  b", fromEnd(4) gets 3, skips it because text[2] is a space, then returns 1.
     */
    override fun fromEnd(pos: Int): Int {
        var offset = pos
        while (true) {
            val text = holder as CharSequence
            val cursor = target as TextCursor
            cursor.checkOffset(offset)
            offset = (cursor.breakIterator as BreakIterator).preceding(offset)
            if (offset == -1 || offset == 0) {
                return -1
            }
            if (!Character.isWhitespace(text[offset - 1])) {
                return offset
            }
        }
    }

    /**
     * Acts only while holder is still the task's current request. Non-null data from a source the
     * cache strategy accepts is parked in pendingData and the task is rescheduled instead of being
     * handed over now. Any other outcome, including null data, goes straight to onDataFetcherReady
     * with the request key and the original key.
     */
    override fun onSuccess(data: Any?) {
        val task = target as DownloadTask
        val request = holder as KeyedRequestData
        if (task.loadingRequest === request) {
            val strategy = task.helper.cacheStrategy
            if (data != null && strategy.isDataCacheable(request.fetcher.getDataSource())) {
                task.pendingData = data
                task.callback.reschedule()
                return
            }
            val callback = task.callback
            val fetcher = request.fetcher
            callback.onDataFetcherReady(request.key, data, fetcher, fetcher.getDataSource(), task.originalKey)
        }
    }

    /**
     * The pager handles the insets first, and if they are consumed they are returned as is.
     * Otherwise every child receives the same applied insets, and the rect keeps the smallest
     * value per side, starting from the pager's own. With top 80 and children returning 80 and 0,
     * the returned top is 0.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val viewPager = target as ViewPager
        val applied = ViewCompat.onApplyWindowInsets(v, insets)
        if (!applied.isConsumed) {
            val rect = holder as Rect
            rect.left = applied.systemWindowInsetLeft
            rect.top = applied.systemWindowInsetTop
            rect.right = applied.systemWindowInsetRight
            rect.bottom = applied.systemWindowInsetBottom
            // With no children the range 0..-1 is empty, and the pager's own inset values are
            // returned.
            val last = viewPager.childCount - 1
            for (index in 0..last) {
                val childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(index), applied)
                rect.left = minOf(childInsets.systemWindowInsetLeft, rect.left)
                rect.top = minOf(childInsets.systemWindowInsetTop, rect.top)
                rect.right = minOf(childInsets.systemWindowInsetRight, rect.right)
                rect.bottom = minOf(childInsets.systemWindowInsetBottom, rect.bottom)
            }
            return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
        }
        return applied
    }

    /**
     * Borrows a DigestHolder from the pool in target, feeds the key into its digest and
     * hex-encodes the bytes into a shared buffer. The string is built while the buffer's lock is
     * held, so no other caller overwrites it meanwhile. The holder is released in finally even if
     * hashing throws.
     */
    fun computeHash(key: DigestableKey): String {
        val digestHolder = (target as Dispatcher2).acquire() as DigestHolder
        try {
            key.updateDigest(digestHolder.messageDigest)
            val digest = digestHolder.messageDigest.digest()
            val buffer = StringTable.HEX_BUFFER
            synchronized(buffer) {
                val length = digest.size
                for (i in 0 until length) {
                    // Masking with 255 makes the byte unsigned before the shift. Byte -91 becomes
                    // 165, which gives HEX_CHARS index 10 for the high nibble and index 5 for the
                    // low nibble.
                    buffer[i + i] = StringTable.HEX_CHARS[(digest[i].toInt() and 255).ushr(4)]
                    buffer[i + i + 1] = StringTable.HEX_CHARS[digest[i].toInt() and 15]
                }
                return String(buffer)
            }
        } finally {
            (target as Dispatcher2).release(digestHolder)
        }
    }

    /**
     * A DependencyContext resolves the value itself with holder's adapter. Otherwise a non-null
     * target is returned as is. With target null, the main thread fetches LauncherAppState
     * directly and stores it in target.
     */
    fun resolveDatabase(context: Context): Any? {
        val adapter = holder as TinkAdapter
        if (context is DependencyContext) {
            val dependencyContext = context
            return dependencyContext.resolve(this, adapter)
        }
        if (target == null) {
            // Off the main thread the lookup is submitted to the background executor and this
            // thread blocks on get(). Interruption or a failed task is logged and yields null.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                try {
                    return AppExecutors.background.submit(DispatchCallable(4, this, context))
                        .get()
                } catch (e: InterruptedException) {
                    ErrorLogger.log(e)
                    return null
                } catch (e: ExecutionException) {
                    ErrorLogger.log(e)
                    return null
                }
            } else {
                target = LauncherAppState.getInstance(context.applicationContext)
            }
        }
        return target as LauncherAppState
    }

    /**
     * The cache is read under its lock, the hash is computed with the lock released so other
     * threads can use the cache meanwhile, and the result is stored under the lock again.
     */
    fun getOrComputeHash(key: DigestableKey): String? {
        val cache = holder as SizeLimitedCache
        var hash: String?
        synchronized(cache) {
            hash = cache.get2(key) as String?
        }
        if (hash == null) {
            hash = computeHash(key)
        }
        synchronized(cache) {
            cache.put2(key, hash)
        }
        return hash
    }

    /**
     * Writes under the container's own lock so concurrent calls don't interleave, and the key
     * wraps all three classes together.
     */
    fun cacheDecoders(first: Class<*>, second: Class<*>, third: Class<*>, list: List<*>) {
        val container = target as HashContainer<Any?, Any?>
        synchronized(container) {
            container.put(ClassKey(first, second, third), list)
        }
    }

    /**
     * Kind 8 prints the first 9 vector entries of the SolverVariable in holder between "[ " and "]
     * ", followed by the variable itself. Every other kind uses Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            8 -> {
                val variable = holder as SolverVariable?
                var str = "[ "
                if (variable != null) {
                    for (index in 0 until 9) {
                        str = CommonUtils.appendFloat(
                            StringBuilder(str),
                            (holder as SolverVariable).vector[index],
                            " ",
                        )
                    }
                }
                return StringBuilder(str).append("] ").append(holder as SolverVariable?).toString()
            }

            else -> {
                return super.toString()
            }
        }
    }
}
