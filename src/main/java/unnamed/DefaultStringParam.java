/*
 * Holds one shared ek1 constant built from tn3.STRING twice and a string literal.
 */
package unnamed;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class DefaultStringParam {
    public static final ek1 defaultString = new ek1(tn3.STRING, tn3.STRING, "");
}
