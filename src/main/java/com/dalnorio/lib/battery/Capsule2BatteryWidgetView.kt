/*
 * In-launcher counterpart of Capsule2BatteryWidget: it inflates the same
 * lib_capsule_2_battery_layout but updates live views instead of RemoteViews. While the view is
 * attached to a window, a battery-changed receiver on the application context refreshes the band
 * image, tinted clipped fill, level number and charging label on each broadcast. Measuring forces
 * the inflated container to a square of its smaller side, and layout centres that square inside
 * the padding.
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

import androidx.core.content.ContextCompat
import unnamed.ShortcutWidgetContainer

class Capsule2BatteryWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ShortcutWidgetContainer(context) {

    /**
     * These are resolved in init after inflation and kept for the receiver to update in place.
     */
    val level1Tv: TextView
    val level2Tv: TextView
    val level3Tv: TextView
    val batteryPercentIv: ImageView
    val batteryPercentBgIv: ImageView
    val batteryEmoji: ImageView
    val batteryBg: ImageView

    /**
     * The receiver is not registered until onAttachedToWindow, so every field it uses is already
     * set. Because the battery broadcast is sticky, the first update arrives as soon as it is
     * registered.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                // When the extra is absent, the level is 0, which falls to the last band with the
                // shortest fill.
                val level = getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

                // Each band uses a strict > test: 51 or more gives the first, 22..50 the second,
                // 12..21 the third, and anything lower the fourth. For example, 12 takes the third
                // and 11 the fourth. The literals are Long because they exceed Int.MAX_VALUE.
                val argb = when {
                    (level > 50) -> {
                        batteryEmoji.setImageDrawable(resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_50))
                        0xff89eaff
                    }
                    (level > 21) -> {
                        batteryEmoji.setImageDrawable(resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_21_50))
                        0xfffdd744
                    }
                    (level > 11) -> {
                        batteryEmoji.setImageDrawable(resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_11_20))
                        0xfffdaa69
                    }
                    else -> {
                        batteryEmoji.setImageDrawable(resources.getDrawable(R.drawable.lib_capsule_1_battery_emoji_0_10))
                        0xfffe7576
                    }
                }

                // An absent status counts as not charging. Any status other than CHARGING,
                // including FULL, gets the second label.
                val status = getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING)
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    level1Tv.text = resources.getText(R.string.lib_battery_level_charging)
                } else {
                    level1Tv.text = resources.getText(R.string.lib_battery_level_status_1)
                }
                val dr = resources.getDrawable(R.drawable.lib_capsule_1_battery_bg)
                // The Long colour becomes a signed ARGB Int here, and SRC_IN paints that colour
                // over the drawable's visible pixels only.
                dr.colorFilter = PorterDuffColorFilter(argb.toInt(), PorterDuff.Mode.SRC_IN)
                // 按电量横向裁剪电池填充图
                val clipLayer = ClipDrawable(dr, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                // On the 0..10000 scale, 0% clips to 1218 and 100% to 8778. For example, 20% gives
                // 20*100*0.756+1218 = 2730, so about 27% of the width shows.
                clipLayer.level = (level * 100 * 0.756f + 1218).toInt()
                batteryPercentIv.setImageDrawable(clipLayer)
                level2Tv.text = level.toString()
            }

        }
    }

    init {
        // This inflates directly into widgetContainer, and must come before the lookups below.
        LayoutInflater.from(context).inflate(R.layout.lib_capsule_2_battery_layout, widgetContainer, true)
        // A lookup that finds nothing throws here, because these vals are non-null.
        level1Tv = findViewById<TextView>(R.id.lib_capsule_battery_level1)
        level2Tv = findViewById<TextView>(R.id.lib_capsule_battery_level2)
        level3Tv = findViewById<TextView>(R.id.lib_capsule_battery_level3)
        batteryPercentIv = findViewById<ImageView>(R.id.lib_cell_battery_percent)
        batteryPercentBgIv = findViewById<ImageView>(R.id.lib_cell_battery_percent_background)
        batteryEmoji = findViewById<ImageView>(R.id.lib_battery_emoji)
        batteryBg = findViewById<ImageView>(R.id.lib_widget_background)

        // If the layout lacks this id, the padding reset is skipped.
        findViewById<View>(R.id.lib_capsule_battery_root)?.setPadding(0, 0, 0, 0)
        setWidgetTitleVisible(false)
    }

    override fun getTitle(): String {
        return resources.getString(R.string.lib_capsule_2_battery)
    }

    override fun onCellSizeChanged(cellSize: Int) {
        level1Tv.setTextColor(cellSize)
        level2Tv.setTextColor(cellSize)
        level3Tv.setTextColor(cellSize)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The receiver must go on the same application context that the detach path unregisters
        // from. Any exception is swallowed, and the view then stays without updates.
        runCatching { ContextCompat.registerReceiver(context.applicationContext, receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // If the receiver is not registered, the thrown exception is caught, so detaching never
        // fails here.
        runCatching { context.applicationContext.unregisterReceiver(receiver) }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 在控件内部居中
        val left = ((measuredWidth - paddingHorizontal - widgetContainer.measuredWidth) / 2).coerceAtLeast(0)
        val top = ((measuredHeight - paddingVertical - widgetContainer.measuredHeight) / 2).coerceAtLeast(0)
        widgetContainer.layout(
            paddingLeft + left,
            paddingTop + top,
            paddingLeft + left + widgetContainer.measuredWidth,
            paddingTop + top + widgetContainer.measuredHeight,
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 内容区域取宽高中较小值，重设为正方形
        val containerSize = widgetContainer.measuredWidth.coerceAtMost(widgetContainer.measuredHeight)
        widgetContainer.measure(
            MeasureSpec.makeMeasureSpec(containerSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(containerSize, MeasureSpec.EXACTLY)
        )
    }

}
