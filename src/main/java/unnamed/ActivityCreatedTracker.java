/*
 * Hands every newly created activity to LifecycleInjector.inject; other lifecycle callbacks are
 * left to ActivityLifecycleAdapter.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityCreatedTracker extends ActivityLifecycleAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        int marker = LifecycleReporter.marker;
        LifecycleInjector.inject(activity);
    }
}
