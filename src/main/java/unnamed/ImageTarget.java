/*
 * Declares a Glide-style image load target. It holds its current LoadRequest, receives load
 * lifecycle events (started, ready, failed, cleared) and registers or removes size-ready
 * callbacks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SizeReadyCallback;

public interface ImageTarget extends Disposable2 {
    void addCallback(SizeReadyCallback callback);

    LoadRequest getRequest();

    void onLoadCleared(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onLoadStarted(Drawable placeholder);

    void onResourceReady(Object resource);

    void removeCallback(SizeReadyCallback callback);

    void setRequest(LoadRequest request);
}
