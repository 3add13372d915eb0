/*
 * Builder that stores the number of a y82 value into an a92 message and ORs bit 4 into that
 * message's flag value.
 */
package unnamed;

public final class FieldSettingBuilder extends ads_mobile_sdk.xs0 {
    public FieldSettingBuilder(ads_mobile_sdk.zs0 instance) {
        super(instance);
    }

    public final void setNumberField(ads_mobile_sdk.y82 value) {
        b();
        ads_mobile_sdk.a92 message = (ads_mobile_sdk.a92) this.b;
        ads_mobile_sdk.a92.r(message, value.getNumber());
        // Example: if a92.o returns 1, a92.p receives 5. A bit 4 that is already set stays set.
        ads_mobile_sdk.a92.p(message, ads_mobile_sdk.a92.o(message) | 4);
    }
}
