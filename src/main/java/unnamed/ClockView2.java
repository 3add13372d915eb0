/*
 * Builds one of 39 clock faces inside a FrameLayout and keeps its hands and texts current. The
 * number in the string given to the constructor picks the face. The constructor inflates that
 * face's layout, looks up only the views it uses, and creates two ClockTicker runnables: one
 * posted on a private Handler and one posted through the view's own queue. Attach,
 * window-visibility and TimeChangeRegistry callbacks start and stop both runnables. setTheme,
 * setStyle, setBgItem, setBorder and setShape restyle the face by switching on the same type
 * number, and each returns without change for types it does not list. Types 20 and 22 also carry
 * twelve numbered slots whose icons, deleted flags and chosen components are kept in
 * SharedPreferences.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import com.collection.widgetbox.widgets.OSClockWidget;
import com.google.android.material.shape.ShapeAppearanceModel;
import androidx.appcompat.app.AppCompatViewInflater;
import com.r.launcher.cool.R;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Serves as the click listener for itself and for the slot, hand and dial views it wires up, and
 * as the TimeChangeListener that TimeChangeRegistry calls on time changes and ticks.
 */
public final class ClockView2 extends FrameLayout implements View.OnClickListener, TimeChangeListener {
    public TextClock digitalClock;
    /**
     * Stays null until the first onAttachedToWindow. It is posted and cancelled only through this
     * View's own post and removeCallbacks, never through handler, so it must be cancelled with
     * View.removeCallbacks.
     */
    public ClockTicker delayedUpdater;
    public ImageView hour24Hand;
    public ImageView hourHand;
    /**
     * Created in the constructor on the constructing thread's Looper. Only secondUpdater is posted
     * on it.
     */
    public final Handler handler;
    public TextView hourView;
    public boolean attachedFlag = false;
    /**
     * Indexed by clockType - 1, so valid types run from 1 to 39. For types 7 to 19 the type number
     * and the number in the layout name differ: for example, type 7 inflates the 3_42 layout and
     * type 9 inflates the layout numbered 7.
     */
    public final int[] layoutIds = {R.layout.clock_widget_ios_1_preview, R.layout.clock_widget_ios_2_preview, R.layout.clock_widget_ios_3, R.layout.clock_widget_ios_4, R.layout.clock_widget_ios_5_preview, R.layout.clock_widget_ios_6_preview, R.layout.clock_widget_ios_3_42, R.layout.clock_widget_ios_4_42, R.layout.clock_widget_ios_7_preview, R.layout.clock_widget_ios_8_preview, R.layout.clock_widget_ios_9_preview, R.layout.clock_widget_ios_10_preview, R.layout.clock_widget_ios_11_preview, R.layout.clock_widget_ios_12_preview, R.layout.clock_widget_ios_13_preview, R.layout.clock_widget_ios_14_preview, R.layout.clock_widget_ios_15_preview, R.layout.clock_widget_ios_16_preview, R.layout.clock_widget_ios_17_preview, R.layout.clock_widget_ios_20_preview, R.layout.clock_widget_ios_21_preview, R.layout.clock_widget_ios_22_preview, R.layout.clock_widget_ios_23_preview, R.layout.clock_widget_ios_24_preview, R.layout.clock_widget_ios_25_preview, R.layout.clock_widget_ios_26_preview, R.layout.clock_widget_ios_27_preview, R.layout.clock_widget_ios_28_preview, R.layout.clock_widget_ios_29_preview, R.layout.clock_widget_ios_30_preview, R.layout.clock_widget_ios_31_preview, R.layout.clock_widget_ios_32_preview, R.layout.clock_widget_ios_33_preview, R.layout.clock_widget_ios_34_preview, R.layout.clock_widget_ios_35_preview, R.layout.clock_widget_ios_36_preview, R.layout.clock_widget_ios_37_preview, R.layout.clock_widget_ios_38_preview, R.layout.clock_widget_ios_39_preview};
    public final Context context;
    public final ImageView dialBackgroundView;
    public ImageView dialNumView;
    public ImageView dialScaleView;
    /**
     * numberViews, avatarViews and deleteButtons are parallel twelve-entry arrays filled only by
     * initNumberViews, which runs for types 20 and 22. Index i holds the views named with suffix i
     * + 1.
     */
    public TextView[] numberViews;
    public ImageView bgUpView;
    /**
     * Theme tables for types 1 and 2. bgColors, accentColors and hourColors each hold five #RRGGBB
     * strings for Color.parseColor, so theme must be 0 to 4 for those types.
     */
    public final String[] bgColors = {"#e0f6e1", "#ffdede", "#c2e1fe", "#faf29d", "#ecd7ff"};
    /**
     * Dial tint for type 13, indexed by theme 0 to 3. Theme 1 gives #000000 and the other themes
     * give #ffffff.
     */
    public final String[] fontColors = {"#ffffff", "#000000", "#ffffff", "#ffffff"};
    public final String[] accentColors = {"#29864e", "#e0226c", "#1d8fff", "#878015", "#903afd"};
    /**
     * Two-entry tint table used by types 9 and 14: theme 0 tints black and theme 1 tints white.
     */
    public final String[] blackWhiteColors = {"#000000", "#ffffff"};
    public final String[] hourColors = {"#384b3c", "#961649", "#156db5", "#5a5708", "#5e29b2"};
    /**
     * Backgrounds for types 3 and 7, indexed by theme 0 or 1.
     */
    public final int[] bgDrawables = {R.drawable.bg_clock_3_1, R.drawable.bg_clock_3_2};
    /**
     * Backgrounds for types 4 and 8, indexed by theme 0 or 1.
     */
    public final int[] shadowDrawables = {R.drawable.bg_shalow, R.drawable.bg_deep};
    /**
     * Dial images for type 18, indexed by theme 0 to 2.
     */
    public final int[] bgDrawables16 = {R.drawable.clock_bg_16_1, R.drawable.clock_bg_16_2, R.drawable.clock_bg_16_3};
    /**
     * Packed ARGB text colors. Index 0 is -1, which is opaque white. Types 3 and 7 always use
     * index 0; types 4 and 8 use index 1 for theme 0 and index 0 for any other theme.
     */
    public final int[] fontColorInts = {-1, -10257243};
    public TextView minuteView;
    /**
     * Looked up once by OSClockWidget.findClockAppIntent and may be null. Every launch in onClick
     * checks for null, so a null intent turns launch taps into no-ops.
     */
    public final Intent launchIntent;
    /**
     * Parsed from the constructor string. The layout choice, the view lookups and every styling
     * switch key on this number.
     */
    public final int clockType;

    /**
     * Posted on handler at attach, when the window becomes VISIBLE and on every time change.
     * Cancelled when the window becomes GONE and on detach.
     */
    public final ClockTicker secondUpdater;
    public ImageView secondHand;
    public TextView weekDayView;
    /**
     * Display size in pixels, read once in the constructor. The on-screen test for delayedUpdater
     * compares the view's center against these, so a later rotation does not update them.
     */
    public final int screenWidth;
    public final int screenHeight;
    public ImageView borderView;
    public TextView monthDayView;
    public ImageView lineBgView;
    public final ImageView dialScale2View;
    public final ImageView dialScale1View;
    public ImageView centerView;
    public ImageView minuteHand;
    public ImageView click22View;
    public ImageView scale24View;
    public ImageView circleScaleView;
    public final ArrayList<String> appNames = new ArrayList();
    public ImageView[] avatarViews;
    public ImageView[] deleteButtons;
    /**
     * Holds thirteen entries so that slot n (1 to 12) uses index n directly, and no code here
     * writes index 0. All entries start false. Only delete taps and saveAppIcon change them;
     * nothing in this class loads them back from preferences.
     */
    public final boolean[] avatarDeleted = new boolean[13];
    /**
     * Flattened ComponentName strings by 0-based slot (slot n at index n - 1). The list starts
     * empty, saveAppIcon pads it with nulls, and it is rewritten into the selected_apps_set
     * preference.
     */
    public final ArrayList<String> selectedApps = new ArrayList();

