package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import android.app.Activity;

/**
 * Receives the small (100x100) thumbnail of a store theme and lays it, blurred, behind the
 * theme's download screen. [source] says where it came from: 0 the first preview picture, 1 the
 * bundled preview drawable.
 */
public final class ImageRequestListener extends CustomTarget<Drawable> {
    private final Activity activity;
    public final int source;

    public ImageRequestListener(Activity activity, int source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        int width = Math.max(1, resource.getIntrinsicWidth());
        int height = Math.max(1, resource.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        resource.setBounds(0, 0, width, height);
        resource.draw(canvas);
        Bitmap blurred = AdUtils.fastBlur(bitmap, 8, true);
        activity.getWindow().getDecorView().setBackground(
                new BitmapDrawable(activity.getResources(), blurred != null ? blurred : bitmap));
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
