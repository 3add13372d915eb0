/*
 * One class implements many unrelated callback interfaces: kind chooses the behavior and source
 * holds the object the callbacks act on. Each constructor fixes kind and usually sets source. Each
 * callback casts source to the type it needs, so a holder built for one role throws
 * ClassCastException when used for another. Some callbacks switch on kind, others ignore it.
 * setProductList is the only method that replaces source after construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.fragment.app.FragmentActivity;

import com.extra.preferencelib.preferences.SwitchCompatMDPreference;
import com.google.android.gms.internal.play_billing.zzca;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.midelor.photoframe.CropPhotoActivity;
import com.material.widget.Switch;
import com.r.launcher.cool.R;
import com.r.slidingmenu.lib.SlidingMenu;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public final class MultiTypeHolder2 implements PickResultListener, IconLoadListener, ScaleCallback, FloatSetter, SwitchListener,
																				  ListResultCallback,
																				  MenuStateListener,
																				  ResultHandler,
																				  RegionDecoder,
																				  TabSelectionListener,
																				  IconApplyListener
{
	/**
	 * onUriPicked treats 0 specially, onSuccess 2, 3 and 4, and handle 20; the View and
	 * WindowInsetsController constructors set 24, and the gesture constructor sets 1.
	 */
	public final int kind;

	/**
	 * Not final because setProductList replaces it with the product list that build later reads.
	 */
	public Object source;

	public MultiTypeHolder2(Object obj, int kind) {
		this.kind = kind;
		this.source = obj;
	}

	/**
	 * Leaves source null.
	 */
	public MultiTypeHolder2(int kind, boolean flag)
	{
		this.kind = kind;
	}

	private void ignoreFailure(Throwable th)
	{ }

	private void ignoreError(Throwable th)
	{ }

	private void ignoreThrowable(Throwable th)
	{ }

	private void ignoreException(Throwable th)
	{ }

	@Override
	public void onSuccess(List list)
	{ }

	private void ignoreItems(List list)
	{ }

	/**
	 * Every kind gets a SparseArray with an initial capacity of 10.
	 */
	public MultiTypeHolder2(int kind) {
		this.kind = kind;
		switch (kind) {
			default:
				this.source = new SparseArray<>(10);
				return;
		}
	}

	@Override
	public void onSwitchChanged(Switch s, boolean isChecked) {
		// Copies the switch state onto the preference held in source.
		SwitchCompatMDPreference obj = (SwitchCompatMDPreference) source;
		obj.setChecked(isChecked);

	}

	@Override
	public void onUriPicked(Uri uri) {
		// Kind 0 opens the crop screen for a FramePhotoView with a fixed frame; every other kind
		// builds the intent from a MultiRoleHandler's WidgetEditConfig. A null uri does nothing in
		// either branch.
		switch (this.kind) {
			case 0:
				final FramePhotoView framePhotoView = ((PreviewClickListener3) source).photoView;
				if (uri != null) {
					final ArrayList arrayList = new ArrayList();
					arrayList.add(uri);
					final Context context = framePhotoView.mContext;
					final Intent intent = new Intent(context, CropPhotoActivity.class);
					intent.putExtra("type_frame", "Frame13");
					intent.putExtra("theme_frame", framePhotoView.style);
					intent.putExtra("which_photo", 4);
					intent.putExtra("is_select_images_uri", arrayList);
					framePhotoView.mContext.startActivity(intent);
					break;
				}
				break;
			default:
				final MultiRoleHandler multiRoleHandler = (MultiRoleHandler) source;
				if (uri != null) {
					final ArrayList arrayList2 = new ArrayList();
					arrayList2.add(uri);
					final SectionWidgetManager sectionWidgetManager = (SectionWidgetManager) multiRoleHandler.target;
					final WidgetEditConfig widgetEditConfig = (WidgetEditConfig) multiRoleHandler.holder;
					// The handler's target must be a SectionWidgetManager whose host is a
					// FragmentActivity, used both as the intent's context and to start it.
					final FragmentActivity fragmentActivity = (FragmentActivity) sectionWidgetManager.host;
					final Intent intent2 = new Intent(fragmentActivity, CropPhotoActivity.class);
					intent2.putExtra("type_frame", widgetEditConfig.typeFrame);
					intent2.putExtra("theme_frame", widgetEditConfig.themeFrame);
					intent2.putExtra("is_select_images_uri", arrayList2);
					((FragmentActivity) ((SectionWidgetManager) multiRoleHandler.target).host).startActivity(intent2);
					break;
				}
				break;
		}
	}

	@Override
	public void onFilesPicked(List list) {
		switch (this.kind) {

			default:
				return;
		}
	}

	@Override
	public void onSelectionCleared() {
		// Any task still waiting is removed before the repost with a 200 ms delay, so calls less
		// than 200 ms apart run the task once. The Handler is created on first use and binds to
		// the calling thread's looper.
		final SlidingMenu slidingMenu = (SlidingMenu)source;
		final DelayedAdInit task = slidingMenu.pendingTask;
		if (slidingMenu.handler == null) {
			slidingMenu.handler = new Handler();
		}
		slidingMenu.handler.removeCallbacks(task);
		slidingMenu.handler.postDelayed(task, 200L);
	}

	public ProductQueryParams build() {
		// The cast only tests source for null. A list stored by setProductList yields a
		// ProductQueryParams; null passes the message to ApiCompat2.throwIllegalArgument and
		// returns null if that call returns.
		if ((zzca) source != null) {
			return new ProductQueryParams((List) source);
		}
		ApiCompat2.throwIllegalArgument("Product list must be set to a non empty list.");
		return null;
	}

	public void onReset()
	{

	}

	@Override
	public void onError(Throwable th)
	{
		
	}
	
	@Override
	public final void onPageSelected(final int n) {
		final SlidingMenu slidingMenu = (SlidingMenu)source;
		// Page 0 fires the primary open listener and page 2 the secondary one; other pages fire
		// none, and absent listeners are skipped.
		if (n == 0) {
			final SlidingMenu.OnOpenListener d = slidingMenu.openListener;
			if (d != null) {
				d.onOpen();
			}
		}
		if (n == 2) {
			final SlidingMenu.OnOpenListener m = slidingMenu.secondaryOpenListener;
			if (m != null) {
				m.onOpen();
			}
		}
	}

	@Override
	public void onSuccess() {
		// Each kind first checks that its presenter's helper field is set. It then reads the
		// ThemeSettings enabled flag for the section view's context and posts a
		// BooleanTaskRunnable with its own code (3, 5, 6 or 9) to that view.
		switch (this.kind) {
			case 2:
				final IconBackManager iconBackManager = (IconBackManager) source;
				if (iconBackManager.coordinator != null) {
					final boolean c = ThemeSettings.getInstance()
						.forContext(iconBackManager.sectionView.getContext()).isEnabled();
					iconBackManager.sectionView.post(new BooleanTaskRunnable(3, this, c));
					break;
				}
				break;
			case 3:
				final IconDecoratorPresenter iconDecoratorPresenter = (IconDecoratorPresenter) source;
				if (iconDecoratorPresenter.dataSource != null) {
					final boolean c2 = ThemeSettings.getInstance()
						.forContext(iconDecoratorPresenter.sectionView.getContext()).isEnabled();
					iconDecoratorPresenter.sectionView.post(new BooleanTaskRunnable(5, this, c2));
					break;
				}
				break;
			case 4:
				final IconMaskSectionController iconMaskSectionController = (IconMaskSectionController) source;
				if (iconMaskSectionController.helper != null) {
					final boolean c3 = ThemeSettings.getInstance()
						.forContext(iconMaskSectionController.sectionView.getContext()).isEnabled();
					iconMaskSectionController.sectionView
						.post(new BooleanTaskRunnable(6, this, c3));
					break;
				}
				break;
			default:
				final BannerGrid bannerGrid = (BannerGrid) source;
				if (bannerGrid.helper != null) {
					final boolean c4 = ThemeSettings.getInstance()
						.forContext(bannerGrid.sectionView.getContext()).isEnabled();
					bannerGrid.sectionView.post(new BooleanTaskRunnable(9, this, c4));
					break;
				}
				break;
		}
	}

	@Override
	public void setFloat(String s, float n) {
		final EffectPanel panel = (EffectPanel) source;
		// Switching on hashCode and then checking equals matches only the exact names; any other
		// name changes nothing.
		switch (s.hashCode()) {
			case -1267206133:
				if (s.equals("opacity")) {
					panel.getEffect().setOpacity(n);
					return;
				}
				break;
			case -938578798:
				if (s.equals("radius")) {
					panel.getEffect().setRadius(n);
					return;
				}
				break;
			case 92960979:
				if (s.equals("angle")) {
					// The angle is shifted down by 180, so 270 is set as 90.
					panel.getEffect().setAngle(n - 180.0f);
					return;
				}
				break;
		}
	}

	@Override
	public final String toString() {
		switch (this.kind) {
			default:
				return super.toString();
		}
	}

	public void setProductList(ArrayList list) {
		// An empty list is rejected first. Only types other than play_pass_subs are collected, so
		// two items of one type plus a play_pass_subs item pass, while two different other types
		// are rejected.
		if (!list.isEmpty()) {
			final HashSet set = new HashSet<>();
			for (ProductItem product : (ArrayList<ProductItem>) list) {
				if (!"play_pass_subs".equals(product.productType)) {
					set.add(product.productType);
				}
			}
			if (set.size() <= 1) {
				source = zzca.zzj(list);
				return;
			}
			ApiCompat2.throwIllegalArgument("All products should be of the same product type.");
			return;
		}
		ApiCompat2.throwIllegalArgument("Product list cannot be empty.");
	}

	public long getLongValue() {
		return ((LongValue) source).value;
	}

	@Override
	public final void handle(final String s) {
		// Kind 20 runs ThemeListRunnable on the UI thread only while the holder's activity exists
		// and is not finishing; other kinds post ActionRunnable2 with code 11 to a
		// ThemeOnlineView.
		switch (this.kind) {
			case 20:
				final Activity activity = ((ThemeListHolder) source).getActivity();
				if (activity != null && !activity.isFinishing()) {
					activity.runOnUiThread(new ThemeListRunnable(this, 0));
					return;
				}
				return;
			default:
				((ThemeOnlineView) source).post(new ActionRunnable2(this, 11));
				return;
		}
	}

	@Override
	public int getHeight()
	{
		// The RegionDecoder methods delegate to a BitmapRegionDecoder held in source.
		return ((BitmapRegionDecoder)this.source).getHeight();
	}

	@Override
	public int getWidth()
	{
		return ((BitmapRegionDecoder)this.source).getWidth();
	}

	@Override
	public void applyAppIconsToWidget() {
		final ClockView2 clockView2 = (ClockView2)source;
		final Context context = clockView2.context;
		// Only clock type 22 shows app icons; other types return with nothing changed.
		if (clockView2.clockType != 22) {
			return;
		}
		// With no pending icons, each existing avatar view shows the shortcut_round placeholder
		// and nothing is saved.
		if (IconInfo2.pendingIcons.isEmpty()) {
			for (int i = 0; i < clockView2.avatarViews.length; i++) {
				if (clockView2.avatarViews[i] != null) {
					clockView2.avatarViews[i].setImageResource(R.drawable.shortcut_round);
				}
			}
			return;
		}
		// Keeps the index of the first entry for each distinct bitmap, so a repeated icon counts
		// once.
		final HashSet<Bitmap> set = new HashSet<>();
		final ArrayList<Integer> list = new ArrayList<Integer>();
		for (int j = 0; j < IconInfo2.pendingIcons.size(); j++) {
			final Bitmap icon = ((IconInfo2) IconInfo2.pendingIcons.get(j)).icon;
			if (!set.contains(icon)) {
				set.add(icon);
				list.add(j);
			}
		}
		// When there are too few distinct icons to fill every slot, all indices are used: with 5
		// slots and 6 pending icons of which 3 are distinct, the list becomes 0 to 5.
		if (list.size() < clockView2.avatarViews.length) {
			list.clear();
			for (int k = 0; k < IconInfo2.pendingIcons.size(); k++) {
				list.add(k);
			}
			set.clear();
		}
		Collections.shuffle(list, new Random());
		final int[] array = new int[clockView2.avatarViews.length];
		for (int l = 0; l < clockView2.avatarViews.length; l++) {
			if (clockView2.avatarViews[l] != null) {
				// The shuffled indices are dealt round-robin: with 3 indices and 5 slots, the
				// slots get list entries 0, 1, 2, 0, 1. A null rounded bitmap leaves that view
				// unchanged.
				array[l] = list.get(l % list.size());
				final Bitmap rounded = BitmapUtils4.createRoundedBitmap(R.dimen.dp_12,
															 context, ((IconInfo2) IconInfo2.pendingIcons.get(array[l])).icon);
				if (rounded != null) {
					clockView2.avatarViews[l].setImageBitmap(rounded);
				}
			}
		}
		final ArrayList selectedComponents = clockView2.selectedApps;
		if (clockView2.clockType != 22) {
			return;
		}
		// Each slot's icon is stored as a quality-100 PNG in Base64 under app_icon_ plus its
		// 1-based slot number. Its flattened component name goes under a key built by
		// StringUtils.concat.
		final SharedPreferences.Editor edit = context.getSharedPreferences(
			"OSClockWidget_App_Icons", 0).edit();
		for (int n = 0; n < clockView2.avatarViews.length; n++) {
			if (n < array.length && array[n] < IconInfo2.pendingIcons.size()) {
				final IconInfo2 iconInfo = (IconInfo2) IconInfo2.pendingIcons.get(array[n]);
				if (iconInfo != null && iconInfo.icon != null) {
					final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					iconInfo.icon.compress(Bitmap.CompressFormat.PNG, 100, (OutputStream) byteArrayOutputStream);
					final String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
					edit.putString("app_icon_" + (n + 1), encodeToString);
					if (iconInfo.component != null) {
						edit.putString(StringUtils.concat(n + 1,
															"app_component_"), iconInfo.component.flattenToString());
						// selectedComponents is the clock view's own list, so it keeps entries
						// added earlier; the set built below drops repeats.
						selectedComponents.add(iconInfo.component.flattenToString());
					}
				}
			}
		}
		edit.apply();
		final SharedPreferences.Editor edit2 = context.getSharedPreferences("selected_apps",
																		0).edit();
		edit2.putStringSet("selected_apps_set", new HashSet<>(selectedComponents));
		// Saves the slot count alongside the chosen components.
		edit2.putInt("selected_apps_max_length", clockView2.avatarViews.length);
		edit2.apply();
	}

	@Override
	public Bitmap decodeRegion2(Rect rect, BitmapFactory.Options opt){
		return ((BitmapRegionDecoder)this.source).decodeRegion(rect, opt);
	}

	public MultiTypeHolder2(final View viewBroadcast) {
		this.kind = 24;
		// On API 30 and up the view is wrapped in an InsetsControllerWrapper; older releases use
		// LauncherHostController, and both give kind 24.
		if (Build.VERSION.SDK_INT >= 30) {
			final InsetsControllerWrapper wrapper = new InsetsControllerWrapper(viewBroadcast);
			wrapper.view = viewBroadcast;
			this.source = wrapper;
		} else {
			this.source = new LauncherHostController(viewBroadcast);
		}
	}

	public MultiTypeHolder2(final WindowInsetsController windowInsetsController) {
		this.kind = 24;
		// Wraps the given controller with no view.
		final InsetsControllerWrapper wrapper = new InsetsControllerWrapper(null);
		wrapper.controller = windowInsetsController;
		this.source = wrapper;
	}

	public MultiTypeHolder2(Context context, GestureDetector.OnGestureListener listener)
	{
		this.kind = 1;
		this.source = new GestureDetector(context, listener, null);
	}

}
