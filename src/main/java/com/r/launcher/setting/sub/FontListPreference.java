/*
 * Offers a single-choice dialog of font entries built from the fixed system families plus every
 * font row stored in the UserFontsTable database table, and keeps the chosen entry's preference
 * value as this preference's string. The constructor only fills the summary from the saved
 * pref_theme_select_font string. Entries are built lazily in onPrepareDialogBuilder, cached in
 * entries, and rebuilt only when dirty is set or the list is empty. indexOfValue maps the stored
 * value to a list position that the dialog checks, and onDialogClosed maps the clicked position
 * back to a value passed through setValue.
 */
package com.r.launcher.setting.sub;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import java.util.ArrayList;

import unnamed.ApiCompat2;
import unnamed.DialogClickHandler;
import unnamed.FontEntry;
import unnamed.LauncherPrefs;
import unnamed.ListItemAdapter;
import unnamed.ModeAsyncTask;
import unnamed.ThemeFontLoader;
import unnamed.WidgetDatabaseHelper;

public class FontListPreference extends DialogPreference {
	public final Context context;
    /**
     * Position checked in the dialog; -1 when the current value matches no entry, which also makes
     * onDialogClosed ignore the close.
     */
    public int clickedIndex;
    public String value;
    public ListItemAdapter adapter;
    /**
     * FontEntry items in dialog order; replaced by onPrepareDialogBuilder and read by indexOfValue
     * and onDialogClosed.
     */
    public ArrayList entries;
    public ArrayList loadedEntries;
    /**
     * When true, the next onPrepareDialogBuilder rebuilds entries from the database and starts
     * ModeAsyncTask; every prepare clears it.
     */
    public boolean dirty = false;

	public FontListPreference(Context context) {
		this(context, null);
	}

	public FontListPreference(Context context,
			AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
		int[] attrs = LauncherPrefs.defaultGridSpans;
        SharedPreferences sharePre = PreferenceManager.getDefaultSharedPreferences(context);
        // The stored string is semicolon separated. Only the first two fields make the summary,
        // and fewer than five fields leaves the summary untouched. With the default string the
        // summary becomes "DEFAULT  NORMAL".
        String savedString = sharePre.getString("pref_theme_select_font", "DEFAULT;NORMAL;system;null;null;");
        if (savedString != null && !savedString.isEmpty()) {
            String splitstring[] = savedString.split(";");
            if (splitstring != null && splitstring.length >= 5) {
            	StringBuffer newDesc = new StringBuffer();
        		if (splitstring[0] != null) newDesc.append(splitstring[0]);
        		if (splitstring[0] != null && splitstring[1] != null) newDesc.append("  ");
        		if (splitstring[1] != null) newDesc.append(splitstring[1]);
        		setSummary(newDesc.toString());
            }
        }
	}

	public final int indexOfValue() {
		String s = value;
		if (s != null && entries != null && !entries.isEmpty() && entries.size() != 0) {
			// Scans from the end, so if two entries share a preference value the later one wins.
			for (int i = entries.size() - 1; i >= 0; i--) {
				if ( ((FontEntry)entries.get(i)).getPrefValue().equals(s))
					return i;
			}
		}
		return -1;
	}

   public final void setValue(String value2) {
        value = value2;
        // Persists before the lookup, so a value with no matching entry is still saved but leaves
        // the summary as it was.
        persistString(value2);
        int index = indexOfValue();
        if (index >= 0) {
            if (entries != null && !entries.isEmpty() && entries.size() != 0) {
                setSummary(((FontEntry)entries.get(index)).label);
                return;
            }
            setSummary(null);
        }
    }

   @Override
   public final void onDialogClosed(boolean result) {
        super.onDialogClosed(result);
        // Acts only on a positive close with a checked position; the change listener may veto the
        // new value before it is stored.
        if (result && clickedIndex >= 0 && entries != null && !entries.isEmpty() && entries.size() != 0) {
            String value2 = ((FontEntry)entries.get(clickedIndex)).getPrefValue();
            if (callChangeListener(value2) && value2 != null) {
                setValue(value2);
            }
        }
    }

	@Override
	public final Object onGetDefaultValue(TypedArray a, int index) {
		return a.getString(index);
	}

