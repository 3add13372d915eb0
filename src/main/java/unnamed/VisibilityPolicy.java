/*
 * Pair of predicates asked separately whether to show or to hide for a player.
 */
package unnamed;

public interface VisibilityPolicy {
    boolean shouldShow(ads_mobile_sdk.ci2 player);

    boolean shouldHide(ads_mobile_sdk.ci2 player);
}
