package unnamed;

import com.lib.liveeffect.PictureEffectSettingActivity;

/**
 * Choices of the picture effect screen given as item keys: mode 0 picks the screen the effect is
 * shown on (-2 all, -1 home, else the page index); mode 1 turns a picture shape on or off.
 * The choices are saved with the effect when the screen is left with Done.
 */
public final class ScreenSelectListener implements StringFilter {
    public final PictureEffectSettingActivity activity;
    public final int mode;

    public ScreenSelectListener(PictureEffectSettingActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final boolean accept(String text) {
        int value = Integer.parseInt(text);
        if (mode == 0) {
            activity.selectedScreen = value;
            return true;
        }
        Integer shape = value;
        if (activity.shapeIds.contains(shape)) {
            activity.shapeIds.remove(shape);
        } else {
            activity.shapeIds.add(shape);
        }
        return true;
    }
}
