/*
 * Builds a clock widget view. The constructor inflates one of several layouts into a
 * WeatherClockWidget, chosen by widgetName. It fills that layout with date text, week strips,
 * calendar events, storage and memory rings, connectivity state or emoji counters. It then applies
 * any background and font colour saved for widgetId. All of this happens once, against a single
 * Calendar snapshot, and timeWidgetView must be assigned before the saved-preference step because
 * setBgItem and setFontColor act through it. ClockBatteryReceiver exists only for Time10 and lives
 * between onAttachedToWindow and onDetachedFromWindow, redrawing the battery ring on each
 * broadcast. EmojiClickListener instances share one array of count labels and each increments its
 * own.
 */
package unnamed

import android.Manifest
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.BitmapFactory
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Environment
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextClock
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

import com.r.launcher.cool.R
import com.dalnorio.lib.base.bean.WidgetCfgBean

import java.io.File
import java.text.ParseException
import java.util.ArrayList
import com.dalnorio.lib.timewidget.TimeWidget.weekDate
import java.util.Calendar

/**
 * Hosts one WeatherClockWidget whose layout and content are chosen by widgetName. Dates, device state
 * and storage figures are read once, here in the constructor. Of the WidgetEditListener callbacks,
 * only the background and font colour do anything.
 */
class TimeWidget(context: Context, val widgetName: String, val widgetSize: String, val widgetId: Int) : FrameLayout(context), WidgetEditListener {
    lateinit var borderStr: String
    /**
     * Non-null only when widgetName is "Time10". The attach and detach hooks register and
     * unregister whatever this holds, so other styles never listen for battery broadcasts.
     */
    private var batteryReceiver: ClockBatteryReceiver? = null
    val mContext = context
    /**
     * The single child view, assigned near the end of init. setBgItem and setFontColor both
     * dereference it, so neither may run on this instance before that assignment.
     */
    val timeWidgetView: WeatherClockWidget

