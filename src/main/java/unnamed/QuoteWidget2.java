/*
 * The constructor builds one ImageView that fills the frame and scales with FIT_CENTER.
 * setWidgetCfgBean is the only edit callback that has an effect: it loads the config's preview
 * name and image into that view through Request.Companion.setPreview with a rounded-corner radius
 * in pixels. Types quote_6_2x2 and quote_12_4x2 get 12 density units and every other type gets 20.
 * The other setters do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lib.request.Request;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.HashMap;

/**
 * The edit-screen view of an online quote widget (category "Quote", types such as quote_6_2x2): it
 * shows the config's preview picture, which is also what the placed widget draws.
 */
public final class QuoteWidget2 extends FrameLayout implements WidgetEditListener {
    public Context widgetContext;
    public ImageView previewView;
    public final String type;
    public final String styleName;
    public final String styleParam;

    public QuoteWidget2(Context context, String type, String styleName, String styleParam) {
        super(context);
        this.widgetContext = context;
        this.type = type;
        this.styleName = styleName;
        this.styleParam = styleParam;
        previewView = new ImageView(context);
        previewView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(previewView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
        // A null config leaves whatever preview was loaded before untouched.
        if (widgetCfgBean == null) {
            return;
        }
        // Quote widgets use a smaller corner radius for their preview
        if (!TextUtils.equals("quote_6_2x2", widgetCfgBean.getType()) && !TextUtils.equals("quote_12_4x2", widgetCfgBean.getType())) {
            HashMap requestMap = Request.previewViews;
            // The scale comes from Resources.getSystem() rather than the widget's context, and the
            // cast truncates: density 2.75 gives 55 px.
            int cornerRadius = (int) (Resources.getSystem().getDisplayMetrics().density * 20.0f);
            Request.Companion.setPreview(this.widgetContext, this.previewView, widgetCfgBean.getPreview_name(), widgetCfgBean.getPreview(), cornerRadius, null);
            return;
        }
        widgetCfgBean.getPreview_name();
        widgetCfgBean.getPreview();
        HashMap requestMap2 = Request.previewViews;
        // With density 2.75 this gives 33 px, and with 1.5 it gives 18 px.
        int cornerRadius = (int) (Resources.getSystem().getDisplayMetrics().density * 12.0f);
        Request.Companion.setPreview(this.widgetContext, this.previewView, widgetCfgBean.getPreview_name(), widgetCfgBean.getPreview(), cornerRadius, null);
    }

    // The other settings of the edit screen do not change a quote preview.
    public void setBgItem(String bgItem) {
    }

    public void setBorder(String border) {
    }

    public void setCalendar(boolean calendar) {
    }

    public void setDate(String date) {
    }

    public void setDifficulty(int difficulty) {
    }

    public void setEditConfig(PhotoSettings editConfig) {
    }

    public void setFontColor(int fontColor) {
    }

    public void setFontScan(int fontScan) {
    }

    public void setIconCount(int count) {
    }

    public void setIconCountSmall(int count) {
    }

    public void setIcons(java.util.ArrayList<android.content.ComponentName> icons) {
    }

    public void setLamination(String lamination) {
    }

    public void setPhotoPath(String path) {
    }

    public void setRemainDays(int days) {
    }

    public void setSelectedPhotoPath(String path) {
    }

    public void setTitle(String title) {
    }

    public void setTransparency(int transparency) {
    }
}
