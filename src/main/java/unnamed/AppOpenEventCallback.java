package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;

/**
 * Events of an app-open ad (see FullScreenAdEvents): kind 0 is the primary ad (state in status),
 * kind 1 the alternate one (state in appOpenAltState).
 */
public final class AppOpenEventCallback extends FullScreenAdEvents implements AppOpenAdEventCallback {
    public final int kind;

    public AppOpenEventCallback(AppAdManager owner, int kind) {
        super(owner);
        this.kind = kind;
    }

    @Override
    void releaseAd() {
        if (kind == 0) {
            if (owner.appOpenAd != null) {
                owner.appOpenAd.setAdEventCallback(null);
                owner.appOpenAd = null;
            }
        } else if (owner.appOpenAltAd != null) {
            owner.appOpenAltAd.setAdEventCallback(null);
            owner.appOpenAltAd = null;
        }
    }

    @Override
    void setState(String state) {
        if (kind == 0) {
            owner.status = state;
        } else {
            owner.appOpenAltState = state;
        }
    }
}
