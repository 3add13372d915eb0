/*
 * Builds one of eight device-status panels as a FrameLayout. Its single child, a
 * WeatherWidgetLayout, receives the layout inflated for the given viewId and has its named fields
 * pointed at that layout's views. The constructor fills those views once with the current date,
 * storage, Wi‑Fi, mobile data, Bluetooth, RAM, brightness, airplane mode and media volume, and
 * viewId decides which readings are written. It then registers a battery receiver, which stays
 * registered while the panel is attached to a window and is released on detach, guarded by one
 * flag. Of the WidgetCallback2 methods, only background, border, photo path, theme and refresh
 * change anything; the rest accept values and ignore them.
 */
package unnamed

import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ClipDrawable
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import com.r.launcher.cool.R
import com.dalnorio.lib.base.bean.WidgetCfgBean

import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * viewId is expected to be 1 to 8. Any other value inflates and binds nothing, and every later
 * per-view block skips it, so the child stays empty apart from what refreshWeather may add.
 */
class XPanelWidget2(context: Context, viewId: Int) : FrameLayout(context), WidgetCallback2 {

    /**
     * The panel's only child. Every layout is inflated into it, and its fields serve as slots for
     * whatever view each layout provides, so a field's on-screen meaning depends on viewId. For
     * example, windText holds the battery text for viewIds 1 to 4, 6 and 7.
     */
    @JvmField
    val widgetView: WeatherWidgetLayout
    /**
     * Exposed to Java as a plain field. The init block below reads the constructor parameter of
     * the same name, so both always hold the same value.
     */
    @JvmField
    val viewId: Int = viewId

    /**
     * Assigned in the init block before anything registers it, so both lifecycle methods can rely
     * on it being set.
     */
    private lateinit var batteryReceiver: BatteryReceiver2
    /**
     * Tracks whether batteryReceiver is currently registered. Initializers and init blocks run in
     * textual order, so this becomes false first and init then sets it true. Declaring it below
     * init would reset it to false after registration, and onAttachedToWindow would then register
     * the receiver a second time.
     */
    private var batteryRegistered = false

    /**
     * Asks the child to reload its content. The constructor ends with the same call.
     */
    override fun refresh() {
        widgetView?.refreshWeather()
    }

    /**
     * Passes the path straight to the child without checking it.
     */
    override fun setPhotoPath(path: String) {
        widgetView.setPhotoPath(path)
    }

    /**
     * "bg_def" and any name not listed below leave the current background untouched. "bg_photo"
     * and "bg_transparent" pass null to the child. bg_1 to bg_53 are looked up as drawables by
     * name and converted with BitmapUtils3.toBitmap.
     */
    override fun setBgItem(bgItem: String) {
        if (bgItem != "bg_def" ) {
            when (bgItem) {
                "bg_photo", "bg_transparent" -> {
                    widgetView.setBgItem(null)
                }
                "bg_none" -> {
                    widgetView.setBgItem(
                        BitmapUtils3.toBitmap(
                            context.resources.getDrawable(
                                context.resources.getIdentifier(
                                    "bg_2",
                                    "drawable",
                                    context.packageName
                                ),
                                null
                            ),
                            0, 0, 7
                        )
                    )
                }
                "bg_1", "bg_2", "bg_3", "bg_4", "bg_5", "bg_6", "bg_7", "bg_8", "bg_9",
                "bg_10", "bg_11", "bg_12", "bg_13", "bg_14", "bg_15", "bg_16", "bg_17", "bg_18", "bg_19",
                "bg_20", "bg_21", "bg_22", "bg_23", "bg_24", "bg_25", "bg_26", "bg_27", "bg_28", "bg_29",
                "bg_30", "bg_31", "bg_32", "bg_33", "bg_34", "bg_35", "bg_36", "bg_37", "bg_38", "bg_39",
                "bg_40", "bg_41", "bg_42", "bg_43", "bg_44", "bg_45", "bg_46", "bg_47", "bg_48", "bg_49",
                "bg_50", "bg_51", "bg_52", "bg_53"-> {
                    // getIdentifier returns 0 when no drawable has this name, and getDrawable then
                    // throws Resources.NotFoundException, so every name listed above needs a
                    // matching resource.
                    val drawable = context.resources.getDrawable(context.resources.getIdentifier(bgItem, "drawable", context.packageName), null)
                    widgetView.setBgItem( BitmapUtils3.toBitmap(drawable, 0, 0, 7))
                }
            }
        }
    }
    /**
     * The edit configuration is ignored by this panel.
     */
    override fun setEditConfig(editConfig: PhotoSettings) {

    }

