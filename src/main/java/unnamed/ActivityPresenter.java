/*
 * Holds the activity and fragment consumer given at construction, plus a public dialog field that
 * starts null.
 */
package unnamed;

import android.app.Activity;

public final class ActivityPresenter {
    public final FragmentConsumer listener;
    public final Activity activity;
    public BindingResult dialog;

    public ActivityPresenter(Activity activity, WidgetInfo widgetInfo, FragmentConsumer fragmentConsumer) {
        this.activity = activity;
        this.listener = fragmentConsumer;
    }
}
