package unnamed;

import com.r.launcher.ChoseAppsActivity;

/**
 * Work posted to an activity's UI thread; kind picks it.
 * 14: once ChoseAppsActivity's loader has filled its apps, they go into its list (ListItemAdapter
 * type 0x01), and a tap on a row toggles that app (ItemClick).
 */
public final class ActivityRunnable implements Runnable {
    public final Object activity;
    public final int kind;

    public ActivityRunnable(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14: {
                ChoseAppsActivity chooser = (ChoseAppsActivity) activity;
                chooser.getBinding().listView.setAdapter(new ListItemAdapter(chooser, 1));
                chooser.getBinding().listView.setOnItemClickListener((parent, view, position, id) -> chooser.ItemClick(view));
                return;
            }
            default:
                return;
        }
    }
}
