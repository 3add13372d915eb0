package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File output for ImageDownloadTask: counts the bytes written and publishes the running total
 * (in bytes) as the task's progress.
 */
public final class ProgressOutputStream extends FileOutputStream {
    public final ImageDownloadTask task;
    public int written;

    public ProgressOutputStream(ImageDownloadTask task, File file) throws FileNotFoundException {
        super(file);
        this.task = task;
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        super.write(buffer, offset, count);
        this.written += count;
        ImageDownloadTask.publishProgress2(this.task, new Integer[]{this.written});
    }

    @Override
    public void write(int b) throws IOException {
        super.write(b);
        this.written++;
        ImageDownloadTask.publishProgress2(this.task, new Integer[]{this.written});
    }
}
