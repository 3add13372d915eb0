/*
 * A ClickableSpan that, on each click, performs the stored action id on the host accessibility
 * node and passes its own span id as an argument.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilitySpan extends ClickableSpan {
    public final int spanId;
    public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat host;
    public final int actionId;

    public AccessibilitySpan(int spanId, androidx.core.view.accessibility.AccessibilityNodeInfoCompat host, int actionId) {
        this.spanId = spanId;
        this.host = host;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        Bundle arguments = new Bundle();
        // A fresh Bundle is built on every click, and the span id is its only entry, under this
        // fixed key.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.performAction(this.actionId, arguments);
    }

}
