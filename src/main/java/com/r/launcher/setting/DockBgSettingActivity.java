/*
 * Loads the stored dock-background values into a DockBackgroundDrawable and sets it as the
 * preview's background. Each control is then wired to write its own key at once and refresh the
 * preview. The listeners share the drawable in dockDrawable: alpha changes update it in place,
 * while shape and navigation-bar changes replace it, carrying over its alpha and flag. Every
 * control gets its stored value before its listener is attached, so setup writes no preference.
 * The colour is the exception: it is held in backgroundColor and written in onPause.
 */
package com.r.launcher.setting;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.colorpicker.ColorPickerPreference;
import com.r.launcher.cool.R;

import java.util.HashMap;

import unnamed.ColorSwatchDrawable;
import unnamed.DockBackgroundDrawable;
import unnamed.DockBgSettingBinding;
import unnamed.DockPreviewAdapter;
import unnamed.LauncherPrefs;
import unnamed.PreferenceChangeHandler;

/**
 * The dock background screen (Settings > Dock > Dock background): a live preview of the dock plate
 * over a row of icons, and the "pref_dock_background_*" settings that Hotseat.updateBackground
 * reads: enable, colour (through the colour picker, whose change handler updates backgroundColor,
 * the swatch and the preview; stored when the screen is left), alpha as a transparency percentage, shape, and whether the plate
 * runs under the navigation bar.
 */
public class DockBgSettingActivity extends AppCompatActivity {
    /**
     * The number of preview icons and also the span count of the preview grid, so the icons fill
     * one row.
     */
    private static final int PREVIEW_ICONS = 4;

    public DockBgSettingBinding binding;
    public int backgroundColor;
    public ImageView colorIcon;
    public DockBackgroundDrawable dockDrawable;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dock_bg_setting);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Kept in a field because the picker's change handler and the shape and navigation-bar
        // listeners all use it.
        backgroundColor = LauncherPrefs.getDockBackgroundColor(this);
        colorIcon = binding.colorIcon;
        colorIcon.setImageDrawable(new ColorSwatchDrawable(getResources(), backgroundColor));

        // The stored alpha is a transparency percentage: 80 draws the plate at (100 - 80)% opacity.
        int transparency = prefs.getInt("pref_dock_background_alpha", 80);
        int shape = prefs.getInt("pref_dock_background_shape", getResources().getInteger(R.integer.dock_bg_shape));
        boolean underNavBar = prefs.getBoolean("pref_dock_navigation_bar_enable", false);
        // For example, the default transparency of 80 becomes alpha 51 through toAlpha.
        dockDrawable = new DockBackgroundDrawable(this, shape, backgroundColor, toAlpha(transparency), underNavBar);
        binding.dockPreview.setBackground(dockDrawable);

        DockPreviewAdapter adapter = new DockPreviewAdapter();
        adapter.dockSettingActivity = this;
        adapter.previewDrawables = new HashMap<>();
        adapter.previewVisibility = new HashMap<>();
        // Each slot shows this app's own icon, bounded to the system app-icon size.
        int iconSize = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        for (int i = 0; i < PREVIEW_ICONS; i++) {
            Drawable icon = getApplicationInfo().loadIcon(getPackageManager());
            icon.setBounds(0, 0, iconSize, iconSize);
            adapter.previewDrawables.put(i, icon);
        }
        binding.previewList.setLayoutManager(new GridLayoutManager(this, PREVIEW_ICONS));
        binding.previewList.setAdapter(adapter);

        binding.enableSwitch.setChecked(LauncherPrefs.isDockBackgroundEnabled(this));
        binding.enableSwitch.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean("pref_dock_background_enable", checked).apply();
            binding.dockPreview.setBackground(checked ? dockDrawable : null);
        });
        // Runs after the switch is set. While the plate is off, this replaces the background set
        // above with none.
        binding.dockPreview.setBackground(binding.enableSwitch.isChecked() ? dockDrawable : null);

        binding.colorContent.setOnClickListener(view -> {
            ColorPickerPreference pref = new ColorPickerPreference(this);
            pref.setKey("pref_dock_background_color");
            pref.f = false;
            pref.alphaSliderEnabled = true;
            pref.setColor(backgroundColor);
            pref.openDialog();
            // The change handler carries the picked colour back into this screen. The picker is
            // rebuilt with the current colour on every click.
            pref.setOnPreferenceChangeListener(new PreferenceChangeHandler(this, 3));
        });

        binding.alphaSeekBar.setProgress(transparency);
        binding.alphaSeekBar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            void onChanged(int progress) {
                prefs.edit().putInt("pref_dock_background_alpha", progress).apply();
                // Only the alpha changes, so the existing drawable is updated in place and
                // redrawn.
                dockDrawable.bgAlpha = toAlpha(progress);
                dockDrawable.invalidateSelf();
            }
        });

        binding.shapeSeekBar.setProgress(shape);
        binding.shapeSeekBar.setOnSeekBarChangeListener(new SeekBarListener() {
            @Override
            void onChanged(int progress) {
                prefs.edit().putInt("pref_dock_background_shape", progress).apply();
                // Shape is fixed when the drawable is built, so a new one is made that carries
                // over the alpha and the navigation-bar flag. It is shown only while the plate is
                // enabled, so a disabled preview stays empty.
                dockDrawable = new DockBackgroundDrawable(DockBgSettingActivity.this, progress, backgroundColor,
                        dockDrawable.bgAlpha, dockDrawable.extendUnderNavBar);
                if (binding.enableSwitch.isChecked()) {
                    binding.dockPreview.setBackground(dockDrawable);
                }
            }
        });

        binding.navigationBarCheck.setChecked(underNavBar);
        binding.navigationBarCheck.setOnCheckedChangeListener((button, checked) -> {
            prefs.edit().putBoolean("pref_dock_navigation_bar_enable", checked).apply();
            // The shape comes from the seek bar, the same value the shape listener writes.
            dockDrawable = new DockBackgroundDrawable(this, binding.shapeSeekBar.getProgress(), backgroundColor,
                    dockDrawable.bgAlpha, checked);
            if (binding.enableSwitch.isChecked()) {
                binding.dockPreview.setBackground(dockDrawable);
            }
        });
    }

    /**
     * The colour picked (PreferenceChangeHandler kind 3 keeps it in backgroundColor; the picker, made in code, stores
     * nothing itself) is stored when the screen is left, as SearchStyleActivity stores its bar colour.
     */
    @Override
    protected void onPause() {
        prefs.edit().putInt("pref_dock_background_color", backgroundColor).apply();
        super.onPause();
    }

    private static int toAlpha(int transparency) {
        // A transparency of 0 gives 255, which is opaque, and 100 gives 0. The cast truncates, so
        // 33 gives 0.67 × 255 = 170.85, stored as 170.
        return (int) ((100 - transparency) / 100.0F * 255.0F);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishing still passes through onPause, which stores the colour.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Forwards only user changes of a seek bar. */
    private abstract static class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        abstract void onChanged(int progress);

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // This keeps setProgress in onCreate from writing the same values back.
            if (fromUser) {
                onChanged(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
