package com.collection.widgetbox.widgets;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import unnamed.BroadcastDispatcher;
import unnamed.EffectWidget;
import unnamed.ReceiverCompat;

/**
 * The live effect over the screen (the widget box's Effect widget): the decoration stored in
 * "DecorationView" (a frame animation of its "decorationId" array, or the cached Lottie file of its
 * "decoration" index) in an overlay window (an EffectWidget), sized and turned by the
 * "EffectAdjustView" values. It follows the decoration and adjust broadcasts (BroadcastDispatcher
 * kind 12) and tells the edit screen when it stops ("EffectWidgetServiceStopped").
 */
public class EffectFloatingWindowService extends Service {
    public static int effectState;
    public EffectWidget overlay;
    public View effectView;
    public WindowManager windowManager;
    public BroadcastDispatcher receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        overlay = new EffectWidget(this);
        overlay.container = overlay;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The whole screen, letting touches through to what is under it.
        windowManager.addView(overlay, new WindowManager.LayoutParams(-1, -1, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT));
        receiver = new BroadcastDispatcher(this, 12);
        IntentFilter filter = new IntentFilter("DecorationValue");
        filter.addAction("EffectAdjustValues");
        filter.addAction("EDIT_EFFECT_ADJUST");
        ReceiverCompat.registerReceiver(this, receiver, filter, RECEIVER_NOT_EXPORTED);
        // The stored decoration is shown as the decoration list's pick is.
        SharedPreferences decoration = getSharedPreferences("DecorationView", MODE_PRIVATE);
        receiver.onReceive(this, new Intent("DecorationValue").putExtra("decoration", decoration.getInt("decoration", 0))
                .putExtra("decorationId", decoration.getInt("decorationId", 0)));
    }

    /** Shows view as the effect, at the stored size and turn once the window is laid out. */
    public void showDecorationView(View view) {
        effectView = view;
        overlay.setContent(view);
        SharedPreferences adjust = getSharedPreferences("EffectAdjustView", MODE_PRIVATE);
        overlay.post(() -> adjustEffect(view, adjust.getInt("sizeValue", 50), adjust.getInt("rotateValue", 0)));
    }

    /** The frames of the array resource arrayId, flipped every 100 ms. */
    public ViewFlipper createFlipper(int arrayId) {
        TypedArray frames = getResources().obtainTypedArray(arrayId);
        ViewFlipper flipper = new ViewFlipper(this);
        flipper.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < frames.length(); i++) {
            ImageView frame = new ImageView(this);
            frame.setImageResource(frames.getResourceId(i, 0));
            flipper.addView(frame, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        frames.recycle();
        flipper.setFlipInterval(100);
        flipper.startFlipping();
        return flipper;
    }

    /** Sizes and turns the effect as EffectWidget.applyAdjust does; nothing before an effect is shown. */
    public void adjustEffect(View view, int size, int rotation) {
        if (view != null) {
            overlay.applyAdjust(size, rotation);
        }
    }

    /** Plays the Lottie file at path in view, looping, from progress on. */
    public static void playLottie(LottieAnimationView view, String path, float progress) {
        try {
            view.setAnimation(new FileInputStream(path), path);
        } catch (FileNotFoundException e) {
            return;
        }
        view.setRepeatCount(LottieDrawable.INFINITE);
        view.setProgress(progress);
        view.playAnimation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        windowManager.removeView(overlay);
        sendBroadcast(new Intent("EffectWidgetServiceStopped").setPackage(getPackageName()));
    }
}
