package unnamed;

import android.view.inputmethod.InputContentInfo;

/**
 * Content committed by a keyboard (API 25 and up): the platform InputContentInfo it came with.
 */
public final class InputContentInfoHolder {
    public final InputContentInfo info;

    public InputContentInfoHolder(InputContentInfo info) {
        this.info = info;
    }
}
