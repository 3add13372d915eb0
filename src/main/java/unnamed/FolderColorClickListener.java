/*
 * Click handler for a folder's views, chosen by mode. Mode 0 ends name editing if it is active and
 * then runs the folder's action click. Any other mode treats the clicked view as a color swatch:
 * it finds the matching FolderColor, clears the mark on the swatch of the stored color, marks the
 * clicked swatch, saves the new color, refreshes the folder icon background and tints the preview
 * image, then notifies the folder listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.r.launcher.Folder;
import com.r.launcher.cool.R;

public final class FolderColorClickListener implements View.OnClickListener {

    public final int mode;
    public final Folder folder;

    public FolderColorClickListener(Folder folder, int mode) {
        this.mode = mode;
        this.folder = folder;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (folder.isEditingName) {
                    folder.finishEditingName();
                }
                folder.onActionClick();
                return;
            default:
                // Falls back to the first color when the view matches no swatch in colorViews.
                FolderColor current = FolderColor.FOLDER_COLOR_1;
                for (FolderColor fc : FolderColor.values()) {
                    if (folder.colorViews.get(fc) == view) {
                        current = fc;
                        break;
                    }
                }

                // Clear the selection mark of the previously chosen color
                int pre = folder.info.color;
                // A stored color of 0 is treated like the first color; a stored value outside the
                // five known ones clears no mark.
                if (pre == -460819 || pre == 0) {
                    ((ImageView) folder.colorViews.get(FolderColor.FOLDER_COLOR_1)).setImageDrawable(null);
                } else if (pre == -6630913) {
                    ((ImageView) folder.colorViews.get(FolderColor.FOLDER_COLOR_2)).setImageDrawable(null);
                } else if (pre == -8985682) {
                    ((ImageView) folder.colorViews.get(FolderColor.FOLDER_COLOR_3)).setImageDrawable(null);
                } else if (pre == -1131138) {
                    ((ImageView) folder.colorViews.get(FolderColor.FOLDER_COLOR_4)).setImageDrawable(null);
                } else if (pre == -794227) {
                    ((ImageView) folder.colorViews.get(FolderColor.FOLDER_COLOR_5)).setImageDrawable(null);
                }

                int post;
                if (current == FolderColor.FOLDER_COLOR_1) {
                    post = -460819;
                } else if (current == FolderColor.FOLDER_COLOR_2) {
                    post = -6630913;
                } else if (current == FolderColor.FOLDER_COLOR_3) {
                    post = -8985682;
                } else if (current == FolderColor.FOLDER_COLOR_4) {
                    post = -1131138;
                } else if (current == FolderColor.FOLDER_COLOR_5) {
                    post = -794227;
                } else {
                    // -1 covers a FolderColor outside these five; it skips the update below, yet
                    // the listener is still notified.
                    post = -1;
                }

                if (post != -1) {
                    ((ImageView) view).setImageResource(R.drawable.homescreen_folder_color_selected);
                    folder.info.color = post;
                    Context context = folder.getContext();
                    FolderInfo info = folder.info;
                    // Saves the new color against the folder id before the icon background is
                    // refreshed from folder.info.
                    Folder.saveColor(info.color, info.id, context);
                    folder.folderIcon.setPreviewBackground(folder.info);

                    // Tint a copy of the preview bitmap with the new color
                    Drawable drawable = ((ImageView) folder.colorPreview).getDrawable();
                    // Only bitmap previews are tinted; the new drawable wraps the same bitmap and
                    // SRC_ATOP paints the color over its opaque pixels while keeping its alpha
                    // shape.
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(((BitmapDrawable) drawable).getBitmap());
                        bitmapDrawable.setColorFilter(post, PorterDuff.Mode.SRC_ATOP);
                        ((ImageView) folder.colorPreview).setImageDrawable(bitmapDrawable);
                    }
                }

                // Runs for every non-zero mode, even when no color was applied.
                folder.listener.onFolderChanged(folder, folder.folderIcon, true);

        }
    }
}
