package unnamed

import android.app.ActivityManager
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.StatFs
import android.text.format.DateFormat
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import java.util.Date

/**
 * The device facts a free-style widget shows: the battery level, memory and storage (available over
 * total, in whole GiB, as "3G/7G") and the time of the next alarm.
 */
class BatteryRepository(private val widgetView: ComposeWidgetView) {

    class BatteryLevel(@JvmField val percentage: Int)

    /** The level of the last (sticky) battery broadcast; a full charge of 100 when there is none. */
    fun getLastBatteryLevel(): BatteryLevel {
        val intent = widgetView.hostContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = intent?.getIntExtra("level", 100) ?: 100
        val scale = intent?.getIntExtra("scale", 100) ?: 100
        return BatteryLevel(if (scale > 0) level * 100 / scale else level)
    }

    fun ramText(): String {
        val info = ActivityManager.MemoryInfo()
        (widgetView.hostContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return gigabytes(info.availMem, info.totalMem)
    }

    fun storageText(): String {
        val stat = StatFs(Environment.getDataDirectory().path)
        return gigabytes(stat.availableBytes, stat.totalBytes)
    }

    /** The next alarm's time in the user's 12 or 24 hour format; empty when no alarm is set. */
    fun latestAlarmText(): String {
        val context = widgetView.hostContext
        val next = (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextAlarmClock ?: return ""
        return DateFormat.getTimeFormat(context).format(Date(next.triggerTime))
    }

    private fun gigabytes(available: Long, total: Long): String {
        val gib = 1024.0 * 1024 * 1024
        return "${(available / gib).toInt()}G/${(total / gib).toInt()}G"
    }
}
