/*
 * Base fragment that, once its view exists, finds a BottomActionBar, either from a host activity
 * implementing BottomActionBarHost or from its own layout. It then wires the bar's back control to
 * a ClickDispatcher3 for the activity. Subclasses may override setupBottomActionBar and
 * shouldShowActionBar; the base version of shouldShowActionBar returns false.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.android.wallpaper.widget.BottomActionBar;
import com.r.launcher.cool.R;

public class BottomActionBarFragment extends Fragment {
    public BottomActionBar bottomActionBar;

    public boolean shouldShowActionBar() {
        return false;
    }

    public void setupBottomActionBar(BottomActionBar actionBar) {
        this.bottomActionBar = actionBar;
        FragmentActivity activity = this.getActivity();
        actionBar.findViewById(R.id.action_back).setOnClickListener(new ClickDispatcher3(activity, 1));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentActivity activity = this.getActivity();
        BottomActionBar actionBar;
        if (activity instanceof BottomActionBarHost) {
            // A host that implements BottomActionBarHost must also be a
            // CustomizationPickerActivity, or this cast throws.
            actionBar = ((CustomizationPickerActivity) ((BottomActionBarHost) activity)).f;
        } else {
            View rootView = this.getView();
            if (rootView != null) {
                actionBar = (BottomActionBar) rootView.findViewById(R.id.bottom_actionbar);
            } else {
                actionBar = null;
            }
        }

        this.bottomActionBar = actionBar;
        // Without a bar, setupBottomActionBar is not called and the field stays null.
        if (this.bottomActionBar != null) {
            this.bottomActionBar.a();
            this.setupBottomActionBar(this.bottomActionBar);
        }

    }
}
