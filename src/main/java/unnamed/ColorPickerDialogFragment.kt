/*
 * Shows a bottom-sheet dialog built from the given layout, which is the hue picker layout unless
 * another is passed. The dialog's background dim is kept light, and the layout's hue and
 * saturation pickers share one callback object.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.customization.model.color.ColorPickHueView
import com.android.customization.model.color.ColorPickSatView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.r.launcher.cool.R

class ColorPickerDialogFragment(layoutId: Int = R.layout.color_picker_hue_bottom_layout) : BottomSheetDialogFragment(layoutId) {

    lateinit var colorHubView: ColorPickHueView
    lateinit var colorSatView: ColorPickSatView

    @JvmField
    var colorListener: ColorChangeListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // An amount of 0.1 leaves the screen behind the sheet almost undimmed.
        dialog.window!!.setDimAmount(0.1f)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If the superclass returns no view, both lateinit pickers stay unset, and reading them
        // later throws.
        if (view != null) {
            colorHubView = view.findViewById<ColorPickHueView>(R.id.hue_seekbar)
            colorSatView = view.findViewById<ColorPickSatView>(R.id.alpha_seekbar)

            // Both pickers get the same callback instance, built with this fragment.
            val callback = LauncherDataHelper(this, 13)
            colorHubView.setColorHueCallback(callback)
            colorSatView.setColorHueCallback(callback)
        }
        return view
    }
}
