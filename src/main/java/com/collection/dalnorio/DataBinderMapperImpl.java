package com.collection.dalnorio;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

import databinding.NewEdititemThemeBinding;

/**
 * Data binding mapper of the com.collection.dalnorio module. The module's layout table did not come with the
 * sources: this mapper binds the widget editor's theme section (new_edititem_theme, which ThemeEditView inflates
 * through DataBindingUtil) and no other layout, like the base-adapters mapper it extends, so the merged mapper
 * asks the next one.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return layoutId == R.layout.new_edititem_theme ? new NewEdititemThemeBinding(bindingComponent, view) : null;
    }
}
