package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;

/**
 * Takes the Lottie composition of a cached decoration file (kind 2: EffectPreviewView's
 * applyDecoration) and shows it in the effect preview in place of the previous decoration,
 * looping like the frame decorations do.
 */
public final class CompositionListener implements LottieListener<LottieComposition> {
    public final int kind;
    public final LottieAnimationView view;
    public final EffectPreviewView preview;

    public CompositionListener(int kind, LottieAnimationView view, EffectPreviewView preview) {
        this.kind = kind;
        this.view = view;
        this.preview = preview;
    }

    @Override
    public void onResult(LottieComposition composition) {
        view.setComposition(composition);
        view.setRepeatCount(LottieDrawable.INFINITE);
        preview.lottieView = view;
        preview.effectWidget.setContent(view);
        view.playAnimation();
    }
}
