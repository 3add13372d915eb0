/*
 * Turns a layout resource id plus the tag on an inflated root view into the matching
 * ViewDataBinding for this module's layouts, and lists other modules' mappers for layouts it does
 * not own. A static table filled once at class load converts resource ids into private case
 * numbers 1 to 27. The single-view getDataBinder switches on that number, checks the tag for an
 * exact match and builds the binding. Five cases assemble the binding here from a mapBindings
 * array, while the rest pass the view to a one-argument constructor. getLayoutId goes the other
 * way, from a tag string to a resource id.
 */
package com.r.launcher;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrovan.cmnwidgetsdk.view.SmoothImageView;
import com.r.launcher.cool.R;
import com.r.launcher.views.InterceptFrameLayout;
import com.weather.widget.CustomInspectLiuDigitalClock;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityGuideLayoutWallpaperBinding;
import unnamed.TestLayoutBinding;
import unnamed.ApiCompat2;
import unnamed.SidebarSystemStateInfoLayoutBinding;
import unnamed.SystemStatusBinding;
import unnamed.QuoteItemBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import unnamed.ClockWeatherWidgetBinding;
import unnamed.QuoteItemBinding2;
import unnamed.FlipWidgetConfigItemBinding;
import unnamed.AuthorQuoteBinding;
import unnamed.Quote4x24Binding;
import unnamed.StringUtils;
import unnamed.ActivityGuideLayoutBinding;
import unnamed.FlipWidgetConfigLayoutBinding;
import unnamed.QuoteBinding;
import unnamed.BlurBatteryRamStorageWeatherViewBinding;
import unnamed.FlipWidgetItemEditLayoutBinding;
import unnamed.QuoteEditBinding;
import androidx.databinding.ViewDataBinding;
import unnamed.LayoutPaths;
import unnamed.PrimeAdBinding;
import unnamed.LibsWidgetThemesItemLayoutBinding;
import unnamed.BlurFrameWeatherViewBinding;
import unnamed.FeatureBinding;
import unnamed.SelectAppsDialogBinding;
import unnamed.FavoriteAppsBinding;
import unnamed.DockBgSettingBinding;
import unnamed.ThrowHelper;
import unnamed.FlipWidgetAddBinding;
import unnamed.ActivityGuideLayoutIconShapeBinding;
import unnamed.DigitalClockBinding;
import unnamed.DigitalClockBinding2;

