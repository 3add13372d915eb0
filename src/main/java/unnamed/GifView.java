package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.FrameLayout;

import com.lib.request.PrefUtils;

import java.io.File;

/**
 * The frame that holds a GIF widget's preview layout (GifWidgetPreview inflates into it), and the
 * loader of the GIF widgets' frames: the downloaded resources of a GIF widget lie in
 * widget_res/GIF/&lt;type&gt;/, one PNG a frame.
 */
public class GifView extends FrameLayout {
    public Context context;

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
}
