/*
 * Turns a stream of per-table version arrays into sets of table names. The first array emits every
 * name. Later arrays emit only the names whose version changed, and nothing at all when none
 * changed. The previous array is kept in a shared Ref, so it persists across emits.
 */
package unnamed

import kotlin.jvm.internal.Ref

/**
 * 跟踪表的变化：首次发出全部表名，之后只在表发生变化时发出变化的表名。
 */
class TableChangeCollector(
    @JvmField val lastVersions: Ref.ObjectRef<IntArray?>,
    @JvmField val upstream: ValueCollector,
    @JvmField val tableNames: Array<out String>,
    @JvmField val tableIds: IntArray
) : ValueCollector {

    override suspend fun emit(value: Any?) {
        emitChangedTables(value as IntArray)
    }

    /**
     * 与上一次记录的版本比较，发射受影响的表名，然后记录新的版本。
     */
    suspend fun emitChangedTables(invalidatedTablesVersions: IntArray) {
        if (lastVersions.element == null) {
            upstream.emit(tableNames.toSet())
        } else {
            val changedTables = ArrayList<String>()
            tableNames.forEachIndexed { index, table ->
                val previousVersions = checkNotNull(lastVersions.element)
                // tableIds maps each name's position to its slot in the version array. For
                // example, with ids [0,3], previous [5,_,_,2] and new [5,_,_,4], only the second
                // name is emitted.
                val tableIndex = tableIds[index]
                if (previousVersions[tableIndex] != invalidatedTablesVersions[tableIndex]) {
                    changedTables.add(table)
                }
            }
            if (changedTables.isNotEmpty()) {
                // Duplicate names collapse into a single entry in the set.
                upstream.emit(changedTables.toSet())
            }
        }
        // The array is stored after emitting, and it is stored by reference rather than copied.
        lastVersions.element = invalidatedTablesVersions
    }
}
