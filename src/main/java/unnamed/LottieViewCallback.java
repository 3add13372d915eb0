package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * Shows a loaded composition in the view and starts it (LottieLoaderTask's text-to-view step).
 */
public final class LottieViewCallback implements LottieListener<LottieComposition> {
    public final LottieAnimationView view;
    public final int kind;

    public LottieViewCallback(LottieAnimationView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onResult(LottieComposition composition) {
        view.setComposition(composition);
        view.playAnimation();
    }
}
