/*
 * Shows a paid-upgrade screen with a horizontal list of feature cards, a one-time purchase button,
 * a remove-ad button and a rewarded-ad option. onCreate builds the views and creates a
 * BillingManager that gets this activity twice as its callback target. It fills button labels from
 * prices cached in default SharedPreferences and registers a purchase-failure receiver, which
 * onDestroy unregisters. Buy clicks set a pending flag and ask the BillingManager to query a
 * product. Results return through submitItems, which records owned products, and onResult, which
 * hands each in-app record to a UI-thread task.
 */
package com.r.prime;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.ActivityUtil;
import unnamed.ActionModeCallback2;
import unnamed.AdManager;
import unnamed.AdRewardListener;
import unnamed.BatchTask;
import unnamed.ns;
import unnamed.BillingManager;
import unnamed.BillingResult;
import unnamed.BroadcastDispatcher;
import unnamed.CatalogAdapter;
import unnamed.DataBindingHelper;
import unnamed.EdgeToEdgeHelper;
import unnamed.LauncherUtils3;
import unnamed.ListenerAdapter;
import unnamed.MultiRoleHandler;
import unnamed.ActivityUtils;
import unnamed.PrimeAdBinding;
import unnamed.PurchaseInfo;
import unnamed.PurchaseRecord;
import unnamed.ResultListener;
import androidx.core.content.ContextCompat;
import unnamed.SpacingItemDecoration;
import unnamed.SubmitCallback;
import unnamed.SwitchClickListener;
import unnamed.TaskRunnable6;
import unnamed.UiUtils;
import unnamed.ViewCompatState;
import unnamed.ViewCompatUtils;

