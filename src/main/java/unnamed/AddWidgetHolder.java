package unnamed;

import android.view.View;

/**
 * The trailing "add" tile of the flip widget's list (FlipWidgetAdapter), bound to flip_widget_add.
 */
public final class AddWidgetHolder extends TileHolder {
    public DualViewHolder binding;

    public AddWidgetHolder(View itemView) {
        super(itemView);
    }
}
