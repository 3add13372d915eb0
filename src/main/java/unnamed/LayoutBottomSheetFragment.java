package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A bottom sheet that shows one layout (the widget box's rating prompt). */
public class LayoutBottomSheetFragment extends BottomSheetDialogFragment {
    public int layoutId;

    public LayoutBottomSheetFragment() {
    }

    public LayoutBottomSheetFragment(int layoutId) {
        this.layoutId = layoutId;
        Bundle arguments = new Bundle();
        arguments.putInt("layoutId", layoutId);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The system recreates the sheet with the no-argument constructor: the layout comes back from the arguments.
        if (getArguments() != null) {
            layoutId = getArguments().getInt("layoutId", layoutId);
        }
        return inflater.inflate(layoutId, container, false);
    }
}
