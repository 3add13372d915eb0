/*
 * Shows a floating island overlay and keeps it in step with saved settings. onCreate inflates a
 * music panel, a notification/battery popup and a shape container. It reads five SharedPreferences
 * files to colour, decorate, size and place them, and adds only the shape container to the
 * WindowManager. It then hands the same WindowManager.LayoutParams, plus the Canvas, RectF and
 * Paint used for the shape, to observers and a broadcast receiver. The static helpers take the
 * service as an argument and read its public fields, so they rely on onCreate having set
 * screenWidth, screenHeight, islandHeight and islandColor.
 */
package com.collection.widgetbox.widgets;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;

import com.r.launcher.cool.R;

import unnamed.BooleanSettingListener;
import unnamed.IslandBatteryReceiver;
import unnamed.ControlClickListener;
import unnamed.DispatchingObserver;
import unnamed.FloatingIslandObserver;
import unnamed.FloatingWindowReceiver;
import unnamed.IconInfo2;
import unnamed.MultiTaskRunnable2;
import unnamed.ObservableValue;
import unnamed.ReceiverCompat;

public class FloatingWindowService extends Service {
    /**
     * Used as 0 throughout onCreate: as the loop start index, as the rect origin, as the "no
     * shape" and "no decoration" preference value, and as the getResourceId fallback.
     */
    public static final int ZERO = 0;
    public RelativeLayout contentLayout;
    /**
     * Decoded from the saved "shape" resource in onCreate. It stays null when no shape is chosen
     * or decoding fails, and layoutShapeView uses that null to choose between a square window and
     * a height-scaled one.
     */
    public Bitmap shapeBitmap;
    /**
     * Of these, onCreate adds only shapeContainerView to the window. notificationView and
     * musicView are inflated with no parent and must be added through windowManager before
     * layoutPopupView can size them.
     */
    public View shapeContainerView, normalShape, musicView, notificationView;
    public ViewFlipper decorationTop, decorationBottom, decorationBottom1, decorationBottom2, musicGifFlipper, songGifFlipper;
    public TextView singerName, songTitle, musicText, notificationTitle, notificationText, batteryStatus, batteryText;
    public WindowManager windowManager;
    public ImageView previousButton, nextButton, playButton, notificationIcon, pauseButton, backButton, songCover, songImage, musicIcon, musicImage;
    public FloatingIslandObserver settingsObserver;
    public DispatchingObserver decorationObserver;
    public FloatingWindowReceiver musicReceiver;
    public ConstraintLayout messagesLayout, musicLayout, batteryLayout;
    /**
     * islandHeight is 200 or 350 depending on the decoration, and it becomes the notification
     * popup's height. screenWidth and screenHeight are read once in onCreate. islandColor is the
     * saved colour, black by default.
     */
    public int islandHeight, screenWidth, screenHeight, islandColor;
    public Boolean switchOne, switchTwo, switchThree;

    @Override
    public void onCreate() {
        super.onCreate();
        // Inflated with a null root, so the layout root's own layout attributes are dropped and
        // the window params given when the view is added decide its size.
        musicView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget_1, null);
        //MusicView1
        songCover = musicView.findViewById(R.id.iv_song);
        songTitle = musicView.findViewById(R.id.tv_song);
        singerName = musicView.findViewById(R.id.tv_singer);
        previousButton = musicView.findViewById(R.id.music_previous);
        nextButton = musicView.findViewById(R.id.music_next);
        playButton = musicView.findViewById(R.id.music_play);
        pauseButton = musicView.findViewById(R.id.music_pause);
        backButton = musicView.findViewById(R.id.music_back);

        songGifFlipper = musicView.findViewById(R.id.music_gif);
        songImage = musicView.findViewById(R.id.music_iv);

        //音乐通知
        notificationView = LayoutInflater.from(FloatingWindowService.this).inflate(R.layout.layout_floating_widget_2, null);
        musicText = notificationView.findViewById(R.id.music_text_view);
        notificationTitle = notificationView.findViewById(R.id.wechat_title);
        notificationText = notificationView.findViewById(R.id.wechat_text_view);
        batteryStatus = notificationView.findViewById(R.id.battery_status);
        batteryText = notificationView.findViewById(R.id.battery_tv);
        musicIcon = notificationView.findViewById(R.id.music_icon);
        notificationIcon = notificationView.findViewById(R.id.wechat_icon);
        messagesLayout = notificationView.findViewById(R.id.messages_ll);
        musicLayout = notificationView.findViewById(R.id.music_ll);
        batteryLayout = notificationView.findViewById(R.id.battery_ll);

