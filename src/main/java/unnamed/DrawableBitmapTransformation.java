/*
 * Lets a bitmap transformation work on drawable resources. The drawable is converted through
 * Glide's bitmap pool, handed to the wrapped transformation, and the result is wrapped again with
 * the app's Resources. The cache key, equality and hash all come from the wrapped transformation
 * alone.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements ResourceTransformation {

    /**
     * Decides a failed conversion: true logs a warning and returns null, false returns the
     * original resource untouched.
     */
    public final boolean failOnNonBitmap;
    public final ResourceTransformation wrapped;

    public DrawableBitmapTransformation(ResourceTransformation resourceTransformation, boolean failOnNonBitmap) {
        this.wrapped = resourceTransformation;
        this.failOnNonBitmap = failOnNonBitmap;
    }

    @Override
    public final SizedValue transform(Context context, SizedValue resource, int i, int i2) {
        ImageTarget2 imageTarget2 = Glide.get(context).bitmapPool;
        Drawable drawable = (Drawable) resource.get();
        ZonedDateOptions convertToBitmap = LiveEffects.convertToBitmap(imageTarget2, drawable, i, i2);
        if (convertToBitmap != null) {
            SizedValue transform = this.wrapped.transform(context, convertToBitmap, i, i2);
            // An equal result means nothing changed, so the temporary converted bitmap is recycled
            // and the original drawable is returned.
            if (!transform.equals(convertToBitmap)) {
                Resources resources = context.getResources();
                return new ZonedDateOptions(resources, transform);
            }
            transform.recycle();
            return resource;
        } else if (!this.failOnNonBitmap) {
            return resource;
        } else {
            Logger.warn("Unable to convert ", drawable, " to a Bitmap");
            return null;
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // failOnNonBitmap does not affect the key, equals or hashCode, so wrappers that differ
        // only in that flag are treated as the same.
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DrawableBitmapTransformation) {
            return this.wrapped.equals(((DrawableBitmapTransformation) obj).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
