/*
 * Re-exports widget type ids under this class's names. Most fields copy one BaseTypeIds field, and
 * three aliases copy a field of this class instead.
 */
package unnamed;

/**
 * Declared abstract and holding only static fields, so it cannot be instantiated directly.
 */
public abstract class WidgetTypeIds {

    public static final long ALPHA_TYPE = BaseTypeIds.ALPHA_TYPE;

    public static final long BETA_TYPE = BaseTypeIds.BETA_TYPE;

    public static final long GAMMA_TYPE = BaseTypeIds.GAMMA_TYPE;

    public static final long TYPE_D = BaseTypeIds.TYPE_D;

    public static final long TYPE_E = BaseTypeIds.TYPE_E;

    public static final long TYPE_F = BaseTypeIds.TYPE_F;

    public static final long TYPE_G = BaseTypeIds.TYPE_G;

    public static final long TYPE_H = BaseTypeIds.TYPE_H;

    public static final long TYPE_I = BaseTypeIds.TYPE_I;

    public static final long TYPE_J = BaseTypeIds.TYPE_J;

    public static final long TYPE_K = BaseTypeIds.TYPE_K;

    public static final long TYPE_L = BaseTypeIds.TYPE_L;

    public static final long TYPE_M = BaseTypeIds.TYPE_M;

    /**
     * Holds the same id as TYPE_G, so a comparison of type ids cannot tell the two apart.
     */
    public static final long TYPE_N = WidgetTypeIds.TYPE_G;

    public static final long TYPE_O = BaseTypeIds.TYPE_O;

    public static final long TYPE_P = BaseTypeIds.TYPE_P;

    public static final long TYPE_Q = BaseTypeIds.TYPE_Q;

    public static final long TYPE_R = BaseTypeIds.TYPE_R;

    public static final long TYPE_S = BaseTypeIds.TYPE_S;

    public static final long TYPE_T = BaseTypeIds.TYPE_T;

    public static final long TYPE_U = BaseTypeIds.TYPE_U;

    public static final long TYPE_V = BaseTypeIds.TYPE_V;

    public static final long TYPE_W = BaseTypeIds.TYPE_W;

    public static final long TYPE_X = BaseTypeIds.TYPE_X;

    /**
     * TYPE_Y copies ALPHA_TYPE and TYPE_Z copies TYPE_Y, so ALPHA_TYPE, TYPE_Y and TYPE_Z all hold
     * one id.
     */
    public static final long TYPE_Y = WidgetTypeIds.ALPHA_TYPE;

    /**
     * Static fields initialize in textual order, so each alias stays below the field it reads; a
     * qualified forward read of a non-constant field would see 0.
     */
    public static final long TYPE_Z = WidgetTypeIds.TYPE_Y;

    public static final long TYPE_ALT_A = BaseTypeIds.TYPE_ALT_A;

    public static final long TYPE_ALT_B = BaseTypeIds.TYPE_ALT_B;

    public static final long TYPE_ALT_C = BaseTypeIds.TYPE_ALT_C;

    public static final long TYPE_ALT_D = BaseTypeIds.TYPE_ALT_D;

    public static final long TYPE_ALT_E = BaseTypeIds.TYPE_ALT_E;

    public static final long TYPE_ALT_F = BaseTypeIds.TYPE_ALT_F;

    public static final long TYPE_ALT_G = BaseTypeIds.TYPE_ALT_G;

    public static final long TYPE_ALT_H = BaseTypeIds.TYPE_ALT_H;

    public static final long TYPE_ALT_I = BaseTypeIds.TYPE_ALT_I;
}
