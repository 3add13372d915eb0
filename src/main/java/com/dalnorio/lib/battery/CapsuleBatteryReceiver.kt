/*
 * Receives battery-changed broadcasts for one CapsuleBatteryWidgetView and redraws it on each one.
 * It chooses an emoji, a shadow and a fill color from the level band, and switches the status text
 * when the device is charging. It then tints the capsule background and clips it in proportion to
 * the level. The receiver only writes to views the widget exposes. Registering and unregistering
 * it is left to the widget.
 */
package com.dalnorio.lib.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ClipDrawable
import android.os.BatteryManager
import android.view.Gravity
import com.r.launcher.cool.R

/**
 * Keeps the widget it was built with and touches its views on every broadcast, so it must only
 * receive while that widget is alive.
 */
class CapsuleBatteryReceiver(private val widget: CapsuleBatteryWidgetView) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val batteryEmoji = widget.batteryEmoji
        val batteryShadow = widget.batteryShaodwIv
        intent?.apply {
            // A missing level extra reads as 0, which falls through to the red band and the
            // emptiest emoji.
            val level = getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            // The checks are strictly greater-than, so 51 and above is blue, 22 to 50 is yellow,
            // and 21 or below is red. For example, level 21 is red. Each branch yields an unsigned
            // ARGB literal that is converted with toInt later.
            val color = when {
                level > 50 -> {
                    batteryEmoji.setImageDrawable(
                        widget.resources.getDrawable(R.drawable.lib_capsule_battery_emoji_50)
                    )
                    batteryShadow.setImageDrawable(
                        widget.resources.getDrawable(R.drawable.lib_capsule_battery_shadow_blue)
                    )
                    0xFF4EDFFCu
                }

                level > 21 -> {
                    batteryEmoji.setImageDrawable(
                        widget.resources.getDrawable(R.drawable.lib_capsule_battery_emoji_20)
                    )
                    batteryShadow.setImageDrawable(
                        widget.resources.getDrawable(R.drawable.lib_capsule_battery_shadow_yellow)
                    )
                    0xFFFEDA47u
                }

                else -> {
                    // Inside the red band, levels 6 to 21 show emoji_5 and levels 0 to 5 show
                    // emoji_0. Both use the same red shadow.
                    if (level > 5) {
                        batteryEmoji.setImageDrawable(
                            widget.resources.getDrawable(R.drawable.lib_capsule_battery_emoji_5)
                        )
                        batteryShadow.setImageDrawable(
                            widget.resources.getDrawable(R.drawable.lib_capsule_battery_shadow_red)
                        )
                    } else {
                        batteryEmoji.setImageDrawable(
                            widget.resources.getDrawable(R.drawable.lib_capsule_battery_emoji_0)
                        )
                        batteryShadow.setImageDrawable(
                            widget.resources.getDrawable(R.drawable.lib_capsule_battery_shadow_red)
                        )
                    }

                    0xFFFE7068u
                }
            }

            // A missing status extra defaults to not-charging, so the regular status text is
            // shown. Only BATTERY_STATUS_CHARGING selects the charging text; FULL does not.
            val status = getIntExtra(
                /* name = */ "status",
                /* defaultValue = */ BatteryManager.BATTERY_STATUS_NOT_CHARGING
            )

            val level1 = widget.level1Tv
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                level1.text = widget.resources.getText(R.string.lib_battery_level_charging)
            } else {
                level1.text = widget.resources.getText(R.string.lib_battery_level_status)
            }

            val batteryBackground =
                widget.resources.getDrawable(R.drawable.lib_capsule_battery_bg)
            // SRC_IN replaces the color of the background's opaque pixels with the band color and
            // keeps its shape and transparency.
            batteryBackground.colorFilter =
                PorterDuffColorFilter(color.toInt(), PorterDuff.Mode.SRC_IN)
            // Anchoring on the left with horizontal clipping reveals a left-hand slice whose width
            // follows the drawable level, out of 10000.
            val clipDrawable = ClipDrawable(
                /* drawable = */ batteryBackground,
                /* gravity = */ Gravity.LEFT,
                /* orientation = */ ClipDrawable.HORIZONTAL
            )
            // Maps the battery level onto the visible part of the capsule fill
            val finalLevel = level * 100 * 0.756f + 1218
            // Worked values: level 0 gives 1218, level 50 gives 3780 + 1218 = 4998, and level 100
            // gives 7560 + 1218 = 8778, all truncated by toInt.
            clipDrawable.level = finalLevel.toInt()
            widget.batteryPercentIv.setImageDrawable(clipDrawable)
            // The raw level integer is written as text in the same pass as the fill, so the number
            // and the bar always come from one intent.
            widget.level2Tv.text = level.toString()
        }
    }
}
