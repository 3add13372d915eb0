/* Stand-in for one of the Google Mobile Ads SDK's internal components, which cannot be had here:
 * SwitchingSupplier builds one per call; it holds nothing. */
package unnamed;

public final class ComponentRegistry {
}
