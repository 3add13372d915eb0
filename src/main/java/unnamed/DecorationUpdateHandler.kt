/*
 * Callback whose kind picks the action: kind 0 submits the fragment's decoration items followed by
 * a received list, any other kind copies a chosen item's name into the fragment's decoration and
 * refreshes.
 */
package unnamed

class DecorationUpdateHandler(
    val fragment: DecorationConfigFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<*>
                list.toString()
                fragment.decorationAdapter.submitList(fragment.decorationItems + list)
            }
            else -> {
                // A value that is not a DecorationItem throws ClassCastException here.
                val item = value as DecorationItem
                fragment.decoration.name = item.name
                com.galnerel.edit.studio.MainActivity.refresh(fragment.requireContext())
                fragment.decorationListAdapter.notifyDataSetChanged()
            }
        }
    }
}
