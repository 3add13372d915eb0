package unnamed

import android.widget.CompoundButton

/**
 * A switch or check box of DecorationConfigFragment: kind 0 and 4 set target bits 1 and 0x100,
 * kind 1 the transparent display mode, kind 2 the shuffle setting of the whole config, kind 3 the
 * fill tint. The decoration list is redrawn after each change.
 */
class DecorationCheckedListener(
    private val fragment: DecorationConfigFragment,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val decoration = fragment.decoration
        when (kind) {
            0 -> decoration.target = if (isChecked) decoration.target or 1 else decoration.target and 1.inv()
            1 -> decoration.displaymode = if (isChecked) 1 else 0
            2 -> fragment.global.shuffle_decoration = isChecked
            3 -> decoration.fillColor = isChecked
            else -> decoration.target = if (isChecked) decoration.target or 0x100 else decoration.target and 0x100.inv()
        }
        fragment.decorationListAdapter.notifyDataSetChanged()
    }
}
