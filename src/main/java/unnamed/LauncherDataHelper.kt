/*
 * One adapter class fills many roles: it implements many listener, reader and source interfaces,
 * and each callback works by casting the `target` object to the type it needs and delegating to
 * it. An instance only behaves correctly for the callbacks that match the target its constructor
 * stored. A cast to a non-null type throws when the target is missing or of another type. The
 * companion lazily builds three shared instances: a default one holding an empty SparseArray, a
 * context one wrapping the wallpaper service, and a sort one backed by a drawer database. Callers
 * must fetch each through its getter.
 */
package unnamed

import android.app.Activity
import android.app.WallpaperManager
import android.content.ContentProviderClient
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.provider.MediaStore
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.TextView

import com.android.customization.model.color.ColorCustomOption
import com.collection.widgetbox.edit.EditActivity
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.welrovan.lib.theme.widget.BuiltinWidgetInfo
import com.midelor.photoframe.NewCropPhotoActivity
import com.r.kkwidget.DigitalClockWidget
import com.r.kkwidget.FlipWidget
import com.r.kkwidget.GoogleDigitalClockWidget
import com.r.kkwidget.LiuDigitalWeatherWidget
import com.r.kkwidget.NiceClockWidget
import com.r.kkwidget.NiceWeatherWidget
import com.r.kkwidget.SamsungWeatherWidget
import com.r.kkwidget.WeatherWidget
import com.r.kkwidget.clock.AnalogClockWidget
import com.r.launcher.CellLayout
import com.r.launcher.Folder
import com.r.launcher.LauncherApplication
import com.r.launcher.cool.R
import com.r.launcher.locker.ChooseLockPattern
import com.r.launcher.widget.BlurFrameWeatherView
import com.r.slidingmenu.lib.CustomViewAbove

import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ExecutorService

/**
 * `type` is an integer tag set by each constructor (0, 2, 5, 23, 25 or 29 here); within this class
 * only onListChanged reads it, to choose between the two billing handlers.
 */
