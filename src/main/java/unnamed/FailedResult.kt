/*
 * Outcome for a failure whose equality, hash and text depend only on the message, so two failures
 * with the same message are equal.
 */
package unnamed

/** Failed outcome carrying an error message. */
class FailedResult(val message: String) : Outcome() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedResult) return false
        return message == other.message
    }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "Failed(message=$message)"
}
