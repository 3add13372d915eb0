package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A page listing an icon pack's files (WidgetTask kind 1 refills it when the pack's files have
 * been fetched): the files shown and the adapter that shows them.
 */
public final class IconListPage {
    public ArrayList<File> items = new ArrayList<>();
    public final RecyclerView.Adapter<?> listAdapter;

    public IconListPage(RecyclerView.Adapter<?> listAdapter) {
        this.listAdapter = listAdapter;
    }

    /** Replaces the files shown; the caller notifies listAdapter. */
    public void submitItems(List<File> files) {
        items = new ArrayList<>(files);
    }
}
