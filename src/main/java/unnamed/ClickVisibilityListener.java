package unnamed;

import android.view.View;

/**
 * The background click of SuperFolderWidget2's preview (kind 0: the large layouts, 1: the small
 * ones). Like ForwardClickListener it takes the click so that it does not fall through to the
 * views behind; on the home screen the widget's RemoteViews open its editor instead.
 */
public final class ClickVisibilityListener implements View.OnClickListener {
    public final SuperFolderWidget2 widget;
    public final int kind;

    public ClickVisibilityListener(SuperFolderWidget2 widget, int kind) {
        this.widget = widget;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
