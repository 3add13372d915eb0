/*
 * Serves launcher tables through a content provider whose URIs name a table and, optionally, a row
 * id. query, insert, bulkInsert, update and delete map those URIs onto the SQLite database of a
 * LauncherDatabaseHelper made in onCreate, stamp a modified time on writes, and post change
 * notices unless the notify parameter turns them off. On a first run, initWorkspace loads default
 * preferences from a JSON asset and fills the favorites table from a workspace resource. When an
 * icon cache is passed, it then places ranked apps on desktop screens and puts apps into a Social
 * folder and into the container in containerId. Placement uses three static occupancy grids that
 * initWorkspace sizes from the device profile before addDefaultItems claims cells in them.
 */
package com.r.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.r.launcher.cool.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ExceptionThrower;
import unnamed.UserHandleCompat;
import unnamed.AppItem;
import unnamed.LauncherHelper;
import unnamed.ApiCompat2;
import unnamed.PrefsManager;
import unnamed.ShortcutInfo2;
import unnamed.LauncherAppState;
import unnamed.AppInfo;
import unnamed.LauncherDatabaseHelper;
import unnamed.ViewUtils2;
import unnamed.LauncherFileUtils;
import unnamed.StringUtils2;
import unnamed.Utilities;
import unnamed.FavoritesContract;
import unnamed.ThrowHelper;
import unnamed.IconCache;
import unnamed.LauncherUtils3;
import unnamed.LauncherPrefs;
import unnamed.DeviceProfile2;

public class LauncherProvider extends ContentProvider {
	/**
	 * Created in onCreate; it holds the item and screen id counters and gives every method here
	 * its database.
	 */
	public LauncherDatabaseHelper dbHelper;

	/**
	 * Occupancy grids indexed [row][column], used for desktop screens 1, 2 and 3 in
	 * addDefaultItems; initWorkspace replaces the 6x4 size with the profile's row and column
	 * counts.
	 */
	public static boolean[][] occupiedCells = new boolean[6][4];
	public static boolean[][] occupiedCellsSecondary = new boolean[6][4];
	public static boolean[][] occupiedCellsTertiary = new boolean[6][4];
	public static int defaultScreenIndex = -1;

	/**
	 * Container id for installed-app rows; addInstalledAppItems inserts nothing unless it is
	 * positive.
	 */
	public static long containerId = -1L;

	/**
	 * consumeUpgradeFlag returns this value and resets it to false.
	 */
	public static boolean fromOldDatabase = false;

	public static final Uri appWidgetResetUri = Uri
			.parse("content://com.r.launcher.settings/appWidgetReset");

	/**
	 * With paramBoolean false, runs only while EMPTY_DATABASE_CREATED is set in the launcher
	 * prefs; it stages fixed defaults, then lays every entry of the asset's setting object over
	 * them in the default shared preferences.
	 */
	public static void loadDefaultSettings(Context context,
			boolean paramBoolean) throws IOException, JSONException {

		SharedPreferences settingsSharedPreferences = context
				.getSharedPreferences("com.r.launcher.prefs",
						Context.MODE_PRIVATE);

		if (!settingsSharedPreferences.getBoolean("EMPTY_DATABASE_CREATED",
				false) && !paramBoolean)
			return;

		SharedPreferences defaultPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);

		AssetManager assetManager = context.getAssets();
		InputStream inputStream = null;
		// AssetManager.open throws an IOException to the caller when the asset is missing, so the
		// null check below only covers a missing AssetManager.
		if (assetManager != null)
			inputStream = assetManager.open("cooll_run_cfg");

		if (inputStream == null)
			return;

		BufferedReader reader = new BufferedReader(new InputStreamReader(
				inputStream, "UTF-8"));
		// Lines are joined without newlines; the JSON parser does not need them.
		StringBuffer stringBuffer = new StringBuffer();

		String str;
		try {
			while ((str = reader.readLine()) != null) {
				stringBuffer.append(str);
			}
		} finally {
			reader.close();
		}

		JSONObject jsonObject = new JSONObject(new String(stringBuffer));
		// getJSONObject throws JSONException when there is no setting object, before any
		// preference has been staged or committed.
		JSONObject settingJSONObject = jsonObject.getJSONObject("setting");
		Iterator<?> keysIterator = settingJSONObject.keys();

		SharedPreferences.Editor defaultPreferencesEditor = defaultPreferences.edit();

