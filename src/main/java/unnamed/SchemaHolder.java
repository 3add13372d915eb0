/*
 * One class serves many unrelated callbacks. Every constructor fixes type and most also set
 * target. Each interface method casts target to the class it expects, so a holder only works for
 * the callbacks that match the object it was built with. type chooses the branch in onUriPicked,
 * toString, onSuccess and onError, and marks what a constructor built: an arc-curve table (6), a
 * wallpaper manager (2), a content provider client (25), a minute list from a recurrence rule (10)
 * or nothing (28). getInstance keeps a single shared wallpaper holder, created under LOCK.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetHost;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.internal.api.AdComponentFrameLayout;
import com.facebook.ads.internal.api.AdComponentViewParentApi;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.midelor.photoframe.CropPhotoActivity;
import com.material.widget.Switch;
import com.r.launcher.cool.R;
import com.r.launcher.setting.pref.CheckBoxPreference;
import com.r.launcher.widget.FlipWidgetView;
import com.r.launcher.widget.flip.FlipWidgetConfigBottomSheet;
import com.r.prime.PrimeActivity;
import com.r.slidingmenu.BaseActivity;
import com.r.slidingmenu.lib.SlidingMenu;

import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.StaticUtils;

import java.util.Objects;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SchemaHolder implements CursorSource, ResultConsumer, AdComponentViewParentApi, AdLoadCallback, ScaleCallback, LongMatcher, PickResultListener, ApplyCallback, BitmapCallback, ViewCommand, FloatSetter, ChangeListener, SwitchListener, FlipWidgetSelectListener {
	/**
	 * The shared wallpaper holder. It is written only inside getInstance while LOCK is held.
	 */
	public static SchemaHolder instance;
	/**
	 * Fixed at construction. The switches below treat any unlisted value as their default branch.
	 */
	public final int type;
	/**
	 * Holds a different kind of object for each use. Nothing checks it, so a call whose cast does
	 * not match throws ClassCastException.
	 */
	public Object target;

	public SchemaHolder(int type) {
		this.type = type;
	}

	/**
	 * Builds one row of curves for each gap between consecutive positions. For n segments,
	 * positions needs n + 1 entries, modes needs n, and values needs n + 1 rows, because each
	 * segment also reads the next row.
	 */
	public SchemaHolder(int[] modes, float[] positions, float[][] values) {
		this.type = 6;
		ArcProgressCurve[][] arcProgressCurveArr = new ArcProgressCurve[positions.length - 1][];
		// Both start at 1. A mode outside 0 to 5 reuses the previous segment's curveMode, so a
		// leading unknown mode gives 1.
		int curveMode = 1;
		int arcMode = 1;
		for (int seg = 0; seg < arcProgressCurveArr.length; seg++) {
			int mode = modes[seg];
			// Mode mapping: 0 gives 3; 1 and 2 keep their number and set arcMode; 4 and 5 keep
			// their number; 3 takes the arc direction opposite to the last one.
			if (mode != 0) {
				if (mode != 1) {
					if (mode != 2) {
						if (mode != 3) {
							if (mode != 4) {
								if (mode == 5) {
									curveMode = 5;
								}
							} else {
								curveMode = 4;
							}
						} else {
							// alternates between the two arc directions
							curveMode = arcMode == 1 ? 2 : 1;
							// Example: modes {3, 3, 1, 3} give curve modes 2, 1, 1, 2, because
							// mode 1 leaves arcMode at 1 before the last segment.
							arcMode = curveMode;
						}
					} else {
						curveMode = 2;
						arcMode = curveMode;
					}
				} else {
					curveMode = 1;
					arcMode = curveMode;
				}
			} else {
				// Modes 0, 4 and 5 leave arcMode unchanged, so the alternation skips over them.
				curveMode = 3;
			}
			// One curve per pair of values, rounded up: a row of 5 gives 2 + 1 = 3 curves.
			ArcProgressCurve[] arcProgressCurveArr2 = new ArcProgressCurve[(values[seg].length / 2) + (values[seg].length % 2)];
			for (int k = 0; k < arcProgressCurveArr2.length; k++) {
				int idx = k * 2;
				// An odd row pairs its last entry with itself.
				int next = Math.min(idx + 1, values[seg].length - 1);
				// Each curve spans positions[seg] to positions[seg + 1] and takes entries idx and
				// next from this row and from the next row, so the next row must be at least as
				// long. For a row of 5 and k = 2, idx and next are both 4.
				arcProgressCurveArr2[k] = new ArcProgressCurve(positions[seg], positions[seg + 1], values[seg][idx], curveMode, values[seg][next], values[seg + 1][idx], values[seg + 1][next]);
			}
			arcProgressCurveArr[seg] = arcProgressCurveArr2;
		}
		// target then holds the whole table, indexed first by segment and then by pair.
		this.target = arcProgressCurveArr;
	}

	public SchemaHolder(Context context) {
		this.type = 2;
		this.target = WallpaperManager.getInstance(context.getApplicationContext());
	}

	public SchemaHolder(Context context, Uri uri) {
		this.type = 25;
		// acquireUnstableContentProviderClient returns null when no provider matches the uri, and
		// both close and query2 allow for that.
		this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
	}

	public SchemaHolder(Object obj, int i) {
		this.type = i;
		this.target = obj;
	}

	public SchemaHolder(RecurrenceRule recur) {
		this.type = 10;
		// Converts the rule's BYMINUTE values into the int array that matches searches.
		this.target = StaticUtils.ListToArray(recur.getByPart(RecurrenceRule.Part.BYMINUTE));
	}

	public SchemaHolder() {
		this.type = 28;
		this.target = null;
	}

	/**
	 * Guards the creation of instance, so concurrent first calls build only one holder.
	 */
	public static final Object LOCK = new Object();

	/**
	 * densityDpi / 160 is the density scale, so at 420 dpi, 42 px gives 42 / 2.625 = 16 dp. The
	 * float divisor avoids integer division.
	 */
	public static float pxToDp(int i, DisplayMetrics displayMetrics) {
		return i / (displayMetrics.densityDpi / 160.0F);
	}

	/**
	 * Chooses the holder class by probing WallpaperManager for getWallpaperFile(int). Once
	 * instance is set, later calls return it without probing again.
	 */
	public static SchemaHolder getInstance(Context context) {
		SchemaHolder holder;
		synchronized (SchemaHolder.LOCK) {
			if (instance == null) {
				int hasWallpaperFile = 0;
				try {
					// getMethod throws NoSuchMethodException when the method is absent, which
					// leaves hasWallpaperFile at 0.
					WallpaperManager.class.getMethod("getWallpaperFile", int.class);
					hasWallpaperFile = 1;
				} catch (NoSuchMethodException e) {
				}
				if (hasWallpaperFile != 0) {
					// LegacyWallpaperSetter is used where getWallpaperFile exists. Both classes
					// receive the application context.
					instance = new LegacyWallpaperSetter(context.getApplicationContext());
				} else {
					instance = new SchemaHolder(context.getApplicationContext());
				}
			}
			holder = instance;
		}
		return holder;
	}

	/**
	 * For example, 10 dp at density 2.625 gives 26.25,
	 * which rounds to 26.
	 */
	public static int dpToPx(float f, DisplayMetrics displayMetrics) {
		// Math.round rounds halves up, so 26.5 px would become 27.
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, displayMetrics));
	}

	/**
	 * Returns normally only for an empty list. Otherwise it throws whatever
	 * StringUtils.elementError builds from the iterator, before the iterator has advanced.
	 */
	public static void checkEmpty(List list) {
		Iterator it = list.iterator();
		if (it.hasNext()) {
			throw StringUtils.elementError(it);
		}
	}

	private final void reportError(Throwable th) {
	}

	private final void dispatchList(List list) {
	}

	private final void acceptList(List list) {
	}

	@Override
	public void close() {
		// Releases the client from the type-25 constructor. A null client, which comes from a uri
		// with no provider, is skipped.
		ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
		if (contentProviderClient != null) {
			contentProviderClient.release();
		}
	}

	/**
	 * Passes obj to the ContentListener target as a Uri; an obj that is not a Uri fails the cast.
	 */
	@Override
	public void onUriReady(Object obj) {
		((ContentListener) this.target).onUriChanged((Uri) obj);
	}

	/**
	 * target is the LockToken record shared by all callers of this holder. A claim succeeds when
	 * no token holds it or the same token already does, and notifyAll wakes threads waiting on
	 * this holder's monitor.
	 */
	public synchronized boolean tryClaim(LockToken token) {
		LockToken current = (LockToken) this.target;
		if (current.holder != token && current.holder != null) {
			return false;
		}
		current.holder = token;
		notifyAll();
		return true;
	}

	/**
	 * Marks the token released even if it never held the lock. It clears the holder only when the
	 * holder is that token, and always notifies so that waiters check again.
	 */
	public synchronized void release(LockToken token) {
		token.released = true;
		LockToken current = (LockToken) this.target;
		if (current.holder == token) {
			current.holder = null;
		}
		notifyAll();
	}

	/**
	 * Returns true when linearSearch over the type-10 BYMINUTE array gives a negative result for
	 * the minute of j.
	 */
	@Override
	public boolean matches(long j) {
		return StaticUtils.linearSearch((int[]) this.target, DateMath.minute(j)) < 0;
	}

	/**
	 * Hands the billing result and list to BillingManager.handlePurchase, together with the client
	 * of the BillingRunnable target.
	 */
	@Override
	public void onListChanged(bt billingResult, List list) {
		BillingManager.handlePurchase(((BillingRunnable) this.target).client, billingResult, list);
	}

	/**
	 * Uses the fixed selection "query = ?" with strArr2 as its arguments and no sort order.
	 * Returns null when there is no client or when the provider call throws RemoteException.
	 */
	@Override
	public Cursor query2(Uri uri, String[] strArr, String[] strArr2) {
		ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
		if (contentProviderClient == null) {
			return null;
		}
		try {
			return contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
		} catch (RemoteException unused) {
			return null;
		}
	}

	/**
	 * target is a SharedStateHolder whose data is the result callback, whose state is the
	 * ContentUriAsset and whose context is a Rect. A null bitmap is logged and reported as null at
	 * once; otherwise the bitmap and Rect go to a TaskRunnable on ContentUriAsset.decodeExecutor.
	 */
	@Override
	public void onBitmap(Bitmap bitmap) {
		SharedStateHolder sharedStateHolder = (SharedStateHolder) this.target;
		BitmapCallback bitmapCallback = (BitmapCallback) sharedStateHolder.data;
		if (bitmap == null) {
			Log.e("ContentUriAsset", "There was an error decoding the asset's full bitmap with content URI: " + ((ContentUriAsset) sharedStateHolder.state).uri);
			RegionDecoder.deliverResult(bitmapCallback, null);
			return;
		}
		ContentUriAsset.decodeExecutor.execute(new TaskRunnable(this, bitmapCallback, bitmap, (Rect) sharedStateHolder.context));
	}

	@Override
	public void onUriPicked(Uri uri) {
		// Both branches ignore a null uri.
		switch (this.type) {
			case 16:
				CropPhotoActivity cropPhotoActivity = (CropPhotoActivity) this.target;
				if (uri != null) {
					// Type 16: the picked uri goes in the second list alongside an empty first
					// list, and then the pick controller is told.
					ArrayList arrayList = new ArrayList();
					ArrayList arrayList2 = new ArrayList();
					arrayList2.add(uri);
					cropPhotoActivity.addImages(arrayList, arrayList2);
					cropPhotoActivity.pickController.onPicked();
					return;
				}
				return;
			default:
				// Any other type: target is a FramePhotoView, and the uri opens CropPhotoActivity
				// with the frame name, style and photo index as extras.
				FramePhotoView framePhotoView = (FramePhotoView) this.target;
				Context context = framePhotoView.mContext;
				if (uri != null) {
					ArrayList arrayList3 = new ArrayList();
					arrayList3.add(uri);
					Intent intent = new Intent(context, CropPhotoActivity.class);
					intent.putExtra("type_frame", "Frame12");
					intent.putExtra("theme_frame", framePhotoView.style);
					intent.putExtra("which_photo", framePhotoView.whichImage);
					int mode = RahmenWidgetView.DEFAULT_MODE;
					intent.putExtra("is_select_images_uri", arrayList3);
					context.startActivity(intent);
					return;
				}
				return;
		}
	}

	@Override
	public void onSwitchChanged(Switch view, boolean z) {
		// The listener is asked about the opposite of the current checked state, and is skipped
		// while clicking is set. The switch's own state z is applied only if clicking is set or
		// the listener agrees.
		CheckBoxPreference checkBoxPreference = (CheckBoxPreference) this.target;
		boolean toggled = !checkBoxPreference.isChecked();
		if (checkBoxPreference.clicking || CheckBoxPreference.notifyChangeListener(checkBoxPreference, toggled)) {
			checkBoxPreference.setChecked(z);
		}
		if (view != checkBoxPreference.switchView) {
			checkBoxPreference.switchView = view;
		}
		// Reset after every call, so clicking skips the listener only for the one change that
		// follows setting it.
		checkBoxPreference.clicking = false;
	}

	public DeviceProfile2 getConfig() {
		// Only valid for a holder built around a DeviceProfile2, which the type-21 toString also
		// expects.
		return (DeviceProfile2) this.target;
	}

	/**
	 * Clears the wallpaper through the WallpaperManager target; an IOException from clear()
	 * reaches the caller.
	 */
	public void clearWallpaper(int i) throws IOException {
		((WallpaperManager) this.target).clear();
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError) {
		loadAdError.getMessage();
		AppAdManager appAdManager = (AppAdManager) this.target;
		// Drops any earlier ad and records "fail"; onAdLoaded writes "suc" to the same field.
		appAdManager.rewardedAd = null;
		appAdManager.status = "fail";
	}

	/**
	 * Does nothing unless the sheet has a launcher with an AppWidgetHost. Past that check, every
	 * path except the two early returns hides the header and progress bar and refreshes the widget
	 * data.
	 */
	@Override
	public void bindWidget(ComponentItem item) {
		FlipWidgetConfigBottomSheet flipWidgetConfigBottomSheet = (FlipWidgetConfigBottomSheet) this.target;
		if (FlipWidgetConfigBottomSheet.getLauncher(flipWidgetConfigBottomSheet) != null) {
			AppWidgetHost appWidgetHost = FlipWidgetConfigBottomSheet.getLauncher(flipWidgetConfigBottomSheet).appWidgetHost;
			if (appWidgetHost != null) {
				int widgetType;
				int appWidgetId;
				boolean z;
				if (item instanceof ItemTag) {
					AppWidgetItem appWidgetItem = ((ItemTag) item).widgetItem;
					// Pending items need premium: a user without it is sent to PrimeActivity, and
					// no id is allocated.
					if (!ActivityUtil.isPremium(FlipWidgetConfigBottomSheet.getLauncher(flipWidgetConfigBottomSheet)) && appWidgetItem.isPending) {
						PrimeActivity.launch(FlipWidgetConfigBottomSheet.getLauncher(flipWidgetConfigBottomSheet));
						FlipWidgetConfigBottomSheet.getBinding(flipWidgetConfigBottomSheet).progressBar.setVisibility(8);
						return;
					}
					// For these items the appWidgetId field holds a widget type code rather than a
					// host id. The code -1000 opens the widget container instead.
					widgetType = appWidgetItem.appWidgetId;
					if (widgetType == -1000) {
						FlipWidgetConfigBottomSheet.invokeShowWidgetContainer(flipWidgetConfigBottomSheet, FlipWidgetConfigBottomSheet.getWidgetsModel(flipWidgetConfigBottomSheet));
						FlipWidgetConfigBottomSheet.getBinding(flipWidgetConfigBottomSheet).progressBar.setVisibility(8);
						return;
					}
					// A real host id is allocated before the type-specific setup, which saves its
					// theme or type under that id.
					appWidgetId = appWidgetHost.allocateAppWidgetId();
					// Codes 8090, 8093 and 8102 store a clock theme taken from the item
					// description.
					if (widgetType == 8090 || widgetType == 8093 || widgetType == 8102) {
						ArrayList arrayList = WeatherCache.entries;
						FlowCollectHelper.setClockTheme(FlipWidgetConfigBottomSheet.getLauncher(flipWidgetConfigBottomSheet), appWidgetId, appWidgetItem.description);
					} else if (widgetType != 8103 && widgetType != 8083 && widgetType != 8094 && widgetType != 8095) {
						if (widgetType == 8105) {
							int defaultPalette = ColorPalettes.defaultValue;
							WidgetUtils2.saveWidgetType(FlipWidgetConfigBottomSheet.getLauncher(flipWidgetConfigBottomSheet), appWidgetId, "cool_happy_calendar_widget_internal");
						} else if (widgetType == 8108) {
							// Code 8108 saves one of two color widget types, depending on
							// Utilities.enableHardwareIcon.
							if (Utilities.enableHardwareIcon) {
								int defaultPalette = ColorPalettes.defaultValue;
								WidgetUtils2.saveWidgetType(FlipWidgetConfigBottomSheet.getLauncher(flipWidgetConfigBottomSheet), appWidgetId, "new_color_widget_37");
							} else {
								int defaultPalette = ColorPalettes.defaultValue;
								WidgetUtils2.saveWidgetType(FlipWidgetConfigBottomSheet.getLauncher(flipWidgetConfigBottomSheet), appWidgetId, "new_color_widget_28");
							}
						}
					} else {
						ArrayList arrayList2 = WeatherCache.entries;
						FlowCollectHelper.setWeatherTheme(FlipWidgetConfigBottomSheet.getLauncher(flipWidgetConfigBottomSheet), appWidgetId, appWidgetItem.description);
					}
					z = true;
				} else {
					if (item instanceof WidgetItemInfo) {
						WidgetItemInfo widgetItemInfo = (WidgetItemInfo) item;
						// System widgets: a fresh id is bound directly. When binding is refused,
						// the system bind dialog is launched with the id and provider, and nothing
						// is saved here.
						appWidgetId = appWidgetHost.allocateAppWidgetId();
						z = LauncherWidgetManager.getInstance(FlipWidgetConfigBottomSheet.getLauncher(flipWidgetConfigBottomSheet)).bindWidget(appWidgetId, widgetItemInfo.providerInfo, widgetItemInfo.options);
						if (!z) {
							Intent intent = new Intent("android.appwidget.action.APPWIDGET_BIND");
							intent.putExtra("appWidgetId", appWidgetId);
							intent.putExtra("appWidgetProvider", widgetItemInfo.componentName);
							FlipWidgetConfigBottomSheet.getActivityResultLauncher(flipWidgetConfigBottomSheet).launch(intent, null);
						}
					} else {
						// Any other kind of item allocates nothing and records nothing.
						z = false;
						appWidgetId = 0;
					}
					// System widgets are recorded with custom type 0.
					widgetType = 0;
				}
				// On success, the id and type are appended as a pair to the two parallel lists,
				// and both lists are saved under the flip widget id.
				if (z) {
					FlipWidgetConfigBottomSheet.getAppWidgetIds(flipWidgetConfigBottomSheet).add(Integer.valueOf(appWidgetId));
					FlipWidgetConfigBottomSheet.getCustomWidgetIds(flipWidgetConfigBottomSheet).add(Integer.valueOf(widgetType));
					FlipWidgetView.saveConfig(FlipWidgetConfigBottomSheet.getFlipWidgetId(flipWidgetConfigBottomSheet), FlipWidgetConfigBottomSheet.getLauncher(flipWidgetConfigBottomSheet), FlipWidgetConfigBottomSheet.getCustomWidgetIds(flipWidgetConfigBottomSheet), FlipWidgetConfigBottomSheet.getAppWidgetIds(flipWidgetConfigBottomSheet));
				}
				FlipWidgetConfigBottomSheet.getBinding(flipWidgetConfigBottomSheet).headerView.setVisibility(8);
				FlipWidgetConfigBottomSheet.getBinding(flipWidgetConfigBottomSheet).progressBar.setVisibility(8);
				FlipWidgetConfigBottomSheet.triggerBindWidgetData(flipWidgetConfigBottomSheet);
			}
		}
	}

	@Override
	public void setFloat(String str, float f) {
		ColorEditBottomFragment colorEditBottomFragment = (ColorEditBottomFragment) this.target;
		// str.getClass() throws NullPointerException for a null key before the switch is reached.
		str.getClass();
		// Slider values are centred. Positions and moves map f to (f - 50) / 100, so 75 gives
		// 0.25; angle maps to f - 180, so 270 gives 90. Unknown keys change nothing.
		switch (str) {
			case "radius":
				colorEditBottomFragment.getColorInfo().setRadius(f);
				break;
			case "position_2":
				// A start-point array of any other length is replaced by two zeros, so setting one
				// position this way also resets the other to 0.
				if (colorEditBottomFragment.getColorInfo().getStartPoints().length != 2) {
					colorEditBottomFragment.getColorInfo().setStartPoints(new float[2]);
				}
				colorEditBottomFragment.getColorInfo().getStartPoints()[1] = (f - 50.0f) / 100.0f;
				break;
			case "position_1":
				if (colorEditBottomFragment.getColorInfo().getStartPoints().length != 2) {
					colorEditBottomFragment.getColorInfo().setStartPoints(new float[2]);
				}
				colorEditBottomFragment.getColorInfo().getStartPoints()[0] = (f - 50.0f) / 100.0f;
				break;
			case "angle":
				colorEditBottomFragment.getColorInfo().setAngle(f - 180.0f);
				break;
			case "move_x":
				colorEditBottomFragment.getColorInfo().setOffsetX((f - 50.0f) / 100.0f);
				break;
			case "move_y":
				colorEditBottomFragment.getColorInfo().setOffsetY((f - 50.0f) / 100.0f);
				break;
			default:
				break;
		}
		Objects.toString(colorEditBottomFragment.getColorInfo());
	}

	public void setWallpaperStream(InputStream inputStream, int i) {
		// Any failure from setStream, including its checked IOException, is rethrown unchanged
		// through sneakyThrow without being declared.
		try {
			((WallpaperManager) this.target).setStream(inputStream);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public String toString() {
		switch (this.type) {
			// Type 21 prints the DeviceProfile2 grid: centre, screen size, rows and columns, icon
			// and text sizes, cell size and hotseat count. StringUtils.appendAndBuild then
			// receives dockSizePx and "]" to finish the string.
			case 21:
				StringBuilder sb = new StringBuilder("-------- DYNAMIC GRID ------- \nWd: ");
				DeviceProfile2 deviceProfile2 = (DeviceProfile2) this.target;
				return StringUtils.appendAndBuild(sb.append(deviceProfile2.centerX).append(", Hd: ").append(deviceProfile2.centerY)
						.append(", W: ").append(deviceProfile2.screenWidth).append(", H: ").append(deviceProfile2.screenHeight)
						.append(" [r: ").append(deviceProfile2.desktopRowSize).append(", c: ").append(deviceProfile2.desktopColumnSize)
						.append(", is: ").append(deviceProfile2.iconPixelSize).append(", its: ").append(deviceProfile2.textSize)
						.append(", cw: ").append(deviceProfile2.iconCellSize).append(", ch: ").append(deviceProfile2.cellHeight)
						.append(", hc: ").append(deviceProfile2.hotseatCount).append(", his: "), deviceProfile2.dockSizePx, "]");
			default:
				// All other types use Object's default form.
				return super.toString();
		}
	}

	public void postSlidingMenuUpdate() {
		BaseActivity baseActivity = (BaseActivity) this.target;
		// Schedules the activity's clickHandler on the sliding menu 600 ms later, but only while a
		// side menu fragment exists.
		if (baseActivity.sideMenuFragment != null) {
			baseActivity.getApplicationContext();
			baseActivity.slidingHelper.slidingMenu.postDelayed(baseActivity.clickHandler, 600L);
		}
	}

	@Override
	public void onFilesPicked(List list) {
		int i = this.type;
	}

	@Override
	public void onSuccess() {
		switch (this.type) {
			// Type 14: target is a LauncherDataHelper wrapping a ColorSectionController. The
			// change is announced for accessibility, and when an option is selected, a
			// ColorApplyRunnable carrying the theme's enabled flag is posted to the options view.
			case 14:
				com.android.customization.model.color.ColorSectionController dVar = (com.android.customization.model.color.ColorSectionController) ((LauncherDataHelper) this.target).target;
				View view = dVar.sectionView;
				if (view != null) {
					view.announceForAccessibility(view.getContext().getString(R.string.color_changed));
				}
				if (dVar.selectedOption != null) {
					boolean enabled = ThemeSettings.getInstance().forContext(dVar.sectionView.getContext()).isEnabled();
					dVar.optionsView.post(new ColorApplyRunnable(1, dVar, enabled));
					return;
				}
				return;
			default:
				// Other types close the IconThemePickerFragment's activity. A fragment with no
				// activity is left alone, and exceptions are swallowed.
				try {
					Activity activity = ((IconThemePickerFragment) this.target).getActivity();
					if (activity != null) {
						activity.finish();
						return;
					}
					return;
				} catch (Exception ignored) {
					return;
				}
		}
	}

	@Override
	public void onAdLoaded(Object obj) {
		// Keeps the loaded ad, marks status "suc" and routes the ad's later events to the
		// manager's lifecycleListener.
		RewardedAd rewardedAd = (RewardedAd) obj;
		AppAdManager appAdManager = (AppAdManager) this.target;
		appAdManager.rewardedAd = rewardedAd;
		appAdManager.status = "suc";
		rewardedAd.setAdEventCallback(appAdManager.lifecycleListener);
	}

	@Override
	public boolean perform(View view, androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments args) {
		DrawerLayout drawerLayout = (DrawerLayout) this.target;
		// Closes the drawer with animation only when it is open and not locked open (lock mode 2,
		// DrawerLayout.LOCK_MODE_LOCKED_OPEN). Returning true reports that the action ran.
		if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
			drawerLayout.closeDrawer(view, true);
			return true;
		}
		return false;
	}

	@Override
	public void onError(Throwable th) {
		// Failures are not passed on; for type 14 the throwable is only turned into a string.
		switch (this.type) {
			case 14:
				Objects.toString(th);
				return;
			default:
				return;
		}
	}

	/**
	 * Each AdComponentViewParentApi method from here on forwards its arguments unchanged to a
	 * static helper on the AdComponentFrameLayout target, with one helper per overload.
	 */
	@Override
	public void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
		AdComponentFrameLayout.access$801((AdComponentFrameLayout) this.target, view, i, layoutParams);
	}

	@Override
	public void addView(View view, int i, int i2) {
		AdComponentFrameLayout.access$1201((AdComponentFrameLayout) this.target, view, i, i2);
	}

	@Override
	public void addView(View view, ViewGroup.LayoutParams layoutParams) {
		AdComponentFrameLayout.access$1101((AdComponentFrameLayout) this.target, view, layoutParams);
	}

	@Override
	public void addView(View view, int i) {
		AdComponentFrameLayout.access$1001((AdComponentFrameLayout) this.target, view, i);
	}

	@Override
	public void addView(View view) {
		AdComponentFrameLayout.access$901((AdComponentFrameLayout) this.target, view);
	}

	@Override
	public void bringChildToFront(View view) {
		AdComponentFrameLayout.access$501((AdComponentFrameLayout) this.target, view);
	}

	/**
	 * setLayoutParams, setMeasuredDimension and onMeasure forward in the same way.
	 */
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
		AdComponentFrameLayout.access$001((AdComponentFrameLayout) this.target, layoutParams);
	}

	@Override
	public void setMeasuredDimension(int i, int i2) {
		AdComponentFrameLayout.access$401((AdComponentFrameLayout) this.target, i, i2);
	}

	@Override
	public void onMeasure(int i, int i2) {
		AdComponentFrameLayout.access$101((AdComponentFrameLayout) this.target, i, i2);
	}

	/**
	 * The attach, detach, visibility and focus callbacks forward in the same way.
	 */
	@Override
	public void onAttachedToWindow() {
		AdComponentFrameLayout.access$201((AdComponentFrameLayout) this.target);
	}

	@Override
	public void onDetachedFromWindow() {
		AdComponentFrameLayout.access$301((AdComponentFrameLayout) this.target);
	}

	@Override
	public void onVisibilityChanged(View view, int i) {
		AdComponentFrameLayout.access$701((AdComponentFrameLayout) this.target, view, i);
	}

	@Override
	public void onWindowFocusChanged(boolean z) {
		AdComponentFrameLayout.access$601((AdComponentFrameLayout) this.target, z);
	}

	// Rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable is thrown as it is. The
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
