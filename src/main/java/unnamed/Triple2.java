/*
 * Mutable holder for two activity result launchers, one for picking visual media, and a pick
 * result listener.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

public final class Triple2 {
    public ActivityResultLauncher<Object> first;
    public ActivityResultLauncher<PickVisualMediaRequest> second;
    public PickResultListener third;
}
