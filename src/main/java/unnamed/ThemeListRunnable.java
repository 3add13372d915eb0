package unnamed;

import android.widget.ListView;

/**
 * Runs on the main thread once the sidebar's pages are built (MultiTypeHolder2 kind 20, after
 * ActionRunnable2 kind 3): kind 0 takes the loading bar away and shows the pages of the
 * ThemeListHolder in a list over ListItemAdapter kind 7 in its content layout, and loads them.
 */
public final class ThemeListRunnable implements Runnable {
    public final MultiTypeHolder2 holder;
    public final int kind;

    public ThemeListRunnable(MultiTypeHolder2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        ThemeListHolder fragment = (ThemeListHolder) holder.source;
        if (fragment.contentLayout == null) {
            return;
        }
        if (fragment.loadingBar != null) {
            fragment.contentLayout.removeView(fragment.loadingBar);
        }
        ListView list = new ListView(fragment.contentLayout.getContext());
        list.setDivider(null);
        list.setAdapter(new ListItemAdapter(fragment, 7));
        fragment.contentLayout.addView(list);
        // the entry that built them found no pages to load yet (TaskRunnable5 kind 13)
        for (Object page : fragment.items) {
            if (page instanceof com.r.slidingmenu.BaseContainer) {
                ((com.r.slidingmenu.BaseContainer) page).startLoading();
            }
        }
    }
}
