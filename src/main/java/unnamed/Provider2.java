/*
 * Supplies one object through getProvider; implementers decide where it comes from.
 */
package unnamed;

public interface Provider2 {
    ads_mobile_sdk.oi getProvider();
}