    /**
     * Only the theme number reaches the child; obj is ignored.
     */
    override fun applyTheme(theme: Int, obj: Any?) {
        widgetView.setTheme(theme)
    }

    /**
     * "border_none" yields a fully transparent bitmap the size of icon_none, so the border slot
     * keeps its dimensions but draws nothing.
     */
    override fun setBorder(borderName: String) {
        if (borderName == "border_none") {

            val drawable = context.resources.getDrawable(R.drawable.icon_none,null)
            val bitmap = BitmapUtils3.toBitmap(drawable, 0, 0, 7)
            val emptyBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(emptyBitmap)
            canvas.drawColor(Color.TRANSPARENT) // 设置背景为透明色
            widgetView.setBorder(emptyBitmap)
        } else {
            // Other names are resolved by suffix: borderName plus "1_small", or borderName plus
            // "medium" for viewIds 2, 4, 6 and 7. For example, "frame" becomes "frame1_small" or
            // "framemedium". A name with no such drawable gives id 0, and getDrawable then throws.
            var borderResId = context.resources.getIdentifier(
                "$borderName" + "1_small",
                "drawable",
                context.packageName
            )
            if (viewId == 2 || viewId == 4 || viewId == 6 || viewId == 7) {
                borderResId = context.resources.getIdentifier(
                    "$borderName" + "medium",
                    "drawable",
                    context.packageName
                )
            }
            // The chosen border goes through the same BitmapUtils3.toBitmap arguments as the
            // backgrounds.
            widgetView.setBorder(
                BitmapUtils3.toBitmap(
                    context.resources.getDrawable(borderResId, null),
                    0,
                    0,
                    7
                )
            )
        }
    }

    /**
     * setFontColor, setFontScan, setTransparency and setSelectedPhotoPath are part of the
     * interface but have no effect on this panel.
     */
    override fun setFontColor(fontColor: Int) {

    }

    override fun setFontScan(scan: Int) {

    }

    override fun setTransparency(transparency: Int) {

    }

    override fun setSelectedPhotoPath(path: String) {

    }

    // WidgetEditListener's default would hide ViewGroup's own setLayoutMode.
    override fun setLayoutMode(layoutMode: Int) = super<FrameLayout>.setLayoutMode(layoutMode)

    /**
     * The progress and state callbacks, and every setter from here to the init block, are no-ops
     * for this panel.
     */
    override fun onProgressChanged(p0: Int) {

    }

    override fun onStateChanged(p0: Int) {

    }

    override fun setWidgetCfgBean(widgetCfgBean: WidgetCfgBean?) {

    }

    override fun setRemainDays(remainDays: Int) {

    }

    override fun setTitle(title: String) {

    }

    override fun setDate(date: String) {

    }

    override fun setDifficulty(difficulty: Int) {

    }

    override fun setCalendar(calendar: Boolean) {

    }

    override fun setIconCount(iconCount: Int) {

    }

    override fun setIconCountSmall(iconCount: Int) {

    }

    override fun setLamination(lamination: String) {

    }

    override fun setIcons(icons: ArrayList<ComponentName>) {

    }


    /**
     * Runs in three phases. First it inflates and binds the layout for viewId. Then it writes
     * one-time readings into the bound views. Finally it registers the battery receiver, starts
     * the theme task and adds the child. Each reading block touches only fields bound for the same
     * viewId, so adding a viewId means adding both its binding and its guards.
     */
    init {

        widgetView = WeatherWidgetLayout(context)
        // The child gets the same context as the panel, and viewId as its panelStyle.
        widgetView.context = context
        widgetView.panelStyle = viewId

        // Each case inflates with attachToRoot set to true, so the layout's root is added under
        // widgetView and the returned view is never needed.
        when (viewId) {
            1 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.xpanel_widget_layout,
                    widgetView,
                    true
                )
            }

