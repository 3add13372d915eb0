package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Loads again an ad unit that AdManager found not ready, posted a few seconds later (kind 0: an
 * own-app recommendation unit, 1: any other unit passed over for an interstitial, 2: a rewarded
 * interstitial). Every kind loads the unit for the activity.
 */
public final class AdRetryTask implements Runnable {
    public final AdItem item;
    public final AppCompatActivity activity;
    public final int kind;

    public AdRetryTask(AdItem item, AppCompatActivity activity, int kind) {
        this.item = item;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        item.load(activity);
    }
}