/**
 * Every public method is final, and the only state is the static layoutIdMap, which the static
 * initializer fills before any method can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The case numbers start at 1, not 0, because SparseIntArray.get returns 0 for an unknown key.
     * A 0 from layoutIdMap must mean "not one of these layouts", so no real layout may use it.
     */
    private static final int LAYOUT_ACTIVITYGUIDELAYOUT = 1;
    private static final int LAYOUT_ACTIVITYGUIDELAYOUTICONSHAPE = 2;
    private static final int LAYOUT_ACTIVITYGUIDELAYOUTWALLPAPER = 3;
    private static final int LAYOUT_APPLISTACTIVITY = 4;
    private static final int LAYOUT_BLURBATTERYRAMSTORAGEWEATHERVIEW = 5;
    private static final int LAYOUT_BLURFRAMEWEATHERVIEW = 6;
    private static final int LAYOUT_DIALOGQUOTEEDIT = 7;
    private static final int LAYOUT_DOCKBGSETTING = 8;
    private static final int LAYOUT_FLIPWIDGETADD = 9;
    private static final int LAYOUT_FLIPWIDGETCONFIGITEM = 10;
    private static final int LAYOUT_FLIPWIDGETCONFIGLAYOUT = 11;
    private static final int LAYOUT_FLIPWIDGETITEMEDITLAYOUT = 12;
    private static final int LAYOUT_PRIMECLOSEADLAYOUT = 13;
    private static final int LAYOUT_PRIMEFEATUREITEM = 14;
    private static final int LAYOUT_SIDEBARDIGITCLOCKLAYOUT = 15;
    private static final int LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUT = 16;
    private static final int LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUTVERTICAL = 17;
    private static final int LAYOUT_SIDINGBARFAVORITEAPPSCHILDVIEWFIRST = 18;
    private static final int LAYOUT_SMILECALENDARWEATHERVIEW = 19;
    private static final int LAYOUT_SMILEQUOTEVIEW = 20;
    private static final int LAYOUT_SMILEQUOTEVIEW4X21 = 21;
    private static final int LAYOUT_SMILEQUOTEVIEW4X22 = 22;
    private static final int LAYOUT_SMILEQUOTEVIEW4X23 = 23;
    private static final int LAYOUT_SMILEQUOTEVIEW4X24 = 24;
    private static final int LAYOUT_TESTLAYOUT = 25;
    private static final int LAYOUT_VIVOWEATHERCLOCKLAYOUT = 26;
    private static final int LAYOUT_WIDGETTHEMESITEMLAYOUT = 27;

    /**
     * The initial capacity of 27 equals the number of entries the static block puts, so filling it
     * needs no growth. It is public, static and mutable, so anything that changes it changes what
     * getDataBinder resolves.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(27);

    static {
        // Each resource id is put exactly once, so every key has exactly one case number. A new
        // layout needs a new constant, a put here and a matching case in the switch; without the
        // put, the case is never reached.
        layoutIdMap.put(R.layout.activity_guide_layout, LAYOUT_ACTIVITYGUIDELAYOUT);
        layoutIdMap.put(R.layout.activity_guide_layout_icon_shape, LAYOUT_ACTIVITYGUIDELAYOUTICONSHAPE);
        layoutIdMap.put(R.layout.activity_guide_layout_wallpaper, LAYOUT_ACTIVITYGUIDELAYOUTWALLPAPER);
        layoutIdMap.put(R.layout.applist_activity, LAYOUT_APPLISTACTIVITY);
        layoutIdMap.put(R.layout.blur_battery_ram_storage_weather_view, LAYOUT_BLURBATTERYRAMSTORAGEWEATHERVIEW);
        layoutIdMap.put(R.layout.blur_frame_weather_view, LAYOUT_BLURFRAMEWEATHERVIEW);
        layoutIdMap.put(R.layout.dialog_quote_edit, LAYOUT_DIALOGQUOTEEDIT);
        layoutIdMap.put(R.layout.dock_bg_setting, LAYOUT_DOCKBGSETTING);
        layoutIdMap.put(R.layout.flip_widget_add, LAYOUT_FLIPWIDGETADD);
        layoutIdMap.put(R.layout.flip_widget_config_item, LAYOUT_FLIPWIDGETCONFIGITEM);
        layoutIdMap.put(R.layout.flip_widget_config_layout, LAYOUT_FLIPWIDGETCONFIGLAYOUT);
        layoutIdMap.put(R.layout.flip_widget_item_edit_layout, LAYOUT_FLIPWIDGETITEMEDITLAYOUT);
        layoutIdMap.put(R.layout.prime_close_ad_layout, LAYOUT_PRIMECLOSEADLAYOUT);
        layoutIdMap.put(R.layout.prime_feature_item, LAYOUT_PRIMEFEATUREITEM);
        layoutIdMap.put(R.layout.sidebar_digit_clock_layout, LAYOUT_SIDEBARDIGITCLOCKLAYOUT);
        layoutIdMap.put(R.layout.sidebar_system_state_info_layout, LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUT);
        layoutIdMap.put(R.layout.sidebar_system_state_info_layout_vertical, LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUTVERTICAL);
        layoutIdMap.put(R.layout.siding_bar_favoriteapps_childview_first, LAYOUT_SIDINGBARFAVORITEAPPSCHILDVIEWFIRST);
        layoutIdMap.put(R.layout.smile_calendar_weather_view, LAYOUT_SMILECALENDARWEATHERVIEW);
        layoutIdMap.put(R.layout.smile_quote_view, LAYOUT_SMILEQUOTEVIEW);
        layoutIdMap.put(R.layout.smile_quote_view_4x2_1, LAYOUT_SMILEQUOTEVIEW4X21);
        layoutIdMap.put(R.layout.smile_quote_view_4x2_2, LAYOUT_SMILEQUOTEVIEW4X22);
        layoutIdMap.put(R.layout.smile_quote_view_4x2_3, LAYOUT_SMILEQUOTEVIEW4X23);
        layoutIdMap.put(R.layout.smile_quote_view_4x2_4, LAYOUT_SMILEQUOTEVIEW4X24);
        layoutIdMap.put(R.layout.test_layout, LAYOUT_TESTLAYOUT);
        layoutIdMap.put(R.layout.vivo_weather_clock_layout, LAYOUT_VIVOWEATHERCLOCKLAYOUT);
        layoutIdMap.put(R.layout.widget_themes_item_layout, LAYOUT_WIDGETTHEMESITEMLAYOUT);
    }

    /**
     * Returns a new list on each call, holding one new instance of the data-binding mapper from
     * each library module this module uses. That lets layouts declared in those modules be
     * resolved alongside the ones handled here.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 16 matches the number of add calls below. Adding or removing a
        // dependency only changes the list size, not correctness.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
        // The androidx base-adapters mapper is included along with the library modules' own
        // mappers.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.android.wallpaper.DataBinderMapperImpl());
        result.add(new com.collection.dalnorio.DataBinderMapperImpl());
        result.add(new com.da.config.DataBinderMapperImpl());
        result.add(new com.example.search.DataBinderMapperImpl());
        result.add(new com.extra.iconshape.DataBinderMapperImpl());
        result.add(new com.teldarel.edit.lib.DataBinderMapperImpl());
        result.add(new com.welrovan.cmnwidgetsdk.DataBinderMapperImpl());
        result.add(new com.welrovan.lib.theme.DataBinderMapperImpl());
        result.add(new com.welrovan.select.DataBinderMapperImpl());
        result.add(new com.welrovan.select.list.DataBinderMapperImpl());
        result.add(new com.lib.liveeffect.DataBinderMapperImpl());
        result.add(new com.midelor.freestyle.DataBinderMapperImpl());
        result.add(new com.midelor.photoframe.DataBinderMapperImpl());
        result.add(new com.midelor.util.DataBinderMapperImpl());
        result.add(new com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns a binding only for layouts in layoutIdMap. For any other id it returns null, which
     * tells the caller this mapper does not handle that layout. For a known id, the view's plain
     * tag must equal the expected layout path string exactly, or the failure helper is called.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.dock_bg_setting gives 8, and an id absent from the table gives 0 (the
        // SparseIntArray default), which skips the whole switch.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // This reads the untyped tag set by View.setTag(Object), not a keyed tag. It is the
            // marker string written into the inflated layout's root.
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be matched to a binding class, so this
            // is reported as a runtime failure before any case runs.
            if (tag == null) {
                ThrowHelper.failRuntime("view must have a tag");
                // This null is returned only if failRuntime returns normally instead of throwing.
                return null;
            }
            // Each case compares the tag with one fixed string. Any other value, even a path from
            // a different layout or another suffix, falls through to the invalid-argument report
            // for that layout.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYGUIDELAYOUT: {
                    if ("layout/activity_guide_layout_0".equals(tag)) {
                        return new ActivityGuideLayoutBinding(view);
                    }
                    // The message is built from the rejected tag and the layout's text. The null
                    // below is reached only if throwIllegalArgument returns normally.
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for activity_guide_layout is invalid. Received: "));
                    return null;
                }
                case LAYOUT_ACTIVITYGUIDELAYOUTICONSHAPE: {
                    if ("layout/activity_guide_layout_icon_shape_0".equals(tag)) {
                        return new ActivityGuideLayoutIconShapeBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for activity_guide_layout_icon_shape is invalid. Received: "));
                    return null;
                }
                case LAYOUT_ACTIVITYGUIDELAYOUTWALLPAPER: {
                    if ("layout/activity_guide_layout_wallpaper_0".equals(tag)) {
                        return new ActivityGuideLayoutWallpaperBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for activity_guide_layout_wallpaper is invalid. Received: "));
                    return null;
                }
                // The case name, tag string and binding class differ in name here. The pairing is
                // fixed by this switch alone, so renaming one side needs the others kept in step.
                case LAYOUT_APPLISTACTIVITY: {
                    if ("layout/applist_activity_0".equals(tag)) {
                        return new SelectAppsDialogBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for applist_activity is invalid. Received: "));
                    return null;
                }
                // This case and four others assemble their binding inside this method instead of
                // handing the view to a constructor. They all follow the same steps: map the child
                // views, construct, mark all dirty, clear the root tag, register the binding on
                // the view, invalidate.
                case LAYOUT_BLURBATTERYRAMSTORAGEWEATHERVIEW: {
                    if ("layout/blur_battery_ram_storage_weather_view_0".equals(tag)) {
                        // mapBindings walks the hierarchy under view and fills an array of 21
                        // slots, indexed by the binding indices recorded for this layout, with
                        // sViewsWithIds supplying the id-based lookups. The size must be at least
                        // the largest index read plus one: slots 0 to 20 are read here, so 21.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 21, null, BlurBatteryRamStorageWeatherViewBinding.sViewsWithIds);
                        ImageView imageView7 = (ImageView) bindings[7];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView12 = (TextView) bindings[12];
                        TextClock textClock4 = (TextClock) bindings[4];
                        TextClock textClock3 = (TextClock) bindings[3];
                        TextView textView5 = (TextView) bindings[5];
                        TextClock textClock15 = (TextClock) bindings[15];
                        TextView textView11 = (TextView) bindings[11];
                        ImageView imageView13 = (ImageView) bindings[13];
                        Guideline guideline8 = (Guideline) bindings[8];
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        TextView textView17 = (TextView) bindings[17];
                        TextView textView18 = (TextView) bindings[18];
                        ImageView imageView16 = (ImageView) bindings[16];
                        ImageView imageView10 = (ImageView) bindings[10];
                        TextView textView19 = (TextView) bindings[19];
                        TextView textView20 = (TextView) bindings[20];
                        ImageView imageView2 = (ImageView) bindings[2];
                        Guideline guideline14 = (Guideline) bindings[14];
                        CustomInspectLiuDigitalClock digitalClock9 = (CustomInspectLiuDigitalClock) bindings[9];
                        // Slot 0 holds the layout's root, which is stored as rootLayout on the
                        // binding and cleared in the steps below.
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        // Only some of the casts above are passed to the constructor, so the
                        // argument order must match the constructor's parameter list exactly. A
                        // swapped pair of the same type would still compile but wire the wrong
                        // views.
                        BlurBatteryRamStorageWeatherViewBinding binding = new BlurBatteryRamStorageWeatherViewBinding(null, view,
                                imageView7, textView6, textView12, textClock4, textClock3, textView5, textView11, imageView13,
                                constraintLayout1, textView17, textView18, imageView16, imageView10, textView19, textView20,
                                imageView2, digitalClock9, rootLayout);
                        // -1L sets every bit of the dirty mask, so the first rebind treats every
                        // bound expression as changed.
                        binding.mDirtyFlags = -1L;
                        // The root's "layout/..._0" marker has already been matched, so it is
                        // cleared here, leaving the untyped tag free.
                        binding.rootLayout.setTag(null);
                        // The binding is stored under the keyed dataBinding tag, separate from the
                        // plain tag just cleared, so later lookups on this view can find the
                        // existing binding instead of building another.
                        view.setTag(R.id.dataBinding, binding);
                        // This runs last, after the binding is registered on the view, and
                        // schedules the first pass over all bindings so the views show their
                        // initial values.
                        binding.invalidateAll();
                        return binding;
                    }
                    // Reached when a blur_battery_ram_storage_weather_view root carries any other
                    // tag string, including one from a different layout.
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for blur_battery_ram_storage_weather_view is invalid. Received: "));
                    return null;
                }
                case LAYOUT_BLURFRAMEWEATHERVIEW: {
                    if ("layout/blur_frame_weather_view_0".equals(tag)) {
                        // Slots 0 to 11 are read below, so the array has 12 entries. The same
                        // construct, flag, tag and invalidate steps follow as in the previous
                        // case.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 12, null, BlurFrameWeatherViewBinding.sViewsWithIds);
                        TextView textView7 = (TextView) bindings[7];
                        TextClock textClock11 = (TextClock) bindings[11];
                        TextView textView6 = (TextView) bindings[6];
                        TextClock textClock5 = (TextClock) bindings[5];
                        ImageView imageView8 = (ImageView) bindings[8];
                        TextClock textClock10 = (TextClock) bindings[10];
                        SmoothImageView smoothImageView1 = (SmoothImageView) bindings[1];
                        ImageView imageView2 = (ImageView) bindings[2];
                        Guideline guideline3 = (Guideline) bindings[3];
                        ImageView imageView9 = (ImageView) bindings[9];
                        CustomInspectLiuDigitalClock digitalClock4 = (CustomInspectLiuDigitalClock) bindings[4];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        // The constructor receives nine of the twelve mapped views, in its own
                        // parameter order rather than slot order.
                        BlurFrameWeatherViewBinding binding = new BlurFrameWeatherViewBinding(null, view, textView7,
                                textClock11, textView6, textClock5, imageView8, textClock10, imageView2, rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for blur_frame_weather_view is invalid. Received: "));
                    return null;
                }
                case LAYOUT_DIALOGQUOTEEDIT: {
                    if ("layout/dialog_quote_edit_0".equals(tag)) {
                        return new QuoteEditBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for dialog_quote_edit is invalid. Received: "));
                    return null;
                }
                case LAYOUT_DOCKBGSETTING: {
                    if ("layout/dock_bg_setting_0".equals(tag)) {
                        return new DockBgSettingBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for dock_bg_setting is invalid. Received: "));
                    return null;
                }
                case LAYOUT_FLIPWIDGETADD: {
                    if ("layout/flip_widget_add_0".equals(tag)) {
                        return new FlipWidgetAddBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for flip_widget_add is invalid. Received: "));
                    return null;
                }
                case LAYOUT_FLIPWIDGETCONFIGITEM: {
                    if ("layout/flip_widget_config_item_0".equals(tag)) {
                        // Six slots, 0 to 5, cover the root and five child views. Slot 1 is cast
                        // but not passed to the constructor.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 6, null, FlipWidgetConfigItemBinding.sViewsWithIds);
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) bindings[5];
                        ImageView imageView4 = (ImageView) bindings[4];
                        InterceptFrameLayout interceptFrameLayout2 = (InterceptFrameLayout) bindings[2];
                        ImageView imageView1 = (ImageView) bindings[1];
                        TextView textView3 = (TextView) bindings[3];
                        // rootLayout is both the second view argument and the field whose tag is
                        // cleared below, so it must be the layout's slot 0 view.
                        FlipWidgetConfigItemBinding binding = new FlipWidgetConfigItemBinding(null, view, rootLayout,
                                appCompatImageView5, imageView4, interceptFrameLayout2, textView3);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for flip_widget_config_item is invalid. Received: "));
                    return null;
                }
                case LAYOUT_FLIPWIDGETCONFIGLAYOUT: {
                    if ("layout/flip_widget_config_layout_0".equals(tag)) {
                        return new FlipWidgetConfigLayoutBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for flip_widget_config_layout is invalid. Received: "));
                    return null;
                }
                case LAYOUT_FLIPWIDGETITEMEDITLAYOUT: {
                    if ("layout/flip_widget_item_edit_layout_0".equals(tag)) {
                        // Eight slots: 0 is the root and 1 to 7 are the seven ShapeableImageView
                        // children, passed to the constructor in slot order.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 8, null, FlipWidgetItemEditLayoutBinding.sViewsWithIds);
                        ShapeableImageView imageView1 = (ShapeableImageView) bindings[1];
                        ShapeableImageView imageView2 = (ShapeableImageView) bindings[2];
                        ShapeableImageView imageView3 = (ShapeableImageView) bindings[3];
                        ShapeableImageView imageView4 = (ShapeableImageView) bindings[4];
                        ShapeableImageView imageView5 = (ShapeableImageView) bindings[5];
                        ShapeableImageView imageView6 = (ShapeableImageView) bindings[6];
                        ShapeableImageView imageView7 = (ShapeableImageView) bindings[7];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        FlipWidgetItemEditLayoutBinding binding = new FlipWidgetItemEditLayoutBinding(null, view,
                                imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
                                rootLayout);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for flip_widget_item_edit_layout is invalid. Received: "));
                    return null;
                }
                case LAYOUT_PRIMECLOSEADLAYOUT: {
                    if ("layout/prime_close_ad_layout_0".equals(tag)) {
                        return new PrimeAdBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for prime_close_ad_layout is invalid. Received: "));
                    return null;
                }
                case LAYOUT_PRIMEFEATUREITEM: {
                    if ("layout/prime_feature_item_0".equals(tag)) {
                        return new FeatureBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for prime_feature_item is invalid. Received: "));
                    return null;
                }
                case LAYOUT_SIDEBARDIGITCLOCKLAYOUT: {
                    if ("layout/sidebar_digit_clock_layout_0".equals(tag)) {
                        return new DigitalClockBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for sidebar_digit_clock_layout is invalid. Received: "));
                    return null;
                }
                case LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUT: {
                    if ("layout/sidebar_system_state_info_layout_0".equals(tag)) {
                        return new SidebarSystemStateInfoLayoutBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for sidebar_system_state_info_layout is invalid. Received: "));
                    return null;
                }
                case LAYOUT_SIDEBARSYSTEMSTATEINFOLAYOUTVERTICAL: {
                    if ("layout/sidebar_system_state_info_layout_vertical_0".equals(tag)) {
                        return new SystemStatusBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for sidebar_system_state_info_layout_vertical is invalid. Received: "));
                    return null;
                }
                case LAYOUT_SIDINGBARFAVORITEAPPSCHILDVIEWFIRST: {
                    if ("layout/siding_bar_favoriteapps_childview_first_0".equals(tag)) {
                        return new FavoriteAppsBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for siding_bar_favoriteapps_childview_first is invalid. Received: "));
                    return null;
                }
                case LAYOUT_SMILECALENDARWEATHERVIEW: {
                    if ("layout/smile_calendar_weather_view_0".equals(tag)) {
                        // The largest slot read is 22, so 23 entries are mapped. The sViewsWithIds
                        // table comes from the same binding class that is constructed below, so
                        // the slot layout and constructor agree.
                        Object[] bindings = ViewDataBinding.mapBindings(view, 23, null, DigitalClockBinding2.sViewsWithIds);
                        TextClock textClock8 = (TextClock) bindings[8];
                        TextClock textClock7 = (TextClock) bindings[7];
                        TextClock textClock5 = (TextClock) bindings[5];
                        ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
                        TextView textView3 = (TextView) bindings[3];
                        ImageView imageView2 = (ImageView) bindings[2];
                        ImageView imageView9 = (ImageView) bindings[9];
                        ImageView imageView10 = (ImageView) bindings[10];
                        ImageView imageView11 = (ImageView) bindings[11];
                        ImageView imageView12 = (ImageView) bindings[12];
                        ImageView imageView13 = (ImageView) bindings[13];
                        ImageView imageView14 = (ImageView) bindings[14];
                        ImageView imageView15 = (ImageView) bindings[15];
                        TextView textView4 = (TextView) bindings[4];
                        View view6 = (View) bindings[6];
                        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                        TextView textView16 = (TextView) bindings[16];
                        TextView textView17 = (TextView) bindings[17];
                        TextView textView18 = (TextView) bindings[18];
                        TextView textView19 = (TextView) bindings[19];
                        TextView textView20 = (TextView) bindings[20];
                        TextView textView21 = (TextView) bindings[21];
                        TextView textView22 = (TextView) bindings[22];
                        // Of the 23 mapped views, only slot 6, the root and slots 16 to 22 reach
                        // the constructor.
                        DigitalClockBinding2 binding = new DigitalClockBinding2(null, view, view6, rootLayout,
                                textView16, textView17, textView18, textView19, textView20, textView21, textView22);
                        binding.mDirtyFlags = -1L;
                        binding.rootLayout.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for smile_calendar_weather_view is invalid. Received: "));
                    return null;
                }
                case LAYOUT_SMILEQUOTEVIEW: {
                    if ("layout/smile_quote_view_0".equals(tag)) {
                        return new QuoteBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for smile_quote_view is invalid. Received: "));
                    return null;
                }
                case LAYOUT_SMILEQUOTEVIEW4X21: {
                    if ("layout/smile_quote_view_4x2_1_0".equals(tag)) {
                        return new QuoteItemBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for smile_quote_view_4x2_1 is invalid. Received: "));
                    return null;
                }
                case LAYOUT_SMILEQUOTEVIEW4X22: {
                    if ("layout/smile_quote_view_4x2_2_0".equals(tag)) {
                        return new QuoteItemBinding2(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for smile_quote_view_4x2_2 is invalid. Received: "));
                    return null;
                }
                case LAYOUT_SMILEQUOTEVIEW4X23: {
                    if ("layout/smile_quote_view_4x2_3_0".equals(tag)) {
                        return new AuthorQuoteBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for smile_quote_view_4x2_3 is invalid. Received: "));
                    return null;
                }
                case LAYOUT_SMILEQUOTEVIEW4X24: {
                    if ("layout/smile_quote_view_4x2_4_0".equals(tag)) {
                        return new Quote4x24Binding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for smile_quote_view_4x2_4 is invalid. Received: "));
                    return null;
                }
                case LAYOUT_TESTLAYOUT: {
                    if ("layout/test_layout_0".equals(tag)) {
                        return new TestLayoutBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for test_layout is invalid. Received: "));
                    return null;
                }
                case LAYOUT_VIVOWEATHERCLOCKLAYOUT: {
                    if ("layout/vivo_weather_clock_layout_0".equals(tag)) {
                        return new ClockWeatherWidgetBinding(view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for vivo_weather_clock_layout is invalid. Received: "));
                    return null;
                }
                // This is the only case that hands the caller's DataBindingComponent to the
                // binding. Every other case passes null or nothing, so a component supplied for
                // other layouts is not used by them.
                case LAYOUT_WIDGETTHEMESITEMLAYOUT: {
                    if ("layout/widget_themes_item_layout_0".equals(tag)) {
                        // The same style tile (image + thumbnail) as the theme library's layout.
                        return new LibsWidgetThemesItemLayoutBinding(bindingComponent, view);
                    }
                    ApiCompat2.throwIllegalArgument(StringUtils.concat(tag, "The tag for widget_themes_item_layout is invalid. Received: "));
                    return null;
                }
                // Unreachable with the current table, because every value put into layoutIdMap has
                // its own case. A value added to the table without a case lands here and falls
                // through to return null.
                default:
                    break;
            }
        }
        // Reached both for layout ids not in layoutIdMap and for any mapped number without a case.
        return null;
    }

    /**
     * Resolves bindings for a layout inflated as several root views. An empty array returns null
     * before any lookup, so views[0] is never read out of range.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        // The same table lookup as in the single-view method, with 0 again meaning the layout is
        // not handled here.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first root view's tag is checked. The other views in the array are not
            // examined.
            final Object tag = views[0].getTag();
            // A known layout whose first root has no tag is reported the same way as in the
            // single-view method.
            if (tag == null) {
                ThrowHelper.failRuntime("view must have a tag");
            }
        }
        // The only value this method returns is null, whether the layout is known or not, once
        // failRuntime returns.
        return null;
    }

    /**
     * Maps a layout path tag, such as the strings compared in getDataBinder, to a resource id
     * through the LayoutPaths.layoutPaths table. It returns 0 when the tag is absent, matching the
     * SparseIntArray default used for "not found" above.
     */
    @Override
    public final int getLayoutId(String tag) {
        // The cast assumes each value in layoutPaths is an Integer. A value of another type would
        // fail here with a ClassCastException rather than returning 0.
        final Integer tmpVal = (Integer) LayoutPaths.layoutPaths.get(tag);
        // The null check comes before unboxing, so a missing tag returns 0 instead of throwing a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }
}
