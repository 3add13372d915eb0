package unnamed

/** Outcome of checking a launcher reset or widget config: valid, or the list of what is wrong. */
abstract class ValidationResult

object ValidResult : ValidationResult() {
    override fun toString(): String = "Valid"
}
