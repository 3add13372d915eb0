/*
 * Wraps a Context and changes one behavior chosen by type. Type 0 gives a Material dark overlay
 * theme, and type 1 adds a flag when databases are opened. Any other type defers both to the base
 * context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import com.r.launcher.cool.R;

public final class ThemedContextWrapper extends ContextWrapper {
    public final int type;

    public ThemedContextWrapper(Context context, int i) {
        super(context);
        this.type = i;
    }

    @Override
    public final Resources.Theme getTheme() {
        switch (this.type) {
            case 0:
                // Builds a fresh theme from the wrapper's resources on every call, so the base
                // context's theme is not modified.
                Resources.Theme newTheme = getResources().newTheme();
                newTheme.applyStyle(R.style.ThemeOverlay_MaterialComponents_Dark, true);
                return newTheme;
            default:
                return super.getTheme();
        }
    }

    @Override
    public final SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        switch (this.type) {
            case 1:
                // 16 is Context.MODE_NO_LOCALIZED_COLLATORS, and OR-ing keeps the caller's bits;
                // for example, mode 8 becomes 24.
                int i = mode | 16;
                return super.openOrCreateDatabase(name, i, factory, errorHandler);
            default:
                return super.openOrCreateDatabase(name, mode, factory, errorHandler);
        }
    }
}
