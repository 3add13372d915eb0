/*
 * Adds nothing to MediaSourceWrapper: the constructor forwards the map and slot array unchanged.
 */
package unnamed;

public final class SequenceMediaSourceWrapper extends MediaSourceWrapper {
    public SequenceMediaSourceWrapper(MutableMap map, HashSlot[] slots) {
        super(map, slots);
    }
}
