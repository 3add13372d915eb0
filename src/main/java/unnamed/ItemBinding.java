package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.r.launcher.cool.R;

/**
 * View binding of layout/item: one background choice of the clock widget's background picker
 * (WidgetPreviewAdapter), a container with the preview image and the selected mark.
 */
public final class ItemBinding {
    public final FrameLayout root;
    public final FrameLayout container;
    public final ImageView previewView;
    public final View selectedIndicator;

    private ItemBinding(FrameLayout root) {
        this.root = root;
        this.container = root;
        this.previewView = root.findViewById(R.id.preview_view);
        this.selectedIndicator = root.findViewById(R.id.selected_indicator);
    }

    public static ItemBinding inflate(LayoutInflater inflater) {
        return new ItemBinding((FrameLayout) inflater.inflate(R.layout.item, null, false));
    }
}
