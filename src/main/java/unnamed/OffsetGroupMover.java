/*
 * Moves the sibling group found by stepping offset siblings forward from the writer's current
 * group, placing it at the current group's position. Each group record is five ints: field 3 is
 * read as the group's span in records and field 4 as its data anchor. The steps run in a fixed
 * order. First room is opened in slots and records; then records and slots are copied and the data
 * anchors re-based. Finally the anchors move, and parent anchors and data indexes are updated.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;

public final class OffsetGroupMover extends BaseDrawer {
    /**
     * Shared instance; its constructor arguments pass straight to the base class.
     */
    public static final OffsetGroupMover DEFAULT = new OffsetGroupMover(1, 0, 2);

    @Override
    public final void moveGroup(ObjectRingBuffer ringBuffer, Dispatcher2 dispatcher, Emitter slotWriter, Scope anchorMap) {
        // Operand 0 holds the sibling offset, which offsetName labels "offset".
        int offset = ringBuffer.intAt(0);
        // Both guards run before any array is touched.
        if (slotWriter.insertCount != 0) {
            RuntimeChecks.fail("Cannot move a group while inserting");
            throw null;
        }
        if (offset < 0) {
            RuntimeChecks.fail("Parameter offset is out of bounds");
            throw null;
        }
        // Offset 0 names the current group itself, so nothing moves.
        if (offset != 0) {
            int currentGroup = slotWriter.currentGroup;
            int parentGroup = slotWriter.parentGroup;
            int currentGroupEnd = slotWriter.currentGroupEnd;
            int groupToMove = currentGroup;
            int[] groups;
            // Walk forward over sibling groups until the requested offset is reached.
            while (true) {
                groups = slotWriter.groups;
                if (offset <= 0) {
                    break;
                }
                // Adding a group's span steps to its next sibling. For example, take current group
                // 10 with span 3, offset 2, and group 13 with span 4: the walk reaches 13 and then
                // 17. Passing currentGroupEnd fails.
                groupToMove += groups[slotWriter.groupIndexToAddress(groupToMove) * 5 + 3];
                if (groupToMove > currentGroupEnd) {
                    RuntimeChecks.fail("Parameter offset is out of bounds");
                    throw null;
                }
                offset--;
            }
            // moveLength counts the moved group together with all its descendants, in records.
            int moveLength = groups[slotWriter.groupIndexToAddress(groupToMove) * 5 + 3];
            int[] currentGroups = slotWriter.groups;
            // The current group's first data index is where the moved slots will land.
            int destinationSlot = slotWriter.dataIndex(slotWriter.groupIndexToAddress(slotWriter.currentGroup), currentGroups);
            int[] startGroups = slotWriter.groups;
            int dataStart = slotWriter.dataIndex(slotWriter.groupIndexToAddress(groupToMove), startGroups);
            int[] endGroups = slotWriter.groups;
            int shiftedGroup = groupToMove + moveLength;
            int dataEnd = slotWriter.dataIndex(slotWriter.groupIndexToAddress(shiftedGroup), endGroups);
            // The data indexes are read before any space is inserted. The moved group's slot count
            // is the gap between its data start and the data start of the record just after it.
            int moveDataLength = dataEnd - dataStart;
            slotWriter.moveSlotGapTo(moveDataLength, Math.max(slotWriter.currentGroup - 1, 0));
            // After this insertion the moved group's records are read from shiftedGroup, that is
            // moveLength records further on. This is why shiftedGroup served as the group's end
            // above and serves as its start from here.
            slotWriter.insertGroupSpace(moveLength);
            int[] movedGroups = slotWriter.groups;
            int shiftedAddress = slotWriter.groupIndexToAddress(shiftedGroup) * 5;
            // Copies moveLength * 5 ints from the shifted records into the space opened at the
            // current group.
            ArraysKt.copyInto(movedGroups, movedGroups, slotWriter.groupIndexToAddress(currentGroup) * 5, shiftedAddress, moveLength * 5 + shiftedAddress);
            if (moveDataLength > 0) {
                Object[] slots = slotWriter.slots;
                // Copies the moved slots from their shifted position into the space at
                // destinationSlot.
                ArraysKt.copyInto(slots, slots, destinationSlot, slotWriter.dataIndexToDataAddress(dataStart + moveDataLength), slotWriter.dataIndexToDataAddress(dataEnd + moveDataLength));
            }
            int movedDataStart = dataStart + moveDataLength;
            // Example: dataStart 30, moveDataLength 10 and destinationSlot 12 give movedDataStart
            // 40 and delta 28. A copied record whose data index reads 40 then maps to 12.
            int dataIndexDelta = movedDataStart - destinationSlot;
            int slotsGapStart = slotWriter.slotsGapStart;
            int slotsGapLength = slotWriter.slotsGapLength;
            int slotsCapacity = slotWriter.slots.length;
            int slotsGapOwner = slotWriter.slotsGapOwner;
            int movedEnd = currentGroup + moveLength;
            // Re-anchor the data index of every moved group.
            for (int group = currentGroup; group < movedEnd; group++) {
                int address = slotWriter.groupIndexToAddress(group);
                // Each copied record's data index is reduced by dataIndexDelta and stored again as
                // an anchor, using the writer's slot gap fields.
                movedGroups[address * 5 + 4] = Emitter.dataIndexToDataAnchor(Emitter.dataIndexToDataAnchor(slotWriter.dataIndex(address, movedGroups) - dataIndexDelta, slotsGapOwner < address ? 0 : slotsGapStart, slotsGapLength, slotsCapacity), slotWriter.slotsGapStart, slotWriter.slotsGapLength, slotWriter.slots.length);
            }
            int shiftedEnd = shiftedGroup + moveLength;
            int size = slotWriter.size();
            // Anchors inside the moved group's old range are taken out one at a time at the same
            // index, so the next one slides into place. The run ends at the first anchor outside
            // the range.
            int firstAffectedAnchor = AppUtils.binarySearchInsertionPoint(slotWriter.anchors, shiftedGroup, size);
            ArrayList movingAnchors = new ArrayList();
            if (firstAffectedAnchor >= 0) {
                while (firstAffectedAnchor < slotWriter.anchors.size()) {
                    Anchor anchor = (Anchor) slotWriter.anchors.get(firstAffectedAnchor);
                    int anchorLocation = slotWriter.anchorIndex(anchor);
                    if (anchorLocation < shiftedGroup || anchorLocation >= shiftedEnd) {
                        break;
                    }
                    movingAnchors.add(anchor);
                    slotWriter.anchors.remove(firstAffectedAnchor);
                }
            }
            // Each anchor moves back by the same distance as its group. For example, shiftedGroup
            // 20 and currentGroup 10 move an anchor at 22 to 12.
            int affectedAnchorLocationDelta = currentGroup - shiftedGroup;
            int s = movingAnchors.size();
            for (int i = 0; i < s; i++) {
                Anchor anchor = (Anchor) movingAnchors.get(i);
                int anchorLocation = slotWriter.anchorIndex(anchor) + affectedAnchorLocationDelta;
                // Locations at or after the group gap are stored as a negative distance from size;
                // size 100 with location 60 stores -40.
                if (anchorLocation >= slotWriter.groupGapStart) {
                    anchor.location = -(size - anchorLocation);
                } else {
                    anchor.location = anchorLocation;
                }
                int index = AppUtils.binarySearchInsertionPoint(slotWriter.anchors, anchorLocation, size);
                slotWriter.anchors.add(index, anchor);
            }
            // The moved anchors were already taken out, so removing anchors over the old range
            // must find none.
            if (slotWriter.removeAnchors(shiftedGroup, moveLength)) {
                RuntimeChecks.fail("Unexpectedly removed anchors");
                throw null;
            }
            slotWriter.fixParentAnchorsFor(parentGroup, slotWriter.currentGroupEnd, currentGroup);
            if (moveDataLength > 0) {
                shiftedGroup--;
                slotWriter.updateDataIndex(movedDataStart, moveDataLength, shiftedGroup);
            }
            return;
        }
    }

    public OffsetGroupMover(int i6, int i7, int i8) {
        super(i6, i7, i8);
    }

    @Override
    public final String offsetName(int operand) {
        // Only operand 0 is named here; other operands use the base naming.
        if (operand == 0) {
            return "offset";
        }
        return super.offsetName(operand);
    }
}
