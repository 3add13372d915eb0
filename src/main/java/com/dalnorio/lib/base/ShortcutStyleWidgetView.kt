/*
 * A widget cell whose whole area is one title TextView, carrying a blank placeholder drawable and
 * an optional drawableView centered over that placeholder. The companion fields are process-wide
 * metrics that every instance reads. bitmapSize in particular should hold a positive size before
 * the first instance is built, because the shared placeholder bitmap is created from it only once.
 * The init block attaches the placeholder above the text in portrait and to its left in landscape.
 * onMeasure makes the title fill the given size, centers the icon-and-text block with top padding,
 * and sizes drawableView square to the placeholder.
 */
package com.dalnorio.lib.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.r.launcher.cool.R
import unnamed.WidgetBaseLayout

@SuppressLint("AppCompatCustomView")
abstract class ShortcutStyleWidgetView(
        context: Context,
        attrs: AttributeSet?
) : WidgetBaseLayout(context) {
    companion object {
        /**
         * Created on the first init and then reused by every instance, so later changes to
         * bitmapSize do not resize it.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var blankBitmap: Bitmap? = null
        /**
         * Height of the icon-and-text block used for vertical centering; onMeasure caps it at the
         * measured height.
         */
        @JvmField
        var titleHeight = -1
        @JvmField
        var baseSize = -1
        /**
         * Gap between placeholder and text, applied in portrait only.
         */
        @JvmField
        var iconPadding = 0f
        @JvmField
        var bitmapSize = -1
        /**
         * Split evenly into left and right title padding.
         */
        @JvmField
        var horizontalPadding = 0
        /**
         * Applied in pixels, because the px setter at the end of init overrides the earlier plain
         * setter.
         */
        @JvmField
        var titleTextSize = 12f
    }

    lateinit var mWidgetTitleView: TextView
    val iconBackgroundDrawable: BitmapDrawable? = null
    /**
     * Subclasses supply this child; its layout params must be FrameLayout.LayoutParams, since
     * onMeasure casts them.
     */
    open var drawableView: View? = null

    init {
        mWidgetTitleView = mInflater.inflate(
                R.layout.lib_shortcut_widgets, this, false
        ) as TextView
        addView(mWidgetTitleView)
        mWidgetTitleView = findViewById(R.id.lib_widget_title);
        if (blankBitmap == null) {
            blankBitmap = Bitmap.createBitmap(
                    bitmapSize,
                    bitmapSize, Bitmap.Config.ALPHA_8
            )
        }
        val blankDrawable: Drawable = BitmapDrawable(
                context.resources, blankBitmap
        )
        // setCompoundDrawables draws with the drawable's existing bounds, so they are set here to
        // bitmapSize square.
        blankDrawable.bounds.set(0, 0, bitmapSize, bitmapSize)
        // Portrait puts the placeholder above the text with iconPadding; landscape puts it on the
        // left with no gap.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mWidgetTitleView.setCompoundDrawables(null, blankDrawable, null, null)
            mWidgetTitleView.compoundDrawablePadding = iconPadding.toInt()
        } else {
            mWidgetTitleView.setCompoundDrawables(blankDrawable, null, null, null)
            mWidgetTitleView.compoundDrawablePadding = 0
        }
        mWidgetTitleView.textSize = titleTextSize
        mWidgetTitleView.text = title
        mWidgetTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        mWidgetTitleView.setTextColor(ColorStateList.valueOf(Color.WHITE))
        mWidgetTitleView.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Uses the spec sizes whatever their mode, so the view always takes all offered space.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        val titleLp = mWidgetTitleView.layoutParams
        titleLp.width = width
        titleLp.height = height
        val titleWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val titleHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        mWidgetTitleView.measure(titleWidthSpec, titleHeightSpec)
        // Example: height 200 and titleHeight 120 give paddingV = (200 - 120) / 2 = 40. A
        // titleHeight of 300 is capped to 200 and gives 0.
        val vTitleHeight = titleHeight.coerceAtMost(height)
        val paddingV = ((titleLp.height - vTitleHeight) / 2).coerceAtLeast(0)
        mWidgetTitleView.setPadding(horizontalPadding / 2, paddingV, horizontalPadding / 2, 0)
        val drawableView = drawableView
        if (drawableView != null) {
            val recomLP = drawableView.layoutParams as FrameLayout.LayoutParams
            recomLP.gravity = Gravity.CENTER_HORIZONTAL
            // Matching the title's top padding puts this view's top where the placeholder drawable
            // starts.
            recomLP.topMargin = paddingV

            // Size the view to the title's top compound drawable, or the left one in landscape
            val drawableHeight = mWidgetTitleView.compoundDrawables.let { it[1] ?: it[0] }.bounds.height()

            // Measured exactly square, e.g. a 96-pixel placeholder gives 96 x 96.
            val recomWidthSpec = MeasureSpec.makeMeasureSpec(
                drawableHeight, MeasureSpec.EXACTLY
            )
            val recomHeightSpec = MeasureSpec.makeMeasureSpec(
                drawableHeight, MeasureSpec.EXACTLY
            )
            drawableView.measure(recomWidthSpec, recomHeightSpec)
        }
    }
}
