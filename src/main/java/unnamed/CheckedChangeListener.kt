/*
 * Routes a checked-state change to one setting chosen by kind, saves the configuration, and, for
 * the settings that change which items apply, refreshes the fragment's decoration list adapter.
 * requireContext is called for every save, so the fragment must be attached when the callback
 * fires.
 */
package unnamed

import android.widget.CompoundButton

class CheckedChangeListener(
    val fragment: DecorationConfigFragment,
    val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                // Kind 0 sets or clears only bit 1 of the target mask. For example, a target of
                // 256 becomes 257 when checked and goes back to 256 when unchecked.
                fragment.decoration.setTarget(
                    if (isChecked) fragment.decoration.getTarget() or 1
                    else fragment.decoration.getTarget() and 1.inv()
                )
                ActivityUtils2.saveConfig(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
            1 -> {
                fragment.decoration.setDisplaymode(if (isChecked) 1 else 0)
                ActivityUtils2.saveConfig(fragment.requireContext())
            }
            2 -> {
                fragment.global.setShuffle_decoration(isChecked)
                ActivityUtils2.saveConfig(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
            3 -> {
                fragment.decoration.setFillColor(isChecked)
                ActivityUtils2.saveConfig(fragment.requireContext())
            }
            else -> {
                // Any kind other than 0 to 3 toggles bit 256 instead. For example, a target of 257
                // becomes 1 when unchecked.
                fragment.decoration.setTarget(
                    if (isChecked) fragment.decoration.getTarget() or 256
                    else fragment.decoration.getTarget() and 256.inv()
                )
                ActivityUtils2.saveConfig(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
        }
    }
}
