package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 2: loads the saved icon decorators of the store (the preview key while previewing)
            // and hands them to the listener on the main thread; a missing row gives an empty list.
            case 2:
                IconDecoratorStore store = (IconDecoratorStore) this.first;
                ListResultCallback listener = (ListResultCallback) this.second;
                Uri uri = ((GridControlResolver) store.uriHelper.data)
                        .buildContentUri(store.preview ? "icon_decorator_name_preview" : "icon_decorator_name");
                ArrayList options = new ArrayList();
                Cursor cursor = store.resolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        options = SharedStateHolder.parseIconDecOptions(cursor.getString(0));
                    }
                    cursor.close();
                }
                ArrayList result = options;
                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
                return;
            default:
                return;
        }
    }
}
