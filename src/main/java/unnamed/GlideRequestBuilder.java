/*
 * Subclasses Glide's RequestBuilder under this package with the same constructor arguments and
 * adds no behaviour of its own.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The builder of one image load: Glide's RequestBuilder.
 */
public class GlideRequestBuilder<T> extends RequestBuilder<T> {
    protected GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<T> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
