/*
 * Holds a two-color gradient setting in colorOption, wires the views in binding to click and
 * seek-bar handlers, and shows a preview drawable chosen by the gradient type. binding must be
 * assigned before the view is attached: onAttachedToWindow does the wiring and then calls
 * updateGradientPreview, and both do nothing while binding is null. Each handler is given this
 * layout, so the handlers and the preview work on the same colorOption. showColorPickerDialog lets
 * a caller pick a single color and receive it through a callback.
 */
package com.lib.liveeffect.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.shape.MaterialShapeDrawable
import com.midelor.colorpicker.ColorPickerLayout
import com.r.launcher.cool.R

import unnamed.ColorCircleDrawable
import unnamed.ColorPanelViews
import unnamed.ColorSwatchDrawable
import unnamed.GradientParams
import unnamed.PanelClickHandler
import unnamed.SeekBarChangeHandler

class ColorGradientPickerLayout : LinearLayout {

    companion object {
        /**
         * Type value for which the preview is a single solid circle of the first color instead of
         * a gradient swatch.
         */
        const val DEFAULT_GRADIENT_TYPE = 0
    }

    /**
     * 渐变色彩参数
     * 1. 类型
     * 2. 颜色
     * 3. 线性渐变三要素
     * 4. 辐射渐变三要素
     */
    val colorOption = GradientParams(floatArrayOf(0f, 1f), intArrayOf(Color.RED, Color.GREEN))

    /**
     * Set from outside the class; while it is null, nothing is wired on attach and no preview is
     * drawn. The seek-bar handlers receive this same object.
     */
    var binding: ColorPanelViews? = null

    /**
     * The two-argument form passes 0 as the default style attribute.
     */
    constructor(context: Context, attr: AttributeSet?, dStyle: Int) : super(context, attr, dStyle)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    /**
     * The picker always starts at white with its alpha slider shown, whatever colorOption holds.
     * applyChooseColor runs only when Done is pressed and gets the picker's color at that moment,
     * so dismissing the dialog another way calls nothing.
     */
    fun showColorPickerDialog(applyChooseColor: (Int) -> Unit) {
        val colorLayoutView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.lib_color_picker_advanced_colorpicker_layout, null) as ColorPickerLayout
        colorLayoutView.setAlphaSliderVisible(true)
        colorLayoutView.setColor(Color.WHITE)

        // When the context theme does not define materialAlertDialogTheme, an explicit Material
        // alert style is passed so the builder still has a Material theme to use.
        val dialog = if(context.theme.resolveAttribute(
                R.attr.materialAlertDialogTheme, TypedValue(), true)) {
            MaterialAlertDialogBuilder(context)
        } else {
            MaterialAlertDialogBuilder(context, R.style.Theme_MaterialComponents_Light_Dialog_Alert)
        }
        dialog.setView(colorLayoutView)
            .setPositiveButton(R.string.done) { _, _ -> applyChooseColor(colorLayoutView.color) }

        (dialog.background as? MaterialShapeDrawable)?.let {
            val radius = context.resources.getDimension(R.dimen.card_round_corner)
            it.setCornerSize(radius)
        }

        dialog.show()
    }

    /**
     * Builds a new drawable from colorOption on each call and puts it in previewImage. Type 2 uses
     * centerX, centerY and radius, and type 1 uses positions as stops and mode as angle; both pass
     * every color. All branches but the fallback read colors[0], so colors must not be empty. A
     * type of 3 or -1, for example, gives a plain white drawable.
     */
    fun updateGradientPreview() {
        if (binding == null) {
            return
        }
        val colors = colorOption.colors
        val previewDrawable: Drawable = when (colorOption.type) {
            2 -> {
                ColorSwatchDrawable(resources, colors[0]).apply {
                    gradientType = 2
                    gradientCenter = floatArrayOf(colorOption.centerX, colorOption.centerY)
                    gradientRadiusScale = colorOption.radius
                    gradientColors = colors
                }
            }
            1 -> {
                ColorSwatchDrawable(resources, colors[0]).apply {
                    gradientType = 1
                    gradientColors = colors
                    gradientStops = colorOption.positions
                    gradientAngle = colorOption.mode
                }
            }
            DEFAULT_GRADIENT_TYPE -> {
                ColorCircleDrawable(resources, colors[0], 1)
            }
            else -> {
                ColorDrawable(Color.WHITE)
            }
        }
        // Non-null here because of the early return above.
        binding!!.previewImage.setImageDrawable(previewDrawable)
    }

    /**
     * Runs on every attach, so tile images and listeners are set again each time. The tiles show
     * colors[0] and colors[1], so colors needs at least two entries. PanelClickHandler indices 0
     * and 1 belong to the two color tiles and 2 and 3 to the type and mode buttons, while each
     * seek bar passes its own number from 0 to 5. The preview is refreshed last so it reflects
     * colorOption once wiring is done.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 设置控件响应
        binding?.run {
            val startColorTile = colorOneView
            val endColorTile = colorTwoView
            // 渐变只需要两个参数
            startColorTile.setImageDrawable(
                ColorCircleDrawable(resources, colorOption.colors[0], 1)
            )
            endColorTile.setImageDrawable(
                ColorCircleDrawable(resources, colorOption.colors[1], 1)
            )
            startColorTile.setOnClickListener(PanelClickHandler(this@ColorGradientPickerLayout, 0))
            endColorTile.setOnClickListener(PanelClickHandler(this@ColorGradientPickerLayout, 1))

            // 设置seekbar变化监听
            seekBar0.setOnSeekBarChangeListener(SeekBarChangeHandler(this@ColorGradientPickerLayout, binding!!, 0))
            seekBar1.setOnSeekBarChangeListener(SeekBarChangeHandler(this@ColorGradientPickerLayout, binding!!, 1))
            seekBar2.setOnSeekBarChangeListener(SeekBarChangeHandler(this@ColorGradientPickerLayout, binding!!, 2))
            seekBar3.setOnSeekBarChangeListener(SeekBarChangeHandler(this@ColorGradientPickerLayout, binding!!, 3))
            seekBar4.setOnSeekBarChangeListener(SeekBarChangeHandler(this@ColorGradientPickerLayout, binding!!, 4))
            seekBar5.setOnSeekBarChangeListener(SeekBarChangeHandler(this@ColorGradientPickerLayout, binding!!, 5))

            // 设置button监听
            typeButton.setOnClickListener(PanelClickHandler(this@ColorGradientPickerLayout, 2))
            modeButton.setOnClickListener(PanelClickHandler(this@ColorGradientPickerLayout, 3))
        }
        // 更新显示
        updateGradientPreview()
    }
}
