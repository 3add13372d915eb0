/*
 * Adapts a choice among MaterialDynamicColors lookups into a java.util.function.Function. apply
 * casts its input to DynamicScheme and returns the result of the lookup picked by variant. andThen
 * and compose hand off to the Function$_CC helpers, which supply the interface's default chaining.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function$_CC;

import java.util.function.Function;

/**
 * The raw Function type lets apply take any Object. An input that is not a DynamicScheme fails
 * with ClassCastException at the cast.
 */
public final class DynamicColorFunction2 implements Function {
    public final int variant;

    /**
     * variant is not range-checked here. Values 0 to 28 each pick their own lookup, and any other
     * value uses the default branch.
     */
    public DynamicColorFunction2(int variant) {
        this.variant = variant;
    }

    /**
     * The returned function first applies this lookup, then passes its result to a.
     */
    public Function andThen(Function a) {
        return Function$_CC.$default$andThen(this, a);
    }

    @Override
    public final Object apply(Object scheme) {
        // Example: variant 3 returns MaterialDynamicColors.f2(scheme), and variant 28 returns
        // c0(scheme).
        switch (variant){
            case 0:

                return MaterialDynamicColors.J0((DynamicScheme) scheme);

            case 1:
                return MaterialDynamicColors.E((DynamicScheme) scheme);

            case 2:

                return MaterialDynamicColors.x1((DynamicScheme) scheme);

            case 3:
                return MaterialDynamicColors.f2((DynamicScheme) scheme);
            case 4:

                return MaterialDynamicColors.O1((DynamicScheme) scheme);

            case 5:
                return MaterialDynamicColors.k((DynamicScheme) scheme);


            case 6:
                return MaterialDynamicColors.c1((DynamicScheme) scheme);

            case 7:

                return MaterialDynamicColors.G0((DynamicScheme) scheme);
            case 8:

                return MaterialDynamicColors.j((DynamicScheme) scheme);

            case 9:

                return MaterialDynamicColors.s1((DynamicScheme) scheme);

            case 10:

                return MaterialDynamicColors.c2((DynamicScheme) scheme);


            case 11:

                return MaterialDynamicColors.v((DynamicScheme) scheme);

            case 12:

                return MaterialDynamicColors.Z((DynamicScheme) scheme);

            case 13:

                return MaterialDynamicColors.m0((DynamicScheme) scheme);

            case 14:

                return MaterialDynamicColors.G1((DynamicScheme) scheme);


            case 15:

                return MaterialDynamicColors.r1((DynamicScheme) scheme);


            case 16:
                return MaterialDynamicColors.Q0((DynamicScheme) scheme);


            case 17:

                return MaterialDynamicColors.V1((DynamicScheme) scheme);


            case 18:
                return MaterialDynamicColors.t((DynamicScheme) scheme);


            case 19:

                return MaterialDynamicColors.B1((DynamicScheme) scheme);

            case 20:
                return MaterialDynamicColors.a0((DynamicScheme) scheme);

            case 21:
                return MaterialDynamicColors.d2((DynamicScheme) scheme);


            case 22:
                return MaterialDynamicColors.d1((DynamicScheme) scheme);

            case 23:

                return MaterialDynamicColors.w0((DynamicScheme) scheme);

            case 24:

                return MaterialDynamicColors.F1((DynamicScheme) scheme);


            case 25:

                return MaterialDynamicColors.g((DynamicScheme) scheme);


            case 26:

                return MaterialDynamicColors.u1((DynamicScheme) scheme);


            case 27:
                return MaterialDynamicColors.M((DynamicScheme) scheme);


            case 28:
                return MaterialDynamicColors.c0((DynamicScheme) scheme);


            default:
                // Reached for every variant outside 0 to 28, such as 29 or -1.
                return MaterialDynamicColors.K0((DynamicScheme) scheme);


        }
    }


    /**
     * The returned function applies a first, then passes its result to this lookup.
     */
    public Function compose(Function a) {
        return Function$_CC.$default$compose(this, a);
    }

}
