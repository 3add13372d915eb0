/*
 * Suspendable wrapper that packs the stored flags, database, block and variant into a
 * ConnectionBlock. It runs that block through the database's useConnection with the read-only flag
 * and returns its result.
 */
package unnamed

class ConnectionUseLambda(
    val variant: Int,
    val database: ConnectionDatabase,
    val readOnly: Boolean,
    val inTransaction: Boolean,
    val block: (Any?) -> Any?,
) {
    suspend operator fun invoke(scope: TaskScope): Any? {
        val connectionBlock = ConnectionBlock(inTransaction, readOnly, database, null, block, variant)
        return database.useConnection(readOnly, connectionBlock)
    }
}
