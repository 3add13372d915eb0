/*
 * Lets the user edit a marquee border light with a live preview: colors, border type and width,
 * corner radii, cycle time and an optional notch cutout. onCreate loads each value from the
 * default shared preferences into fields, builds the border-type and preset lists, and gives every
 * bar its range and start position before attaching its listener. Bar moves come back through
 * onBorderValue, and preset and border picks come back through adapter lambdas. Each of these
 * updates the fields and then calls updatePreview, which copies all fields into the preview's
 * marquee. Only the done button writes the fields back through PrefsManager and broadcasts the
 * change; cancel just closes.
 */
package com.lib.liveeffect.rgbLight;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.LiveEffectSurfaceView;
import com.lib.liveeffect.views.GridView;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.BorderAdapter;
import unnamed.MarqueeEffect;
import unnamed.PrefsManager;
import unnamed.PresetAdapter;
import unnamed.IndexedRange;
import unnamed.EdgeToEdgeHelper;
import unnamed.ItemClickListener2;
import unnamed.PermissionCheckListener;
import unnamed.LiveEffects;
import unnamed.UiUtils;
import unnamed.SeekBarListener;
import unnamed.BorderItem;
import unnamed.LiveEffectPrefs;
import unnamed.EffectConfig;

public class RGBLightSettingActivity extends AppCompatActivity implements View.OnClickListener, SeekBarListener.BorderValueListener {

    /**
     * Default border type read when nothing is stored; type 0 is the first border item, drawn with
     * border_type_none.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * ARGB colors of the marquee; every preset closes the loop by repeating its first color at the
     * end, and layoutColorGrid shows all but that last entry.
     */
    public int[] colors;

    public int borderType;
    public int borderWidth;
    public int topRadius;
    public int bottomRadius;
    public boolean notchEnabled;

    public int notchTopWidth;
    public int notchBottomWidth;
    public int notchHeight;
    public int notchTopRadius;
    public int notchBottomRadius;

    /**
     * Milliseconds per marquee cycle; 0 means the marquee stands still, and the speed bar maps it
     * as 100 - cycleTime / 100.
     */
    public int cycleTime;

    /**
     * Name of the chosen preset, saved as pref_marquee_preset_style_name and used by the preset
     * adapter to mark its selection.
     */
    public String presetStyle;

    public LiveEffectSurfaceView liveEffectView;
    public GridView colorGrid;

    public SeekBar topRadiusSeekBar;
    public SeekBar bottomRadiusSeekBar;
    public SeekBar borderWidthSeekBar;
    public SeekBar speedSeekBar;

    public View notchContainer;
    public Switch notchSwitch;
    public SeekBar notchTopWidthSeekBar;
    public SeekBar notchBottomWidthSeekBar;
    public SeekBar notchHeightSeekBar;
    public SeekBar notchTopRadiusSeekBar;
    public SeekBar notchBottomRadiusSeekBar;

    public RecyclerView borderTypeRecycler;
    public RecyclerView presetRecycler;

    public BorderAdapter borderAdapter;
    public ArrayList borderItems;

    public PresetAdapter presetAdapter;
    public ArrayList presets;

    public View doneView;
    public View cancelView;

