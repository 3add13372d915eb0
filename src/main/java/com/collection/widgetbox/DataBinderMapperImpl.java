/*
 * Resolves data-binding classes for the layouts of this module. Two static lookups work together:
 * layoutIdMap turns a layout resource id into a local number from 1 to 22, which getDataBinder
 * switches on, and LayoutTags.layoutTagMap turns a root view's tag string back into a layout
 * resource id for getLayoutId. A binding is built only when the view's tag equals the expected
 * string for that layout, so the tag strings in the switch and in layoutTagMap have to stay
 * identical. collectDependencies supplies further mappers for layouts outside these tables.
 */
package com.collection.widgetbox;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.Layouts;

import databinding.ActivityEditBinding;
import databinding.ActivityPrimeProBinding;
import databinding.ActivityWidgetSetEditBinding;
import databinding.EditWidgetThemeItemBinding;
import databinding.EdititemDifficultGameBinding;
import databinding.EdititemFontBinding;
import databinding.EdititemFunctionBinding;
import databinding.EdititemIconBinding;
import databinding.EdititemIconCountBinding;
import databinding.EdititemPermissionBinding;
import databinding.EdititemPhotoBinding;
import databinding.EdititemPositionBinding;
import databinding.EdititemRepeatBinding;
import databinding.EdititemTargetBinding;
import databinding.EdititemTextBinding;
import databinding.EdititemTitleBinding;
import databinding.EdititemTitleTaskBinding;
import databinding.EdititemTransparencyBinding;
import databinding.NewEdititemIconShapeBinding;
import databinding.NewEdititemStyleBinding;
import databinding.NewEdititemThemeBinding;
import databinding.RatingAppDialogLayoutBinding;

