/*
 * Implements the data binding mapper that looks up binding classes by layout id.
 * collectDependencies hands the framework the base adapters mapper. Both getDataBinder overloads
 * check the layout id against LAYOUT_IDS and then the root view's tag before returning a binding
 * or null. getLayoutId resolves a tag string through WidgetPreferenceFactory.sLayoutIds.
 */
package com.midelor.util;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.ThrowHelper;
import androidx.databinding.ViewDataBinding;
import unnamed.WidgetPreferenceFactory;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray LAYOUT_IDS;

    @Override
    public final List collectDependencies() {
        // Capacity 1 matches the single dependency mapper added below.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int i) {
        // SparseIntArray.get returns 0 for an absent key, so while LAYOUT_IDS holds no entries
        // every id returns null here, before the tag is read.
        if (LAYOUT_IDS.get(i) <= 0) {
            return null;
        }
        if (view.getTag() != null) {
            return null;
        }
        ThrowHelper.failRuntime("view must have a tag");
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int i) {
        // The length test runs first, so viewArr[0] is only read for a non-empty array.
        if (viewArr.length == 0 || LAYOUT_IDS.get(i) <= 0) {
            return null;
        }
        if (viewArr[0].getTag() != null) {
            return null;
        }
        ThrowHelper.failRuntime("view must have a tag");
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        Integer num = (Integer) WidgetPreferenceFactory.sLayoutIds.get(str);
        // A tag with no entry in the map yields 0 instead of a layout id.
        return num != null ? num.intValue() : 0;
    }

    static {
        // Created with capacity 0 and no entries are put into it.
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        LAYOUT_IDS = sparseIntArray;
    }
}
