/*
 * Holds three untyped slots (data, context, state) plus an int type, and each constructor fills
 * them for one job: launch-history records read from SQLite, a rewindable image stream, a bitmap
 * cut into regions, a weekday filter, a slice matcher, a search menu, and color or wallpaper apply
 * callbacks. Every interface method casts the slots back to the types its own constructor stored.
 * The launch-history job is the only one with shared mutable state: getContextInstance builds a
 * type 1 holder and loads the database on a background thread, swapping the record list under a
 * lock that recordsCopy and findItem also take. The favorite and recent getters then filter,
 * dedupe and sort private copies of that list.
 */
package unnamed

import android.app.ProgressDialog
import android.content.ClipDescription
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.slice.SliceItem
import com.android.customization.model.color.ColorOption
import com.android.customization.model.color.ColorSectionController
import com.android.customization.model.decorator.IconDecOption
import com.android.customization.model.decorator.IconMarkBean
import com.android.wallpaper.model.WallpaperInfo
import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation
import com.airbnb.lottie.model.content.Mask
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.collection.widgetbox.MyApplication
import com.example.search.SearchActivity
import com.r.launcher.AppsCustomizeTabHost
import com.google.gson.Gson
import com.r.launcher.cool.R
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Collections
import java.util.EnumSet
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.Optional
import java.util.WeakHashMap
import kotlin.jvm.internal.Intrinsics
import org.dmfs.rfc5545.Instance
import org.dmfs.rfc5545.Weekday
import org.dmfs.rfc5545.calendarmetrics.CalendarMetrics
import org.json.JSONArray
import org.json.JSONObject

/**
 * A method called on an instance built by a constructor meant for another job meets a slot of the
 * wrong type, and the cast throws ClassCastException.
 */
