/*
 * Base for values attached to a View, split by platform version. At or above minSdk,
 * setAccessibilityValue passes the value to the subclass's storeValue. Below it, the value lives
 * in the view tag under tagKey, filtered by the Class held in storage. An update there installs a
 * delegate and sends an event of type eventType. readShort instead treats storage as a ByteBuffer,
 * minSdk as a base offset and eventType as a bound.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class AccessibilityTagHelper {

    public int tagKey;
    public int minSdk;
    public int eventType;
    public Object storage;

    public AccessibilityTagHelper() {
        // The shared Interpolator2 is created once, with 21, by the first instance; later
        // instances reuse it.
        if (Interpolator2.instance == null) {
            Interpolator2.instance = new Interpolator2(21);
        }
    }

    public int readShort(int index) {
        // Indexes at or past eventType return 0 instead of reading; e.g. with minSdk 4, index 3
        // reads the short at byte 7.
        if (index < eventType) {
            return ((ByteBuffer) storage).getShort(minSdk + index);
        }
        return 0;
    }

    public abstract Object getAccessibilityValue(View view);

    public abstract void storeValue(View view, Object obj);

    public abstract boolean valuesEqual(Object obj, Object obj2);

    public void setAccessibilityValue(View host, Object value) {
        if (Build.VERSION.SDK_INT >= minSdk) {
            storeValue(host, value);
            return;
        }
        Object oldValue;
        if (Build.VERSION.SDK_INT >= minSdk) {
            oldValue = getAccessibilityValue(host);
        } else {
            oldValue = host.getTag(tagKey);
            // A tag of another type counts as no previous value.
            if (!((Class) storage).isInstance(oldValue)) {
                oldValue = null;
            }
        }
        // Only when valuesEqual reports a match is the tag written. A delegate is ensured on the
        // view before the tag is set and the event is sent.
        if (valuesEqual(oldValue, value)) {
            View.AccessibilityDelegate delegate = ViewCompatState.getDelegate(host);
            DelegateWrapper accessibilityDelegateCompat = null;
            if (delegate != null) {
                // An existing CompatDelegate gives back its own wrapper, and any other platform
                // delegate is wrapped fresh; with none, an empty DelegateWrapper is installed.
                accessibilityDelegateCompat = delegate instanceof CompatDelegate ? ((CompatDelegate) delegate).wrapper : new DelegateWrapper(delegate);
            }
            ViewCompatState.setDelegate(host, accessibilityDelegateCompat == null ? new DelegateWrapper() : accessibilityDelegateCompat);
            host.setTag(tagKey, value);
            ViewCompatState.sendEvent(eventType, host);
        }
    }

    public AccessibilityTagHelper(int variant) {
    }
}
