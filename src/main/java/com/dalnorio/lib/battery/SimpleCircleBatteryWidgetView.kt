/*
 * Shows the battery level as a circular progress image with a percentage label and a charging
 * icon, inside a ShortcutWidgetContainer. Battery data arrives two ways, and both end in
 * updateBattery: applyTheme reads the current sticky ACTION_BATTERY_CHANGED intent once, and the
 * receiver registered while the view is attached delivers later broadcasts. widgetTheme is the
 * shared state: applyTheme sets it, and clearBackgroundImage and updateBattery read it to choose
 * tints and the progress bitmap. onMeasure forces the container into a square, and onLayout
 * centres it.
 */
package com.dalnorio.lib.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.BatteryManager
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.r.launcher.cool.R

import unnamed.RoundedBitmapDrawable
import unnamed.createProgressBitmap
import androidx.core.content.ContextCompat
import unnamed.ShortcutWidgetContainer

open class SimpleCircleBatteryWidgetView(context: Context) : ShortcutWidgetContainer(context) {

    /**
     * Fixed 36 dp label size, converted to pixels with the system display density. For example,
     * density 2.75 gives 99 px. onMeasure applies it as a raw pixel size.
     */
    private val textSize = 36F * Resources.getSystem().displayMetrics.density

    val batteryLevelTv: TextView
    val batteryCharging: ImageView
    val batteryPhone: ImageView
    val batteryCircle: ImageView

    /**
     * 0 selects black tints and text; any other value selects white. The value is also handed to
     * createProgressBitmap, so it must be set before updateBattery runs.
     */
    var widgetTheme: Int = 0

    init {
        // The layout is inflated into the inherited widgetContainer, a descendant of this view, so
        // the findViewById lookups below reach its children.
        LayoutInflater.from(context).inflate(R.layout.lib_simple_circle_battery_layout, widgetContainer, true)
        gradientStartColor = 0xE5FFFFFF.toInt()
        gradientEndColor = 0xE5FFFFFF.toInt()
        batteryLevelTv = findViewById(R.id.lib_simple_circle_battery_level)
        batteryCharging = findViewById(R.id.lib_simple_circle_battery_charging)
        batteryPhone = findViewById(R.id.lib_simple_circle_battery_phone)
        batteryCircle = findViewById(R.id.lib_simple_circle_battery_iv)
        findViewById<View>(R.id.lib_simple_circle_battery_root).apply {
            setPadding(0, 0, 0, 0)
        }
        // The background view starts hidden with no drawable. setBackgroundImage is the only
        // method here that makes it visible again.
        findViewById<View>(R.id.lib_widget_background).apply {
            background = null
            visibility = View.INVISIBLE
        }
        // applyTheme runs last because it tints the views looked up above and reads the battery
        // state. With the shared counter, the first instance created gets theme 1, the second
        // theme 0, and so on.
        setWidgetTitleVisible(false)
        // Alternates the theme between successive instances
        applyTheme(++creationCount % 2)
    }

    /**
     * Restores the themed look after a user image is removed. It re-applies the same tints and
     * gradient that applyTheme uses for the current widgetTheme and hides the background view,
     * then refreshContainerBackground picks up the new gradient colours.
     */
    override fun clearBackgroundImage() {
        super.clearBackgroundImage()
        if (widgetTheme == 0) {
            batteryCharging.setColorFilter(Color.BLACK)
            batteryPhone.setColorFilter(Color.BLACK)
            gradientStartColor = 0xF2FFFFFF.toInt()
            gradientEndColor = 0xF2FFFFFF.toInt()
            batteryLevelTv.setTextColor(Color.BLACK)
        } else {
            batteryCharging.setColorFilter(Color.WHITE)
            batteryPhone.setColorFilter(Color.WHITE)
            gradientStartColor = 0xF2000000.toInt()
            gradientEndColor = 0xF2000000.toInt()
            batteryLevelTv.setTextColor(Color.WHITE)
        }
        findViewById<View>(R.id.lib_widget_background).apply {
            visibility = View.INVISIBLE
        }
        refreshContainerBackground()
    }

    /**
     * The gradient colours are set before refreshContainerBackground so that the redrawn container
     * uses them. Only then is the background view shown.
     */
    override fun setBackgroundImage(c: RoundedBitmapDrawable) {
        super.setBackgroundImage(c)
        gradientStartColor = 0xFFFFFF
        gradientEndColor = 0xFFFFFF
        refreshContainerBackground()
        findViewById<View>(R.id.lib_widget_background).apply {
            visibility = View.VISIBLE
        }
    }

    override fun getTitle(): String {
        return context.resources.getString(R.string.lib_simple_circle_battery)
    }