		boolean isAndroid12OrLater = Utilities.isAndroid12OrLater;
		// The fixed defaults are staged first; a key of the same name in the asset is put later on
		// the same editor and so wins at commit.
		defaultPreferencesEditor
				.putBoolean("pref_desktop_show_notification", false)
				.putString("pref_desktop_minimum_desktop_number", "1")
				.putString("pref_desktop_widget_padding", "0")
				.putBoolean("pref_desktop_hide_desktop_indicator", false)
				.putInt("pref_desktop_icon_label_color", 0xffffffff)
				.putString("pref_desktop_transition_effect", "Standard")
				.putBoolean("pref_desktop_hide_shadow", true)
				.putBoolean("pref_desktop_new_adding_widget_ui", false)
				.putBoolean("pref_desktop_transparent_status_bar_clone", false)
				.putBoolean("pref_desktop_hide_notification_bar", false)
				.putString("pref_desktop_vertical_margin", "1")
				.putBoolean("pref_desktop_hide_icon_label", false)
				.putString("pref_desktop_horizontal_margin", "1")
				.putBoolean("pref_persistent_search_bar", false)
				.putInt("pref_drawer_iconbg_color", 0xff000000)
				.putString("pref_drawer_transition_animation", "SlideUp")
				.putInt("pref_drawer_icon_label_color", 0xffffffff)
				.putString("pref_dock_pages", "1")
				.putString("pref_dock_height", "2")
				.putBoolean("pref_dock_enable_icon_label", false)
				.putBoolean("pref_dock_enable_dock", true)
				.putString("pref_key_folder_preview_background", "1")
				.putInt("pref_folder_background_color", 0xffffffff)
				.putString(
						"pref_folder_style",
						context.getResources().getString(
								R.string.folder_default_style))
				.putInt(
						"pref_folder_icon_label_color",
						LauncherPrefs.isMiFolderStyle(context)
								|| LauncherPrefs.isDarkFolderBackground(context) ? 0xffffffff
								: 0xff000000)
				.putString("pref_theme_scroll_speed", "100")
				.putString("pref_theme_screen_orientation", "0")
				.putString("pref_theme_ui_size_mode", "1")
				.putBoolean("pref_theme_enable_font_shadows", false)
				.putString("pref_theme_select_font",
						"DEFAULT;NORMAL;system;null;null;")
				.putBoolean("pref_more_unread_k9mail_count", false)
				.putBoolean("pref_more_unread_samsung_email_count", false)
				.putBoolean("pref_more_unread_whatsapp_count", false)
				.putBoolean("pref_key_persistent", true);

		// An optional minus sign and then digits, e.g. "-12" matches and is stored as the int -12,
		// while "12px" does not match and is stored as a string.
		Pattern sPattern = Pattern.compile("(-)?[0-9]*");

		while (keysIterator.hasNext()) {
			String nameKey = keysIterator.next().toString();
			String valueKey = settingJSONObject.optString(nameKey);
			// Entries with an empty key or value are skipped and keep their staged default, if
			// any.
			if (!TextUtils.isEmpty(nameKey) && !TextUtils.isEmpty(valueKey)) {
				// Values are typed by content: exactly "true" or "false" become booleans, text
				// that matches the integer pattern becomes an int, and anything else stays a
				// string.
				if (!TextUtils.equals(valueKey, "false")
						&& !TextUtils.equals(valueKey, "true")) {
					if (sPattern.matcher(valueKey).matches()) {
						// This key stays a string even when it is numeric, matching the string
						// default "1" staged above.
						if ("pref_key_folder_preview_background"
								.equals(nameKey)) {
							defaultPreferencesEditor.putString(nameKey,
									valueKey);
							continue;
						}
						defaultPreferencesEditor.putInt(nameKey,
								Integer.valueOf(valueKey));
						continue;
					}
					defaultPreferencesEditor.putString(nameKey, valueKey);
					continue;
				}
				defaultPreferencesEditor.putBoolean(nameKey,
						Boolean.valueOf(valueKey));
			}
		}

