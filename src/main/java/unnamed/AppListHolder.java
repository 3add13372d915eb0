package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the app chooser (MultiTypeAdapter mode 5); binding is set right after creation.
 */
public final class AppListHolder extends RecyclerView.ViewHolder {
    public LibApplistItemLayoutBinding binding;

    public AppListHolder(View view) {
        super(view);
    }
}
