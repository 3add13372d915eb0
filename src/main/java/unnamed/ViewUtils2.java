/*
 * Static helpers used across the program. They cover the modifier-chain plumbing
 * EdgeOverscrollNode uses, fragment view-state transitions and their debug names, small arithmetic
 * formulas, string and preference helpers, and a unit-name parser. Several helpers only null-check
 * their arguments with getClass before returning a plain result. Each method reads nothing but its
 * arguments and, for the preference and resource helpers, the given context.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.ULong;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import org.xml.sax.Attributes;

public abstract class ViewUtils2 {

    public static boolean any(BaseMarker baseMarker, Function1 function1) {
        // The predicate is applied to the marker itself, and its result is cast to Boolean and
        // unboxed, so a null result throws NullPointerException.
        return ((Boolean) function1.invoke(baseMarker)).booleanValue();
    }

    public static Modifier combine(Modifier modifier, Modifier other) {
        // The empty modifier acts as the identity for chaining, so combining with it returns the
        // first modifier and allocates nothing.
        if (other == ModifierCompanion.INSTANCE) {
            return modifier;
        } else {
            return new CombinedModifier(modifier, other);
        }

    }

    public static final void applyVisibilityState(int state, View view, ViewGroup container) {
        ViewGroup parentGroup = null;
        // Calling getClass on a null view or container throws NullPointerException before anything
        // is changed.
        view.getClass();
        container.getClass();
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v("FragmentManager", "SpecialEffectsController: Calling apply state");
        }
        // Index 0 detaches the view from its parent, and 1 adds it to container if it has no
        // ViewGroup parent, then makes it VISIBLE. 2 sets GONE, 3 sets INVISIBLE, and any other
        // index changes nothing.
        final int zeroBased = StringCase.toZeroBased(state);
        if (zeroBased == 0) {
            // A parent that is not a ViewGroup counts as no parent, so nothing is removed.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            }
            if (parentGroup != null) {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    StringBuilder stringBuilder5 = new StringBuilder();
                    stringBuilder5.append("SpecialEffectsController: Removing view ");
                    stringBuilder5.append(view);
                    stringBuilder5.append(" from container ");
                    stringBuilder5.append(parentGroup);
                    Log.v("FragmentManager", stringBuilder5.toString());
                }
                parentGroup.removeView(view);
            }
        } else if (zeroBased == 1) {
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("SpecialEffectsController: Setting view ");
                stringBuilder2.append(view);
                stringBuilder2.append(" to VISIBLE");
                Log.v("FragmentManager", stringBuilder2.toString());
            }
            ViewParent parent3 = view.getParent();
            if (parent3 instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent3;
            }
            // A view that already has a ViewGroup parent, even one other than container, stays
            // there and is only made visible.
            if (parentGroup == null) {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                    StringBuilder stringBuilder3 = new StringBuilder();
                    stringBuilder3.append("SpecialEffectsController: Adding view ");
                    stringBuilder3.append(view);
                    stringBuilder3.append(" to Container ");
                    stringBuilder3.append(container);
                    Log.v("FragmentManager", stringBuilder3.toString());
                }
                container.addView(view);
            }
            view.setVisibility(View.VISIBLE);
            return;
        } else if (zeroBased == 2) {
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                StringBuilder stringBuilder4 = new StringBuilder();
                stringBuilder4.append("SpecialEffectsController: Setting view ");
                stringBuilder4.append(view);
                stringBuilder4.append(" to GONE");
                Log.v("FragmentManager", stringBuilder4.toString());
            }
            view.setVisibility(View.GONE);
            return;
        } else if (zeroBased == 3) {
            if (androidx.fragment.app.FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                StringBuilder stringBuilder6 = new StringBuilder();
                stringBuilder6.append("SpecialEffectsController: Setting view ");
                stringBuilder6.append(view);
                stringBuilder6.append(" to INVISIBLE");
                Log.v("FragmentManager", stringBuilder6.toString());
            }
            view.setVisibility(View.INVISIBLE);
            return;
        }
    }
    /**
     * States 1 to 3 are not final, and 4 and 5 are; any other value reaches throw null, which
     * throws NullPointerException.
     */
    public static boolean isFinalState(int state) {
        switch (state) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    public static double multiplyAddDouble(final double first, final double second, final double third, final double addend) {
        // Multiplies left to right, then adds: (2, 3, 4, 1) gives 25.
        return first * second * third + addend;
    }

    public static float subtractProduct(float first, float second, float divisor, float minuend) {
        // The product is divided before it is subtracted: (2, 3, 4, 10) gives 10 - 1.5 = 8.5. A
        // zero divisor makes the term infinite or NaN.
        return minuend - first * second / divisor;
    }

    public static int dimensionPixelSize(final View view, final int resId) {
        // Resolves the dimension through the view's context and returns it as whole pixels.
        return view.getContext().getResources().getDimensionPixelSize(resId);
    }

    public static int lengthOf(final CharSequence charSequence, Function1 lambda) {
        charSequence.getClass();
        lambda.getClass();
        // Both arguments are null-checked with getClass, and the result is only the sequence
        // length.
        return charSequence.length();
    }

    public static long multiplyULong(final long a, final long b) {
        // Plain 64-bit multiplication. On overflow the low 64 bits are kept, and these bits are
        // the same whether the operands are read as signed or unsigned.
        return a * b;
    }

    public static Object mapCharAt(final CharSequence charSequence, final int i, final Function1 mapper) {
        // The character is boxed before it reaches mapper, and an index outside the sequence
        // throws IndexOutOfBoundsException.
        return mapper.invoke(Character.valueOf(charSequence.charAt(i)));
    }

    public static String appendUri(final Uri uri, final String prefix) {
        // The prefix comes first, and a null uri is appended as the text "null".
        final StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(uri);
        return stringBuilder.toString();
    }

    public static String appendCharTo(StringBuilder result, String prefix, char suffix) {
        // Appends to the caller's builder, modifying it, and returns all of its contents, not just
        // the appended part.
        result.append(prefix);
        result.append(suffix);
        return result.toString();
    }

    public static StringBuilder concatToBuilder(final String str, final String obj) {
        // Returns the builder rather than a String so callers can keep appending; null arguments
        // are appended as "null".
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str);
        stringBuilder.append(obj);
        return stringBuilder;
    }

    public static Iterator iteratorOf(final Sequence sequence, final Function1 function) {
        sequence.getClass();
        function.getClass();
        // Returns the sequence's own iterator after null-checking both arguments.
        return sequence.iterator();
    }

    public static void putStringPref(final Context context, final String key, final String data) {
        // commit writes synchronously on the calling thread, and its success flag is dropped.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, data).commit();
    }

    public static void checkItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        // Only null-checks, leaving outRect unchanged, so no offsets are added.
        outRect.getClass();
        view.getClass();
        parent.getClass();
        state.getClass();
    }

    public static float lerpScaled(float first, float second, float divisor, float addend) {
        // Same evaluation order as subtractProduct, but the addend is added: (2, 3, 4, 10) gives
        // 11.5.
        return first * second / divisor + addend;
    }

    public static String describeOperation(int n) {
        // Codes 1 to 3 have names; any other value gives the four-letter string "null", not a null
        // reference.
        switch (n) {
            case 2: {
                return "ADDING";
            }
            case 3:
                return "REMOVING";
            case 1:
                return "NONE";
        }
        return "null";
    }

    public static String describeVisibility(int n) {
        // Codes 1 to 4 map to REMOVED, VISIBLE, GONE and INVISIBLE in that order; other values
        // give the string "null".
        switch (n) {
            case 2: {
                return "VISIBLE";
            }
            case 4: {
                return "INVISIBLE";
            }
            case 3: {
                return "GONE";
            }
            case 1: {
                return "REMOVED";
            }
        }
        return "null";
    }

    public static int parseUnit(String name) {
        // The nine accepted names match case-sensitively and map to 1 through 9 in order, so "mm"
        // gives 6 and "PX" is rejected.
        if (name != null) {
            if (name.equals("px")) {
                return 1;
            } else if (name.equals("em")) {
                return 2;
            } else if (name.equals("ex")) {
                return 3;
            } else if (name.equals("in")) {
                return 4;
            } else if (name.equals("cm")) {
                return 5;
            } else if (name.equals("mm")) {
                return 6;
            } else if (name.equals("pt")) {
                return 7;
            } else if (name.equals("pc")) {
                return 8;
            } else if (name.equals("percent")) {
                return 9;
            } else {
                // Unknown names are passed to ApiCompat2.throwIllegalArgument with the name in the
                // message; the 0 after it is returned only if that call returns.
                ApiCompat2.throwIllegalArgument("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(name));
                return 0;
            }
        } else {
            // A null name goes to ThrowHelper.failNullPointer, and again the 0 is reached only if
            // that call returns.
            ThrowHelper.failNullPointer("Name is null");
            return 0;
        }
    }

    /** Throws NullPointerException if any of the four arguments is null (the outlined parameter checks). */
    public static void checkNotNull(Object first, Object second, Object third, Object fourth) {
        java.util.Objects.requireNonNull(first);
        java.util.Objects.requireNonNull(second);
        java.util.Objects.requireNonNull(third);
        java.util.Objects.requireNonNull(fourth);
    }
}
