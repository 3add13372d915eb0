/* Stand-in for the datatransport CCT backend's destination (com.google.android.datatransport:transport-backend-cct,
 * Google's log collection, which cannot be had here): only the member the app calls. No backend for it is
 * registered, so nothing sent to it leaves the device. */
package com.google.android.datatransport.cct;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedDestination;

import java.util.Collections;
import java.util.Set;

public final class CCTDestination implements EncodedDestination {
    public static final CCTDestination INSTANCE = new CCTDestination();

    private CCTDestination() {
    }

    @Override
    public String getName() {
        return "cct";
    }

    @Override
    public byte[] getExtras() {
        return null;
    }

    @Override
    public Set<Encoding> getSupportedEncodings() {
        return Collections.singleton(Encoding.of("proto"));
    }
}
