/*
 * Wraps a ViewStructure and forwards autofill data to it only on API 23 or newer. On older
 * versions each setter does nothing and getExtras returns null. Calls go through
 * ViewStructureApi23 helpers, except setId2, which calls setId directly.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewStructure;

public final class ViewStructureWrapper {
    /**
     * Kept as Object and cast back to ViewStructure on each call.
     */
    public final Object viewStructure;

    public ViewStructureWrapper(ViewStructure viewStructure) {
        this.viewStructure = viewStructure;
    }

    public final Bundle getExtras() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ViewStructureApi23.getExtras(ViewStructures.cast(this.viewStructure));
        }
        // Below API 23 callers get null instead of a Bundle.
        return null;
    }

    public final void setClassName(String className) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewStructureApi23.setClassName(ViewStructures.cast(this.viewStructure), className);
        }
    }

    public final void setHintText(String hintText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The hint text is written as the content description.
            ViewStructureApi23.setContentDescription((ViewStructure)this.viewStructure, hintText);
        }
    }

    public final void setDimens(int left, int top, int width, int height) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Scroll offsets are passed as 0, so left 10, top 20, width 100, height 50 becomes
            // setDimens(10, 20, 0, 0, 100, 50).
            ViewStructureApi23.setDimens((ViewStructure)this.viewStructure, left, top, 0, 0, width, height);
        }
    }

    public final void setId2(int id, String idName) {
        // The package and type names are passed as null; only the id and entry name are set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((ViewStructure)this.viewStructure).setId(id, null, null, idName);
        }
    }

    public final void setText(CharSequence text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ViewStructureApi23.setText(ViewStructures.cast(this.viewStructure), text);
        }
    }

    public final void setTextSize(float textSize) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the size is set; both color arguments and the style are 0.
            ViewStructureApi23.setTextStyle((ViewStructure)this.viewStructure, textSize, 0, 0, 0);
        }
    }

    public final ViewStructure getViewStructure() {
        // No version check here, so the cast runs on any API level.
        return ViewStructures.cast(this.viewStructure);
    }
}
