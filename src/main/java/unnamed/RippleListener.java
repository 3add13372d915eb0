package unnamed;

import com.example.search.view.RippleView;

/**
 * Callback interface with one method that receives a RippleView.
 */
public interface RippleListener {
    void onRipple(RippleView rippleView);
}
