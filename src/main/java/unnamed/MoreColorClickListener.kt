package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lib.liveeffect.views.ColorGradientPickerLayout
import com.midelor.colorpicker.ColorPickerLayout
import com.r.launcher.cool.R

/**
 * The "more" tiles of the stroke list (MultiTypeAdapter mode 13). kind 0 opens the colour picker;
 * the picked colour becomes the stroke (DispatchListener kind 3). kind 1 opens the gradient picker;
 * Done makes its gradient the stroke (LambdaDispatcher2 kind 14).
 */
class MoreColorClickListener(private val adapter: MultiTypeAdapter, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        val holder = PictureEffectHolder(adapter)
        if (kind == 0) {
            ColorPickerLayout.showColorPicker(context, Color.WHITE, true, DispatchListener(holder, 3))
            return
        }
        val picker = LayoutInflater.from(context)
            .inflate(R.layout.live_color_gradient_picker_view_layout, null) as ColorGradientPickerLayout
        MaterialAlertDialogBuilder(context)
            .setView(picker)
            .setPositiveButton(R.string.done) { _, _ -> LambdaDispatcher2(holder, 14).invoke(picker.colorOption) }
            .show()
    }
}
