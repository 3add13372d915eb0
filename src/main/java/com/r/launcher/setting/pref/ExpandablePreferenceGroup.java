/*
 * A preference group that shows its children on its own screen only while expanded. Each click
 * flips the expanded flag and rebuilds the hierarchy so isOnSameScreenAsChildren takes effect, and
 * the bound arrow shows up or down to match. When the group opens, it finds its enclosing ListView
 * through a weak reference to its last bound view. It then posts an ActionRunnable4 with the
 * group's list position after 100 ms.
 */
package com.r.launcher.setting.pref;

import android.content.Context;
import android.preference.PreferenceGroup;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.r.launcher.cool.R;

import java.lang.ref.WeakReference;

import unnamed.ActionRunnable4;

public class ExpandablePreferenceGroup extends PreferenceGroup {
    public boolean expanded;

    @SuppressWarnings("unused")
    public ExpandablePreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isOnSameScreenAsChildren() {
        return expanded;
    }

    public WeakReference viewRef;

    @Override
    public final void onBindView(View view) {
        // A weak reference keeps the last bound row reachable for onClick without holding it in
        // memory.
        viewRef = new WeakReference(view);
        super.onBindView(view);
        ImageView imageView = (ImageView) view.findViewById(R.id.expander);
        // The break makes this loop run at most once, so it acts as a null check on the expander.
        while (imageView != null) {
            int drawableId;
            if (expanded) {
                drawableId = R.drawable.ic_action_arrow_up;
            } else {
                drawableId = R.drawable.ic_action_arrow_down;
            }
            imageView.setImageResource(drawableId);
            break;
        }
    }

    @Override
    public final void onClick() {
        super.onClick();
        expanded = !expanded;
        notifyHierarchyChanged();
        if (this.expanded && this.viewRef != null) {
            // Find the enclosing list and scroll to this group after it expands.
            final View view = (View) this.viewRef.get();
            // This walks up the view parents until a ListView is found. If the row has been
            // reclaimed, view is null and nothing happens.
            for (Object p = view; p != null; p = ((View) p).getParent()) {
                if (p instanceof ListView) {
                    final ListView listView = (ListView) p;
                    // getPositionForView gives -1 for a view not in the list, and this clamps it
                    // to 0.
                    int k = Math.max(0, listView.getPositionForView((View) this.viewRef.get()));
                    final int checkItemIndex = k;
                    listView.postDelayed(new ActionRunnable4(checkItemIndex, 5, listView), 100L);
                    break;
                }
            }
        }
    }
}
