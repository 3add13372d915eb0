package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.MapsKt;

/**
 * Lists ImageSelectItem rows, each bound to an ImageSelectViewHolder inflated from
 * lib_image_select_item.
 */
public final class ImageSelectAdapter extends ListAdapter {

    public ImageSelectAdapter(DiffUtil.ItemCallback adapterCallbacks) {
        super(adapterCallbacks);
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int index) {
        // Throws NullPointerException early when parent is null.
        parent.getClass();
        return new ImageSelectViewHolder(
                Objects.requireNonNull(LayoutInflater.from(parent.getContext()).inflate(R.layout.lib_image_select_item, parent, false))
        );
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageSelectViewHolder imageSelectViewHolder = (ImageSelectViewHolder) holder;
        imageSelectViewHolder.getClass();
        Object obj = getItem(position);
        ImageSelectItem imageSelectItem = (ImageSelectItem) obj;
        imageSelectItem.getClass();
        Context context = imageSelectViewHolder.imageView.getContext();
        // Lazily create the shared loader and publish it with compare-and-set
        AtomicReference loaderReference = SharedReference.sharedReference;
        Object current = loaderReference.get();
        SharedLoader loader = null;
        // Only a bind that finds no loader published enters the loop; later binds reuse the
        // published one.
        if (!(current instanceof SharedLoader)) {
            retry:
            while (true) {
                Object expected = loaderReference.get();
                SharedLoader previous;
                if (expected instanceof SharedLoader) {
                    SharedLoader existing = (SharedLoader) expected;
                    previous = loader;
                    loader = existing;
                } else {
                    // A loader built here is kept across retries, so each call builds at most one.
                    // When another thread publishes first, that loader is adopted instead.
                    if (loader == null) {
                        context.getApplicationContext();
                        LoaderConfig config = LoaderDefaults.config;
                        loader = SharedLoaderFactory.create(context);
                    }
                    previous = loader;
                }
                // Spins while compareAndSet fails but the value is unchanged. A changed value
                // restores the locally built loader and restarts the outer loop.
                while (!loaderReference.compareAndSet(expected, loader)) {
                    if (loaderReference.get() != expected) {
                        loader = previous;
                        continue retry;
                    }
                }
                break;
            }
        }
        imageSelectViewHolder.imageView.getContext();
        ImageLoadOption option = ImageLoadOption.DEFAULT;
        MapsKt.emptyMap();
        ImageLoadFlag flag = ImageLoadFlag.DEFAULT;
        int flags = ImageLoadDefaults.FLAGS;
        // Every bind ends by throwing IllegalStateException whose message is this drawable
        // resource id as text.
        throw new IllegalStateException(Integer.valueOf(R.drawable.menu_hardkey_extra_panel).toString());
    }
}
