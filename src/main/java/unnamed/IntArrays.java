package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Small file helpers for text kept in the app's files folder (such as the search hot words).
 */
public final class IntArrays {
    private IntArrays() {
    }

    /** Writes text to name in the files folder, replacing what was there; failures are logged. */
    public static void writeToFile(Context context, String text, String name) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ErrorLogger.log(e);
        }
    }

    /** The file name in the files folder, or null when it does not exist. */
    public static File getFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        return file.exists() ? file : null;
    }

    /** The whole file as text, or null when it cannot be read. */
    public static String readFile(File file) {
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /**
     * The feedback server's hidden codec (encode side). The codec is not written, by rule: this answers
     * null, so the caller sends no message.
     */
    public static String encode(String text) {
        return null;
    }

    /**
     * The feedback server's hidden codec (decode side). The codec is not written, by rule: this refuses.
     */
    public static String decode(byte[] bytes) {
        throw new UnsupportedOperationException("the feedback codec is not written, by rule");
    }
}
