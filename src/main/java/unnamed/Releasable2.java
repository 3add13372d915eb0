package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A section of the customization screen that frees what it holds when the screen goes away.
 */
public interface Releasable2 {
    void release();

    /** Closes the section; the sections of this build hold nothing beyond what release frees. */
    default void close() {
    }

    // --- The section's part in the customization picker (added for the picker sections) ---

    /** Builds the view the picker adds to its list for this section. */
    View createView(Context context);

    /** Keeps what the section needs to come back after the picker is recreated. */
    default void onSaveInstanceState(Bundle outState) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }
}
