/*
 * Feeds a RecyclerView with one tile per entry in the sheet's widget item list, plus one trailing
 * add tile. Each call reads the item list, the view list and the preview size straight from the
 * sheet, so the adapter always shows the sheet's current state. View type 1 inflates a config item
 * and any other type inflates the add layout. Binding a widget tile sets its title and a delete
 * action and moves the matching preview view into the tile. Some custom widgets also get an edit
 * icon.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.LauncherAppWidgetProviderInfo;
import com.r.launcher.cool.R;
import com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet;

public final class FlipWidgetAdapter extends RecyclerView.Adapter {
    public final FlipWidgetConfigBottomSheet sheet;

    public FlipWidgetAdapter(FlipWidgetConfigBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public int getItemCount() {
        // The extra row is the add tile. For example, 3 widgets give 4 rows, and row 3 is the add
        // tile.
        return FlipWidgetConfigBottomSheet.getWidgetItemList(this.sheet).size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Only the last position, equal to the list size, is the add tile (type 0).
        if (i == FlipWidgetConfigBottomSheet.getWidgetItemList(this.sheet).size()) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder abstractViewHolder, int i) {
        TileHolder tileHolder = (TileHolder) abstractViewHolder;
        FlipWidgetConfigBottomSheet sheet = this.sheet;
        // This branch relies on `onCreateViewHolder` having built an `AddWidgetHolder` for the
        // last row, or the cast below fails.
        if (i >= FlipWidgetConfigBottomSheet.getWidgetItemList(sheet).size()) {
            ViewGroup.MarginLayoutParams addLayoutParams = (ViewGroup.MarginLayoutParams) tileHolder.itemView.getLayoutParams();
            // Items are inflated without a parent, so their layout params can still be null at
            // bind time.
            if (addLayoutParams == null) {
                addLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            addLayoutParams.width = -1;
            // -1 is MATCH_PARENT. The height is the preview height minus the vertical margins; for
            // example, a preview of 300 with margins of 8 and 8 gives 284.
            addLayoutParams.height = FlipWidgetConfigBottomSheet.getWidgetPreviewHeight(sheet) - addLayoutParams.topMargin - addLayoutParams.bottomMargin;
            AddWidgetHolder addHolder = (AddWidgetHolder) tileHolder;
            addHolder.itemView.setLayoutParams(addLayoutParams);
            addHolder.binding.overlayView.setOnClickListener(new ClickDispatcher3(this, 6));
            return;
        }
        WidgetPreviewHolder dualRowLayoutHolder = (WidgetPreviewHolder) FlipWidgetConfigBottomSheet.getWidgetItemList(sheet).get(i);
        View view = tileHolder.itemView;
        FlipWidgetConfigItemBinding itemBinding = tileHolder.binding;
        // The current params are reused when present; otherwise new ones are made with full width
        // and content height.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (marginLayoutParams == null) {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tileHolder.itemView.setLayoutParams(marginLayoutParams);
        TextView textView = itemBinding.titleText;
        View view2 = itemBinding.deleteIcon;
        ViewGroup viewGroup = itemBinding.previewContainer;
        ImageView imageView = itemBinding.editIcon;
        textView.setText(dualRowLayoutHolder.title);
        view2.setOnClickListener(new ClickListener2(2, this, tileHolder));
        view2.setOnLongClickListener(new AlwaysConsumeLongClickListener());
        // Rows are recycled, so the old preview is cleared and the edit icon is set to GONE (8).
        // The icon is shown again only for qualifying widgets, so a reused row never keeps a stale
        // icon.
        viewGroup.removeAllViews();
        imageView.setVisibility(8);
        // The view list can be shorter than the item list; such a row then gets no preview and no
        // edit icon.
        if (FlipWidgetConfigBottomSheet.getViews(sheet).size() > i) {
            View view3 = (View) FlipWidgetConfigBottomSheet.getViews(sheet).get(i);
            // A view can have only one parent, and `addView` throws if it is still attached
            // elsewhere, so the preview is detached first.
            if (((ViewGroup) view3.getParent()) != null) {
                ViewGroup viewGroup2 = (ViewGroup) view3.getParent();
                viewGroup2.removeView(view3);
            }
            // Only a view with no layout params is sized, to the preview size minus the row
            // margins and centered. Params already set are kept.
            if (view3.getLayoutParams() == null) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FlipWidgetConfigBottomSheet.getWidgetPreviewWidth(sheet) - marginLayoutParams.leftMargin - marginLayoutParams.rightMargin, FlipWidgetConfigBottomSheet.getWidgetPreviewHeight(sheet) - marginLayoutParams.topMargin - marginLayoutParams.bottomMargin);
                layoutParams.gravity = Gravity.CENTER;
                view3.setLayoutParams(layoutParams);
            }
            viewGroup.addView((View) FlipWidgetConfigBottomSheet.getViews(sheet).get(i));
            LauncherAppWidgetProviderInfo launcherAppWidgetProviderInfo = dualRowLayoutHolder.widgetInfo;
            // Widgets that are not custom, or have no info, keep the edit icon hidden.
            if (launcherAppWidgetProviderInfo != null && launcherAppWidgetProviderInfo.isCustomWidget) {
                int i2 = launcherAppWidgetProviderInfo.customWidget.getInfo().appWidgetId;
                // Only these custom widget types offer an edit action
                if (i2 != 8094 && i2 != 8083 && i2 != 8095 && i2 != 8090 && i2 != 8093 && i2 != 8103 && i2 != 8102) {
                    return;
                }
                imageView.setVisibility(0);
                // The handler receives the position, the holder and the preview view of this row.
                imageView.setOnClickListener(new ClickHandler(this, i, tileHolder, view3));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        FlipWidgetConfigBottomSheet sheet = this.sheet;
        if (i == 1) {
            LayoutInflater inflater = FlipWidgetConfigBottomSheet.getWidgetLayoutInflater(sheet);
            int bindingId = FlipWidgetConfigItemBinding.DEFAULT_FLAG;
            // Inflated with no parent and not attached; RecyclerView attaches the root itself
            // later.
            FlipWidgetConfigItemBinding itemBinding = (FlipWidgetConfigItemBinding) DataBindingHelper.inflate(inflater, R.layout.flip_widget_config_item, null, false);
            try {
                // If loading the delete drawable throws, the tile is still created and keeps the
                // image from its layout.
                itemBinding.deleteIcon.setImageDrawable(androidx.core.content.res.ResourcesCompat.getDrawable(FlipWidgetConfigBottomSheet.getWidgetLayoutInflater(sheet).getContext().getResources(), R.drawable.flip_widget_delete, null));
            } catch (Exception unused) {
            }
            TileHolder tileHolder = new TileHolder(itemBinding.getRoot());
            tileHolder.binding = itemBinding;
            return tileHolder;
        }
        LayoutInflater inflater = FlipWidgetConfigBottomSheet.getWidgetLayoutInflater(sheet);
        int bindingId = DualViewHolder.DEFAULT_FLAG;
        DualViewHolder addBinding = (DualViewHolder) DataBindingHelper.inflate(inflater, R.layout.flip_widget_add, null, false);
        AddWidgetHolder addWidgetHolder = new AddWidgetHolder(addBinding.getRoot());
        addWidgetHolder.binding = addBinding;
        return addWidgetHolder;
    }
}
