/*
 * Builds a countdown card for a home-screen widget: the constructor's type picks a layout,
 * inflates it into a CountDownCardView, binds the card's view fields and adds the card as this
 * frame's child. Types 10 to 13 instead start loading a Lottie animation, while other types seed
 * the card with today's date and the days left until December 31 of the current year. Afterwards
 * the WidgetEditListener calls forward styling to the card: backgrounds and borders are looked up
 * by drawable name, font colour by table index, and title, date, photo, style and theme pass
 * straight through.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.r.launcher.cool.R
import com.dalnorio.lib.base.bean.WidgetCfgBean
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * type is both the layout selector used in init and the value later reported by getCountDownId;
 * the setters act on card fields that init binds during construction.
 */
class CountDownWidget(context: Context, type: Int) : FrameLayout(context), WidgetEditListener {
    /**
     * The card is created with themeStyle already set to type, before init inflates a layout into
     * it, because property initializers run ahead of the init block.
     */
    val countDown: CountDownCardView = CountDownCardView(context).apply {
        themeStyle = type
    }

    private val widgetType = type

    init {
        // 根据 type 初始化布局
        when (type) {
            // Types 2 to 13 each have their own layout, with 8 and 10 to 13 using preview
            // variants; every other value, including 1, 0 and negatives, falls back to
            // count_down_widget_1. Each layout is attached directly to the card.
            2
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_2, countDown, true)
            3
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_3, countDown, true)
            4,
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_4, countDown, true)
            5,
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_5, countDown, true)
            6,
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_6, countDown, true)
            7
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_7, countDown, true)
            8
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_8_preview, countDown, true)
            9
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_9, countDown, true)
            10
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_10_preview, countDown, true)
            11
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_11_preview, countDown, true)
            12
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_12_preview, countDown, true)
            13
            -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_13_preview, countDown, true)
            else -> LayoutInflater.from(context).inflate(R.layout.count_down_widget_1, countDown, true)
        }
        // 初始化视图控件
        if (type == 10) {
            // Types 10 and 12 bind only the date view and the animation view, and 11 and 13 only
            // the animation view; none of them get the day count or default date set in the final
            // branch.
            countDown.dateView = countDown.findViewById(R.id.date_tv) as TextView?
            CountDownCardView.loadLottieAsync(
                countDown.findViewById(R.id.lottie_view) as LottieAnimationView?,
                "https://cdn.example/lottie_countdown/wind-blowing-through-plants.json"
            )
        } else if (type == 11) {
            CountDownCardView.loadLottieAsync(
                countDown.findViewById(R.id.lottie_view) as LottieAnimationView?,
                "https://cdn.example/lottie_countdown/hourglass.json"
            )
        } else if (type == 12) {
            countDown.dateView = countDown.findViewById(R.id.date_tv) as TextView?
            CountDownCardView.loadLottieAsync(
                countDown.findViewById(R.id.lottie_view) as LottieAnimationView?,
                "https://cdn.example/lottie_countdown/airplane.json"
            )
        } else  if (type == 13) {
            CountDownCardView.loadLottieAsync(
                countDown.findViewById(R.id.lottie_view) as LottieAnimationView?,
                "https://cdn.example/lottie_countdown/sleepy-squid.json"
            )
        } else {
            val relativeLayout = countDown.findViewById<RelativeLayout>(R.id.rl_bg)
            // Every remaining type binds background, title, count, date and border views; a layout
            // without one of these ids leaves that field null.
            countDown.bgView = countDown.findViewById(R.id.iv_bg) as ImageView?

            if (type == 1) {
                // Only type 1 binds a top image as the theme background; all other types here bind
                // the days subtitle instead.
                countDown.themeBackgroundView = countDown.findViewById(R.id.iv_top) as ImageView?
            } else {
                countDown.subtitleView = countDown.findViewById(R.id.tv_days) as TextView?
            }
            countDown.titleView = countDown.findViewById(R.id.tv_title) as TextView?
            countDown.countView = countDown.findViewById(R.id.num_day_tv) as TextView?
            countDown.dateView = countDown.findViewById(R.id.date_tv) as TextView?
            countDown.borderView = countDown.findViewById(R.id.iv_border) as ImageView?

            countDown.calendar = Calendar.getInstance()
            // Today's year, zero-based month and day go into these fields, e.g. March 5 gives
            // month 2.
            countDown.reservedInt1 = countDown.calendar.get(Calendar.YEAR)
            countDown.reservedInt2 = countDown.calendar.get(Calendar.MONTH)
            countDown.reservedInt3 = countDown.calendar.get(Calendar.DAY_OF_MONTH)
            // The year is also written into slot 0 of a cache held on CountDownCardView's
            // companion, so it is shared by every instance.
            CountDownCardView.themeColorCache[0] = countDown.reservedInt1
            // 初始化：当年最后一天
            val orignDate = countDown.reservedInt1.toString() + "-12-31"

            // Only type 4 passes the spaced separator; all other types use the compact "-12-31"
            // suffix with the year.
            if (type == 4) {
                CommonUtils.setIndexedText(
                    countDown.reservedInt1,
                    " - 12 - 31",
                    countDown.dateView
                )
            } else {
                CommonUtils.setIndexedText(
                    countDown.reservedInt1,
                    "-12-31",
                    countDown.dateView
                )
            }
            // Month 11 is December in java.util.Date, matching the zero-based month stored above,
            // so date is the year's last day and targetDate is today.
            val date = Date(countDown.reservedInt1, 11, 31)
            countDown.targetDate = Date(countDown.reservedInt1, countDown.reservedInt2, countDown.reservedInt3)
            // intervals, computed by CountDownCardView.daysBetween from today to year end, is the
            // number shown on the card at the end of this branch.
            val intervals: Int = CountDownCardView.daysBetween(countDown.targetDate, date)
            var endTime: String = orignDate
            if (endTime.contains("-")) {
            } else {
                endTime =
                    endTime.trim { it <= ' ' }.replace("-", "") // trim whitespace and remove dashes
            }
            val startTime: Long = Calendar.getInstance().timeInMillis
            var intervals2 = 0
            val formater = SimpleDateFormat("yyyy-MM-dd")
            try {
                val time: Long = formater.parse(endTime).time.toString().toLong()
                intervals2 = ((time - startTime) / (24 * 60 * 60 * 1000)).toInt()
                "" + intervals2
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // The day count is shown with an empty suffix.
            CommonUtils.setIndexedText(intervals, "", countDown.countView)
        }
        // Added last, after every view field has been bound, so the card is fully configured when
        // it joins this frame.
        addView(countDown)
    }

    /**
     * Returns the constructor type, that is the layout variant, not a stored configuration id.
     */
    fun getCountDownId(): Int = widgetType

    // WidgetEditListener's default would hide ViewGroup's own setLayoutMode.
    override fun setLayoutMode(layoutMode: Int) = super<FrameLayout>.setLayoutMode(layoutMode)

    override fun setWidgetCfgBean(bean: WidgetCfgBean?) {
    }


    override fun setTransparency(transparency: Int) {}
    /**
     * For type 1, "bg_gif" sets the bundled bg_init bitmap; that key then matches no branch of the
     * when below, so the bitmap stays.
     */
    override fun setBgItem(bgKey: String) {
        if (widgetType == 1 && bgKey == "bg_gif") {
            countDown.setBgItem(BitmapFactory.decodeResource(context.resources, R.drawable.bg_init))
        }
        // 根据 bgKey 选择背景资源
        when (bgKey) {
            "bg_transparent" -> {
                // Passing null clears the card background.
                countDown.setBgItem(null)
            }
            "bg_1", "bg_2", "bg_3", "bg_4", "bg_5", "bg_6", "bg_7", "bg_8", "bg_9", "bg_10", "bg_11", "bg_12", "bg_13", "bg_14", "bg_15", "bg_16", "bg_17", "bg_18", "bg_19", "bg_20", "bg_21", "bg_22",
            "bg_23", "bg_24", "bg_25", "bg_26", "bg_27", "bg_28", "bg_29", "bg_30", "bg_31", "bg_32", "bg_33", "bg_34", "bg_35", "bg_36", "bg_37", "bg_38", "bg_39", "bg_40", "bg_41", "bg_42", "bg_43", "bg_44", "bg_45", "bg_46", "bg_47", "bg_48", "bg_49", "bg_50", "bg_51", "bg_52", "bg_53" -> {
                // The key is used verbatim as a drawable resource name, so bg_7 resolves to the
                // drawable named bg_7 by runtime lookup; keys outside bg_1 to bg_53 are ignored.
                val bitmapResId = context!!.resources.getIdentifier(bgKey, "drawable", context!!.packageName)
                val drawable = context.resources.getDrawable(bitmapResId, null)
                countDown.setBgItem(BitmapUtils3.toBitmap(drawable, 0, 0, 7))
            }
            else -> { /* No op */ }
        }
    }


    override fun setBorder(borderKey: String) {
        // "border_none" returns without touching the card, so the previous border stays as it was.
        if (borderKey != "border_none") {
            // Type 5 looks for the key plus "medium", other types the key plus "1_small", e.g. key
            // b2 gives b2medium or b21_small; a missing resource yields id 0 and is skipped.
            if (widgetType == 5) {
                val resId = context.resources.getIdentifier(borderKey + "medium", "drawable", context.packageName)
                if (resId > 0) {
                    val drawable = context.resources.getDrawable(resId, null)
                    countDown.setBorder(BitmapUtils3.toBitmap(drawable, 0, 0, 7))
                }
            } else {
                val resId = context.resources.getIdentifier(borderKey + "1_small", "drawable", context.packageName)
                if (resId > 0) {
                    val drawable = context.resources.getDrawable(resId, null)
                    countDown.setBorder(BitmapUtils3.toBitmap(drawable, 0, 0, 7))
                }
            }
        }
    }
    /**
     * fontColor is an index into a 20-entry colour table, valid from 0 to 19; negative values
     * return without changing the card.
     */
    override fun setFontColor(fontColor: Int) {
        var fontColor = fontColor
        if (fontColor <= -1) {
            return
        }
        if (fontColor == -1) {
            fontColor = -1
        } else {
            // The index selects a packed colour int, e.g. index 1 yields -16777216, which is then
            // passed to the card.
            fontColor = intArrayOf(
                -1,
                -16777216,
                -103573,
                -98481,
                -6335957,
                -23294,
                -2838729,
                -331052,
                -15104,
                -15145338,
                -8855665,
                -12997463,
                -16718081,
                -14774273,
                -12163140,
                -8625922,
                -3904018,
                -553037,
                -1117194,
                -5657683
            )[fontColor]
        }
        countDown.setFontColor(fontColor)
    }


    /**
     * This call and the next two hand their strings to the card unchanged.
     */
    override fun setPhotoPath(path: String) {
        countDown.setPhotoPath(path)
    }

    override fun setTitle(title: String) {
        countDown.setTitle(title)
    }

    override fun setDate(date: String) {
        countDown.setDate(date)
    }

    override fun setIcons(icons: ArrayList<ComponentName>) {
    }

    override fun setIconCountSmall(countSmall: Int) {
    }

    override fun setIconCount(count: Int) {
    }

    override fun refresh() {
    }

    /**
     * The int flag is forwarded as-is.
     */
    override fun setStyle(isDarkMode: Int) {
        countDown.setStyle(isDarkMode)
    }

    override fun setPickFont(isPickFont: Int) {
    }

    /**
     * Only cfgBgSettingType reaches the card; the object argument is ignored.
     */
    override fun applyTheme(cfgBgSettingType: Int, `object`: Any?) {
        countDown.setTheme(cfgBgSettingType)
    }

    /**
     * These listener calls have no effect on this widget.
     */
    override fun setSelectedPhotoPath(paths: String) {}
    override fun setEditConfig(editConfig: PhotoSettings) {}
    override fun setRemainDays(day: Int) {}
    override fun setLamination(lamination: String) {}
    override fun setFontScan(fontScan: Int) {}
    override fun setDifficulty(difficulty: Int) {}
    override fun setCalendar(calendar: Boolean) {}
}
