package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The image of a wallpaper at a uri. loadInto shows it in an image view, with the placeholder
 * colour until it has loaded, and runs onLoaded once the image is in the view.
 */
public final class WallpaperAsset {
    public final Context context;
    public final Uri uri;

    public WallpaperAsset(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public void loadInto(Activity activity, ImageView view, int placeholderColor, Runnable onLoaded) {
        Glide.with(activity).load(uri).placeholder(new ColorDrawable(placeholderColor)).centerCrop()
                .into(new CustomViewTarget<ImageView, Drawable>(view) {
                    @Override
                    protected void onResourceCleared(Drawable placeholder) {
                        view.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        view.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setImageDrawable(resource);
                        onLoaded.run();
                    }
                });
    }
}
