/*
 * Feeds the list of nodes from a request, whether fresh or cached, into the view model taken from
 * the holder. Errors are ignored.
 */
package unnamed;

import com.lib.request.Request;

import java.util.ArrayList;

public final class ListRequestCallback implements Request.Callback {
    public final ListHolder holder;

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onRawResponse(String str) {
        // Used only for the null check: getClass() throws NullPointerException on a null response.
        str.getClass();
    }

    public ListRequestCallback(ListHolder listHolder) {
        this.holder = listHolder;
    }

    @Override
    public final void onNodes(ArrayList arrayList) {
        ((ListViewModel) this.holder.viewModel.getValue()).setItems(arrayList);
    }

    /**
     * Cached nodes go through the same setItems path as fresh ones.
     */
    @Override
    public final void onCachedNodes(ArrayList arrayList) {
        ((ListViewModel) this.holder.viewModel.getValue()).setItems(arrayList);
    }
}
