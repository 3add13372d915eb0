/*
 * Builds a preview for one numbered widget set. The constructor creates a WeatherWidgetView and
 * fills in its month and weekday names. It then inflates the preview layout for set numbers 1 to
 * 10 and attaches click listeners to whichever action views that layout contains. Finally it adds
 * the view as its child and loads the weather data once. Of the callback methods, refresh,
 * applyStyle, applyTheme and setWidgetCfgBean forward to the inner view. The remaining setters
 * store nothing; those taking an object only reject null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

public final class WidgetSetPreview extends FrameLayout implements WidgetCallback2 {

    /**
     * Set once in the constructor. Every forwarded callback targets this view.
     */
    public final WeatherWidgetView widgetSetView;

    /**
     * The same number that chose the inflated layout.
     */
    public final int widgetSetId;

    public WidgetSetPreview(Context context, int i) {
        super(context);
        // getClass() here serves only as a null check, throwing NullPointerException before any
        // view is built.
        context.getClass();
        WeatherWidgetView weatherwidgetview = new WeatherWidgetView(context);
        // Seven empty slots, one for each of the seven weekNames entries below.
        weatherwidgetview.dayIvs = new ImageView[7];
        // Index 0 is January and index 11 is December.
        String as[] = new String[12];
        as[0] = "January";
        as[1] = "February";
        as[2] = "March";
        as[3] = "April";
        as[4] = "May";
        as[5] = "June";
        as[6] = "July";
        as[7] = "August";
        as[8] = "September";
        as[9] = "October";
        as[10] = "November";
        as[11] = "December";
        weatherwidgetview.monthNames = as;
        // Index 0 is Sunday and index 6 is Saturday.
        String as1[] = new String[7];
        as1[0] = "Sunday";
        as1[1] = "Monday";
        as1[2] = "Tuesday";
        as1[3] = "Wednesday";
        as1[4] = "Thursday";
        as1[5] = "Friday";
        as1[6] = "Saturday";
        weatherwidgetview.weekNames = as1;
        weatherwidgetview.context = context;
        weatherwidgetview.widgetType = i;
        // Any number outside 1 to 10 inflates nothing. Every findViewById below then returns null,
        // pictureSaveView is null, and no listener is attached.
        switch(i) {
            default:
                break;
            case 1:
                // With attachToRoot set to true, the layout's views go directly under
                // weatherwidgetview, where the lookups below search.
                LayoutInflater.from(context).inflate(R.layout.widget_set_1_preview, weatherwidgetview, true);
                break;
            case 2:
                LayoutInflater.from(context).inflate(R.layout.widget_set_2_preview, weatherwidgetview, true);
                break;
            case 3:
                LayoutInflater.from(context).inflate(R.layout.widget_set_3_preview, weatherwidgetview, true);
                break;
            case 4:
                LayoutInflater.from(context).inflate(R.layout.widget_set_4_preview, weatherwidgetview, true);
                break;
            case 5:
                LayoutInflater.from(context).inflate(R.layout.widget_set_5_preview, weatherwidgetview, true);
                break;
            case 6:
                LayoutInflater.from(context).inflate(R.layout.widget_set_6_preview, weatherwidgetview, true);
                break;
            case 7:
                LayoutInflater.from(context).inflate(R.layout.widget_set_7_preview, weatherwidgetview, true);
                break;
            case 8:
                LayoutInflater.from(context).inflate(R.layout.widget_set_8_preview, weatherwidgetview, true);
                break;
            case 9:
                LayoutInflater.from(context).inflate(R.layout.widget_set_9_preview, weatherwidgetview, true);
                break;
            case 10:
                LayoutInflater.from(context).inflate(R.layout.widget_set_10_preview, weatherwidgetview, true);
                break;
        }
        // Null when the chosen layout has no photo view.
        weatherwidgetview.pictureSaveView = (ImageView)weatherwidgetview.findViewById(R.id.widget_set_iv_photo);
        ImageView imageview = (ImageView)weatherwidgetview.findViewById(R.id.weather_select);
        // Each layout holds only some of these views, so every lookup is null-checked before a
        // listener is attached.
        if(imageview != null)
            imageview.setOnClickListener(new ClickListener2(13, weatherwidgetview, context));
        // A private preferences file named "MyPreferences" is stored on the inner view.
        weatherwidgetview.prefs = context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        View imageview1 = weatherwidgetview.findViewById(R.id.widget_power);
        if(imageview1 != null)
            imageview1.setOnClickListener(new ItemClickListener(weatherwidgetview, 6));
        View imageview2 = weatherwidgetview.findViewById(R.id.phone);
        if(imageview2 != null)
            imageview2.setOnClickListener(new ItemClickListener(weatherwidgetview, 9));
        View imageview3 = weatherwidgetview.findViewById(R.id.contacts);
        if(imageview3 != null)
            imageview3.setOnClickListener(new ItemClickListener(weatherwidgetview, 10));
        View imageview4 = weatherwidgetview.findViewById(R.id.message);
        if(imageview4 != null)
            imageview4.setOnClickListener(new ItemClickListener(weatherwidgetview, 11));
        View imageview5 = weatherwidgetview.findViewById(R.id.browser);
        if(imageview5 != null)
            imageview5.setOnClickListener(new ItemClickListener(weatherwidgetview, 0));
        View imageview6 = weatherwidgetview.findViewById(R.id.camera);
        if(imageview6 != null)
            imageview6.setOnClickListener(new ItemClickListener(weatherwidgetview, 1));
        View imageview7 = weatherwidgetview.findViewById(R.id.photo);
        if(imageview7 != null)
            imageview7.setOnClickListener(new ItemClickListener(weatherwidgetview, 2));
        View imageview8 = weatherwidgetview.findViewById(R.id.music);
        if(imageview8 != null)
            imageview8.setOnClickListener(new ItemClickListener(weatherwidgetview, 3));
        View imageview9 = weatherwidgetview.findViewById(R.id.clock);
        if(imageview9 != null)
            imageview9.setOnClickListener(new ItemClickListener(weatherwidgetview, 4));
        View imageview10 = weatherwidgetview.findViewById(R.id.settings);
        if(imageview10 != null)
            imageview10.setOnClickListener(new ItemClickListener(weatherwidgetview, 5));
        View imageview11 = weatherwidgetview.findViewById(R.id.calendar_iv);
        if(imageview11 != null)
            imageview11.setOnClickListener(new ItemClickListener(weatherwidgetview, 7));
        View imageview12 = weatherwidgetview.findViewById(R.id.map);
        if(imageview12 != null)
            imageview12.setOnClickListener(new ItemClickListener(weatherwidgetview, 8));
        widgetSetView = weatherwidgetview;
        // The inner view is added only after all wiring is done, so it joins the hierarchy fully
        // set up.
        addView(widgetSetView);
        widgetSetId = i;
        // Loads weather data right away. refresh() later repeats this same call.
        widgetSetView.refreshWeatherData();
    }

    @Override
    public final void refresh() {
        widgetSetView.refreshWeatherData();
    }

    @Override
    public final void applyStyle(int i) {
        widgetSetView.setStyle(i);
    }

    @Override
    public void setTitle(String s) {
        // Only rejects null; the title is not used.
        s.getClass();
    }

    /**
     * No-op, like the other int setters below that have empty bodies.
     */
    @Override
    public void setIconCountSmall(int i) {
    }

    @Override
    public final void applyTheme(int i, Object obj) {
        // Only the int is forwarded; obj is ignored.
        widgetSetView.setTheme(i);
    }

    @Override
    public void setDifficulty(int i) {
    }

    @Override
    public void setRemainDays(int i) {
    }

    @Override
    public void setCalendar(boolean flag) {
    }

    @Override
    public void setFontScan(int i) {
    }

    @Override
    public void setIconCount(int i) {
    }

    @Override
    public void setIcons(ArrayList<ComponentName> arraylist) {
        // Throws on a null list, but the icons are not stored.
        arraylist.getClass();
    }

    @Override
    public void setDate(String s) {
        s.getClass();
    }

    @Override
    public void setTransparency(int i) {
    }

    @Override
    public void setBorder(String s) {
        s.getClass();
    }

    @Override
    public final void setShadow(int i) {
    }

    @Override
    public void setLamination(String s) {
        s.getClass();
    }

    @Override
    public void setFontColor(int i) {
    }

    @Override
    public void setEditConfig(PhotoSettings photosettings) {
        // Null check only; the edit configuration is not applied.
        photosettings.getClass();
    }

    @Override
    public void setSelectedPhotoPath(String s) {
        s.getClass();
    }

    @Override
    public void setPhotoPath(String s) {
        s.getClass();
    }

    public final WeatherWidgetView getWidgetSetView() {
        return widgetSetView;
    }

    /**
     * Returns the set number given to the constructor.
     */
    public final int getWidgetSetViewId() {
        return widgetSetId;
    }

    @Override
    public void setBgItem(String s) {
        s.getClass();
    }

    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetcfgbean) {
        // Passed through unchanged to the inner view.
        widgetSetView.setWidgetCfgBean(widgetcfgbean);
    }
}
