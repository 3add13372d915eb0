package unnamed;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MultiSourceLoader implements ImageDecoder2 {
    public final Object context;
    public final Object loaders;
    public final int kind;

    public MultiSourceLoader(Resources resources, ImageDecoder2 modelLoader) {
        this.kind = 2;
        this.context = resources;
        this.loaders = modelLoader;
    }

    @Override // unnamed.ImageDecoder2
    public final boolean canHandle(Object obj) {
        boolean z = true;
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                // Accepts only a file-scheme URI whose first path segment is android_asset.
                if ("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0))) {
                    break;
                }
                z = false;
                break;
            case 1:
                z = false;
                // Kind 1 accepts a model when at least one child loader accepts it; the loop stops
                // at the first match.
                Iterator it = ((ArrayList) this.loaders).iterator();
                while (it.hasNext()) {
                    if (((ImageDecoder2) it.next()).canHandle(obj)) {
                        z = true;
                        break;
                    }
                }
                break;
            default:
                ((Integer) obj).getClass();
                break;
        }
        return z;
    }

    @Override // unnamed.ImageDecoder2
    public final KeyedRequestData decode(Object obj, int i, int i2, Options options) {
        KeyedRequestData assetData;
        int mode = this.kind;
        KeyedRequestData combinedData = null;
        Object source = this.loaders;
        switch (mode) {
            case 0:
                Uri uri = (Uri) obj;
                String assetPath = uri.toString().substring(22);
                ModelKey byteBufferKey = new ModelKey(uri);
                AssetFactory assetFactory = (AssetFactory) this.context;
                // Kind 0's context is an AssetFactory whose type picks the AssetFetcher mode;
                // every type other than 0 gets mode 1.
                switch (assetFactory.type) {
                    case 0:
                        assetData = new KeyedRequestData(byteBufferKey, new AssetFetcher((AssetManager) source, assetPath, 0));
                        break;
                    default:
                        assetData = new KeyedRequestData(byteBufferKey, new AssetFetcher((AssetManager) source, assetPath, 1));
                        break;
                }
                return assetData;
            case 1:
                ArrayList loaderList = (ArrayList) source;
                int size = loaderList.size();
                ArrayList fetchers = new ArrayList(size);
                RequestKey sourceKey = null;
                // Each child that accepts the model and returns data adds its fetcher; children
                // that return null are skipped.
                for (int index = 0; index < size; index++) {
                    ImageDecoder2 loader = (ImageDecoder2) loaderList.get(index);
                    if (loader.canHandle(obj)) {
                        KeyedRequestData partData = loader.decode(obj, i, i2, options);
                        if (partData != null) {
                            // The key is overwritten on each hit, so the merged result carries the
                            // key of the last child that produced data.
                            sourceKey = partData.key;
                            fetchers.add(partData.callback);
                        }
                    }
                }
                // Returns null when no child produced data.
                if (!fetchers.isEmpty() && sourceKey != null) {
                    combinedData = new KeyedRequestData(sourceKey, new CombinedFetcher(fetchers, (ValueProvider) this.context));
                }
                return combinedData;
            default:
                Integer num = (Integer) obj;
                Resources resources = (Resources) this.context;
                Uri resourceUri = null;
                try {
                    resourceUri = Uri.parse("android.resource://" + resources.getResourcePackageName(num.intValue()) + '/' + resources.getResourceTypeName(num.intValue()) + '/' + resources.getResourceEntryName(num.intValue()));
                } catch (Resources.NotFoundException e) {
                    Log.isLoggable("ResourceLoader", 5);
                }
                // An unknown id leaves the URI null, so decode returns null instead of throwing.
                if (resourceUri != null) {
                    return ((ImageDecoder2) source).decode(resourceUri, i, i2, options);
                }
                return null;
        }
    }

    public final String toString() {
        switch (this.kind) {
            case 1:
                // Only kind 1 lists its child loaders; other kinds use Object.toString.
                return "MultiModelLoader{modelLoaders=" + Arrays.toString(((ArrayList) this.loaders).toArray()) + '}';
            default:
                return super.toString();
        }
    }

    /**
     * Nothing is checked here: the caller must pass a loaders and context whose types match the
     * casts used for that kind.
     */
    public MultiSourceLoader(int kind, Object loaders, Object context) {
        this.kind = kind;
        this.loaders = loaders;
        this.context = context;
    }
}
