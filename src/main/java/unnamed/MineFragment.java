package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.collection.widgetbox.guide.GuideActivity;
import com.r.launcher.cool.R;

/**
 * Settings page with feedback, rating and guide entries, all routed through one click listener.
 */
public class MineFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {
    public LinearLayout feedbackItem;
    public LinearLayout guideItem;
    public LinearLayout rateItem;

    @Override
    public final void onClick(View view) {
        // Dispatches on view id; ids that match no entry are ignored.
        int id = view.getId();
        if (id == R.id.ll_feedback) {
            DeviceUtils.sendFeedback(this.getContext());
            return;
        }
        if (id == R.id.ll_rate) {
            LauncherUtils2.openMarketPage(this.getContext());
            return;
        }
        if (id == R.id.ll_use_guide) {
            this.startActivity(new Intent(this.getContext(), GuideActivity.class));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment's view is returned to the caller rather than added
        // to container here.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        this.feedbackItem = (LinearLayout) view.findViewById(R.id.ll_feedback);
        this.rateItem = (LinearLayout) view.findViewById(R.id.ll_rate);
        this.guideItem = (LinearLayout) view.findViewById(R.id.ll_use_guide);
        this.feedbackItem.setOnClickListener(this);
        this.rateItem.setOnClickListener(this);
        this.guideItem.setOnClickListener(this);
        return view;
    }
}
