package unnamed;

import com.airbnb.lottie.LottieAnimationView;

/** Holds the Lottie view that a loaded composition is played on. */
public class LottieViewController {
    public final LottieAnimationView animationView;

    public LottieViewController(LottieAnimationView animationView) {
        this.animationView = animationView;
    }
}
