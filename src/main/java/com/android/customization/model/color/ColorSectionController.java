package com.android.customization.model.color;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.LazyComponentHolder;
import unnamed.LifecycleCoordinator;
import unnamed.OptionListState;
import unnamed.Releasable2;

/**
 * The colour section of the icon theme picker (also known to callers as ColorSection): the colour
 * options, split into presets, wallpaper seeds and custom ones (grouped by tag when the
 * color_section_customize_group flag is set), the ones the user picked, and its views.
 * LauncherDataHelper.onSuccess fills the options, ClickListener2 (kind 8, holder kind 0) changes
 * the selection, SharedStateHolder (kind 5) reports an applied colour.
 */
public final class ColorSectionController implements Releasable2 {
    /** The option clicked last, shared by all colour sections; a second click on it does nothing. */
    public static Object lastSelected;
    /** A colour apply under way; cleared when it fails. */
    public static Object pendingApply;

    public final FragmentActivity activity;
    public final Context context;
    public final LazyComponentHolder stateHolder;
    public final LifecycleCoordinator coordinator;
    public final LifecycleOwner lifecycleOwner;
    public final Bundle savedState;

    public View sectionView;
    public TextView titleView;
    public View optionsView;
    public View colorViewPager;

    /** All options shown, in order. */
    public final ArrayList<Object> options = new ArrayList<>();
    public ArrayList<Object> presetOptions = new ArrayList<>();
    public ArrayList<Object> seedOptions = new ArrayList<>();
    public ArrayList<Object> customOptions = new ArrayList<>();
    /** With groupByTag: the custom options by tag, the tags in first-seen order and their indexes. */
    public final HashMap<String, ArrayList<Object>> groupedOptions = new HashMap<>();
    public final ArrayList<String> tags = new ArrayList<>();
    public final ArrayList<Integer> tagIndices = new ArrayList<>();
    public final boolean groupByTag;
    /** The tile that opens the colour picker; it goes first among the custom options. */
    public ColorOption customPickerOption;
    /** Whether the options were loaded before. */
    public boolean loaded;

    /** The options picked; never left empty once the user has clicked (defaultOption fills in). */
    public final ArrayList<ColorOption> selected = new ArrayList<>();
    public ColorOption defaultOption;
    /** The option applied, once one is. */
    public ColorOption selectedOption;
    /** The picked options waiting for the picker's apply. */
    public final ArrayList<ColorOption> pendingOptions = new ArrayList<>();
    /** In single-select mode a click replaces the selection instead of adding to it. */
    public final boolean singleSelect;
    /** The option list clicked last. */
    public OptionListState previous;

    public ColorSectionController(FragmentActivity activity, LazyComponentHolder stateHolder, LifecycleCoordinator coordinator,
                                  LifecycleOwner lifecycleOwner, Bundle savedState) {
        this.activity = activity;
        this.context = activity;
        this.stateHolder = stateHolder;
        this.coordinator = coordinator;
        this.lifecycleOwner = lifecycleOwner;
        this.savedState = savedState;
        this.groupByTag = activity.getResources().getBoolean(R.bool.color_section_customize_group);
        this.singleSelect = activity.getResources().getBoolean(R.bool.color_section_wallpaper_adaptive);
    }

    /**
     * The options in the order shown: presets, then wallpaper seeds, then custom ones. On the
     * first load (wasLoaded false) an empty selection gets the first option as its default.
     */
    public List<Object> mergeOptions(ArrayList<Object> presets, ArrayList<Object> seeds, ArrayList<Object> customs, boolean wasLoaded) {
        ArrayList<Object> all = new ArrayList<>(presets);
        all.addAll(seeds);
        all.addAll(customs);
        if (!wasLoaded && selected.isEmpty()) {
            for (Object option : all) {
                if (option instanceof ColorOption) {
                    defaultOption = (ColorOption) option;
                    selected.add(defaultOption);
                    break;
                }
            }
        }
        return all;
    }

    @Override
    public View createView(Context context) {
        sectionView = LayoutInflater.from(context).inflate(R.layout.color_section_view, null);
        titleView = sectionView.findViewById(R.id.section_title);
        optionsView = sectionView.findViewById(R.id.color_options);
        colorViewPager = sectionView.findViewById(R.id.color_view_pager);
        return sectionView;
    }

    @Override
    public void release() {
    }
}
