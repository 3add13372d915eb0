/*
 * On a click, kind 0 opens the image picker for decorations and passes its result to a
 * DecorationUpdateHandler; any other kind opens the colour dialog on the decoration's current
 * fill. The dialog is given that same ColorInfo object, and its callback reads it back to repaint
 * the label and then calls MainActivity.refresh.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.galnerel.edit.studio.bean.ColorInfo;

/**
 * DecorationConfigFragment's buttons: kind 0 (actionButton) picks a decoration image, which becomes
 * the decoration; otherwise (the colour swatch) opens the fill colour dialog.
 */
public final class DecorationClickListener implements View.OnClickListener {
    public final DecorationConfigFragment fragment;
    public final int kind;

    public DecorationClickListener(DecorationConfigFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DecorationConfigFragment fragment = this.fragment;
        // Both dialogs are shown through the fragment's parent manager.
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        if (kind == 0) {
            TextureOrImageSelectFragment select = new TextureOrImageSelectFragment();
            select.selectType = "decoration";
            select.listener = new DecorationUpdateHandler(fragment, 1);
            select.show(fragmentManager, "ImageSelectDialog");
            return;
        }
        ColorInfo fill = fragment.decoration.getFill();
        ColorSelectDialogFragment dialog = new ColorSelectDialogFragment();
        dialog.selectionMode = 0;
        dialog.colorInfo = fill;
        dialog.listener = () -> {
            // Only the first hex code of the fill colours the label; Color.parseColor throws
            // IllegalArgumentException if that string is not a colour it can parse.
            fragment.binding.labelText.setBackgroundColor(Color.parseColor(fill.getHexCode().get(0)));
            com.galnerel.edit.studio.MainActivity.refresh(fragment.requireContext());
            return kotlin.Unit.INSTANCE;
        };
        dialog.show(fragmentManager, "ColorSelectFragment");
    }
}
