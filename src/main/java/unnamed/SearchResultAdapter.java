/*
 * List adapter over the search view's searchResults list that shows each AppInfo with its icon,
 * title, a location button and a divider. Rows reuse an IconViewHolder kept as the view's tag.
 * Filtering goes to one lazily made AppsSearchFilter. Count and items are read from the search
 * view's list at each call.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.AppsSearchView;
import com.r.launcher.FastBitmapDrawable;
import com.r.launcher.cool.R;

public final class SearchResultAdapter extends BaseAdapter implements Filterable {

 public final AppsSearchView searchView;
 public AppsSearchFilter filter;

 public SearchResultAdapter(AppsSearchView searchView) {
  this.searchView = searchView;
 }

 @Override
 public final int getCount() {
  return searchView.searchResults.size();
 }

 @Override
 public final Filter getFilter() {
  // Created on the first request and reused on every later one.
  if (this.filter == null) {
   filter = new AppsSearchFilter(this);
  }

  return this.filter;
 }

 @Override
 public final Object getItem(int position) {
  return (AppInfo) searchView.searchResults.get(position);
 }

 @Override
 public final long getItemId(int position) {
  // The id is just the position, so it does not follow an item when the results change.
  return (long) position;
 }

 @Override
 public final View getView(int position, View view, ViewGroup parent) {
  AppsSearchView searchView = this.searchView;
  // Only a freshly inflated row builds a holder; a recycled row already carries one in its tag.
  if (view == null) {
   view = searchView.inflater.inflate(R.layout.apps_search_item, parent, false);
   IconViewHolder holder = new IconViewHolder();
   holder.icon = (ImageView) view.findViewById(R.id.mark);
   holder.label = (TextView) view.findViewById(R.id.appName);
   holder.badge = (ImageView) view.findViewById(R.id.app_icon);
   holder.root = view.findViewById(R.id.divide);
   view.setTag(holder);
  }

  IconViewHolder holder = (IconViewHolder) view.getTag();
  AppInfo item = (AppInfo) searchView.searchResults.get(position);
  // A new FastBitmapDrawable wraps the item's icon bitmap on every bind.
  holder.badge.setImageDrawable(new FastBitmapDrawable(item.iconBitmap, 0));
  holder.label.setText(item.title);
  holder.icon.setImageResource(R.drawable.drawer_search_location);
  holder.icon.setOnClickListener(new ClickListener(3, this, item));
  // The divider is hidden on the last row only. With 5 results, position 4 gets GONE and positions
  // 0 to 3 stay VISIBLE.
  holder.root.setVisibility((position == searchView.searchResults.size() - 1) ? View.GONE : View.VISIBLE);
  // The icon and the title get separate listeners, built with 0 and 1 respectively.
  holder.badge.setOnClickListener(new SearchItemClickListener(this, item, 0));
  holder.label.setOnClickListener(new SearchItemClickListener(this, item, 1));
  return view;
 }
}
