/*
 * Hosts the app's two tabs, home and mine, swapping fragments into one container and repainting
 * the bottom bar to match. On creation it makes the window edge-to-edge, sets process-wide widget
 * sizes and starts billing. It also registers the finish receiver, plus the exit receiver on first
 * run, and may restart the island service or show a rating sheet. A requested tab arrives as the
 * restore_tab_position extra and is held in pendingTab until the widget-tab fragment can take it.
 * Purchase updates come through onListChanged and are written to stored flags.
 */
package com.collection.widgetbox;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.collection.dalnorio.customview.PermissionView;
import com.collection.widgetbox.guide.GuideActivity;
import com.collection.widgetbox.widgets.FloatingWindowService;
import com.collection.widgetbox.widgets.NotificationMonitorService;
import com.r.launcher.cool.R;
import com.dalnorio.lib.base.ShortcutStyleWidgetView;

import java.util.ArrayList;

import unnamed.ArraySetUtils;
import unnamed.ClickListener;
import unnamed.ActivityUtils2;
import unnamed.BillingManager;
import unnamed.BillingResult;
import unnamed.LayoutBottomSheetFragment;
import unnamed.MineFragment;
import unnamed.MultiRoleHandler;
import unnamed.PurchaseInfo;
import unnamed.ReceiverCompat;
import unnamed.ResultListener;
import unnamed.SwitchClickListener;
import unnamed.ThemeListListener;
import unnamed.UiUtils;
import unnamed.ViewCompatUtils;
import unnamed.WidgetTabFragment;
import unnamed.WidgetTypeReceiver;

public class MainActivity extends BaseActivity implements ThemeListListener, ResultListener {
	/**
	 * Tab index waiting to be handed to tabsFragment; -1 means none.
	 */
	public int pendingTab = -1;
	public RelativeLayout homeTab, mineTab;
	public ImageView homeIcon, mineIcon;
	public ImageView homeLabel, mineLabel;
	public WidgetTabFragment tabsFragment;
	public WidgetTypeReceiver exitReceiver, finishReceiver;
	/**
	 * Process-wide premium flag, filled from stored purchases when MyApplication.setUp runs.
	 */
	public static boolean hasPremium = false;

	static {
		new ArrayList<>();
	}

	@Override
	public final void onResult(BillingResult result, MultiRoleHandler data) {

	}

	/**
	 * Rebuilds both stored flags from the whole list on every call. A purchase with the ad-free
	 * product sets adFree; otherwise one with the prime-all product sets prime and records the
	 * prime purchase. For a list holding one ad-free purchase, setAdFree gets true and setPrime
	 * gets false, and an empty list turns both off.
	 */
	@Override
	public final void onListChanged(ArrayList list) {
		list.size();
		boolean adFree = false;
		boolean prime = false;
		for (int i = 0; i < list.size(); ++i) {
			PurchaseInfo info = (PurchaseInfo) list.get(i);
			if (info.getProductIds().contains("nice_widget_ad_free")) {
				adFree = true;
			} else if (info.getProductIds().contains("nice_widget_prime_all")) {
				prime = true;
				ArraySetUtils.savePrimePurchase(this);
			}
		}
		ArraySetUtils.setAdFree(this, adFree);
		ArraySetUtils.setPrime(this, prime);
	}

