/*
 * Holds one shared ek1 descriptor, built once in the static initializer from tn3's STRING and
 * MESSAGE entries and pz2.p().
 */
package unnamed;

public abstract class TypeDescriptors {
    public static final ads_mobile_sdk.ek1 TYPE_PAIR;

    static {
        DataType dataType = ads_mobile_sdk.tn3.STRING;
        MessageFieldType messageType = ads_mobile_sdk.tn3.MESSAGE;
        ads_mobile_sdk.pz2 defaultValue = ads_mobile_sdk.pz2.p();
        TYPE_PAIR = new ads_mobile_sdk.ek1(dataType, messageType, defaultValue);
    }
}
