/*
 * Exposes the default Alignments value as a constant to implementers.
 */
package unnamed;

public interface DefaultConstants {
    public final static Alignments DEFAULT_ALIGNMENT = Alignments.DEFAULT;
}
