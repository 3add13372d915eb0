/*
 * Supplies one value per integer code fixed at construction; get switches on that code each time
 * it is called. Codes 16, 18 and 22 return the current value of a static field. Most other codes
 * build a new instance on every call, so repeated calls never share those objects. Code 0 returns
 * the build fingerprint, code 4 the build host, code 3 a new random UUID string, code 28 a new
 * channel, and code 15 a newly built set of h23 entries. Code 5 and every unlisted code return the
 * boxed Integer 1.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.UUID;

import ads_mobile_sdk.a9;
import ads_mobile_sdk.al3;
import ads_mobile_sdk.bn1;
import ads_mobile_sdk.cn0;
import ads_mobile_sdk.dh0;
import ads_mobile_sdk.f63;
import ads_mobile_sdk.gg0;
import ads_mobile_sdk.h23;
import ads_mobile_sdk.ji2;
import ads_mobile_sdk.mr2;
import ads_mobile_sdk.mx2;
import ads_mobile_sdk.oj3;
import ads_mobile_sdk.qf3;
import ads_mobile_sdk.tf3;
import ads_mobile_sdk.xn3;

public final class SwitchingSupplier implements ViewLifecycle {

    /** Selects the value that {@link #get()} supplies. */
    public final int type;

    public SwitchingSupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        // Cases are grouped by the kind of value, not by number; code 5 and the default return the
        // same value, so a caller cannot tell code 5 from an unknown code.
        switch (type) {

            // ── static fields ───────────────────────────────────────────────
            case 16:
                // Returns the field's current reference, so repeated calls give the same object
                // for as long as the field is unchanged.
                return cn0.a;
            case 18:
                return qf3.a;
            case 22:
                return tf3.a;

            // ── constructors ────────────────────────────────────────────────
            case 1:  return new ComponentStore();
            // Each constructor case creates a new object per call; for example, two get calls with
            // type 2 return two distinct instances.
            case 2:  return new oj3();
            case 6:  return new al3();
            case 7:  return new AdPlaceholder();
            case 8:  return new bn1();
            case 9:  return new ComponentCache();
            case 10: return new dh0();
            case 11: return new a9();
            case 12: return new f63();
            case 13: return new gg0();
            case 14: return new ComponentRegistry();
            case 17: return new ComponentTracker();
            case 19: return new ji2();
            case 20: return new ComponentMonitor();
            case 21: return new SuspendCallbackAdapter(0);
            case 23: return new ComponentQueue();
            case 24: return new MediationAdapterFactory();
            case 25: return new mr2();
            case 26: return new mx2();
            case 27: return new xn3();

            // ── autoboxed primitive constant ────────────────────────────────
            case 5:  return 1;

            // ── static calls ────────────────────────────────────────────────
            case 0: {
                String fingerprint = Build.FINGERPRINT;
                // Build.FINGERPRINT and Build.HOST go through a null check before return, as
                // does the set for code 15. The UUID string, the channel and the constructed
                // objects are returned unchecked.
                Preconditions.checkNotNull(fingerprint);
                return fingerprint;
            }
            case 4: {
                String host = Build.HOST;
                Preconditions.checkNotNull(host);
                return host;
            }
            case 3:
                // Produces a fresh random UUID on each call, in its 36-character string form, so
                // callers cannot cache it by code.
                return UUID.randomUUID().toString();

            case 28:
                // A new channel is created on every call, always with the same fixed arguments.
                return AndroidUtils.createChannel(0, 7, null);

            case 15: {
                // Fourteen h23 entries are passed, each pairing two opaque strings with zero to
                // three Class objects, and all are rebuilt on every call. The set holds fewer
                // entries if h23's equals treats any of them as duplicates.
                ImmutableSet set = ImmutableSet.of(
                        new h23(
                                "4cXuGIr2pjo9BMPpi7YRH8bCx0DZXYKafERIq8GQ1daKXpLqCnzz6j6+gP8SN1by",
                                "3spmSrdzqb7pG3VXnTXOw1qP1aq2EUAlu01Q0PXO00M=",
                                Context.class),
                        new h23(
                                "E4r/iNfIPL5Cigrcz1Ndlb27eYC4SZUeKKebXEqZtQBl5w+RAr9aOLN+WAinoxZx",
                                "VIOG30MSyrZGRExKyq80IM0B3S34nVZZGq2eriOw7zA="),
                        new h23(
                                "+/d7gIvbguagmLkey/0il+BSVtw01dUkvQ7hE+VVtNobETkQZKm96h10rOo7+pys",
                                "XaIU/OdVjAIW9PtvYtqiCUBtB8OlYoD0ROoq1PHrcDY=",
                                NetworkCapabilities.class, Long.class, Long.class),
                        new h23(
                                "fvghngrBhC/JZomnAMWYvVkNzPW5NMDjG/fxVd8cC3lbPnV63JlYEcIz2mWUw2G7",
                                "nwNevQAjPFBH0MPQBBdtY4b+PcSJrQYSDTGLZ3VQOkE=",
                                String.class),
                        new h23(
                                "C9IP1Fnc/yoCrTFxX5A/roQ9YJQknV6lnQTOxShZCZRHMD1LwH643iQ2bnv59AiK",
                                "amT9NAJwZJH4jd0Ek82bgmOuZiKqCX2oAL3qzRVrgJA=",
                                View.class, Activity.class),
                        new h23(
                                "Xx+dJNYX/dbcPfb2UAWZYjOBDNUUQFy+NbxbfJA+CMql0XQWtnrMMMH07ywNeRA7",
                                "GlOqfWAOyD8b1P+JC74Q3eye5oYKLFfiCocRBKZni5M=",
                                DisplayMetrics.class, View.class),
                        new h23(
                                "vEidulcEb6NsBZ+KfcRhjo0yNBMuJiUDVW7iCiJOZez3qMp2uCY02GdL8xB4q08Q",
                                "fO2MdBCgpNxqULZr3dr/2k43Sa8oWxSdRk4lg2lNJdg=",
                                Long[].class, Integer.class),
                        new h23(
                                "PMOICj0dNnqQcMEqiY2iWHt1FPzvIGNCxd1vszUX+PN18Ep3G0z/1EwNvJm5PC8w",
                                "UfiQQwujA1eDhBYDkP/sTswdvS8DfgxR95noI1XOkKo="),
                        new h23(
                                "X8pDVhOfWHPgq/s+CdpactS16gi0nlxjX/L2YE1hHPrzUR+G4r0YRmElGf6Ahvlf",
                                "VHy5czUXH67eV4LLU7Q+3vmFwIt/RWddOsc01MEQyK8=",
                                Context.class, Integer.class),
                        new h23(
                                "cteT+rqNEwg3HyEmxRVPAOVwicDmuNB5UDoEjQ3vdK0FXnD9CgDvRth4Xntj4oEj",
                                "XugZpUzCAWwf9yXHQiVTJxyJBX30AzKknq/SgbbnSIw=",
                                Integer.class, Context.class, Boolean.class),
                        new h23(
                                "jsfk9HMo0yedmjDTHD+hMwyGQaMki63ygSYX4jIH/yP6uBy2aQXqKMiKD8vwGhLp",
                                "A4ZQEmgufpl2gsu77BxngtX9fHNo5+TS7VHtkXbidxY=",
                                Context.class),
                        new h23(
                                "8YQJC7VQmHxD7/GZ9k2gRV2VQIfdqQADGHzJT60d+8bYK16p+udHBIwFU8hSvW/e",
                                "on9QsfrKuyWXki38EEwustvkSoK9JjNPx4HvoQn3V+c=",
                                Context.class),
                        new h23(
                                "Cw5RXZSMI26nw/30vHkKZXhCVSbeu7r1v/PP3NXFsYfYjaZrqhQGj6OxdejSlrC9",
                                "2sii5amj0RPRjj8JmAv2EuC/gfERRRXkZLJ91BUqhqM=",
                                MotionEvent.class, DisplayMetrics.class),
                        new h23(
                                "AK6ST2KxyBSP1PBiUGTwuvJe3J+f290byaKYwMmvvNt+SHBWDHg0rP+RYwCf3lGo",
                                "+oUaclTOUDANSF48EqXQ7RccmwakuvNdSgDlm2HE/oQ=",
                                MotionEvent.class, DisplayMetrics.class)
                );
                Preconditions.checkNotNull(set);
                return set;
            }

            default:
                return 1;
        }
    }
}
