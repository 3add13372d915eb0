/*
 * Data binding mapper that binds no layouts itself. Both getDataBinder overloads return null,
 * after a tag check for layouts listed in tagRequirements, while collectDependencies hands two
 * other mappers to the framework. getLayoutId resolves tags through a shared cache.
 */
package com.welrovan.select;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.ObjectCache;
import unnamed.ThrowHelper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The table is empty, and SparseIntArray.get yields 0 for an absent layout id, so such layouts
   * skip the tag check.
   */
  public static final SparseIntArray tagRequirements = new SparseIntArray(0);

  @Override
  public final List collectDependencies() {
    ArrayList result = new ArrayList(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midelor.util.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (tagRequirements.get(layoutId) > 0) {
      if (view.getTag() == null) {
        ThrowHelper.failRuntime("view must have a tag");
        return null;
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    // An empty view array returns before view[0] is read.
    if (view.length == 0) {
      return null;
    }
    if (tagRequirements.get(layoutId) > 0) {
      if (view[0].getTag() == null) {
        ThrowHelper.failRuntime("view must have a tag");
        return null;
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A tag absent from the cache maps to layout id 0.
    Integer tmpVal = (Integer) ObjectCache.cache.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
}
