package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.MotionButton;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    public final int type;
    public final MotionButton motionButton;

    public RoundOutlineProvider(MotionButton motionButton, int i) {
        this.type = i;
        this.motionButton = motionButton;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        switch (this.type) {
            case 0:
                int width = this.motionButton.getWidth();
                int height = this.motionButton.getHeight();
                // The radius is min(width, height) * roundPercent / 2. For example, 100×40 with roundPercent 1 gives
                // a radius of 20.
                outline.setRoundRect(0, 0, width, height, (((float) Math.min(width, height)) * this.motionButton.getRoundPercent()) / 2.0f);
                return;
            default:
                int width2 = this.motionButton.getWidth();
                int height2 = this.motionButton.getHeight();
                MotionButton button = this.motionButton;
                // Unlike type 0, the radius does not follow the view size; round is used as the radius
                // unchanged.
                outline.setRoundRect(0, 0, width2, height2, button.getRound());
                return;
        }
    }
}
