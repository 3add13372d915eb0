/*
 * Sidebar panel that shows storage, RAM, battery and network figures in four tiles. The
 * constructor inflates the layout, gives every tile one shared rounded white background, wires
 * click handlers on the battery and storage tiles, and fills the storage and RAM text once.
 * Attaching registers a battery broadcast receiver. Detaching unregisters it and removes any
 * pending refresh from the main-thread handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.r.launcher.cool.R;

import java.text.DecimalFormat;

public final class SidebarSystemStateView extends ConstraintLayout {
    public static final int DEFAULT_INDEX;
    public final View storageContainer;
    public final View ramContainer;
    public final View batteryContainer;
    public final View networkContainer;
    public final TextView batteryText;
    public final TextView ramTotalText;
    public final TextView ramAvailText;
    public final TextView storageAvailText;
    public final TextView storageTotalText;
    public final TextView networkSpeedText;
    public final TextView batteryAvailText;
    public boolean isReceiverRegistered;
    public long lastSampleTime;
    public final Handler handler;
    public final TaskRunner3 refreshRunnable;
    public long lastRefreshTime = 0;

    public final DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public ReceiverDispatcher batteryReceiver;

    /**
     * Stays 0 if reading the storage statistics fails.
     */
    public long availableStorageBytes;

    static {
        DEFAULT_INDEX = 0;
    }

    public SidebarSystemStateView(FragmentActivity context) {
        super(context);
        // Inflated without attaching to this view, then added so the layout's root becomes this
        // view's child.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sidebar_system_state_info_layout, this, false);
        addView(view);
        storageContainer = findViewById(R.id.storage_container);
        ramContainer = findViewById(R.id.ram_container);
        batteryContainer = findViewById(R.id.battery_container);
        networkContainer = findViewById(R.id.network_container);
        this.batteryText = this.findViewById(R.id.battery);
        this.ramTotalText = this.findViewById(R.id.ram_total);
        this.ramAvailText = this.findViewById(R.id.ram_avail);
        this.storageAvailText = this.findViewById(R.id.storage_avail);
        this.storageTotalText = this.findViewById(R.id.storage_total);
        this.networkSpeedText = findViewById(R.id.network_speed_avail);
        this.batteryAvailText = this.findViewById(R.id.battery_avail);
        // Bound to the main looper so posted refreshes run on the UI thread, where the views may
        // be touched.
        handler = new Handler(Looper.getMainLooper());
        // The same runnable instance is removed in onDetachedFromWindow, which is why it is kept
        // in a field.
        this.refreshRunnable = new TaskRunner3(this, 10);
        //noinspection deprecation
        String dir = Environment.getExternalStorageDirectory().getPath();

        // A single drawable instance is set as the background of all four tiles, so any change to
        // it shows on all of them. It fills with anti-aliased white, and progress ends up as the
        // sidebar_round_shape dimension in pixels.
        PathDrawable bgDrawable = new PathDrawable();
        bgDrawable.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgDrawable.paint.setStyle(Paint.Style.FILL);
        bgDrawable.progress = 0;
        bgDrawable.bounds = new RectF();
        bgDrawable.path = new Path();
        bgDrawable.paint.setColor(Color.WHITE);
        bgDrawable.invalidateSelf();
        bgDrawable.progress = getResources().getDimension(R.dimen.sidebar_round_shape);
        bgDrawable.invalidateSelf();
        storageContainer.setBackground(bgDrawable);
        ramContainer.setBackground(bgDrawable);
        batteryContainer.setBackground(bgDrawable);
        networkContainer.setBackground(bgDrawable);
        // Kind 0 handles the battery tile and kind 1 the storage tile.
        batteryContainer.setOnClickListener(new ClickHandler2(this, 0));
        storageContainer.setOnClickListener(new ClickHandler2(this, 1));
        try {
            StatFs statFs = new StatFs(dir);
            long availableBlocks = statFs.getAvailableBlocksLong();
            long count = statFs.getBlockCountLong();
            // Bytes are converted to GB in decimal units of 1000^3. Example: 25,000,000 free
            // blocks of 4096 bytes give 102,400,000,000 bytes, shown as "102.4 GB". A total of
            // 128,000,000,000 bytes shows as "128 GB".
            long avail_count = availableBlocks * statFs.getBlockSizeLong();
            float total = count * statFs.getBlockSizeLong();
            String total_blocks = String.format("%.0f GB", total / 1000 / 1000 / 1000);
            String avail_space = String.format("%.1f GB", (float) avail_count / 1000 / 1000 / 1000);
            this.availableStorageBytes = avail_count;

            this.storageAvailText.setText(getContext().getResources().getString(R.string.storage_free, avail_space));
            getContext().getResources().getString(R.string.storage_total, total_blocks);
            this.storageTotalText.setText(getContext().getResources().getString(R.string.storage_total, total_blocks));
        } catch (Exception e) {
            this.storageAvailText.setText(getContext().getResources().getString(R.string.storage_free, "NuN"));
            this.storageTotalText.setText(getContext().getResources().getString(R.string.storage_total, "NuN"));

        }
        // Used RAM is total minus available. Example: 8,000,000,000 total and 3,000,000,000
        // available show "8.0GB" and "5.0GB", with no space before the unit, unlike the storage
        // texts.
        long availableReg = Utilities.availableMemory(getContext());
        long totalMemory = Utilities.totalMemory();
        this.ramTotalText.setText(String.format("%.1fGB", totalMemory / 1000.0f / 1000.0f / 1000.0f));
        this.ramAvailText.setText(getContext().getResources().getString(R.string.ram_used, String.format("%.1fGB", (totalMemory - availableReg) / 1000.0f / 1000.0f / 1000.0f)));

    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // A new receiver is created on every attach. Battery-changed is a sticky broadcast,
            // and the receiver is registered as not exported.
            this.batteryReceiver = new ReceiverDispatcher(this, 3);
            // Failures are swallowed. The receiver field is still set, so the unregister on detach
            // then throws and is caught in turn.
            ReceiverCompat.registerReceiver(getContext(), this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        try {
            // All three steps share one try block, so if unregisterReceiver throws, the flag reset
            // and the callback removal are skipped.
            this.getContext().unregisterReceiver(this.batteryReceiver);
            this.isReceiverRegistered = false;
            this.handler.removeCallbacks(this.refreshRunnable);
        } catch (Exception e) {
        }

        // Cleanup runs before the superclass detaches the view.
        super.onDetachedFromWindow();
    }



}
