/*
 * Plain holder pairing a MediaPickerRequest with an Alignments callback and an int of flags.
 */
package unnamed;

public final class PendingAction {
    public MediaPickerRequest action;
    public Alignments callback;
    public int flags;
}
