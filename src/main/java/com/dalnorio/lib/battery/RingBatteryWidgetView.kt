/*
 * An in-launcher View version of the ring battery widget that redraws the ring bitmap and percent
 * text directly on each battery broadcast. The init block inflates the layout into
 * widgetContainer, hides its background image view and draws once from the sticky battery Intent.
 * After that, the private Receiver calls updateBatteryLevel while the view is attached.
 * clearBackgroundImage and setBackgroundImage switch between gradient colours with the background
 * view hidden and an image with it shown. onMeasure and onLayout keep widgetContainer square and
 * centred.
 */
package com.dalnorio.lib.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.r.launcher.cool.R
import androidx.core.content.ContextCompat
import unnamed.RoundedBitmapDrawable
import unnamed.ShortcutWidgetContainer

class RingBatteryWidgetView(context: Context): ShortcutWidgetContainer(context) {
    val receiver: BroadcastReceiver = Receiver(this)

    /**
     * batteryBg refers to the same view that init and the background-image methods look up again
     * by id.
     */
    lateinit var batteryBg: ImageView
    lateinit var ringBatteryPercentTv: TextView
    lateinit var ringBatteryPercentIv: ImageView
    init {
        LayoutInflater.from(getContext())
            .inflate(R.layout.lib_ring_battery_layout, widgetContainer, true)
        gradientStartColor = -14606047
        gradientEndColor = -14606047
        batteryBg = findViewById(R.id.lib_widget_background)
        // The two ring views must be assigned before the updateBatteryLevel call at the end of
        // init, or the lateinit access throws.
        ringBatteryPercentTv = findViewById(R.id.ring_battery_percent_tv)
        ringBatteryPercentIv = findViewById(R.id.ring_battery_percent)
        val view = findViewById<View>(R.id.lib_cell_circle_battery_root)
        view?.setPadding(0, 0, 0, 0)
        // This lookup is not null-checked, so the layout must contain lib_widget_background. The
        // view starts hidden and without a background until setBackgroundImage shows it.
        val background = findViewById<View>(R.id.lib_widget_background)
        background.setBackground(null)
        background.setVisibility(INVISIBLE)
        setWidgetTitleVisible(false)
        // A null receiver registers nothing and returns the current sticky ACTION_BATTERY_CHANGED
        // Intent. If that is null, the ring stays empty until a broadcast arrives.
        updateBatteryLevel(
            ContextCompat.registerReceiver(
                context.applicationContext, null, IntentFilter(
                    Intent.ACTION_BATTERY_CHANGED
                ), 2
            )
        )
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context)

    /**
     * Restores the same gradient values init sets and hides the image view before
     * refreshContainerBackground redraws.
     */
    public override fun clearBackgroundImage() {
        super.clearBackgroundImage()
        gradientStartColor = -14606047
        gradientEndColor = -14606047
        findViewById<View>(R.id.lib_widget_background).visibility = INVISIBLE
        refreshContainerBackground()
    }

    /**
     * Changes the gradient values and refreshes the container before showing the image view;
     * clearBackgroundImage undoes both.
     */
    override fun setBackgroundImage(drawable: RoundedBitmapDrawable) {
        super.setBackgroundImage(drawable)
        gradientStartColor = 0xFFFFFF
        gradientEndColor = 0xFFFFFF
        refreshContainerBackground()
        findViewById<View>(R.id.lib_widget_background).visibility = VISIBLE
    }

    /**
     * Draws the same ring as RingBatteryWidget but sized from dp_150, with the bitmap side being
     * that dimension truncated to whole pixels. Each call allocates a new bitmap. A null Intent
     * leaves the current image and text unchanged.
     */
    fun updateBatteryLevel(intent: Intent?) {
        if (intent != null) {
            val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            val width = context.resources.getDimension(R.dimen.dp_150)
            val drawW = context.resources.getDimensionPixelSize(R.dimen.dp_150)
            val size = width.toInt()
            val bitmapArc = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapArc)
            val rectf = RectF(
                resources.getDimension(R.dimen.dp_10),
                resources.getDimension(R.dimen.dp_10),
                width - resources.getDimension(R.dimen.dp_10),
                width - resources.getDimension(R.dimen.dp_10)
            )
            val colors =
                intArrayOf(-724961, -14624777)
            // The filled arc scales over the 322-degree track. Level 25 gives 80.5 degrees and a
            // second gradient stop at (80.5 + 19) / 360, about 0.276.
            val sweepAngle = 322f * (level / 100.toFloat())

            val positions = floatArrayOf(
                0.05277778f,
                (sweepAngle + 19) / 360
            )

            val center: Float = (width / 2)
            // The rotation about the centre applies to both arcs and to the gradient, so they turn
            // together.
            canvas.rotate(90f, center, center)


            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            paint.strokeWidth = resources.getDimension(R.dimen.dp_10)
            paint.style = Paint.Style.STROKE
            paint.strokeCap = Paint.Cap.ROUND
            paint.color = -0x1
            paint.alpha = (255 * 0.2).toInt()
            // The faint track (alpha 51 of 255) is drawn before the gradient arc, so the level arc
            // lies over it.
            canvas.drawArc(rectf, 19f, 322f, false, paint)

            val paint2 = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            paint2.strokeWidth = resources.getDimension(R.dimen.dp_10)
            paint2.style = Paint.Style.STROKE
            paint2.strokeCap = Paint.Cap.ROUND
            // SweepGradient uses the first colour before the first stop and the last colour after
            // the second. The filled arc therefore ends exactly on the second colour at any level.
            val linearGradient: Shader = SweepGradient(center, center, colors, positions)
            paint2.shader = linearGradient
            canvas.drawArc(rectf, 19.0f, sweepAngle, false, paint2)
            ringBatteryPercentIv.setImageBitmap(bitmapArc)
            ringBatteryPercentTv.text = "$level%"
        }
    }

    override fun getTitle(): String {
        return context.resources.getString(R.string.lib_ring_battery)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // runCatching ignores registration failures. Unregistering in onDetachedFromWindow uses
        // the same context, and any exception there, such as for a receiver never registered, is
        // swallowed.
        runCatching{ ContextCompat.registerReceiver( context, receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED), 2) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching{ context.unregisterReceiver(receiver) }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The centring offsets clamp at 0. With height 300, paddingVertical 40 and container 200,
        // the vertical offset is (300 - 40 - 200) / 2 = 30 below paddingTop.
        val paddingOffsetX =
            ((measuredWidth - paddingHorizontal - widgetContainer.measuredWidth) / 2).coerceAtLeast(
                0
            )
        val paddingOffsetY =
            ((measuredHeight - paddingVertical - widgetContainer.measuredHeight) / 2).coerceAtLeast(
                0
            )
        widgetContainer.layout(
            paddingLeft + paddingOffsetX,
            paddingTop + paddingOffsetY,
            paddingLeft + paddingOffsetX + widgetContainer.measuredWidth,
            paddingTop + paddingOffsetY + widgetContainer.measuredHeight
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // After the normal pass, the container is re-measured as an exact square of its smaller
        // side, which onLayout then centres.
        val actualSide = widgetContainer.measuredWidth.coerceAtMost(widgetContainer.measuredHeight)
        widgetContainer.measure(
            MeasureSpec.makeMeasureSpec(actualSide, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(actualSide, MeasureSpec.EXACTLY)
        )
    }

    private class Receiver(private val view: RingBatteryWidgetView) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Every delivered Intent is passed on as is; updateBatteryLevel reads its level and
            // redraws the ring and text.
            view.updateBatteryLevel(intent)
        }
    }
}
