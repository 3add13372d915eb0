/*
 * Shows the battery capsule as a live view inside a launcher container. It inflates the shared
 * layout and keeps references to its views. While attached to a window, it listens for
 * battery-changed broadcasts whose level selects the emoji, shadow, fill tint and text. onMeasure
 * forces the inflated content into a square, and onLayout centers that square in the padded area.
 */
package com.dalnorio.lib.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ClipDrawable
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.r.launcher.cool.R

import kotlin.math.min

import androidx.core.content.ContextCompat
import unnamed.ShortcutWidgetContainer

class Capsule3BatteryWidgetView(context: Context) : ShortcutWidgetContainer(context) {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflation
     * must stay above the findViewById properties below, or they would look up views that do not
     * exist yet.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.lib_capsule_3_battery_layout, widgetContainer, true)
        gradientStartColor = 0xFFE9EEF2.toInt()
        gradientEndColor = 0xFFE9EEF2.toInt()
    }

    val level1Tv: TextView = findViewById(R.id.lib_capsule_battery_level1)
    val level2Tv: TextView = findViewById(R.id.lib_capsule_battery_level2)
    val level3Tv: TextView = findViewById(R.id.lib_capsule_battery_level3)
    val batteryPercentIv: ImageView = findViewById(R.id.lib_cell_battery_percent)
    val batteryPercentBgIv: ImageView = findViewById(R.id.lib_cell_battery_percent_background)
    val batteryEmoji: ImageView = findViewById(R.id.lib_battery_emoji)
    val batteryShaodwIv: ImageView = findViewById(R.id.lib_capsule_battery_shadow)
    val batteryBg: ImageView = findViewById(R.id.lib_widget_background)

    init {
        findViewById<View>(R.id.lib_capsule_battery_root)?.setPadding(0, 0, 0, 0)
        setWidgetTitleVisible(false)
    }

    /**
     * The attribute set is ignored; this only delegates to the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context)

    /**
     * The given value is applied as the text color of all three level text views.
     */
    override fun onCellSizeChanged(color: Int) {
        level1Tv.setTextColor(color)
        level2Tv.setTextColor(color)
        level3Tv.setTextColor(color)
    }

    override fun getTitle(): String {
        return resources.getString(R.string.lib_capsule_3_battery)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The receiver is registered on the application context, not the view, so
        // onDetachedFromWindow must unregister it. Battery-changed is a sticky broadcast, so the
        // receiver gets the current state right after registering. Any failure is dropped by
        // runCatching.
        runCatching {
            ContextCompat.registerReceiver(
                context.applicationContext,
                receiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                2
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering a receiver that is not registered throws, for example after a failed
        // registration above; runCatching absorbs that.
        runCatching { context.applicationContext.unregisterReceiver(receiver) }
    }

    /**
     * Declared after the init blocks but only used once the view is attached, by which time it has
     * been initialized.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val batteryEmoji = this@Capsule3BatteryWidgetView.batteryEmoji
            val batteryShaodwIv = this@Capsule3BatteryWidgetView.batteryShaodwIv
            // A null intent leaves every view unchanged. The bands match the widgets: above 50, 22
            // to 50, and 21 or below, with emoji_0 only at 5 or less; both low cases share
            // shadow_red.
            intent?.let { intent ->
                val batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val tintColor: Int
                if (batteryLevel > 50) {
                    batteryEmoji.setImageDrawable(
                        resources.getDrawable(R.drawable.lib_capsule_battery_emoji_50)
                    )
                    batteryShaodwIv.setImageDrawable(
                        resources.getDrawable(R.drawable.lib_capsule_battery_shadow_blue)
                    )
                    tintColor = 0xFF4EDFFC.toInt()
                } else if (batteryLevel > 21) {
                    batteryEmoji.setImageDrawable(
                        resources.getDrawable(R.drawable.lib_capsule_battery_emoji_20)
                    )
                    batteryShaodwIv.setImageDrawable(
                        resources.getDrawable(R.drawable.lib_capsule_battery_shadow_yellow)
                    )
                    tintColor = 0xFFFEDA47.toInt()
                } else {
                    if (batteryLevel > 5) {
                        batteryEmoji.setImageDrawable(
                            resources.getDrawable(R.drawable.lib_capsule_battery_emoji_5)
                        )
                        batteryShaodwIv.setImageDrawable(
                            resources.getDrawable(R.drawable.lib_capsule_battery_shadow_red)
                        )
                    } else {
                        batteryEmoji.setImageDrawable(
                            resources.getDrawable(R.drawable.lib_capsule_battery_emoji_0)
                        )
                        batteryShaodwIv.setImageDrawable(
                            resources.getDrawable(R.drawable.lib_capsule_battery_shadow_red)
                        )
                    }
                    tintColor = 0xFFFE7068.toInt()
                }
                val batteryState = intent.getIntExtra(
                    BatteryManager.EXTRA_STATUS,
                    BatteryManager.BATTERY_STATUS_NOT_CHARGING
                )
                // Only BATTERY_STATUS_CHARGING selects the charging text; any other status, or a
                // missing extra that defaults to not charging, shows the status text.
                if (batteryState == BatteryManager.BATTERY_STATUS_CHARGING) {
                    level1Tv.text = resources.getText(R.string.lib_battery_level_charging)
                } else {
                    level1Tv.text = resources.getText(R.string.lib_battery_level_status)
                }
                val batteryDrawable = resources.getDrawable(R.drawable.lib_capsule_battery_bg)
                batteryDrawable.colorFilter =
                    PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
                // The clipped drawable is set directly on the image view with no base bitmap, and
                // the percent background view is left untouched. Level 40 gives 4000*0.756+1218 =
                // 4242 of 10000.
                val clipDrawable = ClipDrawable(batteryDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                val level = ((batteryLevel * 100) * 0.756f + 1218.0f).toInt()
                clipDrawable.level = level
                this@Capsule3BatteryWidgetView.batteryPercentIv.setImageDrawable(clipDrawable)
                level2Tv.text = batteryLevel.toString()
            }
        }
    }
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With measuredWidth 400, paddingHorizontal 40 and a 200-wide container, endMargin is
        // (400-40-200)/2 = 80, so the container starts at paddingLeft+80. Negative margins clamp
        // to 0, which pins an oversized container to the top-left padding corner.
        val endMargin = (measuredWidth - paddingHorizontal - widgetContainer.measuredWidth) / 2
        val topMargin = (measuredHeight - paddingVertical - widgetContainer.measuredHeight) / 2
        widgetContainer.layout(
            paddingLeft + endMargin.coerceAtLeast(0),
            paddingTop + topMargin.coerceAtLeast(0),
            paddingLeft + endMargin.coerceAtLeast(0) + widgetContainer.measuredWidth,
            paddingTop + topMargin.coerceAtLeast(0) + widgetContainer.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // After the normal pass, the container is re-measured as a square of its smaller side, so
        // a 300 by 200 result becomes 200 by 200.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val size = min(widgetContainer.measuredWidth, widgetContainer.measuredHeight)
        widgetContainer.measure(
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
        )
    }
}
