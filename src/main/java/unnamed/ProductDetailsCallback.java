package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the answer of a BatchTask's case-1 product-details query (tag 0 in-app, 1 subscriptions)
 * to the task's ResultListener (arg3), as ProductQueryCallback does for case 0.
 */
public final class ProductDetailsCallback implements ProductDetailsListener {
    public final BatchTask task;
    public final int tag;

    public ProductDetailsCallback(BatchTask task, int tag) {
        this.task = task;
        this.tag = tag;
    }

    @Override
    public void onProductDetailsResponse(bt result, List details) {
        if (task.arg3 instanceof ResultListener) {
            ArrayList list = details == null ? new ArrayList() : new ArrayList(details);
            ((ResultListener) task.arg3).onResult(new BillingResult(result.a, result.b),
                    new MultiRoleHandler(list, 9, new ArrayList(), false));
        }
    }
}
