/*
 * Single-method factory that produces an AdInstance from a screen state type and a layout config.
 */
package unnamed;

public interface AdFactory {
    AdInstance create(ads_mobile_sdk.px2 screenStateType, ads_mobile_sdk.a2 layoutConfig);
}
