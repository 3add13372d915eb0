package unnamed;

/**
 * Three offscreen targets of WaveWallpaperRenderer's simulation, used in turn as previous, current
 * and next state; index is the current one.
 */
public final class FramebufferRing {
    public int index;
    public int[] framebuffers;
    public int[] textures;
}
