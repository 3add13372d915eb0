/*
 * Data-binding class for a card layout with an image, into which a nested native-ad template
 * binding is included. The constructor maps the root views, stores the image and the included
 * binding, and clears the image and card tags. It then tags the roots with this binding, marks it
 * dirty and requests a rebind. executeBindings and hasPendingBindings first handle this binding's
 * own dirty flags, then delegate to the included binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

public final class GntMediumTemplateViewBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public final ImageView image;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // The card at index 1 includes one gnt_medium_template_view layout, whose binding lands at
        // index 2 of the mapped bindings array.
        INCLUDES.setIncludes(1, new String[]{"gnt_medium_template_view"}, new int[]{2}, new int[]{R.layout.gnt_medium_template_view});
    }

    public final NativeAdBinding viewModel;
    public long dirtyFlags;

    public GntMediumTemplateViewBinding(View[] viewArr) {
        super(viewArr[0], 1, null);
        Object[] bindings = mapBindings(viewArr, 3, INCLUDES, null);
        ImageView imageView = (ImageView) bindings[0];
        this.image = imageView;
        NativeAdBinding binding = (NativeAdBinding) bindings[2];
        this.viewModel = binding;
        this.dirtyFlags = -1L;
        imageView.setTag((Object) null);
        ((CardView) bindings[1]).setTag((Object) null);
        NativeAdBinding binding2 = this.viewModel;
        if (binding2 != null) {
            binding2.binding = this;
        }
        for (View view : viewArr) {
            view.setTag(R.id.dataBinding, this);
        }
        synchronized (this) {
            // The flags are set to 2 here, replacing the -1 set above, just before the included
            // binding is invalidated and a rebind is requested.
            this.dirtyFlags = 2L;
        }
        this.viewModel.invalidateAll();
        requestRebind();
    }

    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.viewModel.executePendingBindings();
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
