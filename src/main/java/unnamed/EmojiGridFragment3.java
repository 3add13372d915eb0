/*
 * A fragment that reads a serialized list of PackageInfoBean items from its "data" argument and
 * shows them in a four-column RecyclerView grid through CatalogAdapter. The items are loaded in
 * onCreate, so that must run before onCreateView. onCreateView also copies three string fields of
 * each item into parallel lists and rebuilds them each time the view is created.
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

public class EmojiGridFragment3 extends Fragment {
    public List items;
    public ArrayList secondaryTexts;
    public ArrayList primaryTexts;
    public ArrayList tertiaryTexts;
    public CatalogAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Arguments must be set, or getArguments() returns null and this line throws. A missing
        // "data" key leaves items null, which onCreateView allows.
        items = (List) getArguments().getSerializable("data");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View previewView = layoutInflater.inflate(R.layout.fragment_main, viewGroup, false);
        primaryTexts = new ArrayList();
        secondaryTexts = new ArrayList();
        tertiaryTexts = new ArrayList();
        // Index i matches across the three lists: primaryTexts gets fourth, secondaryTexts gets
        // third and tertiaryTexts gets first of the same item.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                PackageInfoBean l = (PackageInfoBean) items.get(i);
                String fourth = l.fourth;
                String third = l.third;
                String first = l.first;
                primaryTexts.add(fourth);
                secondaryTexts.add(third);
                tertiaryTexts.add(first);
            }
        }
        recyclerView = previewView.findViewById(R.id.myrv);
        getContext();
        // The span count 4 matches the column count passed to GridSpacingDecoration below; change
        // both together.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        List list = items;
        adapter = new CatalogAdapter(this, list);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing comes from the item_emoji_padding_bottom dimension, and the int cast
        // truncates it to whole pixels.
        recyclerView.addItemDecoration(new GridSpacingDecoration((int) getResources().getDimension(R.dimen.item_emoji_padding_bottom), 4));
        recyclerView.setAdapter(adapter);
        return previewView;
    }
}
