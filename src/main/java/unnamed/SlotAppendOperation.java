/*
 * Appends one value slot to an existing group in a slot table writer, locating the group by an
 * anchor stored as object argument 0. The value comes from object argument 1, and an
 * IconPackHolder value first has its config added to the remember manager's items. The writer must
 * not be inserting.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotAppendOperation extends BaseDrawer {
    /**
     * Shared instance declaring 0 ints, 2 objects and 1 slot, which matches the anchor and value
     * read in appendSlot.
     */
    public static final SlotAppendOperation DEFAULT = new SlotAppendOperation(0, 2, 1);

    @Override
    public final void appendSlot(ObjectRingBuffer buffer, Dispatcher2 instructions, Emitter writer, Scope rememberManager) {
        SlotAnchor anchor = (SlotAnchor) buffer.objectAt(0);
        Object value = buffer.objectAt(1);
        if (value instanceof IconPackHolder) {
            StateListener listener = ((IconPackHolder) value).config;
            ((ArrayList) rememberManager.items).add(listener);
        }
        if (writer.insertCount != 0) {
            ErrorReporter.reportError("Can only append a slot if not current inserting");
            throw null;
        }
        int currentSlot = writer.currentSlot;
        int currentSlotEnd = writer.currentSlotEnd;
        int anchorIndex = writer.anchorIndex(anchor);
        int[] groups = writer.groups;
        // The new slot goes at the data index of the group after the anchor's group.
        int address = writer.groupIndexToAddress(anchorIndex + 1);
        int slotIndex = writer.dataIndex(address, groups);
        writer.currentSlot = slotIndex;
        writer.currentSlotEnd = slotIndex;
        writer.insertSlots(1, anchorIndex);
        // Saved positions at or after the insertion point move up by one, so the cursor keeps its
        // data; for example, currentSlot 5 with slotIndex 5 becomes 6.
        if (currentSlot >= slotIndex) {
            ++currentSlot;
            ++currentSlotEnd;
        }
        writer.slots[slotIndex] = value;
        writer.currentSlot = currentSlot;
        writer.currentSlotEnd = currentSlotEnd;
    }

    @Override
    public final String getSlotName(int i) {
        return i == 0 ? "anchor" : ((i == 1) ? "value" : super.getSlotName(i));
    }

    public SlotAppendOperation(int ints, int objects, int slots) {
        super(ints, objects, slots);
    }
}
