/*
 * Holds one shared MultiRoleHandler built at class load from base tokens.
 */
package unnamed;

public abstract class ConfigHolder2 {
    public static final MultiRoleHandler config = new MultiRoleHandler(
            ColorToken.BASE,
            13,
            LayerTransformSpec.BASE,
            false
    );
}
