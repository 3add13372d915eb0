/*
 * Holds one shared static ek1 built from the tn3 STRING and MESSAGE values.
 */
package unnamed;

public abstract class StringMessageSchema {
    public static final ads_mobile_sdk.ek1 stringMessagePair = new ads_mobile_sdk.ek1(ads_mobile_sdk.tn3.STRING, ads_mobile_sdk.tn3.MESSAGE, ads_mobile_sdk.yo.o());
}
