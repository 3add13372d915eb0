package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The option selector of a customization picker page (icon packs, colours): puts the options as
 * tiles into the container through an OptionTileAdapter, and keeps which of them are in use
 * (checkedOptions, drawn with a check of the style checkMode: 0 none, 1 corner, 2 centred, 3
 * centred and greyed while not active) and which are selected (activeOptions, drawn activated).
 * A click on a tile (ClickListener2 kind 8) is handed to every pendingHolder, each of which says
 * which section it belongs to by its kind.
 */
public final class OptionListState {
    public final RecyclerView rootView;
    public final List options;
    public final boolean useGrid;
    public int checkMode = 1;
    public final ArrayList checkedOptions = new ArrayList();
    public final ArrayList activeOptions = new ArrayList();
    public final HashSet<OptionSelectListener> pendingHolders = new HashSet<>();
    /** The selection a section last set through setItems. */
    public List items;
    public final OptionTileAdapter adapter;

    public OptionListState(RecyclerView container, List options, boolean useGrid) {
        this.rootView = container;
        this.options = options;
        this.useGrid = useGrid;
        this.adapter = new OptionTileAdapter(this, null);
        container.setAdapter(adapter);
    }

    /** Marks option as the one in use and selected; null leaves the marks as they are. */
    public void setSelectedIcon(Object option) {
        if (option == null) {
            return;
        }
        checkedOptions.clear();
        checkedOptions.add(option);
        setItems(checkedOptions);
    }

    /** Selects the given options in place of the earlier selection. */
    public void setItems(List selection) {
        ArrayList copy = new ArrayList(selection);
        activeOptions.clear();
        activeOptions.addAll(copy);
        adapter.notifyDataSetChanged();
    }

    /** Appends options shown after the section's own, such as a "none" tile. */
    public void setExtraItems(List extra) {
        for (Object option : extra) {
            if (!options.contains(option)) {
                options.add(option);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
