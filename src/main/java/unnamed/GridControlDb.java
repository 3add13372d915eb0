package unnamed;

import android.content.Context;

/**
 * A client of the launcher's grid-control metadata provider: the application context and the
 * provider's URIs (GridControlResolver). IconShapeSaver makes it with kind 1, the icon-shape picker's
 * data source (BackgroundExecutor2) with kind 0.
 */
public final class GridControlDb {
    public final Context context;
    public final int kind;
    public final GridControlResolver uriResolver;

    public GridControlDb(Context context, int kind) {
        this.context = context;
        this.kind = kind;
        this.uriResolver = new GridControlResolver(context);
    }
}
