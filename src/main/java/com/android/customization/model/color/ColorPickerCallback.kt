package com.android.customization.model.color

import android.os.Handler
import unnamed.ColorChangeListener
import unnamed.OptionListState
import unnamed.TaskRunnable

/**
 * The colour picker's listener for a custom colour option (ClickListener2, option list kind 8):
 * a picked colour becomes the option's custom colour, the option becomes the selection, and the
 * section refreshes as after a click (TaskRunnable kind 2, 100 ms later).
 */
class ColorPickerCallback(
    private val controller: ColorSectionController,
    private val colorInfo: ColorCustomOption.ColorCustomInfo,
    private val option: ColorCustomOption,
    private val holder: OptionListState?,
) : ColorChangeListener {
    override fun onColorChanged(color: Int) {
        colorInfo.colors = intArrayOf(color)
        val sel = controller.selected
        sel.clear()
        sel.add(option)
        sel.addAll(option.colorOptionsChilds)
        ColorSectionController.lastSelected = option
        val prev = controller.previous
        controller.previous = holder
        Handler().postDelayed(TaskRunnable(controller, 2, holder, prev), 100)
    }
}
