/*
 * A DownloadState holding a failure message and throwable, printed as Error.
 */
package unnamed

data class ErrorResult(
    val message: String,
    val throwable: Throwable,
) : DownloadState() {
    override fun toString(): String = "Error(message=$message, throwable=$throwable)"
}
