/*
 * Holds a platform transition helper and, when reflection can instantiate SupportTransition, a
 * support helper as well. supportImpl stays null when that fails, so callers must check it before
 * use. setVisibilityAll applies one visibility value to every View in a list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ViewUtils3 {
    public static final PlatformTransition platformImpl = new PlatformTransition();
    public static final TransitionImpl supportImpl;

    static {
        TransitionImpl impl = null;
        try {
            impl = (TransitionImpl) SupportTransition.class.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // left null when the support implementation cannot be created
        }
        supportImpl = impl;
    }

    /**
     * Every element must be a View; an empty list changes nothing.
     */
    public static final void setVisibilityAll(int i, ArrayList arrayList) {
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(i);
        }
    }
}
