/*
 * Creates once, at class load, a shared ek1 from tn3.STRING twice and an empty literal.
 */
package unnamed;

public abstract class DefaultStringHolder {
    public static final ads_mobile_sdk.ek1 DEFAULT_STRING_VALUE;

    static {
        ValueType stringType = ads_mobile_sdk.tn3.STRING;
        DEFAULT_STRING_VALUE = new ads_mobile_sdk.ek1(stringType, stringType, "");
    }
}
