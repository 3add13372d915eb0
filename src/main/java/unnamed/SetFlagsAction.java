/*
 * Message builder action that copies a flags value into an nl0 message and sets one bit in it.
 */
package unnamed;

public final class SetFlagsAction extends ads_mobile_sdk.xs0 {
    public final void apply(ads_mobile_sdk.v63 flags) {
        // b() runs before this.b is cast and changed.
        b();
        ads_mobile_sdk.nl0 message = (ads_mobile_sdk.nl0) this.b;
        ads_mobile_sdk.nl0.s(message, flags.a);
        // ORs 8 into the value read by nl0.o and writes it back, keeping the other bits; e.g. 3
        // becomes 11.
        ads_mobile_sdk.nl0.p(message, ads_mobile_sdk.nl0.o(message) | 8);
    }

    public SetFlagsAction(ads_mobile_sdk.zs0 defaultInstance) {
        super(defaultInstance);
    }
}
