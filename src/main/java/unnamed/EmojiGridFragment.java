/*
 * Shows the items from the serializable data argument in a four-column grid. onCreate reads that
 * list. onCreateView then inflates fragment_main and copies the fourth, third and first fields of
 * each PackageInfoBean into titles, subtitles and keys. Finally it wires the RecyclerView with a
 * GridLayoutManager, a spacing decoration and a CatalogAdapter over the same items. onCreate has
 * to run first, because onCreateView relies on items.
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

public class EmojiGridFragment extends androidx.fragment.app.Fragment {
   public RecyclerView recyclerView;
   public CatalogAdapter adapter;

   public ArrayList titles;
   public ArrayList keys;
   public ArrayList subtitles;

   public List items;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // items is null when the argument holds no list. onCreateView then skips the copy but still
      // hands null to CatalogAdapter.
      this.items = (List) this.getArguments().getSerializable("data");
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container,
         Bundle savedInstanceState) {

      View view = inflater.inflate(R.layout.fragment_main, container, false);

      titles = new ArrayList();
      subtitles = new ArrayList();
      keys = new ArrayList();
      // The three lists stay index-aligned, so titles[i], subtitles[i] and keys[i] all come from
      // item i.
      if (items != null) {
         for (int index = 0; index < items.size(); index++) {
            PackageInfoBean item = (PackageInfoBean) items.get(index);
            String name = item.fourth;
            String pkg = item.third;
            String key = item.first;

            titles.add(name);
            subtitles.add(pkg);
            keys.add(key);
         }
      }
      recyclerView = (RecyclerView) view.findViewById(R.id.myrv);

      getContext();
      GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
      adapter = new CatalogAdapter(this, items);
      recyclerView.setLayoutManager(layoutManager);
      // The spacing comes from item_emoji_padding_bottom, truncated to whole pixels. The 4 passed
      // here matches the grid's column count.
      recyclerView.addItemDecoration(new GridSpacingDecoration(
            (int) getResources().getDimension(R.dimen.item_emoji_padding_bottom), 4));
      recyclerView.setAdapter(adapter);
      return view;
   }
}