		// commit writes synchronously, so callers can read the new values as soon as this returns.
		defaultPreferencesEditor.commit();
	}

	/**
	 * Deletes through the given database directly, so notifyChangeUnlessSuppressed is not called and observers
	 * are not told.
	 */
	public static void deleteItemById(long id, SQLiteDatabase paramSQLiteDatabase) {
		// The path segments of the id URI decide the table and the _id selection by the same rules
		// that delete uses.
		Uri uri = FavoritesContract.getContentUri(id);
		String table = null;
		String s1 = null;
		if(uri.getPathSegments().size() == 1) {
			table = uri.getPathSegments().get(0);
		}else if(uri.getPathSegments().size() == 2) {
			if(!TextUtils.isEmpty(s1)) {
				ExceptionThrower.throwUnsupported(ViewUtils2.appendUri(uri, "WHERE clause not supported: "));
				return;
			}
			table = uri.getPathSegments().get(0);
			s1 = "_id=" + ContentUris.parseId(uri);
		}else {
			ApiCompat2.throwIllegalArgument(ViewUtils2.appendUri(uri, "Invalid URI: "));
			return;
		}
		// With a one-segment URI the where clause stays null, and SQLiteDatabase.delete then
		// removes every row of the table.
		paramSQLiteDatabase.delete(table, s1, null);
	}

	public final void setMaxItemId(long paramLong) {
		// Stores one past the given id: after setMaxItemId(41), maxItemId is 42 and nextItemId
		// returns 43.
		dbHelper.maxItemId = (paramLong + 1L);
	}

	public final void setMaxScreenId(long paramLong) {
		// Stored as given; nextScreenId adds one to it before each use.
		dbHelper.maxScreenId = paramLong;
	}

	/**
	 * Joins itemType tests with OR, walking the array from its end: {0, 1} gives "itemType=1 OR
	 * itemType=0", and an empty array gives an empty string.
	 */
	public static String buildItemTypeSelection(int[] paramArrayOfInt) {
		StringBuilder builder = new StringBuilder();
		for (int i = -1 + paramArrayOfInt.length;; i--) {
			if (i < 0)
				return builder.toString();
			builder.append("itemType=");
			builder.append(paramArrayOfInt[i]);
			if (i > 0)
				builder.append(" OR ");
		}
	}

	public static long insertRow(SQLiteDatabase database, String table,
			ContentValues values) {
		// Rows must carry an explicit _id; SQLiteDatabase.insert returns the new row id, or -1 on
		// failure, which callers test for.
		if (values.containsKey("_id")) {
			return database.insert(table, null, values);
		}
		ThrowHelper
				.failRuntime("Error: attempting to add item without specifying an id");
		// Reached only if failRuntime returns.
		return 0L;
	}

	public final long nextItemId() {
		// Returns maxItemId + 1 without storing it, so two calls in a row give the same id; a
		// negative counter counts as not initialised.
		long id = dbHelper.maxItemId;
		if (id >= 0L)
			return id + 1L;
		ThrowHelper.failRuntime("Error: max item id was not initialized");
		return 0L;
	}

	public final long nextScreenId() {
		long id = dbHelper.maxScreenId;
		if (id >= 0L) {
			// Unlike nextItemId, this stores the new value, so each call gives a fresh id: from 4,
			// calls return 5 and then 6.
			return dbHelper.maxScreenId = id + 1L;
		}
		ThrowHelper.failRuntime("Error: max screen id was not initialized");
		return 0L;
	}

	// Marks the first free cell (rows scanned from the bottom) as taken and
	// returns it as {column, row}; {-1, -1} when the grid is full.
	public static int[] claimFreeCell(boolean[][] occupied) {
		// Bottom row first, left to right: in a 3-row, 2-column grid where only the last row's
		// first cell is taken, it returns {1, 2}.
		int row = occupied.length - 1;
		while (row >= 0) {
			int column = 0;
			while (column < occupied[row].length) {
				if (occupied[row][column] == false) {
					occupied[row][column] = true;
					return new int[] { column, row };
				}
				column++;
			}
			row--;
		}
		return new int[] { -1, -1 };
	}

	/**
	 * True if UPGRADED_FROM_OLD_DATABASE is stored as true or the static flag was set; the static
	 * flag is cleared either way, so a second call sees only the stored one.
	 */
	public final synchronized boolean consumeUpgradeFlag() {
		SharedPreferences sharedPreferences = getContext()
				.getSharedPreferences("com.r.launcher.prefs",
						Context.MODE_PRIVATE);
		boolean fromOldDatabaseTemp = LauncherProvider.fromOldDatabase;

		LauncherProvider.fromOldDatabase = false;
		return sharedPreferences.getBoolean(
						"UPGRADED_FROM_OLD_DATABASE", false) ? true
				: fromOldDatabaseTemp;
	}

	public final void notifyChangeUnlessSuppressed(Uri uri) {
		// A notice is sent when notify is absent or exactly "true"; any other value, such as
		// notify=false, suppresses it.
		String notify = uri.getQueryParameter("notify");
		if ((notify != null) && (!("true".equals(notify)))) {
			return;
		}
		getContext().getContentResolver().notifyChange(uri, null);
	}

	@Override
	public final int bulkInsert(Uri uri, ContentValues[] valuesArray) {
		// Only table URIs are taken here; a URI with a row id goes to throwIllegalArgument.
		if (uri.getPathSegments().size() == 1) {
			String table = uri.getPathSegments().get(0);
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			// All rows share one transaction: if any insert returns a negative id, the method
			// returns 0 before marking success, so endTransaction rolls back every row and no
			// notice is sent.
			database.beginTransaction();
			try {
				int count = valuesArray.length;
				for (int i = 0; i < count; i++) {
					long currentTime = System.currentTimeMillis();
					// Each caller's ContentValues is changed in place to carry the timestamp.
					valuesArray[i].put("modified", currentTime);
					if (LauncherProvider.insertRow(database, table, valuesArray[i]) < 0L)
						return 0;
				}
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
			notifyChangeUnlessSuppressed(uri);
			return valuesArray.length;
		}
		ApiCompat2.throwIllegalArgument(ViewUtils2.appendUri(uri, "Invalid URI: "));
		return 0;
	}

	@Override
	public final int delete(Uri uri, String whereString, String[] whereArgs) {
		String table = null;
		if (uri.getPathSegments().size() == 1) {
			table = (String) uri.getPathSegments().get(0);
		} else if (uri.getPathSegments().size() == 2) {
			// For a URI such as favorites/7 only row 7 is deleted, a caller selection is refused,
			// and the caller's args are dropped.
			if (!TextUtils.isEmpty(whereString)) {
				ExceptionThrower.throwUnsupported(ViewUtils2.appendUri(uri,
						"WHERE clause not supported: "));
				return 0;
			}
			table = (String) uri.getPathSegments().get(0);
			whereString = "_id=" + ContentUris.parseId(uri);
			whereArgs = null;
		} else {
			ApiCompat2.throwIllegalArgument(ViewUtils2.appendUri(uri,
					"Invalid URI: "));
			return 0;
		}
		int count = dbHelper.getWritableDatabase().delete(table, whereString,
				whereArgs);
		// Observers hear about it only when a row was really removed.
		if (count > 0)
			notifyChangeUnlessSuppressed(uri);
		return count;
	}

	@Override
	public final String getType(Uri uri) {
		String table = null;
		String whereString = null;
		if (uri.getPathSegments().size() == 1) {
			table = (String) uri.getPathSegments().get(0);
		} else if (uri.getPathSegments().size() == 2) {
			if (!TextUtils.isEmpty(whereString)) {
				ExceptionThrower.throwUnsupported(ViewUtils2.appendUri(uri,
						"WHERE clause not supported: "));
				return null;
			}
			table = (String) uri.getPathSegments().get(0);
			whereString = "_id=" + ContentUris.parseId(uri);
		} else {
			ApiCompat2.throwIllegalArgument(ViewUtils2.appendUri(uri,
					"Invalid URI: "));
			return null;
		}
		// A one-segment URI gets a directory type, e.g. favorites gives
		// vnd.android.cursor.dir/favorites; a URI with a row id gets the item type.
		if (TextUtils.isEmpty(whereString)) {
			return StringUtils2.concat("vnd.android.cursor.dir/", table);
		}
		return StringUtils2.concat("vnd.android.cursor.item/", table);
	}

	@Override
	public final Uri insert(Uri uri, ContentValues values) {
		if (uri.getPathSegments().size() == 1) {
			String table = (String) uri.getPathSegments().get(0);
			SQLiteDatabase database = dbHelper.getWritableDatabase();
			long currentTime = System.currentTimeMillis();
			// The modified time is added to the caller's ContentValues in place.
			values.put("modified", currentTime);
			long rowId = insertRow(database, table, values);
			// A failed insert returns null and sends no notice; a row id of 0 is also handled as
			// failure.
			if (rowId <= 0L) {
				return null;
			}
			Uri newUri = ContentUris.withAppendedId(uri, rowId);
			// The notice goes to the new row's URI, e.g. favorites/42, not to the table URI.
			notifyChangeUnlessSuppressed(newUri);
			return newUri;
		}
		ApiCompat2.throwIllegalArgument(ViewUtils2.appendUri(uri,
				"Invalid URI: "));
		return null;
	}

	@Override
	public final boolean onCreate() {
		Context context = getContext();
		dbHelper = new LauncherDatabaseHelper(context);
		// Always reports success; the static LauncherAppState.provider points to the latest
		// created instance.
		LauncherAppState.provider = this;
		return true;
	}

	@Override
	public final Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		String table = null;
		if (uri.getPathSegments().size() == 1) {
			table = (String) uri.getPathSegments().get(0);

		} else if (uri.getPathSegments().size() == 2) {
			// Same URI rules as delete: with a row id, any selection is refused and selectionArgs
			// are replaced by the id test.
			if (!TextUtils.isEmpty(selection)) {
				ExceptionThrower.throwUnsupported(ViewUtils2.appendUri(uri,
						"WHERE clause not supported: "));
				return null;
			}
			table = (String) uri.getPathSegments().get(0);
			selection = "_id=" + ContentUris.parseId(uri);
			selectionArgs = null;
		} else {
			ApiCompat2.throwIllegalArgument(ViewUtils2.appendUri(uri,
					"Invalid URI: "));
			return null;
		}
		SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
		sqLiteQueryBuilder.setTables(table);
		Cursor cursor = sqLiteQueryBuilder.query(
				dbHelper.getWritableDatabase(), projection, selection,
				selectionArgs, null, null, sortOrder);
		// Tied to the request URI, so notifyChangeUnlessSuppressed on the same URI refreshes this cursor.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public final int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		String table = null;
		if (uri.getPathSegments().size() == 1) {
			table = uri.getPathSegments().get(0);
		} else if (uri.getPathSegments().size() == 2) {
			if (!TextUtils.isEmpty(selection)) {
				ExceptionThrower.throwUnsupported(ViewUtils2.appendUri(uri,
						"WHERE clause not supported: "));
				return 0;
			}
			table = (String) uri.getPathSegments().get(0);
			selection = "_id=" + ContentUris.parseId(uri);
			selectionArgs = null;
		} else {
			ApiCompat2.throwIllegalArgument(ViewUtils2.appendUri(uri,
					"Invalid URI: "));
			return 0;
		}
		long currentTime = System.currentTimeMillis();
		// The caller's ContentValues gets the modified time added in place.
		values.put("modified", currentTime);
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		int i;
		try {
			// An SQLException is swallowed and reported as 0 rows changed, with no notice sent.
			i = database.update(table, values, selection, selectionArgs);
			if (i > 0) {
				notifyChangeUnlessSuppressed(uri);
			}
		} catch (SQLException e) {
			i = 0;
		}
		return i;
	}

	/**
	 * First-run path when EMPTY_DATABASE_CREATED is set: requestedWorkspaceResId 0 uses the stored or built-in
	 * workspace resource, any other value is used and remembered. Otherwise an old database is
	 * converted once.
	 */
	public final synchronized void initWorkspace(int requestedWorkspaceResId, IconCache iconCache) {

		SharedPreferences localSharedPreferences = getContext()
				.getSharedPreferences("com.r.launcher.prefs",
						Context.MODE_PRIVATE);

		localSharedPreferences.getBoolean(
				"EMPTY_DATABASE_CREATED", false);
		// Only the first launch after an empty database was created takes this branch.
		if(localSharedPreferences.getBoolean(
				"EMPTY_DATABASE_CREATED", false)) {
			try {
				// Any failure while loading settings is swallowed, and the workspace still loads.
				loadDefaultSettings(getContext(), false);
			}
			catch (Exception ex) {
			}
			int workspaceResId;
			// With 0 the stored resource id wins; the built-in fallback depends on
			// Launcher.isSmallButtonSpacing.
			if(requestedWorkspaceResId == 0)
				workspaceResId = localSharedPreferences.getInt("DEFAULT_WORKSPACE_RESOURCE_ID", Launcher.isSmallButtonSpacing ? R.xml.default_workspace_smallphone : R.xml.default_workspace);
			else {
				workspaceResId = requestedWorkspaceResId;
			}
			DeviceProfile2 profile = (DeviceProfile2) LauncherAppState.getInstance(getContext()).profileHolder.profile;
			int columns = (int) profile.desktopColumnSize;
			int rows = (int) profile.desktopRowSize;

			// Grids are rebuilt at the profile's size before addDefaultItems claims cells, e.g. 5
			// rows by 4 columns gives three new 5x4 arrays, all false.
			occupiedCells = new boolean[rows][columns];
			occupiedCellsSecondary = new boolean[rows][columns];
			occupiedCellsTertiary = new boolean[rows][columns];

			SharedPreferences.Editor localEditor = localSharedPreferences.edit();

			localEditor.remove("EMPTY_DATABASE_CREATED");
			localEditor.putInt("KEY_RECOMMEND_VERSION", 1);
			if(requestedWorkspaceResId != 0) {
				localEditor.putInt("DEFAULT_WORKSPACE_RESOURCE_ID", requestedWorkspaceResId);
			}
			// loadFavorites runs before either editor commits, so if it throws,
			// EMPTY_DATABASE_CREATED stays set and this branch runs again on the next call.
			dbHelper.loadFavorites(dbHelper.getWritableDatabase(), workspaceResId);

			SharedPreferences.Editor editor = dbHelper.context.getSharedPreferences("com.r.launcher.prefs", Context.MODE_PRIVATE).edit();
			// Once committed, consumeUpgradeFlag returns true and the old-database conversion
			// below no longer runs.
			editor.putBoolean("UPGRADED_FROM_OLD_DATABASE", true);
			editor.putBoolean("EMPTY_DATABASE_CREATED", false);
			editor.commit();

			localEditor.commit();

			// Default and installed-app items are added only when an icon cache is supplied.
			if(iconCache != null) {
				addDefaultItems(iconCache);
				{
					PackageManager pm = getContext().getPackageManager();
					Intent intent = new Intent(Intent.ACTION_MAIN, null);
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					List<ResolveInfo> localList = pm.queryIntentActivities(intent, 0);
					// With fewer than 100 launchable activities and hardware icons off, the
					// drawer's quick A-Z bar is turned off.
					if(localList.size() < 100 && !Utilities.enableHardwareIcon) {
						Context context = getContext();
						int[] defaultInts = LauncherPrefs.defaultGridSpans;
						PreferenceManager.getDefaultSharedPreferences(context).edit()
								.putBoolean("pref_drawer_enable_quick_A_Z_bar", false).commit();
					}
				}
				addInstalledAppItems(iconCache);
			}
		}
		else if(!localSharedPreferences.getBoolean("UPGRADED_FROM_OLD_DATABASE", false)) {
			// Later calls convert the old database as long as UPGRADED_FROM_OLD_DATABASE is not
			// set.
			LauncherDatabaseHelper.convertOldDatabase(dbHelper, dbHelper.getWritableDatabase());
		}

        // Runs apart from the branches above: when the flag is set, or absent and the resource
        // default is true, the hotseat layout loads once; the flag is committed false before
        // loading, so a failed load is not retried.
        if (localSharedPreferences.getBoolean("NEED_ADD_ALLAPPS_SHORTCUT",
                getContext().getResources().getBoolean(R.bool.need_add_allapps_default))) {
            localSharedPreferences.edit().putBoolean("NEED_ADD_ALLAPPS_SHORTCUT", false).commit();
            dbHelper.loadFavorites(dbHelper.getWritableDatabase(), R.xml.dw_phone_hotseat);
        }

	}

	/**
	 * Places up to 12 ranked apps in desktop cells and, when there are two or more, other social
	 * apps in a Social folder; the grids must already be sized by initWorkspace.
	 */
	public final void addDefaultItems(IconCache iconCache) {
		Context context = getContext();
		DeviceProfile2 profile = (DeviceProfile2) LauncherAppState.getInstance(context).profileHolder.profile;
		float spanx = profile.desktopColumnSize;
		int spany = (int) profile.desktopRowSize;
		ArrayList<String> rankPackageList = LauncherFileUtils.loadRankList(context);

		// With no stored rank list, a built-in list of twelve package names is used.
		if (rankPackageList.isEmpty()) {
			rankPackageList.add("com.facebook.katana");
			rankPackageList.add("com.twitter.android");
			rankPackageList.add("com.whatsapp");
			rankPackageList.add("com.tencent.mm");
			rankPackageList.add("com.tencent.mobileqq");
			rankPackageList.add("jp.naver.line.android");
			rankPackageList.add("com.skype.rover");
			rankPackageList.add("com.kakao.talk");
			rankPackageList.add("com.instagram.android");
			rankPackageList.add("com.android.vending");
			rankPackageList.add("com.google.android.gm");
			rankPackageList.add("com.evernote");
		}

		ArrayList<String> socialPackageList = LauncherFileUtils.loadSocialList(context);
		// Ranked packages are removed so that no app goes both on the desktop and into the folder.
		socialPackageList.removeAll(rankPackageList);

		List<ResolveInfo> socialList = null;

		ArrayList<AppInfo> rankedLauncherAppsInfos = new ArrayList<AppInfo>();
		PackageManager packageManager = getContext().getPackageManager();

		for (String rankingPackageName : rankPackageList) {
			// Each package adds at most its first launcher activity; missing packages and lookup
			// errors are skipped, and the loop stops at 12 apps.
			if (rankedLauncherAppsInfos.size() >= 12) {
				break;
			}

			try {
				socialList = PrefsManager
						.queryLauncherActivities(context, rankingPackageName);

				if (socialList.size() > 0 && rankedLauncherAppsInfos.size() < 12) {
					rankedLauncherAppsInfos.add(new AppInfo(
							socialList.get(0), iconCache));
				}
			} catch (Exception e) {
			}
		}

		ArrayList<AppInfo> socialInfos = new ArrayList<AppInfo>();
		// Every social package that resolves is taken, with no cap.
		for(String rankingPackageName : socialPackageList) {
			try {
				socialList = PrefsManager.queryLauncherActivities(context, rankingPackageName);

				if(socialList.size() > 0) {
					socialInfos.add(new AppInfo(socialList.get(0), iconCache));
				}
			} catch(Exception e) {
			}
		}

		ContentValues values = new ContentValues();

		boolean[][] occupied = occupiedCells;
		boolean[][] occupiedSecondary = occupiedCellsSecondary;
		boolean[][] occupiedTertiary = occupiedCellsTertiary;
		// All rows but the bottom two are marked taken on all three grids, so claimFreeCell can
		// only return cells in the last two rows: with 5x4 grids that leaves 8 cells per screen.
		for(int j = 0; j < occupied.length - 2; j ++) {
			for(int k = 0; k < occupied[j].length; k ++) {
				occupied[j][k] = true;
				occupiedSecondary[j][k] = true;
				occupiedTertiary[j][k] = true;
			}
		}

		boolean removeAppWifiName = Utilities.isAndroid12OrLater;
		List<Object> removeAppInfo = new ArrayList<Object>();
		// The folder is made only for two or more social apps; it sits at column 3 of the
		// second-to-last row on screen 2, and that cell is marked taken in that screen's grid.
		if(socialInfos.size() > 1) {
			int i1 = spany - 2;
			occupiedSecondary[i1][3] = true;
			values.clear();
			values.put("screen", (Integer) 2);
			values.put("cellX", (Integer) 3);
			values.put("cellY", Integer.valueOf(i1));
			values.put("container", Integer.valueOf(-100));
			values.put("title", "Social");
			values.put("itemType", (Integer) 2);
			values.put("spanX", (Integer) 1);
			values.put("spanY", (Integer) 1);
			values.put("_id", Long.valueOf(dbHelper.generateNewItemId()));
			long socialFolderId = insertRow(dbHelper.getWritableDatabase(), "favorites", values);
			// Children are inserted only if the folder row was made; each one's container is the
			// folder's row id, and it gets no cell position.
			if(socialFolderId > 0L) {
				for(int j1 = 0;; j1++) {
					if(j1 >= socialInfos.size()) {
						break;
					}
					values.clear();
					AppInfo shortcutInfo = socialInfos.get(j1);
					values.clear();
					values.put("container", socialFolderId);
					values.put("screen", (Integer) 0);
					CharSequence title = shortcutInfo.title;
					if (title != null) {
						values.put("title", title.toString());
					}
					values.put(
							"intent",
							(new ShortcutInfo2(shortcutInfo)).intent
									.toUri(0));
					values.put("itemType", (Integer) 0);
					values.put("spanX", (Integer) 1);
					values.put("spanY", (Integer) 1);
					long mItemId = dbHelper.generateNewItemId();
					values.put("_id", Long.valueOf(mItemId));
					insertRow(dbHelper.getWritableDatabase(), "favorites", values);

				}
			}
		}

		// The shuffle makes desktop order differ from run to run.
		Collections.shuffle(rankedLauncherAppsInfos);
		for(int i = 0; i < rankedLauncherAppsInfos.size(); i++) {
			values.clear();
			AppInfo shortcutInfo = rankedLauncherAppsInfos.get(i);
			// Screen 1 fills first, then 2, then 3; with 8 free cells per screen, the 9th app
			// lands on screen 2 at column 0 of the bottom row.
			int ai[] = claimFreeCell(occupied);

			if(ai[0] < 0) {
				ai = claimFreeCell(occupiedSecondary);
				if(ai[0] < 0) {
					ai = claimFreeCell(occupiedTertiary);
					values.put("screen", (Integer) 3);
				} else {
					values.put("screen", (Integer) 2);
				}
			} else {
				values.put("screen", (Integer) 1);
			}
			// An app with no free cell on any screen gets no database row.
			if(ai[0] < 0) {
				removeAppInfo.add(shortcutInfo.componentName);
			} else {
				int j2 = ai[0];
				values.put("cellX", Integer.valueOf(j2));
				values.put("cellY", Integer.valueOf(ai[1]));
				values.put("container", Integer.valueOf(-100));
				CharSequence title = shortcutInfo.title;
				if (title != null) {
					values.put("title", title.toString());
				}
				values.put(
						"intent",
						(new ShortcutInfo2(shortcutInfo)).intent
								.toUri(0));
				values.put("itemType", (Integer) 0);
				values.put("spanX", (Integer) 1);
				values.put("spanY", (Integer) 1);
				long mItemId = dbHelper.generateNewItemId();
				values.put("_id", Long.valueOf(mItemId));
				insertRow(dbHelper.getWritableDatabase(), "favorites", values);
			}
		}

		if (defaultScreenIndex > 0) {
			boolean isAndroidN2 = Utilities.isAndroid12OrLater;
		}
	}

	/**
	 * Collects the current user's launcher apps that have the lowest application flag bit set,
	 * plus those whose package name contains "calculator" while flag bit 0x100000 is clear, and
	 * inserts them into containerId.
	 */
	public final void addInstalledAppItems(IconCache iconCache) {
		Context context = getContext();

		if (context != null) {
			if (containerId > 0L) {
				List<AppInfo> installedAppInfos = new ArrayList<AppInfo>();
				List<AppItem> shortcuts = null;
				ContentValues values = new ContentValues();

				Intent localIntent = new Intent(Intent.ACTION_MAIN);
				localIntent.addCategory(Intent.CATEGORY_LAUNCHER);

				if (context.getPackageManager() != null) {
					try {
						shortcuts = (LauncherHelper
								.getInstance(context))
								.getShortcutsForPackage(null,
										UserHandleCompat.myUser());

						if (LauncherUtils3.isNotEmpty(shortcuts)) {
							for (Iterator<?> ite = shortcuts.iterator(); ite
									.hasNext(); ) {
								AppItem shortcut = (AppItem) ite.next();
								// Each app has its own try, so one failing entry is skipped while
								// the rest are kept.
								try {
									int flags = shortcut.getApplicationInfo().flags;
									boolean addshortcut = (flags & 1) != 0;

									if ((flags & 0x100000) == 0
											&& shortcut.getComponentName().getPackageName()
													.contains("calculator")) {
										addshortcut = true;
									}
									if (addshortcut) {
										AppInfo installedAppInfo = new AppInfo(
												getContext(), shortcut,
												UserHandleCompat.myUser(),
												iconCache);
										iconCache.getTitleAndIcon(installedAppInfo,
												shortcut, false);
										installedAppInfos.add(installedAppInfo);
									}
								} catch (Exception e) {
								}
							}
						}
					} catch (Exception e) {
					}
				}

				// Rows go in list order, all with screen 0 in the container and no cell position;
				// the title is left out when the app has none.
				for (int i = 0; i < installedAppInfos.size(); i++) {
					AppInfo shortcutInfo = installedAppInfos.get(i);
					values.clear();
					values.put("container",
							containerId);
					values.put("screen", (Integer) 0);

					CharSequence title = shortcutInfo.title;
					if (title != null) {
						values.put("title",
								title.toString());
					}

					values.put(
							"intent",
							(new ShortcutInfo2(shortcutInfo)).intent.toUri(0));
					values.put(
							"itemType",
							(Integer) 0);
					values.put("spanX", (Integer) 1);
					values.put("spanY", (Integer) 1);

					long rowId = dbHelper.generateNewItemId();
					values.put("_id",
							Long.valueOf(rowId));

					insertRow(this.dbHelper.getWritableDatabase(),
							"favorites", values);
				}
			}
		}
	}
}
