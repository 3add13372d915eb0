/*
 * Shows the seven weekday abbreviations in a data-bound layout inside the inherited widget
 * container and marks today's name in bold with an underline. initViews inflates the binding into
 * the container. onMeasure and setAppWidget both read binding, so initViews must run before either
 * of them. Measuring lets the base class size the container first, then fits the bound layout into
 * the largest 2.08 width-to-height box that both that size and the incoming specs allow.
 */
package com.r.launcher.widget

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.widget.TextView
import com.r.launcher.cool.R
import java.util.Calendar
import unnamed.AppLogger
import unnamed.BasicWidgetHostView
import unnamed.ClockWidgetHolder
import unnamed.DataBindingHelper

class SmileCalendarWeatherView protected constructor() : BasicWidgetHostView(null) {

    override fun getTitle(): String = ""

    var widgetId = 0

    override fun initViews() {
        super.initViews()
        widgetContainer.startColor = 0
        widgetContainer.endColor = 0
        binding = DataBindingHelper.inflate<ClockWidgetHolder>(
            LayoutInflater.from(this.context),
            R.layout.smile_calendar_weather_view,
            widgetContainer,
            true
        )
    }

    lateinit var binding: ClockWidgetHolder
    /**
     * Turns true after the first layout pass and is never reset in this class.
     */
    var changeLayout = false

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        if (!changeLayout) {
            changeLayout = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base pass runs first so widgetContainer's measured size is ready below; this view's
        // own measured size stays as the base class set it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // An UNSPECIFIED axis has no limit, so Int.MAX_VALUE keeps the bound check below from
        // firing on it.
        var adjustW = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
            else MeasureSpec.getSize(widthMeasureSpec)
        var adjustH = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
            else MeasureSpec.getSize(heightMeasureSpec)

        // Keep the content at a 2.08 width-to-height ratio
        var btnW: Int = widgetContainer.measuredWidth
        var btnH: Int = widgetContainer.measuredHeight
        // Example: a 500x300 container is narrower than 300 * 2.08 = 624, so the height shrinks to
        // (500 / 2.08).toInt() = 240, giving 500x240.
        if (btnW > btnH * 2.08) {
            btnW = (btnH * 2.08).toInt()
        } else {
            btnH = (btnW / 2.08).toInt()
        }

        // If the ratio box still exceeds the spec, it is refit from the spec itself: for specs
        // 400x300, 400 is below 624, so the result is 400x192.
        if (btnW > adjustW || btnH > adjustH) {
            btnW = adjustW
            btnH = adjustH
            if (btnW > btnH * 2.08) {
                btnW = (btnH * 2.08).toInt()
            } else {
                btnH = (btnW / 2.08).toInt()
            }
        }

        adjustW = btnW;
        adjustH = btnH;

        AppLogger.e()

        adjustW = MeasureSpec.makeMeasureSpec(
            adjustW,
            MeasureSpec.EXACTLY
        )
        adjustH = MeasureSpec.makeMeasureSpec(adjustH, MeasureSpec.EXACTLY)

        binding.layout.measure(adjustW, adjustH)
    }

    override fun setAppWidget(widgetId: Int) {
        super.setAppWidget(widgetId)
        this.widgetId = widgetId
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the same order as the views below.
        var currentDay = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

        // Texts and typefaces are reset on each call, so a day highlighted earlier loses its bold
        // style and underline span.
        binding.temperatureView.text = "Sun"
        binding.conditionView.text = "Mon"
        binding.humidityView.text = "Tue"
        binding.windView.text = "Wed"
        binding.cityView.text = "Thu"
        binding.updateView.text = "Fri"
        binding.dateView.text = "Sat"

        binding.temperatureView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        binding.conditionView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        binding.humidityView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        binding.windView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        binding.cityView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        binding.updateView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
        binding.dateView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)

        var tv: TextView
        when (currentDay) {
            1 -> tv = binding.temperatureView
            2 -> tv = binding.conditionView
            3 -> tv = binding.humidityView
            4 -> tv = binding.windView
            5 -> tv = binding.cityView
            6 -> tv = binding.updateView
            7 -> tv = binding.dateView
            else -> tv = binding.temperatureView
        }

        var dd = tv.text
        tv.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
        val spannableString = SpannableString(dd)
        spannableString.setSpan(UnderlineSpan(), 0, dd.length, 0)
        tv.text = spannableString
    }

}
