package unnamed;

import android.view.View;

import com.r.prime.PrimeActivity;

/**
 * Set on PrimeActivity's loading overlay while billing connects (kind 0 for the one-time
 * purchase, 1 for the yearly plan): it takes the taps so that nothing under the overlay reacts.
 */
public final class LoadingViewClickListener implements View.OnClickListener {
    public final PrimeActivity activity;
    public final int kind;

    public LoadingViewClickListener(PrimeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
    }
}
