/*
 * Checks that turning on the past-year switch in RollPhotosView makes a RollPhotosWidget built
 * afterwards roll its photos. The widget gets id -1 and empty lists, so only the stored setting
 * can set rolling.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The roll photos settings' switches reach the widget built after them. */
@RunWith(RobolectricTestRunner.class)
public class RollPhotosWidgetTest {

    @Test
    public void pastYearSwitchReachesTheWidget() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the settings view is created, so its inflation resolves against
        // LockTheme.
        activity.setTheme(R.style.LockTheme);
        RollPhotosView settings = new RollPhotosView(activity);
        // The listener is attached before the switch changes, so the change is passed on.
        settings.setListener(new WidgetFinalizeListener(new WidgetEditConfig()));
        ((CompoundButton) settings.findViewById(R.id.past_year)).setChecked(true);
        assertTrue(new RollPhotosWidget(-1, activity, new ArrayList(), new ArrayList()).rollPhotoView.rolling);
    }
}
