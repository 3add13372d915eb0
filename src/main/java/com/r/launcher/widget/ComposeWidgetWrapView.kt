/*
 * Hosts a ComposeWidgetView inside the inherited widget container. What the view draws comes from
 * the widget type that WidgetUtils2.loadWidgetType returns for spanCount, with a fixed type name
 * used when that result is empty. Color-group and wallpaper-color reports from the base host go
 * straight to the compose view. Under a FlipWidgetView, measuring sizes the container from the
 * flip view's horizontal cell span and the icon width, then hides the icon; elsewhere the base
 * class measures.
 */
package com.r.launcher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import com.r.launcher.CellLayout
import com.r.launcher.Launcher
import java.util.Objects
import unnamed.BasicWidgetHostView
import unnamed.ColorGroup
import unnamed.ColorPalettes
import unnamed.WidgetUtils2

class ComposeWidgetWrapView(paramContext: Context, spanCount: Int)
    : BasicWidgetHostView(paramContext, 0) {

    override fun getTitle(): String = ""

    fun canResize(): Boolean {
        return true
    }

    /**
     * With no span given, -1 becomes spanCount and so also the widget id and the type lookup key.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, -1)

    /**
     * The context must be a Launcher or the cast throws; fillWidth set true here is set back to
     * false by initViews, which runs last.
     */
    init {
        fillWidth = true
        launcher = paramContext as Launcher
        this.spanCount = spanCount
        initViews()
    }

    lateinit var composeView: ComposeWidgetView

    override fun initViews() {
        super.initViews()
        fillWidth = false
        widgetContainer.startColor = 0
        widgetContainer.endColor = 0
        // composeView is assigned only here, so it must not be read before initViews has run.
        composeView = ComposeWidgetView(Objects.requireNonNull<Context>(context))
        widgetContainer.addView(composeView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        val layoutParams = widgetContainer.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = Gravity.CENTER
        layoutParams.marginStart = 0
        layoutParams.marginEnd = 0
        val colorGroup = ColorPalettes.colorLists
        label = WidgetUtils2.loadWidgetType(spanCount, context)
        // The same spanCount value serves as both the type lookup key and the compose view's
        // widget id.
        composeView.widgetId = spanCount
        if (label!!.isEmpty()) {
            label = "cool_happy_calendar_widget_internal"
        }
        label = label!!
        composeView.updateType(label!!)
    }

    override fun reportWidgetApply(colorGroup: ColorGroup?) {
        composeView.setColorGroup(colorGroup)
    }

    override fun reportWidgetApplyError(color: Int) {
        composeView.setAdapterWallpaperColor(color)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Inside a FlipWidgetView the container is sized from the cell span and the icon is hidden.
        var ancestor: ViewParent? = parent
        var view: FlipWidgetView? = null
        while (ancestor != null) {
            if (ancestor is FlipWidgetView) {
                view = ancestor
                break
            }
            ancestor = ancestor.parent
        }
        if (view != null) {
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val height = View.MeasureSpec.getSize(heightMeasureSpec)
            setMeasuredDimension(width, height)

            val container = widgetContainer
            if (container != null) {
                var lp: ViewGroup.LayoutParams? = view.layoutParams
                if (lp !is CellLayout.LayoutParams) {
                    val parent = view.parent
                    if (parent is ViewGroup && parent.layoutParams is CellLayout.LayoutParams) {
                        lp = parent.layoutParams
                    }
                }
                // A span of 2 is used when neither the flip view nor its parent has CellLayout
                // params with a positive horizontal span.
                var cellX = 2
                if (lp is CellLayout.LayoutParams && lp.cellHSpan > 0) {
                    cellX = lp.cellHSpan
                }
                val iconWidth = iconView.icon.bounds.width()
                val params = container.layoutParams as FrameLayout.LayoutParams
                params.height = height
                // Takes away one cell's width less the icon width: for width 1000, span 4 and icon
                // 120, 1000/4 = 250 and 250 - 120 = 130, so the container gets 870.
                params.width = width - (width / cellX - iconWidth)
                params.gravity = Gravity.CENTER
                val widthMeasureSpec2 =
                    MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                val heightMeasureSpec2 =
                    MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
                container.measure(widthMeasureSpec2, heightMeasureSpec2)
            }
            if (iconView != null) {
                // Runs on every measure pass inside a flip view, so the icon stays gone while
                // nested.
                iconView.visibility = View.GONE
            }

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }


}
