package unnamed;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.r.launcher.cool.R;

/**
 * Kind 8 (the one written here) runs when a NetworkWallpaperSection's preview image has loaded:
 * it hides the preview spinner that loadPreview showed. owner is the section, first the
 * wallpaper, second the image view.
 */
public final class CoroutineTask implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object first;
    public final Object second;

    public CoroutineTask(Object owner, int kind, Object first, Object second) {
        this.owner = owner;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        NetworkWallpaperSection section = (NetworkWallpaperSection) this.owner;
        View sectionView = section.navigator.view;
        if (sectionView != null) {
            ContentLoadingProgressBar pb = sectionView.findViewById(R.id.wallpaper_preview_spinner);
            if (pb != null) {
                pb.post(new ProgressBarRunnable(pb, 3));
            }
        }
    }
}
