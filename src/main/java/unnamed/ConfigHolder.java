package unnamed;

public abstract class ConfigHolder {
    /**
     * One shared instance serves every user of this default.
     */
    public static final AnimationSpec DEFAULT_CONFIG = new AnimationSpec(15, Easing.DEFAULT);

}
