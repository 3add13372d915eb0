package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

import com.lib.request.PrefUtils;

import java.io.File;

/**
 * The frame that holds a GIF widget's preview layout (GifWidgetPreview inflates into it), and the
 * loader of the GIF widgets' frames: the downloaded resources of a GIF widget lie in
 * widget_res/GIF/&lt;type&gt;/, one PNG a frame.
 */
public class GifView extends FrameLayout {
    public Context context;
    public WidgetCfgBean widgetCfgBean;

    public GifView(Context context) {
        super(context);
        this.context = context;
    }

    /** The frame fileName of the GIF widget type, or null when it is not downloaded or unreadable. */
    public static Bitmap load(Context context, String type, String fileName) {
        File file = new File(new File(new File(PrefUtils.Companion.getResFile(context, "widget_res"), "GIF"), type), fileName);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Shows the config's frames in the preview layout: frame i ("gif1_i.png" for GIF1, as GIFWidget
     * names them) goes to the view gif_i, for as long as the layout has such views. Frames not
     * downloaded leave the layout's image.
     */
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {
        this.widgetCfgBean = widgetCfgBean;
        String type = widgetCfgBean.getType();
        if (type == null) {
            return;
        }
        for (int i = 1; ; i++) {
            int id = getResources().getIdentifier(StringUtils.buildIdName(i, "gif_"), "id", getContext().getPackageName());
            View view = id == 0 ? null : findViewById(id);
            if (!(view instanceof ImageView)) {
                return;
            }
            Bitmap frame = load(getContext(), type, StringUtils.buildImageName(i, type.toLowerCase() + "_", ".png"));
            if (frame != null) {
                ((ImageView) view).setImageBitmap(frame);
            }
        }
    }
}