    init {
        this.borderStr = ""

        // Fully configured first and added as this view's child only at the end of init.
        val twv:WeatherClockWidget = WeatherClockWidget(context)
        // weekDays is indexed by DAY_OF_WEEK - 1, since Calendar numbers Sunday 1 and Saturday 7.
        // shortMonths and months are indexed by Calendar.MONTH, which runs 0 to 11.
        val weekDays = arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
        val shortMonths = arrayOf("Jan.", "Feb.", "Mar.", "Apr.", "May.", "Jun.", "Jul.", "Aug.", "Sep.", "Oct.", "Nov.", "Dec.")
        val months = arrayOf("January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December")
        twv.iconResIds = (intArrayOf(
            R.drawable.border_date_select1,
            R.drawable.border_date_select2,
            R.drawable.border_date_select3,
            R.drawable.border_date_select4,
            R.drawable.border_date_select5,
            R.drawable.border_date_select6,
            R.drawable.border_date_select7,
            R.drawable.border_date_select8,
            R.drawable.border_date_select9,
            R.drawable.border_date_select10,
            R.drawable.border_date_select11,
            R.drawable.border_date_select12,
            R.drawable.border_date_select13,
            R.drawable.border_date_select14,
            R.drawable.border_date_select15,
            R.drawable.border_date_select16,
            R.drawable.border_date_select17,
            R.drawable.border_date_select18,
            R.drawable.border_date_select19,
            R.drawable.border_date_select20
        ))
        // Must be a fresh list before the Time3 branch, which appends the seven day-background
        // views to it.
        twv.dayIcons = ArrayList()
        twv.context = context
        twv.clockStyle = widgetName
        // Each layout is inflated straight into twv with attachToRoot true, and every findViewById
        // below searches that tree. Time4 and Time5 share one layout and differ only in values set
        // later. widgetName must be one of these names for the lookups below to find their views.
        when (widgetName) {
            "Time1" -> LayoutInflater.from(context).inflate(R.layout.time_colorful_widget_small_layout, twv, true)
            "Time2" -> LayoutInflater.from(context).inflate(R.layout.time_colorful_widget_medium_layout, twv, true)
            "Time3" -> LayoutInflater.from(context).inflate(R.layout.time_calendar_widget_1_layout, twv, true)
            "Time4", "Time5" -> LayoutInflater.from(context).inflate(R.layout.time_simple_widget_1_layout, twv, true)
            "Time6" -> LayoutInflater.from(context).inflate(R.layout.time_simple_widget_2_layout, twv, true)
            "Time7" -> LayoutInflater.from(context).inflate(R.layout.time_calendar_widget_2_layout, twv, true)
            "Time8" -> LayoutInflater.from(context).inflate(R.layout.time_calendar_widget_3_layout, twv, true)
            "Time9" -> LayoutInflater.from(context).inflate(R.layout.time_calendar_widget_4_layout, twv, true)
            "Time10" -> LayoutInflater.from(context).inflate(R.layout.time_function_widget_1_layout, twv, true)
            "Time11" -> LayoutInflater.from(context).inflate(R.layout.time_function_widget_2_layout, twv, true)
            "Time12" -> LayoutInflater.from(context).inflate(R.layout.time_weather_widget_1_layout, twv, true)
            "Time13" -> LayoutInflater.from(context).inflate(R.layout.time_calendar_widget_13_layout, twv, true)
            "Time14" -> LayoutInflater.from(context).inflate(R.layout.time_calendar_widget_14_layout, twv, true)
            "Time15" -> LayoutInflater.from(context).inflate(R.layout.time_emoji_widget_15_layout, twv, true)
            "Time16" -> LayoutInflater.from(context).inflate(R.layout.time_emoji_widget_16_layout, twv, true)
        }
        val instance = Calendar.getInstance()
        val month = instance.get(Calendar.MONTH)
        // Field 5 is Calendar.DAY_OF_MONTH.
        val day = instance.get(5)
        val weekDay = instance.get(Calendar.DAY_OF_WEEK)
        val weekOfYear = instance.get(Calendar.WEEK_OF_YEAR)
        // Short month plus day with no separator. For 5 March, month is 2 and str becomes "Mar.5".
        val str = shortMonths.get(month) + day
        // Declared non-null, so every layout above must contain background_iv. It becomes the
        // widget's bgImage, and Time4, Time5 and Time6 also draw into it directly through si.
        var si:ImageView = twv.findViewById(R.id.background_iv)
        twv.bgImage = si
        when (widgetName) {
            "Time1" -> {
                // Time1 keeps two TextClocks: the one with id hour as hourClock and the one with
                // id minute as dateClock.
                twv.hourClock = twv.findViewById(R.id.hour) as TextClock
                twv.dateClock = twv.findViewById(R.id.minute) as TextClock
                var tv:TextView = twv.findViewById(R.id.date)
                twv.primaryLabel = tv
                var tvw:TextView = twv.findViewById(R.id.week)
                twv.secondaryLabel = tvw
                tv.setText(str)
                tvw.setText(weekDays.get(weekDay - 1))
            }
            "Time2" -> {
                twv.hourClock = twv.findViewById(R.id.hour) as TextClock
                // Time2 stores the week_info container as panel. week_count gets WEEK_OF_YEAR,
                // e.g. "Week 11", numbered by the default Calendar's locale rules.
                twv.panel = twv.findViewById(R.id.week_info) as LinearLayout
                var tvw:TextView = twv.findViewById(R.id.week)
                twv.secondaryLabel = tvw
                var wt:TextView = twv.findViewById(R.id.week_count)
                tvw.setText(weekDays.get(weekDay - 1))
                wt.setText("Week $weekOfYear")
            }
            "Time3" -> {
                var tv:TextView = twv.findViewById(R.id.month)
                tv.setText(shortMonths.get(month))
                var date_sun:TextView = twv.findViewById(R.id.date_sun)
                var date_mon:TextView = twv.findViewById(R.id.date_mon)
                var date_tue:TextView = twv.findViewById(R.id.date_tue)
                var date_wed:TextView = twv.findViewById(R.id.date_wed)
                var date_thu:TextView = twv.findViewById(R.id.date_thu)
                var date_fri:TextView = twv.findViewById(R.id.date_fri)
                var date_sat:TextView = twv.findViewById(R.id.date_sat)
                // Fills the current week, Sunday to Saturday, with the dates of that week. For
                // Wednesday the 15th, Sunday shows 12 and Saturday shows 18. A week that spans two
                // months shows the other month's dates, e.g. Saturday 2 August gives Sunday 27.
                date_sun.setText(weekDate(instance, 1))
                date_mon.setText(weekDate(instance, 2))
                date_tue.setText(weekDate(instance, 3))
                date_wed.setText(weekDate(instance, 4))
                date_thu.setText(weekDate(instance, 5))
                date_fri.setText(weekDate(instance, 6))
                date_sat.setText(weekDate(instance, 7))
                // bgList is the same list object as twv.dayIcons, so these adds fill the widget's
                // own list in Sunday-to-Saturday order. Index weekDay - 1 then picks today's cell,
                // e.g. Wednesday (4) marks bg_wed.
                var bgList = twv.dayIcons
                bgList.add(twv.findViewById(R.id.bg_sun))
                bgList.add(twv.findViewById(R.id.bg_mon))
                bgList.add(twv.findViewById(R.id.bg_tue))
                bgList.add(twv.findViewById(R.id.bg_wed))
                bgList.add(twv.findViewById(R.id.bg_thu))
                bgList.add(twv.findViewById(R.id.bg_fri))
                bgList.add(twv.findViewById(R.id.bg_sat))
                bgList.get(weekDay - 1).setImageResource(R.drawable.bg_time_widget)
            }
            "Time4" -> {
                // Time4 uses the plain drawable. Time5 and Time6 instead decode theirs and pass it
                // through BitmapScaler.roundCorners with the dp_20 dimension resource id.
                si.setImageResource(R.drawable.bg_time_1)
                var tv:TextView = twv.findViewById(R.id.date_tv)
                twv.primaryLabel = tv
                var tvw:TextView = twv.findViewById(R.id.week_tv)
                twv.secondaryLabel = tvw
                tv.setText(str)
                tvw.setText(weekDays.get(weekDay - 1))
            }
            "Time5" -> {
                si.setImageBitmap(
                    BitmapScaler.roundCorners(
                        R.dimen.dp_20,
                        context,
                        BitmapFactory.decodeResource(context.resources, R.drawable.bg_time_2)
                    )
                )
                twv.hourClock = twv.findViewById(R.id.hour) as TextClock
                var tv:TextView = twv.findViewById(R.id.date_tv)
                twv.primaryLabel = tv
                var tvw:TextView = twv.findViewById(R.id.week_tv)
                twv.secondaryLabel = tvw
                // Time5 paints the hour clock, date and weekday in one fixed ARGB value, applied
                // after the texts are set.
                twv.hourClock.setTextColor(-5838337)
                tv.setText(str)
                tv.setTextColor(-5838337)
                tvw.setText(weekDays.get(weekDay - 1))
                tvw.setTextColor(-5838337)
            }
            "Time6" -> {
                // Time6 builds its rounded background the same way as Time5, then fills a schedule
                // panel whose bitmap comes from BitmapUtils.createBackgroundBitmap over
                // bg_time_3_2.
                si.setImageBitmap(
                    BitmapScaler.roundCorners(
                        R.dimen.dp_20,
                        context,
                        BitmapFactory.decodeResource(context.resources, R.drawable.bg_time_3_1)
                    )
                )
                var tv:TextView = twv.findViewById(R.id.date_tv)
                twv.primaryLabel = tv
                var tvw:TextView = twv.findViewById(R.id.week_tv)
                twv.secondaryLabel = tvw
                tv.setText(str)
                tvw.setText(weekDays.get(weekDay - 1))
                twv.findViewById<ImageView>(R.id.bg_schedule).setImageBitmap(
                    BitmapUtils.createBackgroundBitmap(
                        context,
                        BitmapFactory.decodeResource(context.resources, R.drawable.bg_time_3_2)
                    )
                )
                var schedule_title:TextView = twv.findViewById(R.id.schedule_title)
                var schedule_time:TextView = twv.findViewById(R.id.schedule_time)
                var schedule_point:ImageView = twv.findViewById(R.id.schedule_point)
                // Events are read only when READ_CALENDAR is already granted, and nothing here
                // requests it. Without it, the schedule title, time and point keep whatever the
                // layout defines.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                ) {
                    // eventList is replaced with an empty list before loading, so
                    // loadCalendarEvents fills a fresh list for the given time in milliseconds.
                    // Only the first entry is shown.
                    twv.eventList = ArrayList()
                    twv.loadCalendarEvents(System.currentTimeMillis())
                    if (twv.eventList.size > 0) {
                        var ee:ParsedEntry = twv.eventList.get(0)
                        schedule_title.setText(ee.name)
                        schedule_title.requestFocus()
                        // The entry's value is optional. When it is null, the time label keeps its
                        // layout text.
                        var de:String? = ee.value
                        if (de != null) {
                            schedule_time.setText(de)
                        }
                        // An entry whose name equals the calendar_no_events_today string is dimmed
                        // with a fixed colour and gets no point. Any other first entry reveals
                        // schedule_point.
                        if (TextUtils.equals(ee.name, context.getString(R.string.calendar_no_events_today))) {
                            schedule_title.setTextColor(2137405481)
                        } else {
                            schedule_point.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }
            "Time7" -> {
                var tv:TextView = twv.findViewById(R.id.month_tv)
                tv.setText(months.get(month))
                var week_1:TextView = twv.findViewById(R.id.week_1)
                var week_2:TextView = twv.findViewById(R.id.week_2)
                var week_3:TextView = twv.findViewById(R.id.week_3)
                var week_4:TextView = twv.findViewById(R.id.week_4)
                var week_5:TextView = twv.findViewById(R.id.week_5)
                var date_1:TextView = twv.findViewById(R.id.date_1)
                var date_2:TextView = twv.findViewById(R.id.date_2)
                var date_3:TextView = twv.findViewById(R.id.date_3)
                var date_4:TextView = twv.findViewById(R.id.date_4)
                var date_5:TextView = twv.findViewById(R.id.date_5)
                // The following adds shift instance in place: +1, +1, then -2 and -1 back to
                // yesterday, then -1 more, leaving it two days before today. For Wednesday 15 the
                // dates are 13, 14, 15, 16, 17. Calendar handles rollover, so on 1 March in a
                // non-leap year date_1 and date_2 show 27 and 28. month, day and str were read
                // earlier and are unaffected.
                var today = instance.get(5)
                instance.add(5, 1)
                var tomorrow = instance.get(5)
                instance.add(5, 1)
                var afterTomorrow = instance.get(5)
                instance.add(5, -2)
                instance.add(5, -1)
                var yesterday = instance.get(5)
                instance.add(5, -1)
                var beforeYesterday = instance.get(5)
                // Field 7 is DAY_OF_WEEK. It is read at the two-days-back position and stepped
                // forward one day at a time, so each week_N label matches date_N. For Wednesday 15
                // the labels run Mon to Fri.
                var weekDay1 = instance.get(7)
                instance.add(7, 1)
                var weekDay2 = instance.get(7)
                instance.add(7, 1)
                var weekDay3 = instance.get(7)
                instance.add(7, 1)
                var weekDay4 = instance.get(7)
                instance.add(7, 1)
                var weekDay5 = instance.get(7)
                week_1.setText(weekDays.get(weekDay1 - 1))
                week_2.setText(weekDays.get(weekDay2 - 1))
                week_3.setText(weekDays.get(weekDay3 - 1))
                week_4.setText(weekDays.get(weekDay4 - 1))
                week_5.setText(weekDays.get(weekDay5 - 1))
                date_1.setText(beforeYesterday.toString())
                date_2.setText(yesterday.toString())
                date_3.setText(today.toString())
                date_4.setText(tomorrow.toString())
                date_5.setText(afterTomorrow.toString())
            }
            "Time8" -> {
                // Time8 combines the date and weekday labels, the full month name and a
                // Sunday-to-Saturday strip of the current week.
                var tv:TextView = twv.findViewById(R.id.date_tv)
                twv.primaryLabel = tv
                var tvw:TextView = twv.findViewById(R.id.week_tv)
                twv.secondaryLabel = tvw
                tv.setText(str)
                tvw.setText(weekDays.get(weekDay - 1))
                twv.findViewById<TextView>(R.id.month_tv).setText(months.get(month))
                var date_1:TextView = twv.findViewById(R.id.date_1)
                var date_2:TextView = twv.findViewById(R.id.date_2)
                var date_3:TextView = twv.findViewById(R.id.date_3)
                var date_4:TextView = twv.findViewById(R.id.date_4)
                var date_5:TextView = twv.findViewById(R.id.date_5)
                var date_6:TextView = twv.findViewById(R.id.date_6)
                var date_7:TextView = twv.findViewById(R.id.date_7)
                var dateList: java.util.ArrayList<TextView> = ArrayList()
                dateList.add(date_1)
                dateList.add(date_2)
                dateList.add(date_3)
                dateList.add(date_4)
                dateList.add(date_5)
                dateList.add(date_6)
                dateList.add(date_7)
                // Same week dates as Time3. Slot ii is Sunday + ii, so for Wednesday the 15th,
                // slot 0 shows 12.
                for (ii in 0..6) {
                    dateList.get(ii).setText(weekDate(instance, ii + 1))
                }
                var selectList: java.util.ArrayList<ImageView> = ArrayList()
                selectList.add(twv.findViewById(R.id.bg_select_1))
                selectList.add(twv.findViewById(R.id.bg_select_2))
                selectList.add(twv.findViewById(R.id.bg_select_3))
                selectList.add(twv.findViewById(R.id.bg_select_4))
                selectList.add(twv.findViewById(R.id.bg_select_5))
                selectList.add(twv.findViewById(R.id.bg_select_6))
                selectList.add(twv.findViewById(R.id.bg_select_7))
                // Only today's highlight is made visible.
                selectList.get(weekDay - 1).setVisibility(View.VISIBLE)
                // Today's date text turns white over its highlight. selectList and dateList share
                // the Sunday-first order, so one index serves both.
                dateList.get(weekDay - 1).setTextColor(Color.WHITE)
            }
            "Time9" -> {
                // Time9 has the same week strip and today highlight as Time8, but no date, weekday
                // or month labels.
                var date_1:TextView = twv.findViewById(R.id.date_1)
                var date_2:TextView = twv.findViewById(R.id.date_2)
                var date_3:TextView = twv.findViewById(R.id.date_3)
                var date_4:TextView = twv.findViewById(R.id.date_4)
                var date_5:TextView = twv.findViewById(R.id.date_5)
                var date_6:TextView = twv.findViewById(R.id.date_6)
                var date_7:TextView = twv.findViewById(R.id.date_7)
                var dateList: java.util.ArrayList<TextView> = ArrayList()
                dateList.add(date_1)
                dateList.add(date_2)
                dateList.add(date_3)
                dateList.add(date_4)
                dateList.add(date_5)
                dateList.add(date_6)
                dateList.add(date_7)
                for (ii in 0..6) {
                    dateList.get(ii).setText(weekDate(instance, ii + 1))
                }
                var selectList: java.util.ArrayList<ImageView> = ArrayList()
                selectList.add(twv.findViewById(R.id.bg_select_1))
                selectList.add(twv.findViewById(R.id.bg_select_2))
                selectList.add(twv.findViewById(R.id.bg_select_3))
                selectList.add(twv.findViewById(R.id.bg_select_4))
                selectList.add(twv.findViewById(R.id.bg_select_5))
                selectList.add(twv.findViewById(R.id.bg_select_6))
                selectList.add(twv.findViewById(R.id.bg_select_7))
                selectList.get(weekDay - 1).setVisibility(View.VISIBLE)
                dateList.get(weekDay - 1).setTextColor(Color.WHITE)
            }
            "Time10" -> {
                // Registered while attached (see onAttachedToWindow). BATTERY_CHANGED is a sticky
                // broadcast, so the receiver gets the current battery state as soon as it is
                // registered.
                batteryReceiver = ClockBatteryReceiver(twv)
                var tv:TextView = twv.findViewById(R.id.date_tv)
                twv.primaryLabel = tv
                var tvw:TextView = twv.findViewById(R.id.week_tv)
                twv.secondaryLabel = tvw
                tv.setText(str)
                tvw.setText(weekDays.get(weekDay - 1))
                // The storage ring reads the data partition. Both sizes are divided by the same
                // constant, which cancels, so the angle is 360 × (1 − usable/total). With 64 total
                // and 16 usable, that gives 270 degrees.
                var file: File = Environment.getDataDirectory()
                var totalSpace = file.totalSpace
                var usableSpace = file.usableSpace
                twv.findViewById<ImageView>(R.id.storage_arc)
                    .setImageBitmap(WeatherClockWidget.createArcBitmap((360.0 * (1.0 - (usableSpace.toDouble() / 1073741824.0) / (totalSpace.toDouble() / 1073741824.0))).toFloat()))
                // The RAM ring applies the same ratio to totalMem and availMem from
                // ActivityManager.MemoryInfo, multiplying by 360 after the Float conversion. With
                // 8 total and 2 available, it also gives 270.
                var ams: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                var memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
                ams.getMemoryInfo(memoryInfo)
                var totalMem = memoryInfo.totalMem
                var availMem = memoryInfo.availMem
                twv.findViewById<ImageView>(R.id.RAM_arc)
                    .setImageBitmap(WeatherClockWidget.createArcBitmap((1.0 - (availMem.toDouble() / 1073741824.0) / (totalMem.toDouble() / 1073741824.0)).toFloat() * 360.0f))
            }
            "Time11" -> {
                var tv:TextView = twv.findViewById(R.id.date_tv)
                twv.primaryLabel = tv
                var tvw:TextView = twv.findViewById(R.id.week_tv)
                twv.secondaryLabel = tvw
                tv.setText(str)
                tvw.setText(weekDays.get(weekDay - 1))
                var bg_network:ImageView = twv.findViewById(R.id.bg_network)
                var bg_wifi:ImageView = twv.findViewById(R.id.bg_wifi)
                var bg_bluetooth:ImageView = twv.findViewById(R.id.bg_bluetooth)
                var network_iv:ImageView = twv.findViewById(R.id.network_iv)
                var wifi_iv:ImageView = twv.findViewById(R.id.wifi_iv)
                var bluetooth_iv:ImageView = twv.findViewById(R.id.bluetooth_iv)
                // Time11 takes one reading each of mobile data, Wi-Fi and Bluetooth. Each button
                // shows either the on drawable with a white icon tint or the off drawable with the
                // tint cleared.
                val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Only DATA_CONNECTED counts as on. Connecting, suspended and disconnected states
                // all show off.
                if (telephonyManager.dataState == TelephonyManager.DATA_CONNECTED) {
                    bg_network.setImageResource(R.drawable.bg_time_function_button_2_on)
                    network_iv.setColorFilter(Color.WHITE)
                } else {
                    bg_network.setImageResource(R.drawable.bg_time_function_button_2_off)
                    network_iv.clearColorFilter()
                }
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                if (wifiManager.isWifiEnabled) {
                    bg_wifi.setImageResource(R.drawable.bg_time_function_button_2_on)
                    wifi_iv.setColorFilter(Color.WHITE)
                } else {
                    bg_wifi.setImageResource(R.drawable.bg_time_function_button_2_off)
                    wifi_iv.clearColorFilter()
                }
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                // A device without a Bluetooth adapter gets the off state, the same as one with
                // Bluetooth turned off.
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
                    bg_bluetooth.setImageResource(R.drawable.bg_time_function_button_2_off)
                    bluetooth_iv.clearColorFilter()
                } else {
                    bg_bluetooth.setImageResource(R.drawable.bg_time_function_button_2_on)
                    bluetooth_iv.setColorFilter(Color.WHITE)
                }
            }
            "Time12" -> {
                var tv:TextView = twv.findViewById(R.id.date_tv)
                twv.primaryLabel = tv
                var tvw:TextView = twv.findViewById(R.id.week_tv)
                twv.secondaryLabel = tvw
                tv.setText(str)
                tvw.setText(weekDays.get(weekDay - 1))
                var date_2:TextView = twv.findViewById(R.id.date_2)
                var date_3:TextView = twv.findViewById(R.id.date_3)
                var date_4:TextView = twv.findViewById(R.id.date_4)
                // A second Calendar keeps the shared instance on today. It is advanced one day
                // before each label, giving tomorrow, the day after, and the one after that.
                var instance2: Calendar = Calendar.getInstance()
                instance2.add(5, 1)
                var month1: Int = instance2.get(2)
                var day1: Int = instance2.get(5)
                // Calendar months start at 0, so month + 1 is shown, and months 0 to 8 (January to
                // September) get a leading zero. The day is not padded, so 5 June shows as "06/5".
                var monthText1:String = (month1 + 1).toString()
                if (month1 < 9) {
                    monthText1 = "0"+monthText1
                }
                date_2.setText(monthText1 + "/" + day1)
                instance2.add(5, 1)
                var month2: Int = instance2.get(2)
                var day2: Int = instance2.get(5)
                var monthText2:String = (month2 + 1).toString()
                if (month2 < 9) {
                    monthText2 = "0"+monthText2
                }
                date_3.setText(monthText2 + "/" + day2)
                instance2.add(5, 1)
                var month3: Int = instance2.get(2)
                var day3: Int = instance2.get(5)
                var monthText3:String = (month3 + 1).toString()
                if (month3 < 9) {
                    monthText3 = "0"+monthText3
                }
                date_4.setText(monthText3 + "/" + day3)
                // A ParseException from refreshWeather is dropped, leaving the three date labels
                // already set. Other exceptions still propagate.
                try {
                    twv.refreshWeather()
                } catch (e: ParseException) {
                }
                // This lookup is nullable, so the click listener is attached only when the layout
                // has a view with id widget.
                var rl:RelativeLayout? = twv.findViewById(R.id.widget)
                if (rl != null) {
                    rl.setOnClickListener(ClickListener2(12,twv,context))
                }
            }
            "Time13" -> {
                var week:TextView = twv.findViewById(R.id.week)
                twv.secondaryLabel = week
                // Shows the week number over a fixed 52, e.g. "Week : 11 / 52". The week comes
                // from a new Calendar instance, not the shared one.
                week.setText("Week : " + Calendar.getInstance().get(Calendar.WEEK_OF_YEAR) + " / 52")
                var week1:ImageView? = twv.findViewById(R.id.week1)
                var week2:ImageView? = twv.findViewById(R.id.week2)
                var week3:ImageView? = twv.findViewById(R.id.week3)
                var week4:ImageView? = twv.findViewById(R.id.week4)
                var week5:ImageView? = twv.findViewById(R.id.week5)
                var week6:ImageView? = twv.findViewById(R.id.week6)
                var week7:ImageView? = twv.findViewById(R.id.week7)
                var dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

                // Sunday first, matching Calendar.DAY_OF_WEEK order
                var allWeek = arrayOf(week7, week1, week2, week3,week4, week5, week6)
                // Today's icon stays fully opaque and the rest drop to half alpha. For Monday
                // (DAY_OF_WEEK 2), index 1, holding week1, is the opaque one. Icons missing from
                // the layout stay null and are skipped.
                for (i in 0 until allWeek.size) {
                    if (allWeek[i] != null) {
                        if (i + 1 == dayOfWeek) {
                            allWeek[i]?.setAlpha(1f)
                        } else {
                            allWeek[i]?.setAlpha(0.5f)
                        }
                    }
                }
            }
            "Time14" -> {
                // Time14 repeats Time7's five-day strip but titles it with the short month name.
                twv.findViewById<TextView>(R.id.month_tv).setText(shortMonths.get(month))
                var week_1:TextView = twv.findViewById(R.id.week_1)
                var week_2:TextView = twv.findViewById(R.id.week_2)
                var week_3:TextView = twv.findViewById(R.id.week_3)
                var week_4:TextView = twv.findViewById(R.id.week_4)
                var week_5:TextView = twv.findViewById(R.id.week_5)
                var date_1:TextView = twv.findViewById(R.id.date_1)
                var date_2:TextView = twv.findViewById(R.id.date_2)
                var date_3:TextView = twv.findViewById(R.id.date_3)
                var date_4:TextView = twv.findViewById(R.id.date_4)
                var date_5:TextView = twv.findViewById(R.id.date_5)
                // Same in-place shifts as Time7: instance ends two days back, and the weekday
                // labels step forward from there.
                var today = instance.get(5)
                instance.add(5, 1)
                var tomorrow = instance.get(5)
                instance.add(5, 1)
                var afterTomorrow = instance.get(5)
                instance.add(5, -2)
                instance.add(5, -1)
                var yesterday = instance.get(5)
                instance.add(5, -1)
                var beforeYesterday = instance.get(5)
                var weekDay1 = instance.get(7)
                instance.add(7, 1)
                var weekDay2 = instance.get(7)
                instance.add(7, 1)
                var weekDay3 = instance.get(7)
                instance.add(7, 1)
                var weekDay4 = instance.get(7)
                instance.add(7, 1)
                var weekDay5 = instance.get(7)
                week_1.setText(weekDays.get(weekDay1 - 1))
                week_2.setText(weekDays.get(weekDay2 - 1))
                week_3.setText(weekDays.get(weekDay3 - 1))
                week_4.setText(weekDays.get(weekDay4 - 1))
                week_5.setText(weekDays.get(weekDay5 - 1))
                date_1.setText(beforeYesterday.toString())
                date_2.setText(yesterday.toString())
                date_3.setText(today.toString())
                date_4.setText(tomorrow.toString())
                date_5.setText(afterTomorrow.toString())
            }
            "Time15", "Time16" -> {
                var emoji1:ImageView = twv.findViewById(R.id.emoji1)
                var emoji2:ImageView = twv.findViewById(R.id.emoji2)
                var emoji3:ImageView = twv.findViewById(R.id.emoji3)
                var emoji4:ImageView = twv.findViewById(R.id.emoji4)
                var count1:TextView = twv.findViewById(R.id.count1)
                var count2:TextView = twv.findViewById(R.id.count2)
                var count3:TextView = twv.findViewById(R.id.count3)
                var count4:TextView = twv.findViewById(R.id.count4)

                // Each emoji listener gets its own index into the shared countArr, so tapping
                // emoji3 changes only count3.
                var ivArr = arrayOf(emoji1,emoji2,emoji3,emoji4)
                var countArr = arrayOf(count1,count2,count3,count4)
                for (i in 0 until ivArr.size) {
                    ivArr[i].setOnClickListener(EmojiClickListener(i,8,countArr))
                }
            }
        }
        // Applies palette index 1 as the starting colour for every style. A saved colour below may
        // replace it.
        twv.setFontColor(1)
        timeWidgetView = twv
        // With widgetId -1 no preferences are read, so the layout defaults and index 1 stay in
        // place.
        if (widgetId != -1) {
            // Per-widget preferences, looked up by widgetId with the "widget_data_" prefix.
            var sp:SharedPreferences = StringUtils2.getWidgetPreferences(context, widgetId, 0, "widget_data_")
            var bg:String? = sp.getString("background", "")
            // Only a real saved name is applied. A missing, empty or "bg_def" value keeps the
            // layout's own background, even though setBgItem would accept "bg_def".
            if (bg != "" && bg != null && bg != "bg_def") {
                setBgItem(bg)
            }
            var color:Int = sp.getInt("font_color", -1)
            // Saved value is an index into the font color palette; -1 means none saved
            var realColor:Int = if (color == -1) -1 else intArrayOf(
                -1, -16777216, -103573, -98481, -6335957, -23294, -2838729, -331052, -15104, -15145338,
                -8855665, -12997463, -16718081, -14774273, -12163140, -8625922, -3904018, -553037, -1117194,
                -5657683
            )[color]
            // realColor only tells whether a colour was saved. WeatherClockWidget is passed the saved
            // index, not the palette value.
            if (realColor != -1) {
                setFontColor(color)
            }
        }
        // Added last, after any saved background and colour have been applied to the widget.
        addView(timeWidgetView)
    }

    // WidgetEditListener's default would hide ViewGroup's own setLayoutMode.
    override fun setLayoutMode(layoutMode: Int) = super<FrameLayout>.setLayoutMode(layoutMode)

    /**
     * Ties the receiver to window attachment, so it is live only while this view is attached. Each
     * attach registers it and the matching detach unregisters it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        batteryReceiver?.let {
            ContextCompat.registerReceiver(context, it, IntentFilter("android.intent.action.BATTERY_CHANGED"), ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters before calling super, the reverse of onAttachedToWindow, which registers
        // after super.
        batteryReceiver?.let { context.unregisterReceiver(it) }
        super.onDetachedFromWindow()
    }

    /**
     * The reset, state, data and progress callbacks are accepted and ignored.
     */
    override fun onReset() {

    }

    override fun onStateChanged(state: Int) {

    }

    override fun onDataChanged(type: Int, data: Any?) {

    }

    override fun onProgressChanged(progress: Int) {

    }

    /**
     * Resolves a drawable by name at runtime and hands its Bitmap to the widget. "bg_def" maps to
     * the drawable named bg_2, and "bg_1" to "bg_35" use their own names. Any other string is
     * ignored, so the current background stays.
     */
    override fun setBgItem(bgName:String) {
        when (bgName) {
            "bg_def" -> {
                timeWidgetView.setBgItem(context.resources.getDrawable(context.resources.getIdentifier("bg_2", "drawable", context.packageName), null).toBitmap())
            }
            "bg_1", "bg_2", "bg_3", "bg_4", "bg_5", "bg_6", "bg_7", "bg_8", "bg_9", "bg_10", "bg_11", "bg_12", "bg_13", "bg_14", "bg_15", "bg_16", "bg_17", "bg_18", "bg_19", "bg_20", "bg_21", "bg_22", "bg_23", "bg_24", "bg_25", "bg_26", "bg_27", "bg_28", "bg_29", "bg_30", "bg_31", "bg_32", "bg_33", "bg_34", "bg_35" -> {
                // getIdentifier searches this app's drawables by name, so "bg_7" finds the
                // drawable bg_7. toBitmap renders it at its intrinsic size.
                timeWidgetView.setBgItem(context.resources.getDrawable(context.resources.getIdentifier(bgName, "drawable", context.packageName), null).toBitmap())
            }
        }
    }

    /**
     * Ignored. borderStr is not changed by this callback.
     */
    override fun setBorder(border: String) {

    }

    override fun setCalendar(enabled: Boolean) {

    }

    override fun setDate(date: String) {

    }

    override fun setDifficulty(difficulty: Int) {

    }

    override fun setEditConfig(config: PhotoSettings) {

    }

    /**
     * Negative values are dropped, including the -1 that means nothing was saved. Values of 0 and
     * above go to the widget as a palette index.
     */
    override fun setFontColor(color: Int) {
        if (color > -1) {
            timeWidgetView.setFontColor(color)
        }
    }

    override fun setFontScan(scan: Int) {

    }

    override fun setIconCount(count: Int) {

    }

    override fun setIconCountSmall(count: Int) {

    }

    override fun setIcons(icons: ArrayList<ComponentName>) {

    }

    override fun setLamination(lamination: String) {

    }

    override fun setPhotoPath(path: String) {

    }

    override fun setRemainDays(days: Int) {

    }

    override fun setSelectedPhotoPath(path: String) {

    }

    override fun setTitle(title: String) {

    }

    override fun setTransparency(transparency: Int) {

    }

    /**
     * The bean is ignored. The saved settings this view uses are read only by the constructor.
     */
    override fun setWidgetCfgBean(bean: WidgetCfgBean?) {

    }


}

/**
 * Time10's battery ring: the charge drawn as an arc on power_arc, as the home-screen Time10 widget
 * draws it (a scale of 0 counts as 1).
 */
class ClockBatteryReceiver(val clock: WeatherClockWidget) : BroadcastReceiver() {
    /**
     * Runs for the sticky broadcast delivered at registration and for every later battery change
     * while the view is attached.
     */
    override fun onReceive(context: Context, intent: Intent) {
        // A missing level reads as 100 and a missing scale as 1. The math is integer: level 45 of
        // scale 100 gives 45 and an arc of 162 degrees, and level 1 of scale 3 gives 33.
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 1)
        val percent = level * 100 / (if (scale == 0) 1 else scale)
        // clock holds the Time10 layout. Through ?., a layout without power_arc draws nothing.
        clock.findViewById<ImageView>(R.id.power_arc)
            ?.setImageBitmap(WeatherClockWidget.createArcBitmap(percent * 360f / 100f))
    }
}

/** Time15/Time16's emoji buttons: a tap adds one to the count under that emoji. */
class EmojiClickListener(val index: Int, val kind: Int, val counts: Array<TextView>) : View.OnClickListener {
    override fun onClick(v: View) {
        val label = counts[index]
        // Text that is not a whole number counts as 0, so an empty label becomes "1" and "7"
        // becomes "8".
        label.text = ((label.text.toString().toIntOrNull() ?: 0) + 1).toString()
    }
}
