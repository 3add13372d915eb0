/*
 * Downloads a URL into a file on a background thread and switches views around the download.
 * onPreExecute shows the container, doInBackground copies the body through a ProgressOutputStream
 * created with this task, and onPostExecute hides the container and placeholder and shows the
 * image. The caller must assign the URL, file and views before execute, since the constructor sets
 * none of them. publishProgress2 lets callers outside this task post progress.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public final class ImageDownloadTask extends AsyncTask {
    public File file;
    public URL url;
    public ProgressBar progressBar;
    public ImageView imageView;
    public ProgressOutputStream outputStream;
    public RelativeLayout container;
    public ImageView placeholderView;
    public int progress;

    public ImageDownloadTask() {
    }

    /**
     * Copies through an 8 KB buffer until read returns -1 and returns the bytes written. If a copy
     * fails partway, the error is printed and the partial count is returned. The finally block
     * closes both buffered wrappers in every case, and closing them also closes the passed
     * streams.
     */
    public static int copyStream(InputStream is, OutputStream os) {
        byte[] buffer = new byte[8192];
        BufferedInputStream input = new BufferedInputStream(is, 8192);
        BufferedOutputStream output = new BufferedOutputStream(os, 8192);
        int total = 0;
        try {
            while (true) {
                int count = input.read(buffer, 0, buffer.length);
                if (count == -1) {
                    break;
                }
                output.write(buffer, 0, count);
                total += count;
            }
            output.flush();
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            try {
                output.close();
                input.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return total;
    }

    public final Object doInBackground(Object[] objArr) {
        Void[] voidArr = (Void[]) objArr;
        File file2 = this.file;
        long total = 0;
        try {
            URLConnection connection = this.url.openConnection();
            if (!(connection == null || file2 == null)) {
                int contentLength = connection.getContentLength();
                if (file2.exists()) {
                    // An existing file is kept and nothing is read, although the connection is
                    // already open.
                    return 0L;
                }
                InputStream input = connection.getInputStream();
                this.outputStream = new ProgressOutputStream(this, file2);
                // A two-value update sets the bar's maximum in KB, so a Content-Length of 204800
                // bytes gives a max of 200.
                publishProgress(new Integer[]{0, contentLength / 1024});
                total = (long) copyStream(input, this.outputStream);
                this.outputStream.close();
                // When the server gave a length and the copied count differs from it, the partial
                // file is deleted. When the length is unknown (-1), the file is kept whatever was
                // copied.
                if (contentLength >= 0 && total != contentLength) {
                    file2.delete();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Returns 0 when the connection or file is null, when the file already exists, or when an
        // exception occurs before the copy finishes.
        return Long.valueOf(total);
    }

    public static void publishProgress2(ImageDownloadTask task, Object[] values) {
        task.publishProgress(values);
    }

    public final void onPostExecute(Object result) {
        Long result2 = (Long) result;
        super.onPostExecute(result2);
        this.container.setVisibility(View.INVISIBLE);
        this.imageView.setVisibility(View.VISIBLE);
        this.placeholderView.setVisibility(View.INVISIBLE);
    }

    public final void onPreExecute() {
        super.onPreExecute();
        this.container.setVisibility(View.VISIBLE);
    }

    public final void onProgressUpdate(Object[] progress) {
        Integer[] progress2 = (Integer[]) progress;
        super.onProgressUpdate(progress2);
        if (this.progressBar != null) {
            if (progress2.length > 1) {
                int val = progress2[1].intValue();
                // A second value of -1 makes the bar indeterminate instead of setting a maximum.
                if (val == -1) {
                    this.progressBar.setIndeterminate(true);
                    return;
                } else {
                    this.progressBar.setMax(val);
                    return;
                }
            }
            // A single-value update carries bytes and is shown in KB to match the maximum: 51200
            // bytes gives progress 50.
            this.progressBar.setProgress(progress2[0].intValue() / 1024);
        }
    }
}
