package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one style tile of WidgetThemeAdapter; the adapter sets its binding after inflating. */
public final class ThemeItemHolder extends RecyclerView.ViewHolder {
    public LibsWidgetThemesItemLayoutBinding viewBinding;

    public ThemeItemHolder(View itemView) {
        super(itemView);
    }
}
