package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Receives the load lifecycle callbacks and holds the request bound to it.
 */
public interface ImageTarget extends Disposable2 {
    void addCallback(SizeCallback callback);

    LoadRequest getRequest();

    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(Object resource);

    void removeCallback(SizeCallback callback);

    void setRequest(LoadRequest request);
}
