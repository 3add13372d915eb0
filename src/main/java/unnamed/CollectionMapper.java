/*
 * Declares a MeasureScope that also maps a key and a two-argument function to a list.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import java.util.List;

import kotlin.jvm.functions.Function2;

public interface CollectionMapper extends MeasureScope {
    List transformAll(Object key, Function2 block);
}
