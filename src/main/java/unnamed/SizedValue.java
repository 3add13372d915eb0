package unnamed;

/**
 * A decoded resource that knows its size in bytes and can be recycled: Glide's Resource.
 */
public interface SizedValue extends com.bumptech.glide.load.engine.Resource {
}
