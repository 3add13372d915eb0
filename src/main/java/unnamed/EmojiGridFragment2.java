/*
 * Shows a list of PackageInfoBean items in a four-column grid. onCreate reads the list from the
 * "data" argument. onCreateView inflates the layout and copies each item's fourth, third and first
 * fields into the parallel titles, subtitles and values lists. It then wires a GridLayoutManager,
 * a spacing decoration and a CatalogAdapter built over the same items list.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiGridFragment2 extends androidx.fragment.app.Fragment {

    public RecyclerView recyclerView;
    public CatalogAdapter adapter;
    public List items;
    public ArrayList titles;
    public ArrayList subtitles;
    public ArrayList values;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an arguments bundle; a missing "data" entry leaves items null, which the copy loop
        // below skips.
        this.items = (List) getArguments().getSerializable("data");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_main, container, false);
        // Recreated on each view creation, so entries do not pile up when the view is rebuilt.
        this.titles = new ArrayList();
        this.subtitles = new ArrayList();
        this.values = new ArrayList();
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                // Every element must be a PackageInfoBean, or this cast throws ClassCastException.
                PackageInfoBean emojiItem = (PackageInfoBean) this.items.get(i);
                String title = emojiItem.fourth;
                String subtitle = emojiItem.third;
                String value = emojiItem.first;
                this.titles.add(title);
                this.subtitles.add(subtitle);
                this.values.add(value);
            }
        }
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.myrv);
        getContext();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        List list = this.items;
        CatalogAdapter emojiAdapter = new CatalogAdapter(this, list);
        this.adapter = emojiAdapter;
        this.recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView = this.recyclerView;
        // The spacing comes from a dimension resource, and the 4 here matches the layout manager's
        // span count.
        recyclerView.addItemDecoration(new GridSpacingDecoration((int) getResources().getDimension(R.dimen.item_emoji_padding_bottom), 4));
        this.recyclerView.setAdapter(this.adapter);
        return inflate;
    }
}
