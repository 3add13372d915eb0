/*
 * Presents the icon-decorator section. createView inflates the section, wires a ViewPager2 preview
 * with a page indicator, and starts observing the view model. onChanged then rebuilds the option
 * list each time the observed list changes. context, loader, lifecycleOwner, viewModelHolder and
 * iconOptions are read without null checks and must be set before createView. createView must run
 * before onChanged or scheduleRefresh, since both use sectionView.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.android.customization.model.decorator.IconDecOption;
import com.android.customization.picker.decorator.IconDecoratorSectionView;
import com.android.wallpaper.picker.SectionView;
import com.r.launcher.cool.R;


import java.util.ArrayList;

public final class IconDecoratorPresenter implements Releasable2, Observer {
    public IconDecoratorStore loader;
    public Context context;
    public ViewPager2 previewPager;
    public IconDecHolder previewAdapter;
    public IconOptionsFetchListener listener;
    public TextView titleView;
    public View editView;
    public IconDecoratorSectionView sectionView;
    public LifecycleOwner lifecycleOwner;
    public LifecycleCoordinator dataSource;
    public FragmentActivity activity;
    public TaskRunnable3 pendingRefresh;
    public ListHolder viewModelHolder;
    public ArrayList selectedIcons;
    public ArrayList iconOptions;
    public IconDecOption selectedOption;

    @Override
    public final void onStart() { }

    @Override
    public final void onStop() { }

    /**
     * Debounces refreshes: any pending TaskRunnable3 is removed and a new one is posted 100 ms
     * later, so calls at 0 and 50 ms lead to a single run at 150 ms. Nothing is scheduled while
     * selectedIcons is null.
     */
    public static void scheduleRefresh(IconDecoratorPresenter target) {
        if (target.selectedIcons != null) {
            if (target.pendingRefresh != null) {
                target.sectionView.removeCallbacks(target.pendingRefresh);
            }
            target.pendingRefresh = new TaskRunnable3(target, 1);
            target.sectionView.postDelayed(target.pendingRefresh, 100L);
        }
    }

    @Override
    public final SectionView createView(Context container) {
        sectionView = (IconDecoratorSectionView) LayoutInflater.from(container).inflate(R.layout.icon_decorator_section_layout, null);
        previewPager = sectionView.findViewById(R.id.icon_dec_rv);
        titleView = sectionView.findViewById(R.id.icon_decorator_section_title);

        // The up-to title, filled with the current selection count and the maximum, is set only
        // when more than one decorator may be chosen and the multi-select flag is on. Otherwise
        // the layout's own title stays, and selectedIcons is not read.
        if (container.getResources().getInteger(R.integer.icon_dec_max_count) > 1 &&
                container.getResources().getBoolean(R.bool.icon_back_dec_single_multi_select)) {
            String titleText = container.getResources().getString(R.string.icon_decorator_section_title_up_to, selectedIcons.size(),
                    container.getResources().getInteger(R.integer.icon_dec_max_count));
            titleView.setText(titleText);
        }
        editView = sectionView.findViewById(R.id.section_edit);
        previewAdapter = new IconDecHolder(this);
        previewPager.setAdapter(previewAdapter);
        // One indicator dot per two options, rounded up: 5 options give 2 + 1 = 3 dots.
        int count = iconOptions.size() / 2 + iconOptions.size() % 2;
        LinearLayout l = sectionView.findViewById(R.id.indicator);
        ImageView imageView;
        int width = (int) container.getResources().getDimension(R.dimen.preview_indicator_width);
        int height = (int) container.getResources().getDimension(R.dimen.preview_indicator_height);
        // The row is emptied first, so repeated builds never stack up extra dots.
        l.removeAllViews();
        for (int i = 0; i < count; i++) {
            imageView = new ImageView(container);

            // 设置LayoutParams
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            l.addView(imageView, params);

            // 设置ImageView的图像资源
            imageView.setImageResource(R.drawable.major_a_b);
            ColorStateList colorStateList = ColorStateList.valueOf(container.getResources().getColor(R.color.colorPrimary));
            imageView.setImageTintList(colorStateList);
        }
        previewPager.registerOnPageChangeCallback(new IndicatorListener(l, 1));
        // preview is set before ActionRunnable action 23 runs on the loader, so that run already
        // sees it.
        loader.preview = true;
        new ActionRunnable(loader, 23).run();
        ((LiveData) viewModelHolder.viewModel.getValue()).observe(lifecycleOwner, this);
        if (editView != null) {
            // The edit view is optional in the layout, so a click dispatcher is attached only when
            // it exists.
            editView.setOnClickListener(new ClickDispatcher3(this, 13));
        }
        return sectionView;
    }

    @Override
    public final void onChanged(Object o) {
        ArrayList viewModels = (ArrayList) o;
        // The list is rebuilt from scratch, so options follow the order of the incoming list.
        iconOptions.clear();
        // Only NodeBeans whose resources are IconMarkBeans pass, as in IconBackManager.onChanged.
        viewModels.stream().filter(item -> item instanceof com.lib.request.NodeBean
                && ((com.lib.request.NodeBean) item).getResources() instanceof com.android.customization.model.decorator.IconMarkBean).forEach(new SwitchConsumer(this, 2));

        // The first option has its prime tag cleared.
        if (!iconOptions.isEmpty()) {
            ((IconDecOption) iconOptions.get(0)).setPrimeTag(false);
        }
        IconDecoratorStore store = loader;
        IconOptionsFetchListener fetchListener = new IconOptionsFetchListener(this);
        // The fetch runs as task 2 on the store's static executor and reports to a new
        // IconOptionsFetchListener.
        IconDecoratorStore.executor.submit(new DispatchTask(2, store, fetchListener));
        // The indicator is rebuilt by the same rule as in createView, but here it is sized through
        // the context field.
        int count = iconOptions.size() / 2 + iconOptions.size() % 2;
        LinearLayout l = sectionView.findViewById(R.id.indicator);
        ImageView imageView;
        int width = (int) context.getResources().getDimension(R.dimen.preview_indicator_width);
        int height = (int) context.getResources().getDimension(R.dimen.preview_indicator_height);
        l.removeAllViews();
        for (int i = 0; i < count; i++) {
            imageView = new ImageView(context);

            // 设置LayoutParams
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            l.addView(imageView, params);

            // 设置ImageView的图像资源
            imageView.setImageResource(R.drawable.major_a_b);
            ColorStateList colorStateList = ColorStateList.valueOf(context.getResources().getColor(R.color.colorPrimary));
            imageView.setImageTintList(colorStateList);
        }
        // The adapter is null until createView has run.
        if (previewAdapter != null) {
            previewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public final void release() {
    }
}
