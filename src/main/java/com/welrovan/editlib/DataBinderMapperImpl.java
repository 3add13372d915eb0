/*
 * Supplies the data-binding layout lookups for this module and names three further mappers as its
 * dependencies. Its own tag table and layout-id table are both built empty, so it binds no layout
 * itself: every lookup here ends in null or 0.
 */
package com.welrovan.editlib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds the layout ids whose root view must carry a tag; it is built with no entries, so every
   * get returns the SparseIntArray default of 0.
   */
  private static final SparseIntArray viewTagLayouts;
  static {
    SparseIntArray tmpTagLayouts = new SparseIntArray(0);
    viewTagLayouts = tmpTagLayouts;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> wrapped = new ArrayList<DataBinderMapper>(3);
    wrapped.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    wrapped.add(new com.extra.iconshape.DataBinderMapperImpl());
    wrapped.add(new com.midelor.util.DataBinderMapperImpl());
    return wrapped;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Required tag
    if (viewTagLayouts.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Required tag
    if(views != null && views.length != 0 && viewTagLayouts.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  /**
   * As a nested holder, this class's map is created on the first getLayoutId call, and it stays
   * empty, so every lookup misses.
   */
  private abstract static class LayoutIds {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
