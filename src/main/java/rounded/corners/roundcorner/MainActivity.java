package rounded.corners.roundcorner;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.r.launcher.cool.R;

import unnamed.BroadcastDispatcher;
import unnamed.CornerController;
import unnamed.CornerSwitchListener;
import unnamed.SeekBarChangeHandler;
import unnamed.SelectionListener;

/**
 * Main screen of the rounded-screen-corners tool (opened from the tool box). The switch turns the
 * corner overlay on ("pref_enable_corner"), the bar sets "pref_corner_radius", and the style and
 * about rows open their screens. A broadcast "<package>.action_enable_corner" sets the switch back
 * to the stored value.
 */
public class MainActivity extends AppCompatActivity {
    public CornerController cornerController;
    public SelectionListener listenerForScreenOff;
    public CompoundButton cornerSwitch;
    /** Same view as cornerSwitch (guess: the broadcast mirrors the stored flag onto the switch). */
    public CompoundButton enableSwitch;
    public CompoundButton linkedSwitch;
    private BroadcastDispatcher enableReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corner_main);
        cornerController = new CornerController(getApplicationContext());
        listenerForScreenOff = new SelectionListener(getApplicationContext());

        cornerSwitch = findViewById(R.id.corner_enable_switch);
        enableSwitch = cornerSwitch;
        linkedSwitch = findViewById(R.id.corner_linked_switch);
        cornerSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_enable_corner", false));
        cornerSwitch.setOnCheckedChangeListener(new CornerSwitchListener(this));

        TextView radiusLabel = findViewById(R.id.corner_radius_label);
        SeekBar radiusBar = findViewById(R.id.corner_radius_seekbar);
        radiusBar.setProgress(PreferenceManager.getDefaultSharedPreferences(this).getInt("pref_corner_radius", radiusBar.getProgress()));
        radiusLabel.setText(String.valueOf(radiusBar.getProgress()));
        radiusBar.setOnSeekBarChangeListener(new SeekBarChangeHandler(this, radiusLabel));

        findViewById(R.id.corner_style_row).setOnClickListener(v -> startActivity(new Intent(this, CornerStyleActivity.class)));
        findViewById(R.id.corner_about_row).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));

        enableReceiver = new BroadcastDispatcher(this, 23);
        IntentFilter filter = new IntentFilter(getPackageName() + ".action_enable_corner");
        androidx.core.content.ContextCompat.registerReceiver(this, enableReceiver, filter, androidx.core.content.ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(enableReceiver);
        super.onDestroy();
    }
}
