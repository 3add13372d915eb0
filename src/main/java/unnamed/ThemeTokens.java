/*
 * Builds a fixed set of theme token constants when the class loads. Each pairs a color token from
 * ColorToken or bd4 with a transform spec from LayerTransformSpec or dd4. Every MultiRoleHandler
 * gets 13 and false; each TokenPair gets only the pair. A helper resolves a value through a
 * Converter, with Boolean.FALSE as the fallback.
 */
package unnamed;

public abstract class ThemeTokens {

    public static final MultiRoleHandler tokenB;

    public static final MultiRoleHandler tokenC;

    public static final MultiRoleHandler tokenD;

    public static final MultiRoleHandler tokenE;

    public static final MultiRoleHandler tokenF;

    public static final MultiRoleHandler tokenG;

    public static final MultiRoleHandler tokenH;

    public static final MultiRoleHandler tokenI;

    public static final MultiRoleHandler tokenJ;

    public static final MultiRoleHandler tokenK;

    public static final MultiRoleHandler tokenL;

    public static final MultiRoleHandler tokenM;

    public static final MultiRoleHandler tokenN;

    public static final MultiRoleHandler tokenO;

    public static final MultiRoleHandler tokenS;

    public static final TokenPair tokenP;

    public static final TokenPair tokenQ;

    public static final TokenPair tokenR;

    public static final MultiRoleHandler tokenT;

    public static final MultiRoleHandler tokenW;

    static {
        // This first pair is used only by the handler built and not stored below.
        ColorToken firstColor = ColorToken.I;
        LayerTransformSpec firstSpec = LayerTransformSpec.z;
        // Read only so that SharedTokens is initialised at this point.
        MultiRoleHandler sharedDefault = SharedTokens.DEFAULT;
        // Not kept in any field; only its constructor runs.
        new MultiRoleHandler(firstColor, 13, firstSpec, false);
        tokenB = new MultiRoleHandler(ColorToken.J, 13, LayerTransformSpec.A, false);
        tokenC = new MultiRoleHandler(ColorToken.K, 13, LayerTransformSpec.B, false);
        // From here on most handlers take bd4 colors, and some take dd4 specs.
        tokenD = new MultiRoleHandler(bd4.z, 13, dd4.q, false);
        tokenE = new MultiRoleHandler(bd4.y, 13, dd4.p, false);
        tokenF = new MultiRoleHandler(bd4.l, 13, LayerTransformSpec.G, false);
        tokenG = new MultiRoleHandler(ColorToken.M, 13, LayerTransformSpec.D, false);
        tokenH = new MultiRoleHandler(bd4.p, 13, LayerTransformSpec.K, false);
        tokenI = new MultiRoleHandler(bd4.r, 13, LayerTransformSpec.M, false);
        tokenJ = new MultiRoleHandler(bd4.v, 13, dd4.m, false);
        tokenK = new MultiRoleHandler(bd4.s, 13, dd4.j, false);
        tokenL = new MultiRoleHandler(bd4.t, 13, dd4.k, false);
        tokenM = new MultiRoleHandler(bd4.u, 13, dd4.l, false);
        tokenN = new MultiRoleHandler(bd4.k, 13, LayerTransformSpec.F, false);
        tokenO = new MultiRoleHandler(ColorToken.L, 13, LayerTransformSpec.C, false);
        // Also built without being kept in a field.
        new MultiRoleHandler(bd4.w, 13, dd4.n, false);
        tokenS = new MultiRoleHandler(bd4.q, 13, LayerTransformSpec.L, false);
        // TokenPair takes only the color and the spec, not the 13 and false the handlers receive.
        tokenP = new TokenPair(bd4.j, LayerTransformSpec.E);
        tokenQ = new TokenPair(bd4.x, dd4.o);
        tokenR = new TokenPair(bd4.o, LayerTransformSpec.J);
        tokenT = new MultiRoleHandler(bd4.m, 13, LayerTransformSpec.H, false);
        tokenW = new MultiRoleHandler(bd4.n, 13, LayerTransformSpec.I, false);
    }

    /**
     * Returns the converter's result only when both source and that result are non-null, and
     * Boolean.FALSE otherwise. Example: a null source gives FALSE without calling the resolver; a
     * resolver that returns null also gives FALSE.
     */
    public static final Object resolveOrDefault(Object source, Converter resolver, ConversionContext context) {
        if (source != null) {
            Object resolved = resolver.convert(context, source);
            if (resolved != null) {
                return resolved;
            }
        }
        return Boolean.FALSE;
    }
}
