package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.r.launcher.DragLayer;
import com.r.launcher.cool.R;

/**
 * The letter bubble the drawer's RulerView shows over the drag layer while a letter is touched:
 * size is its side in pixels, label the bubble itself (drawn on background), icon the recent-apps
 * picture shown for the "1" entry. animator fades the bubble out after a short wait and then takes
 * it off the drag layer; reset stops that and detaches the label so it can be added again.
 */
public final class RulerTooltip {
    public final int size;
    public final DragLayer container;
    public final Drawable icon;
    public final TextView label;
    public final Drawable background;
    public final Animator animator;

    public RulerTooltip(DragLayer container) {
        Context context = container.getContext();
        this.container = container;
        this.size = (int) (56 * context.getResources().getDisplayMetrics().density);
        this.icon = context.getResources().getDrawable(R.drawable.ic_menu_recent_history);
        this.background = context.getResources().getDrawable(R.drawable.app_select_letter_indicator);
        this.label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        ObjectAnimator fade = ObjectAnimator.ofFloat(label, "alpha", 1f, 0f);
        fade.setStartDelay(500);
        fade.setDuration(200);
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (label.getAlpha() == 0f) {
                    detach();
                }
            }
        });
        this.animator = fade;
    }

    public void reset() {
        animator.cancel();
        detach();
    }

    private void detach() {
        if (label.getParent() != null) {
            ((ViewGroup) label.getParent()).removeView(label);
        }
    }
}
