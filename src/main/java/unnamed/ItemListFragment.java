/*
 * Reads a list from the fragment's arguments in onCreate. onCreateView then inflates
 * fragment_main, hands the list to a CatalogAdapter and lays it out with a grid manager plus a
 * spacing decoration.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the "data" argument list in a four-column grid.
 */
public class ItemListFragment extends Fragment {

    public List items;
    public RecyclerView recyclerView;
    public CatalogAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set. A missing "data" entry leaves items null until onCreateView
        // replaces it with an empty list.
        items = (List) getArguments().getSerializable("data");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        this.recyclerView = view.findViewById(R.id.myrv);
        getContext();
        // The same count drives both the grid and the spacing decoration, so the gaps line up with
        // the columns.
        int spanCount = 4;
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(getContext(), spanCount);
        if (items == null) {
            items = new ArrayList();
        }

        // onCreate has already run by now, so items is either the argument list or the empty
        // default.
        adapter = new CatalogAdapter(this, items);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingDecoration((int) getResources().getDimension(R.dimen.item_emoji_padding_bottom), spanCount));
        recyclerView.setAdapter(adapter);
        return view;
    }
}
