package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the answer of one product-details query of a BatchTask (tag 0 the in-app query, 1 the
 * subscription query) to the task's ResultListener (arg3): the billing result and, in a holder,
 * the product details found.
 */
public final class ProductQueryCallback implements ProductDetailsListener {
    public final BatchTask task;
    public final int tag;

    public ProductQueryCallback(BatchTask task, int tag) {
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
