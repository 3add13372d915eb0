/*
 * Predicate whose behaviour is chosen by kind, with target holding a different object for each
 * kind. Kind 0 casts each tested value to a section, releases it, stores it in the matching field
 * of an IconThemePickerFragment and accepts it. Kind 1 and any unknown kind pass the value as a
 * WeakReference to a WeakRefFilter. Kind 2 passes it to a SwitchFunction2. Composition with and,
 * negate and or uses the interface defaults.
 */
package unnamed;

import com.android.customization.model.color.ColorSectionController;


import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {

    public final int kind;
    public final Object target;

    public PredicateAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind, unknown ones included, falls into the same branch, so composition behaves like
     * that of any Predicate.
     */
    public Predicate and(Predicate other) {
        switch(this.kind) {
            default:
            case 0:
            case 1:
            case 2:
                return Predicate.super.and(other);
        }
    }

    public Predicate negate() {
        switch(this.kind) {
            default:
            case 0:
            case 1:
            case 2:
                return Predicate.super.negate();
        }
    }

    public Predicate or(Predicate other) {
        switch(this.kind) {
            default:
            case 0:
            case 1:
            case 2:
                return Predicate.super.or(other);
        }
    }

    @Override
    public final boolean test(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0: {
                IconThemePickerFragment fragment = (IconThemePickerFragment) target;
                Releasable2 section = (Releasable2) value;
                fragment.getContext();
                section.release();
                // The chain stops at the first match, so a section matching several types fills
                // only the earliest field. A section matching none is still released and accepted.
                if (section instanceof ColorSectionController) {
                    fragment.colorSection = (ColorSectionController) section;
                } else if (section instanceof TopSection) {
                    fragment.topSection = (TopSection) section;
                } else if (section instanceof NetworkWallpaperSection) {
                    fragment.wallpaperRecommendSection = (NetworkWallpaperSection) section;
                } else if (section instanceof IconBackManager) {
                    fragment.shapeSection = (IconBackManager) section;
                } else if (section instanceof IconDecoratorPresenter) {
                    fragment.iconMaskSection = (IconDecoratorPresenter) section;
                } else if (section instanceof BannerGrid) {
                    fragment.iconStrokeSection = (BannerGrid) section;
                } else if (section instanceof IconPackAdapterSection) {
                    fragment.iconAdapterSection = (IconPackAdapterSection) section;
                } else if (section instanceof IconPackSectionController2) {
                    fragment.iconPackSection = (IconPackSectionController2) section;
                }
                return true;
            }
            case 1:
                // The unboxing throws NullPointerException if invoke returns null, and
                // ClassCastException if it returns something other than a Boolean.
                return (Boolean) ((WeakRefFilter) target).invoke((java.lang.ref.WeakReference) value);
            case 2:
                return (Boolean) ((SwitchFunction2) target).invoke(value);
            default:
                return (Boolean) ((WeakRefFilter) target).invoke((java.lang.ref.WeakReference) value);
        }
    }
}
