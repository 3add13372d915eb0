/*
 * Captures a holder, image view, URL, bitmap and title, and on each click packs them into a new
 * SaveImageTask passed to onAction of the holder's widget-view host context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public final class PreviewClickListener implements View.OnClickListener {
    public final Bitmap bitmap;
    public final HostHolder holder;
    public final ImageView imageView;
    public final String title;
    public final String url;

    public PreviewClickListener(HostHolder holder, ImageView imageView, String url, Bitmap bitmap, String title) {
        this.holder = holder;
        this.imageView = imageView;
        this.url = url;
        this.bitmap = bitmap;
        this.title = title;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HostHolder holder = this.holder;
        // The host context must be a PostingContext, since it is cast to one before onAction is
        // called.
        Context hostContext = holder.widgetView.getHostContext();
        ((PostingContext) hostContext).onAction(new SaveImageTask(holder, this.imageView, this.url, this.bitmap, this.title, 8));
    }
}
