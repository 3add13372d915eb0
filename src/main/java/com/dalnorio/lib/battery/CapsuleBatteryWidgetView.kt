/*
 * Builds a square, centered capsule-style battery view inside the container layout it inherits. It
 * looks up its child views once and exposes them as fields. CapsuleBatteryReceiver fills those
 * fields whenever a battery broadcast arrives. The receiver is registered on the application
 * context while the view is attached to a window and unregistered on detach. onMeasure first
 * squares the inner container, and onLayout then centers it within the padding.
 */
package com.dalnorio.lib.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.r.launcher.cool.R
import androidx.core.content.ContextCompat
import unnamed.ShortcutWidgetContainer

class CapsuleBatteryWidgetView : ShortcutWidgetContainer {
    val level1Tv: TextView
    val level2Tv: TextView
    val level3Tv: TextView
    val batteryPercentIv: ImageView
    val batteryPercentBgIv: ImageView
    val batteryEmoji: ImageView
    val batteryShaodwIv: ImageView
    val batteryBg: ImageView

    constructor(context: Context) : super(context) {
        // Inflating into the inherited widgetContainer with attachToRoot true has to happen before
        // the findViewById lookups below, or they would find nothing.
        LayoutInflater.from(context).inflate(
            R.layout.lib_capsule_battery_layout, widgetContainer, true
        )

        // Start and end are set to the same value, so the gradient draws as one flat color.
        gradientStartColor = -1446158
        gradientEndColor = -1446158

        level1Tv = findViewById(R.id.lib_capsule_battery_level1)
        level2Tv = findViewById(R.id.lib_capsule_battery_level2)
        level3Tv = findViewById(R.id.lib_capsule_battery_level3)
        batteryPercentIv = findViewById(R.id.lib_cell_battery_percent)
        batteryPercentBgIv = findViewById(R.id.lib_cell_battery_percent_background)
        batteryEmoji = findViewById(R.id.lib_battery_emoji)
        batteryShaodwIv = findViewById(R.id.lib_capsule_battery_shadow)
        batteryBg = findViewById(R.id.lib_widget_background)

        // The null-safe call skips this step if the layout has no root with this id.
        findViewById<View?>(R.id.lib_capsule_battery_root)?.setPadding(
            /* left = */ 0, /* top = */ 0, /* right = */ 0, /* bottom = */ 0
        )

        setWidgetTitleVisible(false)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context)

    /**
     * The incoming int is applied unchanged as the text color of all three labels.
     */
    override fun onCellSizeChanged(cellSize: Int) {
        level1Tv.setTextColor(cellSize)
        level2Tv.setTextColor(cellSize)
        level3Tv.setTextColor(cellSize)
    }

    override fun getTitle(): String {
        return resources.getString(R.string.lib_capsule_battery)
    }

    /**
     * This initializer runs before the constructor body. That is harmless because the receiver
     * only stores the reference until a broadcast arrives. Keeping one instance is what allows the
     * unregister call on detach.
     */
    val receiver: BroadcastReceiver = CapsuleBatteryReceiver(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            // Because ACTION_BATTERY_CHANGED is sticky, registering delivers the current state to
            // onReceive right away, so the views fill without waiting for a change. Any failure is
            // swallowed, which leaves the view without updates.
            ContextCompat.registerReceiver(
                context.applicationContext,
                receiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                2
            )
        } catch (_: Throwable) {
        }
    }

    /**
     * The exception is swallowed, so detaching without a successful registration does not crash.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        try {
            // Unregister from the same context the receiver was registered on
            context.applicationContext.unregisterReceiver(receiver)
        } catch (_: Throwable) {

        }
    }

    /**
     * Centers the container. For example, with a width of 300, horizontal padding of 20 and a
     * container of 200, the gap is 40, so the container's left edge is at paddingLeft + 40. A
     * negative gap is clamped to 0, which pins an oversized container to the top-left of the
     * padding.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val gapW =
            ((measuredWidth - paddingHorizontal - widgetContainer.measuredWidth) / 2).coerceAtLeast(
                0
            )
        val gapH =
            ((measuredHeight - paddingVertical - widgetContainer.measuredHeight) / 2).coerceAtLeast(
                0
            )
        widgetContainer.layout(
            /* l = */ paddingLeft + gapW,
            /* t = */ paddingTop + gapH,
            /* r = */ paddingLeft + gapW + widgetContainer.measuredWidth,
            /* b = */ paddingTop + gapH + widgetContainer.measuredHeight
        )
    }

    /**
     * Must run after super.onMeasure so the container has measured sizes. It is then remeasured
     * exactly as a square of its smaller side, so 200 by 160 becomes 160 by 160.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val containerSize = widgetContainer.measuredWidth.coerceAtMost(
            widgetContainer.measuredHeight
        )

        widgetContainer.measure(
            /* widthMeasureSpec = */ MeasureSpec.makeMeasureSpec(
                /* size = */ containerSize,
                /* mode = */ MeasureSpec.EXACTLY
            ),
            /* heightMeasureSpec = */ MeasureSpec.makeMeasureSpec(
                /* size = */ containerSize,
                /* mode = */ MeasureSpec.EXACTLY
            )
        )
    }
}
