/*
 * RecyclerView holder for a view, with a mutable DataBindingRow item field.
 */
package unnamed;

import android.view.View;

public final class WidgetViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
	public DataBindingRow item;

	public WidgetViewHolder2(View v) {
		super(v);
	}
}
