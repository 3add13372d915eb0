/*
 * Loads data for a fetch callback from one of two sources chosen by sourceType. Type 0 reads an
 * asset path through an AssetManager; any other type reads a Uri through a ContentResolver.
 * Subclasses open and close the data. The loaded object is kept in obj so that cleanup can close
 * it later.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class UriDataFetcher implements ResourceFetcher {
    public Object obj;
    /**
     * 0 selects the asset branch; every other value selects the URI branch.
     */
    public final int sourceType;
    public final Object source;
    public final Comparable location;

    public UriDataFetcher(int i, Comparable comparable, Object o) {
        sourceType = i;
        this.source = o;
        this.location = comparable;
    }

    private void cancelAssetLoad() {
    }

    private void cancelUriLoad() {
    }

    public abstract Object fetchData(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    @Override
    public final void loadData(LoadPriority priority, FetchCallback callback) {
        switch (sourceType) {
            case 0: {
                Object asset;
                try {
                    // obj is assigned only after the fetch returns, so a failed load leaves any
                    // earlier value in place.
                    asset = this.obj = fetchAssetData((AssetManager) this.source, (String) this.location);
                } catch (IOException e) {
                    Log.isLoggable("AssetPathFetcher", 3);
                    // Open failures go to onFailure, and the method returns without calling
                    // onSuccess.
                    callback.onFailure(e);
                    return;
                }
                callback.onSuccess(asset);
                return;
            }
            default: {
                Object data;
                try {
                    // The location must be a Uri here; any other type throws ClassCastException.
                    Uri uri = (Uri) this.location;
                    data = this.obj = fetchData((ContentResolver) this.source, uri);
                } catch (FileNotFoundException e2) {
                    Log.isLoggable("LocalUriFetcher", 3);
                    callback.onFailure(e2);
                    return;
                }
                callback.onSuccess(data);
                return;
            }
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void cleanup() {
        // Both source types close the stored object the same way, and a null obj is skipped.
        switch (sourceType) {
            case 0:
            default:
                Object obj = this.obj;
                if (obj != null) {
                    try {
                        closeData(obj);
                    } catch (IOException e) {
                        // failures while closing are ignored
                    }
                }
        }
    }

    @Override
    public final int getDataSource() {
        // Both source types report the same data-source code.
        switch (sourceType) {
            case 0:
                return 1;
            default:
                return 1;
        }
    }

    public abstract void closeData(Object obj) throws IOException;

    public abstract Object fetchAssetData(AssetManager assetManager, String str) throws IOException;
}
