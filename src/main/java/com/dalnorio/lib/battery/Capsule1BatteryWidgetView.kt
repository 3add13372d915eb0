/*
 * Shows the device battery state as an in-launcher view: a tinted fill bar clipped to the charge,
 * an image chosen by level band, the level number and a charging label. The layout is inflated
 * into widgetContainer during construction, and the view references are looked up at that time. A
 * battery-changed receiver is registered on the application context when the view attaches and
 * removed when it detaches. Each broadcast rewrites the image, tint, clip and texts. onMeasure
 * makes the inflated container square, and onLayout centres it inside the padded area.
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

class Capsule1BatteryWidgetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ShortcutWidgetContainer(context) {

    /**
     * These are assigned once in init from the inflated layout, and each view is reused on every
     * broadcast.
     */
    val level1Tv: TextView
    val level2Tv: TextView
    val level3Tv: TextView
    val batteryPercentIv: ImageView
    val batteryPercentBgIv: ImageView
    val batteryEmoji: ImageView
    val batteryBg: ImageView

    /**
     * The receiver object is created with the view, but it is only registered in
     * onAttachedToWindow, after init has assigned the fields it touches. ACTION_BATTERY_CHANGED is
     * a sticky broadcast, so registering delivers the current state at once.
     */
    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                // A missing level extra reads as 0, which selects the lowest band and the smallest
                // fill.
                val level = getIntExtra(BatteryManager.EXTRA_LEVEL, 0)

                // Bands are tested top down with strict >: 51 and above, 22..50, 12..21, then
                // 0..11. For example, level 21 lands in the third band. The hex literals exceed
                // Int.MAX_VALUE, so Kotlin types them as Long, which is why argb.toInt() is needed
                // below.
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

                // The default is NOT_CHARGING, so a missing status shows the non-charging label.
                // Only an exact CHARGING value shows the charging text, so FULL and DISCHARGING
                // share the other label.
                val status = getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_NOT_CHARGING)
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    level1Tv.text = resources.getText(R.string.lib_battery_level_charging)
                } else {
                    level1Tv.text = resources.getText(R.string.lib_battery_level_status_1)
                }
                val dr = resources.getDrawable(R.drawable.lib_capsule_1_battery_bg)
                // SRC_IN keeps the drawable's alpha shape and replaces its colours with the band
                // tint.
                dr.colorFilter = PorterDuffColorFilter(argb.toInt(), PorterDuff.Mode.SRC_IN)
                // 按电量横向裁剪电池填充图
                val clipLayer = ClipDrawable(dr, Gravity.LEFT, ClipDrawable.HORIZONTAL)
                // ClipDrawable levels run from 0 to 10000. This maps 0% to 1218 and 100% to
                // 100*100*0.756+1218 = 8778, so the fill spans about 12% to 88% of the width. For
                // example, 50% gives 3780+1218 = 4998.
                clipLayer.level = (level * 100 * 0.756f + 1218).toInt()
                batteryPercentIv.setImageDrawable(clipLayer)
                level2Tv.text = level.toString()
            }

        }
    }

    init {
        // attachToRoot is true, so the layout becomes a child of widgetContainer and the
        // findViewById calls below, made on this view, reach its children.
        LayoutInflater.from(context).inflate(R.layout.lib_capsule_1_battery_layout, widgetContainer, true)
        // findViewById returns a platform type, so a missing id makes the assignment to these
        // non-null vals throw.
        level1Tv = findViewById<TextView>(R.id.lib_capsule_battery_level1)
        level2Tv = findViewById<TextView>(R.id.lib_capsule_battery_level2)
        level3Tv = findViewById<TextView>(R.id.lib_capsule_battery_level3)
        batteryPercentIv = findViewById<ImageView>(R.id.lib_cell_battery_percent)
        batteryPercentBgIv = findViewById<ImageView>(R.id.lib_cell_battery_percent_background)
        batteryEmoji = findViewById<ImageView>(R.id.lib_battery_emoji)
        batteryBg = findViewById<ImageView>(R.id.lib_widget_background)

        // The ?. skips this call when the root id is absent from the layout.
        findViewById<View>(R.id.lib_capsule_battery_root)?.setPadding(0, 0, 0, 0)
        setWidgetTitleVisible(false)
    }

    override fun getTitle(): String {
        return resources.getString(R.string.lib_capsule_battery)
    }

    override fun onCellSizeChanged(cellSize: Int) {
        level1Tv.setTextColor(cellSize)
        level2Tv.setTextColor(cellSize)
        level3Tv.setTextColor(cellSize)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This uses the application context, which unregisterReceiver in onDetachedFromWindow also
        // uses; the two must match. If registration fails, runCatching swallows it and no updates
        // arrive.
        runCatching { ContextCompat.registerReceiver(context.applicationContext, receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_EXPORTED) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // runCatching absorbs the IllegalArgumentException thrown when the receiver is not
        // currently registered, for example after a failed registration on attach.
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
