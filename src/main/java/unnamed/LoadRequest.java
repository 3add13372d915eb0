package unnamed;

/**
 * An image load bound to a target: Glide's Request.
 */
public interface LoadRequest extends com.bumptech.glide.request.Request {
}
