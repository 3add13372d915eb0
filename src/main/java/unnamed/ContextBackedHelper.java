/*
 * Adds nothing of its own and only passes a Context on to the SearchHolder constructor.
 */
package unnamed;

import android.content.Context;

public final class ContextBackedHelper extends SearchHolder {
    public ContextBackedHelper(Context context) {
        super(context);
    }
}
