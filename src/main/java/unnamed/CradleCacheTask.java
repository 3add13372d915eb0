package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Copies the bundled cradle pictures the view shows into the cache folder under
 * NewtonCradleView.cradleImageNames, so the next start finds them there. Runs off the UI thread.
 */
public final class CradleCacheTask implements Runnable {
    public final int kind;
    public final NewtonCradleView view;
    public final File cacheDir;
    /** The other kinds' owner and argument (kind 18: the activity and its blurred background). */
    public Object owner;
    public Object arg;

    public CradleCacheTask(int kind, NewtonCradleView view, File cacheDir) {
        this.kind = kind;
        this.view = view;
        this.cacheDir = cacheDir;
    }

    public CradleCacheTask(int kind, Object owner, Object arg) {
        this(kind, (NewtonCradleView) null, (File) null);
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 18) {
            // On the UI thread: the blurred picture becomes the activity's window background.
            android.app.Activity activity = (android.app.Activity) owner;
            activity.getWindow().setBackgroundDrawable(
                    new android.graphics.drawable.BitmapDrawable(activity.getResources(), (Bitmap) arg));
            return;
        }
        // Without external storage there is nowhere to cache; the bundled pictures stay in use.
        if (cacheDir == null) {
            return;
        }
        java.util.ArrayList bitmaps = view.ballBitmaps;
        if (bitmaps == null) {
            return;
        }
        int count = Math.min(bitmaps.size(), NewtonCradleView.cradleImageNames.length);
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = (Bitmap) bitmaps.get(i);
            File file = new File(cacheDir, NewtonCradleView.cradleImageNames[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                return;
            }
        }
        view.imagesLoaded = true;
    }
}
