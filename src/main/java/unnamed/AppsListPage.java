/*
 * Shows one page of apps as a single sorted list inside a paged layout. onDragStateReset rebuilds
 * the list each time. On the "APPS" page, or when the page name matches no section, the list holds
 * every app plus the apps that folder shortcuts point to. A page whose name matches a section
 * holds only that section's items. The items are sorted by label with a Collator and handed to a
 * new AppsListAdapter. The launcher, appsCustomizePagedView and appsListView fields must be set
 * before a rebuild can work.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.Launcher;
import com.r.launcher.PagedViewWithDraggableItems;
import com.r.launcher.widget.RulerView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class AppsListPage extends PagedCellLayout {

    public LayoutInflater  inflater;
    public SectionIndexHelper sectionHelper;
    public Launcher        launcher;
    public AppsListView    appsListView;

    public boolean   isScrollTop;
    public RulerView rulerView;

    public AppsCustomizePagedView appsCustomizePagedView;
    /** The launcher's root view (its drag layer), set when the page is built. */
    public com.r.launcher.InsettableFrameLayout rootView;

    public AppsListPage(Context context, PagedViewWithDraggableItems pagedView, String displayName) {
        super(context, pagedView, displayName);
    }

    /**
     * Finds the AppInfo for each folder shortcut by comparing the shortcut's component with every
     * app in the model, so the cost is folder items times apps. Null folder slots are skipped, and
     * a shortcut that matches no app adds nothing. Every folder item must be a ShortcutInfo2, or
     * the cast throws.
     */
    private ArrayList<ItemInfo2> getFolderItemList() {
        ArrayList<ItemInfo2> folderItems = new ArrayList<>();
        Launcher launcher = this.launcher;
        LongSparseArray folders = (TrackedLongSparseArray) launcher.model.dataModel.folders;

        for (int i = 0; i < folders.size(); ++i) {
            FolderInfo folderInfo = (FolderInfo) folders.valueAt(i);
            if (folderInfo != null) {
                Iterator itemIterator = folderInfo.items.iterator();

                while (itemIterator.hasNext()) {
                    ShortcutInfo2 shortcut = (ShortcutInfo2) itemIterator.next();
                    Iterator appIterator = launcher.model.apps.iterator();

                    while (appIterator.hasNext()) {
                        AppInfo appInfo = (AppInfo) appIterator.next();
                        // compareTo gives zero only when both the package and the class name
                        // match.
                        if (shortcut.intent.getComponent().compareTo(appInfo.componentName) == 0) {
                            folderItems.add(appInfo);
                        }
                    }
                }
            }
        }

        return folderItems;

    }

    @Override
    public final void clearKeyListeners() {
        ViewGroup shortcutsAndWidgets = this.getShortcutsAndWidgets();
        int childCount = shortcutsAndWidgets.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            // Clears the key listener on each child currently in the shortcuts-and-widgets
            // container.
            shortcutsAndWidgets.getChildAt(i).setOnKeyListener(null);
        }

    }

    @Override
    public final void removeAllViewsOnPage() {
        this.appsListView.removeAllViewsInLayout();
        this.setLayerType(LAYER_TYPE_NONE, null);
    }

    @Override
    public final void highlightItems(int position, int page) {
        // The page argument is ignored, and the selection moves to position in the one list.
        this.appsListView.setSelection(position);
    }

    @Override
    public final void onDragStateReset() {

        // Until the list view is attached there is nothing to rebuild.
        if (this.appsListView == null) {
            return;
        }

        this.removeAllViewsOnPage();
        final AppsCustomizePagedView pagedView = this.appsCustomizePagedView;
        final ArrayList apps = new ArrayList();
        ArrayList<ItemInfo2> folderItems = new ArrayList<>();
        final String name = this.itemName;
        // The "APPS" page also pulls in folder contents; section pages start with an empty folder
        // list.
        if (TextUtils.equals(name, "APPS")) {
            apps.addAll(pagedView.appList);
            folderItems = this.getFolderItemList();
        } else {
            boolean found = false;
            Iterator sectionIterator = pagedView.sectionList.iterator();

            while (sectionIterator.hasNext()) {
                PendingUpdate section = (PendingUpdate) sectionIterator.next();
                if (TextUtils.equals(name, section.name)) {
                    apps.addAll(section.items);
                    // A matching section never includes folder apps, and the loop stops at the
                    // first section with that name.
                    folderItems.clear();
                    found = true;
                    break;
                }
            }

            // No matching section: fall back to all apps plus folder contents
            if (!found) {
                apps.addAll(pagedView.appList);
                folderItems = this.getFolderItemList();
            }
        }

        final ArrayList<ItemInfo2> sortedItems = new ArrayList<>();
        sortedItems.addAll(folderItems);
        sortedItems.addAll(apps);
        // Folder apps and listed apps are merged first, so they interleave by label under the
        // ordering of the default locale's Collator.
        Collections.sort(sortedItems, new LabelComparator(Collator.getInstance(), 0));
        AppsListAdapter adapter = new AppsListAdapter(this, sortedItems);
        this.appsListView.setAdapter(adapter);
    }

    public ListView getAppsListView() {
        return this.appsListView;
    }

    public boolean getIsScrollTop() {
        return this.isScrollTop;
    }

    @Override
    public int getPageChildCount() {
        // The page counts one child, the list, however many rows it shows.
        return 1;
    }
}
