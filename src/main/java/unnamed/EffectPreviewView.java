/*
 * Hosts an EffectWidget and shows a chosen decoration inside it, either a Lottie composition read
 * from a cached file or a looping frame animation built from an array resource. The constructor
 * inflates the widget and registers two receivers: the widget's own for "SeekBarValues" and
 * "EffectAdjustValues", and a DecorationReceiver for "DecorationValue". decorationRegistered
 * tracks both together, so detaching unregisters the pair and a later attach registers them again.
 * A "DecorationValue" broadcast leads to applyDecoration, which saves the choice to preferences
 * and replaces the widget's content. Each WidgetCallback2 method is implemented empty.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class EffectPreviewView extends FrameLayout implements WidgetCallback2 {
    /**
     * Set to null when a frame animation replaces the decoration.
     */
    public LottieAnimationView lottieView;
    /**
     * When set, all its pending callbacks and messages are dropped before each new decoration.
     */
    public Handler handler;
    public final EffectWidget effectWidget;
    private DecorationReceiver decorationReceiver;
    /**
     * True while both receivers are registered. The attach and detach hooks use it so neither
     * registers or unregisters twice.
     */
    private boolean decorationRegistered;

    public EffectPreviewView(Context context) {
        super(context);
        // Set up the effect widget and listen for seek bar and effect adjustments
        EffectWidget widget = new EffectWidget(context);
        // The widget's fields are assigned directly here, before its layout is inflated and its
        // receiver is registered.
        widget.context = context;
        // With attachToRoot true, the layout becomes the widget's child, so the findViewById on
        // the next line finds the container inside it.
        LayoutInflater.from(context).inflate(R.layout.effect_preview, widget, true);
        widget.container = (FrameLayout) widget.findViewById(R.id.effect_container);
        widget.receiver = new BroadcastDispatcher(widget, 13);
        IntentFilter effectFilter = new IntentFilter();
        effectFilter.addAction("SeekBarValues");
        effectFilter.addAction("EffectAdjustValues");
        // From API 33 on, the Context method that takes flags is called directly; on older
        // versions ReceiverCompat is called with the same flags.
        if (Build.VERSION.SDK_INT >= 33) {
            widget.context.registerReceiver(widget.receiver, effectFilter, 4);
        }
        else {
            ReceiverCompat.registerReceiver(widget.context, widget.receiver, effectFilter, 4);
        }
        this.effectWidget = widget;
        addView(this.effectWidget);
        IntentFilter filter = new IntentFilter("DecorationValue");
        this.decorationReceiver = new DecorationReceiver(this);
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(this.decorationReceiver, filter, 4);
        }
        else {
            ReceiverCompat.registerReceiver(getContext(), this.decorationReceiver, filter, 4);
        }
        // Set here because the constructor has already registered both receivers, so the first
        // attach does nothing.
        this.decorationRegistered = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs only after a detach cleared the flag. Both receivers are then registered again with
        // the same actions and flags as in the constructor.
        if (!this.decorationRegistered) {
            IntentFilter effectFilter = new IntentFilter();
            effectFilter.addAction("SeekBarValues");
            effectFilter.addAction("EffectAdjustValues");
            IntentFilter filter = new IntentFilter("DecorationValue");
            if (Build.VERSION.SDK_INT >= 33) {
                getContext().registerReceiver(this.effectWidget.receiver, effectFilter, 4);
                getContext().registerReceiver(this.decorationReceiver, filter, 4);
            }
            else {
                ReceiverCompat.registerReceiver(getContext(), this.effectWidget.receiver, effectFilter, 4);
                ReceiverCompat.registerReceiver(getContext(), this.decorationReceiver, filter, 4);
            }
            this.decorationRegistered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The guard matters because Context.unregisterReceiver throws IllegalArgumentException for
        // a receiver that is not registered.
        if (this.decorationRegistered) {
            // The widget's receiver holds the widget, and through it this view, so it goes too.
            getContext().unregisterReceiver(this.effectWidget.receiver);
            getContext().unregisterReceiver(this.decorationReceiver);
            this.decorationRegistered = false;
        }
        super.onDetachedFromWindow();
    }

    public final EffectWidget getEffectWidget() {
        return this.effectWidget;
    }

    /**
     * Cancels pending handler work and saves the choice to the "DecorationView" preferences. It
     * then shows either a Lottie composition read from a cached file or a frame animation built
     * from the array resource decorationId.
     */
    public static final void applyDecoration(EffectPreviewView effectPreviewView, int decoration, int decorationId) {
        Handler handler = effectPreviewView.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // The choice is saved before either branch runs, so it is stored even when the Lottie
        // branch returns without showing anything. apply writes the preferences asynchronously.
        effectPreviewView.getContext().getSharedPreferences("DecorationView", Context.MODE_PRIVATE).edit().putInt("decoration", decoration).putInt("decorationId", decorationId).apply();
        ArrayList decorations = DecorationSectionView.decorationArrays;

        // The custom Lottie branch never touches lottieView. Only the frame branch below clears
        // it.
        if (AndroidUtils.isCustomLottie(decoration)) {
            String lottieCacheFile = AndroidUtils.getLottieCachePath(decoration, effectPreviewView.getContext());
            // With no cache path, or no file at that path, the call ends without changing the
            // content.
            if (lottieCacheFile == null) {
                return;
            }
            File filePath = new File(lottieCacheFile);
            if (filePath.exists()) {
                LottieAnimationView lottieAnimationView = new LottieAnimationView(effectPreviewView.getContext());
                lottieAnimationView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                // Any error while opening, reading or parsing is caught by the outer catch. The
                // call then returns with nothing shown, and the failure value is built and
                // discarded.
                try {
                    Result.Companion companion = Result.Companion;
                    FileInputStream fileInputStream = new FileInputStream(filePath);
                    LottieTask task;
                    try {
                        InputStreamReader reader = new InputStreamReader(fileInputStream, Charsets.UTF_8);
                        // readText reads the whole file into one String through an 8192-character
                        // buffer. That string is parsed with a null cache key, and the listener
                        // receives the new view and this preview.
                        task = LottieCompositionFactory.fromJsonString(TextStreamsKt.readText(new BufferedReader(reader, 8192)), null);
                        task.addListener(new CompositionListener(2, lottieAnimationView, effectPreviewView));
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileInputStream, th);
                        throw th;
                    }
                    // The file is already fully read into a String, so closing the stream here
                    // does not affect the pending parse.
                    CloseableKt.closeFinally(fileInputStream, null);
                    return;
                } catch (Throwable th) {
                    Result.Companion companion2 = Result.Companion;
                    ResultKt.createFailure(th);
                    return;
                }
            }
            return;
        }
        // The frame branch drops any earlier Lottie view reference before building its own
        // content.
        effectPreviewView.lottieView = null;
        // decorationId must name an array resource. The int values only count the entries, and each frame
        // comes from the typed array's resource id, or 0 when an entry has none.
        int[] intArray = effectPreviewView.getContext().getResources().getIntArray(decorationId);
        TypedArray obtainTypedArray = effectPreviewView.getContext().getResources().obtainTypedArray(decorationId);
        ViewFlipper viewFlipper = new ViewFlipper(effectPreviewView.getContext());
        viewFlipper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // index walks the typed array in step with intArray. For a three-entry array, three
        // ImageViews are added, with ids read at positions 0, 1 and 2.
        int index = 0;
        for (int i4 : intArray) {
            ImageView imageView = new ImageView(effectPreviewView.getContext());
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            imageView.setImageResource(obtainTypedArray.getResourceId(index, 0));
            viewFlipper.addView(imageView);
            index++;
        }
        // The typed array is released once every id has been read; the ImageViews already hold
        // their resources.
        obtainTypedArray.recycle();
        // Each frame shows for 100 ms and flipping wraps around to the first child, so three
        // frames repeat every 300 ms.
        viewFlipper.setFlipInterval(100);
        viewFlipper.startFlipping();
        // The flipper goes to the widget only after all frames are added and flipping has started.
        effectPreviewView.effectWidget.setContent(viewFlipper);
    }

    /**
     * All WidgetCallback2 methods from here down are empty overrides with no effect on this view.
     */
    @Override
    public final void onFinish() {
    }

    @Override
    public final void onProgress(int i) {
    }

    @Override
    public final void onValue(int i, Object obj) {
    }

    @Override
    public final void onSelect(int i) {
    }

    @Override
    public void setTransparency(int transparency) {
    }

    @Override
    public void setBorder(String border) {
    }

    @Override
    public void setLamination(String lamination) {
    }

    @Override
    public void setFontColor(int fontColor) {
    }

    @Override
    public void setDate(String date) {
    }

    @Override
    public void setRemainDays(int remainDays) {
    }

    @Override
    public void setFontScan(int fontScan) {
    }

    @Override
    public void setDifficulty(int difficulty) {
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setCalendar(boolean calendar) {
    }

    @Override
    public void setIcons(ArrayList<ComponentName> icons) {
    }

    @Override
    public void setIconCount(int iconCount) {
    }

    @Override
    public void setIconCountSmall(int iconCountSmall) {
    }

    @Override
    public void setPhotoPath(String photoPath) {
    }

    @Override
    public void setBgItem(String bgItem) {
    }

    @Override
    public void setSelectedPhotoPath(String selectedPhotoPath) {
    }

    @Override
    public void setEditConfig(PhotoSettings photoSettings) {
    }

    @Override
    public void setWidgetCfgBean(WidgetCfgBean bean) {
    }

    /** Shows the decoration the decoration list picked ("DecorationValue": its index and array id). */
    static final class DecorationReceiver extends BroadcastReceiver {
        final EffectPreviewView view;

        DecorationReceiver(EffectPreviewView view) {
            this.view = view;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras arrive as 0.
            applyDecoration(view, intent.getIntExtra("decoration", 0), intent.getIntExtra("decorationId", 0));
        }
    }
}
