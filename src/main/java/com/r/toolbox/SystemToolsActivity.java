/*
 * Shows a toolbox screen of launcher tools. Each button routes through onClick by view id to an
 * activity, a settings screen or a broadcast aimed at the launcher package. onCreate wires the
 * buttons, builds those broadcast intents, tints each icon from a color list and registers a
 * battery receiver. It keeps the Intent that registration returns in batteryStatus, and
 * refreshBatteryText reads its level extra on every resume. onPause and onResume forward to
 * IronSource unless LevelPlayAdsManager reports premium, and onDestroy unregisters the receiver.
 */
package com.r.toolbox;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ironsource.mediationsdk.IronSource;
import com.welrovan.videowallpaper.VideoWallpaperActivity;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.SettingsActivity;
import com.r.prime.PrimeActivity;

import java.util.ArrayList;
import java.util.Collections;

import rounded.corners.roundcorner.MainActivity;

import unnamed.ActivityUtil;
import unnamed.ActivityUtils;
import unnamed.DeviceUtils;
import unnamed.EdgeToEdgeHelper;
import unnamed.LauncherUtils3;
import unnamed.LevelPlayAdsManager;
import unnamed.ReceiverCompat;
import unnamed.ReceiverDispatcher;
import unnamed.StringUtils;
import unnamed.UiUtils;
import unnamed.Utilities;

public class SystemToolsActivity extends AppCompatActivity implements View.OnClickListener {


    public ViewGroup batteryToolButton, manageToolButton, dataUsageToolButton, hiddenItemsToolButton, roundedCornerToolButton, 
    videoWallpaperToolButton, feedbackToolButton, note9HelpToolButton, storageSpaceToolButton;
      public Toolbar toolBox;
      /**
       * Stays null when registration throws; refreshBatteryText then leaves the label untouched.
       */
      public Intent batteryStatus;
      public TextView tvBatteryText;
      
    /**
     * Built once in onCreate and limited to the com.r.launcher.cool package, so only that
     * package's receivers get them.
     */
    public Intent hiddenItemsIntent, note9Intent;
    /**
     * Cleared in onDestroy after unregistering.
     */
    public ReceiverDispatcher mBatteryReceiver;

