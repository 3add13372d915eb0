/*
 * Supplies the cells of a sliding-tile puzzle shown in an app widget's collection view: a 3x3 grid
 * when built for GridWidgetService3 (variant 0) and 4x4 for GridWidgetService4 (variant 1).
 * onCreate draws a permutation through CommonUtils2, and initTiles turns it into per-cell
 * image-resource maps plus the blank's position. Each getViewAt first applies any pending tap
 * stored in the "Click" preferences. It swaps the tapped tile with the last blank position and
 * rebuilds the tiles; once the numbers are solved, it deals a new puzzle and broadcasts a success
 * action to MediumWidget. The cell's fill-in intent then carries the position, widget id,
 * blank-position list and numbers.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.collection.widgetbox.widgets.GridWidgetService3;
import com.collection.widgetbox.widgets.GridWidgetService4;
import com.collection.widgetbox.widgets.MediumWidget;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public final class GridWidgetFactory
	implements RemoteViewsService.RemoteViewsFactory
{
	/**
	 * 0 means 9 tiles with GridWidgetService3 and item_grid_icon_3; any other value means 16 tiles
	 * with GridWidgetService4 and item_grid_icon.
	 */
	public final int variant;
	public final RemoteViewsService service;
	public final int widgetId;
	/**
	 * numbers holds the permutation, imageList its PuzzleTile mapping, items one map per cell, and
	 * blankPositions has the current blank as its last entry.
	 */
	public ArrayList numbers;
	public ArrayList imageList;
	public RemoteViews remoteViews;
	public LinkedList blankPositions;
	public ArrayList items;

	public GridWidgetFactory(GridWidgetService3 host, GridWidgetService3 service, Intent intent)
	{
		variant = 0;
		this.service = service;
		// Falls back to 0 when the intent has no widget id extra.
		this.widgetId = intent.getIntExtra("appWidgetId", 0);
		SharedPreferences prefs =
			service.getSharedPreferences("widget_data_" + widgetId, Context.MODE_PRIVATE);
		prefs.getInt("difficulty", 0);
	}

	public GridWidgetFactory(GridWidgetService4 host, GridWidgetService4 service, Intent intent)
	{
		variant = 1;
		this.service = service;
		this.widgetId = intent.getIntExtra("appWidgetId", 0);
		SharedPreferences prefs =
			service.getSharedPreferences("widget_data_" + widgetId, Context.MODE_PRIVATE);
		prefs.getInt("difficulty", 0);
	}

	@Override
	public int getCount()
	{
		switch(variant)
		{
			// Requires onCreate to have run first, since items starts out null.
			default:return items.size();
		}
	}

	@Override
	public long getItemId(int i) {
		switch (variant) {
			default:
				// The position serves as the id, which matches hasStableIds returning true.
				return (long) i;
		}
	}

	@Override
	public RemoteViews getLoadingView() {
		switch (variant) {
			case 0:
				return new RemoteViews(
					((GridWidgetService3) this.service).getPackageName(),
					R.layout.widget_loading);
			default:
				return new RemoteViews(
					((GridWidgetService4) this.service).getPackageName(),
					R.layout.widget_loading);
		}
	}

	@Override
	public RemoteViews getViewAt(int i) {
		switch (variant) {
			case 0: {
				int clickedWidgetId = this.widgetId;
				GridWidgetService3 service = (GridWidgetService3) this.service;

				SharedPreferences Click = service.getSharedPreferences("Click", Context.MODE_PRIVATE);
				// -1 means no pending tap; the stored value is reset to -1 afterwards, so each tap
				// is applied only once.
				int value = Click.getInt("click_position", -1);
				if (value > -1) {
					HashMap hashMap = new HashMap<String, Object>();
					hashMap.put("NumberArrayList1", this.numbers);
					// A result above -1 means the tapped tile and the blank were swapped.
					if (
						CommonUtils2.swapItems(
							this.numbers,
							this.imageList,
							value,
							(Integer) this.blankPositions.getLast()) > -1)
					{
						// initTiles right after this replaces blankPositions with a fresh list
						// holding only the blank it finds.
						this.blankPositions.add(Integer.valueOf(value));
						initTiles();
						// A solved grid is reset to a new permutation of the same size, and items
						// is replaced before initTiles fills it.
						if (CommonUtils2.isSolved(this.numbers)) {
							this.items = new ArrayList<>();
							this.numbers = CommonUtils2.createSolvablePermutation(9);
							this.numbers.toString();
							initTiles();

							Intent intent = new Intent(service, MediumWidget.class);
							intent.setAction("IS_SUCCESS_EQUAL_TRUE");
							service.sendBroadcast(intent);
						}
					}
					// commit writes the reset synchronously before the view is built.
					SharedPreferences.Editor editor = Click.edit();
					editor.putInt("click_position", -1);
					editor.commit();
				}
				this.remoteViews = new RemoteViews(service.getPackageName(), R.layout.item_grid_icon_3);
				// The "imgage_item" key must match the spelling used in initTiles, or get returns
				// null and intValue throws.
				HashMap<String, Integer> tile = (HashMap<String, Integer>) this.items.get(i);
				this.remoteViews.setImageViewResource(R.id.img_icon, tile.get("imgage_item").intValue());
				Intent fillInIntent = new Intent();
				fillInIntent.putExtra("com.skywang.test.COLLECTION_VIEW_EXTRA", i);
				fillInIntent.putExtra("customWidgetId", clickedWidgetId);
				fillInIntent.putExtra("current_blank_position", this.blankPositions);
				fillInIntent.putExtra("isPlaying", true);
				CommonUtils2.isSolved(this.numbers);
				fillInIntent.putExtra("numberList", this.numbers);
				this.remoteViews.setOnClickFillInIntent(R.id.img_icon, fillInIntent);
				return this.remoteViews;
			}
			// Same flow as variant 0, using 16 tiles and the item_grid_icon layout.
			default: {
				int clickedWidgetId = this.widgetId;
				GridWidgetService4 service = (GridWidgetService4) this.service;

				SharedPreferences Click = service.getSharedPreferences("Click", Context.MODE_PRIVATE);
				int value = Click.getInt("click_position", -1);
				if (value > -1) {
					HashMap hashMap = new HashMap<String, Object>();
					Objects.toString(this.numbers);
					hashMap.put("NumberArrayList1", this.numbers);
					if (
						CommonUtils2.swapItems(
							this.numbers,
							this.imageList,
							value,
							(Integer) this.blankPositions.getLast()) > -1)
					{
						this.blankPositions.add(Integer.valueOf(value));
						initTiles();
						if (CommonUtils2.isSolved(this.numbers)) {
							this.items = new ArrayList<>();
							this.numbers = CommonUtils2.createSolvablePermutation(16);
							this.numbers.toString();
							initTiles();

							Intent intent = new Intent(service, MediumWidget.class);
							intent.setAction("IS_SUCCESS_EQUAL_TRUE");
							service.sendBroadcast(intent);
						}
					}
					SharedPreferences.Editor editor = Click.edit();
					editor.putInt("click_position", -1);
					editor.commit();
				}
				this.remoteViews = new RemoteViews(service.getPackageName(), R.layout.item_grid_icon);
				HashMap<String, Integer> tile = (HashMap<String, Integer>) this.items.get(i);
				this.remoteViews.setImageViewResource(R.id.img_icon, tile.get("imgage_item").intValue());
				Intent fillInIntent = new Intent();
				fillInIntent.putExtra("com.skywang.test.COLLECTION_VIEW_EXTRA", i);
				fillInIntent.putExtra("customWidgetId", clickedWidgetId);
				fillInIntent.putExtra("current_blank_position", this.blankPositions);
				fillInIntent.putExtra("isPlaying", true);
				CommonUtils2.isSolved(this.numbers);
				fillInIntent.putExtra("numberList", this.numbers);
				this.remoteViews.setOnClickFillInIntent(R.id.img_icon, fillInIntent);
				return this.remoteViews;
			}
		}
	}

	@Override
	public int getViewTypeCount() {
		switch (variant) {
			default:
				return 1;
		}
	}

	@Override
	public boolean hasStableIds() {
		switch (variant) {
			default:
				return true;
		}
	}

	@Override
	public void onCreate() {
		switch (variant) {
			case 0:
				// items must exist before initTiles, which adds to it.
				this.items = new ArrayList<>();
				this.numbers = CommonUtils2.createSolvablePermutation(9);
				this.numbers.toString();
				initTiles();
				return;
			default:
				this.items = new ArrayList<>();
				this.numbers = CommonUtils2.createSolvablePermutation(16);
				this.numbers.toString();
				initTiles();
				return;
		}
	}

	@Override
	public void onDataSetChanged() {
		switch (variant) {
			default:
				return;
		}
	}

	@Override
	public void onDestroy() {
		switch (variant) {
			default:
				// Clears the list, leaving the field itself set.
				this.items.clear();
		}
	}

	private void releaseResources() {
		switch (variant) {
			default:
		}
	}

	// Rebuilds the tile list from the current numbers and records the blank tile's position
	public void initTiles() {
		switch (variant) {
			case 0:
				if (this.items.size() > 0) {
					this.items.clear();
				}
				this.imageList = CommonUtils2.mapToDrawableItems(this.numbers);
				// Assumes mapToDrawableItems returns at least 9 entries; fewer would make get
				// throw.
				for (int i = 0; i < 9; i++) {
					HashMap<String, Integer> hashMap = new HashMap<>();
					hashMap.put("imgage_item", ((PuzzleTile) this.imageList.get(i)).imageRes);
					this.items.add(hashMap);
				}
				this.blankPositions = new LinkedList<>();
				for (int position = 0; position < this.items.size(); position++) {
					// Only the first cell showing R.drawable.blank is recorded; if none does, the
					// list stays empty and getLast in getViewAt throws.
					if (((Integer) ((HashMap) this.items.get(position)).get("imgage_item")).intValue() == R.drawable.blank) {
						this.blankPositions.add(Integer.valueOf(position));
						return;
					}
				}
				return;
			default:
				if (this.items.size() > 0) {
					this.items.clear();
				}
				this.imageList = CommonUtils2.mapToDrawableItems(this.numbers);
				for (int i = 0; i < 16; i++) {
					HashMap<String, Integer> hashMap = new HashMap<>();
					hashMap.put("imgage_item", ((PuzzleTile) this.imageList.get(i)).imageRes);
					this.items.add(hashMap);
				}
				this.blankPositions = new LinkedList<>();
				for (int position = 0; position < this.items.size(); position++) {
					if (((Integer) ((HashMap) this.items.get(position)).get("imgage_item")).intValue() == R.drawable.blank) {
						this.blankPositions.add(Integer.valueOf(position));
						return;
					}
				}
		}
	}

	private void resetState() {
		switch (variant) {
			default:
		}
	}
}
