/*
 * Routes a request's node lists to the widget tab: cached and fresh lists both go through
 * WidgetTabFragment.onWidgetsLoaded, so the fragment handles each list the same way whichever one
 * arrives.
 */
package unnamed;

import com.lib.request.Request;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Hands the widget config nodes, cached or fresh, to WidgetTabFragment.onWidgetsLoaded (as
 * WidgetListCallback does for SelectWidgetActivity).
 */
public final class WidgetRequestCallback implements Request.Callback {
    public final WidgetTabFragment fragment;

    public WidgetRequestCallback(WidgetTabFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * An error is not passed on to the fragment.
     */
    @Override
    public final void onError(Throwable error) {
    }

    @Override
    public final void onCachedNodes(ArrayList arrayList) {
        WidgetTabFragment.onWidgetsLoaded(this.fragment, arrayList);
    }

    @Override
    public final void onRawResponse(String str) {
        // A null raw response throws NullPointerException here.
        Objects.requireNonNull(str);
    }

    @Override
    public final void onNodes(ArrayList arrayList) {
        WidgetTabFragment.onWidgetsLoaded(this.fragment, arrayList);
    }
}
