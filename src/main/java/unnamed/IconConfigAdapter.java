/*
 * Binds a list of IconConfig entries to RecyclerView rows built from IconConfigItemBinding. Each
 * row shows the title and a preview image. The image comes first from the app's assets for
 * built-in pack titles, then from a file under the external files directory, so the file's image
 * wins when both exist. Taps go to a ClickListener2 of kind 4. Long presses go to a
 * ListItemLongClickListener holding the row position and the owning activity.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.r.launcher.cool.R;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;

public final class IconConfigAdapter extends RecyclerView.Adapter {

    public final HomeActivity activity;

    /**
     * getItemCount reads the size of this list directly, so the list must not be null.
     */
    public List items;

    public IconConfigAdapter(HomeActivity homeActivity, List list) {
        activity = homeActivity;
        items = list;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconConfigViewHolder delegate = (IconConfigViewHolder) holder;

        IconConfig item = (IconConfig) items.get(position);

        IconConfigItemBinding vb = delegate.binding;
        vb.titleView.setText(item.getTitle());

        // Built-in pack titles load their preview from assets at "<title>/preview.png". Any
        // failure is swallowed and leaves the preview empty.
        vb.previewView.setImageBitmap(null);
        if (ArraysKt.contains(HomeActivity.packNames, item.getTitle())) {
            Context a = delegate.adapter.activity;
            try (InputStream in = a.getAssets().open(item.getTitle() + "/preview.png")) {
                vb.previewView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Throwable th) {
            }
        }

        // 应用预览图
        Context context = delegate.itemView.getContext();
        String str = item.getTitle();
        // getExternalFilesDir returns null when shared storage is unavailable, and then null is
        // passed to StringUtils.concat in place of the path.
        File filesDir = context.getExternalFilesDir(null);

        String dir = StringUtils.concat(filesDir != null ? filesDir.getAbsolutePath() : null, "/icon_studio/configs");
        // Example: the title "Neon" gives <external files
        // dir>/icon_studio/configs/Neon/preview.png.
        File imgFile = new File(dir + "/" + str + "/preview.png");

        if (imgFile.exists()) {
            try {
                // Decode failures are swallowed, leaving whichever preview was set before.
                vb.previewView.setImageBitmap(BitmapFactory.decodeFile(imgFile.getAbsolutePath()));
            } catch (Throwable th) {
            }
        }

        vb.root.setOnClickListener(new ClickListener2(4, delegate, item));

        HomeActivity owner = this.activity;
        // The position is fixed at bind time, so the long-click listener holds the index the row
        // had when it was last bound.
        vb.root.setOnLongClickListener(new ListItemLongClickListener(this, position, owner, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p1) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        IconConfigItemBinding binding = IconConfigItemBinding.inflate(inflater, parent, false);
        return new IconConfigViewHolder(this, binding);
    }
}
