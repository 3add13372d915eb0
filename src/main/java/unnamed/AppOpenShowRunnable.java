package unnamed;

/**
 * Shows the app-open ad later: kind 0 is the one retry two seconds after no ad was ready (it shows
 * only if one is ready by then, and is not posted again), kind 1 the show posted to the decor view
 * on devices that need it.
 */
public final class AppOpenShowRunnable implements Runnable {
    public final AppAdManager owner;
    public final int kind;

    public AppOpenShowRunnable(AppAdManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && !owner.hasReadyAd()) {
            return;
        }
        owner.showAppOpenAd();
    }
}
