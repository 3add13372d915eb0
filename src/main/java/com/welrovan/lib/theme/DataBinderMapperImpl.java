package com.welrovan.lib.theme;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.view.DownLoadButton;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCompat2;
import unnamed.ItemViewHolder7;
import unnamed.LayoutMapping;
import unnamed.PhotoGridBinding;
import unnamed.StringUtils;
import unnamed.ViewBinding;
import unnamed.ThemePreviewLayoutBinding;
import unnamed.ThemeTabItemBinding;
import unnamed.ThrowHelper;
import unnamed.TimedView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each R.layout id to a local index 1 to 6; get returns 0 for any id not listed, which b
     * treats as a layout outside this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(6);

    static {
        layoutIds.put(R.layout.play_wallpaper_online_view, 1);
        layoutIds.put(R.layout.theme_download_activity, 2);
        layoutIds.put(R.layout.theme_preview_item, 3);
        layoutIds.put(R.layout.theme_preview_layout, 4);
        layoutIds.put(R.layout.theme_tab_item, 5);
        layoutIds.put(R.layout.theme_tab_item_layout, 6);
    }

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.android.wallpaper.DataBinderMapperImpl());
        result.add(new com.extra.iconshape.DataBinderMapperImpl());
        result.add(new com.welrovan.cmnwidgetsdk.DataBinderMapperImpl());
        result.add(new com.midelor.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // 0 or less means the layout is not one of the six above.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Each case accepts only the tag of its own layout; any other tag is reported as invalid.
        Object tag = view.getTag();
        if (tag != null) {
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/play_wallpaper_online_view_0".equals(tag)) {
                        return new PhotoGridBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for play_wallpaper_online_view is invalid. Received: "));
                    return null;
                case 2:
                    if ("layout/theme_download_activity_0".equals(tag)) {
                        // The size 16 covers the indices 0 to 15 read below.
                        Object[] mapBindings = ViewDataBinding.mapBindings(view, 16, null, ViewBinding.sViewsWithIds);
                        // Every bound view is cast, but only some are handed to the binding.
                        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[8];
                        LinearLayout linearLayout9 = (LinearLayout) mapBindings[9];
                        TextView textView5 = (TextView) mapBindings[5];
                        LinearLayout linearLayout2 = (LinearLayout) mapBindings[2];
                        ImageView imageView12 = (ImageView) mapBindings[12];
                        RelativeLayout relativeLayout6 = (RelativeLayout) mapBindings[6];
                        LinearLayout rootLayout = (LinearLayout) mapBindings[0];
                        TextView textView14 = (TextView) mapBindings[14];
                        DownLoadButton downLoadButton = (DownLoadButton) mapBindings[15];
                        LinearLayout linearLayout11 = (LinearLayout) mapBindings[11];
                        TextView textView13 = (TextView) mapBindings[13];
                        TextView textView10 = (TextView) mapBindings[10];
                        RecyclerView recyclerView = (RecyclerView) mapBindings[7];
                        LinearLayout linearLayout1 = (LinearLayout) mapBindings[1];
                        ImageView imageView3 = (ImageView) mapBindings[3];
                        TextView textView4 = (TextView) mapBindings[4];
                        ViewBinding binding = new ViewBinding(null, view, constraintLayout,
                                textView5, linearLayout2, rootLayout, textView14, downLoadButton, textView10, recyclerView,
                                textView4);
                        // -1L sets every bit, so every field counts as dirty before the first
                        // pass.
                        binding.mDirtyFlags = -1L;
                        // The layout tag is cleared only after it has been checked, and the
                        // binding is then stored under R.id.dataBinding so the view leads back to
                        // it.
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.markDirty();
                        return binding;
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for theme_download_activity is invalid. Received: "));
                    return null;
                case 3:
                    if ("layout/theme_preview_item_0".equals(tag)) {
                        return new ItemViewHolder7(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for theme_preview_item is invalid. Received: "));
                    return null;
                case 4:
                    if ("layout/theme_preview_layout_0".equals(tag)) {
                        return new ThemePreviewLayoutBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for theme_preview_layout is invalid. Received: "));
                    return null;
                case 5:
                    if ("layout/theme_tab_item_0".equals(tag)) {
                        return new ThemeTabItemBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for theme_tab_item is invalid. Received: "));
                    return null;
                case 6:
                    if ("layout/theme_tab_item_layout_0".equals(tag)) {
                        Object[] mapBindings = ViewDataBinding.mapBindings(view, 1, null, null);
                        TimedView binding = new TimedView(view, 0, null);
                        binding.dirtyFlags = -1L;
                        ((ThemeTabItem) mapBindings[0]).setTag(null);
                        binding.T(view);
                        // The flags are written under the binding's own lock.
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.S();
                        return binding;
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for theme_tab_item_layout is invalid. Received: "));
                    return null;
                default:
                    break;
            }
        } else {
            // A view with no tag is refused; a known layout that matches no case ends in the null
            // below.
            ThrowHelper.fail("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Never builds a binding; it only checks that the first view of a known layout carries a
        // tag, and skips an empty array.
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            ThrowHelper.fail("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // An unknown tag name yields 0, the same "not here" value that layoutIds gives.
        Integer localizedTag = (Integer) LayoutMapping.layoutNames.get(tag);
        if (localizedTag == null) {
            return 0;
        }
        return localizedTag;
    }
}
