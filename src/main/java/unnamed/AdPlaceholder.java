/*
 * An empty final subclass of ads_mobile_sdk.rk that adds no members of its own.
 */
package unnamed;

public final class AdPlaceholder extends ads_mobile_sdk.rk {
}
