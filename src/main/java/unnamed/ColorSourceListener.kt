/*
 * Applies a radio choice between a fixed color and a source color in ColorPickerDialogFragment5:
 * fixed shows the picker layout, source hides it, and either mode is stored at the dialog's
 * current position in its color info.
 */
package unnamed

import android.view.View
import android.widget.RadioGroup
import com.galnerel.edit.studio.bean.ColorInfo
import com.r.launcher.cool.R

class ColorSourceListener(
    val colorSource: ColorPickerDialogFragment5
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int
    ) {
        when (checkedId) {
            R.id.fixed -> {
                colorSource.getBinding().pickerLayout.visibility = View.VISIBLE
                colorSource.getColorInfo().colorSource[colorSource.position] = ColorInfo.FIXED
            }

            R.id.source -> {
                colorSource.getBinding().pickerLayout.visibility = View.INVISIBLE
                colorSource.getColorInfo().colorSource[colorSource.position] = ColorInfo.SOURCE
            }
        }
        // Runs even for a checked id that matches neither branch.
        colorSource.onColorChangeListener()
    }
}
