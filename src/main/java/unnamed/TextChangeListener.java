package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.r.launcher.TNineAppSearch;

/**
 * Text watcher of several input fields; mode picks the owner. Mode 4: the T9 search field, whose
 * every change runs the app search again on the new text.
 */
public final class TextChangeListener implements TextWatcher {
    public final Object owner;
    public final int mode;

    public TextChangeListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 4: {
                TNineAppSearch search = (TNineAppSearch) owner;
                search.query = s.toString();
                if (search.loaderManager != null) {
                    search.loaderManager.restartLoader(0, null, search).forceLoad();
                }
                return;
            }
            default:
        }
    }
}
