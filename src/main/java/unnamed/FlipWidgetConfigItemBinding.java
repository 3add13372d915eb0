package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.views.InterceptFrameLayout;

/**
 * Binding of flip_widget_config_item, one row of the flip widget's list (FlipWidgetAdapter): the
 * widget's title, its preview container, and the edit and delete icons. The views are found by
 * their binding_N tags, so no ids are mapped.
 */
public final class FlipWidgetConfigItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView deleteIcon;
    public final ImageView editIcon;
    public final InterceptFrameLayout previewContainer;
    public final TextView titleText;
    public long mDirtyFlags = -1L;

    public FlipWidgetConfigItemBinding(Object component, View root, ConstraintLayout rootLayout,
                                       AppCompatImageView deleteIcon, ImageView editIcon,
                                       InterceptFrameLayout previewContainer, TextView titleText) {
        super(root, 0, component);
        this.rootLayout = rootLayout;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.previewContainer = previewContainer;
        this.titleText = titleText;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
