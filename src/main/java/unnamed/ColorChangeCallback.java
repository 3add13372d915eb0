package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Run after the colour dialog changed one colour of the bottom sheet's ColorInfo (kind 1: the first
 * colour, kind 0: the second): the edited view is refreshed and the sheet's preview redrawn.
 */
public final class ColorChangeCallback implements Function0<Unit> {
    public final ColorEditBottomFragment fragment;
    public final int kind;

    public ColorChangeCallback(ColorEditBottomFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        com.galnerel.edit.studio.MainActivity.refresh(fragment.requireContext());
        fragment.updateColorPreview();
        return Unit.INSTANCE;
    }
}
