package unnamed;

/**
 * A GL particle effect: the drawables its particles are textured with, how many particles fly at
 * once and their kind (0 falling, 1 drifting, 2 floating), which ParticleEffectRenderer moves.
 */
public class TextureEffectConfig extends EffectConfig {
    public final int[] textures;
    public final int count;
    public final int motion;

    public TextureEffectConfig(int iconRes, int title, String name, int[] textures, int count, int motion) {
        super(iconRes, title, name);
        this.textures = textures;
        this.count = count;
        this.motion = motion;
    }
}
