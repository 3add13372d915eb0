/*
 * A link annotation holding a url and optional styles that compares by value on both. hashCode
 * folds in the url, then the styles (null counts as 0), then a fixed zero slot, so equal objects
 * hash alike.
 */
package unnamed

class LinkUrlAnnotation(val url: String, val styles: LinkStyles?) : LinkAnnotation() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkUrlAnnotation) return false

        if (url != other.url) return false
        if (styles != other.styles) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (styles?.hashCode() ?: 0)
        // slot for the absent interaction listener, which hashes to 0
        result = 31 * result
        return result
    }

    override fun toString(): String {
        // Only the url is printed, so two annotations that differ only in styles look the same
        // here.
        return "LinkAnnotation.Url(url=$url)"
    }
}
