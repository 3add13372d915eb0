package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lib.request.Request;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.HashMap;

public final class WidgetPreviewView extends FrameLayout {
    public Context widgetContext;
    public ImageView previewView;

    public WidgetPreviewView(Context context) {
        super(context);
    }

    /**
     * A null config leaves the current preview untouched.
     */
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
        if (widgetCfgBean == null) {
            return;
        }
        // Quote widgets use a smaller corner radius for their preview
        if (!TextUtils.equals("quote_6_2x2", widgetCfgBean.getType()) && !TextUtils.equals("quote_12_4x2", widgetCfgBean.getType())) {
            HashMap requestMap = Request.requestMap;
            // Converts dp to px with system density, truncating. For example, density 2.625 gives
            // 52.5, which becomes 52.
            int i = (int) (Resources.getSystem().getDisplayMetrics().density * 20.0f);
            Request.Companion companion = Request.Companion;
            Context context = this.widgetContext;
            ImageView imageView = this.previewView;
            WidgetCfgBean data = widgetCfgBean;
            companion.setPreview(context, imageView, data.getPreview_name(), data.getPreview(), i, null);
            return;
        }
        WidgetCfgBean data = widgetCfgBean;
        data.getPreview_name();
        data.getPreview();
        HashMap requestMap2 = Request.requestMap;
        // 12 dp in pixels. For example, density 3.0 gives 36.
        int i2 = (int) (Resources.getSystem().getDisplayMetrics().density * 12.0f);
        Request.Companion companion2 = Request.Companion;
        Context context2 = this.widgetContext;
        ImageView imageView2 = this.previewView;
        companion2.setPreview(context2, imageView2, data.getPreview_name(), data.getPreview(), i2, null);
    }
}
