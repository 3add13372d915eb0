package unnamed;

/**
 * One of the loads that a thumbnail coordinator or a future drives: Glide's Request.
 */
public interface ImageRequest extends com.bumptech.glide.request.Request {
}
