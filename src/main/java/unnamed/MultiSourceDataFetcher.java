/*
 * Hands data to a loader callback from one of three sources chosen by kind. Kind 0 queries a
 * content Uri's _data column and reports a File at that path. Kind 1 wraps a byte array as a
 * ByteBuffer or a ByteArrayInputStream, chosen by the Arrangement's type. Kind 2 opens a data URL
 * through ScaleAndLoader.openDataUrl and keeps the stream in data, so cleanup can close it.
 * getDataClass must agree with what loadData produces for each kind.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MultiSourceDataFetcher implements DataFetcher {

    /**
     * Only the _data column is requested; loadData reads it from the first row as a file path.
     */
    public static final String[] PROJECTION;
    // 0: content Uri resolved to a File, 1: byte array, 2: data URL string
    public final int kind;
    /**
     * A Context for kind 0, a byte array for kind 1, and a data URL string for kind 2.
     */
    public final Object source;
    /**
     * The Uri for kind 0, the Arrangement that picks the output type for kind 1, and for kind 2
     * the stream opened by loadData.
     */
    public Object data;

    static {
        PROJECTION = new String[]{"_data"};
    }

    public MultiSourceDataFetcher(int kind, Object source, Object data) {
        this.kind = kind;
        this.source = source;
        this.data = data;
    }

    /**
     * Kind 2 starts with data unset, and loadData fills it in.
     */
    public MultiSourceDataFetcher(String source, ScaleAndLoader loader) {
        this.kind = 2;
        this.source = source;
    }

    @Override
    public final void cleanup() {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                try {
                    ((ByteArrayInputStream) this.data).close();
                    // An IOException on close is swallowed, so cleanup never throws it.
                    return;
                } catch (IOException unused) {
                    return;
                }
        }
    }

    @Override
    public final Class getDataClass() {
        Class cls;
        switch (this.kind) {
            case 0:
                return File.class;
            case 1:
                switch (((Arrangement) this.data).type) {
                    // Matches loadData: type 18 yields a ByteBuffer there, any other type an
                    // InputStream.
                    case 18:
                        cls = ByteBuffer.class;
                        break;
                    default:
                        cls = InputStream.class;
                        break;
                }
                return cls;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        switch (this.kind) {
            case 0:
                Cursor cursor = ((Context) this.source).getContentResolver().query((Uri) this.data, PROJECTION, null, null, null);
                String path = null;
                if (cursor != null) {
                    try {
                        // A null or empty cursor leaves path null; the isEmpty check below turns
                        // that into a failure.
                        if (cursor.moveToFirst()) {
                            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        // Closes the cursor even when getColumnIndexOrThrow throws because the
                        // column is absent.
                        cursor.close();
                    }
                }
                // isEmpty treats null and "" alike, so both report FileNotFoundException naming
                // the Uri.
                if (TextUtils.isEmpty(path)) {
                    callback.onFailure(new FileNotFoundException("Failed to find file path for: ".concat(String.valueOf((Uri) this.data))));
                    return;
                } else {
                    callback.onSuccess(new File(path));
                    return;
                }
            case 1:
                Arrangement arrangement = (Arrangement) this.data;
                byte[] bytes = (byte[]) this.source;
                Object stream;
                switch (arrangement.type) {
                    case 18:
                        // ByteBuffer.wrap shares the byte array rather than copying it.
                        stream = ByteBuffer.wrap(bytes);
                        break;
                    default:
                        stream = new ByteArrayInputStream(bytes);
                        break;
                }
                callback.onSuccess(stream);
                return;
            default:
                try {
                    Object opened = ScaleAndLoader.openDataUrl((String) this.source);
                    // Kept so cleanup can close it later.
                    this.data = opened;
                    callback.onSuccess(opened);
                } catch (IllegalArgumentException e) {
                    callback.onFailure(e);
                    return;
                }
        }
    }

    @Override
    public final int getDataSource() {
        switch (this.kind) {
            case 0:
                // Every kind reports the same source code, 1.
                return 1;
            case 1:
                return 1;
            default:
                return 1;
        }
    }
}
