package unnamed;

import com.airbnb.lottie.LottieListener;

/**
 * A custom decoration file that Lottie could not parse (MultiTypeAdapter mode 7, kind 0): the error
 * is only printed and the row's animation view stays cleared.
 */
public final class CompositionFailureListener implements LottieListener<Throwable> {
    public final int kind;

    public CompositionFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Throwable error) {
        error.printStackTrace();
    }
}
