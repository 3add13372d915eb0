/*
 * Tracks which observers watch which database tables. It builds a `HolderState` that maps
 * lowercased table names, including shadow-table aliases, to numeric ids. Observers and their
 * resolved ids live in `observers`, which is guarded by `observerLock`. Adding or removing an
 * observer updates per-table counts in `changeTracker`. A removal that `markRemoved` reports
 * triggers a blocking sync. The init blocks run in declaration order, and the last one replaces
 * the callback holder set in the first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Intent
import androidx.work.impl.WorkDatabase_Impl
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Keeps the registered [InvalidationObserver]s together with the ids of the tables they observe.
 */
class TrackerWrapper(
    @JvmField val database: WorkDatabase_Impl,
    shadowTablesMap: LinkedHashMap<String, String>,
    viewTables: LinkedHashMap<String, Set<String>>,
    vararg tableNames: String,
) {

    @JvmField
    var pendingIntent: Intent? = null

    @JvmField
    var pendingWork: ShadowRenderer? = null

    @JvmField
    val tableNames: Array<out String> = tableNames

    @JvmField
    val trackerState: HolderState

    /**
     * Builds `trackerState` first, since the later init blocks and all of the methods read it.
     */
    init {
        val useTempTrackingTable = database.useTempTrackingTable
        val state = HolderState()
        state.database = database
        state.shadowTablesMap = shadowTablesMap
        state.viewTables = viewTables
        state.useTempTrackingTable = useTempTrackingTable
        state.notifyInvalidated = BoundFunctionReference(
            1,
            this,
            TrackerWrapper::class.java,
            "notifyInvalidatedObservers",
            "notifyInvalidatedObservers(Ljava/util/Set;)V",
            0,
            2,
        )
        state.pendingRefresh = AtomicBoolean(false)
        state.callbackHolder = ValueFactory(15)
        val tableIdLookup = LinkedHashMap<String, Int>()
        state.tableIdLookup = tableIdLookup
        // Table names are lowercased; a table with a shadow table is tracked under the shadow's name.
        val tablesNames = arrayOfNulls<String>(tableNames.size)
        for (i in tableNames.indices) {
            val lowerName = tableNames[i].lowercase(Locale.ROOT)
            tableIdLookup[lowerName] = i
            val shadowName = shadowTablesMap[tableNames[i]]?.lowercase(Locale.ROOT)
            tablesNames[i] = shadowName ?: lowerName
        }
        state.tablesNames = tablesNames
        for ((key, value) in shadowTablesMap) {
            val lowerValue = value.lowercase(Locale.ROOT)
            if (tableIdLookup.containsKey(lowerValue)) {
                tableIdLookup[key.lowercase(Locale.ROOT)] = tableIdLookup.getValue(lowerValue)
            }
        }
        // Both counters are sized by the number of tracked tables, so ids from `tableIdLookup`
        // index into them.
        state.changeTracker = TableObserverCounts(tablesNames.size)
        state.tableVersions = TableVersionCounter(tablesNames.size)
        trackerState = state
    }

    @JvmField
    val observers = LinkedHashMap<InvalidationObserver, ValueSpec>()

    @JvmField
    val observerLock = ReentrantLock()

    @JvmField
    val syncRunnable = ValueFactory(this, 8)

    @JvmField
    val asyncRunnable = ValueFactory(this, 9)

    @JvmField
    val sharedState: ActionModeCallback2

    init {
        val container = ActionModeCallback2()
        container.database = database
        container.liveDataSet = Collections.newSetFromMap(IdentityHashMap())
        sharedState = container
    }

    @JvmField
    val lock = Any()

    init {
        // Overwrites the `ValueFactory(15)` set during state setup. `trackerState` already exists
        // at this point because the earlier init block ran first.
        trackerState.callbackHolder = TaskRunner(this, 9)
    }

    /**
     * Adds the given observer to the observers list. Adding the same observer twice has no effect
     * and returns false.
     *
     * @param observer The observer which listens the database for changes.
     */
    fun addObserver(observer: InvalidationObserver): Boolean {
        // The tables are resolved before the lock is taken, so even a duplicate observer pays for
        // the lookup.
        val (resolvedNames, tableIds) = trackerState.format(observer.tables)
        val newState = ValueSpec(observer, tableIds, resolvedNames)
        val previous = observerLock.withLock {
            if (observers.containsKey(observer)) {
                observers.getValue(observer)
            } else {
                observers.put(observer, newState)
            }
        }
        // Counts are marked only for a new observer, and the result is true only when `markAdded`
        // also returns true.
        return previous == null && trackerState.changeTracker.markAdded(tableIds)
    }

    fun createFlow(tables: Array<String>, z: Boolean, computeFunction: (Any?) -> Any?): TrackingLiveData {
        // The resolved names are discarded. The flow is built from the raw `tables` array and the
        // shared `sharedState` container.
        trackerState.format(tables)
        val container = sharedState
        return TrackingLiveData(container.database as WorkDatabase_Impl, container, z, tables, computeFunction)
    }

    fun removeObserver(observer: InvalidationObserver) {
        // Removal happens under the lock, but the count update and any sync run after the lock is
        // released.
        val wrapper = observerLock.withLock { observers.remove(observer) }
        if (wrapper != null && trackerState.changeTracker.markRemoved(wrapper.ids)) {
            // Runs a `SyncLambda` through `AndroidUtils.runBlocking`, so the caller waits for it.
            AndroidUtils.runBlocking(SyncLambda(this, null, 1))
        }
    }

    suspend fun syncIfNeeded() {
        // Skips the refresh when the database is in compatibility mode and not open. Otherwise it
        // suspends until `awaitRefresh` returns.
        if (database.inCompatibilityMode() && !database.isOpenInternal) return
        trackerState.awaitRefresh()
    }
}