class SharedStateHolder : ImageSourceReader, DateValidator, DimensionsCallback, ContentInfoSource,
    RegionDecoder, MenuActionHandler, ApplyCallback, SliceFilter {
/**
 * onSuccess and onError branch on this value: 5 takes the color-section path and any other value
 * takes the wallpaper path.
 */
@JvmField val type: Int
@JvmField var data: Any? = null
@JvmField var context: Any? = null
@JvmField var state: Any? = null

/**
 * The Boolean is never read, and the slots are stored exactly as passed.
 */
constructor(type:Int, data:Any?, context:Any?, state:Any?,dummy:Boolean){
    this.type = type
    this.data = data
    this.context = context
    this.state = state
}

/**
 * Stores the same four slots as the constructor above, with the state argument first.
 */
constructor(state:Any?, type:Int, data:Any?, context:Any?){
    this.type = type
    this.state = state
    this.data = data
    this.context = context
}

    /**
     * A null data gives null, and data of any type other than Uri throws.
     */
    override fun getContentUri(): Uri? {
        return data as Uri?
    }

    companion object {
        @JvmField
        var instance: SharedStateHolder? = null

        @JvmField
        var contextInstance: SharedStateHolder? = null

        @JvmField
        var sharedInstance: SharedStateHolder? = null

        /**
         * Shared by getFavoriteItems and getFavoriteMap, while the other getters build their own
         * ItemComparator.
         */
        @JvmField
        val comparator = ItemComparator(6)

        /**
         * Synchronized lazy creation, so concurrent first calls still share one type 0 holder;
         * later calls return it and ignore their argument.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(application: android.app.Application): SharedStateHolder {
            var instance1 =instance
            var ret:SharedStateHolder
            if (instance1 == null) {
                instance1 = SharedStateHolder(application)
                instance = instance1
                ret = instance1
            }else{
                ret = instance1
            }
           return ret
        }

        // Accepts either a JSON array of options or a single option object.
        @JvmStatic
        fun parseIconDecOptions(str: String?): ArrayList<Any> {
            // Tries an array first and skips entries that are not objects or have no dec_name. If
            // anything throws (for example, the text is a single object), it falls back to parsing
            // one object. If an array fails partway, the fallback also fails on the array text,
            // and the options added before the failure are returned. The method never throws.
            val res = ArrayList<Any>()
            try {
                val jsonArray = JSONArray(str)
                for (i in 0 until jsonArray.length()) {
                    val optJSONObject = jsonArray.optJSONObject(i)
                    if (optJSONObject != null) {
                        val iconDecOption = parseIconDecOption(optJSONObject)
                        if (iconDecOption != null) {
                            res.add(iconDecOption)
                        }
                    }
                }
                return res
            } catch (e: Exception) {
                try {
                    val iconDecOption2 = parseIconDecOption(JSONObject(str))
                    if (iconDecOption2 != null) {
                        res.add(iconDecOption2)
                    }
                } catch (e2: Exception) {
                }
                return res
            }
        }

        /**
         * Returns at once while loadFavorites runs on BackgroundExecutor, so callers that query
         * straight away see an empty record list until the load finishes.
         */
        @JvmStatic
        fun getContextInstance(context: Context): SharedStateHolder {
            val instance2 = contextInstance
            var ret:SharedStateHolder
            if (instance2 == null) {
                val instance1 = SharedStateHolder(context, 1)
                contextInstance = instance1
                BackgroundExecutor.execute { instance1.loadFavorites() }
                ret = contextInstance!!
            }else{
                ret = instance2
            }
            return ret
        }

        /**
         * Returns null when dec_name is empty or missing. Missing scale or offset keys give NaN
         * floats, since optDouble defaults to NaN, and a missing index gives -1. A malformed
         * icon_dec_res makes Gson throw to the caller.
         */
        @JvmStatic
        fun parseIconDecOption(jSONObject: JSONObject): IconDecOption? {
            val decName = jSONObject.optString("dec_name")
            val decScale = jSONObject.optDouble("dec_scale").toFloat()
            val offsetX = jSONObject.optDouble("dec_offsetX").toFloat()
            val offsetY = jSONObject.optDouble("dec_offsetY").toFloat()
            val decIndex = jSONObject.optInt("icon_dec_index", -1)
            val decRes = jSONObject.optString("icon_dec_res")
            var result: IconDecOption? = null
            if (!TextUtils.isEmpty(decName)) {
                val dec = Gson().fromJson(decRes, IconMarkBean::class.java)
                val icon = IconDecOption(decName, dec)
                icon.decScale = decScale
                icon.offsetX = offsetX
                icon.offsetY = offsetY
                icon.index = decIndex
                result = icon
            }
            return result
        }

        /**
         * Returns normally below API 29 and throws UnsupportedClassVersionError from API 29 on.
         */
        @JvmStatic
        fun checkApiBelow29() {
            if (Build.VERSION.SDK_INT >= 29) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }
    }

    /**
     * Handler() binds to the calling thread's Looper, so getInstance must first run on a thread
     * that has one.
     */
    constructor(application: android.app.Application){
        type = 0
        state = SettingsObserver(this, Handler(), 12)
        this.context = application.applicationContext
    }

    /**
     * Type 8 holds a map, the application context and LauncherApps. Type 12 holds a list, a
     * GridControlResolver and the context as given. Every other type, including 1 from
     * getContextInstance, gets the launch-history layout that loadFavorites and the getters read.
     */
    constructor(ctx: Context,type:Int) {
        this.type = type
        when(type) {
            (8) -> {
                this.data = HashMap<Any, Any>()
                this.context = ctx.applicationContext
                // "launcherapps" is the value of Context.LAUNCHER_APPS_SERVICE.
                this.state = ctx.getSystemService("launcherapps") as LauncherApps
            }
            (12) -> {
                this.state = ArrayList<Any>()
                this.data = GridControlResolver(ctx)
                this.context = ctx
            }
            else -> {
                this.context = ArrayList<Any>()
                this.state = ArrayList<Any>()
                // context becomes the record list guarded by its own monitor, and state becomes
                // the list of tab hosts that loadFavorites refreshes after each load.
                this.data = WidgetDatabaseHelper(ctx.applicationContext, "sort_favorite.db", null, 2, 1)
            }
        }
    }

    /**
     * Index i of the path list in data and of the opacity list in context both belong to masks[i].
     * Any element that is not a Mask throws ClassCastException.
     */
    constructor(masks: List<*>){
        type = 16
        this.state = masks
        this.data = ArrayList<Any?>(masks.size)
        context = ArrayList<Any?>(masks.size)
        for (i in masks.indices) {
            val pathAnimations = this.data as ArrayList<Any?>
            val path = (masks[i] as Mask).maskPath
            pathAnimations.add(ShapeKeyframeAnimation(path.keyframes))
            val opacity = (masks[i] as Mask).opacity
            (context as ArrayList<Any?>).add(opacity.createAnimation())
        }
    }

    constructor(source: LinkedSource){
        type = 15
        this.data = source
    }

    /**
     * Both null checks run before any slot is set. The pool is shared between the stored context
     * and the rewinder that decodeBitmap, getImageOrientation and getImageType rewind.
     */
    constructor(stream: InputStream, parsers: ArrayList<*>, pool: ArrayPool){
        type = 13
        Objects.requireNonNull(pool, "Argument must not be null")
        context = pool
        Objects.requireNonNull(parsers, "Argument must not be null")
        this.state = parsers
        data = InputStreamRewinder(stream, pool)
    }

    /**
     * Only type is set, so all three slots stay null, and marker is not read.
     */
    constructor(type:Int, marker:Char){
        this.type = type
    }

    /**
     * Keeps Weekday.values() so isAllowed can turn the calendar's day-of-week number into an enum
     * by index.
     */
    constructor(calculator: CalendarMetrics, excluded: EnumSet<*>){
        type = 3
        this.state = Weekday.values()
        this.data = calculator
        this.context = excluded
    }

    /**
     * info is not stored. The other three objects feed the wallpaper branch of onSuccess and
     * onError.
     */
    constructor(setter: WallpaperSetter, info: WallpaperInfo, activity: FragmentActivity, task: SetWallpaperTask){
        type = 28
        this.state = setter
        this.data = activity
        this.context = task
    }

    /**
     * The three arrays have the same length, and every entry starts as null.
     */
    constructor(size: Int){
        type = 27
        data = arrayOfNulls<Array<String>>(size)
        context = arrayOfNulls<IntArray>(size)
        state = arrayOfNulls<IntArray>(size)
    }

    /**
     * Type 1: reads the launch history (the favorite table) into context, one LaunchEntry a row
     * with the columns DispatchRunnable kind 19 writes, then has each tab host refresh.
     */
    fun loadFavorites() {
        // Rows are gathered into a local list so the database query runs without holding the
        // records lock.
        val entries = ArrayList<Any?>()
        try {
            (data as WidgetDatabaseHelper).readableDatabase.query("favorite", null, null, null, null, null, null).use { c ->
                while (c.moveToNext()) {
                    // A row whose componentname does not unflatten is skipped, not loaded as a
                    // null entry.
                    val component = ComponentName.unflattenFromString(c.getString(c.getColumnIndexOrThrow("componentname"))) ?: continue
                    val entry = LaunchEntry(component)
                    entry.rank = c.getInt(c.getColumnIndexOrThrow("_id"))
                    entry.title = c.getString(c.getColumnIndexOrThrow("package"))
                    entry.launchCount = c.getInt(c.getColumnIndexOrThrow("count"))
                    // The installed column goes into lastLaunchTime, and the getters below treat
                    // the value 1 there as a favorite and any other value as a recent item.
                    entry.lastLaunchTime = c.getLong(c.getColumnIndexOrThrow("installed"))
                    entry.firstSeenTime = c.getLong(c.getColumnIndexOrThrow("lastAccess"))
                    entries.add(entry)
                }
            }
        } catch (e: Exception) {
            // If the query fails partway (for example, a missing column), the records are still
            // replaced, but only with the rows read before the failure, possibly none.
            e.printStackTrace()
        }
        val records = context as ArrayList<Any?>
        // The same monitor recordsCopy and findItem use, so readers see either the old list or the
        // new one, never a half-filled list.
        synchronized(records) {
            records.clear()
            records.addAll(entries)
        }
        // Removing before reposting means several loads within 300 ms run scrollRunnable once per
        // host, not once per load.
        for (host in state as ArrayList<AppsCustomizeTabHost>) {
            host.removeCallbacks(host.scrollRunnable)
            host.postDelayed(host.scrollRunnable, 300L)
        }
    }

    // Non-favorite records, one per component, newest duplicates dropped.
    val recentItems: ArrayList<Any?>
        get() {
            // Works on a copy, so removals never touch the shared records.
            val arrayList = recordsCopy()
            val hashSet = HashSet<Any?>()
            // Walking from the end keeps the highest-index copy of each component. For records [A,
            // B, A], index 2 keeps A, index 1 keeps B and index 0 is dropped, giving [B, A] before
            // sorting. Going downward keeps the unvisited indexes valid after each removal.
            for (size in (arrayList.size - 1).downTo(0)) {
                val record = arrayList[size] as LaunchEntry?
                if (record == null || record.lastLaunchTime == 1L) {
                    arrayList.removeAt(size)
                } else {
                    val componentName = record.component
                    if (hashSet.contains(componentName)) {
                        arrayList.removeAt(size)
                    } else {
                        hashSet.add(componentName)
                    }
                }
            }
            Collections.sort(arrayList, ItemComparator(8))
            return arrayList
        }

    /**
     * Uses the same backward filter and dedupe as recentItems, but keeps only records whose
     * lastLaunchTime is 1.
     */
    fun getFavoriteItems(limit: Int): List<Any?> {
            val favorites = recordsCopy()
            val seen = HashSet<Any?>()
            var i = favorites.size - 1;
            while (i >= 0) {
                val record: LaunchEntry? = favorites[i] as LaunchEntry?
                if (record == null || record.lastLaunchTime != 1L) {
                    favorites.removeAt(i)
                } else {
                    val componentName = record.component
                    if (seen.contains(componentName)) {
                        favorites.removeAt(i)
                    } else {
                        seen.add(componentName)
                    }
                }
                i--
            }
            Collections.sort(favorites,comparator)
            // A positive limit truncates: limit 5 with 3 favorites returns all 3, and limit 0 or
            // below returns the whole list. The sublist is a view of the private copy, not of the
            // records.
            return if (limit > 0) {
                favorites.subList(0, Math.min(limit, favorites.size))
            } else favorites
        }

    /**
     * Favorites are not deduped here, so when a component appears twice, the entry later in
     * comparator order overwrites the earlier one in the map.
     */
    fun getFavoriteMap(): HashMap<Any?, Any?> {
        val list = recordsCopy()
        for (i in list.size - 1 downTo 0) {
            val record = list[i] as LaunchEntry?
            if (record == null || record.lastLaunchTime != 1L) {
                list.removeAt(i)
            }
        }
        Collections.sort(list, comparator)
        val map = HashMap<Any?, Any?>()
        // The map keeps no order, so the sort above only decides which duplicate wins.
        for (i in 0 until list.size) {
            val record = list[i] as LaunchEntry?
            if (record != null) {
                map.put(record.component, record.firstSeenTime) // last launch (lastAccess): the drawer reads it as a Long
            }
        }
        return map
    }

    /**
     * Favorites only, with no dedupe, sorted by ItemComparator(7), and returned as the private
     * copy.
     */
    fun getFavoriteList(): ArrayList<Any?> {
        val list = recordsCopy()
        for (i in list.size - 1 downTo 0) {
            val record = list[i] as LaunchEntry?
            if (record == null || record.lastLaunchTime != 1L) {
                list.removeAt(i)
            }
        }
        Collections.sort(list, ItemComparator(7))
        return list
    }

    /** A copy of the records, taken under the lock that the background load holds while it refills them. */
    private fun recordsCopy() = (context as ArrayList<Any?>).let { synchronized(it) { ArrayList(it) } }

    /**
     * Searches from the end under the lock and returns the live entry with the highest index, not
     * a copy. A null name always gives null.
     */
    fun findItem(name: ComponentName?): LaunchEntry? {
        val records = context as ArrayList<Any?>
        synchronized(records) {
            for (i in records.size - 1 downTo 0) {
                val record = records[i] as LaunchEntry?
                if (name != null && record != null && name == record.component) {
                    return record
                }
            }
        }
        return null
    }

    /**
     * For type 5, state is the ColorSectionController, and data and context are the two
     * ColorOptions passed on.
     */
    override fun onSuccess() {
        when(type){
            5 -> {
                val section: ColorSectionController = state as ColorSectionController
                val view = section.sectionView
                view.announceForAccessibility(view.context.getString(R.string.color_changed))
                if (section.selectedOption != null) {
                    val enabled = ThemeSettings.getInstance().forContext(section.sectionView.context).isEnabled()
                    val optionsView = section.optionsView
                    val first = data as ColorOption
                    val second = context as ColorOption
                    // post queues the runnable on the options view's message queue, so it runs
                    // after this callback returns.
                    optionsView.post(ColorApplyRunnable(0, section, first, second, enabled))
                }

                // The title shows the option count against the maximum only when more than one
                // color is allowed.
                if(section.titleView != null && MiscUtils.maxColorCount(section.context) > 1) {
                    section.titleView.setText(section.context.getResources().getString(R.string.icon_color_section_title_up_to, Integer.valueOf(section.options.size), Integer.valueOf(MiscUtils.maxColorCount(section.context))))
                }
            }
            else -> {
                // Wallpaper path: the pending status is reset first, then the dialog is dismissed
                // and cleared so a second callback skips it. The optional callback runs, and last
                // the task's finisher is called.
                val setter = state as WallpaperSetter
                val activity = data as FragmentActivity

                ((setter.prefsHolder as PrefsHolder).prefs as SharedPreferences).edit().putInt("pending_wallpaper_set_status", 0).apply()

                val pd = setter.progressDialog as ProgressDialog?
                if (pd != null) {
                    pd.dismiss()
                    setter.progressDialog = null
                }
                (setter.pendingCallback as Optional<Any?>).ifPresent(DialogAction(1, setter, activity))

                (((context as SetWallpaperTask).pending as ValuePair).second as Finisher).finish()
            }
        }
    }

    /**
     * Errors on the color path only clear the pending apply and leave the section as it was.
     */
    override fun onError(e: Throwable?) {
        when(type){
            5 -> {
                Objects.toString(e)
                ColorSectionController.pendingApply = null
            }
            else -> {
                // Same reset, dialog and callback steps as onSuccess, but the task's finisher is
                // not called here.
                val setter = state as WallpaperSetter
                val activity = data as FragmentActivity

                ((setter.prefsHolder as PrefsHolder).prefs as SharedPreferences).edit().putInt("pending_wallpaper_set_status", 0).apply()

                var cause = e
                while (cause != null) {
                    if (cause is OutOfMemoryError) {
                        break
                    }
                    cause = cause.cause
                }
                val pd = setter.progressDialog as ProgressDialog?
                if (pd != null) {
                    pd.dismiss()
                    setter.progressDialog = null
                }

                (setter.pendingCallback as Optional<Any?>).ifPresent(DialogAction(1, setter, activity))
            }
        }
    }

    /**
     * Always null. Only the content URI and the image URI carry data for this holder.
     */
    override fun getContentInfo(): Any? {
        return null
    }

    override fun onReleaseResources() {
    }

    /**
     * Here state is the ContentUriAsset and data is the BitmapCallback told about failure.
     */
    override fun onDimensionsDecoded(size:Point?) {
        val asset = state as ContentUriAsset
        // A null size means the raw dimensions could not be read, so the callback gets a null
        // bitmap and nothing is decoded.
        if (size == null) {
            Log.e(
                "ContentUriAsset", "There was an error decoding the asset's raw dimensions" +
                        " with content URI: " + asset.uri
            )
            (data as BitmapCallback).onBitmap(null)
        } else {
            // Decodes at the full raw size just read, with a new SchemaHolder built on this holder
            // as the follow-up.
            asset.decodeBitmap(size.x, size.y, SchemaHolder(this, 15))
        }

    }

    /**
     * Rewinds before each decode, so the same stream can be read after the header parsers have
     * consumed part of it.
     */
    override fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        val rewindable = this.data as InputStreamRewinder
        val stream = rewindable.rewindAndGet()
        return BitmapFactory.decodeStream(stream, null as Rect?, options)
    }

    /**
     * Ends use of the rewinder's stream after header reads and decoding. Each image-stream method
     * reaches the rewinder through data.
     */
    override fun close() {
        val rewindable = this.data as InputStreamRewinder
        rewindable.fixMarkLimits()
    }

    /**
     * The image URI lives in state and the clip description in context, independent of the other
     * slots.
     */
    override fun getImageUri(): Uri? {
        return this.state as Uri?
    }

    override fun getDescription(): ClipDescription? {
        return context as ClipDescription?
    }

    /**
     * Both dimensions come from the whole source bitmap in data, not from any decoded region.
     */
    override fun getHeight(): Int {
        return (data as Bitmap).height
    }

    override fun getWidth(): Int {
        return (data as Bitmap).width
    }

    /**
     * The Canvas and Paint are made once, on the first call, and reused by later calls through
     * context and state.
     */
    override fun decodeRegion2(rect:Rect, options:BitmapFactory.Options):Bitmap {
        if ((context as Canvas?) == null) {
            context = Canvas()
            val paint = Paint()
            state = paint
            paint.setFilterBitmap(true)
        }

        // Example: a 401 by 300 rect with inSampleSize 2 gives a 200 by 150 region, because
        // integer division truncates. A rect narrower than the sample size gives width 0, which
        // createBitmap rejects.
        val sampleSize: Int = Math.max(options.inSampleSize, 1)
        val width: Int = rect.width() / sampleSize
        val height: Int = rect.height() / sampleSize
        // The canvas scales by 1/sampleSize and draws the source at minus left and minus top, so
        // the rect's top-left lands at the origin. setBitmap(null) then detaches the region from
        // the reused canvas.
        val region: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        (context as Canvas).setBitmap(region)
        (context as Canvas).save()
        (context as Canvas).scale(
            1.0f / sampleSize.toFloat(), 1.0f / sampleSize.toFloat()
        )
        (context as Canvas).drawBitmap(
            data as Bitmap,
            (-rect.left).toFloat(),
            (-rect.top).toFloat(),
            state as Paint
        )
        (context as Canvas).restore()
        (context as Canvas).setBitmap(null)

        return region
    }

    /**
     * Rewinds, then lets the parsers read the header with the shared pool. A parser error surfaces
     * as IOException.
     */
    @Throws(IOException::class)
    override fun getImageOrientation(): Int {
        val parsers=state as List<ImageHeaderParser>
        val rewindable = this.data as InputStreamRewinder
        val stream = rewindable.rewindAndGet()
        return ImageHeaderParserUtils.getOrientation(parsers, stream, context as ArrayPool)
    }

    /**
     * Same rewind-then-parse path as the orientation read, this time asking for the image type.
     */
    @Throws(IOException::class)
    override fun getImageType(): ImageHeaderParser.ImageType {
        val parsers=state as List<ImageHeaderParser>
        val rewindable = this.data as InputStreamRewinder
        val stream = rewindable.rewindAndGet()
        return ImageHeaderParserUtils.getType(parsers, stream, context as ArrayPool)
    }

    /**
     * data is the required format, context the hints that must all be present, and state the hints
     * that must be absent. A null item throws from the non-null assertion.
     */
    override fun matches(item: SliceItem?): Boolean {
        var format=data as String?
        var hints=context as Array<String>?
        var excludedHints=state as Array<String>?

        return GeneralUtils.matchesType(item!!,format)&&
                GeneralUtils.matchesAll(item, hints as Array<String?>?) &&
                !GeneralUtils.containsAnyOf(item, excludedHints as Array<String?>?)
    }

    /**
     * Looks up the time's day of week in the Weekday table and allows the time unless that day is
     * in the excluded set in context.
     */
    override fun isAllowed(time: Long): Boolean {
        val day = (state as Array<Weekday>)[(data as CalendarMetrics).getDayOfWeek(Instance.year(time), Instance.month(time), Instance.dayOfMonth(time))]
        return !(context as Set<*>).contains(day)
    }

    /**
     * state supplies the SearchPopup activity, context the Context that sends broadcasts, and data
     * the ShortcutInfo3 acted on. Action codes other than 100 to 103 do nothing.
     */
    override fun handleMenuAction(action:Int) {
        val activity: Context = (state as SearchPopup).activity as SearchActivity
        val context=context as Context
        val entry = data as ShortcutInfo3
        val pkg = entry.packageName

        when(action) {
            // The broadcast is limited to the activity's package and carries the component as a
            // string. The toast is shown only when a component exists.
            100 -> {
                val mComponentName = entry.intent.component
                if (mComponentName != null) {
                    val intent = Intent()
                    intent.action = context.packageName + ".ACTION_SEND_TO_DESKTOP"
                    intent.putExtra("componentName", mComponentName.toString())
                        .setPackage(activity.packageName)
                    context.sendBroadcast(intent)
                    Toast.makeText(activity, R.string.send_to_desktop_success, Toast.LENGTH_SHORT)
                        .show()
                }
            }
            // Prefers the entry's package name and falls back to the package of the intent's
            // component.
            101 ->
                if (pkg != null) {
                    AppUtils.openAppDetails(context, pkg)
                } else if (entry.intent != null && entry.intent.component != null
                    && entry.intent.component!!.packageName != null
                ) {
                    AppUtils.openAppDetails(context, entry.intent.component!!.packageName)
                }
            // Uninstall goes through ACTION_DELETE with a package: URI. With no package name, the
            // fallback opens app details, not uninstall.
            102 -> {
                if (pkg != null) {
                    val packageURI = Uri.parse("package:$pkg")
                    IntentUtils.startActivitySafely(context, Intent(Intent.ACTION_DELETE, packageURI))
                } else if (entry.intent != null && entry.intent.component != null
                    && entry.intent.component!!.packageName != null
                ) {
                    AppUtils.openAppDetails(context, entry.intent.component!!.packageName)
                }
            }
            // Sends the component as a Parcelable extra, not the string used for action 100, then
            // finishes the SearchActivity.
            103 -> {
                val selectcomponentName = entry.intent.component
                if (selectcomponentName != null && context is SearchActivity) {
                    val intent = Intent()
                    intent.action = context.packageName + ".ACTION_PISITIONING"
                    intent.putExtra("componentName", selectcomponentName)
                        .setPackage(activity.packageName)
                    context.sendBroadcast(intent)
                    (context as SearchActivity).finish()
                } else {
                    // Reached when the entry has no component or context is not a SearchActivity.
                    Toast.makeText(context,"Error",Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // --- the rounded-corner helper whose controller ReceiverDispatcher kind 0 (the
    // screen on/off receiver) updates.
    @JvmField var cornerHelper: Any? = null
}
