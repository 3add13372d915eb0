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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutId, container, false);
    }
}