	@Override
	public final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
		super.onPrepareDialogBuilder(builder);
		// The font list is built only here: on the first open, after dirty is set, or while the
		// cached list is empty.
		if (dirty || entries == null || entries.isEmpty()) {
			ThemeFontLoader.getInstance();
			ArrayList list = new ArrayList<>();
			SQLiteOpenHelper helper = new WidgetDatabaseHelper(context);
			String[][] fontApps = null;
			SQLiteDatabase db = null;
			try {
				// If the database cannot be opened, db stays null, no app rows are read and the
				// list ends up empty, which leads to the ApiCompat2 call at the end.
				db = helper.getWritableDatabase();
			} catch (SQLiteException e) {
				helper.close();
			}
			if (db != null) {
				// Grouping by appName yields one row per app that has stored fonts.
				Cursor cursor = db.query("UserFontsTable", new String[]{"appName", "pkgName"}, null, null,
						"appName", null, null);
				if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
					int count = cursor.getCount();
					int appNameIndex = cursor.getColumnIndex("appName");
					int pkgNameIndex = cursor.getColumnIndex("pkgName");
					// row 0 is reserved for the system fonts
					fontApps = new String[count + 1][2];
					// Rows are copied from index 1, so two apps give an array of three with the
					// system slot first.
					int row = 1;
					do {
						fontApps[row][0] = cursor.getString(appNameIndex);
						fontApps[row][1] = cursor.getString(pkgNameIndex);
						row++;
					} while (cursor.moveToNext());
				}
				if (cursor != null) {
					cursor.close();
				}
				helper.close();
				if (fontApps == null) {
					// With no stored fonts only the system row remains; its package name is never
					// set, so every system FontEntry gets a null package name.
					fontApps = new String[1][2];
				}
				fontApps[0][0] = "system";
			}
			if (fontApps != null && fontApps.length > 0) {
				String[] styles = {"NORMAL", "BOLD", "ITALIC", "BOLD_ITALIC"};
				String[] sansSerifStyles = {"Light", "Condensed", "Thin"};
				for (int i = 0; i < fontApps.length; i++) {
					String appName = fontApps[i][0];
					String pkgName = fontApps[i][1];
					if (appName != null) {
						String[][] fonts = null;
						if (appName.equals("system")) {
							// System families carry no file path, so their entries have a null
							// path.
							fonts = new String[4][2];
							fonts[0][0] = "DEFAULT";
							fonts[1][0] = "MONOSPACE";
							fonts[2][0] = "SERIF";
							fonts[3][0] = "SANS_SERIF";
						} else {
							SQLiteOpenHelper fontHelper = new WidgetDatabaseHelper(context);
							SQLiteDatabase fontDb = null;
							try {
								fontDb = fontHelper.getWritableDatabase();
							} catch (SQLiteException e) {
								fontHelper.close();
							}
							if (fontDb != null) {
								// Fonts are looked up by app name through a fresh helper, which is
								// closed once the cursor is read.
								Cursor cursor = fontDb.query("UserFontsTable",
										new String[]{"FontName", "path"}, "appName=?", new String[]{appName}, null,
										null, null);
								if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
									int count = cursor.getCount();
									int fontNameIndex = cursor.getColumnIndex("FontName");
									int pathIndex = cursor.getColumnIndex("path");
									fonts = new String[count][2];
									int row = 0;
									do {
										fonts[row][0] = cursor.getString(fontNameIndex);
										fonts[row][1] = cursor.getString(pathIndex);
										row++;
									} while (cursor.moveToNext());
								}
								if (cursor != null) {
									cursor.close();
								}
								fontHelper.close();
							}
						}
						if (fonts != null && fonts.length > 0) {
							for (int j = 0; j < fonts.length; j++) {
								String fontName = fonts[j][0];
								String path = fonts[j][1];
								// Every font gets one entry per base style, in the order of
								// styles. With only system fonts the list holds 4 families times 4
								// styles plus 3 extra SANS_SERIF weights, 19 entries.
								for (int k = 0; k < 4; k++) {
									list.add(new FontEntry(pkgName, appName, path, fontName, styles[k]));
								}
								// sans serif also offers the extra weights
								if (fontName.equals("SANS_SERIF")) {
									for (int k = 0; k < 3; k++) {
										list.add(new FontEntry(pkgName, appName, path, fontName, sansSerifStyles[k]));
									}
								}
							}
						}
					}
				}
			}
			// The new list always replaces the cached one here, even when it is empty.
			entries = list;
		}
		// ModeAsyncTask is started with this preference and mode 3 when dirty was set or
		// loadedEntries is still empty.
		if (dirty || ( loadedEntries == null || loadedEntries.isEmpty() || loadedEntries.size() == 0) )
		new ModeAsyncTask(this, 3).execute(new Integer[0]);
		dirty = false;

		if (entries != null && !entries.isEmpty()) {
			// -1 here opens the dialog with no item checked.
			clickedIndex = indexOfValue();
			adapter = new ListItemAdapter(this, 3);
			builder.setSingleChoiceItems(adapter, clickedIndex, new DialogClickHandler(this,5));
			// Null text removes the positive button, so the dialog shows no OK button.
			builder.setPositiveButton(null,null);
			return;
		}
		// Reached only when the built list is empty, for example when the database could not be
		// opened.
		ApiCompat2
				.throwIllegalState("ListPreference requires an entries array and an entryValues array.");
	}

	@Override
	public final void onRestoreInstanceState(Parcelable state) {
		// Only a state of exactly this SavedState class carries a value; anything else goes to the
		// base class unchanged.
		if (state == null
				|| !state.getClass().equals(SavedState.class)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState localSavedState = (SavedState) state;
		super.onRestoreInstanceState(localSavedState.getSuperState());
		setValue(localSavedState.value);
	}

	@Override
	public final Parcelable onSaveInstanceState() {
		Parcelable localParcelable = super.onSaveInstanceState();
		// A persistent preference restores from storage, so only a non-persistent one needs the
		// value packed into SavedState.
		if (isPersistent()) {
			return localParcelable;
		}
		SavedState localSavedState = new SavedState(localParcelable);
		localSavedState.value = value;
		return localSavedState;
	}

	@Override
	public final void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
		if (restorePersistedValue) {
			// The current value is the fallback when nothing has been persisted yet.
			value = getPersistedString(value);
		} else {
			value = ((String) defaultValue);
		}
		// setValue also persists, so a default value is written back to storage at this point.
		setValue(value);
	}

	public static class SavedState extends Preference.BaseSavedState {

		public String value;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public final void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			// The value is appended after the base state's own fields.
			dest.writeString(value);
		}
	}
}
