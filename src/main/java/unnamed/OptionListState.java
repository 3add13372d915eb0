package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The state of one list of option tiles (OptionTileAdapter's dataHolder): the options shown, the
 * list view, how the check is drawn, which options are checked and active, and the sections that
 * want to hear of a click (pendingHolders, see ClickListener2 kind 8).
 */
public final class OptionListState {
    public final List options;
    public final View rootView;
    /** 0 no check, 1 a corner check, 2 a centered check, 3 a centered grey check. */
    public final int checkMode;
    public final ArrayList checkedOptions = new ArrayList();
    public final ArrayList activeOptions = new ArrayList();
    public final HashSet<OptionSelectionListener> pendingHolders = new HashSet<>();
    public RecyclerView.Adapter adapter;
    /** The options last chosen through setItems. */
    public List items;

    public OptionListState(View rootView, List options, int checkMode) {
        this.rootView = rootView;
        this.options = options;
        this.checkMode = checkMode;
    }

    /** The given options become the checked ones; the tiles show it on the next bind. */
    public void setItems(List selected) {
        checkedOptions.clear();
        checkedOptions.addAll(selected);
    }
}
