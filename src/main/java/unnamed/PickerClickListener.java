/*
 * Opens one of two picker dialogs on the TextureBottomSheetFragment's parent fragment manager when
 * clicked. Kind 0 shows a TextureOrImageSelectFragment in texture mode, tagged ImageSelectDialog,
 * and a TextureUpdateHandler bound to the fragment receives its result. Any other kind shows a
 * ColorSelectDialogFragment tagged ColorSelectFragment, seeded with the current style's fill and
 * selection mode 0, with a TaskRunner bound to the fragment as its listener.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.bean.ColorInfo;

public final class PickerClickListener implements View.OnClickListener {
    // 0: pick a texture image, otherwise: pick the fill color
    public final int kind;
    public final TextureBottomSheetFragment fragment;

    public PickerClickListener(TextureBottomSheetFragment themeFragment, int kind) {
        this.kind = kind;
        this.fragment = themeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TextureBottomSheetFragment themeFragment = this.fragment;
                FragmentManager fragmentManager = themeFragment.getParentFragmentManager();
                // The result is unused; the call throws NullPointerException here if the manager
                // is null.
                fragmentManager.getClass();
                TextureOrImageSelectFragment textureOrImageSelectFragment = new TextureOrImageSelectFragment();
                textureOrImageSelectFragment.listener = new TextureUpdateHandler(themeFragment, 1);
                textureOrImageSelectFragment.selectType = "texture";
                textureOrImageSelectFragment.show(fragmentManager, "ImageSelectDialog");
                return;
            default:
                TextureBottomSheetFragment themeFragment2 = this.fragment;
                FragmentManager fragmentManager2 = themeFragment2.getParentFragmentManager();
                fragmentManager2.getClass();
                // The fill is read when the click happens, so the dialog starts from the style as
                // it is now.
                ColorInfo fill = themeFragment2.currentStyle().getFill();
                TaskRunner taskRunner = new TaskRunner(themeFragment2, 14);
                ColorSelectDialogFragment colorSelectDialogFragment = new ColorSelectDialogFragment();
                colorSelectDialogFragment.selectionMode = 0;
                colorSelectDialogFragment.colorInfo = fill;
                colorSelectDialogFragment.listener = taskRunner;
                colorSelectDialogFragment.show(fragmentManager2, "ColorSelectFragment");
                return;
        }
    }
}
