/*
 * Hosts a WeatherWidgetView3 inside a FrameLayout and adapts it to the WidgetCallback2 interface.
 * The constructor takes a numeric id from the widget name by removing "Weather" and parsing the
 * rest, adds the child view and loads its weather at once. Of the overridden callbacks, only
 * applyTheme, refresh, setBgItem and setFontColor reach the child; the rest accept their values
 * and drop them. setBgItem turns a background name into a bitmap: a fixed drawable, no bitmap, or
 * a drawable looked up by that same name.
 */
package unnamed;

import androidx.core.graphics.drawable.DrawableKt;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import com.collection.dalnorio.customview.FontColorSectionView;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class WeatherWidgetView2 extends FrameLayout implements WidgetCallback2 {
    /**
     * setWeather replaces only this reference. The view added as a child in the constructor stays
     * in the layout.
     */
    public WeatherWidgetView3 weather;
    /**
     * Parsed once in the constructor. setBgItem reads it to decide whether the child also gets the
     * background name.
     */
    public final int weatherId;

    public WeatherWidgetView2(Context context, String widgetName) {
        super(context);
        this.weather = new WeatherWidgetView3(context, widgetName);
        // Removes every case-sensitive occurrence of "Weather" and parses the rest. "Weather3"
        // gives 3 and "Weather10" gives 10, while "Weather" alone or "WeatherX" throws
        // NumberFormatException and the view is never built.
        this.weatherId = Integer.parseInt(StringsKt.replace(widgetName, "Weather", "", false));
        addView(this.weather);
        // The child starts reloading as soon as the wrapper exists. refresh later repeats the same
        // reloadWeather(true) call.
        this.weather.reloadWeather(true);
    }

    public final WeatherWidgetView3 getWeather() {
        return this.weather;
    }

    public final int getWeatherId() {
        return this.weatherId;
    }

    /**
     * Only theme reaches the child; extra is dropped.
     */
    @Override
    public void applyTheme(int theme, Object extra) {
        this.weather.setTheme(theme);
    }

    @Override
    public void refresh() {
        WeatherWidgetView3 weather = this.weather;
        // Guards against a null child, which setWeather accepts.
        if (weather != null) {
            weather.reloadWeather(true);
        }
    }

    /**
     * This override and the other empty ones below accept a value and do nothing. Borders, config
     * beans, photos, icons, titles, dates and transparency therefore have no effect on this
     * widget.
     */
    @Override
    public void setBorder(String border) {
    }

    @Override
    public void setWidgetCfgBean(WidgetCfgBean bean) {
    }

    @Override
    public void setBgItem(String itemName) {
        // Each case compares the string's hashCode and then confirms with equals, so an unmatched
        // name with a colliding hash still returns unchanged. bg_photo and bg_transparent are
        // handled inside the switch and return, bg_1 to bg_53 go on to the shared lookup below,
        // and any other name returns.
        switch(itemName.hashCode()) {
            case -1253268040:
                if (itemName.equals("bg_photo")) {
                    // bg_photo always uses one fixed drawable, converted at its intrinsic width
                    // and height.
                    Drawable drawable = this.getResources().getDrawable(R.drawable.os_digital_clock_bg);
                    Bitmap bitmap = DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
                    this.weather.setBgItem(bitmap);
                }

                return;
            case -509114280:
                if (itemName.equals("bg_transparent")) {
                    // A null bitmap is how the transparent choice is passed to the child.
                    this.weather.setBgItem((Bitmap)null);
                }

                return;
            case 3021495:
                if (itemName.equals("bg_1")) {
                    // Numbered names break out of the switch to the lookup after it. A name that
                    // only shares the hash returns.
                    break;
                }

                return;
            case 3021496:
                if (itemName.equals("bg_2")) {
                    break;
                }

                return;
            case 3021497:
                if (itemName.equals("bg_3")) {
                    break;
                }

                return;
            case 3021498:
                if (itemName.equals("bg_4")) {
                    break;
                }

                return;
            case 3021499:
                if (itemName.equals("bg_5")) {
                    break;
                }

                return;
            case 3021500:
                if (itemName.equals("bg_6")) {
                    break;
                }

                return;
            case 3021501:
                if (itemName.equals("bg_7")) {
                    break;
                }

                return;
            case 3021502:
                if (itemName.equals("bg_8")) {
                    break;
                }

                return;
            case 3021503:
                if (itemName.equals("bg_9")) {
                    break;
                }

                return;
            case 93666393:
                if (itemName.equals("bg_10")) {
                    break;
                }

                return;
            case 93666394:
                if (itemName.equals("bg_11")) {
                    break;
                }

                return;
            case 93666395:
                if (itemName.equals("bg_12")) {
                    break;
                }

                return;
            case 93666396:
                if (itemName.equals("bg_13")) {
                    break;
                }

                return;
            case 93666397:
                if (itemName.equals("bg_14")) {
                    break;
                }

                return;
            case 93666398:
                if (itemName.equals("bg_15")) {
                    break;
                }

                return;
            case 93666399:
                if (itemName.equals("bg_16")) {
                    break;
                }

                return;
            case 93666400:
                if (itemName.equals("bg_17")) {
                    break;
                }

                return;
            case 93666401:
                if (itemName.equals("bg_18")) {
                    break;
                }

                return;
            case 93666402:
                if (itemName.equals("bg_19")) {
                    break;
                }

                return;
            case 93666424:
                if (itemName.equals("bg_20")) {
                    break;
                }

                return;
            case 93666425:
                if (itemName.equals("bg_21")) {
                    break;
                }

                return;
            case 93666426:
                if (itemName.equals("bg_22")) {
                    break;
                }

                return;
            case 93666427:
                if (itemName.equals("bg_23")) {
                    break;
                }

                return;
            case 93666428:
                if (itemName.equals("bg_24")) {
                    break;
                }

                return;
            case 93666429:
                if (itemName.equals("bg_25")) {
                    break;
                }

                return;
            case 93666430:
                if (itemName.equals("bg_26")) {
                    break;
                }

                return;
            case 93666431:
                if (itemName.equals("bg_27")) {
                    break;
                }

                return;
            case 93666432:
                if (itemName.equals("bg_28")) {
                    break;
                }

                return;
            case 93666433:
                if (itemName.equals("bg_29")) {
                    break;
                }

                return;
            case 93666455:
                if (itemName.equals("bg_30")) {
                    break;
                }

                return;
            case 93666456:
                if (itemName.equals("bg_31")) {
                    break;
                }

                return;
            case 93666457:
                if (itemName.equals("bg_32")) {
                    break;
                }

                return;
            case 93666458:
                if (itemName.equals("bg_33")) {
                    break;
                }

                return;
            case 93666459:
                if (itemName.equals("bg_34")) {
                    break;
                }

                return;
            case 93666460:
                if (itemName.equals("bg_35")) {
                    break;
                }

                return;
            case 93666461:
                if (itemName.equals("bg_36")) {
                    break;
                }

                return;
            case 93666462:
                if (itemName.equals("bg_37")) {
                    break;
                }

                return;
            case 93666463:
                if (itemName.equals("bg_38")) {
                    break;
                }

                return;
            case 93666464:
                if (itemName.equals("bg_39")) {
                    break;
                }

                return;
            case 93666486:
                if (itemName.equals("bg_40")) {
                    break;
                }

                return;
            case 93666487:
                if (itemName.equals("bg_41")) {
                    break;
                }

                return;
            case 93666488:
                if (itemName.equals("bg_42")) {
                    break;
                }

                return;
            case 93666489:
                if (itemName.equals("bg_43")) {
                    break;
                }

                return;
            case 93666490:
                if (itemName.equals("bg_44")) {
                    break;
                }

                return;
            case 93666491:
                if (itemName.equals("bg_45")) {
                    break;
                }

                return;
            case 93666492:
                if (itemName.equals("bg_46")) {
                    break;
                }

                return;
            case 93666493:
                if (itemName.equals("bg_47")) {
                    break;
                }

                return;
            case 93666494:
                if (itemName.equals("bg_48")) {
                    break;
                }

                return;
            case 93666495:
                if (itemName.equals("bg_49")) {
                    break;
                }

                return;
            case 93666517:
                if (itemName.equals("bg_50")) {
                    break;
                }

                return;
            case 93666518:
                if (itemName.equals("bg_51")) {
                    break;
                }

                return;
            case 93666519:
                if (itemName.equals("bg_52")) {
                    break;
                }

                return;
            // The last numbered case has no return of its own, so a mismatch falls through to
            // default and returns.
            case 93666520:
                if (itemName.equals("bg_53")) {
                    break;
                }
            default:
                return;
        }

        // getIdentifier maps the name to a drawable in this app's package, for example "bg_7" to
        // the resource named bg_7. It returns 0 when no such resource exists, and getDrawable then
        // throws Resources.NotFoundException.
        int drawableId = this.getContext().getResources().getIdentifier(itemName, "drawable", this.getContext().getPackageName());
        WeatherWidgetView3 weatherView = this.weather;
        // The null theme argument loads the drawable without applying a theme.
        Drawable drawable = this.getContext().getResources().getDrawable(drawableId, null);
        // The bitmap is made at the drawable's intrinsic size, the same way as for bg_photo.
        weatherView.setBgItem(DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
        // Only ids 3 and 10 also receive the name, and only for numbered backgrounds, since
        // bg_photo and bg_transparent never reach here.
        if (this.weatherId == 3 || this.weatherId == 10) {
            this.weather.setItemStr(itemName);
        }

    }

    /**
     * Calendar and date settings are ignored by this widget.
     */
    @Override
    public void setCalendar(boolean enabled) {
    }

    @Override
    public void setDate(String calendar) {
    }

    @Override
    public void setDifficulty(int difficulty) {

    }

    @Override
    public void setEditConfig(PhotoSettings photoSettings) {
    }

    @Override
    public void setFontColor(int fontColor) {
        // A negative value leaves the current color unchanged. A value of 0 or more is used as the
        // key into FontColorSectionView.colors, and the entry is cast to Number and passed on as
        // an int.
        if (fontColor > -1) {
            Object color = FontColorSectionView.colors.get(fontColor);
            int color2 = ((Number)color).intValue();
            this.weather.setFontColor(color2);
        }

    }

    /**
     * Font scale and icon counts are accepted and discarded.
     */
    @Override
    public void setFontScan(int fontScan) {
    }

    @Override
    public void setIconCount(int numCount) {
    }

    @Override
    public void setIconCountSmall(int count1) {

    }

    @Override
    public void setIcons(ArrayList<ComponentName> icons) {
    }

    @Override
    public void setLamination(String lamination) {
    }

    @Override
    public void setPhotoPath(String photoPath) {
    }

    @Override
    public void setRemainDays(int remainDays) {

    }

    @Override
    public void setSelectedPhotoPath(String photoPath) {
    }

    /**
     * Later forwarding calls use the new reference; nothing is added to or removed from the
     * layout.
     */
    public final void setWeather(WeatherWidgetView3 weather) {
        this.weather = weather;
    }

    @Override
    public void setTitle(String title) {
    }

    @Override
    public void setTransparency(int transparency) {

    }

    /**
     * Style and layout mode, like the other empty overrides, change nothing here.
     */
    @Override
    public void setStyle(int i) {

    }

    @Override
    public void setLayoutMode(int i) {

    }
}
