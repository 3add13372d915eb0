package com.welrovan.cmnwidgetsdk;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

import unnamed.LayoutIdMap3;
import unnamed.LibsWidgetThemesItemLayoutBinding;

/**
 * Data binding mapper of the com.welrovan.cmnwidgetsdk module. Of the module's layout table (LayoutIdMap3)
 * it binds the style tile libs_widget_themes_item_layout, whose root carries the tag
 * "layout/libs_widget_themes_item_layout_0"; for any other layout it returns null, like the
 * base-adapters mapper it extends, so the merged mapper asks the next one.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.libs_widget_themes_item_layout
                && "layout/libs_widget_themes_item_layout_0".equals(view.getTag())) {
            return new LibsWidgetThemesItemLayoutBinding(bindingComponent, view);
        }
        return super.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : (Integer) LayoutIdMap3.layoutIds.get(tag);
        return layoutId != null ? layoutId : 0;
    }
}
