/*
 * A clock view that restyles the hour TextClock once inflation finishes. It first gives the hour a
 * thin sans-serif face, drawn with fill and a light stroke. If the bundled font asset loads, that
 * font then replaces the thin one on the hour and is also set on the time, temperature and
 * calendar text. Changing the text color is reported as unsupported.
 */
package com.r.launcher.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextClock
import com.r.launcher.cool.R
import com.weather.widget.LiuDigtalClock

class VivoWeatherView : LiuDigtalClock {

    @JvmOverloads
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int = 0) : super(context, attr, defStyleAttr)

    override fun getLayoutResourcesID(): Int {
        return 0
    }

    override fun isSupportChangeTextColor(): Boolean {
        return false
    }
    var textColorHour: TextClock? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        textColorHour = findViewById<TextClock>(R.id.clock_hour)
        textColorHour?.typeface = Typeface.create("sans-serif-thin", Typeface.NORMAL)
        // FILL_AND_STROKE with width 1.4 thickens the thin glyphs slightly.
        textColorHour?.paint?.style = Paint.Style.FILL_AND_STROKE
        textColorHour?.paint?.strokeWidth = 1.4f

        // If the asset cannot be loaded, runCatching swallows the error. The hour then keeps the
        // thin face and the other views keep their defaults.
        kotlin.runCatching {
            val typeface = Typeface.createFromAsset(context.assets, "fonts/WenYue-HouXianDaiTi.otf")
            textColorHour?.typeface = typeface
            clockTimeTv?.typeface = typeface
            temperatureTv?.typeface = typeface
            calendarTv?.typeface = typeface
        }
    }
}