    @Override
    public void onClick(View view) {
        // Ids not matched below do nothing.
        int viewId = view.getId();
        if (viewId == R.id.tool_box_battery) {
            ActivityUtil.openBatteryUsage(SystemToolsActivity.this);
        } else if (viewId == R.id.tool_box_manage_apps) {
            SettingsActivity.openAppManager(SystemToolsActivity.this);
        } else if (viewId == R.id.tool_box_date_usage) {
            SettingsActivity.openDataUsage(SystemToolsActivity.this);
        } else if (viewId == R.id.tool_box_hide_apps) {
            // Users who are not premium are sent to PrimeActivity unless
            // Utilities.enableHardwareIcon is set; otherwise the hide-apps broadcast is sent and
            // this screen closes.
            boolean isPremium = ActivityUtil.isPremium(SystemToolsActivity.this);
            if (!isPremium && !Utilities.enableHardwareIcon) {
                PrimeActivity.launch(SystemToolsActivity.this);
            } else {
                sendBroadcast(hiddenItemsIntent);
                finish();
            }
        } else if (viewId == R.id.tool_box_round_corner) {
            // On a legacy version the tap is ignored.
            if (ActivityUtil.isLegacyVersion(SystemToolsActivity.this)) {
                return;
            }
            // On first use, pref_is_first is cleared and pref_need_guard set to false. Each commit
            // writes synchronously before MainActivity starts.
            if (PreferenceManager.getDefaultSharedPreferences(SystemToolsActivity.this).getBoolean("pref_is_first", true)) {
                PreferenceManager.getDefaultSharedPreferences(SystemToolsActivity.this).edit().putBoolean("pref_is_first", false).commit();
                PreferenceManager.getDefaultSharedPreferences(SystemToolsActivity.this).edit().putBoolean("pref_need_guard", false).commit();
            }
            startActivity(new Intent(SystemToolsActivity.this, MainActivity.class));
        } else if (viewId == R.id.tool_box_video_wallpaper) {
            if (ActivityUtils.isVideoWallpaperUnavailable(SystemToolsActivity.this)) {
                return;
            }
            Intent intent = new Intent(SystemToolsActivity.this, VideoWallpaperActivity.class);
            // The flag is static, so it is set before startActivity and stays true for the process
            // until other code resets it.
            VideoWallpaperActivity.launchedFromToolbox = true;
            startActivity(intent);
        } else if (viewId == R.id.tool_box_feed_back) {
            DeviceUtils.openFeedback(SystemToolsActivity.this);
        } else if (viewId == R.id.tool_box_note9_help) {
            sendBroadcast(note9Intent);
            finish();
        } else if (viewId == R.id.tool_box_storage_space) {
            // A failure to start the settings screen, such as no activity handling the action, is
            // swallowed.
            Intent dataUsageIntent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            try {
                startActivity(dataUsageIntent);
            } catch (Exception e) {
                return;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHelper.applyEdgeToEdge(SystemToolsActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toolbox_new);
        View rootView = findViewById(R.id.root_view);
        if (rootView != null) {
            UiUtils.applyViewFlag(rootView, true);
        }
        this.toolBox = (Toolbar) findViewById(R.id.toolbox_toolbar);
        // The title is set before the toolbar becomes the action bar.
        this.toolBox.setTitle(getResources().getString(R.string.toolbox_title));
        setSupportActionBar(this.toolBox);
        Window window = getWindow();
        // Translucent status is cleared before the cutout and full-screen flags are applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        UiUtils.enableCutoutMode(window);
        UiUtils.setFullScreenFlags(window);
        this.batteryToolButton = findViewById(R.id.tool_box_battery);
        this.manageToolButton = findViewById(R.id.tool_box_manage_apps);
        this.dataUsageToolButton = findViewById(R.id.tool_box_date_usage);
        this.hiddenItemsToolButton = findViewById(R.id.tool_box_hide_apps);
        this.roundedCornerToolButton = findViewById(R.id.tool_box_round_corner);
        this.videoWallpaperToolButton = findViewById(R.id.tool_box_video_wallpaper);
        this.feedbackToolButton = findViewById(R.id.tool_box_feed_back);
        this.note9HelpToolButton = findViewById(R.id.tool_box_note9_help);
        this.storageSpaceToolButton = findViewById(R.id.tool_box_storage_space);
        this.batteryToolButton.setOnClickListener(this);
        this.manageToolButton.setOnClickListener(this);
        this.dataUsageToolButton.setOnClickListener(this);
        this.hiddenItemsToolButton.setOnClickListener(this);
        this.roundedCornerToolButton.setOnClickListener(this);
        this.videoWallpaperToolButton.setOnClickListener(this);
        this.feedbackToolButton.setOnClickListener(this);
        this.note9HelpToolButton.setOnClickListener(this);
        this.storageSpaceToolButton.setOnClickListener(this);
        this.hiddenItemsIntent = new Intent("com.r.launcher.ACTION_TOOLBOX_HIDE_APPS").setPackage("com.r.launcher.cool");
        this.note9Intent = new Intent("com.r.launcher.ACTION_TOOLBOX_COOL_HELP").setPackage("com.r.launcher.cool");
        // Registered for battery changes at the end of onCreate and unregistered in onDestroy.
        this.mBatteryReceiver = new ReceiverDispatcher(this, 6);
        this.tvBatteryText = findViewById(R.id.tv_battery);
        ImageView storageSpaceToolIcon = findViewById(R.id.tool_box_storage_space_iv);
        ImageView dataUsageToolIcon = findViewById(R.id.tool_box_date_usage_iv);
        ImageView manageToolIcon = findViewById(R.id.tool_box_manage_apps_iv);
        ImageView hiddenItemsToolIcon = findViewById(R.id.tool_box_hide_apps_iv);
        ImageView roundedCornerToolIcon = findViewById(R.id.tool_box_round_corner_iv);
        ImageView videoWallpaperToolIcon = findViewById(R.id.tool_box_video_wallpaper_iv);
        ImageView feedbackToolIcon = findViewById(R.id.tool_box_feed_back_iv);
        ImageView note9HelpToolIcon = findViewById(R.id.tool_box_note9_help_iv);
        ImageView batteryToolIcon = findViewById(R.id.tool_box_battery_iv);
        boolean android12OrLater = Utilities.isAndroid12OrLater;
        // The list holds one color, or nine when enableHardwareIcon is set (1 + 4 + 4). That
        // matches the nine icons tinted below.
        ArrayList mColorList = new ArrayList();
        mColorList.add(-11941516);
        if (Utilities.enableHardwareIcon) {
            int[] gradientColors1 = new int[] {-169109, -143765};
            int[] gradientColors2 = new int[] {-9718019, -6263811};
            Collections.addAll(mColorList, gradientColors1[0], gradientColors1[1], gradientColors2[0], gradientColors2[1]);
            int[] gradientColors3 = new int[] {-1020931, -151701};
            int[] gradientColors4 = new int[] {-11941446, -11306248};
            Collections.addAll(mColorList, gradientColors3[0], gradientColors3[1], gradientColors4[0], gradientColors4[1]);
        }
        int colorOffset = 0;

        // Each icon takes the next color, wrapping back to the first one
        setToolIcon(R.drawable.wp_toolbox_appmanager, manageToolIcon, ((Integer) mColorList.get(0)).intValue());
        // Example: with one color every index resets to 0, so all icons share it; with nine, the
        // indices run 0 to 8 without wrapping.
        int colorOffset2 = 1 >= mColorList.size() ? 0 : 1;
        setToolIcon(R.drawable.wp_toolbox_battery, batteryToolIcon, ((Integer) mColorList.get(colorOffset2)).intValue());
        int colorOffset3 = colorOffset2 + 1;
        if (colorOffset3 >= mColorList.size()) {
            colorOffset3 = 0;
        }
        setToolIcon(R.drawable.wp_toolbox_storage_space, storageSpaceToolIcon, ((Integer) mColorList.get(colorOffset3)).intValue());
        int colorOffset4 = colorOffset3 + 1;
        if (colorOffset4 >= mColorList.size()) {
            colorOffset4 = 0;
        }
        setToolIcon(R.drawable.wp_toolbox_data_usage, dataUsageToolIcon, ((Integer) mColorList.get(colorOffset4)).intValue());
        int colorOffset5 = colorOffset4 + 1;
        if (colorOffset5 >= mColorList.size()) {
            colorOffset5 = 0;
        }
        setToolIcon(R.drawable.wp_toolbox_hideapp, hiddenItemsToolIcon, ((Integer) mColorList.get(colorOffset5)).intValue());
        int colorOffset6 = colorOffset5 + 1;
        if (colorOffset6 >= mColorList.size()) {
            colorOffset6 = 0;
        }
        setToolIcon(R.drawable.wp_toolbox_feedback, feedbackToolIcon, ((Integer) mColorList.get(colorOffset6)).intValue());
        int colorOffset7 = colorOffset6 + 1;
        if (colorOffset7 >= mColorList.size()) {
            colorOffset7 = 0;
        }
        setToolIcon(R.drawable.wp_toolbox_round_corner, roundedCornerToolIcon, ((Integer) mColorList.get(colorOffset7)).intValue());
        int colorOffset8 = colorOffset7 + 1;
        if (colorOffset8 >= mColorList.size()) {
            colorOffset8 = 0;
        }
        setToolIcon(R.drawable.wp_toolbox_video_wallpaper, videoWallpaperToolIcon, ((Integer) mColorList.get(colorOffset8)).intValue());
        int colorOffset9 = colorOffset8 + 1;
        if (colorOffset9 >= mColorList.size()) {
            colorOffset = 0;
        } else {
            colorOffset = colorOffset9;
        }
        setToolIcon(R.drawable.wp_toolbox_help, note9HelpToolIcon, ((Integer) mColorList.get(colorOffset)).intValue());
        mColorList.size();
        LauncherUtils3.showAd(this, "setting", (ViewGroup) getWindow().getDecorView());

        // Registration errors are printed, and batteryStatus then stays null.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED); 
        try {
            batteryStatus = ReceiverCompat.registerReceiver(this, mBatteryReceiver, filter, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        // Unregistration errors are printed rather than thrown, so super.onDestroy always runs.
        if (this.mBatteryReceiver != null) {
            try {
                unregisterReceiver(this.mBatteryReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.mBatteryReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up arrow acts as back, and the item is still passed to super, whose result is
        // returned.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        super.onPause();
         // super.onPause always runs; premium users skip only the IronSource call.
         if(LevelPlayAdsManager.isPremium()) {
            return;
        } 
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        // The battery label is refreshed before super.onResume on every resume, including the
        // first.
        refreshBatteryText();
        super.onResume();
             if(LevelPlayAdsManager.isPremium()) {
            return;
        }
        IronSource.onResume(this);

    }
    /**
     * Bundle.getInt returns 0 when the level extra is missing. The formatted HTML string is
     * rendered through Html.fromHtml, so the font tags color the level.
     */
    public final void refreshBatteryText() {
        if (batteryStatus != null) {
            Bundle extras = batteryStatus.getExtras();
            if (extras != null) {
                int batteryLevel = extras.getInt("level");
                String levelHtml = StringUtils.formatLevel(batteryLevel, "<font color='#7676D2'>", "%</font> remaining");
                tvBatteryText.setText(Html.fromHtml(levelHtml));
            }
        }
    }

    /**
     * The SRC_IN filter with -1 (opaque white) paints every visible pixel white while keeping
     * alpha. The bitmap of that white shape is then passed with color i2 to createTintedIcon.
     */
    public final void setToolIcon(int i, ImageView imageView, int i2) {
        Drawable drawable = getResources().getDrawable(i);
        drawable.setColorFilter(new PorterDuffColorFilter(-1, PorterDuff.Mode.SRC_IN));
        imageView.setImageBitmap(Utilities.createTintedIcon(i2, this, Utilities.drawableToBitmap(drawable, this)));
    }
}
