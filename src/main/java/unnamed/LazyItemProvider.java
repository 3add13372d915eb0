/*
 * Gives a lazy list's items by index: count, key, content type, lookup by key, and composition.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public interface LazyItemProvider {
    int indexOf(Object key);

    void composeItem(int index, Object key, Composer composer, int changed);

    Object getContentType(int index);

    int getItemCount();

    Object getKey(int index);
}
