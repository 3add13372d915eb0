/*
 * Wraps a font weight from 1 to 1000 in a value that is compared, tested for equality and hashed
 * only by that number. The companion object shares the nine weights from 100 to 900 and keeps
 * three named aliases plus an ascending All list.
 */
package unnamed

class FontWeight(val weight: Int) :
    Comparable<FontWeight> {
    /**
     * Construct a [FontWeight] with the provided weight
     *
     * @param weight weight value to be in range [1, 1000]
     */
    init {
        // Accepts 1 through 1000 inclusive. Any weight outside that range is refused.
        if (1 > weight || weight >= 1001) {
            throw IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: $weight")
        }
    }
    /**
     * Sorts ascending by weight, so 400 comes before 700.
     */
    override operator fun compareTo(other: FontWeight): Int {
        return weight.compareTo(other.weight)
    }
    /**
     * Equal weights mean equal objects, which matches hashCode returning the weight itself.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is FontWeight) {
            return false
        }
        val a = obj.weight
        return weight == a
    }
    override fun hashCode(): Int {
        return weight
    }
    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }
    companion object {
        private val w100 = FontWeight(100)
        private val w200 = FontWeight(200)
        private val w300 = FontWeight(300)
        private val w400 = FontWeight(400)
        private val w500 = FontWeight(500)
        private val w600 = FontWeight(600)
        private val w700 = FontWeight(700)
        private val w800 = FontWeight(800)
        private val w900 = FontWeight(900)
        val Normal: FontWeight = w400
        val Medium: FontWeight = w500
        val SemiBold: FontWeight = w600
        /**
         * Normal, Medium and SemiBold are the same instances as w400, w500 and w600.
         */
        val All: List<FontWeight> = listOf(
                w100, w200, w300, Normal, Medium, SemiBold, w700, w800, w900
        )
    }
}
