/*
 * Immutable image record pairing a name with a path, printed under the label ImageItem.
 */
package unnamed

data class ImageItem2(
    val name: String,
    val path: String
) {
    override fun toString() = "ImageItem(name=$name, path=$path)"
}
