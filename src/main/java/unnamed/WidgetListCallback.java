/*
 * Passes widget node lists to a SelectWidgetActivity: both cached and fresh results go to the same
 * cacheWidgets call, errors are ignored, and raw responses are only null-checked.
 */
package unnamed;

import com.collection.widgetbox.SelectWidgetActivity;
import com.lib.request.Request;

import java.util.ArrayList;
import java.util.Objects;

public final class WidgetListCallback implements Request.Callback {
    public final SelectWidgetActivity activity;

    public WidgetListCallback(SelectWidgetActivity selectWidgetActivity) {
        this.activity = selectWidgetActivity;
    }

    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onCachedNodes(ArrayList arrayList) {
        SelectWidgetActivity.cacheWidgets(this.activity, arrayList);
    }

    @Override
    public final void onRawResponse(String str) {
        // A null raw response throws NullPointerException; a non-null one is discarded.
        Objects.requireNonNull(str);
    }

    @Override
    public final void onNodes(ArrayList arrayList) {
        SelectWidgetActivity.cacheWidgets(this.activity, arrayList);
    }
}
