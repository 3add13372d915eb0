package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell of the emoji grid (CatalogAdapter mode 1): the emoji picture, and the play and download
 * marks of which one shows, whether the GIF is already stored.
 */
public final class EmojiHolder extends RecyclerView.ViewHolder {
    public View view;
    private ImageView emojiView;
    private ImageView playView;
    private ImageView downloadView;

    public EmojiHolder(View itemView) {
        super(itemView);
    }

    public ImageView getEmojiView() {
        return emojiView;
    }

    public void setEmojiView(ImageView emojiView) {
        this.emojiView = emojiView;
    }

    public ImageView getPlayView() {
        return playView;
    }

    public void setPlayView(ImageView playView) {
        this.playView = playView;
    }

    public ImageView getDownloadView() {
        return downloadView;
    }

    public void setDownloadView(ImageView downloadView) {
        this.downloadView = downloadView;
    }
}
