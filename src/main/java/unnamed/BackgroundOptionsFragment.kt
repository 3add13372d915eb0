/*
 * Turns a tapped background option into an editor sheet. The fragment registers itself as the
 * adapter's result callback, and each known option name hands one part of iconConfig.background to
 * a new bottom sheet shown on the child fragment manager. Color, stroke and the two shadows are
 * changed in the config before their sheet opens: fill is created if missing, and the others are
 * switched on.
 */
package unnamed

import com.galnerel.edit.studio.bean.ColorInfo

class BackgroundOptionsFragment : ChoiceAdapter(), ResultCallback3 {

    init {
        // Registering in init routes taps to onResult from construction on.
        resultCallback = this
    }

    /** 根据点击的选项名称打开对应的编辑面板。 */
    override fun onResult(item: NameCount) {
        val key = item.name
        // Names are matched exactly and case-sensitively; any other name opens nothing.
        when (key) {
            "Shape" -> {
                val fm = childFragmentManager
                val background = iconConfig.background

                val shapeFragment = ThemeFragment2()
                shapeFragment.background = background

                shapeFragment.show(fm, "BackgroundShapeBottomSheetFragment")
            }

            "Color" -> {
                //颜色配置
                if (iconConfig.background.fill == null) {
                    // A missing fill gets a default ColorInfo so the editor has an object to edit.
                    // The new fill stays in the config even if the sheet is closed without
                    // changes.
                    iconConfig.background.fill = ColorInfo()
                }


                val colorParam = iconConfig.background.fill

                val colorEditBottomFragment = ColorEditBottomFragment();
                // The !! cannot fail here because fill was set just above when it was null.
                colorEditBottomFragment.colorInfo = colorParam!!;

                val fm = childFragmentManager
                colorEditBottomFragment.show(fm, "ColorEditBottomSheetFragment")
            }

            "Stroke" -> {


                // The stroke is enabled before the sheet opens, so it stays enabled even if the
                // sheet is dismissed unedited.
                iconConfig.background.stroke.isEnabled = true

                val fm = childFragmentManager
                val strokeFragment = StrokeBottomSheetFragment()

                strokeFragment.stroke = iconConfig.background.stroke
                strokeFragment.show(fm, "StrokeBottomSheetFragment")
            }

            "Shadow" -> {

                // As with the stroke, opening this editor switches the outer shadow on.
                iconConfig.background.shadow.isEnabled = true

                val shadowFragment = ShadowBottomSheetFragment()
                shadowFragment.shadow = iconConfig.background.shadow
                shadowFragment.show(childFragmentManager, "ShadowBottomSheetFragment")
            }

            "InnerShadow" -> {

                iconConfig.background.innerShadow.isEnabled = true

                // The same sheet class and tag serve both shadow kinds; only the shadow object
                // passed in and isInner differ.
                val shadowFragment = ShadowBottomSheetFragment()
                shadowFragment.shadow = iconConfig.background.innerShadow
                shadowFragment.show(childFragmentManager, "ShadowBottomSheetFragment")
                shadowFragment.isInner = true

            }
        }
    }
}
