/*
 * Wraps the SliceMetrics constructor for a context and a slice Uri. SliceMetrics exists from API
 * 28.
 */
package unnamed;

import android.app.slice.SliceMetrics;
import android.content.Context;
import android.net.Uri;

/**
 * Factory to create SliceMetrics instances
 */
public abstract class SliceMetricsFactory {
    public static SliceMetrics createMetrics(Context context, Uri uri) {
        return new SliceMetrics(context, uri);
    }
}
