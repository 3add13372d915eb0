/*
 * Adapts an Android Cursor to a BaseAdapter list, exposing rows by position and by their "_id"
 * value. changeCursor swaps cursors and moves the content and data-set observers from the old
 * cursor to the new one. It also caches the row id column and notifies listeners. The dataValid
 * flag it sets gates every read: getCount, getItem, getItemId, getView and getDropDownView.
 * Subclasses supply newView, bindView and convertToString, and the view methods move the cursor to
 * the requested row before binding.
 */
package unnamed;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

public abstract class BaseCursorAdapter extends BaseAdapter implements Filterable {

    public boolean dataValid;
    public boolean autoRequery;
    public Cursor cursor;
    public int rowIdColumn;
    public CursorChangeObserver changeObserver;
    public CursorDataSetObserver dataSetObserver;
    public CursorItemFilter filter;

    /**
     * The adapter owns the cursor it is given, so the previous one is closed after its observers
     * are unregistered. Passing null marks the data invalid, sets rowIdColumn to -1 and makes
     * getCount return 0. Passing the current cursor again changes nothing and closes nothing.
     */
    public void changeCursor(Cursor newCursor) {
        Cursor oldCursor = this.cursor;
        if (newCursor == oldCursor) {
            // same cursor: nothing is swapped and nothing gets closed
            oldCursor = null;
        } else {
            if (oldCursor != null) {
                CursorChangeObserver observer = this.changeObserver;
                if (observer != null) {
                    oldCursor.unregisterContentObserver(observer);
                }
                CursorDataSetObserver setObserver = this.dataSetObserver;
                if (setObserver != null) {
                    oldCursor.unregisterDataSetObserver(setObserver);
                }
            }
            this.cursor = newCursor;
            if (newCursor != null) {
                CursorChangeObserver observer = this.changeObserver;
                if (observer != null) {
                    newCursor.registerContentObserver(observer);
                }
                CursorDataSetObserver setObserver = this.dataSetObserver;
                if (setObserver != null) {
                    newCursor.registerDataSetObserver(setObserver);
                }
                // Every cursor passed in must have an "_id" column, because getColumnIndexOrThrow
                // fails otherwise. getItemId reads its values through this index.
                this.rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
                this.dataValid = true;
                notifyDataSetChanged();
            } else {
                this.rowIdColumn = -1;
                this.dataValid = false;
                notifyDataSetInvalidated();
            }
        }
        // the replaced cursor is closed
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    public abstract String convertToString(Cursor cursor);

    @Override
    public final int getCount() {
        Cursor current;
        // Reports 0 rows while the data is invalid or no cursor is set.
        if (this.dataValid && (current = this.cursor) != null) {
            return current.getCount();
        }
        return 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (!this.dataValid) {
            return null;
        }
        // When no view is passed in, the cast below requires this adapter to be a
        // LayoutCursorAdapter.
        this.cursor.moveToPosition(position);
        if (convertView == null) {
            // drop-down rows are inflated from the subclass's drop-down layout
            LayoutCursorAdapter layoutAdapter = (LayoutCursorAdapter) this;
            int dropDownLayout = layoutAdapter.dropDownLayout;
            convertView = layoutAdapter.inflater.inflate(dropDownLayout, parent, false);
        }
        bindView(convertView, this.cursor);
        return convertView;
    }

    @Override
    public final Filter getFilter() {
        // Created on first use and cached; the filter keeps a back reference to this adapter.
        if (this.filter == null) {
            CursorItemFilter itemFilter = new CursorItemFilter();
            itemFilter.adapter = this;
            this.filter = itemFilter;
        }
        return this.filter;
    }

    @Override
    public final Object getItem(int position) {
        if (this.dataValid) {
            Cursor current = this.cursor;
            if (current != null) {
                current.moveToPosition(position);
                // Returns the shared cursor positioned at the row, not a copy of the row's values,
                // so a later move changes what the caller reads.
                return this.cursor;
            }
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        if (this.dataValid) {
            Cursor current = this.cursor;
            // Returns 0 when the data is invalid, no cursor is set, or the position is out of
            // range for moveToPosition.
            if (current != null && current.moveToPosition(position)) {
                return this.cursor.getLong(this.rowIdColumn);
            }
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!this.dataValid) {
            // getView may only be called while the data is valid and the position exists; both
            // failures are handed to ApiCompat2.throwIllegalState with a message.
            ApiCompat2.throwIllegalState("this should only be called when the cursor is valid");
            return null;
        } else if (!this.cursor.moveToPosition(position)) {
            ApiCompat2.throwIllegalState(StringHelper.join(position, "couldn't move cursor to position "));
            return null;
        } else {
            // A passed-in view is rebound in place; newView is only called when there is none.
            if (convertView == null) {
                convertView = newView(parent);
            }
            bindView(convertView, this.cursor);
            return convertView;
        }
    }

    public abstract void bindView(View view, Cursor cursor);

    public abstract View newView(ViewGroup parent);
}
