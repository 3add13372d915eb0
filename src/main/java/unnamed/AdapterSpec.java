/*
 * Marker interface that adds nothing to AdProvider's contract.
 */
package unnamed;

public interface AdapterSpec extends AdProvider {}
