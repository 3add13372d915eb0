/*
 * Runs database maintenance: syncs the invalidation tracker when not in a transaction, runs
 * MaintenanceBlock in an immediate transaction, then, outside any transaction, checkpoints the
 * WAL, vacuums and refreshes the tracker.
 */
package unnamed

internal class DatabaseVacuumTask(
    private val database: WorkDatabase2,
    private val forceCheckpoint: Boolean,
    private val tableNames: Array<String>
) {

    suspend fun run(scope: TaskScope) {
        if (!scope.inTransaction()) {
            database.invalidationTracker.syncIfNeeded()
        }
        scope.withTransaction(
            DispatcherType.IMMEDIATE,
            MaintenanceBlock(forceCheckpoint, tableNames, null)
        )

        // SQLite rejects VACUUM inside a transaction.
        if (scope.inTransaction()) return

        BitUtils.execSql(scope, "PRAGMA wal_checkpoint(FULL)")

        BitUtils.execSql(scope, "VACUUM")

        database.invalidationTracker.apply {
            trackerState.refresh(syncRunnable, asyncRunnable)
        }
    }
}