        musicGifFlipper = notificationView.findViewById(R.id.music_gif);
        musicImage = notificationView.findViewById(R.id.music_iv);

        //常态View
        contentLayout = notificationView.findViewById(R.id.content_layout);
        decorationTop = notificationView.findViewById(R.id.decoration_top);
        decorationBottom = notificationView.findViewById(R.id.decoration_bottom);
        decorationBottom1 = notificationView.findViewById(R.id.decoration_bottom1);
        decorationBottom2 = notificationView.findViewById(R.id.decoration_bottom2);
        // A horizontal scale of -1 mirrors the top decoration left to right.
        decorationTop.setScaleX(-1f);

        //常态 ShapeLayout
        shapeContainerView = LayoutInflater.from(FloatingWindowService.this).inflate(R.layout.layout_floating_widget, null);
        normalShape = shapeContainerView.findViewById(R.id.normal_shape);

        // Empties IconInfo2's static icon collections before the loader thread below starts, so
        // entries from an earlier run of the service are not carried over.
        IconInfo2.pendingIcons.clear();
        IconInfo2.iconCache.clear();

        SharedPreferences preferences1 = getSharedPreferences("app_notification", Context.MODE_PRIVATE);
        String selectedApps = preferences1.getString("select_apps", "");
        // The saved package list is semicolon-separated: "a;b" gives {"a", "b"}, and an empty
        // setting gives a one-element array holding an empty string.
        String[] selectedAppsArray = selectedApps.split(";");
        PackageManager packageManager = getPackageManager();
        // The package lookups run on a new background thread, so onCreate does not wait for them.
        new Thread(new MultiTaskRunnable2(this, ZERO, packageManager, selectedAppsArray)).start();

        SharedPreferences preferences2 = getSharedPreferences("FunctionView", MODE_PRIVATE);
        switchTwo = preferences2.getBoolean("aSwitch2", false);
        switchThree = preferences2.getBoolean("aSwitch3", false);

        SharedPreferences preferences3 = getSharedPreferences("AdjustView", MODE_PRIVATE);
        // Defaults are width 50 percent of screen width and height 50 per mille of screen height,
        // the height used only without a shape. Position defaults are x 50 percent and y 0 percent
        // of the free space, which centres the island at the top.
        int widthValue = preferences3.getInt("widthValue", 50);
        int heightValue = preferences3.getInt("heightValue", 50);
        int xValue = preferences3.getInt("xValue", 50);
        int yValue = preferences3.getInt("yValue", 0);

        SharedPreferences preferences4 = getSharedPreferences("IslandColorView", MODE_PRIVATE);
        islandColor = preferences4.getInt("color", Color.BLACK);

        SharedPreferences preferences = getSharedPreferences("ShapeView", MODE_PRIVATE);
        Canvas canvas = new Canvas();
        Paint paint = new Paint();
        RectF sourceRect = new RectF(ZERO, ZERO, 200, 200);
        // Holds a drawable resource id. 0 selects the plain normalShape; a negative value matches
        // neither branch below and leaves both shapes as inflated.
        int shapeResourceId = preferences.getInt("shape", ZERO);

