/*
 * Reads, writes and compares one accessibility property of a view, chosen by mode. Mode 0 is
 * screen-reader focusable, 1 is pane title, 2 is state description, and any other value is
 * heading. The constructor stores its arguments in the inherited tagKey, storage, eventType and
 * minSdk fields.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class ViewPropertyAccessor extends AccessibilityTagHelper {
    public final int mode;

    public ViewPropertyAccessor(int id, Class type, int frameworkMinimumSdk, int value, int mode) {
        super(0);
        this.mode = mode;
        tagKey = id;
        storage = type;
        eventType = frameworkMinimumSdk;
        this.minSdk = value;
    }

    @Override
    public final Object getAccessibilityValue(View view) {
        switch (mode) {
            case 0:
                return ViewAccessibilityCompat.isScreenReaderFocusable(view);
            case 1:
                return ViewAccessibilityCompat.getAccessibilityPaneTitle(view);
            case 2:
                return ViewStateDescriptionCompat.getStateDescription(view);
            default:
                return ViewAccessibilityCompat.isAccessibilityHeading(view);
        }
    }

    @Override
    public final void storeValue(View view, Object obj) {
        switch (mode) {
            case 0:
                // Modes 0 and default need a Boolean value, and modes 1 and 2 need a CharSequence;
                // any other type throws ClassCastException.
                ViewAccessibilityCompat.setScreenReaderFocusable(view, (Boolean) obj);
                return;
            case 1:
                ViewAccessibilityCompat.setAccessibilityPaneTitle(view, (CharSequence) obj);
                return;
            case 2:
                ViewStateDescriptionCompat.setStateDescription(view, (CharSequence) obj);
                return;
            default:
                ViewAccessibilityCompat.setAccessibilityHeading(view, (Boolean) obj);
        }
    }

    /**
     * Returns true when the two values differ. For Booleans, null counts as false, so null against
     * FALSE returns false and null against TRUE returns true.
     */
    @Override
    public final boolean valuesEqual(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                boolean z = false;
                Boolean bool1 = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                if (!(bool1 != null && bool1.booleanValue()) == (!(bool2 != null && bool2.booleanValue()))) {
                    z = true;
                }
                return !z;
            }
            case 1:
                // TextUtils.equals treats two nulls as equal, so null against null returns false.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            case 2:
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            default: {
                boolean z = false;
                Boolean bool1 = (Boolean) obj;
                Boolean bool2 = (Boolean) obj2;
                if (!(bool1 != null && bool1.booleanValue()) == (!(bool2 != null && bool2.booleanValue()))) {
                    z = true;
                }
                return !z;
            }
        }
    }
}
