/*
 * Lets the user set a clock live effect's color, size and position against a live preview, then
 * saves them. onCreate loads the four values from default shared preferences, shows the "Clock"
 * effect in a LiveEffectSurfaceView, and wires two 0–100 seek bars, a three-entry size list and a
 * 2×6 grid of color cells to helper listeners that receive this activity. The done button writes
 * the values through PrefsManager and broadcasts a change action before finishing. The preview is
 * paused and resumed with the activity, and its items are released on destroy.
 */
package com.lib.liveeffect.bezierclock;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.LiveEffectSurfaceView;
import com.lib.liveeffect.views.GridView;
import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ClickDispatcher;
import unnamed.ClickDispatcher4;
import unnamed.ClockSeekBarListener;
import unnamed.LiveEffectPrefs;
import unnamed.DispatchHolder;
import unnamed.EdgeToEdgeHelper;
import unnamed.EffectAdapter;
import unnamed.EffectConfig;
import unnamed.ItemEntry;
import unnamed.LiveEffects;
import unnamed.PrefsManager;
import unnamed.UiUtils;

public class ClockSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public LiveEffectSurfaceView liveEffectView;
    public GridView gridView;
    public RecyclerView sizeRecycler;
    public SeekBar positionXSeek;
    public SeekBar positionYSeek;
    public View doneButton;
    public View cancelButton;
    /**
     * Working values edited through the helper listeners and written only when done is pressed, so
     * cancel discards them; positions are fractions that map to seek progress divided by 100.
     */
    public int clockColor;
    public int clockSize;
    public float positionX;
    public float positionY;
    public ArrayList sizeItems;
    public EffectAdapter sizeAdapter;
    /**
     * Twelve ARGB colors; the grid below shows indexes 0 to 10 as swatches and puts the add-color
     * button in cell 11.
     */
    public static final int[] presetColors = {-65536, -210, -13500623, -14155777, -13686785, -36352, -41635, -56578,
            -16777216, -11119018, -1, -16772475};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        View.OnClickListener onClickListener;
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        setContentView(R.layout.activity_clock_setting);
        UiUtils.applyViewFlag(getWindow().getDecorView(), true);
        // Defaults when unset: color -1 (opaque white), size 1 (the medium entry), position (0.5,
        // 0.08).
        this.clockColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_live_effect_clock_color", -1);
        this.clockSize = PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_live_effect_clock_size", 1);
        this.positionX = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_live_effect_clock_position_x", 0.5f);
        this.positionY = PreferenceManager.getDefaultSharedPreferences(this).getFloat("pref_live_effect_clock_position_y", 0.08f);
        this.sizeItems = new ArrayList();
        String smallLabel = getResources().getString(R.string.picture_effect_size_small);
        // Size entries carry the string keys "0", "1" and "2", matching stored sizes; the adapter
        // is given the current size as the same kind of key, e.g. "1" by default.
        ItemEntry itemEntry = new ItemEntry(R.drawable.ic_size_small, smallLabel, "0");
        this.sizeItems.add(itemEntry);
        String mediumLabel = getResources().getString(R.string.picture_effect_size_medium);
        ItemEntry itemEntry2 = new ItemEntry(R.drawable.ic_size_medium, mediumLabel, "1");
        this.sizeItems.add(itemEntry2);
        String largeLabel = getResources().getString(R.string.picture_effect_size_large);
        ItemEntry itemEntry3 = new ItemEntry(R.drawable.ic_size_large, largeLabel, "2");
        this.sizeItems.add(itemEntry3);
        ArrayList arrayList = this.sizeItems;
        String str = "";
        StringBuilder sb = new StringBuilder(str);
        sb.append(this.clockSize);
        this.sizeAdapter = new EffectAdapter(sb.toString(), (ArrayList<ItemEntry>) arrayList);

        EffectAdapter sizeAdapter = this.sizeAdapter;
        // Size selections are routed through DispatchHolder with this activity and code 13.
        sizeAdapter.listener = new DispatchHolder(this, 13);

        this.liveEffectView = findViewById(R.id.rgb_view);
        this.gridView = findViewById(R.id.grid_view);
        this.sizeRecycler = findViewById(R.id.recyclerview_size);
        this.positionXSeek = findViewById(R.id.sb_position_x);
        this.positionYSeek = findViewById(R.id.sb_position_y);
        this.doneButton = findViewById(R.id.done);
        this.cancelButton = findViewById(R.id.cancel);

        // Shows the effect named "Clock" as the preview; setLiveEffectItem hides the view if this
        // lookup yields null.
        EffectConfig effectItem = LiveEffects.findByName("Clock");

        this.liveEffectView.setLiveEffectItem(effectItem);
        // Both bars run 0–100 and start at the stored fraction times 100, truncated, so 0.5 gives
        // 50 and 0.08 gives 8; the listener takes code 0 for X and 1 for Y.
        this.positionXSeek.setMax(100);
        this.positionXSeek.setProgress((int) (this.positionX * 100.0f));

        ClockSeekBarListener clockSeekBarListener = new ClockSeekBarListener(this, 0);
        this.positionXSeek.setOnSeekBarChangeListener(clockSeekBarListener);

        this.positionYSeek.setMax(100);
        this.positionYSeek.setProgress((int) (this.positionY * 100.0f));

        clockSeekBarListener = new ClockSeekBarListener(this, 1);

        this.positionYSeek.setOnSeekBarChangeListener(clockSeekBarListener);

        // Four spans in vertical orientation, not reversed, so the three size entries fit in one
        // row.
        this.sizeRecycler.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        this.sizeRecycler.setAdapter(this.sizeAdapter);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = UiUtils.dpToPx(100.0f, dm);
        // Each color row is 42 dp tall, so the two-row grid is set to twice that.
        height = UiUtils.dpToPx(42.0f, dm);
        this.gridView.rows = 2;
        this.gridView.columns = 6;
        this.gridView.requestLayout();
        LinearLayout.LayoutParams gridLayoutParams = (LinearLayout.LayoutParams) this.gridView.getLayoutParams();
        gridLayoutParams.height = height * 2;

        // Clears any existing children before the 12 cells are inflated, matching 2 rows by 6
        // columns.
        this.gridView.removeAllViews();

        int i = 0;
        while (i < 12) {
            View view = getLayoutInflater().inflate(R.layout.colors_item, null, false);
            ImageView colorIcon = view.findViewById(R.id.image);
            // Index 11 becomes the add-color button with its own dispatcher; every other cell
            // shows its preset color and hands its index to ClickDispatcher4.
            if (i == 11) {

                Drawable icon = getResources().getDrawable(R.drawable.color_add);

                colorIcon.setImageDrawable(icon);

                onClickListener = new ClickDispatcher(this, 11);
                colorIcon.setOnClickListener(onClickListener);
            } else {
                int color = presetColors[i];

                ColorDrawable colorDrawable = new ColorDrawable(color);

                colorIcon.setImageDrawable(colorDrawable);

                onClickListener = new ClickDispatcher4(i, 1, this);
                colorIcon.setOnClickListener(onClickListener);
            }
            this.gridView.addView(view);
            i++;
        }
        this.doneButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
    }

    /**
     * Releases the preview's effects and nulls its context, so a later setLiveEffectItems on that
     * view returns before adding any effect.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        LiveEffectSurfaceView liveEffectSurfaceView = this.liveEffectView;
        if (liveEffectSurfaceView != null) {
            liveEffectSurfaceView.releaseItems();
            liveEffectSurfaceView.context = null;
        }
    }

    /**
     * Keeps the preview's effects in step with the activity lifecycle.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.liveEffectView.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.liveEffectView.resume();
    }


    /**
     * Empty and without a super call, so the back key does not close the screen; only done or
     * cancel finish it.
     */
    @Override
    public final void onBackPressed() {
    }


    /**
     * Done records "Clock" as the selected effect, stores the four values under the keys onCreate
     * reads, broadcasts action_change_live_effect_item to this app's package only with extra_tab
     * 0, and finishes; cancel finishes without saving.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.done) {
            LiveEffectPrefs.setSelectedEffect(this, "Clock");
            int i = this.clockColor;
            PrefsManager.getInstance(this).putInt(i, PrefsManager.getPrefsName(this), "pref_live_effect_clock_color");
            PrefsManager.getInstance(this).putInt(this.clockSize, PrefsManager.getPrefsName(this), "pref_live_effect_clock_size");
            float f = this.positionX;
            PrefsManager.getInstance(this).putFloat(PrefsManager.getPrefsName(this), "pref_live_effect_clock_position_x", f);
            f = this.positionY;
            PrefsManager.getInstance(this).putFloat(PrefsManager.getPrefsName(this), "pref_live_effect_clock_position_y", f);


            Intent intent = new Intent("action_change_live_effect_item");
            intent.setPackage(getPackageName());
            intent.putExtra("extra_tab", 0);
            sendBroadcast(intent);
            finish();
        } else if (id == R.id.cancel) {
            finish();
        }
    }

}
