/* Stand-in for the Google Mobile Ads SDK internal class of this obfuscated name (package ads_mobile_sdk),
 * which cannot be had here: only the members that the app's code calls. */
package ads_mobile_sdk;

import java.util.Collections;
import java.util.List;

/** The click-protection settings of a server answer: click string, report url, the two switches and the allowed headers. */
public final class hv2 {
    public final String a;
    public final String b;
    public final boolean c;
    public final boolean d;
    public final List<String> e;

    /** The settings of an answer that gave none. */
    public hv2() {
        this("", "", false, false, Collections.<String>emptyList());
    }

    public hv2(String clickString, String reportUrl, boolean nonMaliciousReportingEnabled, boolean protectionEnabled, List<String> allowedHeaders) {
        this.a = clickString;
        this.b = reportUrl;
        this.c = nonMaliciousReportingEnabled;
        this.d = protectionEnabled;
        this.e = allowedHeaders;
    }
}
