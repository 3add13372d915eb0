package unnamed;

import android.view.View;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

/**
 * Click listener whose action is chosen by kind. Kind 10: a theme grid item was tapped, and the
 * ThemeListAdapter's clickListener (if any) is told the position and theme.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final Object item;
    public final int kind;

    public MultiClickListener(Object owner, int position, Object item, int kind) {
        this.owner = owner;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 10) {
            OnThemeItemClickListener listener = ((ThemeListAdapter) owner).clickListener;
            if (listener != null) {
                listener.onItemClick(position, (ThemeDataBeans) item);
            }
        }
    }
}
