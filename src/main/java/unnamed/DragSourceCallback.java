package unnamed;

import android.view.View;

/**
 * Told how a drag it started ends: dropped, its drag view removed, or cancelled.
 */
public interface DragSourceCallback {
    void onDragEnd();

    void onDragViewRemoved(View view);

    void onDragCancelled();
}
