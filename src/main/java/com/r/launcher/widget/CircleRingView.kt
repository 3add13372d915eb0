/*
 * Draws a TextView as a gauge: a faint 270-degree ring, a solid arc for the current percentage,
 * the text at the bottom and the top compound drawable in the center. The styled type attribute
 * selects what it shows. Battery views follow ACTION_BATTERY_CHANGED through a receiver held
 * between attach and detach, and re-read the state when window visibility changes. Memory views
 * compute used RAM on visibility changes. onMeasure sets the ring bounds that draw uses.
 */
package com.r.launcher.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.BatteryManager
import android.util.AttributeSet
import android.widget.TextView

import com.r.launcher.R

import java.text.DecimalFormat

import unnamed.QuickActionUtils
import unnamed.ReceiverCompat
import unnamed.ViewUtils
import unnamed.getFreeMemory
import unnamed.getTotalMemory

class CircleRingView(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : TextView(context, attrs, defStyle) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val TYPE_BATTERY = "battery"
    val TYPE_MEMORY = "memory"
    val TYPE_STORAGE = "storage"

    /**
     * Compared against the three TYPE_ strings; only battery and memory lead to updates.
     */
    var type: String = TYPE_BATTERY

    /**
     * A 0–100 percentage that sets the solid arc's sweep, while message is the text drawn below
     * it. Both keep these initial values until the first update.
     */
    var process = 70f
    val rect = RectF()
    var message = "75%"
    var batteryReceiver: BroadcastReceiver? = null

    init {
        attrs?.let {
            val arr = context.obtainStyledAttributes(it, R.styleable.CircleRingView)
            type = arr.getString(0) ?: TYPE_BATTERY
            if(type == TYPE_BATTERY){
                this.setOnClickListener {
                    QuickActionUtils.openBatteryApp(context)
                }
            }
            arr.recycle()
        }
    }

    fun updateProgress(intent: Intent) {
        // A missing level extra counts as 100, and the level is used directly as a percentage.
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100)
        process = level.toFloat()
        message = "$level%"
        invalidate()
    }

    /**
     * Text and ring are drawn here because onDraw is overridden to skip TextView's own drawing.
     * The ring uses the current text color, first at half alpha for the full track, then opaque
     * for the progress. Starting at 135 degrees with a 270-degree sweep, 50% draws 135 degrees of
     * arc.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val ringColor = paint.color
        ringPaint.color = ringColor
        ringPaint.alpha = 128
        ringPaint.strokeWidth = 2 * Resources.getSystem().displayMetrics.density
        ringPaint.style = Paint.Style.STROKE
        ringPaint.strokeCap = Paint.Cap.ROUND // Set stroke cap to round

        val startAngle = 135f
        val sweepAngle = 270.0f
        val arc = rect
        canvas.drawArc(arc, startAngle, sweepAngle, false, ringPaint)

        ringPaint.alpha = 255
        canvas.drawArc(arc, startAngle, sweepAngle * process / 100, false, ringPaint)

        // The text is centered horizontally, with its bottom descent resting on the view's bottom
        // edge.
        val textWidth = paint.measureText(message)
        canvas.drawText(
            message, 0, message.length,
            (measuredWidth - textWidth) / 2,
            measuredHeight - paint.fontMetrics.bottom,
            paint
        )

        // The top compound drawable is sized to 40% of the view's width and height, then
        // translated so it sits centered.
        compoundDrawables.getOrNull(1)?.let { drawable ->
            drawable.bounds[0, 0, (measuredWidth * 0.4f).toInt()] =
                (measuredHeight * 0.4f).toInt()

            canvas.save()
            canvas.translate(
                (measuredWidth - drawable.bounds.width()) / 2f,  // X-axis translation to center
                (measuredHeight - drawable.bounds.height()) / 2f  // Y-axis translation to center
            )
            drawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if( type == TYPE_BATTERY){
            // A new receiver is created on each attach and unregistered on detach; failures on
            // either side are swallowed.
            batteryReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    updateProgress(intent)
                }
            }
            kotlin.runCatching {
                ReceiverCompat.registerReceiver(
                    context,
                    batteryReceiver,
                    IntentFilter(Intent.ACTION_BATTERY_CHANGED),
                    Context.RECEIVER_NOT_EXPORTED
                )
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if( type == TYPE_BATTERY) {
            kotlin.runCatching {
                context.unregisterReceiver(batteryReceiver)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Only syncs the paint color with the text color and skips super, so TextView draws no
        // text of its own.
        paint.color = currentTextColor
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The ring's bounds are the padded content area, recalculated on every measure.
        rect[paddingLeft.toFloat(), paddingTop.toFloat(), (measuredWidth - paddingRight).toFloat()] =
            (measuredHeight - paddingBottom).toFloat()
    }

    /**
     * Refreshes whenever window visibility changes. Battery views use whatever Intent
     * ViewUtils.registerReceiverFiltered returns, when it is non-null.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if(type == TYPE_BATTERY) {
            // Read the current battery state
             ViewUtils.registerReceiverFiltered(
                Intent.ACTION_BATTERY_CHANGED,
                context
            )?.let {
                updateProgress(it)
            }
        } else if( type == TYPE_MEMORY){
            val totalRAM = getTotalMemory()
            val availableRAM = getFreeMemory(context)

            // Used RAM as a percentage of total: 8 GiB total with 2 GiB available gives 75. The
            // label shows available RAM divided by 1024 three times, so 2,147,483,648 reads
            // "2.0GB".
            process = ((totalRAM - availableRAM) / 1024f / 1024f) / (totalRAM / 1024f / 1024f) * 100

            message = DecimalFormat("###0.0GB").format((availableRAM / 1024f / 1024f) / 1024f)
        } else if( type == TYPE_STORAGE){

        }
    }


}
