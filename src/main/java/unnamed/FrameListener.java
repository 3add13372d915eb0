package unnamed;

/**
 * Receives per-frame info and time updates. It is also a BindingOwner.
 */
public interface FrameListener extends BindingOwner {
    void onFrame(FrameInfo frameInfo);

    void onTimeUpdate(long time);
}
