/*
 * RecyclerView adapter for a list of slice rows. setSliceItems wraps each SliceRowItem in a
 * SliceRowOrder built with the shared cache, whose order and type become the stable id and the
 * view type. onCreateViewHolder picks a layout by view type. onBindViewHolder pushes the adapter's
 * policy, tint, padding, actions, loading set and last-updated time into each SliceChildView. The
 * public configuration fields are read only at bind time, so a change shows after the affected
 * rows rebind, for example through refreshFirstItem or setSliceItems.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.slice.widget.SliceChildView;
import androidx.slice.widget.SliceView;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SliceAdapter extends RecyclerView.Adapter implements ListAdapterSource {

	public boolean showLastUpdated;
	public boolean allowTwoLines;

	public int paddingLeft;
	public int paddingTop;
	public int paddingRight;
	public int paddingBottom;

	public List actions;
	public SliceView sliceView;
	public SlicePolicy policy;
	public long lastUpdated;

	public SliceProvider sliceProvider;
	public LoadingTracker loadingTracker;
	public final Context context;
	/**
	 * Shared by every SliceRowOrder built in setSliceItems; its usedIds set is cleared before each
	 * rebuild.
	 */
	public final DoubleBuffer cache = new DoubleBuffer(0);

	public SliceAdapter(Context context) {
		this.items = new ArrayList();
		this.loadingActions = new HashSet();
		this.context = context;
		// Ids come from each row's order value, so RecyclerView can match views to rows across a
		// full notifyDataSetChanged.
		setHasStableIds(true);
	}

	public final void refreshFirstItem() {
		if (this.items.size() > 0) {
			notifyItemChanged(0);
		}
	}

	public final void setSliceItems(List list) {
		// A null list clears both the rows and the loading-action set. A non-null list replaces
		// the rows but keeps the existing loadingActions.
		if (list == null) {
			this.loadingActions.clear();
			this.items.clear();
		} else {
			DoubleBuffer rowBuilder = this.cache;
			((HashContainer) rowBuilder.usedIds).clear();
			this.items = new ArrayList(list.size());
			Iterator it = list.iterator();
			while (it.hasNext()) {
				this.items.add(new SliceRowOrder((SliceRowItem) it.next(), rowBuilder));
			}
		}
		// Always a full refresh; no per-item diff is computed.
		notifyDataSetChanged();
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final long getItemId(int i) {
		return ((SliceRowOrder) this.items.get(i)).order;
	}

	@Override
	public final int getItemViewType(int position) {
		return ((SliceRowOrder) this.items.get(position)).type;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		SliceViewHolder sliceViewHolder = (SliceViewHolder) holder;
		SliceRowItem rowItem = ((SliceRowOrder) this.items.get(i)).source;
		SliceAdapter sliceAdapter = sliceViewHolder.parent;
		SliceChildView sliceChildView = sliceViewHolder.sliceView;
		// A holder without a SliceChildView, or a null row, is left as it was, with no listeners,
		// tint or padding applied.
		if (!(sliceChildView == null || rowItem == null)) {
			ThemeAttributes themeAttributes = sliceAdapter.sliceProvider.getThemeAttributes();
			sliceChildView.setOnClickListener(sliceViewHolder);
			sliceChildView.setOnTouchListener(sliceViewHolder);
			sliceChildView.setSliceActionLoadingListener(sliceAdapter);
			// Rows that carry their own flag use it; otherwise only the first row qualifies.
			boolean loading = true;
			if (!(rowItem instanceof LoadingRowItem)) {
				if (i != 0) {
					loading = false;
				}
			} else {
				loading = ((LoadingRowItem) rowItem).loading;
			}
			sliceChildView.setLoadingActions(sliceAdapter.loadingActions);
			sliceChildView.setPolicy(sliceAdapter.policy);
			Integer num = themeAttributes.tint;
			// An explicit tint wins; otherwise the theme's primary color is used.
			sliceChildView.setTint(num != null ? num.intValue() : themeAttributes.colors.primary);
			sliceChildView.d(sliceAdapter.sliceProvider, themeAttributes);
			sliceChildView.setShowLastUpdated(loading && sliceAdapter.showLastUpdated);
			// Rows without the flag get -1 instead of the stored time, and also get no
			// last-updated display and no slice actions.
			long j = -1;
			if (loading) {
				j = sliceAdapter.lastUpdated;
			}
			sliceChildView.setLastUpdated(j);
			int i2 = 0;
			// Top padding goes only to the first row and bottom padding only to the last, so a
			// single-row list gets both.
			int i3 = i == 0 ? sliceAdapter.paddingTop : 0;
			if (i == sliceAdapter.items.size() - 1) {
				i2 = sliceAdapter.paddingBottom;
			}
			sliceChildView.b(sliceAdapter.paddingLeft, i3, sliceAdapter.paddingRight, i2);
			sliceChildView.setAllowTwoLines(sliceAdapter.allowTwoLines);
			sliceChildView.setSliceActions(loading ? sliceAdapter.actions : null);
			sliceChildView.c(rowItem, loading, i, sliceAdapter.items.size());
			// The tag pairs a hash of the row, its flag and the actions with the current position.
			sliceChildView.setTag(new int[]{SliceHashing.hashRow(rowItem, loading, sliceAdapter.actions), i});
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		Context context = this.context;
		// View type 3 inflates the grid layout, 4 the message layout and 5 the local message
		// layout; every other type gets a ProgressSlider.
		View inflate = i != 3 ? i != 4 ? i != 5 ? new ProgressSlider(context) : LayoutInflater.from(context).inflate(R.layout.abc_slice_message_local, null) : LayoutInflater.from(context).inflate(R.layout.abc_slice_message, null) : LayoutInflater.from(context).inflate(R.layout.abc_slice_grid, null);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
		return new SliceViewHolder(this, inflate);
	}

	/**
	 * Holds SliceRowOrder wrappers rather than raw SliceRowItem values; it is created in the
	 * constructor and replaced by setSliceItems.
	 */
	public ArrayList items;
	public Set loadingActions;
}
