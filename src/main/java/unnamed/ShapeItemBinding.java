package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of icon_edit_shape_item (the icon editor's shape list): the shape preview, its size
 * label (1x1, 1x2...) and the view that takes the tap.
 */
public final class ShapeItemBinding extends ViewDataBinding {
    public final View root;
    public final ImageView shapeImage;
    public final TextView sizeText;
    public final View clickTarget;

    public ShapeItemBinding(View root) {
        super(null, root, 0);
        this.root = root;
        this.shapeImage = root.findViewById(R.id.shape_image);
        this.sizeText = root.findViewById(R.id.shape_size_text);
        this.clickTarget = root;
    }

    public static ShapeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ShapeItemBinding(inflater.inflate(R.layout.icon_edit_shape_item, parent, attach));
    }

    @Override
    protected void executeBindings() { }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
