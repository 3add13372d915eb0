/*
 * Maps the module's two data-bound layouts to their generated binding classes and delegates every
 * other layout to three dependent library mappers. A layout resource id is first translated
 * through the static table into a local index (1 or 2). The root view's tag then has to match the
 * expected "layout/..._0" string before the matching binding is built. Tag strings are turned back
 * into layout ids through a separate lookup table.
 */
package com.lib.liveeffect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lib.liveeffect.views.ColorGradientPickerLayout;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCompat2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.LayoutIds;
import unnamed.LiveColorGradientPickerViewLayoutBindingImpl;
import unnamed.LiveColorViewHolderBinding;
import unnamed.StringUtils;
import unnamed.ThrowHelper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout resource id to local index. SparseIntArray.get answers 0 for an id that is not a key,
   * which is why 0 is never used as an index and getDataBinder treats any value not above 0 as
   * "not my layout".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.live_color_gradient_picker_view_layout, 1);
    layoutIds.put(R.layout.live_color_view_item, 2);
  }

  /**
   * The framework also searches these mappers, so bindings for layouts owned by the base adapters
   * and the two color/util libraries still resolve when this module's mapper is the entry point.
   */
  @Override
  public final List collectDependencies() {
    ArrayList mappers = new ArrayList<>(3);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.midelor.colorpicker.DataBinderMapperImpl());
    mappers.add(new com.midelor.util.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int tag) {
    // For example, R.layout.live_color_view_item maps to 2, and an unrelated layout id maps to 0,
    // which falls through to the null return.
    final int localizedLayoutId = layoutIds.get(tag);
    if(localizedLayoutId > 0) {
      final Object tagObject = view.getTag();
      if (tagObject == null) {
        // A tag is required because the generated layout stamps its root with "layout/<name>_0",
        // and that tag is the only way to confirm which layout variant was inflated.
        ThrowHelper.failRuntime("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            if ("layout/live_color_gradient_picker_view_layout_0".equals(tagObject)) {
              // Collects the 24 views of the layout into an array indexed by their generated
              // binding slot, and uses the binding class's id table to find views that have ids
              // but no binding expressions. Slot 0 is the root ColorGradientPickerLayout. The
              // individual casts below must match the layout's view types at those slots.
              Object[] bindings = ViewDataBinding.mapBindings(view, 24, null,
                      LiveColorGradientPickerViewLayoutBindingImpl.sViewsWithIds);
              ImageView imageView23 = (ImageView) bindings[23];
              ImageView imageView2 = (ImageView) bindings[2];
              ImageView imageView4 = (ImageView) bindings[4];
              TextView textView10 = (TextView) bindings[10];
              SeekBar seekBar11 = (SeekBar) bindings[11];
              LinearLayout linearLayout9 = (LinearLayout) bindings[9];
              TextView textView5 = (TextView) bindings[5];
              TextView textView12 = (TextView) bindings[12];
              SeekBar seekBar13 = (SeekBar) bindings[13];
              TextView textView14 = (TextView) bindings[14];
              SeekBar seekBar15 = (SeekBar) bindings[15];
              LinearLayout linearLayout16 = (LinearLayout) bindings[16];
              TextView textView17 = (TextView) bindings[17];
              SeekBar seekBar18 = (SeekBar) bindings[18];
              TextView textView6 = (TextView) bindings[6];
              TextView textView19 = (TextView) bindings[19];
              SeekBar seekBar20 = (SeekBar) bindings[20];
              TextView textView21 = (TextView) bindings[21];
              SeekBar seekBar22 = (SeekBar) bindings[22];
              LinearLayout linearLayout1 = (LinearLayout) bindings[1];
              LinearLayout linearLayout3 = (LinearLayout) bindings[3];
              TextView textView7 = (TextView) bindings[7];
              TextView textView8 = (TextView) bindings[8];
              LiveColorGradientPickerViewLayoutBindingImpl binding = new LiveColorGradientPickerViewLayoutBindingImpl(
                      null, view, imageView23, imageView2, imageView4, textView10, seekBar11, linearLayout9,
                      textView5, textView12, seekBar13, textView14, seekBar15, linearLayout16, textView17,
                      seekBar18, textView6, textView19, seekBar20, textView21, seekBar22);
              // The dirty flags are first set to all bits and then reduced to 1 inside the lock,
              // because other binding code reads them under the same monitor. The root tag is
              // cleared and rebound to the binding before requestRebind, so the first rebind runs
              // with only the initial flag set.
              binding.mDirtyFlags = -1L;
              ((ColorGradientPickerLayout) bindings[0]).setTag(null);
              binding.setRootTag(view);
              synchronized (binding) {
                binding.mDirtyFlags = 1L;
              }
              binding.requestRebind();
              return binding;
            }
            // Reached only when the tag is present but names another layout; the received tag is
            // appended to the message.
            ApiCompat2.throwIllegalArgument(StringUtils.appendTo(tagObject, "The tag for live_color_gradient_picker_view_layout is invalid. Received: "));
          }
          break;
          case  2: {
            if ("layout/live_color_view_item_0".equals(tagObject)) {
              return new LiveColorViewHolderBinding(view);
            }
            ApiCompat2.throwIllegalArgument(StringUtils.appendTo(tagObject, "The tag for live_color_view_item is invalid. Received: "));
          }
          break;
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int tag) {
    final int localizedLayoutId = layoutIds.get(tag);
    if(localizedLayoutId > 0) {
      // Guards the views[0] access below. For a mapped layout, every path through this overload
      // returns null.
      if(views.length == 0) {
        return null;
      }
      final Object tagObject = views[0].getTag();
      if(tagObject == null) {
        ThrowHelper.failRuntime("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String localTag) {
    // Reverse lookup from a tag string to a layout id. A tag that has no entry returns 0, the same
    // "unknown" value used by the forward table.
    final Integer tmpVal = (Integer) LayoutIds.layoutIds.get(localTag);
    if (tmpVal == null) {
      return 0;
    }
    return tmpVal;
  }

}
