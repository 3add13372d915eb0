/*
 * A bottom sheet that edits a ColorInfo, which must be assigned before onCreateView because it is
 * lateinit. onCreateView inflates the panel and fills a spinner with three gradient types. It maps
 * the color's angle, start points, radius and offsets onto six seekbars and gives them all one
 * shared listener. Then it calls updateColorPreview, which shows one or two color swatches and
 * makes each open a color dialog for index 0 or 1.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.galnerel.edit.studio.bean.ColorInfo
import com.r.launcher.cool.R

class ColorEditBottomFragment : DimmedBottomSheetFragment() {
    lateinit var binding: SeekbarPanelHolder

    lateinit var colorInfo: ColorInfo

    fun updateColorPreview() {
        val info = colorInfo
        when {
            // With no hex codes the first swatch falls back to white and the second is hidden.
            info.hexCode.isEmpty() -> {
                binding.titleView.setBackgroundColor(Color.WHITE)
                binding.subtitleView.visibility = View.GONE
            }
            info.hexCode.size == 1 -> {
                binding.titleView.setBackgroundColor(Color.parseColor(info.hexCode[0]))
                binding.subtitleView.visibility = View.GONE
            }
            else -> {
                // Only the first two codes are shown, even if more exist; Color.parseColor throws
                // IllegalArgumentException on a malformed string.
                binding.titleView.setBackgroundColor(Color.parseColor(info.hexCode[0]))
                binding.subtitleView.setBackgroundColor(Color.parseColor(info.hexCode[1]))
                binding.subtitleView.visibility = View.VISIBLE
            }
        }
        binding.titleView.setOnClickListener(ColorDialogClickListener(this, 0))
        binding.subtitleView.setOnClickListener(ColorDialogClickListener(this, 1))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.lib_color_edit_bottom_container, container, false)
        binding = ColorEditBottomBinding(view)

        val gradientTypeNames = listOf("Normal", "Linear", "Radius")
        val adapter = ArrayAdapter(requireContext(), R.layout.color_spinner_item, gradientTypeNames)
        binding.fontSpinner.adapter = adapter

        binding.fontSpinner.onItemSelectedListener = ColorTypeSelectedListener(gradientTypeNames, this)
        // The spinner index is the stored type, so type must be 0, 1 or 2 in the list's order.
        binding.fontSpinner.setSelection(colorInfo.type)

        val seekbarChangeListener = SchemaHolder(this, 13)

        val info = colorInfo
        // Shifts the angle by 180 so it fits a non-negative progress value; for example, an angle
        // of -90 gives progress 90.
        binding.sizeBar.binding.seekBar.progress = info.angle.toInt() + 180
        
        // Each start point maps as value*100+50, so 0.25 becomes 75 and 0 becomes 50; without
        // exactly two points the bars fall back to 50 and 100.
        if (info.startPoints.size == 2) {
            binding.shadowBar.binding.seekBar.progress = (info.startPoints[0] * 100f + 50f).toInt()
            binding.blurBar.binding.seekBar.progress = (info.startPoints[1] * 100f + 50f).toInt()
        } else {
            binding.shadowBar.binding.seekBar.progress = 50
            binding.blurBar.binding.seekBar.progress = 100
        }
        binding.spacingBar.binding.seekBar.progress = info.radius.toInt()
        // Offsets use the same value*100+50 mapping; for example, an offset of -0.5 becomes
        // progress 0.
        binding.alphaBar.binding.seekBar.progress = (info.offsetX * 100f + 50f).toInt()
        binding.rotationBar.binding.seekBar.progress = (info.offsetY * 100f + 50f).toInt()

        // The shared listener is assigned only after all initial progress values are written, so
        // it is not yet set while they are loaded.
        binding.sizeBar.onSeekbarChangeListener = seekbarChangeListener
        binding.shadowBar.onSeekbarChangeListener = seekbarChangeListener
        binding.blurBar.onSeekbarChangeListener = seekbarChangeListener
        binding.spacingBar.onSeekbarChangeListener = seekbarChangeListener
        binding.alphaBar.onSeekbarChangeListener = seekbarChangeListener
        binding.rotationBar.onSeekbarChangeListener = seekbarChangeListener

        updateColorPreview()

        return view
    }
}
