/*
 * Declares callbacks for actions, loaded item lists, messages and URI changes.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;

public interface ContentListener {
    /**
     * Interface fields are implicitly static and final, so every implementer shares this one map.
     */
    HashMap registry=new HashMap();
    void onAction(PickResultListener listener);

    void onItemsLoaded(List items);

    void onMessage(ImagePickCallback callback);

    void onUriChanged(Uri uri);
}
