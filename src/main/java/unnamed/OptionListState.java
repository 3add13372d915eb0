package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * One list of picker option tiles (OptionTileAdapter's data): the options, the view they sit in,
 * the check overlay mode, the options found checked and active while binding, and the sections
 * that want to hear of a click on one of them (ClickListener2 kind 8 walks pendingHolders).
 * Built on a container (the icon pack pages of MultiTypeAdapter modes 9 and 10), it puts the
 * tiles into it through an OptionTileAdapter.
 */
public final class OptionListState {
    public List options = new ArrayList();
    /** 1 a corner check, 2 a centered check, 3 a centered grey check that tracks activeOptions. */
    public int checkMode;
    public View rootView;
    public final List checkedOptions = new ArrayList();
    public final List activeOptions = new ArrayList();
    public RecyclerView.Adapter adapter;
    public final LinkedHashSet<Pending> pendingHolders = new LinkedHashSet<>();
    public boolean useGrid;

    public OptionListState() {
    }

    public OptionListState(RecyclerView container, List options, boolean useGrid) {
        this.rootView = container;
        this.options = options;
        this.useGrid = useGrid;
        this.checkMode = 1;
        this.adapter = new OptionTileAdapter(this, null);
        container.setAdapter(adapter);
    }

    public List getItems() {
        return options;
    }

    public void setItems(List items) {
        options = items;
    }

    /** Marks option as the one in use and selected; null leaves the marks as they are. */
    public void setSelectedIcon(Object option) {
        if (option == null) {
            return;
        }
        checkedOptions.clear();
        checkedOptions.add(option);
        activeOptions.clear();
        activeOptions.add(option);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Appends options shown after the section's own, such as a "none" tile. */
    public void setExtraItems(List extra) {
        for (Object option : extra) {
            if (!options.contains(option)) {
                options.add(option);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A section told of clicks: kind 0 a ColorSectionController, 1 an IconPackSectionController,
     * any other an IconPackAdapterSection (payload), with the option list it updates (state).
     */
    public static final class Pending {
        public final int kind;
        public final Object payload;
        public final OptionListState state;

        public Pending(int kind, Object payload, OptionListState state) {
            this.kind = kind;
            this.payload = payload;
            this.state = state;
        }
    }
}
