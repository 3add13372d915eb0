package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.wallpaperpicker.WallpaperPickerActivity;

/**
 * One entry of the wallpaper picker's list. Its view carries the entry as tag; a tap calls
 * onClick (preview it, or start whatever the entry opens), and the picker's set button calls
 * onSave on the selected entry.
 */
public abstract class WallpaperItemBase {
    public View view;

    public View createView(WallpaperPickerActivity activity, LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    public void onClick(WallpaperPickerActivity activity) {
    }

    public void onSave(WallpaperPickerActivity activity) {
    }

    /** Whether a tap marks this entry as the selected one. */
    public boolean isSelectable() {
        return false;
    }

    /** Whether the set button applies this entry. */
    public boolean canApply() {
        return false;
    }
}
