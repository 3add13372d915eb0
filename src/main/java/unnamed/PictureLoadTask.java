package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lib.liveeffect.PictureEffectSettingActivity;
import com.lib.request.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Background work chosen by kind. Kind 6 writes a downloaded body to its file and tells every
 * waiting download callback (onAlreadyDownloaded when the file is complete, else onFailure).
 * Kind 1 hands the options of an extracted icon pack to its loader. Kind 5 reads a picture effect's saved pictures
 * back. Kind 8 (theme list spinner) is filled in by the area that starts it.
 */
public final class PictureLoadTask implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public PictureLoadTask(int kind, Object a, Object b, Object c, Object d) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final void run() {
        if (kind == 6) {
            writeDownload((File) a, (Response<ResponseBody>) b,
                    (ArrayList<Request.DownloadCallback>) c);
        } else if (kind == 5) {
            // A picture effect's setting screen (a) reads back the pictures saved for it (b, its
            // origin files) into its list (c), each with the format it is saved in; then its
            // loading dialog (d) closes.
            PictureEffectSettingActivity activity = (PictureEffectSettingActivity) a;
            if (b != null) {
                for (String path : (String[]) b) {
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap != null) {
                        ((ArrayList) c).add(bitmap);
                        activity.croppedItems.add(path.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG);
                    }
                }
            }
            activity.runOnUiThread(new PictureEffectTask(activity, (android.app.Dialog) d, 3));
        } else if (kind == 1) {
            // An icon pack just extracted (IconPackDownloadCallback): its options go to the picker's
            // loader (d); a pack that cannot be read ends in the state's failure report.
            IconPackOptionState state = (IconPackOptionState) a;
            try {
                IconPackOptionStates.loadPack((com.android.wallpaper.util.IconAdapterBeanV2) b, (ListResultCallback) d);
            } catch (Exception e) {
                state.handleFailure((ListResultCallback) d);
            }
        }
    }

    /** Streams the body into file, reporting progress; a partial file is deleted on failure. */
    public static void writeDownload(File file, Response<ResponseBody> response,
            ArrayList<Request.DownloadCallback> callbacks) {
        ResponseBody body = response.body();
        boolean ok = false;
        if (body != null) {
            File parent = file.getParentFile();
            if (parent != null) parent.mkdirs();
            long total = body.contentLength();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    for (Request.DownloadCallback cb : new ArrayList<>(callbacks)) {
                        cb.onProgress(done, total);
                    }
                }
                ok = true;
            } catch (Exception e) {
                file.delete();
            }
        }
        for (Request.DownloadCallback cb : new ArrayList<>(callbacks)) {
            if (ok) cb.onAlreadyDownloaded();
            else cb.onFailure();
        }
    }
}
