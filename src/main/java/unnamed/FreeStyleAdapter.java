/*
 * Grid adapter that shows either fetched style items or, while that list is empty, a fixed array
 * of drawable ids. Each cell is a square image sized from the screen width minus the grid spacing,
 * tinted from a cycling palette, and given a click listener that carries its position.
 * getItemCount and onBindViewHolder both switch on whether items is empty, so the two checks must
 * stay in step.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.midelor.freestyle.bean.FreeStyleItemBean;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class FreeStyleAdapter extends RecyclerView.Adapter {
    public final int[] colors;
    public final ArrayList items;
    public final int[] defaultImages;
    public final ArrayList labels;
    public MultiTypeHolder listener;

    public int itemSize;
    public int gridSpacing;
    /**
     * -1 means no cell has been selected yet.
     */
    public int selectedIndex;

    public FreeStyleAdapter(int[] images, int gridSpace, ArrayList labels) {
        this.gridSpacing = 0;
        this.selectedIndex = -1;
        this.itemSize = 58;
        // Seven tint colors that cells reuse in order, by position modulo the array length.
        this.colors = new int[]{-9859, -3473485, -1331, -17734, -5383962, -793173, -5383962};
        this.items = new ArrayList();
        this.defaultImages = images;
        this.gridSpacing = gridSpace;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        // Fetched items take over once any are present; until then the default images set the
        // count.
        ArrayList arrayList = this.items;
        if (!arrayList.isEmpty()) {
            return arrayList.size();
        }
        return this.defaultImages.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FreeStyleViewHolder holder = (FreeStyleViewHolder) viewHolder;
        int widthPixels = holder.image.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width and height both use the same value, so cells are square. For example, a
        // 1080-pixel-wide screen with gridSpacing 40 gives 520 by 520; integer division drops an
        // odd pixel.
        layoutParams.width = (widthPixels - this.gridSpacing) / 2;
        layoutParams.height = (widthPixels - this.gridSpacing) / 2;
        ImageView imageView = holder.image;
        imageView.setLayoutParams(layoutParams);
        ArrayList items = this.items;
        if (LauncherUtils3.isNotEmpty(items)) {
            FreeStyleItemBean bean = (FreeStyleItemBean) items.get(position);
            HashMap cache = Request.previewViews;
            // Loads the item's icon from its URL into the image, with the default shape drawable
            // passed as the fallback image.
            Request.Companion.setPreview(imageView.getContext(), holder.image, bean.getName(), bean.getIcon_url(), 20, imageView.getContext().getResources().getDrawable(R.drawable.free_style_shape_def));
        } else {
            imageView.setImageResource(this.defaultImages[position]);
        }
        int[] iArr = this.colors;
        // Position 9 takes colors[9 % 7], which is colors[2]. The tint applies to remote and
        // default images alike.
        androidx.core.widget.ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(iArr[position % iArr.length]));
        imageView.setOnClickListener(new FreeStyleItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_img_list_view, viewGroup, false);
        FreeStyleViewHolder holder = new FreeStyleViewHolder(view);
        holder.image = (ImageView) view.findViewById(R.id.item_view_show_img);
        return holder;
    }
}
