package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The decoration ("effect") preview of the widget edit screen, inside EffectPreviewView: container
 * (effect_container of effect_preview) shows one decoration view, a Lottie animation or a frame
 * flipper. receiver takes the adjust broadcasts: "SeekBarValues" sizes and places the decoration,
 * "EffectAdjustValues" sizes and turns it (BroadcastDispatcher kind 13, which calls the same view
 * DecorationOverlay). EffectFloatingWindowService shows one over the screen, itself its container.
 */
public final class EffectWidget extends FrameLayout {
    public Context context;
    public FrameLayout container;
    public BroadcastReceiver receiver;
    /** The decoration shown now, or null before the first one. */
    public View decorationView;

    public EffectWidget(Context context) {
        super(context);
        this.context = context;
    }

    /** Shows view as the decoration in place of the previous one, filling the container. */
    public void setContent(View view) {
        container.removeAllViews();
        decorationView = view;
        container.addView(view);
    }

    /**
     * The effect adjust values: the decoration is a square of size * 1.9 + 10 dp (50 gives 105 dp),
     * centred horizontally at the top of the container, turned by rotation degrees.
     */
    public void applyAdjust(int size, int rotation) {
        int px = (int) ((size * 1.9 + 10.0) * context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams layoutParams = decorationView.getLayoutParams();
        layoutParams.width = px;
        layoutParams.height = px;
        decorationView.setLayoutParams(layoutParams);
        decorationView.setTranslationX(container.getWidth() / 2.0f - px / 2.0f);
        decorationView.setTranslationY(0.0f);
        decorationView.setRotation(rotation);
    }
}