    @Override
    public final void onBackPressed() {
        // Back press is ignored; the screen is left through done or cancel.
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        setContentView(R.layout.activity_rgb_light_setting);
        UiUtils.applyViewFlag(getWindow().getDecorView(), true);

        colors = LiveEffectPrefs.getColors(this);
        // The fallback values for style, border type, width and cycle time match the Marquee1
        // preset: type 0, width 10 and 2500 ms.
        presetStyle = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_marquee_preset_style_name", "Marquee1");
        borderType = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_border_type", DEFAULT_VALUE);
        borderWidth = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_border_width", 10);
        topRadius = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_top_radius", 30);
        bottomRadius = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_bottom_radius", 30);
        cycleTime = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_cycle_time", 2500);
        notchEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_marquee_notch_enable", false);
        notchTopWidth = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_notch_top_width", 300);
        notchBottomWidth = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_notch_bottom_width", 300);
        notchHeight = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_notch_height", 100);
        notchTopRadius = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_notch_top_radius", 50);
        notchBottomRadius = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_marquee_notch_bottom_radius", 50);

        // The second BorderItem argument is the type value stored in borderType, so the list order
        // and numbers must stay in step with what the marquee's setBorder expects.
        borderItems = new ArrayList();
        borderItems.add(new BorderItem(R.drawable.border_type_none, 0));
        borderItems.add(new BorderItem(R.drawable.border_type_dot, 1));
        borderItems.add(new BorderItem(R.drawable.border_type_heart, 2));
        borderItems.add(new BorderItem(R.drawable.border_type_tree, 3));
        borderItems.add(new BorderItem(R.drawable.border_type_1, 4));
        borderItems.add(new BorderItem(R.drawable.border_type_2, 5));
        borderItems.add(new BorderItem(R.drawable.border_type_3, 6));
        borderItems.add(new BorderItem(R.drawable.border_type_4, 7));
        borderAdapter = new BorderAdapter();
        // Seeded with the stored type so the saved choice is highlighted when the screen opens.
        borderAdapter.selectedType = borderType;
        borderAdapter.items = borderItems;
        // Picking a border changes only the type; the width and other values stay as they are.
        borderAdapter.listener = item -> {
            borderType = item.type;
            updatePreview();
        };

        presets = new ArrayList();
        presets.add(new IndexedRange(R.drawable.ic_marquee1, R.string.live_effect_marquee1, "Marquee1", new int[]{0xfffd0000, 0xffffff01, 0xff01ff01, 0xff01ffff, 0xff0101fe, 0xffff01fe, 0xfffd0000}, 2500, 0, 10));
        presets.add(new IndexedRange(R.drawable.ic_marquee2, R.string.live_effect_marquee2, "Marquee2", new int[]{0xfffd0000, 0xffffff01, 0xff01ff01, 0xff01ffff, 0xff0101fe, 0xffff01fe, 0xfffd0000}, 2500, 1, 20));
        presets.add(new IndexedRange(R.drawable.ic_marquee3, R.string.live_effect_marquee3, "Marquee3", new int[]{0xfffe1825, 0xfffe30f5, 0xff56f2fe, 0xfffe1825}, 2500, 0, 10));
        presets.add(new IndexedRange(R.drawable.ic_marquee4, R.string.live_effect_marquee4, "Marquee4", new int[]{0xfff8b542, 0xff8d5202, 0xffdd8807, 0xffdd8807, 0xffffff63, 0xfff8b542}, 2500, 0, 10));
        presets.add(new IndexedRange(R.drawable.ic_marquee5, R.string.live_effect_marquee5, "Marquee5", new int[]{0xffffd2f3, 0xfffea1da, 0xfffe5dad, 0xffff18e2, 0xffffd2f3}, 2500, 2, 40));
        presets.add(new IndexedRange(R.drawable.ic_marquee6, R.string.live_effect_marquee6, "Marquee6", new int[]{0xfffd0000, 0x00ffffff, 0x00ffffff, 0xff01ffff, 0x00ffffff, 0x00ffffff, 0xfffd0000}, 3000, 0, 10));
        presets.add(new IndexedRange(R.drawable.ic_marquee7, R.string.live_effect_marquee7, "Marquee7", new int[]{0xfff3ffe9, 0xffa8ff8c, 0xff76e366, 0xff17f167, 0xfff3ffe9}, 2000, 3, 40));
        presetAdapter = new PresetAdapter();
        presetAdapter.items = presets;
        presetAdapter.selectedName = presetStyle;
        presetAdapter.listener = preset -> {
            // A preset brings its colors, speed and border; the grid and bars follow it.
            presetStyle = preset.name;
            // colors now refers to the preset's own array object, so any in-place change to colors
            // also changes that preset for the rest of this screen.
            colors = preset.offsets;
            cycleTime = preset.start;
            borderType = preset.limit;
            borderWidth = preset.count;
            // The adapter is redrawn so its highlight moves to the preset's border type.
            borderAdapter.selectedType = borderType;
            borderAdapter.notifyDataSetChanged();
            borderWidthSeekBar.setProgress(borderWidth);
            // Same speed mapping as at start-up; for example, Marquee7's 2000 ms gives progress 80
            // and Marquee6's 3000 ms gives 70.
            speedSeekBar.setProgress(cycleTime == 0 ? 0 : (cycleTime <= 9000 ? 100 - (cycleTime / 100) : 50));
            // The grid is rebuilt because a preset can bring a different number of colors.
            layoutColorGrid();
            updatePreview();
        };

        liveEffectView = findViewById(R.id.rgb_view);
        colorGrid = findViewById(R.id.grid_view);
        topRadiusSeekBar = findViewById(R.id.sb_top_radius);
        bottomRadiusSeekBar = findViewById(R.id.sb_bottom_radius);
        borderWidthSeekBar = findViewById(R.id.sb_border_width);
        speedSeekBar = findViewById(R.id.sb_speed);

        notchContainer = findViewById(R.id.notch_container);
        notchSwitch = findViewById(R.id.notch_switch);
        notchHeightSeekBar = findViewById(R.id.sb_notch_height);
        notchTopWidthSeekBar = findViewById(R.id.sb_notch_width_top);
        notchBottomWidthSeekBar = findViewById(R.id.sb_notch_width_bottom);
        notchTopRadiusSeekBar = findViewById(R.id.sb_notch_radius_top);
        notchBottomRadiusSeekBar = findViewById(R.id.sb_notch_radius_bottom);

        borderTypeRecycler = findViewById(R.id.border_type_recyclerview);
        presetRecycler = findViewById(R.id.preset_recyclerview);

        doneView = findViewById(R.id.done);
        cancelView = findViewById(R.id.cancel);

        // Seven vertical spans put the eight border items in a row of seven and a row of one; the
        // four-span preset grid puts the seven presets in rows of four and three.
        borderTypeRecycler.setLayoutManager(new GridLayoutManager(this, 7, 1, false));
        borderTypeRecycler.setAdapter(borderAdapter);
        presetRecycler.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        presetRecycler.setAdapter(presetAdapter);

        // The preview runs the effect found under "Marquee", the same name that done stores as
        // pref_edge_effect_name.
        EffectConfig effectConfig = LiveEffects.findByName("Marquee");
        liveEffectView.setLiveEffectItem(effectConfig);
        int width = getResources().getDisplayMetrics().widthPixels;

        // Each max is set before the progress because SeekBar clamps progress to the current max,
        // which defaults to 100. In the other order a stored radius of 150 would show as 100. Each
        // listener is attached only after the start position is set.
        topRadiusSeekBar.setMax(width / 5);
        topRadiusSeekBar.setProgress(topRadius);
        // The number passed here is the mode that onBorderValue switches on; 3 there sets
        // topRadius.
        topRadiusSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
        bottomRadiusSeekBar.setMax(width / 5);
        bottomRadiusSeekBar.setProgress(bottomRadius);
        bottomRadiusSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 4));

        borderWidthSeekBar.setMax(100);
        borderWidthSeekBar.setProgress(borderWidth);
        borderWidthSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 5));

        speedSeekBar.setMax(100);
        // Cycle times above 9900 ms fall back to the middle position.
        speedSeekBar.setProgress(cycleTime == 0 ? 0 : (cycleTime <= 9900 ? 100 - (cycleTime / 100) : 50));
        speedSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 6));

        notchContainer.setVisibility(notchEnabled ? View.VISIBLE : View.GONE);
        notchSwitch.setChecked(notchEnabled);
        notchSwitch.setOnCheckedChangeListener(new PermissionCheckListener(this, 9));

        // Integer division happens first: on a 1080 px wide screen the max is 1080 / 5 * 3 = 216 *
        // 3 = 648. A stored width above the max shows clamped on the bar, but the field keeps the
        // stored value until the bar moves.
        notchTopWidthSeekBar.setMax(width / 5 * 3);
        notchTopWidthSeekBar.setProgress(notchTopWidth);
        notchTopWidthSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 7));
        notchBottomWidthSeekBar.setMax(width / 5 * 3);
        notchBottomWidthSeekBar.setProgress(notchBottomWidth);
        notchBottomWidthSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 8));

        notchHeightSeekBar.setMax(300);
        notchHeightSeekBar.setProgress(notchHeight);
        notchHeightSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));

        notchTopRadiusSeekBar.setMax(200);
        notchTopRadiusSeekBar.setProgress(notchTopRadius);
        notchTopRadiusSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));

        notchBottomRadiusSeekBar.setMax(200);
        notchBottomRadiusSeekBar.setProgress(notchBottomRadius);
        notchBottomRadiusSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));

        // Builds the color cells once the grid view has been found; the preset listener calls this
        // again later.
        layoutColorGrid();

        doneView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.done) {
            // Each PrefsManager write names the prefs file from getPrefsName. putInt takes the
            // value first, then the file name, then the key.
            PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this), "pref_edge_effect_name", "Marquee");
            PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this), "pref_marquee_preset_style_name", presetStyle);
            // Colors are saved as decimal ints, each followed by ";"; {-65536, -256} becomes
            // "-65536;-256;" with a trailing separator.
            int[] cs = colors;
            StringBuilder tmp = new StringBuilder();
            for (int color : cs) {
                tmp.append(color);
                tmp.append(";");
            }
            PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this), "pref_marquee_colors", tmp.toString());
            PrefsManager.getInstance(this).putInt(borderType, PrefsManager.getPrefsName(this), "pref_marquee_border_type");
            PrefsManager.getInstance(this).putInt(borderWidth, PrefsManager.getPrefsName(this), "pref_marquee_border_width");
            PrefsManager.getInstance(this).putInt(cycleTime, PrefsManager.getPrefsName(this), "pref_marquee_cycle_time");
            PrefsManager.getInstance(this).putInt(topRadius, PrefsManager.getPrefsName(this), "pref_marquee_top_radius");
            PrefsManager.getInstance(this).putInt(bottomRadius, PrefsManager.getPrefsName(this), "pref_marquee_bottom_radius");

            PrefsManager.getInstance(this).putBoolean(PrefsManager.getPrefsName(this), "pref_marquee_notch_enable", notchEnabled);
            PrefsManager.getInstance(this).putInt(notchTopWidth, PrefsManager.getPrefsName(this), "pref_marquee_notch_top_width");
            PrefsManager.getInstance(this).putInt(notchBottomWidth, PrefsManager.getPrefsName(this), "pref_marquee_notch_bottom_width");
            PrefsManager.getInstance(this).putInt(notchHeight, PrefsManager.getPrefsName(this), "pref_marquee_notch_height");
            PrefsManager.getInstance(this).putInt(notchTopRadius, PrefsManager.getPrefsName(this), "pref_marquee_notch_top_radius");
            PrefsManager.getInstance(this).putInt(notchBottomRadius, PrefsManager.getPrefsName(this), "pref_marquee_notch_bottom_radius");

            // The broadcast goes only to this app's own package, with extra_tab set to 1, and the
            // screen closes right after sending it.
            Intent intent = new Intent("action_change_live_effect_item");
            intent.setPackage(getPackageName());
            intent.putExtra("extra_tab", 1);
            sendBroadcast(intent);
            finish();
            return;
        }

        if (id == R.id.cancel) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After releasing the preview's items, the view's context field is cleared so the view
        // holds no reference to this activity.
        if (liveEffectView != null) {
            liveEffectView.releaseItems();
            liveEffectView.context = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The preview's animation is paused and resumed in step with the activity's own lifecycle.
        liveEffectView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        liveEffectView.resume();
    }

    public final void layoutColorGrid() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Columns are whatever whole number of 42 dp cells fits after a 100 dp margin is taken off
        // the screen width.
        int usableWidth = displayMetrics.widthPixels - UiUtils.dpToPx(100.0F, displayMetrics);
        int itemWidth = UiUtils.dpToPx(42.0F, displayMetrics);
        int columns = usableWidth / itemWidth;

        // The last color repeats the first one and gets no cell.
        int count = colors.length - 1;
        // Rows are rounded up. With Marquee1's seven colors the count is 6: six columns give one
        // row, and four columns give 6 / 4 = 1 plus one more row for the remainder of 2. A
        // one-color array gives a count of 0, so there are zero rows and no cells.
        int rows = count / columns;
        if (count % columns != 0) {
            rows++;
        }

        colorGrid.rows = rows;
        colorGrid.columns = columns;
        colorGrid.requestLayout();
        ((LinearLayout.LayoutParams) (colorGrid.getLayoutParams())).height = itemWidth * rows;
        // Old cells are removed first; without this, every preset pick would stack a new set of
        // cells under the previous ones.
        colorGrid.removeAllViews();
        for (int i = 0; i < count; i++) {
            View itemView = getLayoutInflater().inflate(R.layout.rgb_colors_item, null, false);
            ImageView imageView = itemView.findViewById(R.id.image);
            imageView.setImageDrawable(new ColorDrawable(colors[i]));
            // The cell's index i is handed to the click listener, so it points into colors at the
            // same position as the cell.
            imageView.setOnClickListener(new ItemClickListener2(this, i, imageView, 0));
            colorGrid.addView(itemView);
        }
    }

    /**
     * A bar of this screen moved (SeekBarListener modes): 0 notch height, 1 and 2 notch top and
     * bottom radius, 3 and 4 top and bottom corner radius, 5 border width, 6 speed (100 is
     * fastest: cycle time 100 - progress tenths of a second, at least one, 0 stands still), 7 and 8 notch top
     * and bottom width.
     */
    @Override
    public final void onBorderValue(int mode, int progress) {
        switch (mode) {
            case 0: notchHeight = progress; break;
            case 1: notchTopRadius = progress; break;
            case 2: notchBottomRadius = progress; break;
            case 3: topRadius = progress; break;
            case 4: bottomRadius = progress; break;
            case 5: borderWidth = progress; break;
            // Worked values: progress 75 gives (100 - 75) * 100 = 2500 ms; progress 100 gives
            // max(0, 1) * 100 = 100 ms, the fastest. The integer division on the way in rounds
            // off, so 2550 ms shows as 75 and comes back as 2500.
            case 6: cycleTime = progress == 0 ? 0 : Math.max(100 - progress, 1) * 100; break;
            case 7: notchTopWidth = progress; break;
            // The default branch takes mode 8 and any other mode not listed above.
            default: notchBottomWidth = progress; break;
        }
        updatePreview();
    }

    /** Hands the screen's current values to the marquee on the preview. */
    public final void updatePreview() {
        // Nothing happens while the view or its marquee is missing, so changes made at that time
        // reach the preview only through a later call.
        MarqueeEffect marquee = liveEffectView == null ? null : liveEffectView.getRGBLight();
        if (marquee == null) {
            return;
        }
        // Width and type are set together through setBorder, while the radius and notch values are
        // written straight into the marquee's fields.
        marquee.setBorder(borderWidth, borderType);
        marquee.setCycleTime(cycleTime);
        marquee.topRadius = topRadius;
        marquee.bottomRadius = bottomRadius;
        marquee.notchEnabled = notchEnabled;
        marquee.notchTopWidth = notchTopWidth;
        marquee.notchBottomWidth = notchBottomWidth;
        marquee.notchHeight = notchHeight;
        marquee.notchTopRadius = notchTopRadius;
        marquee.notchBottomRadius = notchBottomRadius;
        marquee.setColors(colors);
    }
}
