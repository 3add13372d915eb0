/*
 * Builds a settings section with two switches whose states persist in the private "RollPhotos"
 * preferences. The constructor inflates the layout into this view, then reads both flags, which
 * default to false. It shows those flags on the switches and finally attaches a
 * CheckedChangeListener2 to each, tagged 0 or 1. The editor and flags are public fields, and each
 * listener receives this view.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.SectionView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.r.launcher.cool.R;

public final class RollPhotosView extends SectionView {
    public final SharedPreferences.Editor editor;
    public StateListener listener;
    public boolean pastYearEnabled, selectedEnabled;

    public RollPhotosView(FragmentActivity activity) {
        super (activity, null);
        LayoutInflater.from(activity).inflate(R.layout.edititem_roll_photos, this, true);
        SwitchMaterial pastYear = findViewById(R.id.past_year);
        SwitchMaterial selectedPhotos = findViewById(R.id.select_photos);
        SharedPreferences sharedPreferences = activity.getSharedPreferences("RollPhotos", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        pastYearEnabled = sharedPreferences.getBoolean("past_year_enable", false);
        selectedEnabled = sharedPreferences.getBoolean("selected_enable", false);
        // Restoring the saved states before any listener is attached keeps the initial setChecked
        // calls from reaching the listeners.
        pastYear.setChecked(pastYearEnabled);
        selectedPhotos.setChecked(selectedEnabled);
        pastYear.setOnCheckedChangeListener(new CheckedChangeListener2(0, this, activity));
        selectedPhotos.setOnCheckedChangeListener(new CheckedChangeListener2(1, this, activity));
    }

    /**
     * Stays null until a caller sets it here.
     */
    public void setListener(StateListener listener) {
        this.listener = listener;
    }
}
