package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell of the emoji GIF list (item_emoji): the emoji preview, and the play or download mark
 * shown over it depending on whether the GIF is already stored.
 */
public final class EmojiHolder extends RecyclerView.ViewHolder {
    public View view;
    private ImageView emojiView;
    private ImageView playView;
    private ImageView downloadView;

    public EmojiHolder(View view) {
        super(view);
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
