/*
 * Interface that only extends Callback and adds no members of its own.
 */
package unnamed;

public interface ExtendedCallbacks extends Callback {}
