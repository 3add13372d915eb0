/*
 * Maps a DynamicScheme to the result of one MaterialDynamicColors accessor, chosen by the index
 * fixed at construction. apply casts its input, so anything other than a DynamicScheme fails with
 * ClassCastException. andThen and compose reuse the standard Function composition with this
 * selector as one stage.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function$_CC;

import java.util.function.Function;

public final class DynamicColorSelector implements Function {
   /**
    * Chooses the accessor in apply: 0 through 28 each have their own case, and any other value,
    * negatives included, goes to b1.
    */
   public final int index;

   public DynamicColorSelector(int index) {
      this.index = index;
   }

   /**
    * Returns the default Function.andThen result: this selector runs first, then the given
    * function on its output.
    */
   public Function andThen(Function function) {
      int selected = this.index;
      return Function$_CC.$default$andThen(this, function);
   }

   @Override
   public final Object apply(Object input) {
      int selected = this.index;
      DynamicScheme scheme = (DynamicScheme)input;
      // For example, index 3 calls R0, index 28 calls q0, and index 29 or -1 falls through to the
      // default.
      switch (selected) {
         case 0:
            return MaterialDynamicColors.w(scheme);
         case 1:
            return MaterialDynamicColors.I1(scheme);
         case 2:
            return MaterialDynamicColors.y1(scheme);
         case 3:
            return MaterialDynamicColors.R0(scheme);
         case 4:
            return MaterialDynamicColors.D0(scheme);
         case 5:
            return MaterialDynamicColors.i1(scheme);
         case 6:
            return MaterialDynamicColors.q(scheme);
         case 7:
            return MaterialDynamicColors.z(scheme);
         case 8:
            return MaterialDynamicColors.M1(scheme);
         case 9:
            return MaterialDynamicColors.o1(scheme);
         case 10:
            return MaterialDynamicColors.l1(scheme);
         case 11:
            return MaterialDynamicColors.M0(scheme);
         case 12:
            return MaterialDynamicColors.j1(scheme);
         case 13:
            return MaterialDynamicColors.k1(scheme);
         case 14:
            return MaterialDynamicColors.A(scheme);
         case 15:
            return MaterialDynamicColors.I0(scheme);
         case 16:
            return MaterialDynamicColors.N0(scheme);
         case 17:
            return MaterialDynamicColors.U0(scheme);
         case 18:
            return MaterialDynamicColors.T(scheme);
         case 19:
            return MaterialDynamicColors.U1(scheme);
         case 20:
            return MaterialDynamicColors.W(scheme);
         case 21:
            return MaterialDynamicColors.r(scheme);
         case 22:
            return MaterialDynamicColors.D1(scheme);
         case 23:
            return MaterialDynamicColors.d0(scheme);
         case 24:
            return MaterialDynamicColors.k0(scheme);
         case 25:
            return MaterialDynamicColors.u0(scheme);
         case 26:
            return MaterialDynamicColors.O(scheme);
         case 27:
            return MaterialDynamicColors.x0(scheme);
         case 28:
            return MaterialDynamicColors.q0(scheme);
         default:
            return MaterialDynamicColors.b1(scheme);
      }
   }

   /**
    * Returns the default Function.compose result: the given function runs first, and its output
    * must be a DynamicScheme for the cast in apply to succeed.
    */
   public Function compose(Function function) {
      int selected = this.index;
      return Function$_CC.$default$compose(this, function);
   }
}
