package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

/**
 * Binding of activity_prime_pro (the widget box's prime screen, PrimeProActivity): the two price
 * labels and the row of page dots under the feature pager. It binds no variables.
 */
public class ActivityPrimeProBinding extends ViewDataBinding {
    public final TextView primeAllPrice;
    public final TextView adFreePrice;
    public final LinearLayout indicatorLayout;

    public ActivityPrimeProBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        primeAllPrice = root.findViewById(R.id.prime_all_price);
        adFreePrice = root.findViewById(R.id.ad_free_price);
        indicatorLayout = root.findViewById(R.id.indicator_layout);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
