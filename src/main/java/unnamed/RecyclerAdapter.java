/*
 * Picks the theme's preview pictures once in the constructor and never rebuilds the list, so
 * getItemCount is its size; each bind hands the item at that position to Glide, which loads it
 * into that holder's ImageView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * The preview pictures of one store theme, side by side: the tall (9:19) previews when the theme
 * has them, else the ordinary ones, else its bundled preview drawable.
 */
public final class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.PreviewHolder> {
    private final Context context;
    public final List<Object> previews = new ArrayList<>();

    public RecyclerAdapter(Context context, ThemeDataBeans bean) {
        this.context = context;
        // mThemePreview9_19 is read without a null check, so the bean must carry a non-null list
        // there; the two later sources are checked for null first.
        if (!bean.mThemePreview9_19.isEmpty()) {
            previews.addAll(bean.mThemePreview9_19);
        } else if (bean.mThemePreview != null && !bean.mThemePreview.isEmpty()) {
            previews.addAll(bean.mThemePreview);
        } else if (bean.mPreviewDrawableName != null && !bean.mPreviewDrawableName.isEmpty()) {
            // getIdentifier yields 0 when the app has no drawable of that name; the list then
            // stays empty and the adapter shows nothing.
            int resId = context.getResources().getIdentifier(bean.mPreviewDrawableName, "drawable",
                    context.getPackageName());
            if (resId != 0) {
                // The int is boxed into previews, so Glide gets a resource id for this entry.
                previews.add(resId);
            }
        }
    }

    @Override
    public PreviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Each preview is 70% of the screen width, e.g. 756 pixels on a 1080-pixel screen, and
        // takes the list's full height.
        int width = (int) (parent.getResources().getDisplayMetrics().widthPixels * 0.7f);
        image.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PreviewHolder(image);
    }

    @Override
    public void onBindViewHolder(PreviewHolder holder, int position) {
        Glide.with(context).load(previews.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return previews.size();
    }

    public static final class PreviewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        PreviewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
