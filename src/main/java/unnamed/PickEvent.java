package unnamed;

/** A step of the wallpaper picker's selection; type 2 ends it (TaskRunnable2 kind 16). */
public final class PickEvent {
    public final int type;

    public PickEvent(int type) {
        this.type = type;
    }
}
