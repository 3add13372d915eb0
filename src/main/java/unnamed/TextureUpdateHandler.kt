package unnamed

/**
 * The texture sheet's list callbacks: kind 0 gets the saved textures, listed after the bundled
 * ones; any other kind gets the picked DecorationItem, whose name becomes the texture type.
 */
class TextureUpdateHandler(
    val fragment: TextureBottomSheetFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val list = value as List<*>
                fragment.textureAdapter.submitList(fragment.textureItems + list)
            }
            else -> {
                val item = value as DecorationItem
                fragment.texture.type = item.name
                com.galnerel.edit.studio.MainActivity.refresh(fragment.requireContext())
            }
        }
    }
}
