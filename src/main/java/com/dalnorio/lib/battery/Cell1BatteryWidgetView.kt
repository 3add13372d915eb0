/*
 * Shows the battery cell as a live View. init inflates the layout into the inherited
 * widgetContainer, keeps its image and text views, and builds a receiver that redraws the bar and
 * percentage on every battery-changed broadcast. The receiver is registered on attach and
 * unregistered on detach, so updates arrive only while the view is in a window. onMeasure squares
 * the container and onLayout centers it within the padding.
 */
package com.dalnorio.lib.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.r.launcher.cool.R

import androidx.core.content.ContextCompat
import unnamed.ShortcutWidgetContainer

class Cell1BatteryWidgetView(context: Context) : ShortcutWidgetContainer(context) {

    /**
     * The attribute set is dropped, so XML attributes have no effect here.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context)

    companion object {
        const val DEFAULT_THEME = 0
    }

    val levelTv: TextView
    val batteryPercentIv: ImageView
    val batteryPercentBgIv: ImageView
    val batterySurfaceIv: ImageView
    val batteryBg: ImageView
    val receiver: BroadcastReceiver
    var widgetTheme = DEFAULT_THEME

    init {
        // Inflating into widgetContainer must come first so the lookups below find these views; a
        // missing id would fail the non-null fields during construction.
        LayoutInflater.from(getContext()).inflate(R.layout.lib_cell_1_battery_layout, widgetContainer, true)

        gradientStartColor = 0xE9EEF2
        gradientEndColor = 0xE9EEF2

        levelTv = findViewById(R.id.lib_cell_battery_level)
        batteryPercentIv = findViewById(R.id.lib_cell_battery_percent)
        batteryPercentBgIv = findViewById(R.id.lib_cell_battery_percent_background)
        batterySurfaceIv = findViewById(R.id.lib_cell_battery_percent_shadow)
        batteryBg = findViewById(R.id.lib_widget_background)

        findViewById<View>(R.id.lib_capsule_battery_root)?.setPadding(0, 0, 0, 0)
        setWidgetTitleVisible(false)

        receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                intent?.run {
                    // This ctx shadows the callback's parameter, so resources come from the view
                    // itself.
                    val ctx = this@Cell1BatteryWidgetView
                    val level = getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

                    val batteryLevel: Long

                    // These are the same bands as the RemoteViews widgets: above 50, 22 to 50, and
                    // 21 or below.
                    if (level > 50) {
                        batteryLevel = 0xFF1FCC4CL
                    } else if (level > 21) {
                        batteryLevel = 0xFFF8D74AL
                    } else {
                        batteryLevel = 0xFFF26751L
                    }

                    val status = getIntExtra(BatteryManager.EXTRA_STATUS, 4)
                    val mCustomBitmap = Bitmap.createBitmap(450, 450, Bitmap.Config.ARGB_8888)
                    val mCanvas = Canvas(mCustomBitmap)

                    // Battery style
                    val batteryLayer: Drawable = ctx.resources.getDrawable(R.drawable.lib_cell_percent_battery_bg)
                    batteryLayer.colorFilter = PorterDuffColorFilter(batteryLevel.toInt(), PorterDuff.Mode.SRC_IN)
                    val clip = ClipDrawable(batteryLayer, Gravity.LEFT, ClipDrawable.HORIZONTAL)

                    // Worked example: 80% gives 8000*0.756+1218 = 7266, so about 73% of the bar's
                    // width shows.
                    clip.level = (level * 100 * 0.756f + 1218.0f).toInt()

                    // A live ImageView can hold the ClipDrawable directly, so no bitmap is needed.
                    batteryPercentIv.setImageDrawable(clip)
                    levelTv.text = "$level%"
                }
            }
        }
    }

    override fun onCellSizeChanged(size: Int) {
        levelTv.setTextColor(size)
    }

    override fun getTitle(): String {
        return resources.getString(R.string.lib_cell_1_battery)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            ContextCompat.registerReceiver(
                context,
                receiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                2
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering a receiver that was never registered throws IllegalArgumentException, for
        // example when registration failed; runCatching swallows it.
        runCatching { context.unregisterReceiver(receiver) }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // With measuredWidth 400, paddingHorizontal 20 and a 200-wide container, centerH is 90. A
        // container wider than the space gives 0 and sits at the left padding.
        val centerH = ((measuredWidth - paddingHorizontal - widgetContainer.measuredWidth) / 2).coerceAtLeast(0)
        val centerV = ((measuredHeight - paddingVertical - widgetContainer.measuredHeight) / 2).coerceAtLeast(0)
        widgetContainer.layout(paddingLeft + centerH,
            paddingTop + centerV,
            paddingLeft + centerH + widgetContainer.measuredWidth,
            paddingTop + centerV + widgetContainer.measuredHeight)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A 300 by 200 container is remeasured as exactly 200 by 200.
        val size = widgetContainer.measuredWidth.coerceAtMost(widgetContainer.measuredHeight)
        widgetContainer.measure(
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        )
    }

}
