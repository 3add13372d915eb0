/*
 * Setters over the bb2 instance held in this.b. Each setter calls b() before touching this.b, then
 * ORs a bit into the value from bb2.o and writes it back with bb2.p (4 for source, 1 for enabled,
 * 8 for flags) and stores its value.
 */
package unnamed;

public final class SettingsBuilder extends ads_mobile_sdk.xs0 {
    public final void setSource(ads_mobile_sdk.ab2 source) {
        b();
        // The source is stored as its getNumber() value.
        ads_mobile_sdk.bb2.r((ads_mobile_sdk.bb2) this.b, source.getNumber());
        ads_mobile_sdk.bb2 instance = (ads_mobile_sdk.bb2) this.b;
        ads_mobile_sdk.bb2.p(instance, ads_mobile_sdk.bb2.o(instance) | 4);
    }

    public final void setEnabled(boolean enabled) {
        b();
        ads_mobile_sdk.bb2 instance = (ads_mobile_sdk.bb2) this.b;
        ads_mobile_sdk.bb2.p(instance, ads_mobile_sdk.bb2.o(instance) | 1);
        ads_mobile_sdk.bb2.q((ads_mobile_sdk.bb2) this.b, enabled);
    }

    public final void setFlags(int flags) {
        b();
        ads_mobile_sdk.bb2 instance = (ads_mobile_sdk.bb2) this.b;
        ads_mobile_sdk.bb2.p(instance, ads_mobile_sdk.bb2.o(instance) | 8);
        ads_mobile_sdk.bb2.u((ads_mobile_sdk.bb2) this.b, flags);
    }

    public SettingsBuilder(ads_mobile_sdk.zs0 config) {
        super(config);
    }
}
