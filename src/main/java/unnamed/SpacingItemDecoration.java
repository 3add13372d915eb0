/*
 * Item decoration whose type picks both the class that target is cast to and the rule for each
 * item's offsets. Every branch first calls the superclass, which clears the rect to zero, so only
 * the sides set afterwards end up nonzero. Some branches depend on the adapter position, the last
 * position, a column index or a display mode read from target. Branch 2 also edits the child's
 * margins. Type and target must match, because each branch casts target without checking it.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.customview.BackgroundSectionView;
import com.collection.dalnorio.customview.BorderSectionView;
import com.collection.dalnorio.customview.FontColorSectionView;
import com.collection.dalnorio.customview.IslandColorView;
import com.collection.dalnorio.customview.LaminationSectionView;
import com.collection.widgetbox.edit.EditActivity;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.midelor.photoframe.SelectRahmenActivity;
import com.r.launcher.cool.R;
import com.r.prime.PrimeCloseAdActivity;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Selects the switch branch; any value outside 0 to 12 falls through to the default branch.
     */
    public final int type;
    /**
     * Object whose class must match type, for example an EditActivity for 2; it supplies
     * resources, spacing values or adapter state.
     */
    public final Object target;

    public SpacingItemDecoration(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        switch (type) {
            // Right and bottom gaps use dp_12, and the float dimension is truncated to int.
            case 0: {
                BackgroundSectionView backgroundSectionView = (BackgroundSectionView) target;
                super.getItemOffsets(rect, view, recyclerView, state);
                rect.right = (int) backgroundSectionView.getResources().getDimension(R.dimen.dp_12);
                rect.bottom = (int) backgroundSectionView.getResources().getDimension(R.dimen.dp_12);
                break;
            }
            
            case 1: {
                BorderSectionView borderSectionView = (BorderSectionView) target;
                // The superclass call after this one resets the rect, so only the right inset set
                // below survives.
                ViewUtils2.checkItemOffsets(rect, view, recyclerView, state);
                super.getItemOffsets(rect, view, recyclerView, state);
                rect.right = (int) borderSectionView.getResources().getDimension(R.dimen.dp_8);
                break;
            }
             
            // Centers the first item and centers wide items by turning their margins into rect
            // insets.
            case 2: {
            	EditActivity editActivity = (EditActivity) target;
                super.getItemOffsets(rect, view, recyclerView, state);
                int adapterPosition = recyclerView.getChildAdapterPosition(view);
                // First item: the left inset is half the spare width, so a 600px item on a 1080px
                // screen gets (1080 - 600) / 2 = 240.
                if (adapterPosition == 0) {
                    int screenWidth = editActivity.getResources().getDisplayMetrics().widthPixels;

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    layoutParams.leftMargin = 0;
                    rect.left = Math.abs(screenWidth - layoutParams.width) / 2;
                } else if (adapterPosition == state.getItemCount() - 1) {
                    int screenWidth = editActivity.getResources().getDisplayMetrics().widthPixels;

                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    if (layoutParams.width < editActivity.getResources().getDimensionPixelOffset(R.dimen.dp_300)) {
                        rect.right = (screenWidth - editActivity.getResources().getDimensionPixelOffset(R.dimen.dp_232)) / 2;
                        layoutParams.rightMargin = 0;
                    } else {
                        rect.right = (screenWidth - layoutParams.width) / 2;
                    }
                } else {
                    // Middle items wider than dp_300 lose both margins and get equal left and
                    // right insets of half the spare screen width.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                    if (layoutParams.width > editActivity.getResources().getDimensionPixelOffset(R.dimen.dp_300)) {
                        layoutParams.leftMargin = 0;
                        layoutParams.rightMargin = 0;

                        int screenWidth = editActivity.getResources().getDisplayMetrics().widthPixels;
                        rect.left = Math.abs(screenWidth - layoutParams.width) / 2;
                        rect.right = Math.abs(screenWidth - layoutParams.width) / 2;
                    }
                }
                break;
            }
            
            case 3: {
                FontColorSectionView fontColorSectionView = (FontColorSectionView) target;
                ViewUtils2.checkItemOffsets(rect, view, recyclerView, state);
                super.getItemOffsets(rect, view, recyclerView, state);
                rect.right = (int) fontColorSectionView.getResources().getDimension(R.dimen.dp_12);
                break;
            }
             
            // Only display mode 1 sets a left inset: 16dp before the first item and 11dp for all
            // others, using system density.
            case 4: {
            	SelectionAdapter selectionAdapter =(SelectionAdapter) target;
                ViewUtils2.checkItemOffsets(rect, view, recyclerView, state);
                super.getItemOffsets(rect, view, recyclerView, state);
                int position = recyclerView.getChildAdapterPosition(view);
                // The layout manager must be a GridLayoutManager or this cast fails.
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

                int spanCount = layoutManager.getSpanCount();
                int cellWidth = view.getLayoutParams().width;
                int availableWidth = recyclerView.getMeasuredWidth() - (cellWidth * spanCount);
                // Spare row width split into spanCount + 1 gaps, e.g. (1000 - 4 × 200) / 5 = 40.
                int spacing = availableWidth / (spanCount + 1);

                if (selectionAdapter.displayMode == 1) { 
                    if (position == 0) {
                        rect.left = (int) (16 * Resources.getSystem().getDisplayMetrics().density); // 16dp
                    } else {
                        rect.left = (int) (11 * Resources.getSystem().getDisplayMetrics().density); // 11dp
                    }
                }
                break;
            }
             
            case 5: {
            	IslandColorView islandColorView = (IslandColorView) target;
                ViewUtils2.checkItemOffsets(rect, view, recyclerView, state);
                super.getItemOffsets(rect, view, recyclerView, state);
                rect.right = (int) islandColorView.getResources().getDimension(R.dimen.dp_12);
                break;
            }
            
            case 6: {
            	LaminationSectionView laminationSectionView =(LaminationSectionView) target;
                ViewUtils2.checkItemOffsets(rect, view, recyclerView, state);
                super.getItemOffsets(rect, view, recyclerView, state);
                rect.right = (int) laminationSectionView.getResources().getDimension(R.dimen.dp_8);
                break;
            }
            
            // Top and bottom get the same value from UiUtils.dpToPx for 4dp, so adjacent items are
            // separated by both.
            case 7: {
            	PictureEffectSettingActivity pictureEffectSettingActivity =(PictureEffectSettingActivity) target;
                super.getItemOffsets(rect, view, recyclerView, state);
                rect.bottom = rect.top = UiUtils.dpToPx(4.0F, pictureEffectSettingActivity.getResources().getDisplayMetrics());
                break;
            }
          
            
            case 8: {
            	PrimeCloseAdActivity primeCloseAd =(PrimeCloseAdActivity) target;
                super.getItemOffsets(rect, view, recyclerView, state);
                // Every item except layout position 0 gets a left gap of spacingPx, so nothing is
                // added before the first item.
                if (recyclerView.getChildLayoutPosition(view) > 0) {
                    rect.left = primeCloseAd.spacingPx;
                }
                break;               
            }
        
            case 9:
            	PhotoBackgroundView photoBackgroundView =(PhotoBackgroundView) target;
                super.getItemOffsets(rect, view, recyclerView, state);
                int position = recyclerView.getChildAdapterPosition(view);
                // First item gets dp_18 on the left and dp_9 on the right, so outer edges get 18
                // and the meeting point of two items gets 9 + 9.
                if (position == 0) { // 第一个 item
                    rect.left = photoBackgroundView.getResources().getDimensionPixelOffset(R.dimen.dp_18);
                    rect.right = photoBackgroundView.getResources().getDimensionPixelOffset(R.dimen.dp_9);
                } else if (position == photoBackgroundView.items.size() - 1) { // 最后一个 item
                    rect.left = photoBackgroundView.getResources().getDimensionPixelOffset(R.dimen.dp_9);
                    rect.right = photoBackgroundView.getResources().getDimensionPixelOffset(R.dimen.dp_18);
                } else { // 中间的 item
                    rect.left = photoBackgroundView.getResources().getDimensionPixelOffset(R.dimen.dp_9);
                    rect.right = photoBackgroundView.getResources().getDimensionPixelOffset(R.dimen.dp_9);
                }
                break;
           
            // Assumes three columns. With spacing 20, column 0 gets left 20 and right 10, column 1
            // gets 10 and 10, and column 2 keeps 0 on both sides from the reset.
            case 10:
            	SelectRahmenActivity selectRahmenActivity =(SelectRahmenActivity) target;
                super.getItemOffsets(rect, view, recyclerView, state);
                int columnIndex = recyclerView.getChildAdapterPosition(view) % 3;
                int spacing = selectRahmenActivity.itemSpacing;
                // Every item gets a top gap of the full spacing.
                rect.top = spacing;
                if (columnIndex == 0) {
                    rect.left = spacing;
                    rect.right = spacing / 2;
                } else if (columnIndex == 1) {
                    rect.left = spacing / 2;
                    rect.right = spacing / 2;
                }
                break;

          
            // Same as type 4, except items after the first get 8dp instead of 11dp.
            case 11:
            	SelectionAdapter selectionAdapters =(SelectionAdapter) target;
                ViewUtils2.checkItemOffsets(rect, view, recyclerView, state);
                super.getItemOffsets(rect, view, recyclerView, state);
                int positions = recyclerView.getChildAdapterPosition(view);
                GridLayoutManager layoutManagers = (GridLayoutManager) recyclerView.getLayoutManager();

                int spanCounts = layoutManagers.getSpanCount();
                int cellWidths = view.getLayoutParams().width;
                int availableWidths = recyclerView.getMeasuredWidth() - (cellWidths * spanCounts);

                int spacings = availableWidths / (spanCounts + 1);
                if (selectionAdapters.displayMode == 1){
                    if (positions == 0) {
                        rect.left = (int) (16 * Resources.getSystem().getDisplayMetrics().density); // 16dp
                    } else {
                        rect.left = (int) (8 * Resources.getSystem().getDisplayMetrics().density); // 8dp
                    }
                }
                break;
            
            // Mode 1 is a horizontal strip with 16dp before the first item and 8dp between items;
            // modes 2, 4 and 8 are grid layouts.
            case 12:
            	ThemeAdapter themeAdapter =(ThemeAdapter) target;
                ViewUtils2.checkItemOffsets(rect, view, recyclerView, state);
                super.getItemOffsets(rect, view, recyclerView, state);
                int positiona = recyclerView.getChildAdapterPosition(view);
                GridLayoutManager layoutManagera = (GridLayoutManager) recyclerView.getLayoutManager();

                int spanCounta = layoutManagera.getSpanCount();
                int cellWidtha = view.getLayoutParams().width;
                int totalWidtha = recyclerView.getMeasuredWidth();
                int availableWidtha = totalWidtha - (cellWidtha * spanCounta);

                int spacinga = availableWidtha / (spanCounta + 1);
                if (themeAdapter.displayMode == 1) {
                    // 第一个 item 左边距 16dp
                    if (positiona == 0) {
                        rect.left = (int) (16 * Resources.getSystem().getDisplayMetrics().density); // 16dp
                    } else {
                        rect.left = (int) (8 * Resources.getSystem().getDisplayMetrics().density); // 8dp
                    }
                } else if (themeAdapter.displayMode == 2 || themeAdapter.displayMode == 4 || themeAdapter.displayMode == 8){
                    // For grid modes, column = position % spanCount, and left is the
                    // StringUtils.multiplyAdd result minus totalWidth / spanCount per column to
                    // its left.
                    int column = positiona % spanCounta;
                    rect.left = StringUtils.multiplyAdd(cellWidtha, spacinga, column, spacinga) - totalWidtha / spanCounta * column;
                    rect.right = 0;
                    // Grid items get 8dp above and below each, and no right inset.
                    rect.top = rect.bottom = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
                }
                break;
                
            // Every item except the last one in the adapter gets the
            // wallpaper_picker_entry_drawable_padding dimension on its right; the last item gets
            // nothing.
            default:
            	NetworkWallpaperSection networkWallpaperSection =(NetworkWallpaperSection) target;
                super.getItemOffsets(rect, view, recyclerView, state);
                if (recyclerView.getChildAdapterPosition(view) < networkWallpaperSection.adapter.getItemCount() - 1) {
                    rect.right = (int) networkWallpaperSection.appContext
                            .getResources()
                            .getDimension(R.dimen.wallpaper_picker_entry_drawable_padding);
                }
                break;
        }
    }
}
