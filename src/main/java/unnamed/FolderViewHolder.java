package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The effect preview that TaskRunnable2 kind 15 centres a view in: the preview view and the
 * context whose "EffectAdjustView" preferences give the effect's size.
 */
public final class FolderViewHolder {
    public final Context context;
    public View previewView;

    public FolderViewHolder(Context context, View previewView) {
        this.context = context;
        this.previewView = previewView;
    }
}
