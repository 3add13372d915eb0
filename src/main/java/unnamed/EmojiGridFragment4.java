/*
 * Fragment that lists package entries in a four-column grid. onCreate reads a serialized list of
 * PackageInfoBean from the "data" argument, so arguments must be set before it runs. onCreateView
 * then copies each bean into parallel lists of names, descriptions and identifiers. It also builds
 * a CatalogAdapter over the same list and attaches it with spacing decoration.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmojiGridFragment4 extends androidx.fragment.app.Fragment {
    public List<PackageInfoBean> items;
    public CatalogAdapter adapter;
    public ArrayList<String> descriptions;
    public ArrayList<String> names;
    public RecyclerView recyclerView;
    public ArrayList<String> identifiers;

    public EmojiGridFragment4() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The cast is unchecked; a non-list value fails here with ClassCastException.
        Serializable serializable = getArguments().getSerializable("data");
        List<PackageInfoBean> data = null;
        if (serializable != null) {
            data = (List<PackageInfoBean>) serializable;
        }
        this.items = data;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
        this.names = new ArrayList();
        this.descriptions = new ArrayList();
        this.identifiers = new ArrayList();
        // With no data, the three lists stay empty and the adapter receives a null list.
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                PackageInfoBean bean = this.items.get(i);
                // Index i in names, descriptions and identifiers always refers to items.get(i).
                String name = bean.fourth;
                String description = bean.third;
                String identifier = bean.first;
                this.names.add(name);
                this.descriptions.add(description);
                this.identifiers.add(identifier);
            }
        }
        this.recyclerView = (RecyclerView) view.findViewById(R.id.myrv);
        getContext();
        // The column count of 4 must match the span passed to GridSpacingDecoration below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        List<PackageInfoBean> list = this.items;
        this.adapter = new CatalogAdapter(this, list);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        RecyclerView recyclerView = this.recyclerView;
        // The dimension in pixels is truncated toward zero by the int cast.
        int dimension = (int) getResources().getDimension(R.dimen.item_emoji_padding_bottom);
        recyclerView.addItemDecoration(new GridSpacingDecoration(dimension, 4));
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }
}