            2 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.xpanel_larger_widget_layout,
                    widgetView,
                    true
                )
            }

            3 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.xpanel_apple_widget_layout,
                    widgetView,
                    true
                )
            }

            4 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.xpanel_apple_larger_widget_layout,
                    widgetView,
                    true
                )
            }
            5 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.xpanel_widget_layout_5,
                    widgetView,
                    true
                )
            }
            6 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.xpanel_widget_layout_6,
                    widgetView,
                    true
                )
            }
            7 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.xpanel_widget_layout_7,
                    widgetView,
                    true
                )
            }

            8 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.xpanel_widget_layout_8_preview,
                    widgetView,
                    true
                )
            }
        }

        // Binding shared by viewIds 1 and 2; viewId 2 additionally binds device-info, Bluetooth,
        // brightness and RAM views. The child's field names do not describe the views they receive
        // here: for example, currentConditionText holds the memory text and sunIcon the storage
        // ring image.
        if (viewId == 1 || viewId == 2) {
            widgetView.borderImage = widgetView.findViewById(R.id.border_photo)
            widgetView.backgroundImage = widgetView.findViewById(R.id.iv_photo)
            widgetView.cityText = widgetView.findViewById(R.id.date_tv)
            widgetView.dateText = widgetView.findViewById(R.id.num_day_tv)
            widgetView.timeText = widgetView.findViewById(R.id.week_tv)
            widgetView.currentConditionText = widgetView.findViewById(R.id.memory)
            widgetView.sunIcon = widgetView.findViewById(R.id.memory_iv)
            widgetView.windText = widgetView.findViewById(R.id.battery_tv)
            widgetView.moonIcon = widgetView.findViewById(R.id.power)
            widgetView.backupicon1 = widgetView.findViewById(R.id.wifi_photo_switch)
            widgetView.humidityText = widgetView.findViewById(R.id.wifi_switch)
            widgetView.backupicon2 = widgetView.findViewById(R.id.cellular_photo_switch)
            widgetView.feellikeText = widgetView.findViewById(R.id.cellular_switch)
            if (viewId == 2) {
                widgetView.uvIndexText = widgetView.findViewById(R.id.Manufacturers)
                widgetView.pressureText = widgetView.findViewById(R.id.Android_version)
                widgetView.sunriseText = widgetView.findViewById(R.id.Model)
                widgetView.sunsetText = widgetView.findViewById(R.id.bluetooth_switch)
                widgetView.weekdayText = widgetView.findViewById(R.id.bright_switch)
                widgetView.windIcon = widgetView.findViewById(R.id.RAM)
                widgetView.backupicon3 = widgetView.findViewById(R.id.bluetooth_photo_switch)
                val view: ImageView = widgetView.findViewById(R.id.bright_photo_switch)
                widgetView.amText = widgetView.findViewById(R.id.RAM_tv)
            }
        }

        // viewId 3 binds mostly toggle icons (Wi‑Fi, airplane, cellular, Bluetooth, brightness and
        // sound) plus one date line in hour1Text.
        if (viewId == 3) {
            widgetView.borderImage = widgetView.findViewById(R.id.border_photo)
            widgetView.backgroundImage = widgetView.findViewById(R.id.iv_photo)
            widgetView.backupicon4 = widgetView.findViewById(R.id.wifi_switch)
            widgetView.backupicon5 = widgetView.findViewById(R.id.airplane_switch)
            widgetView.backupicon6 = widgetView.findViewById(R.id.cellular_switch)
            widgetView.humidityIcon = widgetView.findViewById(R.id.bluetooth_switch)
            widgetView.backupicon7 = widgetView.findViewById(R.id.apple_bright)
            widgetView.backupicon8 = widgetView.findViewById(R.id.apple_sound)
            widgetView.moonIcon = widgetView.findViewById(R.id.apple_power_Iv)
            widgetView.hour1Text = widgetView.findViewById(R.id.date_tv)
            widgetView.windText = widgetView.findViewById(R.id.battery_tv)
        }

        // viewId 4 adds photoImage and splits the date across cityText, timeText and tempText.
        if (viewId == 4) {
            widgetView.borderImage = widgetView.findViewById(R.id.border_photo)
            widgetView.backgroundImage = widgetView.findViewById(R.id.iv_photo)
            widgetView.photoImage = widgetView.findViewById(R.id.photo_select)
            widgetView.moonIcon = widgetView.findViewById(R.id.apple_larger_power_iv)
            widgetView.windText = widgetView.findViewById(R.id.apple_larger_power_tv)
            widgetView.cityText = widgetView.findViewById(R.id.apple_date)
            widgetView.timeText = widgetView.findViewById(R.id.apple_week)
            widgetView.tempText = widgetView.findViewById(R.id.apple_year)
            widgetView.backupicon1 = widgetView.findViewById(R.id.apple_wifi_iv)
            widgetView.humidityText = widgetView.findViewById(R.id.apple_wifi_tv)
            widgetView.backupicon2 = widgetView.findViewById(R.id.apple_cellular_iv)
            widgetView.feellikeText = widgetView.findViewById(R.id.apple_cellular_tv)
        }

        // viewId 5 binds the two halves of the RAM figure, amText and pmText, alongside date,
        // temperature and weather views.
        if (viewId == 5) {
            widgetView.borderImage = widgetView.findViewById(R.id.border_photo)
            widgetView.backgroundImage = widgetView.findViewById(R.id.iv_photo)
            widgetView.amText = widgetView.findViewById(R.id.RAM_tv)
            widgetView.pmText = widgetView.findViewById(R.id.RAM_Max_tv)
            widgetView.cityText = widgetView.findViewById(R.id.date_tv)
            widgetView.timeText = widgetView.findViewById(R.id.week_tv)
            widgetView.hour2Text = widgetView.findViewById(R.id.temperature_tv)
            widgetView.conditionIcon = widgetView.findViewById(R.id.weather_iv)
        }

        // viewIds 6 and 7 share one binding, with the month going to highTempText and the day to
        // lowTempText.
        if (viewId == 6 || viewId == 7) {
            widgetView.borderImage = widgetView.findViewById(R.id.border_photo)
            widgetView.backgroundImage = widgetView.findViewById(R.id.iv_photo)
            widgetView.windText = widgetView.findViewById(R.id.battery_tv)
            widgetView.amText = widgetView.findViewById(R.id.RAM_tv)
            widgetView.pmText = widgetView.findViewById(R.id.RAM_Max_tv)
            widgetView.highTempText = widgetView.findViewById(R.id.Month)
            widgetView.lowTempText = widgetView.findViewById(R.id.Day)
            widgetView.windText = widgetView.findViewById(R.id.battery_tv)
            widgetView.hour2Text = widgetView.findViewById(R.id.temperature_tv)
            widgetView.hour3Text = widgetView.findViewById(R.id.temperature_tv_Max)
            widgetView.hour4Text = widgetView.findViewById(R.id.temperature_tv_Min)
            widgetView.conditionIcon = widgetView.findViewById(R.id.weather_iv)
            widgetView.hour5Text = widgetView.findViewById(R.id.description_tv)
            widgetView.hour6Text = widgetView.findViewById(R.id.location_tv)
        }

        // viewId 8 binds the date, weather, Wi‑Fi and Bluetooth views.
        if (viewId == 8) {
            widgetView.borderImage = widgetView.findViewById(R.id.border_photo)
            widgetView.backgroundImage = widgetView.findViewById(R.id.iv_photo)
            widgetView.cityText = widgetView.findViewById(R.id.date_tv)
            widgetView.timeText = widgetView.findViewById(R.id.week_tv)
            widgetView.hour2Text = widgetView.findViewById(R.id.temperature_tv)
            widgetView.conditionIcon = widgetView.findViewById(R.id.weather_iv)
            widgetView.backupicon4 = widgetView.findViewById(R.id.wifi_switch)
            widgetView.humidityIcon = widgetView.findViewById(R.id.bluetooth_switch)
        }

        // Reads the clock once; this class writes the date nowhere else. widgetWidth takes the
        // year, widgetHeight the zero-based month, padding the day of the month, and cornerRadius
        // the day of the week, from 1 for Sunday to 7.
        widgetView.calendar = Calendar.getInstance()
        widgetView.widgetWidth = widgetView.calendar.get(Calendar.YEAR)
        widgetView.widgetHeight = widgetView.calendar.get(Calendar.MONTH)
        widgetView.padding = widgetView.calendar.get(Calendar.DATE)
        widgetView.cornerRadius = widgetView.calendar.get(Calendar.DAY_OF_WEEK)

        // Calendar months start at 0, hence the + 1: with Calendar.MONTH 8 and day 9, the string
        // ends in "/9/9".
        widgetView.unit = "${widgetView.widgetWidth}/${widgetView.widgetHeight + 1}/${widgetView.padding}"
        var date = widgetView.unit
        // DAY_OF_WEEK runs from 1 to 7, so subtracting 1 indexes DAY_NAMES from 0. The
        // three-letter forms below need each name to have at least three characters, or substring
        // throws.
        var week: String = CalendarWidget2.DAY_NAMES[widgetView.cornerRadius - 1]
        if (viewId == 1 || viewId == 2) {
            widgetView.cityText.setText(date)
            widgetView.dateText.setText(widgetView.padding.toString())
            widgetView.timeText.setText(week.substring(0, 3))
        }
        if (viewId == 3) {
            // viewId 3 shows month and day separated by a dot, then the abbreviated weekday: month
            // 8, day 9 gives "9.9 " followed by the first three letters of the weekday.
            date = "${widgetView.widgetHeight + 1}.${widgetView.padding} "
            var date1 = date + week.substring(0, 3)
            widgetView.hour1Text.setText(date1)
        }
        if (viewId == 4) {
            // viewId 4 replaces unit with month/day only and shows the year on its own, so unit
            // means different things per viewId.
            widgetView.unit =
                "${widgetView.widgetHeight + 1}/${widgetView.padding}"
            widgetView.tempText.setText(widgetView.widgetWidth.toString())
            widgetView.timeText.setText(week)
            widgetView.cityText.setText(widgetView.unit)
        }
        if (viewId == 5 || viewId == 8) {
            widgetView.cityText.setText(widgetView.unit)
            widgetView.timeText.setText(week)
        }
        // Months below 10 are zero-padded to two digits (September shows as "09"), while the day
        // is not padded.
        if (viewId == 6 || viewId == 7) {
            var m1 = (widgetView.widgetHeight + 1).toString()
            if (widgetView.widgetHeight + 1 < 10)
                m1 = "0" + (widgetView.widgetHeight + 1)
            widgetView.highTempText.setText(m1)
            widgetView.lowTempText.setText(widgetView.padding.toString())
        }
        var storageProgress: Float
        var freeSpace: Double
        var totalSpace: Double
        var dataDirectory: File
        // Measures the data partition. Dividing by 1.073741824E9, which is 1024³, converts bytes
        // to GiB.
        dataDirectory = Environment.getDataDirectory()
        totalSpace = dataDirectory.getTotalSpace() / 1.073741824E9
        // getUsableSpace counts the bytes available to this process, which can be fewer than
        // getFreeSpace reports.
        freeSpace = dataDirectory.getUsableSpace() / 1.073741824E9

        // sweep angle of the used-storage arc
        storageProgress = (360.0 * (1.0 - freeSpace / totalSpace)).toFloat()
        // "#.##" keeps at most two decimals and drops trailing zeros, so 12.5 GiB shows as "12.5
        // GB" and 12.0 as "12 GB".
        var df = DecimalFormat("#.##")
        var str = df.format(freeSpace)
        var str2: String = "$str GB"
        // Only viewIds 1 and 2 show storage, although the text and sweep are computed for every
        // viewId.
        if (viewId == 1 || viewId == 2) {
            widgetView.currentConditionText.setText(str2)
            widgetView.sunIcon.run {
                // The ring bitmap is 112 px square and the arc's bounds are inset by 8 px, so the
                // 10 px stroke, which extends 5 px each side of the path, stays inside the bitmap.
                val bitmap = Bitmap.createBitmap(112, 112, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = Paint().apply {
                    isAntiAlias = true
                    color = Color.parseColor("#00D345") // 设置颜色
                    style = Paint.Style.STROKE
                    strokeWidth = 10f
                }
                // The arc starts at -90 degrees (12 o'clock) and sweeps clockwise by
                // storageProgress: with 16 of 64 GiB usable, the sweep is 360 × 0.75 = 270
                // degrees.
                canvas.drawArc(RectF(8f, 8f, 104f, 104f), -90f, storageProgress, false, paint)
                setImageBitmap(bitmap)
            }
        }

        //electric
        batteryReceiver = BatteryReceiver2(widgetView, viewId)
        val filter =
            IntentFilter("android.intent.action.BATTERY_CHANGED")
        // Registration happens here, before the view is attached, so battery updates can reach the
        // child before the first onAttachedToWindow.
        ReceiverCompat.registerReceiver(context, batteryReceiver, filter, 4)
        batteryRegistered = true

        // Shows only whether the Wi‑Fi radio is enabled, not whether it is connected. viewIds 5, 6
        // and 7 show no Wi‑Fi state.
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        if (wifiManager.isWifiEnabled) {
            // 宽带 On
            if (viewId == 1 || viewId == 2) {
                widgetView.backupicon1.setImageResource(R.drawable.wifi_on)
                widgetView.humidityText.setText("On")
            }
            if (viewId == 3) {
                widgetView.backupicon4.setImageResource(R.drawable.apple_wifi_bluetooth_on)
            }
            if (viewId == 4) {
                widgetView.backupicon1.setImageResource(R.drawable.apple_larger_wifi_on)
                widgetView.humidityText.setText("On")
                // viewId 4 also signals state through text opacity: full for On, 0.3 for Off.
                widgetView.humidityText.setAlpha(1f)
            }
            if (viewId == 8) {
                widgetView.backupicon4.setImageResource(R.drawable.x_panel_8_wifi_on)
            }
        } else {
            //宽带 off
            if (viewId == 1 || viewId == 2) {
                widgetView.backupicon1.setImageResource(R.drawable.wifi_off)
                widgetView.humidityText.setText("Off")
            }
            if (viewId == 3) {
                // viewId 3 uses the same bg_xpanel_3_6 image for every off state: Wi‑Fi, cellular,
                // Bluetooth and airplane.
                widgetView.backupicon4.setImageResource(R.drawable.bg_xpanel_3_6)
            }
            if (viewId == 4) {
                widgetView.backupicon1.setImageResource(R.drawable.apple_larger_wifi_off)
                widgetView.humidityText.setText("Off")
                widgetView.humidityText.setAlpha(0.3f)
            }
            if (viewId == 8) {
                widgetView.backupicon4.setImageResource(R.drawable.x_panel_8_wifi_off)
            }
        }
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only DATA_CONNECTED counts as On; connecting, suspended and disconnected all show Off.
        // Only viewIds 1 to 4 display mobile data.
        if (telephonyManager.getDataState() == TelephonyManager.DATA_CONNECTED) {
            if (viewId == 1 || viewId == 2) {
                widgetView.backupicon2.setImageResource(R.drawable.cellular_on)
                widgetView.feellikeText.setText("On")
            }
            if (viewId == 3) {
                widgetView.backupicon6.setImageResource(R.drawable.apple_cellular_on)
            }
            if (viewId == 4) {
                widgetView.backupicon2.setImageResource(R.drawable.apple_larger_cel_on)
                widgetView.feellikeText.setText("On")
                widgetView.feellikeText.setAlpha(1f)
            }
        } else {
            if (viewId == 1 || viewId == 2) {
                widgetView.backupicon2.setImageResource(R.drawable.cellular_off)
                widgetView.feellikeText.setText("Off")
            }
            if (viewId == 3) {
                widgetView.backupicon6.setImageResource(R.drawable.bg_xpanel_3_6)
            }
            if (viewId == 4) {
                widgetView.backupicon2.setImageResource(R.drawable.apple_larger_cel_off)
                widgetView.feellikeText.setText("Off")
                widgetView.feellikeText.setAlpha(0.3f)
            }
        }

        // The next block serves viewIds 2, 3 and 8, but each reading is written only where the
        // layout has a slot for it. Device info, RAM and brightness text go to viewId 2; Bluetooth
        // goes to all three; the brightness bar, airplane mode and sound go to viewId 3.
        var model: String? = null
        var sdk_int: String? = null
        var android_version: String? = null
        if (viewId == 2 || viewId == 3 || viewId == 8) {
            // The variables do not hold what their names suggest: model holds the manufacturer and
            // android_version the model. On viewId 2 these land in uvIndexText and sunriseText.
            model = Build.MANUFACTURER
            android_version = Build.MODEL
            sdk_int = "Android " + Build.VERSION.RELEASE
            if (viewId == 2) {
                widgetView.uvIndexText.setText(model)
                widgetView.pressureText.setText(sdk_int)
                widgetView.sunriseText.setText(android_version)
            }
            //bluetooth
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            // getDefaultAdapter returns null on a device without Bluetooth, which is shown the
            // same as Bluetooth off.
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                if (viewId == 2) {
                    widgetView.backupicon3.setImageResource(R.drawable.bluetooth_on)
                    widgetView.sunsetText.setText("Bluetooth:On")
                }
                if (viewId == 3) {
                    widgetView.humidityIcon.setImageResource(R.drawable.apple_wifi_bluetooth_on)
                }
                if (viewId == 8) {
                    widgetView.humidityIcon.setImageResource(R.drawable.x_panel_8_bluetooth_on)
                }
            } else {
                if (viewId == 2) {
                    widgetView.backupicon3.setImageResource(R.drawable.bluetooth_off)
                    widgetView.sunsetText.setText("Bluetooth:Off")
                }
                if (viewId == 3) {
                    widgetView.humidityIcon.setImageResource(R.drawable.bg_xpanel_3_6)
                }
                if (viewId == 8) {
                    widgetView.humidityIcon.setImageResource(R.drawable.x_panel_8_bluetooth_off)
                }
            }
            //ram
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val am = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(am)
            val totalMemory: Long = am.totalMem
            val availMemory: Long = am.availMem
            // Converts bytes to GiB with 1024³. The product is computed as an Int and fits,
            // because 1024³ is below Int.MAX_VALUE.
            val totalMemoryGB = totalMemory.toDouble() / (1024 * 1024 * 1024)
            val availMemoryGB = availMemory.toDouble() / (1024 * 1024 * 1024)
            val roundedTotalMemoryGB = kotlin.math.round(totalMemoryGB * 10.0) / 10.0
            val roundedAvailMemoryGB = kotlin.math.round(availMemoryGB * 10.0) / 10.0
            // The value is rounded to one decimal, so 7.66 GiB is shown as 7.7.
            val roundedTotalMemorY = roundedTotalMemoryGB

            var unit = "G"
            // This produces available/total in GiB to one decimal, e.g. "3.2G/7.7G". Only viewId 2
            // displays it.
            var ram = "${roundedAvailMemoryGB}${unit}/$roundedTotalMemorY${unit}"
            if (viewId == 2) {
                widgetView.amText.setText(ram)
            }
            // ClipDrawable levels run from 0 to 10000, so this scales the available share onto
            // that range. For example, 3.2 of 8 GiB gives 4000, which shows the bottom 40% of the
            // green image.
            val progressPercentage = ((availMemoryGB / totalMemoryGB) * 10000).toInt()
            val drawable = ReceiverCompat.getDrawable(context, R.drawable.ram_green_1)
            val clipDrawable =
                ClipDrawable(drawable, Gravity.BOTTOM, ClipDrawable.VERTICAL)
            clipDrawable.setLevel(progressPercentage)
            if (viewId == 2) {
                widgetView.windIcon.setImageDrawable(clipDrawable)
            }
            //brightnesss
            try {
                //当前的系统亮度
                var currentBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS)
                //最大亮度255
                currentBrightness = (currentBrightness * 100) / 255 //将亮度换算成0-100的概念
                // The integer division truncates, so a raw brightness of 128 becomes 50 and 255
                // becomes 100.
                val brightnessLevel = "Bright:" + currentBrightness + "%"
                // If the brightness setting is missing, the empty catch leaves both brightness
                // views as they were inflated.
                if (viewId == 2) {
                    widgetView.weekdayText.setText(brightnessLevel)
                }
                if (viewId == 3) {
                    val drawable =
                        ReceiverCompat.getDrawable(context, R.drawable.apple_bg_bright_sound)
                    val clipDrawable =
                        ClipDrawable(drawable, Gravity.BOTTOM, ClipDrawable.VERTICAL)
                    // Multiplying the percent by 100 maps it onto the ClipDrawable range, so 50%
                    // shows the bottom half of the bar.
                    clipDrawable.setLevel(currentBrightness * 100)
                    widgetView.backupicon7.setImageDrawable(clipDrawable)
                }
            } catch (e: Settings.SettingNotFoundException) {
            }
            // Any nonzero value counts as airplane mode on; a missing setting defaults to 0, which
            // shows as off.
            val airplaneModeOn = Settings.System.getInt(
                context.contentResolver,
                Settings.Global.AIRPLANE_MODE_ON, 0
            ) != 0
            if (airplaneModeOn) {
                if (viewId == 3) {
                    widgetView.backupicon5.setImageResource(R.drawable.apple_airplane_on)
                }
            } else {
                if (viewId == 3) {
                    widgetView.backupicon5.setImageResource(R.drawable.bg_xpanel_3_6)
                }
            }
            val audioManager =
                context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // 获取当前音量级别
            val maxSound = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // 获取最大音量级别
            val soundLevelMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // Computes the music volume as an integer percent of its maximum, then scales it by
            // 100 to a ClipDrawable level: volume 7 of 15 gives 46, which becomes level 4600.
            val sound = (maxSound * 100) / soundLevelMax
            val soundLevel = sound * 100
            val soundDrawable = ReceiverCompat.getDrawable(context, R.drawable.apple_bg_bright_sound)
            val soundClipDrawable = ClipDrawable(soundDrawable, Gravity.BOTTOM, ClipDrawable.VERTICAL)
            soundClipDrawable.setLevel(soundLevel)
            if (viewId == 3) {
                widgetView.backupicon8.setImageDrawable(soundClipDrawable)
            }
        }

        // RAM is formatted here for viewId 5 and again below for viewIds 6 and 7 with identical
        // code, so a change to one needs the same change to the other.
        if (viewId == 5) {
            //ram
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val am = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(am)
            val totalMemory: Long = am.totalMem
            val availMemory: Long = am.availMem
            val totalMemoryGB = totalMemory.toDouble() / (1024 * 1024 * 1024)
            val availMemoryGB = availMemory.toDouble() / (1024 * 1024 * 1024)
            val roundedTotalMemoryGB = kotlin.math.round(totalMemoryGB * 10.0) / 10.0
            val roundedAvailMemoryGB = kotlin.math.round(availMemoryGB * 10.0) / 10.0
            val roundedTotalMemorY = roundedTotalMemoryGB

            var UNIT = "GB"
            // viewId 5 splits the figure across two views, e.g. "3.2GB" and "/8.0GB". The numbers
            // are rounded the same way as in the viewId 2/3 block.
            var RAM = "${roundedAvailMemoryGB}${UNIT}"
            var ram_max = "${roundedTotalMemorY}${UNIT}"
            widgetView.amText.setText(RAM)
            ram_max = "/${ram_max}"
            widgetView.pmText.setText(ram_max)

        }

        if (viewId == 6 || viewId == 7) {
            //ram
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val am = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(am)
            val totalMemory: Long = am.totalMem
            val availMemory: Long = am.availMem
            val totalMemoryGB = totalMemory.toDouble() / (1024 * 1024 * 1024)
            val availMemoryGB = availMemory.toDouble() / (1024 * 1024 * 1024)
            val roundedTotalMemoryGB = kotlin.math.round(totalMemoryGB * 10.0) / 10.0
            val roundedAvailMemoryGB = kotlin.math.round(availMemoryGB * 10.0) / 10.0
            val roundedTotalMemorY = roundedTotalMemoryGB

            var UNIT = "GB"
            var RAM = "${roundedAvailMemoryGB}${UNIT}"
            var ram_max = "${roundedTotalMemorY}${UNIT}"
            widgetView.amText.setText(RAM)
            ram_max = "/${ram_max}"
            widgetView.pmText.setText(ram_max)

        }

        // IntentUtils.init runs before execute. Both calls run after every view is filled and
        // before widgetView is added.
        IntentUtils.init(context)
        IntentUtils.execute(ThemeTask(context, 1))
        // widgetView becomes this frame's only child, and refreshWeather runs only after that.
        addView(widgetView)
        widgetView.refreshWeather()
    }

    /**
     * Registers the receiver again after a detach has cleared the flag. On the first attach the
     * flag is already true from init, so nothing is registered twice.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!batteryRegistered) {
            ReceiverCompat.registerReceiver(context, batteryReceiver, IntentFilter("android.intent.action.BATTERY_CHANGED"), 4)
            batteryRegistered = true
        }
    }

    /**
     * Unregisters only while the flag is set, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (batteryRegistered) {
            context.unregisterReceiver(batteryReceiver)
            batteryRegistered = false
        }
    }

    fun getXPanelWidgetView(): WeatherWidgetLayout {
        return widgetView
    }
    fun getXPanelViewId(): Int {
        return viewId
    }

}
