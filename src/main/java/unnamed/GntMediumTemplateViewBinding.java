package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.r.launcher.cool.R;

/**
 * Binding for a card holding an image and an included native ad template.
 */
public final class GntMediumTemplateViewBinding extends DataBindingBase {
    public static final SharedStateHolder INCLUDES;
    public final ImageView image;

    static {
        // Three binding slots. Entry 1 registers one include, gnt_medium_template_view, whose
        // binding lands in slot 2.
        SharedStateHolder includes = new SharedStateHolder(3);
        INCLUDES = includes;
        String[] strArr = {"gnt_medium_template_view"};
        int[] iArr = {2};
        int[] iArr2 = {R.layout.gnt_medium_template_view};
        ((String[][]) includes.data)[1] = strArr;
        ((int[][]) includes.context)[1] = iArr;
        ((int[][]) includes.state)[1] = iArr2;
    }

    public final NativeAdBinding viewModel;
    public long dirtyFlags;

    public GntMediumTemplateViewBinding(View[] viewArr) {
        super(viewArr[0], 1, null);
        Object[] bindings = new Object[3];
        for (int i = 0; i < viewArr.length; i++) {
            DataBindingBase.mapBindings(viewArr[i], bindings, INCLUDES, null, true);
        }
        ImageView imageView = (ImageView) bindings[0];
        this.image = imageView;
        NativeAdBinding binding = (NativeAdBinding) bindings[2];
        this.viewModel = binding;
        // All flags are set while the views are wired, so any early check sees pending work. They
        // narrow to bit 2 once wiring ends.
        this.dirtyFlags = -1L;
        imageView.setTag((Object) null);
        ((CardView) bindings[1]).setTag((Object) null);
        NativeAdBinding binding2 = this.viewModel;
        if (binding2 != null) {
            // Links the include back to this binding as its parent.
            binding2.binding = this;
        }
        for (View view : viewArr) {
            view.setTag(R.id.dataBinding, this);
        }
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.viewModel.invalidateAll();
        requestRebind();
    }

    /**
     * Clears this binding's flags, then runs the include's pending bindings.
     */
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.viewModel.executePendingBindings();
    }

    /**
     * Pending if either this binding or the include still has work.
     */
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