        // The shape image acts as a stencil on a 200 by 200 bitmap. It is drawn first, then the
        // island-coloured rect is drawn with SRC_OUT, which keeps the colour only where the shape
        // is transparent and clears pixels where it is opaque. A pixel of shape alpha 0 ends as
        // islandColor; one of alpha 1 ends fully transparent.
        if (shapeResourceId > 0) {
            shapeBitmap = BitmapFactory.decodeResource(getResources(), shapeResourceId, null);
            // decodeResource returns null if the resource can't be decoded. In that case
            // normalShape stays visible and the container keeps its inflated background.
            if (shapeBitmap != null) {
                Bitmap mutableBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(mutableBitmap);
                canvas.drawBitmap(shapeBitmap, null, sourceRect, paint);

                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
                paint.setColor(islandColor);
                canvas.drawRect(sourceRect, paint);
                // Reset clears the SRC_OUT mode and colour because this same Paint, with the
                // Canvas and RectF, is passed to FloatingWindowReceiver below.
                paint.reset();

                BitmapDrawable shapeDrawable = new BitmapDrawable(mutableBitmap);
                shapeContainerView.setBackground(shapeDrawable);
                // INVISIBLE rather than GONE keeps normalShape's space in the layout while the
                // bitmap background shows.
                normalShape.setVisibility(View.INVISIBLE);
            }
        } else if (shapeResourceId == ZERO) {
            // The cast relies on the layout giving normalShape a GradientDrawable background; any
            // other drawable type throws ClassCastException.
            GradientDrawable drawable = (GradientDrawable) normalShape.getBackground();
            drawable.setColor(islandColor);
            normalShape.setBackground(drawable);
        }

        // Black is the default, so in that case the content and music backgrounds keep their
        // layout colour. Any other colour is painted into their GradientDrawable backgrounds, with
        // the same cast requirement as above.
        if (islandColor != Color.BLACK) {
            GradientDrawable drawable = (GradientDrawable) contentLayout.getBackground();
            drawable.setColor(islandColor);
            contentLayout.setBackground(drawable);

            GradientDrawable drawable1 = (GradientDrawable) musicView.getBackground();
            drawable1.setColor(islandColor);
            musicView.setBackground(drawable1);
        }
        // Runs after islandColor is loaded, since the text colour is picked against it.
        colourWords(this);

        SharedPreferences preferences5 = getSharedPreferences("DecorationView", MODE_PRIVATE);
        // The two keys do different jobs. "decoration" picks which flipper and height are used,
        // and "decorationId" is an array resource listing the frame drawables; a zero array id
        // skips decoration entirely.
        int decorationId = preferences5.getInt("decoration", ZERO);
        int value = preferences5.getInt("decorationId", ZERO);
        int[] array = null;
        TypedArray typedArray;
        // With no decoration the popup is 200 px tall, as a "DecorationValue" with none sets it.
        islandHeight = 200;
        if (value != 0) {
            // The int array only supplies the frame count. The TypedArray over the same resource
            // supplies each frame's drawable id, and a missing entry gives ZERO.
            array = getResources().getIntArray(value);
            typedArray = getResources().obtainTypedArray(value);
            // A "decoration" value outside the listed cases adds nothing and leaves islandHeight
            // at 200. islandHeight later sets the notification popup height.
            switch (decorationId) {
                case 1:
                    islandHeight = 200;
                    decorationTop.setVisibility(View.VISIBLE);
                    // Each frame becomes its own ImageView child of the flipper, in array order.
                    for (int i = ZERO; i < array.length; i++) {
                        int resourceId = typedArray.getResourceId(i, ZERO);
                        ImageView decorationTopView = new ImageView(FloatingWindowService.this);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        decorationTopView.setLayoutParams(params);
                        decorationTopView.setImageResource(resourceId);
                        decorationTop.addView(decorationTopView);
                    }
                    break;
                case 2:case 3:case 5:case 6:case 8:case 10:case 11:
                    islandHeight = 350;
                    decorationBottom.setVisibility(View.VISIBLE);
                    for (int i = ZERO; i < array.length; i++) {
                        int resourceId = typedArray.getResourceId(i, ZERO);
                        ImageView decorationBottomView = new ImageView(FloatingWindowService.this);
                        // Unlike the other cases, frames here wrap their content height instead of
                        // filling the flipper.
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        decorationBottomView.setLayoutParams(params);
                        decorationBottomView.setImageResource(resourceId);
                        decorationBottom.addView(decorationBottomView);
                    }
                    break;
                case 4: case 7: case 12:
                    islandHeight = 350;
                    decorationBottom1.setVisibility(View.VISIBLE);
                    for (int i = ZERO; i < array.length; i++) {
                        int resourceId = typedArray.getResourceId(i, ZERO);
                        ImageView decorationBottomView = new ImageView(FloatingWindowService.this);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        decorationBottomView.setLayoutParams(params);
                        decorationBottomView.setImageResource(resourceId);
                        decorationBottom1.addView(decorationBottomView);
                    }
                    break;
                case 9:
                    islandHeight = 350;
                    decorationBottom2.setVisibility(View.VISIBLE);
                    for (int i = ZERO; i < array.length; i++) {
                        int resourceId = typedArray.getResourceId(i, ZERO);
                        ImageView decorationBottomView = new ImageView(FloatingWindowService.this);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        decorationBottomView.setLayoutParams(params);
                        decorationBottomView.setImageResource(resourceId);
                        decorationBottom2.addView(decorationBottomView);
                    }
                    break;
            }
            // Recycled once after whichever case ran, including one that added nothing.
            typedArray.recycle();
        }

