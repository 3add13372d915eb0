package unnamed;

import com.google.android.gms.internal.play_billing.zzbo;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjn;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjz;

public abstract class ErrorUtils {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        int i = BillingConstants.DEFAULT_VALUE;
    }

    /**
     * The mode is always set. Any exception is logged and gives null.
     */
    public static zzjp createLoggingPayloadSimple(int mode, zzjz ga_event_origin) {
        try {
            zzjn builder = zzjp.zza();
            builder.zze(mode);
            // The origin is written only when it differs from BROADCAST_ACTION_UNSPECIFIED. A null
            // origin throws here and ends in null.
            if (!ga_event_origin.equals(zzjz.BROADCAST_ACTION_UNSPECIFIED)) {
                builder.zza(ga_event_origin);
            }
            return (zzjp) builder.zzi();
        } catch (Exception e) {
            zzc.zzo("BillingLogger", "Unable to create logging payload", e);
            return null;
        }
    }

    /**
     * Response code 0 is left unset, null subscription and token are skipped, and any Throwable is
     * logged and returns null.
     */
    public static zzjl createLoggingPayload(zzjs ga_sub_compat, int apiIndex, BillingResult bill_result,
                                     String originUserInputToken, zzjz ga_event_origin) {
        try {
            zzjq resultBuilder = zzju.zza();
            resultBuilder.zzp(bill_result.packageName);
            resultBuilder.zzb(bill_result.debugMessage);
            int i = bill_result.responseCode;
            if (i != 0) {
                resultBuilder.zzd(i);
            }
            if (ga_sub_compat != null) {
                resultBuilder.zze(ga_sub_compat);
            }
            if (originUserInputToken != null) {
                resultBuilder.zza(originUserInputToken);
            }
            zzjj payloadBuilder = zzjl.zza();
            payloadBuilder.zzb(resultBuilder);
            payloadBuilder.zzp(apiIndex);
            if (!ga_event_origin.equals(zzjz.BROADCAST_ACTION_UNSPECIFIED)) {
                payloadBuilder.zza(ga_event_origin);
            }
            return (zzjl) payloadBuilder.zzi();
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to create logging payload", th);
            return null;
        }
    }

    /**
     * Result is the simple class name, a colon and the message, cut to 40 chars. For
     * "IllegalStateException:" (22 chars), 18 message chars remain. Null input gives null.
     */
    public static String truncatedExceptionInfo(Exception exception) {
        if (exception == null) {
            return null;
        }
        try {
            String str = exception.getClass().getSimpleName() + ":" + zzbo.zzc(exception.getMessage());
            int i = zzc.zza_2;
            return str.length() > 40 ? str.substring(0, 40) : str;
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "Unable to get truncated exception info", th);
            return null;
        }
    }
}
