/*
 * Model loader for Uri models with the http or https scheme; it turns each Uri's string into an
 * ImageSource and leaves the load to the delegate.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements ImageDecoder2 {
    public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    public final ImageDecoder2 delegate;

    public HttpUriLoader(ImageDecoder2 modelLoader) {
        this.delegate = modelLoader;
    }

    @Override
    public final KeyedRequestData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        return delegate.buildLoadData(new ImageSource(uri.toString()), width, height, options);
    }

    @Override
    public final boolean canHandle(Object model) {
        Uri uri = (Uri) model;
        // Matching is exact and case-sensitive; a Uri without a scheme yields null, which the set
        // does not contain.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }
}
