/*
 * Builds an image decoder for a raw source: both branches of create return a new MultiSourceLoader
 * in mode 0 over the stored asset manager and this factory, so the type value does not change the
 * result.
 */
package unnamed;

import android.content.res.AssetManager;

public final class AssetFactory implements ViewHolderFactory {

    public final int type;
    public final AssetManager assets;

    public AssetFactory(AssetManager manager, int type) {
        this.type = type;
        assets = manager;
    }

    @Override
    public final ImageDecoder2 create(LauncherWidgetManager rawSource) {
        switch (type) {
            case 0:
                return new MultiSourceLoader(0, assets, this);
            default:
                return new MultiSourceLoader(0, assets, this);
        }
    }
}
