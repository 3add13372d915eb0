package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

/**
 * Takes a Lottie composition read from a custom decoration file (MultiTypeAdapter mode 7, kind 0)
 * and plays it in the row's animation view.
 */
public final class CompositionLoadedListener implements LottieListener<LottieComposition> {
    public final DecorationHolder holder;
    public final int kind;

    public CompositionLoadedListener(DecorationHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onResult(LottieComposition composition) {
        holder.getAnimationView().setComposition(composition);
        holder.getAnimationView().playAnimation();
    }
}
