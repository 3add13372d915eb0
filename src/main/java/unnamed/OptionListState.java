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

    public List getItems() {
        return options;
    }

    public void setItems(List items) {
        options = items;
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
