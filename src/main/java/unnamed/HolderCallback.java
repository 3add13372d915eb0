package unnamed;

/**
 * A role that TaggedHolder plays; no code calls a method through this type, so it declares none.
 */
public interface HolderCallback {
}
