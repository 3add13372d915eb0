/*
 * Writes the fixed message to the client's writer when invoked, but only if enabled is true.
 */
package unnamed

class ConditionalLogAction(
    val enabled: Boolean,
    val client: LogClient,
    val message: String,
) : Function0<Unit> {
    override fun invoke() {
        if (enabled) {
            client.writer.write(message)
        }
    }
}
