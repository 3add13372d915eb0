/*
 * Edits one color of a ColorInfo in a rounded dialog that does not dim the screen behind it. The
 * caller must set colorInfo, position and onColorChangeListener before the view is created,
 * because onCreateView reads colorSource and hexCode at position and later callbacks invoke the
 * listener. Each change the picker reports lands in onColorChanged, which writes the new hex back
 * into colorInfo, updates the new-color panel and the hex field, then calls the listener. The done
 * button and the new-color panel both dismiss the dialog and call the listener once more.
 */
package unnamed

import android.app.Dialog
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.extra.preferencelib.preferences.colorpicker.ColorPickerPanelView
import com.extra.preferencelib.preferences.colorpicker.ColorPickerView
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.galnerel.edit.studio.bean.ColorInfo
import com.r.launcher.cool.R
import java.util.Locale

class ColorPickerDialogFragment5 : DialogFragment(), ColorChangeListener, View.OnClickListener {

    private lateinit var binding: ColorSelectBinding
    private lateinit var mOldColor: ColorPickerPanelView
    private lateinit var mNewColor: ColorPickerPanelView

    private lateinit var colorInfo: ColorInfo
    private lateinit var mHexVal: EditText
    /**
     * Stays -1 until onCreateView reads the hex field's default text color; onColorChanged
     * restores that color on every change.
     */
    private var hexTextColor: Int = -1
    @JvmField
    var position: Int = 0

    /**
     * Called after each color change and on dismissal; invoking it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onColorChangeListener: () -> Unit

    open override fun onColorChanged(color: Int) {
        // Stored as eight lowercase ARGB hex digits, e.g. opaque green 0xFF00FF00 becomes
        // "#ff00ff00"; the field shows the same text uppercased.
        getColorInfo().hexCode[position] = String.format("#%08x", color)
        mNewColor.setColor(color)
        getHexValue().setText(String.format("#%08x", color).uppercase(Locale.getDefault()))
        getHexValue().setTextColor(hexTextColor)
        onColorChangeListener.invoke()
    }

    fun getBinding(): ColorSelectBinding = binding
    fun getColorInfo(): ColorInfo = colorInfo
    fun setColorInfo(info: ColorInfo) {
        colorInfo = info
    }
    fun getHexValue(): EditText = mHexVal

    public override fun onClick(view: View?) {
        dismiss()
        onColorChangeListener.invoke()
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        dialog.window?.let { window ->
            window.setDimAmount(0f)

            val shapeDrawable: MaterialShapeDrawable = MaterialShapeDrawable()
            // Corner radius in pixels from the system display density, e.g. 24 at density 2.75
            // gives 66px.
            val radius: Float = 24f * Resources.getSystem().displayMetrics.density

            shapeDrawable.setCornerSize(AbsoluteCornerSize(radius))
            shapeDrawable.setFillColor(ColorStateList.valueOf(-13619152))

            window.setBackgroundDrawable(shapeDrawable)
        }

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ColorSelectBinding(inflater.inflate(R.layout.lib_color_select_fragment_layout, container, false))

        val colorSource: Any? = getColorInfo().colorSource[position]

        // Only FIXED or "normal" show the picker; any other source hides it with INVISIBLE, which
        // keeps its space in the layout.
        if (colorSource == ColorInfo.FIXED || getColorInfo().colorSource[position] == "normal") {
            getBinding().pickerLayout.visibility = View.VISIBLE
            getBinding().sourceGroup.check(R.id.fixed)
        } else {
            getBinding().pickerLayout.visibility = View.INVISIBLE
            getBinding().sourceGroup.check(R.id.source)
        }

        getBinding().sourceGroup.setOnCheckedChangeListener(ColorSourceListener(this))

        val colorPickerView: ColorPickerView = getBinding().pickerLayout.findViewById(R.id.color_picker_view)

        mOldColor = getBinding().pickerLayout.findViewById(R.id.old_color_panel)
        mNewColor = getBinding().pickerLayout.findViewById(R.id.new_color_panel)
        mHexVal = getBinding().pickerLayout.findViewById(R.id.hex_val)

        getHexValue().inputType = 524288
        hexTextColor = getHexValue().getTextColors().defaultColor
        getHexValue().visibility = View.VISIBLE
        getHexValue().setOnEditorActionListener(HexColorEditorListener(this, colorPickerView))

        colorPickerView.setAlphaSliderVisible(true)
        // Nine characters fit a '#' plus eight hex digits.
        getHexValue().setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(9)))

        mNewColor.setOnClickListener(this)
        getBinding().doneButton.setOnClickListener(this)

        colorPickerView.setOnColorChangedListener(this)

        val hexCode: Any? = getColorInfo().hexCode[position]
        // Throws if the entry is not a String or not a color Color.parseColor accepts; the
        // old-color panel keeps this starting value, since later changes only update the new-color
        // panel.
        val color: Int = Color.parseColor(hexCode as String)

        mOldColor.setColor(color)
        colorPickerView.setColor(color, true)

        return getBinding().rootView
    }
}
