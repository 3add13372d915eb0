/*
 * Shows the battery level inside a launcher cell as a tinted bar with a percentage text. Each
 * instance creates a CellBatteryReceiver, registers it for ACTION_BATTERY_CHANGED while attached
 * to a window, and unregisters it on detach. Because that broadcast is sticky, registering
 * delivers the current state at once. The receiver writes straight into the public levelTv and
 * batteryPercentIv, so the init block must have set them up before any attach. onMeasure and
 * onLayout keep the inflated content square and centered inside the padding.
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
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.r.launcher.cool.R
import kotlin.math.max
import androidx.core.content.ContextCompat
import unnamed.ShortcutWidgetContainer

class CellBatteryWidgetView constructor(
    context: Context
) :
    ShortcutWidgetContainer(context) {
    constructor(context: Context, attributeSet: AttributeSet?) : this(context)

    val levelTv: TextView

    val batteryPercentIv: ImageView

    val batteryPercentBgIv: ImageView

    val batterySurfaceIv: ImageView

    val batteryBg: ImageView
    var widgetTheme = DEFAULT_VALUE
    /**
     * Uses the color argument only for the level text.
     */
    override fun onCellSizeChanged(color: Int) {
        levelTv.setTextColor(color)
    }

    override fun getTitle(): String {
        return resources.getString(R.string.lib_capsule_battery)
    }

    /**
     * Built before the init block runs; it only keeps a reference to this view until a broadcast
     * arrives.
     */
    val receiver: BroadcastReceiver = CellBatteryReceiver(this)
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // runCatching absorbs a registration failure so attaching never throws; the view then just
        // gets no updates.
        runCatching {
            ContextCompat.registerReceiver(context, receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), 2)
        }
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Android throws IllegalArgumentException when unregistering a receiver that was never
        // registered, for example after a failed registration on attach; runCatching absorbs it.
        runCatching {
            context.unregisterReceiver(receiver)
        }
    }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Centers the container in the space left after padding and clamps the offset at 0: width
        // 300, paddingHorizontal 20 and container 200 give (300 - 20 - 200) / 2 = 40.
        val offsetX: Int = max((measuredWidth - paddingHorizontal - widgetContainer.measuredWidth) / 2, 0)
        val offsetY = max((measuredHeight - paddingVertical - widgetContainer.measuredHeight) / 2, 0)
        widgetContainer.layout(
            paddingLeft + offsetX,
            paddingTop + offsetY,
            paddingLeft + offsetX + widgetContainer.measuredWidth,
            paddingTop + offsetY + widgetContainer.measuredHeight
        )
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super must measure widgetContainer first, because the square size below is read from
        // that measurement.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var size: Int = widgetContainer.getMeasuredWidth()
        val height: Int = widgetContainer.getMeasuredHeight()
        // The side becomes the smaller of the two, so 240 by 180 turns into 180 by 180.
        if (size > height) {
            size = height
        }
        widgetContainer.measure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }

    init {
        // The content is inflated into widgetContainer, so the casts below need these ids to exist
        // in that layout; a missing id makes the non-null cast throw.
        LayoutInflater.from(context).inflate(R.layout.lib_cell_battery_layout, widgetContainer, true)
        levelTv = findViewById(R.id.lib_cell_battery_level) as TextView
        batteryPercentIv =  findViewById(R.id.lib_cell_battery_percent) as ImageView
        batteryPercentBgIv =  findViewById(R.id.lib_cell_battery_percent_background) as ImageView
        batterySurfaceIv =  findViewById(R.id.lib_cell_battery_percent_shadow) as ImageView
        batteryBg =  findViewById(R.id.lib_widget_background) as ImageView
        gradientStartColor = 15331058
        gradientEndColor = 15331058
        // The root is looked up as nullable, so the padding reset is skipped when it is absent.
        findViewById<View?>(R.id.lib_capsule_battery_root)?.setPadding(0, 0, 0, 0)
        setWidgetTitleVisible(false)
    }

    class CellBatteryReceiver(
        private val widgetView: CellBatteryWidgetView
    ) :
        BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // The color stays at DEFAULT_VALUE only for a null intent, and then nothing is
            // updated.
            var color = DEFAULT_VALUE
            if (intent != null) {
                val level = intent.getIntExtra("level", 0)
                // There are three tint bands: above 50, 22 to 50, and 21 or less. Level 22 picks
                // the middle color and 21 picks the last.
                color = if (level > 50) {
                    0xFF1FCC4C.toInt()
                } else if (level > 21) {
                    0xFFF8D74A.toInt()
                } else {
                    0xFFF26751.toInt()
                }
                intent.getIntExtra("status", 4)
                val bitmap = Bitmap.createBitmap(450, 450, Bitmap.Config.ARGB_8888)
                Canvas(bitmap)
                val oldDrawable = widgetView.resources.getDrawable(R.drawable.lib_cell_percent_battery_bg)
                // SRC_IN replaces the drawable's colors with the tint but keeps its shape.
                oldDrawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                
                // The drawable is clipped from the left edge horizontally, so a higher clip level
                // reveals more width.
                val batteryPercentClipDrawable = ClipDrawable(oldDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                // Maps the battery level onto the clip level range used by the drawable
                val levelSuffix = 0.756f
                val initSuffix = 1218.0f
                // Level 0 gives 1218, level 50 gives 3780 + 1218 = 4998, and level 100 gives 8778,
                // out of the 10000 ClipDrawable maximum. The bar therefore never shows fully empty
                // or fully full.
                val suffixResult: Float = level * 100 * levelSuffix + initSuffix
                batteryPercentClipDrawable.level = (suffixResult).toInt()
                widgetView.batteryPercentIv.setImageDrawable(batteryPercentClipDrawable)
                widgetView.levelTv.text = "$level%"
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
