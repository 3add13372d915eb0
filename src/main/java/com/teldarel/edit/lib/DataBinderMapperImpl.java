package com.teldarel.edit.lib;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import unnamed.IconPackConfigBinding;
import unnamed.LayoutTagMap;

/**
 * Data binding mapper of the com.teldarel.edit.lib module, whose lib_ layouts LayoutTagMap names. It binds
 * the studio's home lib_home_activity_layout (root tag "layout/lib_home_activity_layout_0") as
 * IconPackConfigBinding; for any other layout it returns null, like the base-adapters mapper it extends,
 * so the merged mapper asks the next one.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.lib_home_activity_layout
                && "layout/lib_home_activity_layout_0".equals(view.getTag())) {
            // The root (index 0), new_icon_config, clear_icon_pack and rv, in the binding's field order.
            Object[] views = ViewDataBinding.mapBindings(view, 4, null, IconPackConfigBinding.VIEW_ID_TO_INDEX);
            return new IconPackConfigBinding(bindingComponent, view, (Button) views[2], (ConstraintLayout) views[0],
                    (Button) views[1], (RecyclerView) views[3]);
        }
        return super.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer layoutId = tag == null ? null : (Integer) LayoutTagMap.layoutTags.get(tag);
        return layoutId != null ? layoutId : 0;
    }
}
