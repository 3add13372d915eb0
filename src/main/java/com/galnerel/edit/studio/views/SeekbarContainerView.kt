/*
 * A labelled slider row that reads its type, title, icon, max, offset and default from XML
 * attributes. Its type picks the slider range and how progress is shown as text. Every progress
 * change, from the user or from code, reports the raw progress with the type to
 * onSeekbarChangeListener and then calls MainActivity.refresh. Tapping clickView resets the slider
 * to seekDefault.
 */
package com.galnerel.edit.studio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.galnerel.edit.studio.MainActivity
import com.r.launcher.cool.R
import unnamed.FloatSetter
import unnamed.LibSeekbarContainerBinding
import unnamed.SeekbarContainerAttrs

class SeekbarContainerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attributeSet, defStyleAttr),
    SeekBar.OnSeekBarChangeListener {

    var type = "angle"
    var seekTitle = "ANGLE"
    var seekIcon = R.drawable.ic_angle
    /**
     * -1 means no offset, so the per-type display shift applies.
     */
    var seekOffset = -1
    var seekDefault = -1
    /**
     * 0 keeps the range chosen by type, and any other value replaces it.
     */
    var seekMax = 0
    var onSeekbarChangeListener: FloatSetter? = null
    val binding: LibSeekbarContainerBinding =
        LibSeekbarContainerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attributeSet != null) {
            context.obtainStyledAttributes(
                attributeSet,
                SeekbarContainerAttrs.STYLEABLE,
                defStyleAttr,
                0
            ).apply {
                // If attributes exist but give no type, type becomes empty and no case in either
                // when block matches.
                type = getString(5) ?: ""
                seekTitle = getString(3) ?: ""
                seekIcon = getResourceId(1, R.drawable.ic_angle)
                seekMax = getInt(2, 0)
                seekOffset = getInt(4, -1)
                seekDefault = getInt(0, -1)
                recycle()
            }
        }
        binding.seekBar.apply {
            setOnSeekBarChangeListener(this@SeekbarContainerView)
        }
        binding.title.text = seekTitle
        binding.icon.setImageResource(seekIcon)
        // Several ranges are shifted for display in onProgressChanged. For example, angle 0..360
        // shows -180..180, and horizon_dist 0..32 shows -16..16.
        when (type) {
            "opacity" -> binding.seekBar.max = 255
            "vertical_dist" -> binding.seekBar.max = 32
            "horizon_dist" -> binding.seekBar.max = 32
            "angle" -> binding.seekBar.max = 360
            "move_x" -> binding.seekBar.max = 200
            "move_y" -> binding.seekBar.max = 200
            "scale" -> binding.seekBar.max = 100
            "width" -> binding.seekBar.max = 100
            "radius" -> binding.seekBar.max = 200
            "position_1" -> binding.seekBar.max = 200
            "position_2" -> binding.seekBar.max = 200
        }
        if (seekMax != 0) {
            binding.seekBar.max = seekMax
        }
        // If the progress actually changes, onProgressChanged also fires and reports it, as well
        // as the direct setFloat below.
        binding.clickView.setOnClickListener {
            binding.seekBar.progress = seekDefault
            onSeekbarChangeListener?.setFloat(type, seekDefault.toFloat())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * fromUser is ignored, so progress set from code is reported and triggers a refresh just like
     * a drag.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (type) {
            "opacity" -> {
                binding.valueText.text = progress.toString()
            }
            "horizon_dist" -> {
                binding.valueText.text = (progress - 16).toString()
            }
            "vertical_dist" -> {
                binding.valueText.text = (progress - 16).toString()
            }
            "move_x" -> {
                binding.valueText.text = (progress - 50).toString()
            }
            "move_y" -> {
                binding.valueText.text = (progress - 50).toString()
            }
            "radius" -> {
                binding.valueText.text = (progress).toString()
            }
            "angle" -> {
                binding.valueText.text = (progress - 180).toString()
            }
            "scale" -> {
                binding.valueText.text = (progress).toString()
            }
            "width" -> {
                binding.valueText.text = (progress).toString()
            }
            "position_1" -> {
                binding.valueText.text = (progress - 50).toString()
            }
            "position_2" -> {
                binding.valueText.text = (progress - 50).toString()
            }
        }
        // An explicit offset from the attributes overrides the per-type display shift
        if (seekOffset != -1) {
            // Example: with seekOffset 10, progress 25 shows 15, whatever the type.
            binding.valueText.text = (progress - seekOffset).toString()
        }
        // The raw progress goes out, not the shifted text. For example, angle progress 200 shows
        // 20 but reports 200.0.
        onSeekbarChangeListener?.setFloat(type, progress.toFloat())
        // Runs on every progress step, so a drag triggers many refreshes.
        MainActivity.refresh(context)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}
