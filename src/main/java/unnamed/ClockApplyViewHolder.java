/*
 * Holds a clock list item's info container and apply icon. Both are looked up by id once in the
 * constructor, and a cast fails if the layout gives those ids other view types.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

public final class ClockApplyViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout clockInfoContainer;
    public final ImageView applyIcon;
    public ClockApplyViewHolder(View view) {
        super(view);
        View findViewById=view.findViewById(R.id.kk_clock_info);
        this.clockInfoContainer = (FrameLayout) findViewById;
        View findViewById2=view.findViewById(R.id.kk_clock_apply_icon);
        this.applyIcon = (ImageView) findViewById2;
    }

}
