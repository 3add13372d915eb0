/*
 * Walks a view tree looking for a view registered in registeredViews that carries unhandled-key
 * listeners in its tag. registeredViews and focusedView hold views only weakly, and pendingList is
 * one static list shared by every instance.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.r.launcher.cool.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class UnhandledKeyDispatcher {
    public static final ArrayList pendingList = new ArrayList();
    public WeakHashMap registeredViews;
    public SparseArray tagSparse;
    public WeakReference focusedView;

    public final View findUnhandledTarget(View view) {
        WeakHashMap weakHashMap = this.registeredViews;
        // A null map or an unregistered view ends the search at once with null; registered groups
        // are searched child by child from the last index down.
        if (weakHashMap != null && weakHashMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) view;
                for (int i = vg.getChildCount() - 1; i >= 0; i--) {
                    View unhandledTarget = findUnhandledTarget(vg.getChildAt(i));
                    if (unhandledTarget != null) {
                        return unhandledTarget;
                    }
                }
            }
            // The listener list is kept as a view tag; a missing or empty list also gives null.
            ArrayList lList = (ArrayList) view.getTag(R.id.tag_unhandled_key_listeners);
            if (lList != null) {
                int last = lList.size() - 1;
                if (last >= 0) {
                    lList.get(last).getClass();
                    ErrorHandler.failClassCast();
                }
            }
        }
        return null;
    }
}
