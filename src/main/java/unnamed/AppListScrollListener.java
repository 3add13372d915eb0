/*
 * Keeps a fast-scroll ruler and the icon label colours in step with a scrolling app list. On each
 * scroll it reads the titles of the first and last visible icons and turns them into section
 * names, either through the owner's section helper or by translating them. It hands that range to
 * the owner's RulerView. It then recolours the visible labels, highlighting those inside the
 * owner's highlight window, and moves fast-scroll focus to the icon at the owner's highlight
 * index. All shared state lives in the owning AppsFolderPagedView: sectionHelper, rulerView, cols,
 * highlightIndex, highlightSpan and selectedIcon.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.PagedViewIcon;
import com.r.launcher.widget.RulerView;

public final class AppListScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The view whose fields this listener reads and writes on every scroll; it is set once in the
     * constructor.
     */
    public final AppsFolderPagedView owner;

    public AppListScrollListener(AppsFolderPagedView appsFolderPagedView) {
        super();

        this.owner = appsFolderPagedView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        AppsFolderPagedView owner = this.owner;
        SectionIndexHelper sectionHelper = owner.sectionHelper;
        RulerView rulerView = owner.rulerView;

        super.onScrolled(recyclerView, dx, dy);
        // Nothing happens while the list has no children or the owner has no ruler, so the
        // recolouring and focus steps below are skipped as well.
        if (recyclerView.getChildCount() > 0 && rulerView != null) {
            // Both values stay 0 if the try block fails before setting them, and the highlight
            // window below is then measured from position 0.
            int firstPosition = 0;
            int visibleSpan = 0;
            try {
                View childAt = recyclerView.getChildAt(0);
                // First row almost scrolled out: use the next row instead
                if (((float) childAt.getMeasuredHeight()) + childAt.getY() < 20.0f) {
                    // owner.cols is used as a child index, so in a grid of cols columns this picks
                    // the first cell of the second visible row; e.g. a first row at y = -100 with
                    // height 110 ends at 10 px, which is under the 20 px mark.
                    childAt = recyclerView.getChildAt(owner.cols);
                }
                if (!(childAt instanceof PagedViewIcon)) {
                    // Returning here skips the label recolouring and the focus update too, not
                    // just the ruler update.
                    return;
                }

                firstPosition = recyclerView.getChildViewHolder(childAt).getLayoutPosition();
                String firstTitle = (String) ((ItemInfo2) childAt.getTag()).title;
                // Stays empty when the last child is not an icon, so the end section is then
                // derived from an empty title.
                String lastTitle = "";
                View childAt2 = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                if (childAt2 instanceof PagedViewIcon) {
                    RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childAt2);
                    String title = (String) ((ItemInfo2) childAt2.getTag()).title;
                    // Counts positions from the first to the last visible icon; e.g. positions 12
                    // to 31 give 19.
                    visibleSpan = childViewHolder.getLayoutPosition() - firstPosition;
                    lastTitle = title;
                }
                String startSection;
                String endSection;
                if (sectionHelper != null) {
                    startSection = sectionHelper.getSectionName(firstTitle);
                    endSection = sectionHelper.getSectionName(lastTitle);
                } else {
                    startSection = LocaleStore.getInstance().translate(firstTitle);
                    endSection = LocaleStore.getInstance().translate(lastTitle);
                    if (TextUtils.isEmpty(startSection) || (!TextUtils.isEmpty(endSection) && startSection.charAt(0) >= endSection.charAt(0))) {
                        // Without a section helper, "a" becomes the start when the start name is
                        // empty or its first character is not below the end's; e.g. start "m" with
                        // end "c" gives "a".
                        startSection = "a";
                    }
                }
                if (rulerView != null) {
                    rulerView.setRange(startSection, endSection, false);
                }
            } catch (Exception e) {
                // A tag or title of the wrong type is only logged, and the recolouring still runs
                // with whatever positions were set before the failure.
                e.printStackTrace();
            }
            for (int index = 0; index < owner.appsRecyclerView.getChildCount(); index++) {
                View childAt3 = owner.appsRecyclerView.getChildAt(index);
                if (childAt3 instanceof PagedViewIcon) {
                    PagedViewIcon pagedViewIcon = (PagedViewIcon) childAt3;
                    // Every icon is reset to the normal label colour first, so icons that leave
                    // the highlight window lose the highlight.
                    pagedViewIcon.setTextColor(LauncherPrefs.getDrawerIconLabelColor(owner.getContext()));
                    int highlightStart = owner.highlightIndex;
                    // The highlight window is in adapter positions and is shifted to child indices
                    // by firstPosition; e.g. highlightIndex 30, highlightSpan 5 and firstPosition
                    // 24 highlight children 6 to 10.
                    if (index >= highlightStart - firstPosition && index < highlightStart + owner.highlightSpan - firstPosition) {
                        pagedViewIcon.setTextColor(PagedCellLayout.getHighlightColor(owner.getContext()));
                    }
                }
            }
            int highlightStart = owner.highlightIndex;
            // Focus moves only when highlightIndex is above 0 and lies in [firstPosition,
            // firstPosition + visibleSpan), and only if the child at that offset is an icon.
            if (highlightStart > 0 && highlightStart >= firstPosition && highlightStart < firstPosition + visibleSpan) {
                View childAt4 = recyclerView.getChildAt(highlightStart - firstPosition);
                if (childAt4 instanceof PagedViewIcon) {
                    PagedViewIcon focusedIcon = owner.selectedIcon;
                    // The first focus only sets selectedIcon. On a change, the old icon is
                    // unfocused first so at most one stays focused. The same icon already focused
                    // is left alone.
                    if (focusedIcon == null) {
                        owner.selectedIcon = (PagedViewIcon) childAt4;
                        owner.selectedIcon.setFastScrollFocused(true);
                        return;
                    } else if (focusedIcon != childAt4) {
                        focusedIcon.setFastScrollFocused(false);
                        owner.selectedIcon = (PagedViewIcon) childAt4;
                        owner.selectedIcon.setFastScrollFocused(true);
                        return;
                    }
                }
            }
        }
    }
}
