/*
 * BitFlags subclass; DEFAULT is a shared instance built with slotCount 3.
 */
package unnamed;

public final class ThreeSlotHolder extends BitFlags {
    public static final ThreeSlotHolder DEFAULT = new ThreeSlotHolder(3);

    public ThreeSlotHolder(int slotCount) {
        super(slotCount);
    }
}