    static {
        HashMap<Integer, Integer> map = new HashMap<>();
        map.put(0, R.layout.clock_widget_ios_5_purple);
        map.put(1, R.layout.clock_widget_ios_5_yellow);
    }

    /**
     * Every "Clock" is removed and the remaining text must parse as an int; for example, "Clock12"
     * gives type 12 and inflates layoutIds[11]. Non-numeric text throws NumberFormatException, and
     * a type outside 1 to 39 throws ArrayIndexOutOfBoundsException at the inflate step.
     */
    public ClockView2(Context context, String clockType) {
        super(context);
        this.context = context;
        this.clockType = Integer.parseInt(clockType.replace("Clock", ""));
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;
        for (int i = 0; i < 12; i++) {
            this.appNames.add(null);
        }
        LayoutFactory f = new LayoutFactory(new AppCompatViewInflater(), 4);
        LayoutInflater inflater = (LayoutInflater) new androidx.appcompat.view.ContextThemeWrapper(context, R.style.Theme_AppCompat_Light).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflater comes from an AppCompat light-themed ContextThemeWrapper, so the
        // LayoutFactory is installed on that wrapper's inflater. LayoutInflater accepts only one
        // factory per instance and throws IllegalStateException on a second set.
        inflater.setFactory2(f);
        // attachToRoot is true, so the face becomes this FrameLayout's child and each findViewById
        // below searches it. An id that the chosen layout lacks yields null.
        inflater.inflate(this.layoutIds[this.clockType - 1], this, true);
        // These three are final, so they are looked up here for every type; they are null when the
        // inflated layout has no such ids.
        this.dialBackgroundView = (ImageView) findViewById(R.id.clock_dial_background);
        this.dialScale1View = (ImageView) findViewById(R.id.clock_dial_scale1);
        this.dialScale2View = (ImageView) findViewById(R.id.clock_dial_scale2);
        // This chain has three outcomes. Types 1 and 2 take the analog branch at the bottom. Types
        // 3, 4, 6, 7 and 8 (below 9 but not 5) take the text branch. Of the remaining types, only
        // 16 and 17 do anything here.
        int i2 = this.clockType;
        if (i2 != 1 && i2 != 2) {
            if (i2 != 5 && i2 < 9) {
                TextView tv = (TextView) findViewById(R.id.week_day_tv);
                this.weekDayView = tv;
                tv.setVisibility(View.VISIBLE);
                int i5 = this.clockType;
                // Types 3 and 7 hide the week-day image and put the DancingScript font from assets
                // on the week-day text. Typeface.createFromAsset throws if that asset file is
                // absent.
                if (i5 == 3 || i5 == 7) {
                    ((ImageView) findViewById(R.id.week_day_iv)).setVisibility(View.GONE);
                    this.weekDayView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/DancingScript-Bold.ttf"));
                }
                // Type 7 has no minute text, so minuteView stays null for it. setTheme's type 7
                // case never touches minuteView, and setFontColor checks it for null.
                if (this.clockType != 7) {
                    this.minuteView = (TextView) findViewById(R.id.minute_tv);
                }
                TextView tv2 = (TextView) findViewById(R.id.hour_tv);
                this.hourView = tv2;
                this.monthDayView = (TextView) findViewById(R.id.month_and_month_day_tv);
                this.borderView = (ImageView) findViewById(R.id.iv_border);
                // Only type 6 gets digitalClock, and the one Walkway typeface is shared by the
                // month-day and week-day texts.
                if (this.clockType == 6) {
                    this.digitalClock = (TextClock) findViewById(R.id.hour_minute_tv);
                    Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Walkway-SemiBold.ttf");
                    this.monthDayView.setTypeface(typeface);
                    this.weekDayView.setTypeface(typeface);
                }
            } else if (i2 == 16) {
                this.minuteView = (TextView) findViewById(R.id.minute_tv);
                this.hourView = (TextView) findViewById(R.id.hour_tv);
                this.monthDayView = (TextView) findViewById(R.id.month_and_month_day_tv);
            } else if (i2 == 17) {
                this.minuteView = (TextView) findViewById(R.id.minute_tv);
                this.hourView = (TextView) findViewById(R.id.hour_tv);
                this.monthDayView = (TextView) findViewById(R.id.month_and_month_day_tv);
            }
        } else {
            // Types 1 and 2 get the dial numbers and all three hands. The second hand's listener
            // is this view, and onClick launches the clock app for these types whichever view was
            // tapped.
            this.dialNumView = (ImageView) findViewById(R.id.clock_dial_num);
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.secondHand.setOnClickListener(this);
        }
        // The blocks from here on are separate ifs, not else-ifs. With the present numbers each
        // type matches at most one of them, and types 16 and 17 add to what the chain above
        // already found.
        if (this.clockType == 5) {
            this.borderView = (ImageView) findViewById(R.id.iv_border);
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.centerView = (ImageView) findViewById(R.id.clock_center);
        }
        int i6 = this.clockType;
        if (i6 == 9 || i6 == 10) {
            this.dialNumView = (ImageView) findViewById(R.id.clock_dial_num);
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.centerView = (ImageView) findViewById(R.id.clock_center);
            this.dialScaleView = (ImageView) findViewById(R.id.clock_dial_scale);
        }
        if (this.clockType == 11) {
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.dialScaleView = (ImageView) findViewById(R.id.clock_dial_scale);
        }
        if (this.clockType == 12) {
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.centerView = (ImageView) findViewById(R.id.clock_center);
            this.dialScaleView = (ImageView) findViewById(R.id.clock_dial_scale);
        }
        if (this.clockType == 13) {
            this.borderView = (ImageView) findViewById(R.id.iv_border);
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.centerView = (ImageView) findViewById(R.id.clock_center);
            this.dialScaleView = (ImageView) findViewById(R.id.clock_dial_scale);
        }
        if (this.clockType == 14) {
            this.borderView = (ImageView) findViewById(R.id.iv_border);
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
        }
        // Only types 4 and 8 look up the overlay image, which setTheme swaps between its shallow
        // and deep variants.
        if (this.clockType == 4 || this.clockType == 8) {
            this.bgUpView = (ImageView) findViewById(R.id.clock_bg_up);
        }
        if (this.clockType == 15) {
            this.dialNumView = (ImageView) findViewById(R.id.clock_dial_num);
            this.borderView = (ImageView) findViewById(R.id.iv_border);
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            // Type 15 is the only type with hour24Hand and scale24View. setTheme picks the 24-step
            // scale image for the current hour.
            this.hour24Hand = (ImageView) findViewById(R.id.clock_hour_24);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.dialScaleView = (ImageView) findViewById(R.id.clock_dial_scale);
            this.scale24View = (ImageView) findViewById(R.id.clock_scale_24);
        }
        if (this.clockType == 16) {
            this.borderView = (ImageView) findViewById(R.id.iv_border);
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.dialScaleView = (ImageView) findViewById(R.id.clock_dial_scale);
            // Type 16 alone has the line background that setTheme swaps with the ring image.
            this.lineBgView = (ImageView) findViewById(R.id.clock_line_background);
        }
        if (this.clockType == 17) {
            this.borderView = (ImageView) findViewById(R.id.iv_border);
            this.dialScaleView = (ImageView) findViewById(R.id.clock_dial_scale);
            // Type 17 has no hands; it gets the border, the ring image and the blue circle scale.
            this.circleScaleView = (ImageView) findViewById(R.id.clock_circle_scale_blue);
        }
        if (this.clockType == 18) {
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.dialScaleView = (ImageView) findViewById(R.id.clock_dial_scale);
        }
        if (this.clockType == 19) {
            this.dialNumView = (ImageView) findViewById(R.id.clock_dial_num);
            this.borderView = (ImageView) findViewById(R.id.iv_border);
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.centerView = (ImageView) findViewById(R.id.clock_center);
            this.dialScaleView = (ImageView) findViewById(R.id.clock_dial_scale);
        }
        if (this.clockType == 20) {
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.centerView = (ImageView) findViewById(R.id.clock_center);
            // Type 20 fills the twelve slot arrays and makes the outer scale image the only view
            // whose tap launches the clock app. Other taps on this face go to the slot checks in
            // onClick.
            initNumberViews();
            this.dialScale2View.setOnClickListener(this);
        }
        if (this.clockType == 21) {
            this.dialNumView=(ImageView)findViewById(R.id.clock_dial_num);
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            this.centerView = (ImageView) findViewById(R.id.clock_center);
            this.dialScaleView = (ImageView) findViewById(R.id.clock_dial_scale);
            ImageView layout = (ImageView) findViewById(R.id.clockLayout);
            // Slow endless rotation of the whole clock layout
            Animation userclock = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
            // A linear interpolator keeps the speed constant, and 36000 ms gives one full turn
            // every 36 seconds. A repeat count of -1 (Animation.INFINITE) never stops. The pivot
            // arguments (1, RELATIVE_TO_SELF, at 0.5) put the pivot at the center of the
            // clockLayout view.
            userclock.setInterpolator(new LinearInterpolator());
            userclock.setDuration(36000L);
            userclock.setRepeatCount(-1);
            layout.startAnimation(userclock);
        }
        if (this.clockType == 22) {
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
            // Type 22 launches the clock app only from click22View. Its number views open the app
            // chooser and its delete buttons clear a slot, all through onClick.
            this.click22View = (ImageView) findViewById(R.id.click22View);
            initNumberViews();
            this.click22View.setOnClickListener(this);
            for (int i = 0; i < this.numberViews.length; i++) {
                this.numberViews[i].setOnClickListener(this);
            }
            // Hands this view, wrapped in MultiTypeHolder2, to IconInfo2.submitLoad. onClick's
            // chooser reads IconInfo2.pendingIcons and shows a toast while that list is empty.
            IconInfo2.submitLoad(context, new MultiTypeHolder2(this, 12));
        }
        // Types 23 and 24 have only hour and minute hands, so secondHand stays null for them.
        if (this.clockType == 23 || this.clockType == 24) {
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
        }
        if (this.clockType == 25 || this.clockType == 26 || this.clockType == 27 || this.clockType == 28 || this.clockType == 29 || this.clockType == 30 || this.clockType == 31 || this.clockType == 32 || this.clockType == 33 || this.clockType == 34 || this.clockType == 35 || this.clockType == 36 || this.clockType == 37 || this.clockType == 38 || this.clockType == 39) {
            this.hourHand = (ImageView) findViewById(R.id.clock_hour);
            this.minuteHand = (ImageView) findViewById(R.id.clock_minute);
            this.secondHand = (ImageView) findViewById(R.id.clock_second);
        }
        // handler and secondUpdater are final and set at the end of the constructor, so both exist
        // before any attach or visibility callback can run.
        this.secondUpdater = new ClockTicker(this, 1);
        this.handler = new Handler();
        this.launchIntent = OSClockWidget.findClockAppIntent(context);
        // The face is a click target too. Taps on children with no listener of their own reach
        // onClick with v == this.
        setOnClickListener(this);
    }

