/*
 * Maps each adapter position to one of two lists. Positions below the recent-app count show
 * headerItems, and the rest show items shifted back by itemStart. The view type decides the view
 * built for a position: an inflated icon, a FrameLayout that gets a new FolderIcon on each bind,
 * or a zero-height spacer. The layout manager created here takes its span sizes from a
 * GridSpanSizeLookup built on this adapter. When cellWidth is set, it fixes the width of each
 * bound view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.FolderIcon;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;
import com.r.launcher.PagedViewIcon;

import java.util.ArrayList;

/**
 * The vertical drawer's list (AppsFolderPagedView): the recent apps (headerItems) first, then the
 * folders and apps (items), cols to a row. With no recent apps one empty full-width row stands at
 * the top instead, so item i is then at position i + 1. Icons are bound as the drawer's grid pages
 * bind them, with the drawer as their click, long-press, touch and key listener.
 */
public final class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_TOP = 0;
    public static final int TYPE_APP = 2;
    public static final int TYPE_FOLDER = 4;

    public final ArrayList items;
    public ArrayList headerItems = new ArrayList();
    public final Launcher launcher;
    public final AppsCustomizePagedView pagedView;
    public final RecyclerView recyclerView;
    public final GridLayoutManager layoutManager;
    /**
     * The layout manager is created with this span count. Changing cols later does not by itself
     * change that manager's span count.
     */
    public int cols = 1;
    /**
     * The width forced on each bound view; a value of 0 or less keeps the width the view was
     * inflated with.
     */
    public int cellWidth;

    public AppsAdapter(ArrayList items, Launcher launcher, AppsCustomizePagedView pagedView, RecyclerView recyclerView) {
        this.items = items;
        this.launcher = launcher;
        this.pagedView = pagedView;
        this.recyclerView = recyclerView;
        this.layoutManager = new GridLayoutManager(launcher, cols);
        this.layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
    }

    /** recent may be null (no recent apps); notify rebinds the list. */
    public final void setRecentItems(ArrayList recent, boolean notify) {
        // The list is copied, so later changes to the caller's list do not reach the adapter until
        // the next call.
        headerItems = recent == null ? new ArrayList() : new ArrayList(recent);
        if (notify) {
            notifyDataSetChanged();
        }
    }

    private int itemStart() {
        // With no recent apps, the spacer takes position 0 and items start at 1; otherwise items
        // start right after the recent apps. For example, 4 recent apps put items.get(0) at
        // position 4.
        return LauncherUtils3.isNullOrEmpty(headerItems) ? 1 : headerItems.size();
    }

    @Override
    public final int getItemCount() {
        return itemStart() + items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Position 0 is the spacer only when there are no recent apps. With recent apps, every
        // position below their count is typed as an app.
        if (LauncherUtils3.isNullOrEmpty(headerItems)) {
            if (position == 0) {
                return TYPE_TOP;
            }
        } else if (position < headerItems.size()) {
            return TYPE_APP;
        }
        // The remaining positions look at the item itself: a FolderInfo gets the folder type,
        // anything else the app type.
        return items.get(position - itemStart()) instanceof FolderInfo ? TYPE_FOLDER : TYPE_APP;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_APP) {
            view = LayoutInflater.from(launcher).inflate(R.layout.apps_customize_application, parent, false);
        } else if (viewType == TYPE_FOLDER) {
            // The container starts empty; onBindViewHolder inflates the FolderIcon into it.
            view = new FrameLayout(launcher);
        } else {
            view = new View(launcher);
            // Zero height keeps the spacer invisible while it still holds position 0.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }
        // RecyclerView.ViewHolder is abstract, so an empty subclass is made to hold the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_TOP) {
            return;
        }
        View view = holder.itemView;
        if (cellWidth > 0) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                // A view that is not yet attached may have no layout params; new ones take the
                // cell width and a wrap-content height.
                lp = new RecyclerView.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.width = cellWidth;
            view.setLayoutParams(lp);
        }
        // This must match the split in getItemViewType: with recent apps, positions below their
        // count read headerItems, and the others read items shifted by itemStart.
        boolean recent = !LauncherUtils3.isNullOrEmpty(headerItems) && position < headerItems.size();
        Object item = recent ? headerItems.get(position) : items.get(position - itemStart());
        if (viewType == TYPE_FOLDER) {
            FrameLayout container = (FrameLayout) view;
            // A recycled container still holds the previous folder's icon, so it is cleared before
            // the new FolderIcon is added.
            container.removeAllViews();
            FolderIcon folderIcon = FolderIcon.createFolderIconWithLayout(R.layout.folder_icon, launcher, container, (FolderInfo) item);
            folderIcon.setFolderIconNameColor(LauncherPrefs.getDrawerIconLabelColor(launcher));
            folderIcon.setTextVisible(true);
            folderIcon.setOnLongClickListener(pagedView);
            folderIcon.setOnTouchListener(pagedView);
            folderIcon.setOnKeyListener(pagedView);
            container.addView(folderIcon);
            // The FolderInfo is set as the container's tag, on the view the list recycles, not on
            // the inner icon.
            container.setTag(item);
            return;
        }
        PagedViewIcon icon = (PagedViewIcon) view;
        // Recent entries that are RecentAppInfo go through the drawer's own bind with their
        // position. Any other recent item falls through to the binding below, where the cast
        // requires it to be an AppInfo.
        if (recent && item instanceof RecentAppInfo) {
            pagedView.bindIcon(icon, (RecentAppInfo) item, position);
            return;
        }
        icon.setEdgeFlags(false, false, false);
        icon.applyItem((AppInfo) item, pagedView);
        icon.setOnClickListener(pagedView);
        icon.setOnLongClickListener(pagedView);
        icon.setOnTouchListener(pagedView);
        icon.setOnKeyListener(pagedView);
    }
}