/**
 * Every table here is static, filled once during class initialisation and only read afterwards, so
 * the mapping cannot change while the app runs.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its local number; SparseIntArray.get returns 0 for a key it
     * lacks, which is why 0 is kept free to mean the layout does not belong to this module.
     */
    private static final SparseIntArray layoutIdMap;
    /**
     * Local numbers only serve as switch labels in getDataBinder, so they must be distinct and
     * above zero.
     */
    private static final int LAYOUT_ACTIVITYEDIT = 1;
    private static final int LAYOUT_ACTIVITYPRIMEPRO = 2;
    private static final int LAYOUT_ACTIVITYWIDGETSETEDIT = 3;
    private static final int LAYOUT_EDITITEMDIFFICULTGAME = 5;
    private static final int LAYOUT_EDITITEMFONT = 6;
    private static final int LAYOUT_EDITITEMFUNCTION = 7;
    private static final int LAYOUT_EDITITEMICON = 8;
    private static final int LAYOUT_EDITITEMICONCOUNT = 9;
    private static final int LAYOUT_EDITITEMPERMISSION = 10;
    private static final int LAYOUT_EDITITEMPHOTO = 11;
    private static final int LAYOUT_EDITITEMPOSITION = 12;
    private static final int LAYOUT_EDITITEMREPEAT = 13;
    private static final int LAYOUT_EDITITEMTARGET = 14;
    private static final int LAYOUT_EDITITEMTEXT = 15;
    private static final int LAYOUT_EDITITEMTITLE = 16;
    private static final int LAYOUT_EDITITEMTITLETASK = 17;
    private static final int LAYOUT_EDITITEMTRANSPARENCY = 18;
    /**
     * Holds 4 although it is declared out of order; the values 1 to 22 still have no gaps or
     * repeats, and a new layout needs the next free value, 23.
     */
    private static final int LAYOUT_EDITWIDGETTHEMEITEM = 4;
    private static final int LAYOUT_NEWEDITITEMICONSHAPE = 19;
    private static final int LAYOUT_NEWEDITITEMSTYLE = 20;
    private static final int LAYOUT_NEWEDITITEMTHEME = 21;
    private static final int LAYOUT_RATINGAPPDIALOGLAYOUT = 22;
    static {
        // The capacity of 22 matches the number of puts below, so the array does not need to grow.
        SparseIntArray sparseIntArray = new SparseIntArray(22);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(Layouts.activity_edit, LAYOUT_ACTIVITYEDIT);
        sparseIntArray.put(Layouts.activity_prime_pro, LAYOUT_ACTIVITYPRIMEPRO);
        sparseIntArray.put(Layouts.activity_widget_set_edit, LAYOUT_ACTIVITYWIDGETSETEDIT);
        sparseIntArray.put(Layouts.edit_widget_theme_item, LAYOUT_EDITWIDGETTHEMEITEM);
        sparseIntArray.put(Layouts.edititem_difficult_game, LAYOUT_EDITITEMDIFFICULTGAME);
        sparseIntArray.put(Layouts.edititem_font, LAYOUT_EDITITEMFONT);
        sparseIntArray.put(Layouts.edititem_function, LAYOUT_EDITITEMFUNCTION);
        sparseIntArray.put(Layouts.edititem_icon, LAYOUT_EDITITEMICON);
        sparseIntArray.put(Layouts.edititem_icon_count, LAYOUT_EDITITEMICONCOUNT);
        sparseIntArray.put(Layouts.edititem_permission, LAYOUT_EDITITEMPERMISSION);
        sparseIntArray.put(Layouts.edititem_photo, LAYOUT_EDITITEMPHOTO);
        sparseIntArray.put(Layouts.edititem_position, LAYOUT_EDITITEMPOSITION);
        sparseIntArray.put(Layouts.edititem_repeat, LAYOUT_EDITITEMREPEAT);
        sparseIntArray.put(Layouts.edititem_target, LAYOUT_EDITITEMTARGET);
        sparseIntArray.put(Layouts.edititem_text, LAYOUT_EDITITEMTEXT);
        sparseIntArray.put(Layouts.edititem_title, LAYOUT_EDITITEMTITLE);
        sparseIntArray.put(Layouts.edititem_title_task, LAYOUT_EDITITEMTITLETASK);
        sparseIntArray.put(Layouts.edititem_transparency, LAYOUT_EDITITEMTRANSPARENCY);
        sparseIntArray.put(Layouts.new_edititem_icon_shape, LAYOUT_NEWEDITITEMICONSHAPE);
        sparseIntArray.put(Layouts.new_edititem_style, LAYOUT_NEWEDITITEMSTYLE);
        sparseIntArray.put(Layouts.new_edititem_theme, LAYOUT_NEWEDITITEMTHEME);
        sparseIntArray.put(Layouts.rating_app_dialog_layout, LAYOUT_RATINGAPPDIALOGLAYOUT);
    }
    @Override
    public List collectDependencies() {
        // The initial capacity of 4 equals the number of mappers added.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welrovan.select.list.DataBinderMapperImpl());
        arrayList.add(new com.midelor.photoframe.DataBinderMapperImpl());
        arrayList.add(new com.midelor.util.DataBinderMapperImpl());
        return arrayList;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Translates the resource id to the local number; 0 means the layout is not one of this
        // module's.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be one of these, so views of other
            // layouts may lack a tag without error.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case calls equals on the string literal, so a tag that is not a String simply
            // fails the match and reaches the IllegalArgumentException.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYEDIT: {
                    if("layout/activity_edit_0".equals(tag)) {
                        return new ActivityEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRIMEPRO: {
                    if("layout/activity_prime_pro_0".equals(tag)) {
                        return new ActivityPrimeProBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_prime_pro is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWIDGETSETEDIT: {
                    if("layout/activity_widget_set_edit_0".equals(tag)) {
                        return new ActivityWidgetSetEditBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_widget_set_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITWIDGETTHEMEITEM: {
                    if("layout/edit_widget_theme_item_0".equals(tag)) {
                        return new EditWidgetThemeItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edit_widget_theme_item is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMDIFFICULTGAME: {
                    if("layout/edititem_difficult_game_0".equals(tag)) {
                        return new EdititemDifficultGameBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_difficult_game is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMFONT: {
                    if("layout/edititem_font_0".equals(tag)) {
                        return new EdititemFontBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_font is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMFUNCTION: {
                    if("layout/edititem_function_0".equals(tag)) {
                        return new EdititemFunctionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_function is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMICON: {
                    if("layout/edititem_icon_0".equals(tag)) {
                        return new EdititemIconBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_icon is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMICONCOUNT: {
                    if("layout/edititem_icon_count_0".equals(tag)) {
                        return new EdititemIconCountBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_icon_count is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMPERMISSION: {
                    if("layout/edititem_permission_0".equals(tag)) {
                        return new EdititemPermissionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_permission is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMPHOTO: {
                    if("layout/edititem_photo_0".equals(tag)) {
                        return new EdititemPhotoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_photo is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMPOSITION: {
                    if("layout/edititem_position_0".equals(tag)) {
                        return new EdititemPositionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_position is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMREPEAT: {
                    if("layout/edititem_repeat_0".equals(tag)) {
                        return new EdititemRepeatBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_repeat is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMTARGET: {
                    if("layout/edititem_target_0".equals(tag)) {
                        return new EdititemTargetBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_target is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMTEXT: {
                    if("layout/edititem_text_0".equals(tag)) {
                        return new EdititemTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_text is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMTITLE: {
                    if("layout/edititem_title_0".equals(tag)) {
                        return new EdititemTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_title is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMTITLETASK: {
                    if("layout/edititem_title_task_0".equals(tag)) {
                        return new EdititemTitleTaskBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_title_task is invalid. Received: " + tag);
                }
                case  LAYOUT_EDITITEMTRANSPARENCY: {
                    if("layout/edititem_transparency_0".equals(tag)) {
                        return new EdititemTransparencyBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for edititem_transparency is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWEDITITEMICONSHAPE: {
                    if("layout/new_edititem_icon_shape_0".equals(tag)) {
                        return new NewEdititemIconShapeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for new_edititem_icon_shape is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWEDITITEMSTYLE: {
                    if("layout/new_edititem_style_0".equals(tag)) {
                        return new NewEdititemStyleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for new_edititem_style is invalid. Received: " + tag);
                }
                case  LAYOUT_NEWEDITITEMTHEME: {
                    if("layout/new_edititem_theme_0".equals(tag)) {
                        return new NewEdititemThemeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for new_edititem_theme is invalid. Received: " + tag);
                }
                case  LAYOUT_RATINGAPPDIALOGLAYOUT: {
                    if("layout/rating_app_dialog_layout_0".equals(tag)) {
                        return new RatingAppDialogLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for rating_app_dialog_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in layoutIdMap, because every local number the
        // map can return has a case that either returns or throws.
        return null;
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Checked first so that views[0] below cannot fail on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root is inspected; later views in the array are never read.
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, the same "absent" value layoutIdMap uses.
        if (tag == null) {
            return 0;
        }
        // The first access here triggers initialisation of LayoutTags, so the tag map is built
        // only when a tag lookup is first needed; an unknown tag gets null from the map and is
        // turned into 0.
        Integer tmpVal = LayoutTags.layoutTagMap.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
    /**
     * This module declares no binding resource ids of its own. Returns null so the mappers listed
     * in collectDependencies can resolve the id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
    /**
     * Holder kept abstract and never instantiated; it exists only to own the static tag map.
     */
    private abstract static class LayoutTags {
        /**
         * HashMap rounds the requested 22 up to 32 buckets with a resize threshold of 24, so all
         * 22 entries fit without rehashing.
         */
        static final HashMap<String, Integer> layoutTagMap = new HashMap<String, Integer>(22);
        static {
            // Each key must match the literal checked in getDataBinder and each value the id
            // registered in layoutIdMap, so that getLayoutId's result leads back to the right
            // switch case.
            layoutTagMap.put("layout/activity_edit_0", Layouts.activity_edit);
            layoutTagMap.put("layout/activity_prime_pro_0", Layouts.activity_prime_pro);
            layoutTagMap.put("layout/activity_widget_set_edit_0", Layouts.activity_widget_set_edit);
            layoutTagMap.put("layout/edit_widget_theme_item_0", Layouts.edit_widget_theme_item);
            layoutTagMap.put("layout/edititem_difficult_game_0", Layouts.edititem_difficult_game);
            layoutTagMap.put("layout/edititem_font_0", Layouts.edititem_font);
            layoutTagMap.put("layout/edititem_function_0", Layouts.edititem_function);
            layoutTagMap.put("layout/edititem_icon_0", Layouts.edititem_icon);
            layoutTagMap.put("layout/edititem_icon_count_0", Layouts.edititem_icon_count);
            layoutTagMap.put("layout/edititem_permission_0", Layouts.edititem_permission);
            layoutTagMap.put("layout/edititem_photo_0", Layouts.edititem_photo);
            layoutTagMap.put("layout/edititem_position_0", Layouts.edititem_position);
            layoutTagMap.put("layout/edititem_repeat_0", Layouts.edititem_repeat);
            layoutTagMap.put("layout/edititem_target_0", Layouts.edititem_target);
            layoutTagMap.put("layout/edititem_text_0", Layouts.edititem_text);
            layoutTagMap.put("layout/edititem_title_0", Layouts.edititem_title);
            layoutTagMap.put("layout/edititem_title_task_0", Layouts.edititem_title_task);
            layoutTagMap.put("layout/edititem_transparency_0", Layouts.edititem_transparency);
            layoutTagMap.put("layout/new_edititem_icon_shape_0", Layouts.new_edititem_icon_shape);
            layoutTagMap.put("layout/new_edititem_style_0", Layouts.new_edititem_style);
            layoutTagMap.put("layout/new_edititem_theme_0", Layouts.new_edititem_theme);
            layoutTagMap.put("layout/rating_app_dialog_layout_0", Layouts.rating_app_dialog_layout);
        }
    }
}
