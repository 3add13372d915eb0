package unnamed;

import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * The views of an expanded folder's background (folder_expand_layout): the whole background, its
 * four corner pieces and the card that holds the grid.
 */
public final class FolderExpandBinding {
    public final ImageView expandFolderBg;
    public final ImageView expandFolderBgLb;
    public final ImageView expandFolderBgLt;
    public final ImageView expandFolderBgRb;
    public final ImageView expandFolderBgRt;
    public final CardView expandFolderCardView;

    public FolderExpandBinding(ImageView expandFolderBg, ImageView expandFolderBgLb, ImageView expandFolderBgLt,
                               ImageView expandFolderBgRb, ImageView expandFolderBgRt, CardView expandFolderCardView) {
        this.expandFolderBg = expandFolderBg;
        this.expandFolderBgLb = expandFolderBgLb;
        this.expandFolderBgLt = expandFolderBgLt;
        this.expandFolderBgRb = expandFolderBgRb;
        this.expandFolderBgRt = expandFolderBgRt;
        this.expandFolderCardView = expandFolderCardView;
    }
}
