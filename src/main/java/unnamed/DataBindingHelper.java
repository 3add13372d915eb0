/*
 * Inflates layouts and binds the resulting views through one shared data-binding mapper. It binds
 * either a single inflated view or the children a layout added to a parent.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.MergedDataBinderMapper;

public abstract class DataBindingHelper {

    /**
     * Built once at class load; the merged mapper's constructor registers the launcher module's
     * mapper (com.r.launcher.DataBinderMapperImpl) on the shared instance.
     */
    public static final DataBinderMapperImpl mapper;
    static {
        DataBinderMapperImpl t = new DataBinderMapperImpl();
        mapper = t;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        // When the layout is attached to a parent, inflate returns the parent rather than the new
        // view. So the parent's child count is recorded first, and only the children added after
        // it are bound.
        boolean batch = parent != null && attachToParent;
        int childrenAdded = 0;
        if (batch) childrenAdded = parent.getChildCount();
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Example: the parent had 2 children and the layout adds 1, so bindViews gets index 2,
        // computes total 1 and binds child 2.
        if (batch) return bindViews(parent, childrenAdded, layoutId);
        else return (T) mapper.getDataBinder(null, view, layoutId);
    }

    public static <T extends ViewDataBinding> T bindActivity(AppCompatActivity activity, int layoutId) {
        activity.setContentView(layoutId);
        // Binds the children of the window's content frame from index 0, after setContentView has
        // placed the layout there.
        ViewGroup decorRoot = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindViews(decorRoot, 0, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bindViews(ViewGroup root, int index, int layoutId) {
        int count = root.getChildCount();
        // Example: 5 children and index 2 give total 3, so children 2, 3 and 4 go to the mapper as
        // an array. A total of exactly 1 binds the last child alone.
        int total = count - index;
        MergedDataBinderMapper merged = mapper;
        if (total == 1) return (T) merged.getDataBinder(null, root.getChildAt(count - 1), layoutId);
        else {
            View[] children = new View[total];
            for (int i = 0; i < total; i++) children[i] = root.getChildAt(i + index);
            return (T) merged.getDataBinder(null, children, layoutId);
        }
    }
}
