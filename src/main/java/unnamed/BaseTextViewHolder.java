/*
 * Abstract data-binding holder for one TextView: the constructor passes the view, zero and the
 * binding component to ViewDataBinding and keeps the TextView in text.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

public abstract class BaseTextViewHolder extends ViewDataBinding {
    public static final int NONE;
    public final TextView text;

    static {
        NONE = 0;
    }

    public BaseTextViewHolder(zs0 bindingComponent, View view, TextView textView) {
        super(view, 0, bindingComponent);
        this.text = textView;
    }
}
