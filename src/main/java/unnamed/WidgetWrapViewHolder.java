/*
 * RecyclerView holder whose widget field starts as null; the constructor only passes the view to
 * the superclass.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.widgets.WidgetWrapView;

public final class WidgetWrapViewHolder extends RecyclerView.ViewHolder {
    public WidgetWrapView widget;

    public WidgetWrapViewHolder(View view) {
        super(view);
    }
}
