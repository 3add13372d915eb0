/*
 * Builds and drives the icon-mask section of a customization picker. createView inflates the
 * section, fills options with a default entry plus three shapes picked by a boolean resource, and
 * attaches a paged adapter with one indicator dot per page. Options placed in pendingOptions are
 * handed on through scheduleAutoScroll, which cancels any earlier posted task and posts a fresh
 * TaskRunnable3 on sectionView after 100 ms. Both options and sectionView come from createView, so
 * it must run before applyOptions or scheduleAutoScroll.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.mask.IconMaskOption;
import com.android.customization.picker.mask.IconMaskSectionView;
import com.android.wallpaper.picker.SectionView;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class IconMaskSectionController implements Releasable2 {
    public ViewPager2 pager;
    /**
     * Task posted by the last scheduleAutoScroll call, kept so the next call can remove it first
     * and at most one stays pending.
     */
    public TaskRunnable3 pendingScroll;
    /**
     * Options awaiting the posted task; while this is empty, scheduleAutoScroll only cancels and
     * posts nothing.
     */
    public final ArrayList pendingOptions;
    public final AppCompatActivity activity;
    public final BackgroundExecutor2 dataSource;
    public final IconShapeProvider presenterCallback;
    public final MultiTypeHolder pageCallback;
    public final LifecycleCoordinator helper;
    public IconMaskSectionView sectionView;
    /**
     * Filled by createView; applyOptions reads index 0, so calling it before createView throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList options = new ArrayList();
    /**
     * columnCount and rowCount give the options shown per pager page, 4 × 2 = 8, which sets the
     * number of indicator dots.
     */
    public final int columnCount = 4;
    public final int rowCount = 2;
    public ImageView previewView;

    public IconMaskSectionController(FragmentActivity fragmentActivity, IconShapeProvider iconMaskSectionPresenter, BackgroundExecutor2 dataSource, LifecycleCoordinator helper) {
        this.pendingOptions = new ArrayList();
        this.activity = (AppCompatActivity) fragmentActivity;
        this.presenterCallback = iconMaskSectionPresenter;
        this.dataSource = dataSource;
        this.helper = helper;
        // The callback is created once here and keeps a reference to this controller.
        this.pageCallback = new MultiTypeHolder(this, 6);
    }

    /**
     * Debounces: every call removes the previously posted task, then posts a new one 100 ms later
     * only if options are queued, so rapid calls collapse into a single run. Uses sectionView, so
     * it needs createView to have run.
     */
    public static void scheduleAutoScroll(IconMaskSectionController iconMaskSectionController) {
        TaskRunnable3 current = iconMaskSectionController.pendingScroll;
        if (current != null) {
            iconMaskSectionController.sectionView.removeCallbacks(current);
        }
        if (iconMaskSectionController.pendingOptions.size() > 0) {
            TaskRunnable3 next = new TaskRunnable3(iconMaskSectionController, 2);
            iconMaskSectionController.pendingScroll = next;
            iconMaskSectionController.sectionView.postDelayed(next, 100L);
        }
    }

    @Override
    public final SectionView createView(Context context) {
        // Inflated without a parent, so layout params come from whichever container adds the
        // returned view.
        this.sectionView = (IconMaskSectionView) LayoutInflater.from(context).inflate(R.layout.icon_mask_section_view, null);
        Resources resources = context.getResources();
        this.options.add(new IconMaskOption("Default Shape", R.drawable.ic_color_none_empty, "none"));
        // The resource chooses size-named masks or shape-named ones; in either branch the list
        // ends with four options.
        if (context.getResources().getBoolean(R.bool.icon_mask_size_mode)) {
            this.options.add(new IconMaskOption("Big", R.drawable.iconback_mask_big, "icon_back_colorful_mask"));
            this.options.add(new IconMaskOption("Medium", R.drawable.iconback_mask_medium, "icon_back_spirograph_mask"));
            this.options.add(new IconMaskOption("Small", R.drawable.iconback_mask_small, "iconback_bird_mask"));
        } else {
            this.options.add(new IconMaskOption(resources.getString(R.string.icon_shape_square), R.drawable.icon_back_colorful_mask, "icon_back_colorful_mask"));
            this.options.add(new IconMaskOption(resources.getString(R.string.icon_shape_round), R.drawable.iconback_bird_mask, "iconback_bird_mask"));
            this.options.add(new IconMaskOption(resources.getString(R.string.icon_shape_squircle), R.drawable.iconback_purecolor_mask, "iconback_purecolor_mask"));
        }
        ViewPager2 viewPager2 = (ViewPager2) this.sectionView.findViewById(R.id.icon_mask_rv);
        this.pager = viewPager2;
        viewPager2.setAdapter(new CatalogAdapter(this, context, 3));
        // One indicator dot per page of columnCount * rowCount options
        int size = this.options.size() / (this.columnCount * this.rowCount);
        // Rounds the page count up: with 4 options and 8 per page, 4 / 8 = 0 but 4 % 8 = 4 > 0, so
        // one dot is made.
        if (this.options.size() % (this.columnCount * this.rowCount) > 0) {
            size++;
        }
        LinearLayout linearLayout = (LinearLayout) this.sectionView.findViewById(R.id.indicator);
        // Resource dimensions are float pixels; the cast truncates them to whole pixels for each
        // dot's width and height.
        int dimension = (int) context.getResources().getDimension(R.dimen.preview_indicator_width);
        int dimension2 = (int) context.getResources().getDimension(R.dimen.preview_indicator_height);
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(context);
            linearLayout.addView(imageView, new ViewGroup.LayoutParams(dimension, dimension2));
            imageView.setImageResource(R.drawable.major_a_b);
            imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary)));
        }
        this.pager.registerOnPageChangeCallback(new IndicatorListener(linearLayout, 2));
        return this.sectionView;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void release() {
    }

    // --- MultiTypeHolder kind 6 (the icon-edit sheet's scale slider) ---

    /** Queues the first option, whose scale the slider just set, and applies it through scheduleAutoScroll. */
    public static void applyOptions(IconMaskSectionController controller) {
        // Clearing first leaves exactly one queued option, whatever was pending before.
        controller.pendingOptions.clear();
        controller.pendingOptions.add(controller.options.get(0));
        scheduleAutoScroll(controller);
    }

    // --- ClickListener kind 13 (mask chosen) checks the icon-back selection ---

    /** The icon-back section of the same picker, whose selectedOptions a mask needs; IconThemePickerFragment sets it. */
    public IconBackManager optionHolder;
}
