/*
 * Value type for a clickable link annotation. Equality and hash depend on its tag and its optional
 * style, while toString shows only the tag.
 */
package unnamed

class ClickableLinkAnnotation(
    val tag: String,
    val style: TextLinkStyles?
) : LinkAnnotation() {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClickableLinkAnnotation) {
            return false
        }
        val link = other as ClickableLinkAnnotation
        val otherTag = link.tag
        if (tag != otherTag) {
            return false
        }
        if (style != link.style) {
            return false
        }
        return if (null != null) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        // The hash combines the tag with the style, counting a null style as 0, and then
        // multiplies the sum by 31 once more. Two annotations that are equal under equals
        // therefore get the same hash.
        val i = tag.hashCode() * 31
        val styles = style
        return (i + (styles?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String {
        return ViewUtils2.appendCharTo(
            StringBuilder("LinkAnnotation.Clickable(tag="),
            tag,
            ')'
        )
    }
}
