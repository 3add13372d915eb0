/*
 * Maps layout ids to data-binding objects, for either one view or several views, and turns tag
 * strings into layout ids.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding createDataBinding(int layoutId, View view);

    public abstract ViewDataBinding createDataBindings(int layoutId, View[] views);

    public abstract int getLayoutId(String tag);

    /**
     * By default returns the shared immutable empty list, so a mapper with no sub-mappers needs no
     * override.
     */
    public List getMappers() {
        return Collections.EMPTY_LIST;
    }
}
