/*
 * Draws an in-launcher cat battery view inside the inherited container. The constructor inflates
 * the layout and draws the current state at once from the sticky battery intent. After that,
 * CatBatteryReceiver calls updateBattery on each broadcast while the view is attached.
 * updateBattery maps the level to one of ten cat images and shows or hides the charging view.
 * Measuring and layout make the container a square and center it.
 */
package com.dalnorio.lib.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.r.launcher.cool.R
import androidx.core.content.ContextCompat
import unnamed.ShortcutWidgetContainer

class CatBatteryWidgetView : ShortcutWidgetContainer {
    var catBatteryPercent: ImageView
    var chargingView: View
    /**
     * Created before the constructor body runs, and it only holds this view. The same instance is
     * registered on attach and unregistered on detach.
     */
    val receiver: BroadcastReceiver = CatBatteryReceiver(this)

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(
            R.layout.lib_cat_battery_layout, widgetContainer, true
        )
        catBatteryPercent = findViewById(R.id.cat_battery_percent)
        chargingView = findViewById(R.id.cat_battery_charging)
        findViewById<View?>(R.id.lib_cat_battery_root)?.setPadding(0, 0, 0, 0)
        setWidgetTitleVisible(false)
        // Start and end are the same value, so the gradient draws as one flat color.
        gradientStartColor = 0xFED9E2
        gradientEndColor = 0xFED9E2
        // A null receiver only returns the current sticky battery broadcast
        updateBattery(
            ContextCompat.registerReceiver(
                context.applicationContext,
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                2
            )
        )
    }

    constructor(context: Context, attributeSet: AttributeSet?) : this(context)

    /**
     * Called from the constructor and from the receiver. A null intent changes nothing.
     */
    fun updateBattery(intent: Intent?) {
        intent?.apply {
            // With the default of 0, a missing level shows the battery_cat_0_10 image.
            val level = getIntExtra(BatteryManager.EXTRA_LEVEL, DEFAULT_VALUE)
            // The bands match CatBatteryWidget. For example, 55 shows battery_cat_50_60, and
            // exactly 60 also shows battery_cat_50_60.
            when {
                level > 90 -> {
                    catBatteryPercent.setImageDrawable(
                        resources.getDrawable(R.drawable.battery_cat_90_100)
                    )
                }

                level > 80 -> {
                    catBatteryPercent.setImageDrawable(
                        resources.getDrawable(R.drawable.battery_cat_80_90)
                    )
                }

                level > 70 -> {
                    catBatteryPercent.setImageDrawable(
                        resources.getDrawable(R.drawable.battery_cat_70_80)
                    )
                }

                level > 60 -> {
                    catBatteryPercent.setImageDrawable(
                        resources.getDrawable(R.drawable.battery_cat_60_70)
                    )
                }

                level > 50 -> {
                    catBatteryPercent.setImageDrawable(
                        resources.getDrawable(R.drawable.battery_cat_50_60)
                    )
                }

                level > 40 -> {
                    catBatteryPercent.setImageDrawable(
                        resources.getDrawable(R.drawable.battery_cat_40_50)
                    )
                }

                level > 30 -> {
                    catBatteryPercent.setImageDrawable(
                        resources.getDrawable(R.drawable.battery_cat_30_40)
                    )
                }

                level > 20 -> {
                    catBatteryPercent.setImageDrawable(
                        resources.getDrawable(R.drawable.battery_cat_20_30)
                    )
                }

                level > 10 -> {
                    catBatteryPercent.setImageDrawable(
                        resources.getDrawable(R.drawable.battery_cat_10_20)
                    )
                }

                else -> {
                    catBatteryPercent.setImageDrawable(
                        resources.getDrawable(R.drawable.battery_cat_0_10)
                    )
                }
            }
            val status = getIntExtra(
                /* name = */ "status",
                /* defaultValue = */ BatteryManager.BATTERY_STATUS_NOT_CHARGING
            )
            // Only BATTERY_STATUS_CHARGING shows the view. Any other status, or a missing one,
            // removes it from layout with GONE.
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                chargingView.visibility = View.VISIBLE
            } else {
                chargingView.visibility = View.GONE
            }
            // Requires the charging view's parent to supply MarginLayoutParams, or the cast
            // throws.
            val layoutParams =
                chargingView.layoutParams as ViewGroup.MarginLayoutParams
            // setMargins takes raw pixels. This 220-pixel top margin is reapplied on every update,
            // whether or not the view is visible.
            layoutParams.setMargins(0, 220, 0, 0)
            // Reassigning the params is what makes the new margin take effect, by requesting a new
            // layout.
            chargingView.layoutParams = layoutParams
        }
    }

    override fun getTitle(): String {
        return context.resources.getString(R.string.lib_cat_battery)
    }

    /**
     * Registers on the view's own context, while the constructor's one-time query uses the
     * application context. Unregistering must use this same context.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        try {
            ContextCompat.registerReceiver(
                context,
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
            context.unregisterReceiver((receiver))
        } catch (_: Throwable) {

        }
    }

    /**
     * Centers the container within the padding. For example, a height of 300, vertical padding of
     * 20 and a container of 160 give a gap of 60. A negative gap is clamped to 0.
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
     * Runs after super.onMeasure so the container's sizes exist. It then forces the container into
     * a square of its smaller side, so 180 by 240 becomes 180 by 180.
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

    companion object {
        /**
         * Fallback used by updateBattery when the level extra is missing. It lands in the lowest
         * band.
         */
        const val DEFAULT_VALUE = 0
    }
}
