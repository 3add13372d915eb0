/*
 * Validation outcome that carries its error list and prints as Invalid(errors=...).
 */
package unnamed

data class InvalidResult(@JvmField val errors: List<Any?>) : ValidationResult() {
    override fun toString(): String = "Invalid(errors=$errors)"
}
