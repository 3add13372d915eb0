/*
 * A FrameLayout that draws one of ten calendar widget designs, chosen by the number in a
 * "CalendarN" string. The constructor inflates that design's layout, bindViews caches its child
 * views, and updateDate fills them from the current date. Nearly every later call (setTheme,
 * setFontColor, setCalendar) switches on calendarType and touches only the views that design
 * bound, so calling a member that reads a view another design never binds throws. The date fields,
 * fontColor and the adapter are shared state: setTheme and setFontColor write fontColor, and the
 * type 7 day bitmaps are drawn with it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

import java.util.Calendar;
import java.util.Date;

public final class CalendarWidget2 extends FrameLayout {

    /**
     * Grid adapter, created anew by bindViews for types 4, 5, 6, 8 and 9 and handed this widget;
     * other types leave it null, so their branches never touch it.
     */
    public DateMenuAdapter adapter;
    public static final String[] MONTH_NAMES = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Indexed with Calendar.DAY_OF_WEEK minus 1, so index 0 is Sunday; MONTH_NAMES is indexed with
     * the zero-based Calendar.MONTH.
     */
    public static final String[] DAY_NAMES = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    public static final String[] DAY_INITIALS = new String[]{"S", "M", "T", "W", "T", "F", "S"};

    /**
     * Set by setCalendar and read only by the type 8 branches of setFontColor and setTheme, which
     * color the four task views only while it is true.
     */
    public boolean expanded;
    public ImageView bgImage;
    public ImageView iconImage;
    public TextView titleTv;
    public ImageView right1Image;
    public ImageView right2Image;
    public ImageView right3Image;
    public ImageView right4Image;
    public TextView task1Tv;
    public TextView task2Tv;
    public TextView task3Tv;
    public TextView task4Tv;
    public ImageView rightIconImage;
    /**
     * Drawable ids stored only by the type 8 branch of setTheme; nothing here applies them to a
     * view.
     */
    public int topRes;
    public int middleRes;
    public int bottomRes;
    /**
     * Written by the type 5 and 6 branches of setTheme and not read anywhere here.
     */
    public int primaryColor;
    public int secondaryColor;
    public boolean initialized = false;
    public ImageView borderImage;
    /**
     * Current text color for types 5 through 9; type 7 also uses it as the fill of the today
     * circle and the text color of the neighbour day badges.
     */
    public int fontColor;
    public TextView bgTv;
    public TextView weekDayTv;
    public TextView dayOfMonthTv;
    public TextView yearMonthTv;
    public GridView gridDate;
    /**
     * Snapshot of the current date taken by updateDate: day of month, DAY_OF_WEEK (1 to 7, Sunday
     * first), full year and zero-based month.
     */
    public int today;
    public int weekDay;
    public int year;
    public int month;
    /**
     * Month length and the weekday of the 1st (0 for Sunday to 6 for Saturday), computed by
     * updateDate for types 4, 5, 6, 8 and 9 and only stored, not displayed, in this class.
     */
    public int daysInMonth;
    public int firstDayOffset;
    /**
     * Design number from 1 to 10; every switch keys on it, and a value outside that range inflates
     * nothing and binds nothing.
     */
    public final int calendarType;
    public TextView yearTv;
    public TextView monthTv;
    public ImageView currentImage;
    public ImageView lastImage;
    public ImageView nextImage;
    public ImageView leftImage;
    public ImageView rightImage;

    /**
     * Inflation, binding and date filling must run in this order, because updateDate writes into
     * the view fields that bindViews has just looked up.
     */
    public CalendarWidget2(Context context, String str) {
        super(context);
        // The layout variant number follows the "Calendar" prefix
        calendarType = Integer.parseInt(str.replace("Calendar", ""));
        // Types 1, 2, 3 and 10 inflate their preview layouts; type 8 starts in its collapsed
        // layout and setCalendar can swap it for the expanded one.
        switch (calendarType) {
            case 10:
                LayoutInflater.from(context).inflate(R.layout.calendar_widget_layout_10_preview, this, true);
                break;
            case 9:
                LayoutInflater.from(context).inflate(R.layout.calendar_widget_layout_9, this, true);
                break;
            case 8:
                LayoutInflater.from(context).inflate(R.layout.calendar_widget_layout_8, this, true);
                break;
            case 7:
                LayoutInflater.from(context).inflate(R.layout.calendar_widget_layout_7, this, true);
                break;
            case 6:
                LayoutInflater.from(context).inflate(R.layout.calendar_widget_layout_6, this, true);
                break;
            case 5:
                LayoutInflater.from(context).inflate(R.layout.calendar_widget_layout_5, this, true);
                break;
            case 4:
                LayoutInflater.from(context).inflate(R.layout.calendar_widget_layout_4, this, true);
                break;
            case 3:
                LayoutInflater.from(context).inflate(R.layout.calendar_widget_layout_3_preview, this, true);
                break;
            case 2:
                LayoutInflater.from(context).inflate(R.layout.calendar_widget_layout_2_preview, this, true);
                break;
            case 1:
                LayoutInflater.from(context).inflate(R.layout.calendar_widget_layout_1_preview, this, true);
                break;
        }
        // Any layout swap must be followed by bindViews again, or the fields keep pointing at
        // views that are no longer attached.
        bindViews();
        updateDate();
    }

    /**
     * Only type 8 binds titleTv, so for every other type the field is null and this call throws.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setWidgetId(int i) {
    }

    /**
     * Wraps the bitmap in a RoundedBitmapDrawable whose shape has all four corners rounded to
     * dp_20, then shows it in the background image view.
     */
    public void setBgItem(Bitmap bitmap) {
        RoundedBitmapDrawable shapeDrawableHolder = new RoundedBitmapDrawable(ShapeAppearanceModel.builder().setTopLeftCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).setTopRightCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).setBottomRightCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).setBottomLeftCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).build());
        shapeDrawableHolder.bitmap = bitmap;
        bgImage.setImageDrawable(shapeDrawableHolder);
        // Clearing the tint lets the bitmap show its own colors instead of a tint that the layout
        // may have set on the view.
        bgImage.setImageTintList(null);
    }

    /**
     * Every type binds borderImage.
     */
    public void setBorder(Bitmap bitmap) {
        // Same rounded shape as setBgItem, with all four corners at dp_20 set in a single call;
        // unlike setBgItem, the tint of the border view is left as it is.
        RoundedBitmapDrawable shapeDrawableHolder = new RoundedBitmapDrawable(ShapeAppearanceModel.builder().setAllCornerSizes(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).build());
        shapeDrawableHolder.bitmap = bitmap;
        borderImage.setImageDrawable(shapeDrawableHolder);
    }

    /**
     * What gets recolored depends on the design: types 5 through 9 also store the color in
     * fontColor, while types 1 to 4 and 10 only apply it to views, so a later updateDate for type
     * 7 would not pick it up from here.
     */
    public void setFontColor(int color) {
        switch (this.calendarType) {
            case 10:
                weekDayTv.setTextColor(color);
                break;
            case 9:
                this.fontColor = color;
                weekDayTv.setTextColor(color);
                // The color is passed to the adapter through setSelectedPosition; types 4, 5, 6, 8
                // and 9 all hand their text color to the grid this way.
                this.adapter.setSelectedPosition(fontColor);
                break;
            case 8:
                this.fontColor = color;
                // The task views are colored only in the expanded layout; the title and the grid
                // are recolored in both layouts.
                if (this.expanded) {
                    task1Tv.setTextColor(color);
                    task2Tv.setTextColor(fontColor);
                    task3Tv.setTextColor(fontColor);
                    task4Tv.setTextColor(fontColor);
                }
                titleTv.setTextColor(fontColor);
                this.adapter.setSelectedPosition(fontColor);
                break;
            case 7:
                this.fontColor = color;
                this.yearTv.setTextColor(color);
                this.monthTv.setTextColor(this.fontColor);
                // Type 7 draws its five day badges as bitmaps using fontColor, so they have to be
                // redrawn for the new color to show; calling updateDate does that.
                updateDate();
                break;
            case 6:
                this.fontColor = color;
                this.bgTv.setTextColor(color);
                this.weekDayTv.setTextColor(color);
                this.yearMonthTv.setTextColor(color);
                this.adapter.setSelectedPosition(fontColor);
                break;
            case 5:
                this.fontColor = color;
                this.yearMonthTv.setTextColor(color);
                this.adapter.setSelectedPosition(fontColor);
                break;
            case 4:
                this.adapter.setSelectedPosition(color);
                break;
            case 3:
            case 2:
            case 1:
                // Types 1, 2 and 3 share one view set, so all three date texts get the same color.
                weekDayTv.setTextColor(color);
                yearMonthTv.setTextColor(color);
                dayOfMonthTv.setTextColor(color);
                break;
        }
    }

    /**
     * Stores the flag for every type, but only type 8 changes its layout: true inflates the
     * expanded layout_8_1 and false the collapsed layout_8.
     */
    public void setCalendar(boolean z) {
        if (z) {
            this.expanded = true;
            if (this.calendarType == 8) {
                // Removing the old children first stops the two layouts from stacking, since
                // inflate attaches the new tree to this view.
                removeAllViews();
                LayoutInflater.from(getContext()).inflate(R.layout.calendar_widget_layout_8_1, this, true);
                // Rebinding creates a fresh adapter and fresh view references, and updateDate
                // recomputes the grid fields; no theme, font color or title is reapplied, so the
                // new views show their layout defaults until those setters run again.
                bindViews();
                updateDate();
            }
        } else {
            this.expanded = false;
            if (this.calendarType == 8) {
                removeAllViews();
                LayoutInflater.from(getContext()).inflate(R.layout.calendar_widget_layout_8, this, true);
                bindViews();
                updateDate();
            }
        }
    }

    /**
     * Applies preset number i for the current design; each type has its own set of presets, and an
     * index past the listed ones (or a negative one) takes the last else branch where one exists.
     * Type 10 ignores i altogether.
     */
    public void setTheme(int i) {
        Bitmap createBitmap;
        switch (this.calendarType) {
            case 10:
                // Color ints are ARGB, so -16777216 is opaque black and -1 is opaque white.
                this.yearMonthTv.setTextColor(-16777216);
                weekDayTv.setTextColor(-1);
                this.dayOfMonthTv.setTextColor(-16777216);
                break;
            case 9:
                weekDayTv.setTextColor(-1);
                this.adapter.setSelectedPosition(-1);
                break;
            case 8:
                // Type 8 keeps two separate preset tables, one for the expanded layout (0 to 5,
                // then a default) and one for the collapsed layout (0 to 6, then a default),
                // because setCalendar swaps between different view trees.
                if (this.expanded) {
                    if (i == 0) {
                        ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_6);
                        iconImage.setImageResource(R.drawable.calendar_1_1);
                        // These three ids are only recorded in the fields; this method never sets
                        // them on a view.
                        topRes = R.drawable.calendar_1_2;
                        middleRes = R.drawable.calendar_6_1;
                        bottomRes = R.drawable.calendar_1_4;
                        fontColor = -5745904;
                        right1Image.setImageResource(R.drawable.calendar_6_2);
                        right2Image.setImageResource(R.drawable.calendar_6_3);
                        right3Image.setImageResource(R.drawable.calendar_6_2);
                        right4Image.setImageResource(R.drawable.calendar_6_3);
                    } else if (i == 1) {
                        ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_17);
                        iconImage.setImageResource(R.drawable.calendar_12_1);
                        topRes = R.drawable.calendar_12_2;
                        middleRes = R.drawable.calendar_12_6;
                        bottomRes = R.drawable.calendar_12_7;
                        fontColor = -9432920;
                        right1Image.setImageResource(R.drawable.calendar_12_4);
                        right2Image.setImageResource(R.drawable.calendar_12_5);
                        right3Image.setImageResource(R.drawable.calendar_12_4);
                        right4Image.setImageResource(R.drawable.calendar_12_5);
                    } else if (i == 2) {
                        ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_7);
                        iconImage.setImageResource(R.drawable.calendar_2_1);
                        topRes = R.drawable.calendar_2_2;
                        middleRes = R.drawable.calendar_7_1;
                        bottomRes = R.drawable.calendar_2_4;
                        fontColor = -12999136;
                        right1Image.setImageResource(R.drawable.calendar_9_4);
                        right2Image.setImageResource(R.drawable.calendar_6_3);
                        right3Image.setImageResource(R.drawable.calendar_9_4);
                        right4Image.setImageResource(R.drawable.calendar_6_3);
                    } else if (i == 3) {
                        ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_8);
                        iconImage.setImageResource(R.drawable.calendar_8_1);
                        topRes = R.drawable.calendar_8_2;
                        middleRes = R.drawable.calendar_8_3;
                        bottomRes = R.drawable.calendar_8_5;
                        fontColor = -13787941;
                        // Presets 3 and above show the extra right icon.
                        rightIconImage.setVisibility(View.VISIBLE);
                        this.right1Image.setImageResource(R.drawable.calendar_8_4);
                        right2Image.setImageResource(R.drawable.calendar_8_4);
                        right3Image.setImageResource(R.drawable.calendar_8_4);
                        right4Image.setImageResource(R.drawable.calendar_8_4);
                    } else if (i == 4) {
                        ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_9);
                        iconImage.setImageResource(R.drawable.calendar_9_1);
                        topRes = R.drawable.calendar_9_2;
                        middleRes = R.drawable.calendar_9_3;
                        bottomRes = R.drawable.calendar_12_7;
                        fontColor = -5541429;
                        rightIconImage.setVisibility(View.VISIBLE);
                        right1Image.setImageResource(R.drawable.calendar_9_4);
                        right2Image.setImageResource(R.drawable.calendar_9_4);
                        right3Image.setImageResource(R.drawable.calendar_9_4);
                        right4Image.setImageResource(R.drawable.calendar_9_4);
                    } else if (i == 5) {
                        ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_14);
                        iconImage.setImageResource(R.drawable.calendar_15_1);
                        topRes = R.drawable.calendar_15_2;
                        middleRes = R.drawable.calendar_15_3;
                        bottomRes = R.drawable.calendar_15_5;
                        fontColor = -30070;
                        rightIconImage.setVisibility(View.VISIBLE);
                        right1Image.setImageResource(R.drawable.calendar_15_4);
                        right2Image.setImageResource(R.drawable.calendar_15_4);
                        right3Image.setImageResource(R.drawable.calendar_15_4);
                        right4Image.setImageResource(R.drawable.calendar_15_4);
                    } else {
                        ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_15);
                        iconImage.setImageResource(R.drawable.calendar_16_1);
                        topRes = R.drawable.calendar_16_2;
                        middleRes = R.drawable.calendar_16_3;
                        bottomRes = R.drawable.calendar_16_5;
                        fontColor = -21149;
                        rightIconImage.setVisibility(View.VISIBLE);
                        right1Image.setImageResource(R.drawable.calendar_16_4);
                        right2Image.setImageResource(R.drawable.calendar_16_4);
                        right3Image.setImageResource(R.drawable.calendar_16_4);
                        right4Image.setImageResource(R.drawable.calendar_16_4);
                    }
                } else if (i == 0) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_1);
                    iconImage.setImageResource(R.drawable.calendar_1_1);
                    topRes = R.drawable.calendar_1_2;
                    middleRes = R.drawable.calendar_1_3;
                    bottomRes = R.drawable.calendar_1_4;
                    fontColor = -5745904;
                } else if (i == 1) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_1);
                    iconImage.setImageResource(R.drawable.calendar_12_1);
                    topRes = R.drawable.calendar_12_2;
                    middleRes = R.drawable.calendar_12_3;
                    bottomRes = R.drawable.calendar_12_7;
                    fontColor = -9432920;
                } else if (i == 2) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_2);
                    iconImage.setImageResource(R.drawable.calendar_2_1);
                    topRes = R.drawable.calendar_2_2;
                    middleRes = R.drawable.calendar_2_3;
                    bottomRes = R.drawable.calendar_2_4;
                    fontColor = -12999136;
                } else if (i == 3) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_3);
                    iconImage.setImageResource(R.drawable.calendar_3_1);
                    topRes = R.drawable.calendar_3_2;
                    middleRes = R.drawable.calendar_3_3;
                    bottomRes = R.drawable.calendar_3_4;
                    fontColor = -45464;
                } else if (i == 4) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_4);
                    iconImage.setImageResource(R.drawable.calendar_4_1);
                    topRes = R.drawable.calendar_4_2;
                    middleRes = R.drawable.calendar_4_3;
                    bottomRes = R.drawable.calendar_4_4;
                    fontColor = -8170985;
                } else if (i == 5) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_5);
                    iconImage.setImageResource(R.drawable.calendar_5_1);
                    topRes = R.drawable.calendar_5_2;
                    middleRes = R.drawable.calendar_5_3;
                    bottomRes = R.drawable.calendar_12_7;
                    fontColor = -1;
                } else if (i == 6) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_12);
                    iconImage.setImageResource(R.drawable.calendar_13_1);
                    topRes = R.drawable.calendar_13_2;
                    middleRes = R.drawable.calendar_13_3;
                    bottomRes = R.drawable.calendar_2_4;
                    fontColor = -1;
                } else {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_8_13);
                    iconImage.setImageResource(R.drawable.calendar_14_1);
                    topRes = R.drawable.calendar_14_2;
                    middleRes = R.drawable.calendar_14_3;
                    bottomRes = R.drawable.calendar_12_7;
                    fontColor = -11712679;
                }
                // Both layouts apply the chosen fontColor here, after the branch has picked it, so
                // the title, the tasks when expanded, and the grid end up with the same color.
                titleTv.setTextColor(fontColor);
                if (this.expanded) {
                    task1Tv.setTextColor(this.fontColor);
                    task2Tv.setTextColor(fontColor);
                    task3Tv.setTextColor(fontColor);
                    task4Tv.setTextColor(fontColor);
                }
                // Needs the adapter that bindViews created for type 8; calling this before the
                // views are bound would throw.
                adapter.setSelectedPosition(fontColor);
                break;
            case 7:
                // Three presets: 0 and 1 are explicit, and every other value uses bg_1 with white
                // text.
                if (i == 0) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_7);
                    fontColor = -401518;
                } else if (i == 1) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_2);
                    fontColor = -16777216;
                } else {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_1);
                    fontColor = -1;
                }
                // Routing through setFontColor stores the color, recolors the year and month texts
                // and calls updateDate so that the day badges are redrawn.
                setFontColor(fontColor);
                break;
            case 6:
                if (i == 0) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_2);
                    fontColor = -16777216;
                    // secondaryColor is chosen per preset here but is only stored.
                    secondaryColor = -62698;
                } else if (i == 1) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_6_2);
                    fontColor = -1;
                    secondaryColor = -16777216;
                } else {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_46);
                    fontColor = -1;
                    secondaryColor = -62698;
                }
                yearMonthTv.setTextColor(fontColor);
                weekDayTv.setTextColor(fontColor);
                bgTv.setTextColor(fontColor);
                adapter.setSelectedPosition(fontColor);
                break;
            case 5:
                // Only two presets: 0, and every other value. Either way the grid gets white
                // through the adapter and fontColor becomes white.
                if (i == 0) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_5_1);
                    primaryColor = -1;
                    secondaryColor = -16777216;
                } else {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_calendar_5_2);
                    primaryColor = -16777216;
                    secondaryColor = -1;
                }
                fontColor = -1;
                adapter.setSelectedPosition(-1);
                break;
            case 4:
                if (i == 0) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_2);
                    fontColor = -16777216;
                    // bgTv shows the large day number behind the grid; a lower alpha on the light
                    // background keeps it as faint as it is on the dark ones.
                    bgTv.setAlpha(0.05f);
                } else if (i == 1) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_1);
                    fontColor = -1;
                    bgTv.setAlpha(0.2f);
                } else {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_46);
                    fontColor = -1;
                    bgTv.setAlpha(0.2f);
                }
                bgTv.setTextColor(fontColor);
                adapter.setSelectedPosition(fontColor);
                break;
            case 3:
                if (i == 0) {
                    // Unlike the other types, type 3 puts its preset into bgImage instead of the
                    // widget background.
                    this.bgImage.setImageResource(R.drawable.bg_calendar_white);
                    this.yearMonthTv.setTextColor(-16777216);
                    weekDayTv.setTextColor(-16777216);
                    this.dayOfMonthTv.setTextColor(-62698);
                    // Each branch of type 3 and type 1 breaks on its own, so control never falls
                    // through into the next case.
                    break;
                } else {
                    this.bgImage.setImageResource(R.drawable.bg_calendar_deep);
                    this.yearMonthTv.setTextColor(-1);
                    weekDayTv.setTextColor(-1);
                    this.dayOfMonthTv.setTextColor(-1);
                    break;
                }
            // Type 2 has no background drawables; it paints a plain colored square and passes it
            // through setBgItem, so the preset is a flat color with rounded corners.
            case 2:
                weekDayTv.setTextColor(-1);
                this.dayOfMonthTv.setTextColor(-1);
                // A dp_150 square ARGB_8888 bitmap; it starts out transparent and is then filled
                // completely by the drawRect below.
                createBitmap = Bitmap.createBitmap(getResources().getDimensionPixelOffset(R.dimen.dp_150), getResources().getDimensionPixelOffset(R.dimen.dp_150), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                Paint paint = new Paint();
                if (i == 0) {
                    paint.setColor(-15186339);
                } else {
                    paint.setColor(-1376127);
                }
                // The rect covers the whole bitmap, so the result is one solid color of the chosen
                // preset, 0 or any other value.
                canvas.drawRect(new Rect(0, 0, getResources().getDimensionPixelOffset(R.dimen.dp_150), getResources().getDimensionPixelOffset(R.dimen.dp_150)), paint);
                // setBgItem adds the dp_20 rounded corners and clears the background view's tint.
                setBgItem(createBitmap);
                break;
            case 1:
                if (i == 0) {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_2);
                    this.yearMonthTv.setTextColor(-16777216);
                    weekDayTv.setTextColor(-16777216);
                    this.dayOfMonthTv.setTextColor(-16777216);
                    break;
                } else {
                    ViewUtils.setBackgroundBitmap(this, R.drawable.bg_1);
                    this.yearMonthTv.setTextColor(-1);
                    weekDayTv.setTextColor(-1);
                    this.dayOfMonthTv.setTextColor(-1);
                    break;
                }
        }
    }

    /**
     * Looks up the views of the layout that is currently inflated. The grouping mirrors shared
     * layout ids: 1, 2, 3 and 10 have only text views, while 4, 5, 6, 8 and 9 also get a grid with
     * a new DateMenuAdapter. The border view is found for every type.
     */
    public void bindViews() {
        switch (this.calendarType) {
            case 10:
            case 3:
            case 2:
            case 1:
                bgImage = findViewById(R.id.iv_bg);
                weekDayTv = findViewById(R.id.week_day_tv);
                dayOfMonthTv = findViewById(R.id.day_of_month_tv);
                yearMonthTv = findViewById(R.id.year_and_month_tv);
                borderImage = findViewById(R.id.iv_border);
                // Returning straight from each case skips the empty default; types outside 1 to 10
                // bind nothing.
                return;
            case 9:
            case 6:
                bgImage = findViewById(R.id.iv_bg);
                bgTv = findViewById(R.id.tv_bg);
                weekDayTv = findViewById(R.id.week_day_tv);
                yearMonthTv = findViewById(R.id.year_and_month_tv);
                gridDate = findViewById(R.id.grid_date);
                // A new adapter is made on each bind, so rebinding after a layout swap never
                // reuses one tied to a grid that is no longer shown.
                DateMenuAdapter dateMenuAdapter = new DateMenuAdapter(this);
                adapter = dateMenuAdapter;
                gridDate.setAdapter(adapter);
                borderImage = findViewById(R.id.iv_border);
                return;
            case 8:
                bgImage = findViewById(R.id.iv_bg);
                iconImage = findViewById(R.id.iv_icon);
                titleTv = findViewById(R.id.iv_title);
                rightIconImage = findViewById(R.id.right_iv);
                right1Image = findViewById(R.id.right1);
                right2Image = findViewById(R.id.right2);
                right3Image = findViewById(R.id.right3);
                right4Image = findViewById(R.id.right4);
                task1Tv = findViewById(R.id.task1);
                task2Tv = findViewById(R.id.task2);
                task3Tv = findViewById(R.id.task3);
                task4Tv = findViewById(R.id.task4);
                gridDate = findViewById(R.id.grid_date);
                DateMenuAdapter dateMenuAdapter1 = new DateMenuAdapter(this);
                adapter = dateMenuAdapter1;
                gridDate.setAdapter(adapter);
                borderImage = findViewById(R.id.iv_border);
                // Only type 8 sets a click handler, on the rl_bg container, which makes
                // ClickDispatcher with this widget and the number 7.
                findViewById(R.id.rl_bg).setOnClickListener(new ClickDispatcher(this, 7));
                return;
            case 7:
                bgImage = findViewById(R.id.iv_bg);
                ImageView imageView = findViewById(R.id.calendar_7_iv);
                yearTv = findViewById(R.id.year_tv);
                borderImage = findViewById(R.id.iv_border);
                monthTv = findViewById(R.id.month_tv);
                RelativeLayout relativeLayout = findViewById(R.id.rl_bottom);
                currentImage = findViewById(R.id.current_iv);
                lastImage = findViewById(R.id.last_iv);
                nextImage = findViewById(R.id.next_iv);
                leftImage = findViewById(R.id.left_iv);
                rightImage = findViewById(R.id.right_iv);
                // Type 7 sets its starting text color while binding, before updateDate draws the
                // day badges, so the first badges come out in this color and not in 0.
                this.fontColor = -401518;
                // createFromAsset throws when the font asset is missing; the exception is
                // swallowed, so the text view keeps its default typeface and binding still
                // finishes.
                try {
                    Typeface createFromAsset = Typeface.createFromAsset(getContext().getAssets(), "fonts/NewYorkSmall-RegularItalic.otf");
                    yearTv.setTypeface(createFromAsset);
                } catch (Exception ignored) {
                }
                try {
                    Typeface createFromAsset = Typeface.createFromAsset(getContext().getAssets(), "fonts/NewYorkSmall-Bold.otf");
                    this.monthTv.setTypeface(createFromAsset);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 5:
                bgImage = findViewById(R.id.iv_bg);
                yearMonthTv = findViewById(R.id.year_and_month_tv);
                gridDate = findViewById(R.id.grid_date);
                this.adapter = new DateMenuAdapter(this);
                gridDate.setAdapter(this.adapter);
                borderImage = findViewById(R.id.iv_border);
                return;
            case 4:
                bgImage = findViewById(R.id.iv_bg);
                bgTv = findViewById(R.id.tv_bg);
                gridDate = findViewById(R.id.grid_date);
                this.adapter = new DateMenuAdapter(this);
                gridDate.setAdapter(this.adapter);
                borderImage = findViewById(R.id.iv_border);
                return;
            default:
        }
    }

    /**
     * Takes a fresh snapshot of the current date into today, weekDay, year and month, then fills
     * the views of the current design or just computes the grid fields. Types 4, 5, 6, 8 and 9
     * also compute daysInMonth and firstDayOffset for the month.
     */
    public final void updateDate() {
        // DAY_OF_WEEK counts Sunday as 1 and MONTH is zero-based. Subtracting 1 from the weekday
        // indexes DAY_NAMES, and the month indexes
        // MONTH_NAMES directly.
        Calendar instance = Calendar.getInstance();
        today = instance.get(Calendar.DAY_OF_MONTH);
        weekDay = instance.get(Calendar.DAY_OF_WEEK);
        year = instance.get(Calendar.YEAR);
        month = instance.get(Calendar.MONTH);
        // Types 10 and 1 write the full day name, the "Month Year" text and the day number; types
        // 3 and 2 further down do the same, with type 2 cutting the day name to three letters.
        switch (this.calendarType) {
            case 10:
            case 1:
                weekDayTv.setText(this.DAY_NAMES[this.weekDay - 1]);
                yearMonthTv.setText(this.MONTH_NAMES[this.month] + " " + this.year);
                dayOfMonthTv.setText(this.today + "");
                return;
            case 9:
            case 6:
                weekDayTv.setText(this.DAY_NAMES[this.weekDay - 1]);
                yearMonthTv.setText(this.MONTH_NAMES[this.month] + " " + this.year);
                Calendar instance2 = Calendar.getInstance();
                // The deprecated Date constructor takes the year minus 1900 and a zero-based
                // month, the same base as Calendar.MONTH, so this builds midnight on the 1st of
                // the current month in the default time zone.
                instance2.setTime(new Date(this.year - 1900, this.month, 1));
                // DAY_OF_WEEK runs from 1 to 7 starting on Sunday, so the offset runs from 0 to 6;
                // a month starting on a Wednesday (4) gives 3.
                firstDayOffset = instance2.get(Calendar.DAY_OF_WEEK) - 1;
                daysInMonth = getDaysInMonth(this.year, this.month);
                return;
            // Type 8 shows no date text, so only the grid fields are refreshed here.
            case 8:
                Calendar instance4 = Calendar.getInstance();
                instance4.setTime(new Date(this.year - 1900, this.month, 1));
                firstDayOffset = instance4.get(Calendar.DAY_OF_WEEK) - 1;
                daysInMonth = getDaysInMonth(this.year, this.month);
                return;
            case 7:
                monthTv.setText(MONTH_NAMES[this.month]);
                yearTv.setText(this.year + "");
                // Walk to yesterday, the day before, tomorrow and the day after
                instance.add(Calendar.DAY_OF_MONTH, -1);
                int yesterdayWeekDay = instance.get(Calendar.DAY_OF_WEEK);
                int yesterdayDay = instance.get(Calendar.DAY_OF_MONTH);
                instance.add(Calendar.DAY_OF_MONTH, -1);
                int twoDaysBackWeekDay = instance.get(Calendar.DAY_OF_WEEK);
                int twoDaysBackDay = instance.get(Calendar.DAY_OF_MONTH);
                // After the two steps back the calendar stands two days before today, so adding 3
                // lands on tomorrow and the next +1 on the day after; add carries across month and
                // year ends, so the last day of a month is followed by day 1.
                instance.add(Calendar.DAY_OF_MONTH, 3);
                int tomorrowWeekDay = instance.get(Calendar.DAY_OF_WEEK);
                int tomorrowDay = instance.get(Calendar.DAY_OF_MONTH);
                instance.add(Calendar.DAY_OF_MONTH, 1);
                int dayAfterWeekDay = instance.get(Calendar.DAY_OF_WEEK);
                int dayAfterDay = instance.get(Calendar.DAY_OF_MONTH);
                // Days below 10 get a leading zero, so the 7th shows "07" and the 21st shows "21".
                String todayText = this.today >= 10 ? String.valueOf(this.today) : "0" + this.today;
                // Today is drawn as a filled circle with the text cut out of it, using the first
                // three letters of the day name, for example "Sunday" gives "Sun".
                Bitmap todayBitmap = makeCircleBitmap(getContext(), this.DAY_NAMES[this.weekDay - 1].substring(0, 3), todayText, this.fontColor);
                // DAY_OF_WEEK minus 1 already lies between 0 and 6, so the modulo leaves the index
                // unchanged.
                String yesterdayName = this.DAY_NAMES[(yesterdayWeekDay - 1) % 7].substring(0, 3);
                String yesterdayText = String.valueOf(yesterdayDay < 10 ? StringUtils.padLeft(yesterdayDay, "0") : yesterdayDay);
                Bitmap yesterdayBitmap = makeSmallBitmap(getContext(), yesterdayName, yesterdayText, this.fontColor);
                String twoDaysBackName = this.DAY_NAMES[(twoDaysBackWeekDay - 1) % 7].substring(0, 3);
                String twoDaysBackText = String.valueOf(twoDaysBackDay < 10 ? StringUtils.padLeft(twoDaysBackDay, "0") : twoDaysBackDay);
                Bitmap twoDaysBackBitmap = makeSmallBitmap(getContext(), twoDaysBackName, twoDaysBackText, this.fontColor);
                String tomorrowName = this.DAY_NAMES[(tomorrowWeekDay - 1) % 7].substring(0, 3);
                String tomorrowText = String.valueOf(tomorrowDay < 10 ? StringUtils.padLeft(tomorrowDay, "0") : tomorrowDay);
                Bitmap tomorrowBitmap = makeSmallBitmap(getContext(), tomorrowName, tomorrowText, this.fontColor);
                String dayAfterName = this.DAY_NAMES[(dayAfterWeekDay - 1) % 7].substring(0, 3);
                String dayAfterText = String.valueOf(dayAfterDay < 10 ? StringUtils.padLeft(dayAfterDay, "0") : dayAfterDay);
                Bitmap dayAfterBitmap = makeSmallBitmap(getContext(), dayAfterName, dayAfterText, this.fontColor);
                // From left to right the row shows two days back, yesterday, today, tomorrow and
                // the day after.
                this.currentImage.setImageBitmap(todayBitmap);
                this.leftImage.setImageBitmap(twoDaysBackBitmap);
                this.rightImage.setImageBitmap(dayAfterBitmap);
                this.lastImage.setImageBitmap(yesterdayBitmap);
                this.nextImage.setImageBitmap(tomorrowBitmap);
                return;
            case 5:
                TextView textView = yearMonthTv;
                // Calendar months are zero-based
                if (this.month + 1 > 9) {
                    // Adds 1 to turn the zero-based month into a calendar number and pads
                    // one-digit months: month index 10 shows "/11", and month index 2 shows "/03".
                    textView.setText(this.year + "/" + (this.month + 1));
                } else {
                    textView.setText(this.year + "/0" + (this.month + 1));
                }
                Calendar instance3 = Calendar.getInstance();
                instance3.setTime(new Date(this.year - 1900, this.month, 1));
                this.firstDayOffset = instance3.get(Calendar.DAY_OF_WEEK) - 1;
                this.daysInMonth = getDaysInMonth(this.year, this.month);
                return;
            case 4:
                // Same zero padding as type 7: the 5th shows "05".
                if (this.today < 10) {
                    bgTv.setText("0" + this.today);
                } else {
                    bgTv.setText(this.today + "");
                }
                Calendar instance5 = Calendar.getInstance();
                instance5.setTime(new Date(this.year - 1900, this.month, 1));
                firstDayOffset = instance5.get(Calendar.DAY_OF_WEEK) - 1;
                daysInMonth = getDaysInMonth(this.year, this.month);
                return;
            case 3:
                this.yearMonthTv.setText(this.MONTH_NAMES[this.month] + " " + this.year);
                this.dayOfMonthTv.setText(this.today + "");
                this.weekDayTv.setText(this.DAY_NAMES[this.weekDay - 1]);
                return;
            case 2:
                this.weekDayTv.setText(this.DAY_NAMES[this.weekDay - 1].substring(0, 3));
                this.yearMonthTv.setText(this.MONTH_NAMES[this.month] + " " + this.year);
                this.dayOfMonthTv.setText(this.today + "");
                return;
            default:
        }
    }

    /**
     * Returns how many days the month has by going to the 1st, moving one month forward and
     * stepping back one day. Example: month index 1 in a leap year goes to the 1st of February,
     * then March 1, then back to February 29, so the result is 29.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.YEAR, year);
        instance.set(Calendar.MONTH, month);
        // All three fields are set before add recomputes the date, and the day is set to 1 to keep
        // a current day such as the 31st from rolling into the month after in a shorter month.
        instance.set(Calendar.DAY_OF_MONTH, 1);
        instance.add(Calendar.MONTH, 1);
        instance.add(Calendar.DAY_OF_MONTH, -1);
        return instance.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Draws a transparent badge dp_24 wide and dp_48 tall: the day name in the italic font at size
     * sp_10 on the dp_18 baseline, and the day number in the bold font at size sp_16 on the dp_34
     * baseline, both centred across the width and in textColor.
     */
    public static Bitmap makeSmallBitmap(Context context, String str, String str2, int textColor) {
        Typeface createFromAsset;
        Typeface createFromAsset2;
        // If a font asset cannot be loaded the typeface stays null, and Paint.setTypeface(null)
        // falls back to the default typeface.
        try {
            createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/NewYorkSmall-Bold.otf");
        } catch (Exception unused) {
            createFromAsset = null;
        }
        try {
            createFromAsset2 = Typeface.createFromAsset(context.getAssets(), "fonts/NewYorkSmall-RegularItalic.otf");
        } catch (Exception unused2) {
            createFromAsset2 = null;
        }
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.dp_48);
        int dimensionPixelSize2 = context.getResources().getDimensionPixelSize(R.dimen.dp_24);
        // createBitmap takes the width first, so the narrower dp_24 size is the width and dp_48 is
        // the height.
        Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize2, dimensionPixelSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setColor(textColor);
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_10));
        paint.setTypeface(createFromAsset2);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect rect = new Rect();
        // str needs at least three characters; shorter text makes substring throw
        // StringIndexOutOfBoundsException.
        paint.getTextBounds(str.substring(0, 3), 0, str.substring(0, 3).length(), rect);
        rect.height();
        // With CENTER alignment, x is the horizontal middle of the text, and y is its baseline
        // rather than its top.
        canvas.drawText(str.substring(0, 3), dimensionPixelSize2 / 2, context.getResources().getDimensionPixelSize(R.dimen.dp_18), paint);
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_16));
        paint.setTypeface(createFromAsset);
        // The same paint is reused, so the size and typeface have to be changed before the day
        // number is drawn.
        canvas.drawText(str2, dimensionPixelSize2 / 2, context.getResources().getDimensionPixelSize(R.dimen.dp_34), paint);
        return createBitmap;
    }

    /**
     * Draws a dp_48 square badge holding a circle filled with textColor, with the day name and day
     * number cut out of it as transparent text, placed like the text in makeSmallBitmap.
     */
    public static Bitmap makeCircleBitmap(Context context, String str, String str2, int textColor) {
        Typeface createFromAsset;
        Typeface createFromAsset2;
        try {
            createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/NewYorkSmall-Bold.otf");
        } catch (Exception unused) {
            createFromAsset = null;
        }
        try {
            createFromAsset2 = Typeface.createFromAsset(context.getAssets(), "fonts/NewYorkSmall-RegularItalic.otf");
        } catch (Exception unused2) {
            createFromAsset2 = null;
        }
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.dp_48);
        // A new ARGB_8888 bitmap starts transparent, so the areas outside the circle stay
        // see-through.
        Bitmap createBitmap = Bitmap.createBitmap(dimensionPixelSize, dimensionPixelSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        // Center and radius are both half the size, so the circle touches all four edges;
        // anti-aliasing smooths its rim.
        canvas.drawCircle(dimensionPixelSize / 2, dimensionPixelSize / 2, dimensionPixelSize / 2, paint);
        // Text is cut out of the filled circle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // Under SRC_OUT only the source alpha counts, so an opaque color removes the circle's
        // pixels wherever glyphs are drawn; its RGB never shows over the circle.
        paint.setColor(-16777216);
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_10));
        paint.setTypeface(createFromAsset2);
        paint.setTextAlign(Paint.Align.CENTER);
        Rect rect = new Rect();
        // The bounds are measured on the full str, but only its first three characters are drawn.
        paint.getTextBounds(str, 0, str.length(), rect);
        rect.height();
        // As in makeSmallBitmap, str must have at least three characters for substring.
        canvas.drawText(str.substring(0, 3), dimensionPixelSize / 2, context.getResources().getDimensionPixelSize(R.dimen.dp_18), paint);
        paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.sp_16));
        paint.setTypeface(createFromAsset);
        canvas.drawText(str2, dimensionPixelSize / 2, context.getResources().getDimensionPixelSize(R.dimen.dp_34), paint);
        return createBitmap;
    }


}
