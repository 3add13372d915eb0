/*
 * Runs a deferred hide step on the image selector screen, chosen by the action code. Code 0 pushes
 * the bottom panel down by its own height and removes it from layout. Any other code fades the
 * fading view out.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.View;

import com.gallery.imageselector.ImageSelectorActivity;

public final class ImageSelectorHideAction implements Runnable {
    public final ImageSelectorActivity activity;
    public final int action;

    @Override
    public final void run() {
        int i = this.action;
        ImageSelectorActivity imageSelectorActivity = this.activity;
        switch (i) {
            case 0:
                View bottomPanel = imageSelectorActivity.bottomPanel;
                // The panel is moved fully below its own position before it is hidden, so a later
                // slide-in can start from there.
                bottomPanel.setTranslationY(bottomPanel.getHeight());
                imageSelectorActivity.bottomPanel.setVisibility(8);
                break;
            default:
                // The fade runs only while fadingViewShown is true. It goes from alpha 1 to 0 over
                // 300 ms, and clearing the flag keeps repeat runs from restarting it.
                if (imageSelectorActivity.fadingViewShown) {
                    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageSelectorActivity.fadingView, "alpha", 1.0f, 0.0f);
                    objectAnimator.setDuration(300L);
                    objectAnimator.start();
                    imageSelectorActivity.fadingViewShown = false;
                    break;
                }
                break;
        }
    }

    public ImageSelectorHideAction(ImageSelectorActivity imageSelectorActivity, int i) {
        this.action = i;
        this.activity = imageSelectorActivity;
    }
}
