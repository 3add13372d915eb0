/*
 * Long-press handler shared by two adapters and selected by kind. Kind 0 offers to delete an icon
 * pack entry from an IconConfigAdapter, and any other kind offers to delete a wallpaper from a
 * MultiTypeAdapter. Each branch casts owner and payload to the types it expects, so a kind that
 * does not match what the caller passed leads to a ClassCastException. The deletion itself runs in
 * each dialog's positive-button listener, not here.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.galnerel.edit.studio.HomeActivity;
import com.galnerel.edit.studio.bean.IconConfig;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.r.launcher.cool.R;

import kotlin.collections.ArraysKt;

public final class ListItemLongClickListener implements View.OnLongClickListener {
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    public final int position;
    public final Object payload;
    public final int kind;

    /**
     * kind is the last constructor argument but serves as the switch selector in onLongClick, and
     * position indexes the adapter's items.
     */
    public ListItemLongClickListener(androidx.recyclerview.widget.RecyclerView.Adapter owner, int position, Object payload, int i) {
        this.kind = i;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        int position = this.position;
        androidx.recyclerview.widget.RecyclerView.Adapter owner = this.owner;
        switch (kind) {
            case 0:
                IconConfigAdapter icAdapter = (IconConfigAdapter) owner;
                HomeActivity activity = (HomeActivity) payload;
                // Titles listed in HomeActivity.packNames get no dialog, so those entries cannot
                // be deleted from here.
                if (!ArraysKt.contains(HomeActivity.packNames, ((IconConfig) icAdapter.items.get(position)).getTitle())) {
                    IconConfig config = (IconConfig) icAdapter.items.get(position);
                    Context context = view.getContext();
                    context.getClass();
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(context, R.style.Lib_M3_Dark_Dialog);
                    config.getClass();

                    // The positive button hands the activity, context and config to
                    // MultiActionClickListener with action 4, and the negative button only
                    // dismisses the dialog.
                    materialAlertDialogBuilder.setTitle("\u5220\u9664 " + config.getTitle()).setMessage("\u786e\u5b9a\u8981\u5220\u9664\u8fd9\u4e2a\u56fe\u6807\u5305\u5417\uff1f").setPositiveButton("\u5220\u9664", new MultiActionClickListener(activity, 4, context, config)).setNegativeButton("\u53d6\u6d88", null).show();
                }
                // Returns false in both outcomes, so the long press is reported as not consumed.
                return false;
                default:
                MultiTypeAdapter adapter = (MultiTypeAdapter) owner;
                ImageViewHolder2 imageViewHolder = (ImageViewHolder2) payload;

                // Position 0 never gets a delete dialog, yet the press is still reported as
                // consumed.
                if (position != 0) {
                    ImageView imageView = imageViewHolder.imageView;
                    MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(((WallpaperLocalView) adapter.owner).context, R.style.LibTheme_MD_Dialog);
                    materialAlertDialogBuilder.setTitle("Delete wallpaper").setMessage("Are you sure you want to delete this wallpaper?").setNegativeButton(R.string.cancel, null).setPositiveButton("Delete", new DeleteWallpaperListener(5, adapter, imageView));
                    Drawable background = materialAlertDialogBuilder.getBackground();
                    // Rounds the dialog corners to 20 dp converted with the system display
                    // density; at density 3.0, for example, that is 60 px.
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize((int) (20.0f * Resources.getSystem().getDisplayMetrics().density));
                    }
                    materialAlertDialogBuilder.show();
                }
                return true;
        }
    }
}
