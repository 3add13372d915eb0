/*
 * Answers inset queries by mapping the library's inset type to the platform type with
 * InsetsType.toPlatformType, asking the wrapped platform WindowInsets in the inherited
 * platformInsets field, and turning the answer back into EdgeInsets through
 * EdgeInsets.fromPlatform. setRootView does nothing here.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public final class Api30WindowInsetsCompat extends WindowInsetsImpl {
    /**
     * A shared compat instance built from the platform's already-consumed insets, with no view
     * attached.
     */
    public static final InsetsCompat CONSUMED_INSETS = InsetsCompat.createForView(null, WindowInsets.CONSUMED);

    public Api30WindowInsetsCompat(InsetsCompat compat, WindowInsets windowInsets) {
        super(compat, windowInsets);
    }

    @Override
    public final void setRootView(View view) {
    }

    @Override
    public EdgeInsets getInsets(int type) {
        int platformType = InsetsType.toPlatformType(type);
        return EdgeInsets.fromPlatform(platformInsets.getInsets(platformType));
    }

    @Override
    public EdgeInsets getInsetsIgnoringVisibility(int type) {
        int platformType = InsetsType.toPlatformType(type);
        return EdgeInsets.fromPlatform(platformInsets.getInsetsIgnoringVisibility(platformType));
    }

    @Override
    public boolean isVisible(int type) {
        int platformType = InsetsType.toPlatformType(type);
        return platformInsets.isVisible(platformType);
    }
}
