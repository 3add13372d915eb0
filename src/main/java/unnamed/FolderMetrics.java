package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.r.launcher.FolderIcon;
import com.r.launcher.cool.R;

/**
 * A folder icon's drop helper. The preview size and padding that every preview style lays its
 * items in are read once from the resources, by the first helper made.
 */
public final class FolderMetrics {
    public static int previewSize = -1;
    public static int previewPadding = -1;

    public final FolderIcon folderIcon;

    public FolderMetrics(Context context, FolderIcon folderIcon) {
        this.folderIcon = folderIcon;
        if (previewSize < 0) {
            Resources res = context.getResources();
            previewSize = res.getDimensionPixelSize(R.dimen.folder_preview_size);
            previewPadding = res.getDimensionPixelSize(R.dimen.folder_preview_padding);
        }
    }
}
