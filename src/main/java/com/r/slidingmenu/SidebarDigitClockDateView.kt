/*
 * A sidebar card that shows the time as HH:mm and the date as "EEE, MMM dd" through data binding,
 * with a LaunchClickListener on each. startLoading marks the card open and refreshes it. While the
 * card is open, each refresh posts updateRunnable for the next minute boundary. cancelLoading
 * clears the open flag, so the next refresh does not schedule another one.
 */
package com.r.slidingmenu

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.r.launcher.cool.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ActionRunnable2
import unnamed.DataBindingHelper
import unnamed.LaunchClickListener
import unnamed.SidebarDigitClockBinding
import androidx.databinding.ViewDataBinding

class SidebarDigitClockDateView(context: Context, attrs: AttributeSet?) :
    BaseContainer(context, attrs) {

    val binding: SidebarDigitClockBinding =
        DataBindingHelper.inflate<ViewDataBinding?>(
            LayoutInflater.from(context),
            R.layout.sidebar_digit_clock_layout,
            this,
            true
        ) as SidebarDigitClockBinding

    /**
     * Set by startLoading and cleared by cancelLoading; only while it is true does refreshDateTime
     * reschedule itself.
     */
    var openning: Boolean = false

    val updateRunnable: Runnable = ActionRunnable2(this, 6)

    init {
        binding.timeView.setOnClickListener(LaunchClickListener(context, 0))
        binding.dateView.setOnClickListener(LaunchClickListener(context, 1))
        // openning is still false here, so this first refresh schedules nothing.
        refreshDateTime()
    }

    override fun cancelLoading() {
        openning = false
    }

    override fun startLoading() {
        openning = true
        refreshDateTime()
    }

    fun refreshDateTime() {
        val date = Date(System.currentTimeMillis())

        @SuppressLint("SimpleDateFormat") var formatter: SimpleDateFormat = SimpleDateFormat(
            "HH:mm",
            Locale.getDefault()
        )
        binding.timeView.text = formatter.format(date)

        formatter = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
        binding.dateView.text = formatter.format(date)

        if (openning) {
            // Seconds are formatted with the ENGLISH locale so the digits parse as a Long.
            @SuppressLint("SimpleDateFormat") val df: DateFormat =
                SimpleDateFormat("ss", Locale.ENGLISH)
            val secondStr: String = df.format(date)

            // Example: at 10:15:42 the delay is 60000 - 42000 = 18000 ms, so the next refresh
            // lands at 10:16:00.
            val delay = 60 * 1000 - secondStr.toLong() * 1000

            postDelayed(updateRunnable, delay)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0 //no use
    }
}
