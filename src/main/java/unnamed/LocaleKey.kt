/*
 * Wraps a Locale so that equality, hashing and text all use its BCP 47 language tag, making
 * locales with equal tags interchangeable as keys.
 */
package unnamed

import java.util.Locale

class LocaleKey(val locale: Locale) {
    override fun equals(other: Any?): Boolean {
        if (other == null ||  other !is LocaleKey) return false
        return when {
            this === other -> true
            else -> locale.toLanguageTag() == other.locale.toLanguageTag()
        }
    }
    override fun hashCode(): Int = locale.toLanguageTag().hashCode()
    override fun toString(): String = locale.toLanguageTag()
}
