/*
 * Bottom sheet that shows a prebuilt WallpaperRecommendSectionView. The dialog gets a light dim,
 * and the same section view is reused as the sheet content.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import com.android.wallpaper.picker.WallpaperRecommendSectionView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class RecommendSheetFragment extends BottomSheetDialogFragment {
    /**
     * Must be assigned before the fragment creates its view, because onCreateView uses it without
     * a null check.
     */
    public WallpaperRecommendSectionView sectionView;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // getClass() makes a null dialog throw NullPointerException here.
        dialog.getClass();
        Window window = dialog.getWindow();
        if (window != null) {
            // The dim amount runs from 0 (no dim) to 1 (fully dark), so 0.1 dims lightly.
            window.setDimAmount(0.1f);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        layoutInflater.getClass();
        View view = this.sectionView;
        ViewParent parent = view.getParent();
        // A view that still has a parent from an earlier showing cannot be added again, so it is
        // detached first.
        if (parent != null) {
            ((ViewGroup)parent).removeView(view);
        }
        return view;
    }
}
