/* Stand-in for the Play Billing client's internal logger (com.google.android.gms.internal.play_billing),
 * which cannot be had here: only the members the app calls; messages go to the Android log. */
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

import java.util.List;

import unnamed.bt;

public final class zzc {
    private zzc() {
    }

    /** Logs a verbose message. */
    public static void zzm(String tag, String message) {
        Log.v(tag, message);
    }

    /** Logs a warning with its cause. */
    public static void zzo(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    /** A number the library puts in its logs. */
    public static final int zza = 0;

    /** Logs a warning. */
    public static void zzn(String tag, String message) {
        Log.w(tag, message);
    }

    /** The response code of a service answer: 6 (error) when there is no answer or no code. */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzn(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            zzm(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        zzn(tag, "Unexpected type for bundle response code: ".concat(code.getClass().getName()));
        return 6;
    }

    /** The debug message of a service answer, or "" when it carries none. */
    public static String zzj(Bundle bundle, String tag) {
        if (bundle == null) {
            zzn(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            zzm(tag, "getDebugMessageFromBundle() got null response code, assuming OK");
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        zzn(tag, "Unexpected type for debug message: ".concat(message.getClass().getName()));
        return "";
    }

    /** Puts the library version, the app id and the client timestamp into the extra parameters of a call. */
    public static void zzc(Bundle bundle, String libraryVersion, String appId, long timestamp) {
        bundle.putString("playBillingLibraryVersion", libraryVersion);
        if (appId != null) {
            bundle.putString("SKU_PACKAGE_NAME", appId);
        }
        bundle.putLong("billingClientSessionId", timestamp);
    }

    /** The answer a failed call stands in with: the result's code and message. */
    public static Bundle zzd(bt result, zzjs reason) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", result.a);
        bundle.putString("DEBUG_MESSAGE", result.b);
        bundle.putInt("LOG_REASON", reason.ordinal());
        return bundle;
    }

    /** As zzd, with the failure's details. */
    public static Bundle zze(bt result, zzjs reason, String details) {
        Bundle bundle = zzd(result, reason);
        bundle.putString("ADDITIONAL_LOG_DETAILS", details);
        return bundle;
    }

    /** The extra parameters of a product details query. */
    public static Bundle zzg(String libraryVersion, String appId, List products, String accountId, String profileId, zza features, long timestamp) {
        Bundle bundle = new Bundle();
        zzc(bundle, libraryVersion, appId, timestamp);
        if (accountId != null) {
            bundle.putString("accountId", accountId);
        }
        if (profileId != null) {
            bundle.putString("obfuscatedProfileId", profileId);
        }
        return bundle;
    }
}