        // TYPE_APPLICATION_OVERLAY is required from Android 8.0 (O) on, and TYPE_PHONE is used
        // before it. FLAG_NOT_FOCUSABLE keeps key input going to the app beneath the overlay, and
        // TRANSLUCENT lets the shape's transparent pixels show through.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // Worked example on a 1080 by 2400 screen with the defaults: width = 1080*50/100 = 540.
        int widthLayout = screenWidth * widthValue / 100;
        layoutParams.width = widthLayout;

        // Without a shape, the height is per mille of screen height: 50*2400/1000 = 120. With a
        // shape, the window is square at 540 by 540, matching the square shape bitmap.
        if (shapeResourceId == ZERO){
            layoutParams.height = (heightValue * screenHeight) / 1000;
        } else {
            layoutParams.height = widthLayout;
        }

        // x and y are percentages of the leftover space, so 0 hugs the top or left edge and 100
        // the bottom or right edge. With the defaults, x = (1080-540)*50/100 = 270 and y =
        // (2400-120)*0/100 = 0, with integer division truncating.
        layoutParams.x = (screenWidth - layoutParams.width) * xValue / 100;
        layoutParams.y = (screenHeight - layoutParams.height) * yValue / 100;

        // Drawing over other apps needs the overlay permission granted by the user; without it,
        // addView throws here in onCreate.
        windowManager.addView(shapeContainerView, layoutParams);

        // The observers and the receiver are all given this same LayoutParams object rather than a
        // copy. The observers are registered on BooleanSettingListener's singleton observables and
        // removed in onDestroy.
        settingsObserver = new FloatingIslandObserver(FloatingWindowService.this, layoutParams);
        ((ObservableValue) BooleanSettingListener.getInstance().settingsObservable).addObserver(settingsObserver);

        decorationObserver = new DispatchingObserver(1, FloatingWindowService.this, layoutParams);
        ((ObservableValue) BooleanSettingListener.getInstance().decorationObservable).addObserver(decorationObserver);

        // These actions are the app's own broadcasts; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out.
        musicReceiver = new FloatingWindowReceiver(FloatingWindowService.this, canvas, sourceRect, paint, layoutParams);
        IntentFilter filter = new IntentFilter();
        filter.addAction("SeekBarValues");
        filter.addAction("SwitchValues");
        filter.addAction("PLAYBACK_STATE_CHANGED");
        filter.addAction("ShapeValue");
        filter.addAction("ColorValue");
        filter.addAction("DecorationValue");
        filter.addAction("AppsChange");
        ReceiverCompat.registerReceiver(this, musicReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state as soon
        // as it is registered. It is handed batteryText and batteryStatus.
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ReceiverCompat.registerReceiver(this, new IslandBatteryReceiver(batteryText, batteryStatus), batteryFilter, Context.RECEIVER_NOT_EXPORTED);

        // Each control button gets its own ControlClickListener, built with the service and a
        // distinct int code that ControlClickListener interprets.
        playButton.setOnClickListener(new ControlClickListener(FloatingWindowService.this, 1));
        pauseButton.setOnClickListener(new ControlClickListener(FloatingWindowService.this, 2));
        previousButton.setOnClickListener(new ControlClickListener(FloatingWindowService.this, 3));
        nextButton.setOnClickListener(new ControlClickListener(FloatingWindowService.this, 0));
    }

