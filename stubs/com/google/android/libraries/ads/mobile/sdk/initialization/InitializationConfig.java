/* Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk), which
 * cannot be had here: only the members the app calls. No ad ever loads: every load reports "no fill". */
package com.google.android.libraries.ads.mobile.sdk.initialization;

public final class InitializationConfig {
    public final String applicationId;

    InitializationConfig(String applicationId) { this.applicationId = applicationId; }

    public static final class Builder {
        private final String applicationId;

        public Builder(String applicationId) { this.applicationId = applicationId; }

        public InitializationConfig build() { return new InitializationConfig(applicationId); }
    }
}
