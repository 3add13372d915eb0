/*
 * Holds a deferred call into the ad mediation libraries. The constructor stores a kind, a target
 * and an argument. Later, run() switches on the kind and passes target and argument to a single
 * method. All three fields are final, so what a queued instance does is fixed when it is built.
 * Each case casts both fields to its own types, so a mismatch shows up only as a
 * ClassCastException when run() executes.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.ironsourceads.interstitial.InterstitialAd;
import com.unity3d.ironsourceads.rewarded.RewardedAd;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;

public final class DispatchTask2 implements Runnable {
    /**
     * Picks the case in run(). Values 0 to 28 each have their own case, and any other value goes
     * to the default.
     */
    public final int kind;
    /**
     * Passed to the chosen call. It is usually the first parameter but the second in cases 3 and
     * 15, and in case 5 it is the receiver of an instance call.
     */
    public final Object target;
    /**
     * The other value handed to the call. In case 28 it is a Runnable paired with an Integer
     * target.
     */
    public final Object argument;

    /**
     * General constructor: action becomes kind, obj becomes target and obj2 becomes argument, with
     * no check that they fit the chosen case.
     */
    public DispatchTask2(int action, Object obj, Object obj2) {
        this.kind = action;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Both fields are read once into locals before the switch.
        Object callbacks = this.argument;
        Object obj = this.target;
        switch (kind) {
            case 0:
                com.ironsource.ct.i((com.ironsource.ts) obj, (IronSourceError) callbacks);
                return;
            case 1:
                com.ironsource.cw.j((com.ironsource.cw) obj, (com.ironsource.iq[]) callbacks);
                return;
            case 2:
                // In cases 2, 11, 16 and 23 the target is the banner, error or ad object, and the
                // argument is the handler instance.
                com.ironsource.e7.c((BannerAdView) obj, (com.ironsource.e7) callbacks);
                return;
            case 3:
                // Here the argument is passed first and the target second, the reverse of most
                // cases.
                com.ironsource.e7.b((IronSourceError) callbacks, (com.ironsource.e7) obj);
                return;
            case 4:
                com.ironsource.hm.k((com.ironsource.hm) obj, (LevelPlayReward) callbacks);
                return;
            case 5:
                ((ads_mobile_sdk.i03) obj).b((ads_mobile_sdk.qh2) callbacks);
                return;
            case 6:
                com.ironsource.jj.h((com.ironsource.jj) obj, (IronSourceError) callbacks);
                return;
            case 7:
                ads_mobile_sdk.jt1.a((ads_mobile_sdk.jt1) obj, (String) callbacks);
                return;
            case 8:
                com.ironsource.ld.b((com.ironsource.ld) obj, (LevelPlayAdInfo) callbacks);
                return;
            case 9:
                com.ironsource.lj.c((com.ironsource.lj) obj, (com.ironsource.zj) callbacks);
                return;
            case 10:
                com.ironsource.lj.b((com.ironsource.lj) obj, (IronSourceError) callbacks);
                return;
            case 11:
                com.ironsource.ml.b((LevelPlayAdError) obj, (com.ironsource.ml) callbacks);
                return;
            case 12:
                com.ironsource.ml.c((com.ironsource.ml) obj, (LevelPlayBannerAdViewListener) callbacks);
                return;
            case 13:
                com.ironsource.ml.q((com.ironsource.ml) obj, (String) callbacks);
                return;
            case 14:
                com.ironsource.ml.k((com.ironsource.ml) obj, (LevelPlayAdSize) callbacks);
                return;
            case 15:
                com.ironsource.nj.b((IronSourceError) callbacks, (com.ironsource.nj) obj);
                return;
            case 16:
                com.ironsource.nj.c((InterstitialAd) obj, (com.ironsource.nj) callbacks);
                return;
            case 17:
                com.ironsource.pr.i((com.ironsource.pr) obj, (IronSourceError) callbacks);
                return;
            case 18:
                com.ironsource.qm.h((com.ironsource.qm) obj, (String) callbacks);
                return;
            case 19:
                com.ironsource.qm.i((com.ironsource.qm) obj, (LevelPlayAdError) callbacks);
                return;
            case 20:
                com.ironsource.qm.f((com.ironsource.qm) obj, (com.ironsource.sm) callbacks);
                return;
            case 21:
                com.ironsource.rr.c((com.ironsource.rr) obj, (com.ironsource.zj) callbacks);
                return;
            case 22:
                com.ironsource.rr.b((com.ironsource.rr) obj, (IronSourceError) callbacks);
                return;
            case 23:
                com.ironsource.tr.b((RewardedAd) obj, (com.ironsource.tr) callbacks);
                return;
            case 24:
                com.ironsource.tr.c((com.ironsource.tr) obj, (IronSourceError) callbacks);
                return;
            case 25:
                com.ironsource.tv_2.c((com.ironsource.tv_2) obj, (TestSuiteActivity) callbacks);
                return;
            case 26:
                com.ironsource.sdk.controller.v.i((com.ironsource.sdk.controller.v) obj, (String) callbacks);
                return;
            case 27:
                com.ironsource.sdk.controller.v.r.a((com.ironsource.sdk.controller.v.r) obj, (String) callbacks);
                return;
            case 28:
                // Unlike the other cases, the target here is an Integer and the argument is a
                // Runnable.
                ads_mobile_sdk.vb3.a((Integer) obj, (Runnable) callbacks);
                return;
            // Handles kind 29 and every value outside 0 to 28 alike, so an unlisted kind still
            // runs this call.
            default:
                com.ironsource.wm.b((com.ironsource.ps) obj, (LevelPlayInitListener) callbacks);
                return;
        }
    }

    /**
     * Stores the error as the argument and the source as the target. This matches the kinds whose
     * argument is cast to IronSourceError: 0, 3, 6, 10, 15, 17, 22 and 24.
     */
    public DispatchTask2(IronSourceError ironSourceError, com.ironsource.s0 source, int kind) {
        this.kind = kind;
        this.argument = ironSourceError;
        this.target = source;
    }
}
