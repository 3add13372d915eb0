package unnamed;

/** Ends the screen or flow that waited for a wallpaper to be set. */
public interface Finisher {
    void finish();
}
