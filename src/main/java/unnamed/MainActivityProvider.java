/*
 * Builds one of two objects for a MainActivity, chosen by the index fixed at construction. Index 0
 * wraps a new IconRenderer through ActivityUtils2, and any other index builds an
 * ActivityStateModel from the activity's state at the time of the call.
 */
package unnamed;

import com.galnerel.edit.studio.MainActivity;

import kotlin.jvm.functions.Function0;

public final class MainActivityProvider implements Function0 {
    public final int index;
    public final MainActivity activity;

    public MainActivityProvider(MainActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                int i = MainActivity.FLAGS;
                return ActivityUtils2.wrap(new IconRenderer(this.activity));
            default:
                int i2 = MainActivity.FLAGS;
                ActivityState helper = this.activity.getActivityState();

                return new ActivityStateModel(helper);
        }
    }
}
