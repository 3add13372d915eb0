/*
 * Iterates the slots of one group in a SlotTable, starting just after the group's start index.
 * iterator() works only while the table's currentGroup still equals the group given at
 * construction, and otherwise signals a concurrent modification. When the table has an anchor map,
 * calling it while a writer is active fails.
 */
package unnamed

class SlotGroupIterable(
    val table: SlotTable,
    val start: Int,
    val group: Int
) : Iterable<Any> {
    override fun iterator(): Iterator<Any> {
        val table1 = table
        if (table1.currentGroup == group) {
            val sourceMap = table1.anchorMap
            val start1 = start
            var anchor: Anchor? = null
            if (sourceMap != null) {
                if (table1.writerActive) {
                    RuntimeErrors.fail("use active SlotWriter to crate an anchor for location instead")
                }
                if (start1 >= 0) {
                    val size = table1.groupsSize
                    if (start1 < size) {
                        val anchors = table1.anchors
                        val index = SlotTableUtils.searchAnchors(anchors, start1, size)
                        if (index >= 0) {
                            anchor = anchors[index]
                        }
                    }
                }
                if (anchor != null) {
                    // the group's source information is looked up but not used
                    val sourceInformation = sourceMap[anchor] as SourceInformation?
                }
            }
            // The end bound is the fourth int of the group's five-int record plus start; with
            // start 2 it reads groups[13] and adds 2.
            return SlotIterator(table1, start1 + 1, table1.groups[(start1 * 5) + 3] + start1)
        }
        ApiCompat2.throwConcurrentModification()
    }
}
