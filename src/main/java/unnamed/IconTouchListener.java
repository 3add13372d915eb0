/*
 * Touch listener that animates a row's R.id.icon child. A press plays a scale-down once, and
 * iconPressed blocks repeats until it is reset. A release plays a scale-up and posts a delayed
 * task, while a cancel plays the scale-up and re-arms the press.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.r.launcher.cool.R;

public final class IconTouchListener implements View.OnTouchListener {
    public final BaseGridAdapter host;
    public boolean iconPressed;

    public IconTouchListener(BaseGridAdapter host) {
        this.host = host;
        this.iconPressed = true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent me) {
        Animation downScale;
        Animation upScale;
        Context mContext = this.host.context;
        View mIcon = v.findViewById(R.id.icon);
        // Views without an R.id.icon child are left untouched.
        if (mIcon != null) {
            // setFillAfter keeps the icon at its final scale after
            // each animation.
            if (me.getAction() == MotionEvent.ACTION_DOWN && this.iconPressed) {
                downScale = AnimationUtils.loadAnimation(mContext, R.anim.menu_customize_icon_down);
                downScale.setFillAfter(true);
                mIcon.startAnimation(downScale);
                this.iconPressed = false;
            } else if (me.getAction() == MotionEvent.ACTION_UP) {
                // On release, iconPressed is not reset here, unlike the cancel path; the posted
                // task runs 100 ms later.
                upScale = AnimationUtils.loadAnimation(mContext, R.anim.menu_customize_icon_up);
                upScale.setFillAfter(true);
                TaskRunnable5 task = new TaskRunnable5(this, 14);
                mIcon.startAnimation(upScale);
                ((Activity) mContext).getWindow().getDecorView().getHandler().removeCallbacks(task);
                ((Activity) mContext).getWindow().getDecorView().getHandler().postDelayed(task, 100);
            } else if (me.getAction() == MotionEvent.ACTION_CANCEL) {
                // On cancel, restore the icon scale and allow the next press to animate.
                upScale = AnimationUtils.loadAnimation(mContext, R.anim.menu_customize_icon_up);
                upScale.setFillAfter(true);
                mIcon.startAnimation(upScale);
                this.iconPressed = true;
            }
        }
        // Returns false, so the event is never consumed and the view's own touch and click
        // handling still run.
        return false;
    }
}