    // Cuts the mask shape out of the bitmap (DST_OUT), scaled to the bitmap's size
    public static Bitmap maskBitmap(int shapeRes, Context context, Bitmap bitmap) {
        // The mask is decoded on every call. The result is a new ARGB_8888 bitmap the size of the
        // source, and the source bitmap is only read.
        Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), shapeRes);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Paint flag 1 is ANTI_ALIAS_FLAG, which smooths the edges of the scaled mask.
        Paint localPaint = new Paint(1);
        canvas.drawBitmap(bitmap, 0, 0, localPaint);
        // DST_OUT keeps the icon drawn just before only where the mask is transparent. Opaque mask
        // pixels erase the icon, and partly transparent ones fade it.
        localPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // The mask is stretched from its own bounds to the icon's bounds, without keeping its
        // aspect ratio. For example, a 200x200 mask over a 96x96 icon is drawn at a scale of 0.48.
        Rect src = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
        Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(bitmap2, src, dst, localPaint);
        localPaint.setXfermode(null);
        return result;
    }

    /**
     * Runs on each registry callback. It posts secondUpdater on handler every time. It then
     * cancels any pending delayedUpdater and posts it again only when the view's center is on the
     * screen. Does nothing if handler or secondUpdater is null.
     */
    @Override
    public final void onTimeChange() {
        ClockTicker clockTicker = this.secondUpdater;
        if (clockTicker == null || this.handler == null) {
            return;
        }
        this.handler.post(clockTicker);
        ClockTicker clockTicker2 = this.delayedUpdater;
        if (clockTicker2 != null) {
            // Cancelling first keeps at most one delayedUpdater queued on the view, whichever way
            // the position test goes.
            removeCallbacks(clockTicker2);
            int[] position = new int[2];
            getLocationInWindow(position);
            // getLocationInWindow gives the top-left corner in window pixels, and adding half the
            // size gives the center. For example, a 400 px wide view at window x -300 has center x
            // -100, fails the test, and stays cancelled until a later call finds it on screen.
            position[0] = position[0] + (getWidth() / 2);
            position[1] = position[1] + (getHeight() / 2);
            // Only tick when the view's center is on screen
            if (position[0] > 0 && position[0] <= this.screenWidth && position[1] > 0 && position[1] <= this.screenHeight) {
                post(this.delayedUpdater);
            }
        }
    }

    @Override
    public final void onDateChange() {
    }

    /**
     * A time tick is handled exactly like a time change.
     */
    @Override
    public final void onTimeTick() {
        onTimeChange();
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE; View.INVISIBLE (4) changes nothing here. On
     * VISIBLE it posts secondUpdater again, registers with TimeChangeRegistry, and posts
     * delayedUpdater when its center passes the same on-screen test as in onTimeChange. On GONE it
     * unregisters and cancels both runnables, each from the queue it was posted on.
     */
    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        ClockTicker clockTicker = this.secondUpdater;
        Handler handler = this.handler;
        if (0 == visibility) {
            if (clockTicker != null && handler != null) {
                handler.post(clockTicker);
                TimeChangeRegistry.register(getContext(), this);
                if (this.delayedUpdater != null) {
                    int[] location = new int[2];
                    getLocationInWindow(location);
                    location[0] = location[0] + (getWidth() / 2);
                    location[1] = location[1] + (getHeight() / 2);
                    if (location[0] > 0 && location[0] <= this.screenWidth && location[1] > 0 && location[1] <= this.screenHeight) {
                        post(this.delayedUpdater);
                    }
                }
            }
        } else if (8 == visibility && clockTicker != null && handler != null) {
            TimeChangeRegistry.unregister(this);
            handler.removeCallbacks(clockTicker);
            ClockTicker clockTicker2 = this.delayedUpdater;
            if (clockTicker2 != null) {
                removeCallbacks(clockTicker2);
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    /**
     * Cancels only the pending delayedUpdater on the view's queue. secondUpdater on handler and
     * the registry registration are untouched. Before the first attach delayedUpdater is null and
     * nothing happens.
     */
    @Override
    public final void removeSecondUpdate() {
        ClockTicker clockTicker = this.delayedUpdater;
        if (clockTicker != null) {
            removeCallbacks(clockTicker);
        }
    }

    /**
     * First decides whether the tap launches the clock app: any view does for types other than 20
     * and 22, only dialScale2View does for type 20, and only click22View does for type 22. Nothing
     * launches when launchIntent is null. Then the view id is checked against the twelve
     * delete-button and number ids, and the first match handles its slot and returns.
     */
    @Override
    public final void onClick(View v) {
        int clockType = this.clockType;
        if (clockType != 20 && clockType != 22) {
            if (this.launchIntent != null) {
                getContext().startActivity(this.launchIntent);
            }
        } else if (clockType == 20 && v == this.dialScale2View) {
            if (this.launchIntent != null) {
                getContext().startActivity(this.launchIntent);
            }
        } else if (clockType == 22 && v == this.click22View && this.launchIntent != null) {
            getContext().startActivity(this.launchIntent);
        }
        // Runs after every tap, including taps that launched the app. getIdentifier resolves the
        // ids by name at run time and returns 0 for a name the package lacks.
        for (int i2 = 0; i2 < 12; i2++) {
            // Slot i2 is 0-based, but its view names use i2 + 1. For example, a tap on delete_btn3
            // hides avatar index 2 and its button, shows number index 2 again, sets
            // avatarDeleted[3], and then writes all twelve flags.
            if (v.getId() == getResources().getIdentifier("delete_btn" + (i2 + 1), "id", this.context.getPackageName())) {
                this.avatarViews[i2].setVisibility(View.GONE);
                this.deleteButtons[i2].setVisibility(View.GONE);
                this.numberViews[i2].setVisibility(View.VISIBLE);
                this.avatarDeleted[i2 + 1] = true;
                saveDeletedState();
                return;
            }
            // A tap on a number view opens a chooser built from IconInfo2.pendingIcons as it is at
            // that moment. An empty list gives a short toast and no dialog.
            if (v.getId() == getResources().getIdentifier(StringUtils.withIndex(i2 + 1, "num"), "id", this.context.getPackageName())) {
                ArrayList<IconInfo2> infos = IconInfo2.pendingIcons;
                if (infos.isEmpty()) {
                    Toast.makeText(this.context, "No useful app", Toast.LENGTH_SHORT).show();
                    return;
                }
                SimpleDialog choiceDlg = new SimpleDialog(this.context);
                choiceDlg.setTitle("SELECT APP");
                ArrayList<Drawable> icons = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                // Icons and labels are collected in the same pass, so position p in both lists
                // comes from pendingIcons entry p.
                Iterator<IconInfo2> it = infos.iterator();
                while (it.hasNext()) {
                    IconInfo2 info = it.next();
                    icons.add(new BitmapDrawable(this.context.getResources(), info.icon));
                    names.add(info.label);
                }

                AppChoiceAdapter adapter = new AppChoiceAdapter(0, this.context, icons, names);
                // The click handler is given the 0-based slot i2. The Cancel button has no
                // listener of its own.
                choiceDlg.setAdapter(adapter, new AppChoiceClickHandler(i2, 0, this));
                choiceDlg.setNegativeButton("Cancel", null);
                choiceDlg.show();
                return;
            }
        }
    }

    /**
     * Looks up num1..num12, avatar1..avatar12 and delete_btn1..delete_btn12 by resource name and
     * stores them at indexes 0 to 11. Only the delete buttons get a listener here; type 22 adds
     * listeners to its number views itself. The layout must define all twelve delete_btnN views,
     * because each one gets a listener.
     */
    public final void initNumberViews() {
        this.numberViews = new TextView[12];
        this.avatarViews = new ImageView[12];
        this.deleteButtons = new ImageView[12];
        for (int i = 0; i < 12; i++) {
            this.numberViews[i] = (TextView) findViewById(getResources().getIdentifier("num" + (i + 1), "id", this.context.getPackageName()));
        }
        for (int i2 = 0; i2 < 12; i2++) {
            this.avatarViews[i2] = (ImageView) findViewById(getResources().getIdentifier("avatar" + (i2 + 1), "id", this.context.getPackageName()));
        }
        for (int i3 = 0; i3 < 12; i3++) {
            this.deleteButtons[i3] = (ImageView) findViewById(getResources().getIdentifier("delete_btn" + (i3 + 1), "id", this.context.getPackageName()));
            this.deleteButtons[i3].setOnClickListener(this);
        }
    }

    /**
     * Writes every slot's deleted flag and drops the stored icon and component of deleted slots.
     * It then rewrites the selected app set without the deleted ones.
     */
    public final void saveDeletedState() {
        // Flags are written to OSClockWidget_Avatars_Deleted under keys built by
        // StringUtils.withIndex(i, "avatar_deleted_"), one for each slot from 1 to 12.
        SharedPreferences.Editor deletedEditor = this.context.getSharedPreferences("OSClockWidget_Avatars_Deleted", Context.MODE_PRIVATE).edit();
        for (int i = 1; i <= 12; i++) {
            deletedEditor.putBoolean(StringUtils.withIndex(i, "avatar_deleted_"), this.avatarDeleted[i]);
            // A separate editor on OSClockWidget_App_Icons is opened and applied for each slot. It
            // removes app_icon_N and app_component_N only when that slot's flag is set, so a set
            // flag also drops any icon saved earlier for that slot.
            SharedPreferences.Editor iconsEditor = this.context.getSharedPreferences("OSClockWidget_App_Icons", Context.MODE_PRIVATE).edit();
            if (this.avatarDeleted[i]) {
                iconsEditor.remove("app_icon_" + i);
                iconsEditor.remove("app_component_" + i);
            }
            iconsEditor.apply();
        }
        deletedEditor.apply();
        SharedPreferences.Editor appEditor = this.context.getSharedPreferences("selected_apps", Context.MODE_PRIVATE).edit();
        HashSet<String> appsSet = new HashSet<>();
        // Entry i2 belongs to slot i2 + 1, so its flag is avatarDeleted[i2 + 1]. Null entries and
        // entries of deleted slots are left out; for example, [a, null, c] with slot 3 deleted
        // writes {a}.
        for (int i2 = 0; i2 < this.selectedApps.size(); i2++) {
            if (i2 < this.avatarDeleted.length) {
                boolean[] zArr = this.avatarDeleted;
                if (!zArr[i2 + 1] && this.selectedApps.get(i2) != null) {
                    appsSet.add(this.selectedApps.get(i2));
                }
            }
        }
        // putStringSet replaces the whole stored set. Because it is a HashSet, two slots holding
        // the same component store that string once.
        appEditor.putStringSet("selected_apps_set", appsSet);
        appEditor.apply();
    }

    /**
     * Null or empty input does nothing. When IconInfo2.pendingIcons already holds entries, the
     * CradleCacheTask runs at once on the calling thread. Otherwise the task is wrapped in a
     * ListenerAdapter and handed to IconInfo2.submitLoad.
     */
    public void setIcons(ArrayList<ComponentName> components) {
        if (components != null && !components.isEmpty()) {
            CradleCacheTask task = new CradleCacheTask(28, this, components);
            if (LauncherUtils3.isNotEmpty(IconInfo2.pendingIcons)) {
                task.run();
            } else {
                IconInfo2.submitLoad(context, new ListenerAdapter(task, 22));
            }
        }
    }

    /**
     * Stores the icon of 0-based slotIndex under the 1-based key, so slotIndex 0 writes
     * app_icon_1. With a non-null component, the component string is also saved, the slot's
     * deleted flag is cleared, and its selectedApps entry is set before saveDeletedState runs.
     * With a null component only the icon is written, and the flags and selectedApps are left as
     * they were.
     */
    public final void saveAppIcon(int slotIndex, IconInfo2 info) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences("OSClockWidget_App_Icons", Context.MODE_PRIVATE).edit();
        Bitmap bitmap = info.icon;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the bytes.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Flag 0 is Base64.DEFAULT, which inserts line breaks. setShape decodes with the same
        // flag, which accepts them.
        String encoded = Base64.encodeToString(baos.toByteArray(), 0);
        editor.putString("app_icon_" + (slotIndex + 1), encoded);
        if (info.component != null) {
            editor.putString(StringUtils.withIndex(slotIndex + 1, "app_component_"), info.component.flattenToString());
            // Pads with nulls until the slot index exists. For example, an empty list with
            // slotIndex 2 gets three nulls, and index 2 is then set.
            while (this.selectedApps.size() <= slotIndex) {
                this.selectedApps.add(null);
            }
            this.selectedApps.set(slotIndex, info.component.flattenToString());
            this.avatarDeleted[slotIndex + 1] = false;
        }
        // This editor is applied before saveDeletedState. Any removals that call makes for slots
        // still flagged deleted are queued after this write.
        editor.apply();
        // The set written below replaces the one saveDeletedState writes, and it keeps every
        // non-null entry whose slot is not deleted.
        saveDeletedState();
        SharedPreferences.Editor appEditor = this.context.getSharedPreferences("selected_apps", Context.MODE_PRIVATE).edit();
        HashSet<String> appsSet = new HashSet<>();
        for (int i = 0; i < this.selectedApps.size(); i++) {
            String app = this.selectedApps.get(i);
            // i + 1 < 13 limits the loop to the first twelve entries, which are slots 1 to 12.
            if (app != null && i + 1 < this.avatarDeleted.length && !this.avatarDeleted[i + 1]) {
                appsSet.add(app);
            }
        }
        appEditor.putStringSet("selected_apps_set", appsSet);
        appEditor.apply();
    }


    /**
     * Only type 20 changes anything. style picks one of four rows of twelve images (0 to 3), and
     * slot i gets image i of that row. Any other style throws ArrayIndexOutOfBoundsException. The
     * image table is built again on each call.
     */
    @SuppressLint({"ResourceAsColor"})
    public void setStyle(int style) {
        int[][] avatarStyles = {
                {
                        R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3,
                        R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6,
                        R.drawable.avatar_7, R.drawable.avatar_8, R.drawable.avatar_9,
                        R.drawable.avatar_10, R.drawable.avatar_11, R.drawable.avatar_12
                },
                {
                        R.drawable.cake_1, R.drawable.cake_2, R.drawable.cake_3,
                        R.drawable.cake_4, R.drawable.cake_5, R.drawable.cake_6,
                        R.drawable.cake_7, R.drawable.cake_8, R.drawable.cake_9,
                        R.drawable.cake_10, R.drawable.cake_11, R.drawable.cake_12
                },
                {
                        R.drawable.cat_1, R.drawable.cat_2, R.drawable.cat_3,
                        R.drawable.cat_4, R.drawable.cat_5, R.drawable.cat_6,
                        R.drawable.cat_7, R.drawable.cat_8, R.drawable.cat_9,
                        R.drawable.cat_10, R.drawable.cat_11, R.drawable.cat_12
                },
                {
                        R.drawable.board_1, R.drawable.board_2, R.drawable.board_3,
                        R.drawable.board_4, R.drawable.board_5, R.drawable.board_6,
                        R.drawable.board_7, R.drawable.board_8, R.drawable.board_9,
                        R.drawable.board_10, R.drawable.board_11, R.drawable.board_12
                }
        };
        if (this.clockType == 20) {
            for (int i = 0; i < 12; i++) {
                this.avatarViews[i].setImageResource(avatarStyles[style][i]);
            }
        }
    }

    /**
     * Restyles the face for a theme index, using each type's own tables. The valid range depends
     * on the type: 0 to 4 for types 1 and 2, 0 to 3 for types 13 and 20, 0 to 2 for types 15 and
     * 18, and 0 to 1 for the other listed types. A value out of range throws
     * ArrayIndexOutOfBoundsException. Types 10, 11, 12, 17, 19 and 21 to 39 return unchanged.
     */
    @SuppressLint({"ResourceAsColor"})
    public void setTheme(int theme) {
        switch (this.clockType) {
            case 1:
                // Type 1 resets the dial image to clock_bg_1 before tinting, so it replaces a
                // bitmap set earlier by setBgItem. Type 2 only tints whatever the dial already
                // shows.
                this.dialBackgroundView.setImageResource(R.drawable.clock_bg_1);
                ActivityUtils.setTint(this.dialBackgroundView, ColorStateList.valueOf(Color.parseColor(this.bgColors[theme])));
                ActivityUtils.setTint(this.minuteHand, ColorStateList.valueOf(Color.parseColor(this.accentColors[theme])));
                ActivityUtils.setTint(this.dialNumView, ColorStateList.valueOf(Color.parseColor(this.accentColors[theme])));
                ActivityUtils.setTint(this.hourHand, ColorStateList.valueOf(Color.parseColor(this.hourColors[theme])));
                return;
            case 2:
                ActivityUtils.setTint(this.dialBackgroundView, ColorStateList.valueOf(Color.parseColor(this.bgColors[theme])));
                ActivityUtils.setTint(this.minuteHand, ColorStateList.valueOf(Color.parseColor(this.accentColors[theme])));
                ActivityUtils.setTint(this.dialNumView, ColorStateList.valueOf(Color.parseColor(this.accentColors[theme])));
                // Type 2 draws its dial numbers at half opacity, and nothing here resets that
                // alpha on later calls.
                this.dialNumView.setAlpha(0.5f);
                ActivityUtils.setTint(this.hourHand, ColorStateList.valueOf(Color.parseColor(this.hourColors[theme])));
                return;
            case 3:
                // The drawable must be a BitmapDrawable for the cast. Its bitmap goes through
                // setBgItem's rounded-corner branch, and all four texts are set to white
                // (fontColorInts[0]).
                setBgItem(((BitmapDrawable) getResources().getDrawable(this.bgDrawables[theme], null)).getBitmap());
                this.hourView.setTextColor(this.fontColorInts[0]);
                this.minuteView.setTextColor(this.fontColorInts[0]);
                this.weekDayView.setTextColor(this.fontColorInts[0]);
                this.monthDayView.setTextColor(this.fontColorInts[0]);
                return;
            case 4:
                setBgItem(((BitmapDrawable) getResources().getDrawable(this.shadowDrawables[theme], null)).getBitmap());
                // Theme 0 pairs the shallow overlay with fontColorInts[1] on the texts. Any other
                // theme uses the deep overlay and white text.
                if (theme == 0) {
                    this.bgUpView.setImageResource(R.drawable.clock_three_dime_shalow_4);
                    this.hourView.setTextColor(this.fontColorInts[1]);
                    this.minuteView.setTextColor(this.fontColorInts[1]);
                    this.weekDayView.setTextColor(this.fontColorInts[1]);
                    this.monthDayView.setTextColor(this.fontColorInts[1]);
                    return;
                }
                this.bgUpView.setImageResource(R.drawable.clock_three_dime_deep_4);
                this.hourView.setTextColor(this.fontColorInts[0]);
                this.minuteView.setTextColor(this.fontColorInts[0]);
                this.weekDayView.setTextColor(this.fontColorInts[0]);
                this.monthDayView.setTextColor(this.fontColorInts[0]);
                return;
            case 5:
                int[] bgList = {R.drawable.clock_bg_5_1, R.drawable.clock_bg_5_2};
                int[] minuteList = {R.drawable.clock_minute_5_1, R.drawable.clock_minute_5_2};
                int[] hourList = {R.drawable.clock_hour_5_1, R.drawable.clock_hour_5_2};
                int[] secondList = {R.drawable.clock_second_5_1, R.drawable.clock_second_5_2};
                int[] centerList = {R.drawable.clock_center_5_1, R.drawable.clock_center_5_2};
                // Type 5 only swaps images, taking each from a two-entry table indexed by theme.
                this.dialBackgroundView.setImageResource(bgList[theme]);
                this.hourHand.setImageResource(hourList[theme]);
                this.minuteHand.setImageResource(minuteList[theme]);
                this.secondHand.setImageResource(secondList[theme]);
                this.centerView.setImageResource(centerList[theme]);
                return;
            case 6:
                // Type 6 rounds the chosen background and sets -1 (white) on the month-day,
                // week-day and digital-clock texts whatever the theme.
                setBgItem(((BitmapDrawable) getResources().getDrawable(new int[]{R.drawable.clock_bg_6_1, R.drawable.clock_bg_6_2}[theme], null)).getBitmap());
                this.monthDayView.setTextColor(-1);
                this.weekDayView.setTextColor(-1);
                this.digitalClock.setTextColor(-1);
                return;
            case 7:
                // Type 7 copies the bitmap as a mutable ARGB_8888 bitmap and scales it to the
                // pixel sizes of dp_300 by dp_150. For example, if those resolve to 900 and 450 px
                // and the source is 600x300, both factors are 1.5 and the result is 900x450. Type
                // 7 has no minute text, so only three texts are colored.
                Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(this.bgDrawables[theme], null)).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                Matrix matrix = new Matrix();
                matrix.postScale(((float) getResources().getDimensionPixelOffset(R.dimen.dp_300)) / bitmap.getWidth(), ((float) getResources().getDimensionPixelOffset(R.dimen.dp_150)) / bitmap.getHeight());
                setBgItem(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                this.hourView.setTextColor(this.fontColorInts[0]);
                this.weekDayView.setTextColor(this.fontColorInts[0]);
                this.monthDayView.setTextColor(this.fontColorInts[0]);
                return;
            case 8:
                // Type 8 applies type 7's scaling to the shadow backgrounds, then makes type 4's
                // overlay and text-color choice using the _8 overlays.
                Bitmap bitmap2 = ((BitmapDrawable) getResources().getDrawable(this.shadowDrawables[theme], null)).getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                Matrix matrix2 = new Matrix();
                matrix2.postScale(((float) getResources().getDimensionPixelOffset(R.dimen.dp_300)) / bitmap2.getWidth(), ((float) getResources().getDimensionPixelOffset(R.dimen.dp_150)) / bitmap2.getHeight());
                setBgItem(Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix2, true));
                if (theme == 0) {
                    this.bgUpView.setImageResource(R.drawable.clock_three_dime_shalow_8);
                    this.hourView.setTextColor(this.fontColorInts[1]);
                    this.minuteView.setTextColor(this.fontColorInts[1]);
                    this.weekDayView.setTextColor(this.fontColorInts[1]);
                    this.monthDayView.setTextColor(this.fontColorInts[1]);
                    return;
                }
                this.bgUpView.setImageResource(R.drawable.clock_three_dime_deep_8);
                this.hourView.setTextColor(this.fontColorInts[0]);
                this.minuteView.setTextColor(this.fontColorInts[0]);
                this.weekDayView.setTextColor(this.fontColorInts[0]);
                this.monthDayView.setTextColor(this.fontColorInts[0]);
                return;
            case 9:
                // Theme 0 pairs clock_bg_7_2 with black tints on the hands, numbers, center and
                // scale. Theme 1 pairs clock_bg_9_2 with white tints.
                this.dialBackgroundView.setImageResource(new int[]{R.drawable.clock_bg_7_2, R.drawable.clock_bg_9_2}[theme]);
                ActivityUtils.setTint(this.minuteHand, ColorStateList.valueOf(Color.parseColor(this.blackWhiteColors[theme])));
                ActivityUtils.setTint(this.dialNumView, ColorStateList.valueOf(Color.parseColor(this.blackWhiteColors[theme])));
                ActivityUtils.setTint(this.hourHand, ColorStateList.valueOf(Color.parseColor(this.blackWhiteColors[theme])));
                ActivityUtils.setTint(this.centerView, ColorStateList.valueOf(Color.parseColor(this.blackWhiteColors[theme])));
                ActivityUtils.setTint(this.dialScaleView, ColorStateList.valueOf(Color.parseColor(this.blackWhiteColors[theme])));
                // Theme 0 keeps the second hand's own red, which reads on the light card and the black rings.
                ActivityUtils.setTint(this.secondHand, theme == 0 ? null : ColorStateList.valueOf(Color.parseColor("#700000")));
                return;
            case 13:
                // Several table entries repeat: themes 0, 2 and 3 share the _11_1 minute, hour and
                // center images and differ only in the scale image and second hand. The dial is
                // always clock_bg_11_5, tinted by fontColors[theme].
                int[] minuteList2 = {R.drawable.clock_minute_11_1, R.drawable.clock_minute_11_2, R.drawable.clock_minute_11_1, R.drawable.clock_minute_11_1};
                int[] hourList2 = {R.drawable.clock_hour_11_1, R.drawable.clock_hour_11_2, R.drawable.clock_hour_11_1, R.drawable.clock_hour_11_1};
                int[] secondList2 = {R.drawable.clock_second_11_1, R.drawable.clock_second_11_1, R.drawable.clock_second_11_3, R.drawable.clock_second_11_4};
                int[] centerList2 = {R.drawable.clock_center_11_1, R.drawable.clock_center_11_2, R.drawable.clock_center_11_1, R.drawable.clock_center_11_1};
                int[] bgList2 = {R.drawable.clock_bg_11_1, R.drawable.clock_bg_11_2, R.drawable.clock_bg_11_3, R.drawable.clock_bg_11_4};
                this.dialBackgroundView.setImageResource(R.drawable.clock_bg_11_5);
                ActivityUtils.setTint(this.dialBackgroundView, ColorStateList.valueOf(Color.parseColor(this.fontColors[theme])));
                this.dialScaleView.setImageResource(bgList2[theme]);
                this.minuteHand.setImageResource(minuteList2[theme]);
                this.hourHand.setImageResource(hourList2[theme]);
                this.secondHand.setImageResource(secondList2[theme]);
                this.centerView.setImageResource(centerList2[theme]);
                return;
            case 14:
                int[] minuteList3 = {R.drawable.clock_minute_12_1, R.drawable.clock_minute_12_2};
                int[] hourList3 = {R.drawable.clock_hour_12_1, R.drawable.clock_hour_12_2};
                // Type 14 draws a plain 150x150 background (white for theme 0, black for theme 1)
                // and rounds it through setBgItem. Only after that is the dial view tinted with
                // blackWhiteColors[theme].
                setBgItem(createBackground(theme));
                this.minuteHand.setImageResource(minuteList3[theme]);
                this.hourHand.setImageResource(hourList3[theme]);
                ActivityUtils.setTint(this.dialBackgroundView, ColorStateList.valueOf(Color.parseColor(this.blackWhiteColors[theme])));
                return;
            case 15:
                // Type 15 always uses the black background and a black dial tint. The theme picks
                // only the scale set (the plain set for 0 or 1, the black set for 2) and the ring
                // image.
                setBgItem(createBackground(1));
                ActivityUtils.setTint(this.dialBackgroundView, ColorStateList.valueOf(Color.parseColor("#000000")));
                int[] scaleList = {R.drawable.clock_scale_24_1, R.drawable.clock_scale_24_2, R.drawable.clock_scale_24_3, R.drawable.clock_scale_24_4, R.drawable.clock_scale_24_5, R.drawable.clock_scale_24_6, R.drawable.clock_scale_24_7, R.drawable.clock_scale_24_8, R.drawable.clock_scale_24_9, R.drawable.clock_scale_24_10, R.drawable.clock_scale_24_11, R.drawable.clock_scale_24_12, R.drawable.clock_scale_24_13, R.drawable.clock_scale_24_14, R.drawable.clock_scale_24_15, R.drawable.clock_scale_24_16, R.drawable.clock_scale_24_17, R.drawable.clock_scale_24_18, R.drawable.clock_scale_24_19, R.drawable.clock_scale_24_20, R.drawable.clock_scale_24_21, R.drawable.clock_scale_24_22, R.drawable.clock_scale_24_23, R.drawable.clock_scale_24_24};
                int[] scaleList4 = {R.drawable.clock_scale_black_24_1, R.drawable.clock_scale_black_24_2, R.drawable.clock_scale_black_24_3, R.drawable.clock_scale_black_24_4, R.drawable.clock_scale_black_24_5, R.drawable.clock_scale_black_24_6, R.drawable.clock_scale_black_24_7, R.drawable.clock_scale_black_24_8, R.drawable.clock_scale_black_24_9, R.drawable.clock_scale_black_24_10, R.drawable.clock_scale_black_24_11, R.drawable.clock_scale_black_24_12, R.drawable.clock_scale_black_24_13, R.drawable.clock_scale_black_24_14, R.drawable.clock_scale_black_24_15, R.drawable.clock_scale_black_24_16, R.drawable.clock_scale_black_24_17, R.drawable.clock_scale_black_24_18, R.drawable.clock_scale_black_24_19, R.drawable.clock_scale_black_24_20, R.drawable.clock_scale_black_24_21, R.drawable.clock_scale_black_24_22, R.drawable.clock_scale_black_24_23, R.drawable.clock_scale_black_24_24};
                // HOUR_OF_DAY runs 0 to 23. Hours 1 to 23 pick image hour - 1, so
                // 14 picks clock_scale_24_14, and hour 0 picks the last, clock_scale_24_24.
                // The image is chosen only when setTheme runs.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                // Exactly one i matches any hour, so scale24View is set once per call.
                for (int i = 0; i < 24; i++) {
                    if (hour == (i + 1) % 24) {
                        if (theme == 0 || theme == 1) {
                            this.scale24View.setImageResource(scaleList[i]);
                        } else {
                            this.scale24View.setImageResource(scaleList4[i]);
                        }
                    }
                }
                int[] bgList3 = {R.drawable.clock_bg_13_1, R.drawable.clock_bg_13_2, R.drawable.clock_bg_13_3};
                this.dialScaleView.setImageResource(bgList3[theme]);
                return;
            case 16:
                int[] bgList5 = {R.drawable.clock_bg_14_1, R.drawable.clock_bg_14_2};
                int[] bglineList = {R.drawable.clock_bg_line_14_1, R.drawable.clock_bg_line_14_2};
                // Type 16 draws the plain background for theme 0 or 1 and takes the ring and line
                // images from two-entry tables.
                setBgItem(createBackground(theme));
                this.dialScaleView.setImageResource(bgList5[theme]);
                this.lineBgView.setImageResource(bglineList[theme]);
                return;
            case 18:
                this.dialBackgroundView.setImageResource(this.bgDrawables16[theme]);
                return;
            case 20:
                // Type 20 has four color themes. Themes 0 and 1 share the _20_1 hands, and every
                // theme lists the same second-hand image.
                int[] bgList6 = {R.drawable.clock_bg_20_pink_1, R.drawable.clock_bg_20_purple_1, R.drawable.clock_bg_20_yellow_1, R.drawable.clock_bg_20_blue_1};
                int[] bgLineList = {R.drawable.clock_bg_20_pink_2, R.drawable.clock_bg_20_purple_2, R.drawable.clock_bg_20_yellow_2, R.drawable.clock_bg_20_blue_2};
                int[] bgScaleList = {R.drawable.clock_bg_20_pink_3, R.drawable.clock_bg_20_purple_3, R.drawable.clock_bg_20_yellow_3, R.drawable.clock_bg_20_blue_3};
                int[] minuteList6 = {R.drawable.clock_minute_20_1, R.drawable.clock_minute_20_1, R.drawable.clock_minute_20_2, R.drawable.clock_minute_20_3};
                int[] hourList6 = {R.drawable.clock_hour_20_1, R.drawable.clock_hour_20_1, R.drawable.clock_hour_20_2, R.drawable.clock_hour_20_3};
                int[] secondList6 = {R.drawable.clock_second_20_1, R.drawable.clock_second_20_1, R.drawable.clock_second_20_1, R.drawable.clock_second_20_1};
                int[] centerList6 = {R.drawable.clock_center_20_1, R.drawable.clock_center_20_2, R.drawable.clock_center_20_3, R.drawable.clock_center_20_4};
                this.dialBackgroundView.setImageResource(bgList6[theme]);
                this.dialScale1View.setImageResource(bgLineList[theme]);
                this.dialScale2View.setImageResource(bgScaleList[theme]);
                this.hourHand.setImageResource(hourList6[theme]);
                this.minuteHand.setImageResource(minuteList6[theme]);
                // Themes 2 and 3 hide the second hand with INVISIBLE, which keeps its layout
                // space. Themes 0 and 1 make it VISIBLE again, so switching back brings it back.
                if (theme >= 2) {
                    this.secondHand.setVisibility(View.INVISIBLE);
                } else {
                    this.secondHand.setImageResource(secondList6[theme]);
                    this.secondHand.setVisibility(View.VISIBLE);
                }
                this.centerView.setImageResource(centerList6[theme]);
                return;
            default:
                return;
        }
    }

    /**
     * Puts a supplied bitmap on the dial background, shaped by type. Types 1, 9 to 13, 18 and 20
     * to 22 go through BitmapUtils4.applyMask with no mask. Type 2 uses the clock_2_bg bitmap as
     * its mask. Types 3, 4, 6, 7, 8, 14 and 15 get a rounded ClippedBitmapDrawable. Other types
     * ignore the call.
     */
    @SuppressLint({"ResourceAsColor"})
    public void setBgItem(Bitmap bitmap) {
        switch (this.clockType) {
            case 1:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 18:
            case 20:
            case 21:
            case 22:
                Bitmap picture2 = BitmapUtils4.applyMask(bitmap, null);
                ActivityUtils.setTint(this.dialBackgroundView, null);
                // Clearing the drawable before setImageBitmap, and then dropping the background
                // resource, leaves the new bitmap as the only content this view draws.
                // ActivityUtils.setTint is called with null just before.
                this.dialBackgroundView.setImageDrawable(null);
                this.dialBackgroundView.setImageBitmap(picture2);
                this.dialBackgroundView.setBackgroundResource(0);
                return;
            case 2:
                Bitmap picture3 = BitmapUtils4.applyMask(bitmap, ((BitmapDrawable) getResources().getDrawable(R.drawable.clock_2_bg, null)).getBitmap());
                ActivityUtils.setTint(this.dialBackgroundView, null);
                this.dialBackgroundView.setImageDrawable(null);
                this.dialBackgroundView.setImageBitmap(picture3);
                this.dialBackgroundView.setBackgroundResource(0);
                return;
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 14:
            case 15:
                ImageView imageView = this.dialBackgroundView;
                // Every corner of the shape model is set to the pixel size of dp_22, and the
                // bitmap is handed over through the drawable's public field after construction.
                // This branch makes no ActivityUtils.setTint call.
                ClippedBitmapDrawable roundBgDrawable = new ClippedBitmapDrawable(ShapeAppearanceModel.builder().setAllCornerSizes((float) getContext().getResources().getDimensionPixelSize(R.dimen.dp_22)).build());
                roundBgDrawable.bitmap = bitmap;
                imageView.setImageDrawable(null);
                this.dialBackgroundView.setImageBitmap(null);
                this.dialBackgroundView.setBackgroundResource(0);
                this.dialBackgroundView.setImageDrawable(roundBgDrawable);
                return;
            default:
                return;
        }
    }

    /**
     * For the listed types, shows the bitmap in borderView inside a ClippedBitmapDrawable whose
     * corners are all set to the pixel size of dp_22_5. Other types return unchanged.
     */
    public void setBorder(Bitmap bitmap) {
        switch (this.clockType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
                ClippedBitmapDrawable borderDrawable = new ClippedBitmapDrawable(ShapeAppearanceModel.builder().setAllCornerSizes((float) this.context.getResources().getDimensionPixelSize(R.dimen.dp_22_5)).build());
                borderDrawable.bitmap = bitmap;
                this.borderView.setImageDrawable(borderDrawable);
                return;
            default:
                return;
        }
    }

    /**
     * Only type 22 changes anything. The argument arrives as a shape index and is replaced by a
     * mask drawable id: 0 to 7 choose shape_mask_1 to shape_mask_8, and any other value chooses
     * shape_mask_4 like 3 does. The value saved as current_shape_22 is therefore the drawable id,
     * not the index.
     */
    @SuppressLint({"ResourceAsColor"})
    public void setShape(int shapeRes) {
        if (this.clockType != 22) {
            return;
        }
        switch (shapeRes) {
            case 0:
                shapeRes = R.drawable.shape_mask_1;
                break;
            case 1:
                shapeRes = R.drawable.shape_mask_2;
                break;
            case 2:
                shapeRes = R.drawable.shape_mask_3;
                break;
            case 3:
            default:
                shapeRes = R.drawable.shape_mask_4;
                break;
            case 4:
                shapeRes = R.drawable.shape_mask_5;
                break;
            case 5:
                shapeRes = R.drawable.shape_mask_6;
                break;
            case 6:
                shapeRes = R.drawable.shape_mask_7;
                break;
            case 7:
                shapeRes = R.drawable.shape_mask_8;
                break;
        }
        // Re-masks each avatar that already shows a drawable. When a stored app_icon_N PNG exists,
        // it is decoded and masked, so the new shape is cut from the unmasked icon. Without one,
        // the bitmap currently shown is masked, including any cut left by an earlier call.
        if (this.clockType == 22) {
            int i = 0;
            while (true) {
                ImageView[] imageViewArr = this.avatarViews;
                if (i >= imageViewArr.length) {
                    break;
                }
                if (imageViewArr[i] != null && imageViewArr[i].getDrawable() != null) {
                    String encoded = this.context.getSharedPreferences("OSClockWidget_App_Icons", Context.MODE_PRIVATE).getString("app_icon_" + (i + 1), null);
                    if (encoded != null) {
                        // Flag 0 matches the DEFAULT flag that saveAppIcon used, and malformed
                        // Base64 throws IllegalArgumentException. decodeByteArray returns null for
                        // bytes that are not an image, and that slot then keeps its image.
                        byte[] decodedBytes = Base64.decode(encoded, 0);
                        Bitmap originalIcon = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                        if (originalIcon != null) {
                            Bitmap maskedIcon = maskBitmap(shapeRes, this.context, originalIcon);
                            if (maskedIcon != null) {
                                this.avatarViews[i].setImageBitmap(maskedIcon);
                            }
                        }
                    } else {
                        Drawable drawable2 = this.avatarViews[i].getDrawable();
                        // Only a BitmapDrawable can be masked here; any other kind of drawable
                        // keeps its image.
                        if (drawable2 instanceof BitmapDrawable) {
                            Bitmap maskedIcon2 = maskBitmap(shapeRes, this.context, ((BitmapDrawable) drawable2).getBitmap());
                            if (maskedIcon2 != null) {
                                this.avatarViews[i].setImageBitmap(maskedIcon2);
                            }
                        }
                    }
                }
                i++;
            }
        }
        // Saved under a key that includes the type, so each type has its own current_shape entry.
        SharedPreferences.Editor editor = this.context.getSharedPreferences("OSClockWidget_Shape", Context.MODE_PRIVATE).edit();
        editor.putInt("current_shape_" + this.clockType, shapeRes);
        editor.apply();
    }

    /**
     * Returns a new 150x150 bitmap filled with one color: -1 (opaque white) for type 0, -16777216
     * (opaque black) for type 1, and #393A3E for any other value. setTheme passes the theme here
     * for types 14 and 16 and always passes 1 for type 15.
     */
    public static Bitmap createBackground(int type) {
        Bitmap bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (type == 0) {
            canvas.drawColor(-1);
        } else if (type == 1) {
            canvas.drawColor(-16777216);
        } else {
            canvas.drawColor(Color.parseColor("#393A3E"));
        }
        return bitmap;
    }

    /**
     * Draws a progress ring on a new 400x400 bitmap. progress is in degrees, starting at 12
     * o'clock (-90) and running clockwise, so 360 is a full ring. The oval inset by 8 px has
     * radius 192 around (200, 200), and the dot uses the same radius so it sits at the arc's end.
     * For example, progress 90 places the dot at (392, 200).
     */
    public static Bitmap createProgressArc(float progress) {
        Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int[] colors = {Color.parseColor("#1EB1F1"), Color.parseColor("#1EB1F1"), Color.parseColor("#1EB1F1"), Color.parseColor("#08B871"), Color.parseColor("#08B871")};
        Paint arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        // SweepGradient measures its positions clockwise from 3 o'clock, so the arc's start at 12
        // o'clock falls at gradient position 0.75.
        arcPaint.setShader(new SweepGradient(200.0f, 200.0f, colors, new float[]{0.0f, 0.25f, 0.5f, 0.75f, 1.0f}));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(4.0f);
        canvas.drawArc(new RectF(8.0f, 8.0f, 392.0f, 392.0f), -90.0f, progress, false, arcPaint);
        // Dot at the end of the arc
        double dotAngle = Math.toRadians((double) (-90.0f + progress));
        float dotX = (float) (Math.cos(dotAngle) * 192.0d + 200.0d);
        float dotY = (float) (Math.sin(dotAngle) * 192.0d + 200.0d);
        Paint dotPaint = new Paint();
        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(colors[0]);
        canvas.drawCircle(dotX, dotY, 12.0f, dotPaint);
        return bitmap;
    }

    /**
     * The outer test passes only for types 3 to 8, 16 and 17, and for every other type the color
     * is set as a tint on dialNumView instead. Types 16 and 17 color the hour, minute and
     * month-day texts. Types 3 to 8 also color the week-day text, the minute text when present,
     * and type 6's digitalClock.
     */
    @SuppressLint({"ResourceType"})
    public void setFontColor(int color) {
        int i = this.clockType;
        if (i >= 3 && ((i <= 8 || i >= 16) && i <= 17)) {
            if (i == 16 || i == 17 || i == 22) {
                this.hourView.setTextColor(color);
                this.minuteView.setTextColor(color);
                this.monthDayView.setTextColor(color);
            } else if (i == 18 || i == 20) {
                this.hourView.setTextColor(color);
                this.minuteView.setTextColor(color);
                this.monthDayView.setTextColor(color);
            } else {
                this.hourView.setTextColor(color);
                this.weekDayView.setTextColor(color);
                if (this.minuteView != null) {
                    this.minuteView.setTextColor(color);
                }
                // Type 6 shows its time in digitalClock.
                if (this.digitalClock != null) {
                    this.digitalClock.setTextColor(color);
                }
                this.monthDayView.setTextColor(color);
            }
        } else {
            ActivityUtils.setTint(this.dialNumView, ColorStateList.valueOf(color));
        }
    }

    /**
     * Posts secondUpdater, registers with TimeChangeRegistry, creates delayedUpdater once (it is
     * kept across detach and reattach), and schedules a TaskRunnable3 on this view 2000 ms later.
     * delayedUpdater itself is not posted here; the next onTimeChange or VISIBLE change posts it.
     */
    @Override
    public final void onAttachedToWindow() {
        if (this.handler != null && this.secondUpdater != null) {
            this.handler.post(this.secondUpdater);
        }
        TimeChangeRegistry.register(getContext(), this);
        if (this.delayedUpdater == null) {
            this.delayedUpdater = new ClockTicker(this, 0);
        }
        postDelayed(new TaskRunnable3(this, 26), 2000L);
        super.onAttachedToWindow();
    }

    /**
     * Unregisters from TimeChangeRegistry and cancels both tickers, each from the queue it was
     * posted on. delayedUpdater is kept, so the next attach reuses it.
     */
    @Override
    public final void onDetachedFromWindow() {
        TimeChangeRegistry.unregister(this);
        if (this.handler != null && this.secondUpdater != null) {
            this.handler.removeCallbacks(this.secondUpdater);
        }
        if (this.delayedUpdater != null && this.handler != null) {
            removeCallbacks(this.delayedUpdater);
        }
        super.onDetachedFromWindow();
    }
}
