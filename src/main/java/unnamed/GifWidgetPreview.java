/*
 * Preview view for a GIF widget. The constructor takes the number in its style string, uses it to
 * pick one of twelve preview layouts, inflates that layout into a GifView and adds the GifView to
 * this frame. Of the WidgetCallback2 setters only setWidgetCfgBean has an effect; the others at
 * most null-check their argument, and the state callbacks are empty.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatViewInflater;

import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class GifWidgetPreview extends FrameLayout implements WidgetCallback2 {
    /**
     * Receives the inflated preview layout; getGif returns it.
     */
    public final GifView gifView;

    public GifWidgetPreview(Context context, String str) {
        super(context);
        // getClass() serves as a null check, so a null context or str throws NullPointerException
        // before anything is built.
        context.getClass();
        str.getClass();
        this.gifView = new GifView(context);
        this.gifView.context = context;
        // Removes every "GIF" and parses what is left, e.g. "GIF3" gives 3; a remainder that is
        // not an int throws NumberFormatException.
        int parseInt = Integer.parseInt(str.replace("GIF", ""));
        AppCompatViewInflater iconFactory2 = new AppCompatViewInflater();
        // Inflater from a context themed with Theme_AppCompat_Light, so the preview layout gets
        // that theme and not the caller's.
        LayoutInflater baseLayoutInflater = (LayoutInflater) (new ContextThemeWrapper(context, R.style.Theme_AppCompat_Light).getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Set as Factory2 before inflate runs, so views created during this inflation go through
        // LayoutFactory around the AppCompatViewInflater.
        baseLayoutInflater.setFactory2(new LayoutFactory(iconFactory2, 2));
        // The index is the parsed number minus one, so "GIF3" selects gif_widget_layout_3_preview
        // and numbers outside 1 to 12 throw ArrayIndexOutOfBoundsException; attachToRoot true
        // places the layout inside gifView.
        baseLayoutInflater.inflate(new int[]{R.layout.gif_widget_layout_1_preview, R.layout.gif_widget_layout_2_preview,
                R.layout.gif_widget_layout_3_preview, R.layout.gif_widget_layout_4_preview,
                R.layout.gif_widget_layout_5_preview, R.layout.gif_widget_layout_6_preview,
                R.layout.gif_widget_layout_7_preview, R.layout.gif_widget_layout_8_preview,
                R.layout.gif_widget_layout_9_preview, R.layout.gif_widget_layout_10_preview,
                R.layout.gif_widget_layout_11_preview, R.layout.gif_widget_layout_12_preview}[parseInt - 1], this.gifView, true);
        GifView gifView = this.gifView;
        Integer.parseInt(StringsKt.replace(str, "GIF", "", false));
        addView(gifView);
    }

    public final GifView getGif() {
        return this.gifView;
    }

    @Override
    public void setBgItem(String str) {
        // Ignored by this preview; getClass() only rejects null, as in the other String setters.
        str.getClass();
    }

    @Override
    public void setBorder(String str) {
        str.getClass();
    }

    @Override
    public void setCalendar(boolean z) {
    }

    @Override
    public void setDate(String str) {
        str.getClass();
    }

    @Override
    public void setDifficulty(int i) {
    }

    @Override
    public void setEditConfig(PhotoSettings photoSettings) {
        photoSettings.getClass();
    }

    @Override
    public void setFontColor(int i) {
    }

    @Override
    public void setFontScan(int i) {
    }

    @Override
    public void setIconCount(int i) {
    }

    @Override
    public void setIconCountSmall(int i) {
    }

    @Override
    public void setIcons(ArrayList<ComponentName> arrayList) {
        arrayList.getClass();
    }

    @Override
    public void setLamination(String str) {
        str.getClass();
    }

    @Override
    public void setPhotoPath(String str) {
        str.getClass();
    }

    @Override
    public void setRemainDays(int i) {
    }

    @Override
    public void setSelectedPhotoPath(String str) {
        str.getClass();
    }

    @Override
    public void setTitle(String str) {
        str.getClass();
    }

    @Override
    public void setTransparency(int i) {
    }

    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
        // Passes the config straight through to the GifView.
        this.gifView.setWidgetCfgBean(widgetCfgBean);
    }

    @Override
    public final void onUpdate() {
    }

    @Override
    public final void onStateChanged(int i) {
    }

    @Override
    public final void onValueChanged(int i, Object obj) {
    }

    @Override
    public final void onStateCleared(int i) {
    }
}