    /**
     * keyEvent is a key code. A DOWN event and then an UP event with that code are sent through
     * AudioManager, so the active media session sees one full press.
     */
    public static void sendMediaKey(FloatingWindowService service, int keyEvent) {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyEvent);
        KeyEvent event1 = new KeyEvent(KeyEvent.ACTION_UP, keyEvent);
        ((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(event);
        ((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(event1);
    }

    /**
     * The same DOWN/UP pair as sendMediaKey, fixed to the play/pause toggle key.
     */
    public static void sendPlayPauseKey(FloatingWindowService service) {
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        KeyEvent event1 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        ((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(event);
        ((AudioManager) service.getSystemService(Context.AUDIO_SERVICE)).dispatchMediaKeyEvent(event1);
    }

    /**
     * Casts the view's params to WindowManager.LayoutParams, so the view must already have been
     * added through windowManager. Any view other than the two popups is ignored.
     */
    public static void layoutPopupView(FloatingWindowService service, View view) {
        if (view == service.notificationView) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
            // The notification popup is 500 px wide and islandHeight tall, centred horizontally
            // and 100 px from the top. On a 1080 px screen, x = (1080-500)/2 = 290.
            params.width = 500;
            params.height = service.islandHeight;
            params.x = (service.screenWidth - 500) / 2;
            params.y = 100;
            service.windowManager.updateViewLayout(view, params);
        } else if (view == service.musicView) {
            WindowManager.LayoutParams param = (WindowManager.LayoutParams) view.getLayoutParams();
            // The music panel is a fixed 800 by 450, centred the same way: x = (1080-800)/2 = 140
            // on a 1080 px screen. On a screen narrower than 800 px, x goes negative.
            param.width = 800;
            param.height = 450;
            param.x = (service.screenWidth - 800) / 2;
            param.y = 100;
            service.windowManager.updateViewLayout(view, param);
        }
    }

    /** The notification view's words in white or black, whichever reads better on the island colour. */
    public static void colourWords(FloatingWindowService service) {
        // Ties go to white. For a black island, white scores 21 and black 1, so the text is white.
        // Only the five notification-view labels are recoloured; musicView's song and singer text
        // keep their layout colour.
        int colour = ColorUtils.calculateContrast(Color.WHITE, service.islandColor) >= ColorUtils.calculateContrast(Color.BLACK, service.islandColor) ? Color.WHITE : Color.BLACK;
        for (TextView words : new TextView[]{service.musicText, service.notificationTitle, service.notificationText, service.batteryStatus, service.batteryText}) {
            words.setTextColor(colour);
        }
    }

    /**
     * Applies the same sizing rules as onCreate, but chooses square versus scaled by whether
     * shapeBitmap is set, not by the saved shape id. heightScale is per mille of screen height,
     * and the other three values are percentages. A null view is ignored, and a non-null view must
     * already be in the window for the cast to hold.
     */
    public static void layoutShapeView(FloatingWindowService service, int widthPercent, int heightScale, int xPercent, int yPercent, View view) {
        if (view != null) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) view.getLayoutParams();
            int displayWidth = service.screenWidth;
            int viewWidth = displayWidth * widthPercent / 100;
            layoutParams.width = viewWidth;

            if (service.shapeBitmap != null) {
                layoutParams.height = viewWidth;
            } else {
                layoutParams.height = (heightScale * service.screenHeight) / 1000;
            }

            layoutParams.x = (displayWidth - viewWidth) * xPercent / 100;
            layoutParams.y = (service.screenHeight - layoutParams.height) * yPercent / 100;
            service.windowManager.updateViewLayout(view, layoutParams);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only, so bindService callers get no interface.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((ObservableValue) BooleanSettingListener.getInstance().settingsObservable).removeObserver(settingsObserver);
        ((ObservableValue) BooleanSettingListener.getInstance().decorationObservable).removeObserver(decorationObserver);
        // isAttachedToWindow guards each removeView, which throws IllegalArgumentException for a
        // view not in the window. At most one popup is removed per call: musicView is checked only
        // when notificationView is not attached.
        if (windowManager != null && notificationView != null
                && notificationView.isAttachedToWindow()) {
            windowManager.removeView(notificationView);
        } else if (windowManager != null && musicView != null
                && musicView.isAttachedToWindow()) {
            windowManager.removeView(musicView);
        }
        // The shape container is checked on its own, so it is removed whether or not a popup was.
        if (windowManager != null && shapeContainerView != null
                && shapeContainerView.isAttachedToWindow()) {
            windowManager.removeView(shapeContainerView);
        }
    }
}