public class PrimeCloseAdActivity extends AppCompatActivity
        implements SubmitCallback,
        View.OnClickListener, ResultListener {

    public static final int NO_VALUE = 0;
    public BillingManager billingManager;
    public PrimeAdBinding binding;
    /**
     * Set just before the one-time-pay query is issued in onClick; nothing in this class clears
     * it.
     */
    public boolean oneTimePayPending;
    /**
     * Set just before the remove-ad query is issued in onClick; like oneTimePayPending, this class
     * never resets it.
     */
    public boolean removeAdPending;

    public BroadcastDispatcher purchaseFailReceiver;
    /**
     * Eight dp converted to pixels for the current display in onCreate; at density 2.0 this is 16.
     */
    public int spacingPx;

    /**
     * Paired by index with featureImageIds, so both arrays must keep the same length and order,
     * eight entries each.
     */
    public final int[] featureTitleIds = {
            R.string.prime_feature_more_theme, R.string.prime_feature_no_ad,
            R.string.prime_feature_widget_color, R.string.prime_feature_widget_stack,
            R.string.prime_feature_transition_anime, R.string.prime_feature_hide_app,
            R.string.prime_feature_gesture, R.string.prime_feature_icon_size
    };

    public final int[] featureImageIds = {

            R.drawable.prime_themes, R.drawable.prime_ad_free,
            R.drawable.prime_custom_widget, R.drawable.prime_widget_stack,
            R.drawable.prime_desktop_effect, R.drawable.prime_hide_app,
            R.drawable.prime_gestures, R.drawable.prime_icon_size
    };

    @Override
    public final void submitItems(ArrayList items) {
        boolean isPrimed = false;

        // A null list skips setPrimeUser, so the stored prime state is left unchanged. An empty
        // list instead stores false.
        if (items != null) {
            ArrayList arrayList = items;

            for (int i = 0; i < arrayList.size(); ++i) {
                PurchaseInfo purchaseInfo = (PurchaseInfo) arrayList.get(i);
                if (!purchaseInfo.getProductIds().contains("cool_pixel_launcher_subs_monthly") && !purchaseInfo.getProductIds().contains("cool_pixel_launcher_subs_half_yearly") && !purchaseInfo.getProductIds().contains("cool_r_launcher_subs_yearly")) {
                    if (!purchaseInfo.getProductIds().contains("cool_r_prime_one_time_pay")) {
                        if (purchaseInfo.getProductIds().contains("cool_s20_remove_ad")) {
                            // commit writes synchronously, so the flag is saved before the next
                            // purchase is examined.
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("is_remove_ad", true).commit();
                        }
                        continue;
                    }
                    // Reached only for the one-time-pay id; subscription purchases skip this and
                    // go straight to isPrimed.
                    ActivityUtils.markOneTimePaid(this);
                }

                isPrimed = true;
            }

            ActivityUtils.setPrimeUser(this, isPrimed);
        }

        if (isPrimed) {
            Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void reset() {
        // Lists the products to look up: two one-time products and one subscription, passed to a
        // BatchTask with this activity as its listener.
        ArrayList<String> oneTimePays = new ArrayList<>();
        oneTimePays.add("cool_r_prime_one_time_pay");
        oneTimePays.add("cool_s20_remove_ad");

        ArrayList<String> subs = new ArrayList<>();
        subs.add("cool_r_launcher_subs_yearly");

        BillingManager billingManager = this.billingManager;
        BatchTask task = new BatchTask(billingManager, oneTimePays, this, subs);
        // run right away when connected, otherwise connect first
        if (billingManager.isReady) {
            task.run();
            return;
        }
        ((ns) billingManager.billingClient).a0(new ActionModeCallback2(billingManager, task, false));
    }

    @Override
    public final void onResult(BillingResult result, MultiRoleHandler purchases) {
        List<PurchaseRecord> items = (List<PurchaseRecord>) purchases.holder;

        // Any non-zero response code, or a null or empty record list, ends the callback with no UI
        // work.
        if (result.responseCode != 0 || !LauncherUtils3.isNotEmpty(items)) {
            return;
        }

        // 单独处理购买成功的UI逻辑
        for (int i = 0; i < items.size(); ++i) {
            PurchaseRecord purchase = items.get(i);
            if (purchase != null && TextUtils.equals(purchase.productType, "inapp")) {

                // Each non-null in-app record gets its own task, posted with runOnUiThread so it
                // runs on the main thread.
                runOnUiThread(new TaskRunnable6(9, this, purchase));

            } else if (purchase != null && TextUtils.equals(purchase.productType, "subs")) {
                // TODO: 处理订阅
            }
        }

    }

    @Override
    public void onClick(View v) {
        PrimeAdBinding binding=this.binding;
        // Views are matched by identity against the bound views, so only the three registered
        // buttons reach a branch.
        if (v == binding.buyText) {
            // 单独处理 购买按钮点击逻辑
            if (ActivityUtil.isPremium(this)) {
                Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
                return;
            }
            oneTimePayPending = true;
            billingManager.queryPurchase("cool_r_prime_one_time_pay", "inapp");

            return;
        }
        if (v == binding.watchText) {
            // 单独处理 广告奖励
            if (!AdManager.getInstance(this)
                    .showReward(this, new AdRewardListener(this, 2))) {
                Toast.makeText(this, "No reward Ad for now, please try later ", Toast.LENGTH_SHORT).show();
            }
        } else if (v == binding.noAdButton) {
            if (ActivityUtil.isPremium(this)) {
                Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
                return;
            }

            // Reads the flag that submitItems writes when a remove-ad purchase is found, so an
            // owner is not charged again.
            if (PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean("is_remove_ad", false))
            {
                Toast.makeText(this, "You had remove AD, Thanks!", Toast.LENGTH_LONG).show();
                return;
            }
            removeAdPending = true;
            billingManager.queryPurchase("cool_s20_remove_ad", "inapp");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge setup happens before super.onCreate and before the layout is bound.
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(savedInstanceState);

        binding = (PrimeAdBinding) DataBindingHelper.bindActivity(this, R.layout.prime_close_ad_layout);
        billingManager = new BillingManager(this, this);

        UiUtils.enableCutoutMode(getWindow());
        UiUtils.setFullScreenFlags(getWindow());
        View decorView = getWindow().getDecorView();

        ListenerAdapter listenerAdapter = new ListenerAdapter(this, 23);;
        WeakHashMap viewMap = ViewCompatState.viewMap;
        ViewCompatUtils.setOnApplyWindowInsetsListener(decorView, listenerAdapter);

        // The close view uses a separate listener, not this activity's onClick.
        binding.closeView.setOnClickListener(new SwitchClickListener(this, 9));

        binding.noAdButton.setOnClickListener(this);
        binding.buyText.setOnClickListener(this);
        binding.watchText.setOnClickListener(this);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // An empty default means a missing cached price leaves the layout's own label in place.
        String value = preferences.getString("remove_ad_price", "");

        if (!TextUtils.isEmpty(value)) {
            binding.noAdButton.setText(value);
        }

        value = preferences.getString("one_time_paid_price", "");
        if (!TextUtils.isEmpty(value)) {
            binding.buyText.setText(value);
        }

        // register  receiver to handle purchase fail
        purchaseFailReceiver = new BroadcastDispatcher(this, 25);
        // The receiver registered here must be matched by the unregister in onDestroy.
        ContextCompat.registerReceiver(this, purchaseFailReceiver, new IntentFilter("com.r.launcher.cool.SEND_PURCHASE_FAIL_INTENT"), 4);

        // 展示列表
        binding.featureList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.featureList.setAdapter(new CatalogAdapter(this));

        spacingPx = UiUtils.dpToPx(8.0F, getResources().getDisplayMetrics());
        // The item decoration gets the activity and the raw value 8, while spacingPx holds the
        // pixel value computed just above.
        binding.featureList.addItemDecoration(new SpacingItemDecoration(this, 8));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        try {
            // Exceptions thrown while unregistering are swallowed, so onDestroy always completes.
            unregisterReceiver(purchaseFailReceiver);
        } catch (Exception e) {
        }
    }

}
