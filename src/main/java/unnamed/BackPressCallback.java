package unnamed;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet;

/**
 * Back on the flip widget picker while one of its panels is open: kind 0 closes the widget list,
 * kind 1 the widget pages. It acts once, leaving the sheet itself open, and then unregisters.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final FlipWidgetConfigBottomSheet sheet;
    public final int kind;

    public BackPressCallback(FlipWidgetConfigBottomSheet sheet, int kind) {
        super(true);
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        AppsPageViewHolder binding = FlipWidgetConfigBottomSheet.getBinding(sheet);
        if (kind == 0) {
            binding.widgetsContainer.setVisibility(View.GONE);
        } else {
            binding.contentFrame.setVisibility(View.GONE);
        }
        remove();
    }
}
