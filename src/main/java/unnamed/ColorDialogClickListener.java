/*
 * Opens a color picker dialog on the edit fragment's current ColorInfo when the view is clicked.
 * The type given at construction picks the slot: type 0 opens the dialog at position 0 with a
 * change callback of kind 1, and any other type uses position 1 with kind 0. Both branches show
 * the dialog under the same tag on the fragment's parent fragment manager.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.bean.ColorInfo;

public final class ColorDialogClickListener implements View.OnClickListener {

    public final ColorEditBottomFragment fragment;
    public final int type;

    public ColorDialogClickListener(ColorEditBottomFragment colorEditBottomFragment, int type) {
        this.type = type;
        fragment = colorEditBottomFragment;
    }

    @Override
    public final void onClick(View view) {
        // The two branches differ only in the dialog position and the ColorChangeCallback kind,
        // which are paired crosswise: 0 with 1, and 1 with 0.
        switch (this.type) {
            case 0:
                ColorEditBottomFragment fragment2 = this.fragment;
                FragmentManager fragmentManager = fragment2.getParentFragmentManager();
                // If the manager is null, getClass throws NullPointerException here, before any
                // dialog is built.
                fragmentManager.getClass();
                ColorInfo colorInfo = fragment2.getColorInfo();
                ColorChangeCallback colorChangeListener = new ColorChangeCallback(fragment2, 1);
                // Likewise, a null ColorInfo fails here rather than inside the dialog.
                colorInfo.getClass();
                ColorPickerDialogFragment5 erToDConverter = new ColorPickerDialogFragment5();
                erToDConverter.position = 0;
                erToDConverter.setColorInfo(colorInfo);
                erToDConverter.setOnColorChangeListener(colorChangeListener);
                erToDConverter.show(fragmentManager, "ColorSelectFragment");
                return;
            default:
                ColorEditBottomFragment fragment1 = this.fragment;
                FragmentManager fragmentManager2 = fragment1.getParentFragmentManager();
                fragmentManager2.getClass();
                ColorInfo colorInfo2 = fragment1.getColorInfo();
                ColorChangeCallback colorChangeListener2 = new ColorChangeCallback(fragment1, 0);
                colorInfo2.getClass();
                ColorPickerDialogFragment5 erToDConverter2 = new ColorPickerDialogFragment5();
                erToDConverter2.position = 1;
                erToDConverter2.setColorInfo(colorInfo2);
                erToDConverter2.setOnColorChangeListener(colorChangeListener2);
                erToDConverter2.show(fragmentManager2, "ColorSelectFragment");
                return;
        }
    }
}
