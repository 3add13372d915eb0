package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * The views of one feature row (an icon and its text), as FeatureBinding binds them.
 */
public abstract class AbstractFeatureBinding extends ViewDataBinding {
    public final AppCompatImageView featureIv;
    public final TextView featureTv;

    public AbstractFeatureBinding(Object bindingComponent, View root, AppCompatImageView featureIv, TextView featureTv) {
        super(root, 0, bindingComponent);
        this.featureIv = featureIv;
        this.featureTv = featureTv;
    }
}
