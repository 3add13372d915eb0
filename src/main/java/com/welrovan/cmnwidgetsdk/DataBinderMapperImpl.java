package com.welrovan.cmnwidgetsdk;

import android.view.View;

import android.widget.AnalogClock;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

import unnamed.ClockWidgetBinding;
import unnamed.LayoutIdMap3;
import unnamed.LibsWidgetThemesItemLayoutBinding;

/**
 * Data binding mapper of the com.welrovan.cmnwidgetsdk module. Of the module's layout table (LayoutIdMap3)
 * it binds the style tile libs_widget_themes_item_layout, whose root carries the tag
 * "layout/libs_widget_themes_item_layout_0", and the free-style clock widget_sdk_clock_widget_layout; for any other layout it returns null, like the
 * base-adapters mapper it extends, so the merged mapper asks the next one.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.libs_widget_themes_item_layout
                && "layout/libs_widget_themes_item_layout_0".equals(view.getTag())) {
            return new LibsWidgetThemesItemLayoutBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.widget_sdk_clock_widget_layout
                && "layout/widget_sdk_clock_widget_layout_0".equals(view.getTag())) {
            // The free-style analog clock (ClockWidgetInflater2): its two faces and their container, the root.
            Object[] views = ViewDataBinding.mapBindings(view, 3, null, ClockWidgetBinding.VIEW_ID_TO_INDEX);
            return new ClockWidgetBinding(bindingComponent, view, (AnalogClock) views[2], (AnalogClock) views[1],
                    (ConstraintLayout) views[0]);
        }
        return super.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : (Integer) LayoutIdMap3.layoutIds.get(tag);
        return layoutId != null ? layoutId : 0;
    }
}
