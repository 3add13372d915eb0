/*
 * Holds one shared constant, built once at class load from the STRING type (passed twice) and an
 * empty string.
 */
package unnamed;

public abstract class EmptyValues {
    public static final ads_mobile_sdk.ek1 EMPTY;

    static {
        DataType stringType = ads_mobile_sdk.tn3.STRING;
        EMPTY = new ads_mobile_sdk.ek1(stringType, stringType, "");
    }
}
