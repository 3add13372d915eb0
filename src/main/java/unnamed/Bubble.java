package unnamed;

/**
 * One ripple ring of the memory-clean widget: it starts at the target's centre fully opaque and
 * grows (and, when fading is on, fades) a little every frame until it passes half the widget.
 */
public final class Bubble {
    public int alpha = 255;
    public float radius;
}
