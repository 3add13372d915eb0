/*
 * A FrameLayout that wraps one CalendarWidget2 and turns WidgetCallback2 settings into calls on
 * it. The constructor removes "Calendar" from the key to get a numeric id; that id later picks the
 * border drawable suffix, and id 1 also gets the bg_2 background. Theme, title, font colour,
 * border, background and the calendar flag are forwarded. The remaining callbacks either do
 * nothing or only throw NullPointerException on a null argument through getClass(). Drawables
 * named by string are looked up at run time and turned into bitmaps with BitmapUtils3.toBitmap
 * before the calendar receives them.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.collection.dalnorio.customview.FontColorSectionView;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

import kotlin.text.StringsKt;

@SuppressLint("ViewConstructor")
public final class CalendarWidgetView2 extends FrameLayout implements WidgetCallback2 {
    /**
     * The only child view, added in the constructor; every forwarded setting lands here.
     */
    public final CalendarWidget2 calendar;
    /**
     * The number left after removing "Calendar" from the key; it decides which border drawable
     * name is built.
     */
    public final int calendarId;

    @Override
    public void onSelected(int itemId) {
    }

    @Override
    public void onDeselected(int itemId) {
    }

    @Override
    public void applyTheme(int itemId, Object bean) {
        // The item id is passed on as the theme, and bean is ignored.
        calendar.setTheme(itemId);
    }

    @Override
    public void setTransparency(int transparency) {
    }

    @Override
    public void setIconCount(int count) {
    }

    @Override
    public void setIconCountSmall(int count) {
    }

    @Override
    public void setIcons(ArrayList<ComponentName> cn) {
        // Fails fast on a null list, but the icons are otherwise ignored, as are the lamination,
        // edit config, date and photo paths below.
        cn.getClass();
    }

    @Override
    public void setRemainDays(int days) {

    }

    @Override
    public void setLamination(String lamination) {
        lamination.getClass();
    }

    @Override
    public void setEditConfig(PhotoSettings editConfig) {
        editConfig.getClass();
    }

    @Override
    public void setDifficulty(int difficulty) {
    }

    @Override
    public void setTitle(String title) {
        // A null title fails at this check before it reaches the calendar.
        title.getClass();
        calendar.setTitle(title);
    }

    @Override
    public void setFontScan(int scan) {
    }

    @Override
    public void setFontColor(int color) {
        // Negative indices leave the font colour unchanged. Other indices are looked up in
        // FontColorSectionView.colors, and the stored value must be a Number or the cast throws.
        if (color > -1) {
            Object selected = FontColorSectionView.colors.get(color);
            // A null entry fails here with NullPointerException before the cast is reached.
            selected.getClass();
            int colorInt = ((Number) selected).intValue();
            calendar.setFontColor(colorInt);
        }
    }

    @Override
    public void clearState() {
    }

    @Override
    public void setBorder(String border) {
        border.getClass();
        // "border_none" makes no call, so the border already on the calendar stays as it was.
        switch (border) {
            case "border_none":
                break;

            default:
                // Calendars 6 and 8 use the medium drawable with no separator, as their faces do,
                // for example "frame" becomes "framemedium". All others use "frame1_small".
                if (calendarId != 6 && calendarId != 8) {
                    @SuppressLint({ "ResourceType" })
                    int resId;
                    @SuppressLint("LocalSuppress")
                    @SuppressWarnings("StringTemplateConvert")
                    String resName = border + "1_small";
                    // getIdentifier returns 0 when no drawable has that name, and getDrawable then
                    // throws Resources.NotFoundException. Every border name therefore needs a
                    // matching "1_small" drawable.
                    resId = getContext().getResources().getIdentifier(resName, "drawable", getContext().getPackageName());
                    Drawable drawable = getContext().getResources().getDrawable(resId, null);
                    drawable.getClass();
                    calendar.setBorder(BitmapUtils3.toBitmap(drawable, 0, 0, 7));
                } else {
                    @SuppressLint({ "ResourceType" })
                    int resId;
                    @SuppressLint("LocalSuppress")
                    @SuppressWarnings("StringTemplateConvert")
                    String resName = border + "medium";
                    // Same lookup with the "medium" suffix, and a missing drawable throws here as
                    // well.
                    resId = getContext().getResources().getIdentifier(resName, "drawable", getContext().getPackageName());
                    Drawable drawable = getContext().getResources().getDrawable(resId, null);
                    drawable.getClass();
                    calendar.setBorder(BitmapUtils3.toBitmap(drawable, 0, 0, 7));
                }
                break;
        }
    }

    @Override
    public void setBgItem(String bgItem) {
        bgItem.getClass();
        // "bg_transparent" clears the background with null, and "bg_photo" uses a fixed drawable.
        // Only bg_1 to bg_53 are resolved by name; any other string, such as "bg_54", leaves the
        // background unchanged.
        switch (bgItem) {
            case "bg_transparent":
                calendar.setBgItem(null);
                break;
            case "bg_photo":
                // This fixed drawable is looked up by resource id, not by name.
                Drawable photo = getResources().getDrawable(R.drawable.os_digital_clock_bg);
                photo.getClass();
                calendar.setBgItem(BitmapUtils3.toBitmap(photo, 0, 0, 7));
                break;
            case "bg_1":
            case "bg_2":
            case "bg_3":
            case "bg_4":
            case "bg_5":
            case "bg_6":
            case "bg_7":
            case "bg_8":
            case "bg_9":
            case "bg_10":
            case "bg_11":
            case "bg_12":
            case "bg_13":
            case "bg_14":
            case "bg_15":
            case "bg_16":
            case "bg_17":
            case "bg_18":
            case "bg_19":
            case "bg_20":
            case "bg_21":
            case "bg_22":
            case "bg_23":
            case "bg_24":
            case "bg_25":
            case "bg_26":
            case "bg_27":
            case "bg_28":
            case "bg_29":
            case "bg_30":
            case "bg_31":
            case "bg_32":
            case "bg_33":
            case "bg_34":
            case "bg_35":
            case "bg_36":
            case "bg_37":
            case "bg_38":
            case "bg_39":
            case "bg_40":
            case "bg_41":
            case "bg_42":
            case "bg_43":
            case "bg_44":
            case "bg_45":
            case "bg_46":
            case "bg_47":
            case "bg_48":
            case "bg_49":
            case "bg_50":
            case "bg_51":
            case "bg_52":
            case "bg_53": {
                @SuppressLint({ "ResourceType" })
                int resId = getContext().getResources().getIdentifier(bgItem, "drawable", getContext().getPackageName());
                Drawable drawable = getContext().getResources().getDrawable(resId, null);
                drawable.getClass();
                calendar.setBgItem(BitmapUtils3.toBitmap(drawable, 0, 0, 7));
            }
            break;
        }
    }

    @Override
    public void setDate(String date) {
        date.getClass();
    }

    @Override
    public void setSelectedPhotoPath(String path) {
        path.getClass();
    }

    @Override
    public void setPhotoPath(String path) {
        path.getClass();
    }

    @Override
    public void setCalendar(boolean enabled) {
        calendar.setCalendar(enabled);
    }

    public CalendarWidgetView2(Context context, String key) {
        super(context);
        @SuppressLint("LocalSuppress")
        @SuppressWarnings("StringTemplateConvert")
        String calendarIdString = StringsKt.replace(key, "Calendar", "", false);
        calendarId = Integer.parseInt(calendarIdString);
        // The widget gets the full key, not the parsed id.
        calendar = new CalendarWidget2(context, key);

        addView(calendar);
        // Only calendar 1 gets a background at construction; other ids get none from this view
        // until setBgItem is called.
        if (calendarId == 1) {
            @SuppressLint({ "ResourceType" })
            int resourceId = getContext().getResources().getIdentifier("bg_2", "drawable", getContext().getPackageName());
            Drawable drawable = getContext().getResources().getDrawable(resourceId, null);
            drawable.getClass();
            calendar.setBgItem(BitmapUtils3.toBitmap(drawable, 0, 0, 7));
        }
    }

    public final CalendarWidget2 getCalendar() {
        return calendar;
    }

    public final int getCalendarId() {
        return calendarId;
    }

    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
    }
}