	@Override
	public final void onRefresh() {

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Lets the window lay out past the screen edges and under the system bars with a
		// transparent status bar; on API 30 and later the decor also stops fitting content to the
		// bars.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		getWindow().setStatusBarColor(0);
		if (Build.VERSION.SDK_INT >= 30) {
			getWindow().setDecorFitsSystemWindows(false);
		}

		setContentView(R.layout.activity_main);

		View rootView = findViewById(R.id.root_view);
		rootView.setPadding(0, 0, 0, 0);

		UiUtils.setStatusBarDarkMode(this, false);
		ViewCompatUtils.setOnApplyWindowInsetsListener(rootView, null);
		new BillingManager(this, this);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int baseSize = UiUtils.dpToPx(60.0f, metrics);
		int titleHeight = UiUtils.dpToPx(80.0f, metrics);
		int bitmapSize = UiUtils.dpToPx(48.0f, metrics);
		int imagePadding = UiUtils.dpToPx(7.0f, metrics);
		// 12sp is turned into pixels and rounded to a whole number, for example 36 at a scaled
		// density of 3.
		float titleSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, metrics));
		// These are static fields of ShortcutStyleWidgetView, so the sizes hold for the whole
		// process and are written again on each creation of this activity.
		ShortcutStyleWidgetView.baseSize = baseSize;
		ShortcutStyleWidgetView.titleHeight = titleHeight;
		ShortcutStyleWidgetView.bitmapSize = bitmapSize;
		ShortcutStyleWidgetView.horizontalPadding = imagePadding;
		ShortcutStyleWidgetView.titleTextSize = (float) titleSize;
		ShortcutStyleWidgetView.iconPadding = 8.0f;
		FrameLayout fragmentContainer = findViewById(R.id.fragment_container);
		mineTab = findViewById(R.id.mine_rl);
		homeTab = findViewById(R.id.home_rl);

		homeIcon = findViewById(R.id.home_iv);
		mineIcon = findViewById(R.id.mine_iv);

		homeLabel = findViewById(R.id.home_tv);
		mineLabel = findViewById(R.id.mine_tv);

		tabsFragment = new WidgetTabFragment();
		MineFragment mineFragment = new MineFragment();
		showFragment(tabsFragment);
		int restorePos = getIntent().getIntExtra("restore_tab_position", -1);
		// Only a non-negative index is kept; onResume passes it on.
		if (restorePos >= 0) pendingTab = restorePos;
		homeTab.setOnClickListener(new SwitchClickListener(this, 2));
		mineTab.setOnClickListener(new ClickListener(17, this, mineFragment));

		FragmentManager fm = this.getSupportFragmentManager();
		fm.findFragmentById(R.id.fragment_container);
		ReceiverCompat.registerReceiver(
			this,
			finishReceiver = new WidgetTypeReceiver(this, 0),
			new IntentFilter("finish"),
			4
		);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
		// The guide opens and the exit receiver is registered only until first_guide_pref is set;
		// after that exitReceiver stays null, which onDestroy checks for.
		if (!prefs.getBoolean("first_guide_pref", false)) {
			Intent intent = new Intent(MainActivity.this, GuideActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			ReceiverCompat.registerReceiver(this, exitReceiver = new WidgetTypeReceiver(this, 1), new IntentFilter("exit_app"), 4);
		}
		if (getSharedPreferences("PermissionSwitch", MODE_PRIVATE).getBoolean("aSwitch4", false)) {
			PackageManager pm = this.getPackageManager();
			// Disabling and then re-enabling the notification listener component makes the system
			// unbind and rebind it, and DONT_KILL_APP keeps this process alive through both
			// changes.
			pm.setComponentEnabledSetting(new ComponentName(this, NotificationMonitorService.class),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
			pm.setComponentEnabledSetting(new ComponentName(this, NotificationMonitorService.class),
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
			if (PermissionView.hasOverlayPermission(this) && PermissionView.isNotificationListenerEnabled(this)) {
				// The island service starts only with both overlay and notification-listener
				// access, and only after its stored lastApp is cleared.
				getBaseContext().getSharedPreferences("Island", MODE_PRIVATE).edit().putString("lastApp", null).commit();
				startService(new Intent(this, FloatingWindowService.class));
			}
		}
		if (!ActivityUtils2.getPrefs(this).getBoolean("hasGotoRate", false)) {
			int count = ActivityUtils2.getPrefs(this).getInt("showRateCount", 0);
			// showRateCount is read before it is incremented, so the sheet shows at stored counts
			// 2, 5, 8 and so on, which are the third, sixth and ninth launches. Once hasGotoRate
			// is true, neither the check nor the count runs.
			if (count >= 2 && count % 3 == 2) {
				FragmentManager dialogFragmentManager = this.getSupportFragmentManager();
				DialogFragment bottomSheetFragment = new LayoutBottomSheetFragment(R.layout.rating_app_dialog_layout);
				bottomSheetFragment.show(dialogFragmentManager, "ColorPickerBottomSheetFragment");
			}

			SharedPreferences prefs2 = ActivityUtils2.getPrefs(this);
			int val = prefs2.getInt("showRateCount", 0);
			prefs2.edit().putInt("showRateCount", val+1).apply();
		}
	}

	/**
	 * A receiver is unregistered only if it was registered; the try blocks absorb the exception
	 * unregisterReceiver throws for a receiver the system does not hold.
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (this.exitReceiver != null) {
			try {
				this.unregisterReceiver(this.exitReceiver);
			} catch (Exception ignored) {
			}
		}

		if (this.finishReceiver != null) {
			try {
				this.unregisterReceiver(this.finishReceiver);
			} catch (Exception ignored) {
			}
		}

	}

	/**
	 * A new index is applied at once when the widget-tab fragment has a view; otherwise it waits
	 * in pendingTab. It is not cleared here, so the onResume that follows hands it over again and
	 * resets it. Indices of 20 or more reach the fragment's field but are not selected.
	 */
	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		int pos = intent.getIntExtra("restore_tab_position", -1);
		if (pos >= 0) {
			pendingTab = pos;
			if (tabsFragment != null && tabsFragment.getView() != null) {
				tabsFragment.pendingTab = pendingTab;
				if (pendingTab >= 0) {
					if (pendingTab < 20) tabsFragment.selectTabDelayed(pendingTab);
				}
			}
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
		if (pendingTab >= 0 && tabsFragment != null) {
			tabsFragment.pendingTab = pendingTab;
			if (pendingTab >= 0) {
				if (pendingTab < 20) tabsFragment.selectTabDelayed(pendingTab);
			}

			pendingTab = -1;
		}
	}

	/**
	 * The fragment replaces whatever is in the container, and commitAllowingStateLoss lets this
	 * run even after state is saved. The bar's look is chosen by class name: MineFragment selects
	 * the mine tab, and any other fragment selects home.
	 */
	public final void showFragment(Fragment fr) {
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		fragmentManager.beginTransaction().replace(R.id.fragment_container, fr).commitAllowingStateLoss();
		if (fr.getClass().getSimpleName().contains("MineFragment")) {
			homeIcon.setImageResource(R.drawable.home_unselected);
			mineIcon.setImageResource(R.drawable.mine_selected_1);
			homeLabel.setImageResource(R.drawable.home_text_unselected);
			mineLabel.setImageResource(R.drawable.mine_text_selected);
		} else {
			homeIcon.setImageResource(R.drawable.home_selected_1);
			mineIcon.setImageResource(R.drawable.mine_unselected);
			homeLabel.setImageResource(R.drawable.home_text_selected);
			mineLabel.setImageResource(R.drawable.mine_text_unselected);
		}

	}
}