open class LauncherDataHelper(
    @JvmField val type: Int
) : VideoThumbnailSource, DataLoadListener, AdLoadCallback<RewardedAd>,
    OnUserEarnedRewardListener, ChangeListener, PickResultListener,
    ItemListener, ColorChangeListener, ProgressListener, ListResultCallback,
    BinaryReader, AlarmListener, SlidePageListener, PatternListener, TabSelectionListener,
    CursorSource, BuiltinWidgetSource {

    /**
     * Nullable and untyped: onDataLoaded, onAlarm, the pattern callbacks and the others cast it on
     * every call. close and query2 cast to a nullable type and return early on null.
     */
    @JvmField
    var target: Any? = null

    /**
     * Runs the primary constructor first, so `type` is set before the target is stored.
     */
    constructor(target: Any?, type: Int) : this(type) {
        this.target = target
    }

    companion object {
        /**
         * Volatile so that getDefault's unlocked first check sees a fully built instance that
         * another thread published.
         */
        @Volatile
        @JvmField
        var instance: LauncherDataHelper? = null

        /**
         * Guarded by `lock` in getInstance; it is read and written only inside that block.
         */
        @JvmField
        var contextInstance: LauncherDataHelper? = null

        /**
         * Created lazily by getSortInstance and kept for the life of the process.
         */
        @JvmField
        var sortInstance: LauncherDataHelper? = null

        /**
         * Projection for getVideoThumbnailCursor: only the file path column is requested.
         */
        @JvmField
        val dataColumns: Array<String> = arrayOf<String>("_data")

        /**
         * Monitor that serialises first-time creation in getInstance.
         */
        @JvmField
        val lock = Any()

        @JvmStatic
        fun fillWidgetValues(contentValues: ContentValues, item: DrawerItem?) {
            // A null item leaves the ContentValues untouched. The three column names match those
            // getDrawerItems reads back. `_id` is not written, so the database assigns it on
            // insert.
            if (item == null) return
            contentValues.put("_index", item.index)
            contentValues.put("_componentname", item.componentName)
            contentValues.put("_appname", item.appName)
        }

        @JvmStatic
        fun getDefault(): LauncherDataHelper? {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both passed the outer check from each
            // creating one.
            if (instance == null) {
                synchronized(LauncherDataHelper::class.java) {
                    if (instance == null) {
                        val helper = LauncherDataHelper(0)
                        // The default instance's target is an empty SparseArray rather than a
                        // context-bound object, so it needs no Context.
                        helper.target = SparseArray<Any>()
                        instance = helper
                    }
                }
            }
            return instance
        }

        @JvmStatic
        fun getInstance(context: Context): LauncherDataHelper? {
            // The first caller's context decides the instance; contexts passed on later calls are
            // ignored.
            synchronized(lock) {
                if (contextInstance == null) {
                    // On API 24 and above a WallpaperManagerCompat is built and its `context`
                    // field set. Below that, the Context constructor is used, which stores the
                    // WallpaperManager as target with type 2. Only the application context is
                    // kept, so the singleton does not hold the caller's context.
                    contextInstance = if (Build.VERSION.SDK_INT >= 24) {
                        val applicationContext = context.applicationContext
                        WallpaperManagerCompat(applicationContext).apply { this.context = applicationContext }
                    } else {
                        LauncherDataHelper(context.applicationContext)
                    }
                }
                return contextInstance
            }
        }

        @JvmStatic
        fun getSortInstance(context: Context): LauncherDataHelper? {
            // Type 23 with a DrawerDatabaseHelper on "sort.db" at version 1 as target;
            // getDrawerItems relies on exactly this target.
            if (sortInstance == null) {
                val helper = LauncherDataHelper(23)
                val databaseHelper = DrawerDatabaseHelper(context, "sort.db", null, 1)
                databaseHelper.schemaVersion = 1
                helper.target = databaseHelper
                sortInstance = helper
            }
            return sortInstance
        }
    }

    constructor(context: Context) : this(2) {
        // Target is the wallpaper service, used by setWallpaperBitmap and setWallpaperStream; the
        // cast is to a nullable type, so a missing service is stored as null.
        target = context.getSystemService(Context.WALLPAPER_SERVICE) as WallpaperManager?
    }

    constructor(view: TextView) : this(25) {
        // Type 25; the TextView is wrapped in a TextViewHelper before being stored.
        target = TextViewHelper(view)
    }

    constructor(context: Context, uri: Uri) : this(29) {
        // Type 29. The unstable client is stored and may be null if no provider matches the uri;
        // close and query2 both handle a null target.
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(adManager: AppAdManager, adListener: AdRewardListener) : this(5) {
        // Only the listener is stored, with type 5; onUserEarnedReward forwards to it. The
        // adManager argument is not kept.
        target = adListener
    }

    /**
     * Reads every row of the "drawer" table, in whatever order the database returns them, into
     * DrawerItem objects. Opening the database and running the query sit outside the try, so
     * failures there propagate to the caller.
     */
    fun getDrawerItems(): ArrayList<DrawerItem> {
        val list = ArrayList<DrawerItem>()
        val cursor = (target as DrawerDatabaseHelper).writableDatabase
            .query("drawer", null, null, null, null, null, null)
        try {
            // Columns are looked up by name. A missing column gives -1 and the first getInt then
            // throws, which the catch turns into a shorter list.
            val idColumn = cursor.getColumnIndex("_id")
            val indexColumn = cursor.getColumnIndex("_index")
            val componentNameColumn = cursor.getColumnIndex("_componentname")
            val appNameColumn = cursor.getColumnIndex("_appname")
            if (cursor.moveToFirst()) {
                do {
                    val item = DrawerItem()
                    item.id = cursor.getInt(idColumn)
                    item.index = cursor.getInt(indexColumn)
                    item.componentName = cursor.getString(componentNameColumn)
                    item.appName = cursor.getString(appNameColumn)
                    list.add(item)
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // items read so far are still returned
        } finally {
            try {
                // Closing happens in finally, so the cursor is released whether the loop finished
                // or threw.
                cursor.close()
            } catch (e: Exception) {
            }
        }
        return list
    }

    /**
     * Base behaviour supplies no descriptor; the method is open so a subclass can return one for
     * `which`.
     */
    open fun openDescriptor(which: Int): ParcelFileDescriptor? {
        return null
    }

    /**
     * Base behaviour returns -1 for every `which`; it is open for subclasses to override.
     */
    open fun getDefaultValue(which: Int): Int {
        return -1
    }

    fun createBuiltinWidgetInfo(
        key: String,
        className: String,
        category: String,
        previewRes: Int
    ): BuiltinWidgetInfo? {
        // Looks up the span spec by class name and key through the application held as target.
        // When none is found it logs under the provider tag and returns null, and getWidgetInfos
        // then leaves that widget out.
        val spec = BuiltinWidgetLookup.find(target as LauncherApplication?, className, key) ?: run {
            AppLogger.tag("CoolBuiltinProvider")
            AppLogger.w("CoolBuiltinProvider")
            return null
        }
        val builtinWidgetInfo = BuiltinWidgetInfo(
            key, className, spec.spanX, spec.spanY, previewRes,
            "builtin://$key",
            category
        )
        return builtinWidgetInfo
    }

    @Throws(IOException::class)
    open fun setWallpaperBitmap(bitmap: Bitmap, which: Int, allowBackup: Boolean): Int {
        (target as WallpaperManager).setBitmap(bitmap)
        // Here `which` and `allowBackup` are ignored and 1 is returned after setBitmap finishes;
        // an IOException from the wallpaper service propagates.
        return 1
    }

    @Throws(IOException::class)
    open fun setWallpaperStream(inputStream: InputStream, allowBackup: Boolean, which: Int): Int {
        (target as WallpaperManager).setStream(inputStream)
        // As with the bitmap variant, both extra arguments are ignored and 1 is returned once
        // setStream completes.
        return 1
    }

    override fun onColorChanged(i: Int) {
        // HSV buffer filled in place by colorToHSV: index 0 is hue, 1 saturation, 2 value. For
        // example, opaque pure red gives {0, 1, 1}.
        val hsv = floatArrayOf(0.0f, 0.0f, 0.0f)
        Color.colorToHSV(i, hsv)
        val picker = target as ColorPickerDialogFragment
        picker.colorHubView.setSat(hsv[1])
        picker.colorSatView.setHsv(hsv)
        // Both views are invalidated so they redraw with the new values before the outside
        // listener, if any, is told of the colour.
        picker.colorHubView.invalidate()
        picker.colorSatView.invalidate()
        picker.colorListener?.onColorChanged(i)
    }

    override fun onUriPicked(uri: Uri?) {
        // A cancelled pick delivers null, and nothing happens.
        if (uri == null) return
        val blurFrameWeatherView = target as BlurFrameWeatherView
        val intent = Intent(blurFrameWeatherView.context, NewCropPhotoActivity::class.java)
        val uris: ArrayList<Any> = ArrayList()
        uris.add(uri)
        val defaultMode = RahmenWidgetView.DEFAULT_MODE
        intent.putExtra("is_select_images_uri", uris)
        intent.putExtra("mask_res_id", R.drawable.weather_framge_mask)
        intent.putExtra("extra_change_photo", false)
        // The view is parked in a static field before launching, so the code that handles request
        // 25116 can find which frame the cropped photo belongs to. The view's context must be an
        // Activity, or the cast throws.
        BlurFrameWeatherView.instance = blurFrameWeatherView
        (blurFrameWeatherView.context as Activity).startActivityForResult(intent, 25116)
    }

    /**
     * Nothing to do at load start or end for this adapter.
     */
    override fun onLoadStarted() {
    }

    override fun onLoadFinished() {
    }

    override fun onItemsLoaded(list: ArrayList<*>) {
    }

    override fun close() {
        // A null target, such as a client that was never acquired, makes this a no-op.
        val contentProviderClient = target as ContentProviderClient? ?: return
        // ContentProviderClient implements AutoCloseable from API 24, where close() is used; on
        // older platforms the runtime check fails and release() is called instead.
        when (contentProviderClient) {
            is AutoCloseable -> contentProviderClient.close()
            is ExecutorService -> ExecutorUtils.closeExecutor(contentProviderClient)
            else -> contentProviderClient.release()
        }
    }

    override fun onSelectionCleared() {
    }

    override fun onDataLoaded(data: Any?) {
        (target as ContentListener).onItemsLoaded(data as List<*>?)
    }

    override fun readUint16(): Int {
        // Big-endian: Kotlin evaluates the left operand first, so the first byte read is the high
        // byte. For example, 0x12 then 0x34 gives 0x1234 = 4660. End of data surfaces as
        // readByte's EndOfDataException.
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    override fun onListChanged(result: bt, list: List<*>) {
        // Type 9 routes to handlePurchase; every other type goes to handlePurchaseResponse. Both
        // receive the billing client from the BillingRunnable target.
        when (this.type) {
            9 -> BillingManager.handlePurchase(
                (target as BillingRunnable).client, result, list
            )

            else -> BillingManager.handlePurchaseResponse(
                (target as BillingRunnable).client, result, list
            )
        }
    }

    override fun hideProgress() {
        (target as EditActivity).binding.progressView.visibility = View.GONE
    }

    override fun query2(uri: Uri?, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // Returns null when no client was acquired. The selection is fixed to "query = ?", so
        // selectionArgs must carry exactly one value. A null uri throws at `!!`, a RemoteException
        // yields null, and other exceptions propagate.
        val contentProviderClient = target as ContentProviderClient? ?: return null
        return try {
            contentProviderClient.query(uri!!, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            null
        }
    }

    override fun onPageScrollStateChanged(i: Int) {
    }

    override fun getVideoThumbnailCursor(uri: Uri): Cursor? {
        // The video id is the uri's last path segment, e.g. ".../video/media/42" matches video_id
        // "42". The returned cursor may be null, and the caller owns and must close it.
        return (target as ContentResolver).query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            dataColumns,
            "kind = 1 AND video_id = ?",
            arrayOf(uri.lastPathSegment),
            null as String?
        )
    }

    override fun onPageScrolled(i: Int, f: Float) {
    }

    override fun onPatternCleared() {
        // Cancels a pending delayed clear so the pattern the user just cleared or redrew is not
        // wiped again later.
        val activity = target as ChooseLockPattern
        activity.lockPatternView.removeCallbacks(activity.clearPatternRunnable)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // On failure the stored ad is dropped and status becomes "fail"; the error message is read
        // but not used.
        val message = loadAdError.message
        (target as AppAdManager).let {
            it.rewardedAd = null
            it.status = "fail"
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        (target as AppAdManager).let {
            // The ad is kept for later showing, status becomes "suc", and the manager's lifecycle
            // listener receives the ad's events.
            it.rewardedAd = ad
            it.status = "suc"
            ad.setAdEventCallback(it.lifecycleListener)
        }
    }

    override fun onAlarm() {
        // Moves folder items so the empty slot travels to the drag target. The paged-view branch
        // works with linear ranks, and the other branch works with x/y cells on a single grid.
        val folder = target as Folder
        val pagedView = folder.pagedView
        if (pagedView != null) {
            var emptyRank = folder.emptyCellRank
            val targetRank = folder.targetRank
            // Pending page changes are finished first so getNextPage returns the page the user
            // actually sees.
            pagedView.completePendingPageChanges()
            val currentPage = pagedView.getNextPage()
            val itemsPerPage = pagedView.itemsPerPage
            // Rank to page and slot: with 9 items per page, rank 20 is page 2, position 2. A
            // target on another page is only logged; the code still carries on.
            val targetPage = targetRank / itemsPerPage
            val targetPos = targetRank % itemsPerPage
            if (targetPage != currentPage) {
                Log.e("FolderPagedView", "Cannot animate when the target cell is invisible")
            }
            var emptyPos = emptyRank % itemsPerPage
            val emptyPage = emptyRank / itemsPerPage
            // Equal ranks mean nothing moves; only the final rank assignment below runs.
            if (targetRank != emptyRank) {
                var limit = -1
                val direction: Int
                if (targetRank > emptyRank) {
                    // items from earlier pages move onto the visible page
                    if (emptyPage < currentPage) {
                        // The limit is the first rank of the visible page. Items from the empty
                        // slot up to there are shifted back one rank, and the visible-page shuffle
                        // then starts from position 0.
                        limit = currentPage * itemsPerPage
                        emptyPos = 0
                    } else {
                        // With the empty slot already on or after the visible page, setting
                        // emptyRank to -1 makes it equal to limit (-1), so the cross-page loop is
                        // skipped.
                        emptyRank = -1
                    }
                    direction = 1
                } else {
                    // items from later pages move onto the visible page
                    if (emptyPage > currentPage) {
                        // Mirror of the forward case: the limit is the last rank of the visible
                        // page, and the shuffle starts from its last position.
                        limit = (currentPage + 1) * itemsPerPage - 1
                        emptyPos = itemsPerPage - 1
                    } else {
                        emptyRank = -1
                        limit = -1
                    }
                    direction = -1
                }

                // Each step takes the item one rank past the empty slot and puts it into the slot.
                // Example with 9 per page, visible page 1, empty 3 and target 12: ranks 4..8 are
                // rebound to 3..7 at once, and rank 9 is animated into rank 8.
                while (emptyRank != limit) {
                    val rank = emptyRank + direction
                    val page = rank / itemsPerPage
                    val pagePos = rank % itemsPerPage
                    val countX = pagedView.columnCount
                    val cellX = pagePos % countX
                    val cellY = pagePos / countX
                    val layout = pagedView.getChildAt(page) as CellLayout
                    val view = layout.getChildAt(cellX, cellY)
                    if (view != null) {
                        // Items on hidden pages are rebound immediately; only items on the visible
                        // page are animated.
                        if (currentPage != page) {
                            layout.removeView(view)
                            pagedView.bindItemToPage(view, view.tag as ShortcutInfo2, emptyRank)
                        } else {
                            val translationX = view.translationX
                            // Captured now, because emptyRank keeps changing while the animation
                            // runs.
                            val newRank = emptyRank
                            // At the end the view goes back to its place and is re-added at its new rank
                            val endAction = Runnable {
                                pagedView.pendingAnimations.remove(view)
                                view.translationX = translationX
                                layout.removeView(view)
                                pagedView.bindItemToPage(view, view.tag as ShortcutInfo2, newRank)
                            }
                            // Forward moves slide left in left-to-right layouts; the xor flips the
                            // direction for right-to-left. The end action is kept in
                            // pendingAnimations until it runs and removes itself.
                            val shiftBy = if ((direction > 0) xor pagedView.isRtl) -view.width else view.width
                            view.animate().translationXBy(shiftBy.toFloat())
                                .setDuration(230L).setStartDelay(0L).withEndAction(endAction)
                            pagedView.pendingAnimations.put(view, endAction)
                        }
                    }
                    emptyRank = rank
                }

                // Shift the items on the visible page towards the empty slot
                if ((targetPos - emptyPos) * direction > 0) {
                    // Each view slides one cell back towards the empty position and its rank is
                    // lowered by one in the direction of travel. The slot it left becomes the new
                    // empty position, until the target position is reached.
                    val layout = pagedView.getChildAt(currentPage) as CellLayout
                    var delayAmount = 30.0f
                    var delay = 0
                    while (emptyPos != targetPos) {
                        val nextPos = emptyPos + direction
                        val countX = pagedView.columnCount
                        val view = layout.getChildAt(nextPos % countX, nextPos / countX)
                        if (view != null) {
                            (view.tag as ItemInfo2).rank -= direction
                        }
                        val columns = pagedView.columnCount
                        if (layout.animateChildToPosition(
                                view, emptyPos % columns, emptyPos / columns, 230, delay, true, true
                            )
                        ) {
                            // Staggered start: delays go 0, 30, 57, 81, and so on, with the
                            // increment shrinking by 10% each time. The delay grows only when
                            // animateChildToPosition reports a move.
                            delay = (delay + delayAmount).toInt()
                            delayAmount *= 0.9f
                        }
                        emptyPos = nextPos
                    }
                }
            }
            // The empty slot is recorded as now sitting at the target rank, whether or not
            // anything moved.
            folder.emptyCellRank = folder.targetRank
            return
        }

        // The cell arrays are [x, y]. The emptyCell array obtained from the folder is updated in
        // place as each child moves into it.
        val emptyCell = folder.emptyCell
        val targetCell = folder.targetCell
        val targetRow = targetCell[1]
        var row = emptyCell[1]
        // The target comes after the empty cell in reading order when its row is lower, or it is
        // on the same row further right.
        if (targetRow > row || (targetRow == row && targetCell[0] > emptyCell[0])) {
            // Target lies after the empty cell in reading order
            var y = if (emptyCell[0] >= folder.content.countX - 1) {
                emptyCell[1] + 1
            } else {
                emptyCell[1]
            }
            var delay = 0
            var delayAmount = 30.0f
            while (true) {
                val lastRow = targetCell[1]
                if (y > lastRow) {
                    return
                }
                // On the empty cell's own row the scan starts just right of it; later rows start
                // at column 0. Full rows run to the last column, and the target row stops at the
                // target's column.
                var x = if (y == emptyCell[1]) emptyCell[0] + 1 else 0
                val endX = if (y < lastRow) folder.content.countX - 1 else targetCell[0]
                while (x <= endX) {
                    val view = folder.content.getChildAt(x, y)
                    if (folder.content.animateChildToPosition(
                            view, emptyCell[0], emptyCell[1], 230, delay, true, true
                        )
                    ) {
                        emptyCell[0] = x
                        emptyCell[1] = y
                        delay = (delay + delayAmount).toInt()
                        delayAmount = (delayAmount * 0.9).toFloat()
                    }
                    x++
                }
                y++
            }
        }
        // An empty cell in column 0 has nothing to its left, so the backward scan starts one row
        // up.
        if (emptyCell[0] == 0) {
            row--
        }
        var delay = 0
        var delayAmount = 30.0f
        while (row >= targetCell[1]) {
            // On the empty cell's row the scan starts one column left of it; other rows start at
            // the last column (countX, decremented below).
            var x = if (row == emptyCell[1]) {
                emptyCell[0]
            } else {
                folder.content.countX
            }
            x--
            val startX = if (row > targetCell[1]) 0 else targetCell[0]
            while (x >= startX) {
                val view = folder.content.getChildAt(x, row)
                if (folder.content.animateChildToPosition(
                        view, emptyCell[0], emptyCell[1], 230, delay, true, true
                    )
                ) {
                    emptyCell[0] = x
                    emptyCell[1] = row
                    delay = (delay + delayAmount).toInt()
                    delayAmount = (delayAmount * 0.9).toFloat()
                }
                x--
            }
            row--
        }
    }

    override fun onError(error: Throwable?) {
        // Only non-null errors are logged; there is no other recovery.
        if (error != null) {
            android.util.Log.e("ColorSectionController", "Error loading theme bundles", error)
        }
    }

    override fun onPageSelected(i: Int) {
        // Children of the behind view are enabled on pages 0 and 2 and disabled on page 1. Other
        // pages, or a missing behind view, change nothing.
        val above = target as CustomViewAbove
        val behind = above.viewBehind ?: return
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    behind.setChildrenEnabled(true)
                    return
                }
                return
            }
            behind.setChildrenEnabled(false)
            return
        }
        behind.setChildrenEnabled(true)
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as AdRewardListener).onRewarded()
    }

    /**
     * Sorts the loaded options into preset (bundle), seed (wallpaper) and custom lists, optionally
     * grouped by tag. The results are stored on the controller and the merged list replaces its
     * options. The list must be non-null because of the `!!`.
     */
    override fun onSuccess(list: List<*>?) {
        list.toString()
        val presetOptions: ArrayList<Any> = ArrayList()
        val seedOptions: ArrayList<Any> = ArrayList()
        val customOptions: ArrayList<Any> = ArrayList()
        val controller = target as com.android.customization.model.color.ColorSectionController
        val options = controller.options
        val groupedOptions = controller.groupedOptions
        val colorOptionJava = controller.customPickerOption
        val groupByTag = controller.groupByTag
        val resources = controller.context.resources
        // The custom picker option leads the custom list when the resource flag is set or grouping
        // by tag is on; otherwise it leads the preset list.
        if (resources.getBoolean(R.bool.load_custom_color) || groupByTag) {
            customOptions.add(colorOptionJava)
        } else {
            presetOptions.add(colorOptionJava)
        }
        val tagGroups = HashMap<String, ArrayList<Any>>()
        // Keeps tags in first-seen order, because HashMap iteration order is not stable; tag
        // indices below follow this order.
        val tags = ArrayList<String>()
        for (next in list!!) {
            if (next is BundleColorOption) {
                presetOptions.add(next)
            } else if (next is WallpaperColorOption) {
                seedOptions.add(next)
            } else if (next is ColorCustomOption) {
                customOptions.add(next)
                if (groupByTag) {
                    val tag = next.tag
                    if (tags.contains(tag)) {
                        tagGroups[tag]!!.add(next)
                    } else {
                        val group = ArrayList<Any>()
                        tagGroups[tag] = group
                        group.add(next)
                        tags.add(tag)
                    }
                }
            }
        }
        if (groupByTag) {
            for (i in tags.indices) {
                controller.tags.add(tags[i])
                controller.tagIndices.add(Integer.valueOf(i))
            }
            // The custom picker option is inserted at the front of the first tag's group.
            groupedOptions.putAll(tagGroups)
            groupedOptions[tags[0]]!!.add(0, colorOptionJava)
        }
        controller.presetOptions = presetOptions
        controller.seedOptions = seedOptions
        controller.customOptions = customOptions
        customOptions.size
        options.clear()
        // The previous loaded flag is passed to mergeOptions while the flag itself is already set,
        // so only the first call sees false.
        val wasLoaded = controller.loaded
        controller.loaded = true
        options.addAll(controller.mergeOptions(presetOptions, seedOptions, customOptions, wasLoaded))
        // Posted rather than run directly, so it executes on the pager's thread after the current
        // message, once the new options are in place.
        controller.colorViewPager.post(LongPressRunnable(this, 17))
    }

    override fun onPatternStart() {
        // Entering recording mode: the delayed clear is cancelled, the prompt changes, and both
        // footer buttons stay disabled while the finger is down.
        val activity = target as ChooseLockPattern
        activity.lockPatternView.removeCallbacks(activity.clearPatternRunnable)
        activity.headerText.setText(R.string.lockpattern_recording_inprogress)
        activity.footerText.text = ""
        activity.footerLeftButton.isEnabled = false
        activity.footerRightButton.isEnabled = false
    }

    override fun onPatternDetected(list: ArrayList<*>) {
        val activity = target as ChooseLockPattern
        // Stages other than the two confirm stages are the first-entry path; any stage outside
        // both groups fails with detail.
        if (activity.uiStage !== PatternStage.NeedToConfirm && activity.uiStage !== PatternStage.ConfirmWrong) {
            if (activity.uiStage !== PatternStage.Introduction && activity.uiStage !== PatternStage.ChoiceTooShort) {
                ThrowHelper.failWithDetail("Unexpected stage ", activity.uiStage, " when entering the pattern.")
                return
            } else if (list.size < 4) {
                activity.updateStage(PatternStage.ChoiceTooShort)
                return
            } else {
                // The pattern is copied, so later changes to the passed list cannot alter the
                // stored choice.
                activity.chosenPattern = ArrayList(list)
                activity.updateStage(PatternStage.NeedToConfirm)
                return
            }
        }
        val chosenPattern = activity.chosenPattern
        if (chosenPattern != null) {
            // List equality compares cells element by element in order, so the same cells drawn in
            // another order count as wrong.
            if (chosenPattern == list) {
                activity.updateStage(PatternStage.ChoiceConfirmed)
            } else {
                activity.updateStage(PatternStage.ConfirmWrong)
            }
        } else {
            ApiCompat2.throwIllegalState("null chosen pattern in stage 'need to confirm")
        }
    }

    override fun readByte(): Short {
        // read() gives 0..255, or -1 at end of stream, which becomes EndOfDataException instead of
        // a value.
        val read = (target as InputStream).read()
        if (read != -1) return read.toShort()
        throw EndOfDataException()
    }

    /**
     * Returns the count actually skipped, which is less than total only at end of stream. Negative
     * or zero totals return 0.
     */
    override fun skip(total: Long): Long {
        val inputStream = target as InputStream
        if (total < 0) return 0
        var remaining = total
        while (remaining > 0) {
            var skipped = inputStream.skip(remaining)
            // InputStream.skip may return 0 before end of stream, so one byte is read to tell a
            // stall from the end. E.g. total 10 with skips of 4, 0 (then a read of 1 byte) and 5
            // gives 10.
            if (skipped <= 0) {
                if (inputStream.read() < 0) {
                    break
                }
                skipped = 1
            }
            remaining -= skipped
        }
        return total - remaining
    }

    fun onStateChanged(i: Int) {
    }

    override fun onFilesPicked(list: List<*>) {
    }

    /**
     * Builds up to 14 entries in a fixed order; entries whose spec is not found are left out, so
     * positions are not stable.
     */
    override fun getWidgetInfos(): List<BuiltinWidgetInfo> = buildList {
        createBuiltinWidgetInfo(
            "builtin_digital_clock", DigitalClockWidget::class.java.getName(),
            "clock", R.drawable.widget_preview_digitalclock
        )?.let {
            add(it)
        }
        createBuiltinWidgetInfo(
            "builtin_google_digital_clock", GoogleDigitalClockWidget::class.java.getName(),
            "clock", R.drawable.widget_preview_google_digitalclock
        )?.let {
            add(it)
        }
        createBuiltinWidgetInfo(
            "builtin_analog_clock", AnalogClockWidget::class.java.getName(),
            "clock", R.drawable.clock_preview
        )?.let {
            add(it)
        }
        createBuiltinWidgetInfo(
            "builtin_nice_clock", NiceClockWidget::class.java.getName(),
            "clock", R.drawable.clock_ic_1
        )?.let {
            add(it)
        }
        createBuiltinWidgetInfo(
            "builtin_free_style", FreeStyleWidget::class.java.getName(),
            "clock", R.drawable.freestyle_v
        )?.let {
            add(it)
        }
        // Both weather variants share the key "builtin_weather", and the flag picks the widget
        // class.
        if (Utilities.enableHardwareIcon) {
            createBuiltinWidgetInfo(
                "builtin_weather", LiuDigitalWeatherWidget::class.java.getName(),
                "weather", R.drawable.widget_preview_weather
            )?.let {
                add(it)
            }
        } else {
            createBuiltinWidgetInfo(
                "builtin_weather", WeatherWidget::class.java.getName(),
                "weather", R.drawable.widget_preview_weather
            )?.let {
                add(it)
            }
        }
        createBuiltinWidgetInfo(
            "builtin_samsung_weather", SamsungWeatherWidget::class.java.getName(),
            "weather", R.drawable.widget_preview_s_weather
        )?.let {
            add(it)
        }
        createBuiltinWidgetInfo(
            "builtin_nice_weather", NiceWeatherWidget::class.java.getName(),
            "weather", R.drawable.weather_ic_1
        )?.let {
            add(it)
        }
        createBuiltinWidgetInfo(
            "builtin_blur_weather", BlurWeatherWidget::class.java.getName(),
            "weather", R.drawable.widget_preview_blur_weather
        )?.let {
            add(it)
        }
        createBuiltinWidgetInfo(
            "builtin_vivo_weather_clock", DigitalClockWidget2::class.java.getName(),
            "weather", R.drawable.vivo_weather_preview_icon
        )?.let {
            add(it)
        }
        createBuiltinWidgetInfo(
            "builtin_photo_frame", PhotoFrameWidget::class.java.getName(),
            "photo", R.drawable.photo_frame_widget_preview
        )?.let {
            add(it)
        }
        // The three flip entries share one class; their keys differ, and the lookup uses class and
        // key together, so each can carry its own span.
        createBuiltinWidgetInfo(
            "builtin_flip_widget4x2", FlipWidget::class.java.getName(),
            "photo", R.drawable.widget_preview_flipwidget_4x2
        )?.let {
            add(it)
        }
        createBuiltinWidgetInfo(
            "builtin_flip_widget4x1", FlipWidget::class.java.getName(),
            "photo", R.drawable.widget_preview_flipwidget_4x1
        )?.let {
            add(it)
        }
        createBuiltinWidgetInfo(
            "builtin_flip_widget2x2", FlipWidget::class.java.getName(),
            "photo", R.drawable.widget_preview_flipwidget_2x2
        )?.let {
            add(it)
        }
    }

}
