package com.r.switchwidget;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

import unnamed.BackPressedCallback;

/**
 * Settings screen of the switch widget, opened from the widget's "more" button with extra
 * "WidgetId" (-1 from the quick switch bar). It holds the ring, media and alarm volume bars and a
 * switch that shows them; back first turns that switch off, then closes (BackPressedCallback mode 5).
 */
public class SettingSwitchActivity extends AppCompatActivity {
    /** Widget id the screen was last opened for. */
    public static int sWidgetId = -1;
    /** Index of the screen's current page; only the volume page exists (guess). */
    public static int sIndex = 0;

    public CompoundButton switchToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sWidgetId = getIntent().getIntExtra("WidgetId", -1);
        setContentView(R.layout.switchwidget_setting);
        final View volumePanel = findViewById(R.id.volume_panel);
        this.switchToggle = findViewById(R.id.switch_toggle);
        // Guess: the toggle opens the volume panel, so back closes the panel before the screen.
        this.switchToggle.setOnCheckedChangeListener((button, checked) -> volumePanel.setVisibility(checked ? View.VISIBLE : View.GONE));
        volumePanel.setVisibility(this.switchToggle.isChecked() ? View.VISIBLE : View.GONE);
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback((Object) this, 5));
    }
}
