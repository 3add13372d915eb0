/*
 * Subclasses turn an input into the Intent to launch, and turn a result code plus the returned
 * Intent back into a value. createResult yields null unless overridden.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    public CollectionInfoWrapper createResult(Context context, Object input) {
        return null;
    }
}
