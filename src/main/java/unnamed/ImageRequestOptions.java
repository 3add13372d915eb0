/*
 * Request-options builder whose overrides of the Callbacks setters mostly delegate to the
 * superclass and cast the result back to ImageRequestOptions, so chained calls keep this
 * subclass's type. The methods lock, setTransformation and setDownsample take their own routes
 * instead of a plain super call.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class ImageRequestOptions
extends Callbacks {
    @Override
    public final BaseRequestOptions setOption(Option option, Object object) {
        // Each cast assumes the superclass returns this object or a copy of the same runtime
        // class; any other returned type would throw ClassCastException.
        return (ImageRequestOptions)super.setOption(option, object);
    }

    @Override
    public final BaseRequestOptions setKey(Key key) {
        return (ImageRequestOptions)super.setKey(key);
    }

    @Override
    public final BaseRequestOptions setSizeMultiplier(float f) {
        return (ImageRequestOptions)super.setSizeMultiplier(f);
    }

    @Override
    public final BaseRequestOptions setDontAnimate(boolean bl) {
        return (ImageRequestOptions)super.setDontAnimate(true);
    }

    @Override
    public final BaseRequestOptions setTransformation(Transformation transformation) {
        // Calls setTransformationInternal with true rather than the superclass setTransformation.
        return (ImageRequestOptions)this.setTransformationInternal(transformation, true);
    }

    @Override
    public final BaseRequestOptions J() {
        return (ImageRequestOptions)super.J();
    }

    /**
     * Takes a Callbacks and returns ImageRequestOptions, so callers that merge options need no
     * cast.
     */
    public final ImageRequestOptions applyOptions(Callbacks options) {
        return (ImageRequestOptions)super.apply(options);
    }

    @Override
    public final BaseRequestOptions apply(BaseRequestOptions baseRequestOptions) {
        return (ImageRequestOptions)super.apply(baseRequestOptions);
    }

    @Override
    public final BaseRequestOptions c() {
        return (ImageRequestOptions)super.c();
    }

    @Override
    public final Object clone() {
        // clone goes through copyOptions, so cloning and copyOptions give the same kind of copy.
        return (ImageRequestOptions)super.copyOptions();
    }

    @Override
    public final BaseRequestOptions copyOptions() {
        return (ImageRequestOptions)super.copyOptions();
    }

    @Override
    public final BaseRequestOptions setResourceClass(Class clazz) {
        return (ImageRequestOptions)super.setResourceClass(clazz);
    }

    @Override
    public final BaseRequestOptions setDiskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (ImageRequestOptions)super.setDiskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public final BaseRequestOptions l() {
        return (ImageRequestOptions)super.l();
    }

    @Override
    public final BaseRequestOptions setDownsample(DownsampleStrategy downsampleStrategy) {
        // Stores the strategy as a plain option under DownsampleStrategy.strategyKey instead of
        // calling a superclass setter.
        return (ImageRequestOptions)this.setOption(DownsampleStrategy.strategyKey, downsampleStrategy);
    }

    @Override
    public final BaseRequestOptions n() {
        return (ImageRequestOptions)super.n();
    }

    @Override
    public final BaseRequestOptions lock() {
        // Sets the locked flag directly and returns this same object, without calling the
        // superclass lock.
        this.locked = true;
        return this;
    }

    @Override
    public final BaseRequestOptions r() {
        return (ImageRequestOptions)super.r();
    }

    @Override
    public final BaseRequestOptions s() {
        return (ImageRequestOptions)super.s();
    }

    @Override
    public final BaseRequestOptions t() {
        return (ImageRequestOptions)super.t();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (ImageRequestOptions)super.override(width, height);
    }

    @Override
    public final BaseRequestOptions placeholder(int n) {
        return (ImageRequestOptions)super.placeholder(n);
    }

    @Override
    public final BaseRequestOptions fallback(Drawable drawable) {
        return (ImageRequestOptions)super.fallback(drawable);
    }

    @Override
    public final BaseRequestOptions setPriority(Priority priority) {
        return (ImageRequestOptions)super.setPriority(priority);
    }

    @Override
    public final BaseRequestOptions unsupported() {
        throw null;
    }
}
