/*
 * Keeps a CardView's background and content padding in step. updateCardRadius stores a new padding
 * value and the card's two padding flags on the RoundRectBackground. It rebuilds the bounds only
 * if one of them changed, and then always recomputes the padding with updateCardPadding.
 */
package unnamed;

import androidx.cardview.widget.CardView;

public final class CardViewBackgroundDelegate implements CardViewOperations {
    public void updateCardPadding(CardDelegate cardDelegate) {
        // Without compat padding, all four values are passed as 0.
        if (!((androidx.cardview.widget.a) cardDelegate).b.getUseCompatPadding()) {
            ((androidx.cardview.widget.a) cardDelegate).a(0, 0, 0, 0);
            return;
        }
        androidx.cardview.widget.a aVar = (androidx.cardview.widget.a) cardDelegate;
        RoundRectBackground background = aVar.a;
        float f = background.padding;
        float f2 = background.radius;
        CardView cardView = aVar.b;
        boolean z = cardView.getPreventCornerOverlap();
        float f3 = f;
        if (z) {
            // When corner overlap is prevented, (1 - COS_45_DEG) times the corner radius is added
            // to the horizontal padding.
            f3 = (float) ((1.0d - AngledDrawable.COS_45_DEG) * f2 + f);
        } else {
            int inset = AngledDrawable.INSET;
        }
        int ceil = (int) Math.ceil(f3);
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // Vertical padding is 1.5 times the padding, with the same radius term added when overlap
        // is prevented. For example, padding 4 with no prevention gives horizontal ceil(4) = 4 and
        // vertical ceil(6.0) = 6, passed as (4, 6, 4, 6).
        float f4 = f * 1.5f;
        if (preventCornerOverlap) {
            f4 = (float) (f * 1.5f + (1.0d - AngledDrawable.COS_45_DEG) * f2);
        }
        int ceil2 = (int) Math.ceil(f4);
        aVar.a(ceil, ceil2, ceil, ceil2);
    }

    public void updateCardRadius(CardDelegate cardDelegate, float f) {
        androidx.cardview.widget.a aVar = (androidx.cardview.widget.a) cardDelegate;
        RoundRectBackground background = aVar.a;
        boolean useCompatPadding = aVar.b.getUseCompatPadding();
        boolean preventCornerOverlap = ((androidx.cardview.widget.a) cardDelegate).b.getPreventCornerOverlap();
        // Bounds are rebuilt and the drawable invalidated only when the value or a flag changed,
        // but the padding below is recomputed every time.
        if (f != background.padding || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.padding = f;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }
        updateCardPadding(cardDelegate);
    }
}
