/*
 * Preset picker for one live-effect category, chosen by the "extra_type" integer (0 weather, 1
 * flower, 2 leaves, 3 animals, 4 neon light, 5 footprint). It loads the saved preset name for that
 * category and keeps a copy for rollback. It shows the category's presets in a four-column grid
 * and, through applyEffect, writes the current name to preferences and previews it on both surface
 * views. Done marks the activity finished, stores category-specific extras and broadcasts the
 * change with the originating tab. Leaving any other way lets onDestroy write the original name
 * back.
 */
package com.lib.liveeffect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.views.GridView;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.AnimatedView;
import unnamed.ClickHandler;
import unnamed.LiveEffectPrefs;
import unnamed.EdgeToEdgeHelper;
import unnamed.EffectAdapter;
import unnamed.EffectConfig;
import unnamed.EffectCreator;
import unnamed.LiveEffectRenderer;
import unnamed.LiveEffects;
import unnamed.MultiTypeHolder2;
import unnamed.PaletteEntry;
import unnamed.PrefsManager;
import unnamed.SeekBarListener;
import unnamed.UiUtils;

public class LiveEffectSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    /**
     * Preset list for the current type. It stays null when effectType is outside 0 to 5.
     */
    public ArrayList effectList;
    public EffectAdapter adapter;
    /**
     * Name currently written to preferences and highlighted in the adapter. savedEffectName is the
     * value at entry, and onDestroy restores it unless finished is set.
     */
    public String effectName;
    public EffectConfig currentItem;
    public LiveEffectGLSurfaceView glSurfaceView;
    public int effectType;
    /**
     * Set only by the done button. It tells onDestroy to keep the applied name instead of
     * reverting it.
     */
    public boolean finished = false;
    public String savedEffectName;
    public View doneButton;
    public View cancelButton;
    public String title = "";

    public GridView gridView;
    /**
     * Breath-light colors, width in pixels and length fraction. These are loaded only for type 4
     * and saved on done only when the current item is a PaletteEntry.
     */
    public int[] colors;
    public int lightWidth;
    public float lightLength;
    public View breathLightPanel;
    public SeekBar widthSeekBar;
    public SeekBar lengthSeekBar;
    public LiveEffectSurfaceView surfaceView;
    /**
     * Echoed back in the change broadcast so the receiver knows which tab launched this screen.
     */
    public int tabIndex;

    /**
     * The first int becomes extra_type and the second extra_tab. Both default to 0 in onCreate
     * when absent.
     */
    public static void start(Context context, int i, int i1) {
        Intent intent = new Intent(context, LiveEffectSettingActivity.class);
        intent.putExtra("extra_type", i);
        intent.putExtra("extra_tab", i1);
        context.startActivity(intent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (glSurfaceView != null) {
            int[] location = glSurfaceView.location;
            LiveEffectRenderer renderer = glSurfaceView.renderer;
            if (renderer != null) {
                // The on-screen position is refreshed on every event because the surface can move.
                // Effects receive it along with the raw event.
                glSurfaceView.getLocationOnScreen(location);
                ArrayList items = renderer.effects;
                if (items != null) {
                    // Offer the touch to each effect until one consumes it.
                    boolean consumed = false;
                    for (EffectCreator creator : (ArrayList<EffectCreator>) items) {
                        if (!consumed) {
                            AnimatedView view = creator.effect;
                            consumed = view != null && view.handleTouchEvent(ev, location);
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Back is swallowed, so the screen closes only through done or cancel.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.done) {
            // The preset name is already saved by applyEffect. For types 0 to 3 and 5, done
            // records the category key through LiveEffectPrefs, while type 4 sets the edge effect
            // name instead.
            if (effectType == 0) {
                LiveEffectPrefs.setSelectedEffect(this, "weathers");
            } else if (effectType == 1) {
                LiveEffectPrefs.setSelectedEffect(this, "flower");
            } else if (effectType == 2) {
                LiveEffectPrefs.setSelectedEffect(this, "leaves");
            } else if (effectType == 3) {
                LiveEffectPrefs.setSelectedEffect(this, "animals");
            } else if (effectType == 5) {
                LiveEffectPrefs.setSelectedEffect(this, "footprint");
            } else if (effectType == 4) {
                PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                        "pref_edge_effect_name", "neon_light");
                if (currentItem instanceof PaletteEntry) {
                    int[] colorArray = colors;
                    PrefsManager sp = PrefsManager.getInstance(this);
                    String prefFileName = PrefsManager.getPrefsName(this);
                    // Colors are stored as decimal ints each followed by ";". For example, {1, 2}
                    // becomes "1;2;", with a trailing separator.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < colorArray.length; i++) {
                        sb.append(colorArray[i]);
                        sb.append(";");
                    }
                    sp.putString(prefFileName, "pref_breath_light_colors", sb.toString());

                    // This overload takes the value as its first argument, unlike putString and
                    // putFloat.
                    PrefsManager.getInstance(this).putInt(lightWidth,
                            PrefsManager.getPrefsName(this), "pref_breath_light_width");
                    PrefsManager.getInstance(this).putFloat(PrefsManager.getPrefsName(this),
                            "pref_breath_light_length", lightLength);
                }
            }
            // finished must be set before finish() so that onDestroy skips the rollback. The
            // broadcast is limited to this package through setPackage.
            finished = true;
            Intent broadcast = new Intent("action_change_live_effect_item");
            broadcast.setPackage(getPackageName());
            broadcast.putExtra("extra_tab", tabIndex);
            sendBroadcast(broadcast);
            finish();
        } else if (id == R.id.cancel) {
            // Cancel leaves finished false, so onDestroy restores savedEffectName.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        setContentView(R.layout.activity_live_effect_setting);
        UiUtils.applyViewFlag(getWindow().getDecorView(), true);
        effectType = getIntent().getIntExtra("extra_type", 0);
        tabIndex = getIntent().getIntExtra("extra_tab", 0);
        // Each branch reads the saved name with its own default, remembers it for rollback and
        // looks up the matching item. It fetches the list a second time for the adapter. Any other
        // type leaves effectName, currentItem and effectList null and the title empty.
        if (effectType == 0) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            String savedName = sharedPref.getString("pref_weather_live_effect_name", "rain");
            effectName = savedName;
            savedEffectName = savedName;
            ArrayList weathersList = LiveEffects.weatherItems();
            currentItem = LiveEffects.findByName(effectName, weathersList);
            effectList = LiveEffects.weatherItems();
            title = getResources().getString(R.string.live_effect_weathers_title);
        } else if (effectType == 1) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            String savedName = sharedPref.getString("pref_flower_live_effect_name",
                    getResources().getString(R.string.live_effect_flower_effect_default));
            effectName = savedName;
            savedEffectName = savedName;
            ArrayList flowersList = LiveEffects.flowerItems();
            currentItem = LiveEffects.findByName(effectName, flowersList);
            effectList = LiveEffects.flowerItems();
            title = getResources().getString(R.string.live_effect_flowers_title);
        } else if (effectType == 2) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            String savedName = sharedPref.getString("pref_leaves_live_effect_name", "leaves0");
            effectName = savedName;
            savedEffectName = savedName;
            ArrayList leavesList = LiveEffects.leavesItems();
            currentItem = LiveEffects.findByName(effectName, leavesList);
            effectList = LiveEffects.leavesItems();
            title = getResources().getString(R.string.live_effect_leaves_title);
        } else if (effectType == 3) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            String savedName = sharedPref.getString("pref_animals_live_effect_name", "firefly");
            effectName = savedName;
            savedEffectName = savedName;
            ArrayList animalsList = LiveEffects.animalsItems();
            currentItem = LiveEffects.findByName(effectName, animalsList);
            effectList = LiveEffects.animalsItems();
            title = getResources().getString(R.string.live_effect_animals_title);
        } else if (effectType == 4) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            String savedName = sharedPref.getString("pref_neon_light_live_effect_name", "lamb1");
            effectName = savedName;
            savedEffectName = savedName;
            ArrayList neonList = LiveEffects.neonLightItems();
            currentItem = LiveEffects.findByName(effectName, neonList);
            effectList = LiveEffects.neonLightItems();
            title = getResources().getString(R.string.live_effect_neon_light_title);

            // Defaults are a width of 32 and a length of 0.8 when nothing has been saved.
            colors = LiveEffectPrefs.loadBreathLightColors(this);
            lightWidth = PreferenceManager.getDefaultSharedPreferences(
                    this).getInt("pref_breath_light_width", 32);
            lightLength = PreferenceManager.getDefaultSharedPreferences(
                    this).getFloat("pref_breath_light_length", 0.8f);
        } else if (effectType == 5) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            String savedName = sharedPref.getString("pref_footprint_live_effect_name",
                    "footprint_default");
            effectName = savedName;
            savedEffectName = savedName;
            ArrayList footprintList = LiveEffects.footprintItems();
            currentItem = LiveEffects.findByName(effectName, footprintList);
            effectList = LiveEffects.footprintItems();
            title = getResources().getString(R.string.live_effect_footprint_title);
        }
        EffectAdapter effectAdapter = new EffectAdapter(0);
        effectAdapter.extra = this;
        effectAdapter.selectedKey = effectName;
        effectAdapter.items = effectList;
        adapter = effectAdapter;
        effectAdapter.listener = new MultiTypeHolder2(this, 8);
        glSurfaceView = findViewById(R.id.glsurface_view);
        surfaceView = findViewById(R.id.surface_view);
        recyclerView = findViewById(R.id.recyclerview);
        // Four columns, vertical orientation (1) and not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        recyclerView.setAdapter(adapter);
        doneButton = findViewById(R.id.done);
        doneButton.setOnClickListener(this);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        ((TextView) findViewById(R.id.preset_title)).setText(title);

        breathLightPanel = findViewById(R.id.breath_light_custom);
        widthSeekBar = findViewById(R.id.sb_breath_light_width);
        lengthSeekBar = findViewById(R.id.sb_breath_light_length);
        if (effectType == 4) {
            gridView = findViewById(R.id.grid_view);
            breathLightPanel.setVisibility(View.VISIBLE);
            // Width maps directly to progress from 0 to 150. Length is a 0 to 1 fraction scaled to
            // 0 to 100, so 0.8 shows as 80.
            widthSeekBar.setMax(150);
            widthSeekBar.setProgress(lightWidth);
            widthSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));
            lengthSeekBar.setMax(100);
            lengthSeekBar.setProgress((int) (lightLength * 100));
            lengthSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
            buildColorGrid(colors);
        } else {
            breathLightPanel.setVisibility(View.GONE);
        }
        // Writes the current (initially the saved) name back and pushes the item to both views,
        // which also sets their visibility.
        applyEffect();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both views release their effects here. The rollback below depends only on effectType and
        // savedEffectName, so it works after the views are gone.
        if (surfaceView != null) {
            surfaceView.releaseItems();
            surfaceView.context = null;
        }
        if (glSurfaceView != null) {
            glSurfaceView.release();
        }
        if (!finished) {
            if (effectType == 0) {
                String revertName = savedEffectName;
                PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                        "pref_weather_live_effect_name", revertName);
            } else if (effectType == 1) {
                String revertName = savedEffectName;
                PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                        "pref_flower_live_effect_name", revertName);
            } else if (effectType == 2) {
                String revertName = savedEffectName;
                PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                        "pref_leaves_live_effect_name", revertName);
            } else if (effectType == 3) {
                String revertName = savedEffectName;
                PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                        "pref_animals_live_effect_name", revertName);
            } else if (effectType == 4) {
                String revertName = savedEffectName;
                PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                        "pref_neon_light_live_effect_name", revertName);
            } else if (effectType == 5) {
                String revertName = savedEffectName;
                PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                        "pref_footprint_live_effect_name", revertName);
            }
        }
    }

    @Override
    public final void onPause() {
        // The plain surface view pauses before the GL view. On resume the activity resumes first,
        // then the two views.
        surfaceView.pause();
        glSurfaceView.onPause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        surfaceView.resume();
        glSurfaceView.onResume();
    }

    /**
     * Pushes the same item to both surfaces. Each view keeps only the types it renders and hides
     * itself when none remain.
     */
    public final void applyEffect() {
        if (effectType == 0) {
            String appliedName = effectName;
            PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                    "pref_weather_live_effect_name", appliedName);
        } else if (effectType == 1) {
            String appliedName = effectName;
            PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                    "pref_flower_live_effect_name", appliedName);
        } else if (effectType == 2) {
            String appliedName = effectName;
            PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                    "pref_leaves_live_effect_name", appliedName);
        } else if (effectType == 3) {
            String appliedName = effectName;
            PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                    "pref_animals_live_effect_name", appliedName);
        } else if (effectType == 4) {
            String appliedName = effectName;
            PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                    "pref_neon_light_live_effect_name", appliedName);
        } else if (effectType == 5) {
            String appliedName = effectName;
            PrefsManager.getInstance(this).putString(PrefsManager.getPrefsName(this),
                    "pref_footprint_live_effect_name", appliedName);
        }
        glSurfaceView.setLiveEffectItem(currentItem);
        surfaceView.setLiveEffectItem(currentItem);
    }

    public final void buildColorGrid(int[] colorValues) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The cell count comes from the screen width minus a 100dp margin, divided by 42dp cells
        // and rounded up for rows. For example, at 1080px and density 3: (1080 - 300) / 126 = 6
        // columns, and 10 colors give 1 row plus a partial one, so 2 rows and a height of 252px.
        int screenWidth = displayMetrics.widthPixels - UiUtils.dpToPx(100.0f, displayMetrics);
        int itemSizeDp = UiUtils.dpToPx(42.0f, displayMetrics);
        int cols = screenWidth / itemSizeDp;
        int rows = colorValues.length / cols;
        if (colorValues.length % cols != 0) {
            rows++;
        }
        gridView.rows = rows;
        gridView.columns = cols;
        gridView.requestLayout();
        ((LinearLayout.LayoutParams) gridView.getLayoutParams()).height = itemSizeDp * rows;
        gridView.removeAllViews();
        // Each swatch gets a handler holding the shared color array and its own index, so a click
        // can update that slot in place.
        for (int idx = 0; idx < colorValues.length; idx++) {
            View colorItem = getLayoutInflater().inflate(R.layout.rgb_colors_item, null, false);
            ImageView colorImage = colorItem.findViewById(R.id.image);
            colorImage.setImageDrawable(new ColorDrawable(colorValues[idx]));
            colorImage.setOnClickListener(new ClickHandler(this, colorValues, idx, colorImage));
            gridView.addView(colorItem);
        }
    }
}
