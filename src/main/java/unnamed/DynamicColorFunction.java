/*
 * Maps a DynamicScheme to one dynamic color chosen by a fixed kind, so one class can stand in for
 * many scheme-to-color functions. apply casts its argument to DynamicScheme and calls one static
 * MaterialDynamicColors method with the stored colors instance and the scheme. andThen and compose
 * build on Function's default composition with this object as one side.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function$_CC;

import java.util.function.Function;

public final class DynamicColorFunction implements Function {
    // Selects which dynamic color of the scheme is returned.
    public final int kind;
    public final MaterialDynamicColors colors;

    /**
     * Both arguments are stored as given, and the colors instance is passed to every static
     * accessor that apply calls.
     */
    public DynamicColorFunction(MaterialDynamicColors materialDynamicColors, int i) {
        this.kind = i;
        this.colors = materialDynamicColors;
    }

    /**
     * Returns a function that applies this one first and then the given function to its result.
     */
    public Function andThen(Function function) {
        int i = this.kind;
        return Function$_CC.$default$andThen(this, function);
    }

    /**
     * A non-DynamicScheme argument throws ClassCastException at the cast, before any accessor
     * runs, and the result is whatever the chosen static method returns.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        MaterialDynamicColors materialDynamicColors = this.colors;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            case 0:
                return MaterialDynamicColors.Z1(materialDynamicColors, dynamicScheme);
            case 1:
                return MaterialDynamicColors.C(materialDynamicColors, dynamicScheme);
            case 2:
                return MaterialDynamicColors.A1(materialDynamicColors, dynamicScheme);
            case 3:
                return MaterialDynamicColors.Q1(materialDynamicColors, dynamicScheme);
            case 4:
                return MaterialDynamicColors.L1(materialDynamicColors, dynamicScheme);
            case 5:
                return MaterialDynamicColors.g1(materialDynamicColors, dynamicScheme);
            case 6:
                return MaterialDynamicColors.i0(materialDynamicColors, dynamicScheme);
            case 7:
                return MaterialDynamicColors.m(materialDynamicColors, dynamicScheme);
            case 8:
                return MaterialDynamicColors.K1(materialDynamicColors, dynamicScheme);
            case 9:
                return MaterialDynamicColors.B0(materialDynamicColors, dynamicScheme);
            case 10:
                return MaterialDynamicColors.V0(materialDynamicColors, dynamicScheme);
            case 11:
                return MaterialDynamicColors.D(materialDynamicColors, dynamicScheme);
            case 12:
                return MaterialDynamicColors.B(materialDynamicColors, dynamicScheme);
            case 13:
                return MaterialDynamicColors.o0(materialDynamicColors, dynamicScheme);
            case 14:
                return MaterialDynamicColors.X1(materialDynamicColors, dynamicScheme);
            case 15:
                return MaterialDynamicColors.m1(materialDynamicColors, dynamicScheme);
            case 16:
                return MaterialDynamicColors.H0(materialDynamicColors, dynamicScheme);
            case 17:
                return MaterialDynamicColors.y(materialDynamicColors, dynamicScheme);
            case 18:
                return MaterialDynamicColors.z1(materialDynamicColors, dynamicScheme);
            case 19:
                return MaterialDynamicColors.S(materialDynamicColors, dynamicScheme);
            case 20:
                return MaterialDynamicColors.o(materialDynamicColors, dynamicScheme);
            case 21:
                return MaterialDynamicColors.Z0(materialDynamicColors, dynamicScheme);
            case 22:
                return MaterialDynamicColors.E1(materialDynamicColors, dynamicScheme);
            case 23:
                return MaterialDynamicColors.Q(materialDynamicColors, dynamicScheme);
            case 24:
                return MaterialDynamicColors.u(materialDynamicColors, dynamicScheme);
            case 25:
                return MaterialDynamicColors.S1(materialDynamicColors, dynamicScheme);
            case 26:
                return MaterialDynamicColors.f0(materialDynamicColors, dynamicScheme);
            case 27:
                return MaterialDynamicColors.x(materialDynamicColors, dynamicScheme);
            case 28:
                return MaterialDynamicColors.e1(materialDynamicColors, dynamicScheme);
            // Kinds above 28 and negative kinds all land here, so any int kind yields a result
            // from J rather than an error.
            default:
                return MaterialDynamicColors.J(materialDynamicColors, dynamicScheme);
        }
    }

    /**
     * Returns a function that applies the given function first and passes its result to this one.
     */
    public Function compose(Function function) {
        int i = this.kind;
        return Function$_CC.$default$compose(this, function);
    }
}