    /**
     * Listens for battery broadcasts only while attached, so updates stop when the view leaves the
     * window. runCatching discards any exception from registration.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            ContextCompat.registerReceiver(context, receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED)
        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, for example
     * when registration failed in onAttachedToWindow. runCatching swallows it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            context.unregisterReceiver(receiver)
        }
    }

    /**
     * Only the label colour follows the cell; the icon tints and the circle bitmap keep the theme
     * colours.
     */
    override fun onCellSizeChanged(textColor: Int) {
        batteryLevelTv?.setTextColor(textColor)
    }

    companion object {
        /**
         * Shared by every instance in the process. It is only ever incremented, never reset, and
         * its parity picks each new view's theme.
         */
        var creationCount = 0
    }

    /**
     * Forwards every ACTION_BATTERY_CHANGED broadcast to updateBattery, which ignores a null
     * intent.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateBattery(intent)
        }
    }

    /**
     * Renders one battery snapshot. A null intent leaves the views unchanged; otherwise the circle
     * bitmap, the "NN%" label and the charging icon are all rebuilt from it.
     */
    fun updateBattery(batteryStatus: Intent?) {
        if (batteryStatus == null) return
        // A missing level extra reads as 0, so the label shows 0%. A missing status counts as not
        // charging and hides the icon.
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING)
        // A new bitmap is built on every call from the level and the current widgetTheme. A theme
        // change therefore reaches the circle only on the next updateBattery call, which
        // applyTheme makes itself.
        val bitmap = createProgressBitmap(context, level, widgetTheme)
        val drawable = BitmapDrawable(bitmap)
        batteryCircle.setImageDrawable(drawable)
        batteryLevelTv.text = "$level%"
        // Only BATTERY_STATUS_CHARGING shows the icon. FULL, DISCHARGING and every other status
        // set it to GONE, so it takes no space.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            batteryCharging.visibility = View.VISIBLE
        } else {
            batteryCharging.visibility = View.GONE
        }
    }

    /**
     * Switches the look and refreshes the battery state in one call. Nulling containerBackground
     * and hiding the background view drop any user image before the theme gradient is applied.
     */
    fun applyTheme(theme: Int) {
        widgetTheme = theme
        containerBackground = null
        findViewById<View>(R.id.lib_widget_background).run {
            visibility = View.INVISIBLE
        }
        if (widgetTheme == 0) {
            batteryCharging.setColorFilter(Color.BLACK)
            batteryPhone.setColorFilter(Color.BLACK)
            gradientStartColor = 0xF2FFFFFF.toInt()
            gradientEndColor = 0xF2FFFFFF.toInt()
            batteryLevelTv.setTextColor(Color.BLACK)
        } else {
            batteryCharging.setColorFilter(Color.WHITE)
            batteryPhone.setColorFilter(Color.WHITE)
            gradientStartColor = 0xF2000000.toInt()
            gradientEndColor = 0xF2000000.toInt()
            batteryLevelTv.setTextColor(Color.WHITE)
        }
        refreshContainerBackground()
        // Registering a null receiver subscribes to nothing. It only returns the current sticky
        // ACTION_BATTERY_CHANGED intent, or null, and updateBattery skips a null.
        val batteryStatus = ContextCompat.registerReceiver(
            context.applicationContext, null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED
        )
        updateBattery(batteryStatus)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The inherited paddingHorizontal is read on this line, before the local one below is
        // declared. Half of the leftover width becomes the offset, clamped at 0. Example:
        // measuredWidth 300, padding 20 and container 200 give extra 80, so the offset added to
        // paddingLeft is 40.
        val extraH = measuredWidth - paddingHorizontal - widgetContainer.measuredWidth
        val paddingHorizontal = (extraH / 2).coerceAtLeast(0)
        // Same rule vertically. A container taller than the available space gives a negative extra
        // and an offset of 0, so it starts at paddingTop.
        val extraV = measuredHeight - paddingVertical - widgetContainer.measuredHeight
        val paddingVertical = (extraV / 2).coerceAtLeast(0)
        widgetContainer.layout(
            paddingLeft + paddingHorizontal, paddingTop + paddingVertical,
            paddingLeft + paddingHorizontal + widgetContainer.measuredWidth,
            paddingTop + paddingVertical + widgetContainer.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // After the normal measure pass, the container is measured again as a square whose side is
        // its smaller dimension. For example, 320 by 240 becomes 240 by 240, which onLayout then
        // centres.
        val containerMaxSize = widgetContainer.measuredWidth.coerceAtMost(widgetContainer.measuredHeight)
        // Set before the container is re-measured, so the label is measured at the fixed pixel
        // size.
        batteryLevelTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        widgetContainer.measure(
            MeasureSpec.makeMeasureSpec(containerMaxSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(containerMaxSize, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Allows inflation from XML; the attributes are ignored.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context)
}
