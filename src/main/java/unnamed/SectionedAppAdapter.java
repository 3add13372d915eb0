/*
 * Lays out apps and folders as a sectioned list in which each list item is one row of up to
 * deviceProfile.columnCount cells. addApp and addItems fill rows, sectionNames and sectionStarts,
 * and getCount, getItem and getView then treat each row index as a list position. Section lookups
 * use sectionPositions and sectionTitles, which the caller must fill, sorted by starting row,
 * before the list asks for views or sections. getView shows a section's title beside that
 * section's first row, and onScroll passes the first visible position to the pinned-header list so
 * its floating header follows the scroll.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.FolderIcon;
import com.r.launcher.Launcher;
import com.r.launcher.PagedViewIcon;
import com.r.launcher.cool.R;
import com.r.launcher.list.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Arrays;

public final class SectionedAppAdapter extends BaseAdapter
		implements SectionIndexer, AbsListView.OnScrollListener {
	/**
	 * Size given to every cell's layout params; each cell also gets weight 1, so cells share the
	 * row width evenly.
	 */
	public int cellWidth, cellHeight;
	public DeviceProfile2 deviceProfile;
	public boolean sectionsVisible;
	/**
	 * Ascending row indexes at which each section starts, parallel to sectionTitles; the
	 * binarySearch in getSectionForPosition depends on this order.
	 */
	public Integer[] sectionPositions;
	public String[] sectionTitles;
	public SectionIndexer sectionIndexer;
	/**
	 * rows holds one ArrayList of items per list row; sectionStarts holds the row index at which
	 * each name in sectionNames began.
	 */
	public ArrayList sectionNames, sectionStarts, rows;

	public Launcher launcher;
	public AppsCustomizePagedView appsPagedView;

	// So we make one big list looking like we expect it to
	public final void addApp(String sectionname, AppInfo item) {
		ArrayList sectionNames = this.sectionNames;
		ArrayList rows = this.rows;

		// A name that is already present only extends the row returned by getFromEnd, so items of
		// one section must arrive together and after all earlier sections, or they land in another
		// section's rows.
		if ((rows.size() == 0) || !sectionNames.contains(sectionname)) {
			// New section plz
			sectionNames.add(sectionname);
			ArrayList row = new ArrayList();
			row.add(item);
			rows.add(row);
			// The new single-item row was just appended, so its index is the size minus one.
			sectionStarts.add(Integer.valueOf(rows.size() - 1));
		} else {
			// Add to existing section
			ArrayList row = (ArrayList) ListUtils.getFromEnd(1, rows);
			// A row that already holds columnCount items forces a new row within the same section.
			if (row.size() < deviceProfile.columnCount) {
				// Add to existing row
				row.add(item);
			} else {
				// New row
				row = new ArrayList();
				row.add(item);
				rows.add(row);
			}
		}
	}

	public final void addItems(String sectionname, ArrayList items) {
		ArrayList sectionNames = this.sectionNames;
		ArrayList rows = this.rows;
		// An empty list records neither a section name nor a start.
		if (items.size() > 0) {
			if ((rows.size() != 0) && sectionNames.contains(sectionname)) {
				// Add to existing section
				for (int i = 0; i < items.size(); i++) {
					ItemInfo2 item = (ItemInfo2) items.get(i);
					ArrayList row = (ArrayList) ListUtils.getFromEnd(1, rows);
					if (row.size() < deviceProfile.columnCount) {
						row.add(item);
					} else {
						// New row
						row = new ArrayList();
						row.add(item);
						rows.add(row);
					}
				}
			} else {
				// New section plz
				sectionNames.add(sectionname);
				// Recorded before the loop adds any rows, so this is the index the first new row
				// will get.
				sectionStarts.add(Integer.valueOf(rows.size()));

				// columnCount must be above zero. With 4 columns and 7 items this runs twice,
				// giving rows of 4 and 3; with 8 items it runs three times, and the third, empty
				// row is dropped by the size check below.
				for (int j = 0; j < (items.size() / deviceProfile.columnCount + 1); j++) {
					ArrayList row = new ArrayList();
					for (int i = 0; i < deviceProfile.columnCount; i++) {
						if (((deviceProfile.columnCount * j) + i) < items
								.size()) {
							row.add((ItemInfo2) items
									.get((deviceProfile.columnCount * j) + i));
						}
					}
					if (row.size() > 0) {
						rows.add(row);
					}
				}
			}
		}
	}

	/**
	 * position is a row index; alpha uses a 0-255 scale, so 128 becomes about 0.5 view alpha.
	 */
	public final void bindSectionHeader(View view, int position, int alpha) {
		TextView sectionView = (TextView) view;
		int section = getSectionForPosition(position);
		String[] titles = sectionTitles;
		if ((titles != null) && (titles.length != 0)) {
			sectionView.setText(titles[section].toString());
		}

		// Background and text color both get zero alpha; the view alpha below then scales the
		// whole view.
		view.setBackgroundColor(0x00000000);
		sectionView.setTextColor(0x00000000);
		view.setAlpha(alpha / 255f);
	}

	/**
	 * Treats position as a flat item index across all rows and returns the row that holds it: with
	 * rows of 4 and 3 items, position 5 falls in row 1. A position past the last item returns the
	 * total item count, and an empty adapter returns 0.
	 */
	public final int getRowForPosition(int position) {
		ArrayList rows = this.rows;
		if (rows.size() <= 0) {
			return 0;
		}

		int n = 0;
		for (int j = 0; j < rows.size(); j++) {
			ArrayList section = (ArrayList) rows.get(j);
			for (int i = 0; i < section.size(); i++) {
				if (position == n) {
					return j;
				}
				n++;
			}
		}
		return n;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getPositionForSection(int section) {
		// A section outside sectionPositions yields 1 rather than the start row of any section.
		return ((section < 0) || ((section >= sectionPositions.length)) ? 1
				: sectionPositions[section]);
	}

	@Override
	public int getSectionForPosition(int position) {
		// Positions here are row indexes, so anything outside the row list gets -1.
		if (position < 0 || position >= rows.size())
			return -1;

		// A row before the first section start, such as row 1 with starts 2 and 5, makes
		// binarySearch return -1, which the formula below turns into -1.
		int index = Arrays.binarySearch(sectionPositions, Integer.valueOf(position));

		/*
		 * Consider this example: section positions are 0, 3, 5; the supplied
		 * position is 4. The section corresponding to position 4 starts at
		 * position 3, so the expected return value is 1. Binary search will not
		 * find 4 in the list and will return -insertPosition-1, i.e. -3. See
		 * {link java.util.Arrays.binarySearch}
		 * 
		 * To get from the index returned by binarySearch to the section
		 * correspodning to the position, we need to subract 1 from it.
		 */
		return (index >= 0) ? index : -index - 2;
	}

	@Override
	public Object[] getSections() {
		return sectionTitles;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Launcher launcher = this.launcher;
		AppsCustomizePagedView appscustomizeTabHost = this.appsPagedView;

		View row = convertView;
		// A fresh row gets columnCount icon cells, each found later by the id 1000 plus its
		// column, so those ids must not clash with other views in the row layout.
		if (row == null) {
			LayoutInflater inflater = launcher.getLayoutInflater();
			row = inflater.inflate(R.layout.category_list_item, null);

			LinearLayout.LayoutParams newlp = new LinearLayout.LayoutParams(
					cellWidth, cellHeight);
			newlp.weight = 1f;

			for (int i = 0; i < deviceProfile.columnCount; i++) {
				PagedViewIcon icon = (PagedViewIcon) inflater.inflate(
						R.layout.apps_customize_application, null);
				icon.setId(1000 + i);
				((ViewGroup) row).addView(icon, newlp);
			}
		}

		// Every cell is rebound on each call, because a recycled row still shows whatever its
		// previous position held.
		ArrayList<ItemInfo2> rowitems = (ArrayList<ItemInfo2>) rows.get(position);

		for (int i = 0; i < deviceProfile.columnCount; i++) {
			int id = 1000 + i;
			View oItem = row.findViewById(id);
			if (i < rowitems.size()) {
				ItemInfo2 item = rowitems.get(i);
				if (item instanceof AppInfo) {
					PagedViewIcon oicon;
					// A recycled cell may hold a folder view, which is swapped for a new icon;
					// index i+1 puts it back in the removed view's slot when exactly one child
					// precedes the cells.
					if (!(oItem instanceof PagedViewIcon)) {
						((ViewGroup) row).removeView(oItem);
						LinearLayout.LayoutParams newlp = new LinearLayout.LayoutParams(
								cellWidth, cellHeight);
						newlp.weight = 1f;
						oicon = (PagedViewIcon) launcher.getLayoutInflater()
								.inflate(R.layout.apps_customize_application, null);
						oicon.setId(id);
						((ViewGroup) row).addView(oicon, i + 1, newlp);
					} else
						oicon = (PagedViewIcon) oItem;
					oicon.applyItem((AppInfo) item,appscustomizeTabHost);
					oicon.setOnClickListener(appscustomizeTabHost);
					oItem = oicon;
				} else {
					((ViewGroup) row).removeView(oItem);
					oItem = FolderIcon.createFolderIconWithLayout(R.layout.folder_icon,
							launcher, null, (FolderInfo) item);
					((FolderIcon) oItem).setTextVisible(true);
					LinearLayout.LayoutParams newlp = new LinearLayout.LayoutParams(
							cellWidth, cellHeight);
					newlp.weight = 1f;
					oItem.setId(id);
					((FolderIcon) oItem).setFolderIconNameColor(LauncherPrefs
							.getDrawerIconLabelColor(launcher));
					((ViewGroup) row).addView(oItem, i + 1, newlp);
				}
				// Long press is attached only while cachedLabel is not "NEWWIDGETS".
				if (!TextUtils.equals("NEWWIDGETS", appscustomizeTabHost.cachedLabel)) {
					oItem.setOnLongClickListener(appscustomizeTabHost);
				}
				oItem.setOnTouchListener(appscustomizeTabHost);
				oItem.setOnKeyListener(appscustomizeTabHost);
			} else {
				// set bottom cell empty
				if (!(oItem instanceof PagedViewIcon)) {
					((ViewGroup) row).removeView(oItem);
					LinearLayout.LayoutParams newlp = new LinearLayout.LayoutParams(
							cellWidth, cellHeight);
					newlp.weight = 1f;
					PagedViewIcon oicon = (PagedViewIcon) launcher
							.getLayoutInflater().inflate(
									R.layout.apps_customize_application, null);
					oicon.setId(id);
					((ViewGroup) row).addView(oicon, i + 1, newlp);
					oItem = oicon;
				}
                
				((PagedViewIcon) oItem).applyItem(new AppInfo(), appscustomizeTabHost);

				// Cleared so blank cells don't react to clicks, touches or keys through listeners
				// left over from an earlier binding.
				oItem.setOnClickListener(null);
				if (!TextUtils
						.equals("NEWWIDGETS", appscustomizeTabHost.cachedLabel)) {
					oItem.setOnLongClickListener(null);
				}
				oItem.setOnTouchListener(null);
				oItem.setOnKeyListener(null);
			}
		}

		// turn on/off header according to row
		TextView header = (TextView) row.findViewById(R.id.title);

		// make header half the icon cell size wide
		header.setWidth((int) (deviceProfile.iconCellSize / 2f));
		header.setHeight(deviceProfile.cellHeight);
		header.setTextColor(LauncherPrefs.getDrawerIconLabelColor(launcher));
		int section = getSectionForPosition(position);
		// Only a section's first row shows its title; INVISIBLE still reserves the header width,
		// so cells line up across rows.
		if (getPositionForSection(section) == position) {
			header.setText(sectionTitles[section].toString());
			header.setVisibility(View.VISIBLE);
		} else {
			header.setVisibility(View.INVISIBLE);
		}

		// Overrides the check above and hides every title while keeping its space.
		if (!sectionsVisible) {
			header.setVisibility(View.INVISIBLE);
		}

		return row;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// The adapter must be the scroll listener only of a PinnedHeaderListView, because any
		// other list fails this cast.
		PinnedHeaderListView pinnedListView = (PinnedHeaderListView) view;
		pinnedListView.configureHeaderView(firstVisibleItem);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
