/*
 * Lets the user pick one of nine analog clock themes in a translucent grid screen, then notifies
 * the launcher when the screen loses focus. onCreate reads the start extras, resolves the
 * currently applied theme key, builds one ClockThemeItem per key through addThemeItem, and sizes
 * the grid columns to the window width. The companion's parallel resource arrays and apply
 * functions put a theme's dial and hands onto an AnalogClock. They use the public Icon setters on
 * Android 12 and later and write private fields by reflection before that. selectedIndex,
 * startType and dropWidget, set during onCreate, decide in onWindowFocusChanged whether to
 * broadcast and what to send.
 */
package com.r.kkwidget.clock

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.AnalogClock
import android.widget.CompoundButton

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welrovan.select.activities.BaseCompatActivity
import com.r.launcher.cool.R

import java.util.ArrayList

import androidx.window.layout.WindowMetricsCalculator
import unnamed.ClockThemeItem
import unnamed.MultiTypeAdapter
import unnamed.getClockStyle
import unnamed.Utilities

class ClockSettingActivity : BaseCompatActivity() {

    var recyclerView: RecyclerView ?= null
    /**
     * Theme rows in display order; the nine rows built in onCreate line up index for index with
     * the companion's resource arrays.
     */
    var themes = ArrayList<ClockThemeItem>()
    /**
     * Key of the applied theme. It stays null when the start type is neither 101 nor 102 and is ""
     * for 101, so no row matches in either case.
     */
    var themeKey: String ?= null
    var adapter: MultiTypeAdapter ?= null
    lateinit var inflater : LayoutInflater // initialized in onCreate()
    /**
     * Start mode from the intent. 102, the default, resolves the applied theme; 101 starts with
     * nothing selected and broadcasts only once a theme is selected.
     */
    var startType = 0
    var dropWidget = false
    /**
     * Widget id from the intent, -1 if absent; only positive values are used to look up a stored
     * style.
     */
    var itemId = 0
    var shouldNotify = false
    /**
     * Position of the applied theme in themes, or -1 when no key matched.
     */
    var selectedIndex = -1
    /**
     * Grid cell edge in pixels; it starts at 100dp and onCreate replaces it with the width share
     * of one column.
     */
    var itemSize = (100 * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * Minimum bitmap edge for Android 12 clock parts, 150dp. At density 2 that is 300 px, so a 200
     * px wide resource is scaled up to 300 x 300.
     */
    val iconSize = (150 * Resources.getSystem().displayMetrics.density).toInt()

    companion object {

        // The dial, hour, minute and second arrays each hold nine resources in the same theme
        // order, so one index selects a full set of clock parts.
        val dialResIds = intArrayOf(R.drawable.clock_theme_default_first_dial, R.drawable.clock_theme_default_second_dial,
                R.drawable.clock_theme_default_third_dial, R.drawable.clock_theme_default_fourth_dial,
                R.drawable.clock_theme_default_fifth_dial, R.drawable.clock_theme_default_sixth_dial,
                R.drawable.clock_theme_default_seventh_dial, R.drawable.clock_theme_default_eighth_dial,
                R.drawable.clock_theme_default_ninth_dial)
        val hourHandResIds = intArrayOf(R.drawable.clock_theme_default_first_hour, R.drawable.clock_theme_default_second_hour,
                R.drawable.clock_theme_default_third_hour, R.drawable.clock_theme_default_fourth_hour,
                R.drawable.clock_theme_default_fifth_hour, R.drawable.clock_theme_default_sixth_hour,
                R.drawable.clock_theme_default_seventh_hour, R.drawable.clock_theme_default_eighth_hour,
                R.drawable.clock_theme_default_ninth_hour)
        val minuteHandResIds = intArrayOf(R.drawable.clock_theme_default_first_minute, R.drawable.clock_theme_default_second_minute,
                R.drawable.clock_theme_default_third_minute, R.drawable.clock_theme_default_fourth_minute,
                R.drawable.clock_theme_default_fifth_minute, R.drawable.clock_theme_default_sixth_minute,
                R.drawable.clock_theme_default_seventh_minute, R.drawable.clock_theme_default_eighth_minute,
                R.drawable.clock_theme_default_ninth_minute)
        val secondHandResIds = intArrayOf(R.drawable.clock_theme_default_first_second, R.drawable.clock_theme_default_second_second,
                R.drawable.clock_theme_default_third_second, R.drawable.clock_theme_default_fourth_second,
                R.drawable.clock_theme_default_fifth_second, R.drawable.clock_theme_default_sixth_second,
                R.drawable.clock_theme_default_seventh_second, R.drawable.clock_theme_default_eighth_second,
                R.drawable.clock_theme_default_ninth_second)

        @JvmStatic
        fun applyDial(activity: ClockSettingActivity, clock: AnalogClock, res: Int) {
            // Android 12 and later: decode the resource, upscale it if it is narrower than
            // iconSize, and wrap it in an Icon. A res of 0 is skipped and leaves the current dial
            // in place.
            if (Utilities.isAndroid12OrLater) {
                if (res != 0) {
                    val bitmap18 = BitmapFactory.decodeResource(activity.getResources(), res)
                    // Only the width is compared, and the scaled copy is always square, so a
                    // non-square bitmap narrower than iconSize also has its aspect ratio changed.
                    val ic1 = if (bitmap18.width < activity.iconSize) {
                        Bitmap.createScaledBitmap(bitmap18, activity.iconSize, activity.iconSize, true)
                    } else {
                        bitmap18
                    }
                    clock.setDial(Icon.createWithBitmap(ic1))
                }
            } else {
                // Older releases write the drawable straight into the private field. Any failure,
                // including a missing field or an unknown resource id, is printed and swallowed,
                // and the clock keeps its previous dial.
                try {
                    val dial = AnalogClock::class.java.getDeclaredField("mDial")
                    dial.isAccessible = true
                    dial[clock] = activity.getResources().getDrawable(res)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun applyHourHand(activity: ClockSettingActivity, clock: AnalogClock, res: Int) {
            // Same decode, scale and wrap path as applyDial, for the hour hand; a res of 0 leaves
            // the hand unchanged.
            if (Utilities.isAndroid12OrLater) {
                if (res != 0) {
                    val bitmap18 = BitmapFactory.decodeResource(activity.getResources(), res)
                    val ic2 = if (bitmap18.width < activity.iconSize) {
                        Bitmap.createScaledBitmap(bitmap18, activity.iconSize, activity.iconSize, true)
                    } else {
                        bitmap18
                    }
                    clock.setHourHand(Icon.createWithBitmap(ic2))
                }
            } else {
                try {
                    // As in applyDial, reflection or resource failures are only logged.
                    val fieldHour = AnalogClock::class.java.getDeclaredField("mHourHand")
                    fieldHour.isAccessible = true
                    fieldHour[clock] = activity.getResources().getDrawable(res)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun applyMinuteHand(activity: ClockSettingActivity, clock: AnalogClock, res: Int) {
            // Same path for the minute hand; a res of 0 leaves the hand unchanged.
            if (Utilities.isAndroid12OrLater) {
                if (res != 0) {
                    val bitmap1min = BitmapFactory.decodeResource(activity.getResources(), res)
                    val ic3 = if (bitmap1min.width < activity.iconSize) {
                        Bitmap.createScaledBitmap(bitmap1min, activity.iconSize, activity.iconSize, true)
                    } else {
                        bitmap1min
                    }
                    clock.setMinuteHand(Icon.createWithBitmap(ic3))
                }
            } else {
                try {
                    val fieldMinPre = AnalogClock::class.java.getDeclaredField("mMinuteHand")
                    fieldMinPre.isAccessible = true
                    var minut = activity.getResources().getDrawable(res)
                    // Unlike the other parts, the minute drawable gets explicit bounds equal to
                    // the clock's current size; before layout this is 0 x 0.
                    val rect = Rect(0, 0, clock.width, clock.height)
                    minut.bounds = rect
                    fieldMinPre[clock] = minut
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun applySecondHand(activity: ClockSettingActivity, clock: AnalogClock, res: Int) {
            // Unlike the other three parts, a res of 0 here removes the second hand by passing
            // null, so a theme without a second hand shows none.
            if (Utilities.isAndroid12OrLater) {
                if (res != 0) {
                    val bitmap1sec = BitmapFactory.decodeResource(activity.getResources(), res)
                    val ic4 = if (bitmap1sec.width < activity.iconSize) {
                        Bitmap.createScaledBitmap(bitmap1sec, activity.iconSize, activity.iconSize, true)
                    } else {
                        bitmap1sec
                    }
                    clock.setSecondHand(Icon.createWithBitmap(ic4))
                } else {
                    clock.setSecondHand(null)
                }
            } else {
                try {
                    val fieldSec = AnalogClock::class.java.getDeclaredField("mSecondHand")
                    fieldSec.isAccessible = true
                    // A missing resource becomes null instead of ending the call, so the field is
                    // cleared and the second hand disappears on older releases as well.
                    val seconds: Drawable? = try {
                        activity.getResources().getDrawable(res)
                    } catch (e: Resources.NotFoundException) {
                        null
                    }
                    fieldSec[clock] = seconds
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.clock_theme_list_view)
        // Shows the wallpaper behind the list. Android 12 and later blur it with radius 300 over a
        // transparent background; older releases get a nearly transparent colour background
        // instead.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        if (Utilities.isAndroid12OrLater) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes.setBlurBehindRadius(300)
        } else {
            window.setBackgroundDrawable(ColorDrawable(0x01000000))
        }
        startType = intent.getIntExtra("extra_start_type", 102)
        dropWidget = intent.getBooleanExtra("extra_is_drop_widget", false)
        itemId = intent.getIntExtra("extra_item_id", -1)
        recyclerView = this.findViewById(R.id.kk_clock_rv_view) as RecyclerView

        val autoChangeSwitch = this.findViewById(R.id.clock_auto_change_switch) as CompoundButton
        themes = ArrayList()
        // For 102, a positive item id looks up its stored style first. An empty result, or no id,
        // falls back to the shared preference, whose own default depends on enableHardwareIcon.
        when (startType) {
            102 -> {
                if (itemId > 0) {
                    themeKey = getClockStyle(itemId, this)
                }
                if (TextUtils.isEmpty(themeKey)) {
                    val defaultKey = if (Utilities.enableHardwareIcon) "kk_clock_theme_key_default_second" else "kk_clock_theme_key_default_first"
                    themeKey = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_widget_clock_theme_key", defaultKey)
                }
            }
            // An empty key matches none of the nine keys, so selectedIndex stays -1.
            101 -> themeKey = ""
        }

        inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Each call appends one row and marks it applied when its key equals themeKey; a null
        // themeKey equals none of them. The nine keys differ, so at most one row is selected.
        addThemeItem("kk_clock_theme_key_default_first", TextUtils.equals(themeKey, "kk_clock_theme_key_default_first"))
        addThemeItem("kk_clock_theme_key_default_second", TextUtils.equals(themeKey, "kk_clock_theme_key_default_second"))
        addThemeItem("kk_clock_theme_key_default_third", TextUtils.equals(themeKey, "kk_clock_theme_key_default_third"))
        addThemeItem("kk_clock_theme_key_default_fourth", TextUtils.equals(themeKey, "kk_clock_theme_key_default_fourth"))
        addThemeItem("kk_clock_theme_key_default_fifth", TextUtils.equals(themeKey, "kk_clock_theme_key_default_fifth"))
        addThemeItem("kk_clock_theme_key_default_sixth", TextUtils.equals(themeKey, "kk_clock_theme_key_default_sixth"))
        addThemeItem("kk_clock_theme_key_default_seventh", TextUtils.equals(themeKey, "kk_clock_theme_key_default_seventh"))
        addThemeItem("kk_clock_theme_key_default_eighth", TextUtils.equals(themeKey, "kk_clock_theme_key_default_eighth"))
        addThemeItem("kk_clock_theme_key_default_ninth", TextUtils.equals(themeKey, "kk_clock_theme_key_default_ninth"))
        adapter = MultiTypeAdapter(this, 6)
        // The current window width in pixels drives both the column count and the cell size.
        val screenWidth = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds.width()
        // The outer margin and the gap between columns are both 32dp.
        val clockMarginPx = (Resources.getSystem().displayMetrics.density * 32).toInt()
        val clockGapPx = (Resources.getSystem().displayMetrics.density * 32).toInt()

        // grow the column count while one more column still fits the screen width
        var columnCount = 2
        // The count never drops below 2, even when two columns don't fit the width.
        // A row of n 100dp items takes both outer margins and n - 1 gaps.
        val minItemPx = (100 * Resources.getSystem().displayMetrics.density).toInt()
        // Example with density 2 and width 1080: margin and gap are 64 and an item is 200. The
        // test for a third column gives 128 + 600 + 128 = 856, which fits, so the count becomes 3.
        // The test for a fourth gives 128 + 800 + 192 = 1120, which does not fit, so the count
        // stays 3.
        while (2 * clockMarginPx + (columnCount + 1) * minItemPx + columnCount * clockGapPx <= screenWidth) {
            columnCount++
        }

        recyclerView!!.layoutManager = GridLayoutManager(this, columnCount, 1, false)
        // Shares what is left after the gaps and margins evenly. Continuing the example, (1080 -
        // 128 - 128) / 3 = 274 px after integer division.
        itemSize = (screenWidth - (columnCount - 1) * clockGapPx - 2 * clockMarginPx) / columnCount
        // The decoration gets the same count and spacings, so its offsets agree with the cell size
        // computed above.
        recyclerView!!.addItemDecoration(ClockGridDecoration(columnCount, screenWidth, this, clockMarginPx, clockGapPx))
        recyclerView!!.adapter = adapter
    }

    /**
     * On losing focus with shouldNotify true, broadcasts an update limited to the launcher
     * package. Start type 101 sends only when a theme was selected and adds the drop flag; other
     * start types send with no extras.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && shouldNotify) {
            if (startType == 101) {
                if (selectedIndex != -1) {
                    val intent = Intent("action_clock_view_update")
                    intent.putExtra("extra_is_drop_widget", dropWidget)
                    intent.setPackage("com.r.launcher.cool")
                    this.sendBroadcast(intent)
                }
            } else {
                this.sendBroadcast(Intent("action_clock_view_update").setPackage("com.r.launcher.cool"))
            }
        }
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Appends one theme row. Calls must follow the order of the resource arrays so positions line
     * up. A selected row records themes.size before the add, which is its index afterwards; for
     * example, a selected fourth call sets selectedIndex to 3.
     */
    fun addThemeItem(key: String?, selected: Boolean) {
        if (selected)
            selectedIndex = themes.size
        val item = ClockThemeItem()
        item.name = key
        item.applied = selected
        themes.add(item)
    }
}
