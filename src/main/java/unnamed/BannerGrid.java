package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.stroke.IconStrokeOption;

import java.util.ArrayList;

/**
 * The icon-stroke section of the icon theme screen: pages of stroke choices (none, colours,
 * auto-fit, custom colour) shown columnCount by rowCount per page, and the stroke option they edit.
 * The fragment stores strokeOption on apply and hands selectedOptions to IconShapeSaver.
 */
public final class BannerGrid implements Releasable2 {
    public final IconShapeSaver saver;
    public final LifecycleCoordinator helper;
    public final IconStrokeOption strokeOption = new IconStrokeOption();
    /** The stroke choices; one per cell, eight of them (position 7 is the custom colour). */
    public final ArrayList options = new ArrayList();
    /** The shapes on offer; with no themed icons a lone "Default" shape leaves no stroke to set. */
    public final ArrayList shapeOptions = new ArrayList();
    public final ArrayList selectedOptions = new ArrayList();
    public final int columnCount = 4;
    public final int rowCount = 2;
    public int selectedStroke;
    public FrameLayout sectionView;
    public ViewPager2 pager;

    public BannerGrid(IconShapeSaver saver, LifecycleCoordinator helper) {
        this.saver = saver;
        this.helper = helper;
    }

    /** Redraws the stroke pages after strokeOption changed (guess: the choice is stored on apply). */
    public static void applyStrokeOption(BannerGrid grid) {
        if (grid.pager != null) {
            RecyclerView.Adapter adapter = grid.pager.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public View createView(Context context) {
        this.sectionView = new FrameLayout(context);
        this.options.clear();
        for (int i = 0; i < 8; i++) {
            this.options.add(i);
        }
        this.pager = new ViewPager2(context);
        this.pager.setAdapter(new CatalogAdapter(this, context, 5));
        this.sectionView.addView(this.pager, new FrameLayout.LayoutParams(-1, -2));
        return this.sectionView;
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    @Override
    public void release() {
    }
}
