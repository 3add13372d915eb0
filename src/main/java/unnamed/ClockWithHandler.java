/*
 * A TextClock whose getHandler returns the handler held by a launcher preview context, so callers
 * of getHandler receive that handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextClock;

public final class ClockWithHandler extends TextClock {
    public final LauncherPreviewContext handlerProvider;

    public ClockWithHandler(LauncherPreviewContext widgetHostOwner, Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.handlerProvider = widgetHostOwner;
    }

    @Override
    public final Handler getHandler() {
        // The field is read on every call, so a handler replaced in the context is picked up, and
        // null is returned while the field is null.
        return this.handlerProvider.handler;
    }
}
