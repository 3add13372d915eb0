/*
 * Creates a mediation adapter by class name through reflection and wraps it according to the
 * request. The flags override arguments: bit 2 clears requireRealtime, bit 4 clears allowLegacy,
 * and bit 8 replaces the format with UNKNOWN. A realtime request accepts only an RtbAdapter. Any
 * other request takes a format-matched MediationAdapter when allowLegacy is false, and otherwise
 * falls back to any Adapter.
 */
package unnamed;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

import java.lang.reflect.Constructor;
import java.util.Objects;

public final class MediationAdapterFactory {
    public static AdLoader3 createAdapter(MediationAdapterFactory factoryInstance, String className, boolean requireRealtime, ads_mobile_sdk.dr2 format, int flags) {
        if ((flags & 2) != 0) {
            requireRealtime = false;
        }
        boolean allowLegacy = (flags & 4) == 0;
        if ((flags & 8) != 0) {
            // UNKNOWN matches none of the three formats, so with bit 8 set a MediationAdapter can
            // only be returned through the Adapter check.
            format = ads_mobile_sdk.dr2.UNKNOWN;
        }
        
        // getClass() throws NullPointerException when factoryInstance is null.
        factoryInstance.getClass();
        Objects.requireNonNull(className);
        Objects.requireNonNull(format);
        // Every failure is swallowed and gives null, whether the class is missing, has no
        // no-argument constructor or throws while being built. An instance that fits no branch
        // also gives null.
        try {
            Class<?> adapterClass = Class.forName(className);
            Constructor<?> constructor = adapterClass.getDeclaredConstructor();
            Object instance = constructor.newInstance();

            if (requireRealtime) {
                if (instance instanceof RtbAdapter) {
                    return new ads_mobile_sdk.nu2((RtbAdapter) instance);
                }
            } else {
                if (instance instanceof MediationAdapter) {
                    MediationAdapter mediation = (MediationAdapter) instance;
                    boolean matchesFormat;
                    if (format == ads_mobile_sdk.dr2.BANNER && mediation instanceof MediationBannerAdapter) {
                        matchesFormat = true;
                    } else if (format == ads_mobile_sdk.dr2.INTERSTITIAL && mediation instanceof MediationInterstitialAdapter) {
                        matchesFormat = true;
                    } else if (format == ads_mobile_sdk.dr2.NATIVE && mediation instanceof MediationNativeAdapter) {
                        matchesFormat = true;
                    } else {
                        matchesFormat = false;
                    }
                    // With flags 4, a BANNER request and a MediationBannerAdapter, the result is
                    // z12. With flags 0 the same instance falls through to the Adapter check.
                    if (matchesFormat && !allowLegacy) {
                        return new ads_mobile_sdk.z12(mediation);
                    }
                }
                if (instance instanceof Adapter) {
                    return new ads_mobile_sdk.ll1((Adapter) instance);
                }
            }
        } catch (Exception e) {
        }
        return null;
    }
}
