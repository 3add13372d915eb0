/*
 * Runs the premium purchase screen: a snapping, auto-scrolling banner carousel with a dot
 * indicator, plus buttons for a one-time in-app product and a yearly subscription. onCreate builds
 * the UI from cached prices, shows a loading dialog and registers two broadcast receivers. Only
 * after that does it create the billing manager with this activity as its listener. Clicks query a
 * purchase once that manager exists; before then they cover the window with a loading overlay.
 * reset queries product details, onResult fills in prices and trial state on the UI thread, and
 * submitItems records owned purchases and removes the overlay.
 */
package com.r.prime;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.core.content.ContextCompat;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.ActionModeCallback2;
import unnamed.ActionRunnable5;
import unnamed.ActivityUtil;
import unnamed.ActivityUtils;
import unnamed.BatchTask;
import unnamed.ns;
import unnamed.BillingManager;
import unnamed.BillingResult;
import unnamed.BooleanTaskRunnable;
import unnamed.DotPageChangeListener;
import unnamed.EdgeToEdgeHelper;
import unnamed.ImageGridAdapter;
import unnamed.GifBitmapProvider;
import unnamed.LoadingDialog;
import unnamed.LoadingViewClickListener;
import unnamed.MultiRoleHandler;
import unnamed.MultiTaskRunnable3;
import unnamed.NoopBackCallback;
import unnamed.OneTimeOffer;
import unnamed.PagerScrollListener;
import unnamed.PrimeActivityAction;
import unnamed.PrimeActivityReceiver;
import unnamed.ProductPricing;
import unnamed.PurchaseDetail;
import unnamed.PurchaseInfo;
import unnamed.PurchaseRecord;
import unnamed.ResultListener;
import unnamed.SubmitCallback;
import unnamed.TaskRunnable6;
import unnamed.TouchDispatcher2;
import unnamed.UiUtils;
import unnamed.Utilities;
import unnamed.ViewCompatState;
import unnamed.ViewCompatUtils;

public class PrimeActivity extends AppCompatActivity implements SubmitCallback, View.OnClickListener, ResultListener {

    /**
     * Null until the last line of onCreate. Any purchase click before then takes the overlay
     * branch instead of querying.
     */
    public BillingManager billingHelper;

    /**
     * Added to the decor view only on a click made while billing was still null. submitItems
     * removes it and nulls this field, but only if it still has a parent and billing exists by
     * then.
     */
    public View loadingView;

    public LinearLayout dotsContainer;

    public RecyclerView pagerRecyclerView;

    public ImageGridAdapter bannerAdapter;

    public PagerSnapHelper pagerSnapHelper;

    public TextView oneTimeBuyText;

    public View yearSubContainer;

    public TextView oneYearPaidText;

    public TextView oneYearPaidTrialText;

    public LoadingDialog loadingDialog;

    /**
     * Always true, so submitItems always follows overlay cleanup with a yearly subscription query.
     */
    public final boolean canSubscribe = true;

    /**
     * Eight banners. Their count sets both the adapter's pages and the number of indicator dots
     * built in onCreate.
     */
    public final int[] pageImageIds = {
            R.drawable.prime_ad_free,
            R.drawable.prime_notification_badges,
            R.drawable.prime_themes,
            R.drawable.prime_gestures,
            R.drawable.prime_applock_security,
            R.drawable.prime_hide_app,
            R.drawable.prime_color_mode,
            R.drawable.prime_video_wallpaper
    };

    /**
     * Prevents autoScrollTask from being posted twice. startAutoScroll sets it and onStop clears
     * it.
     */
    public boolean autoScrollActive;

    private static final int AUTO_SCROLL_INTERVAL_MS = 2000;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the activity.
     */
    public final Handler handler = new Handler();

    public final ActionRunnable5 autoScrollTask = new ActionRunnable5(this, 27);

    /**
     * Field initializers run in textual order. Declaring this above backPressedCallback is what
     * passes true to it; moving it below would pass false.
     */
    public boolean enabled = true;

    public final NoopBackCallback backPressedCallback = new NoopBackCallback(enabled);

    /**
     * Registered for "receiver_finish" in onCreate and unregistered in onDestroy.
     */
    public final PrimeActivityReceiver finishReceiver = new PrimeActivityReceiver(this, 0);

    public PrimeActivityReceiver purchaseReceiver;

    public PrimeActivity() { }

    /**
     * Both purchase containers follow the same three-way check. A premium user only gets a toast.
     * If billing does not exist yet, a full-window overlay is added whose listener is told which
     * button was pressed (0 one-time, 1 yearly). Otherwise the dialog is shown and the product is
     * queried with type "inapp" or "subs".
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close) {
            finish();
        } else if (id == R.id.one_time_buy_container) {
            if (ActivityUtil.isPremium(this)) {
                Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
            } else if (billingHelper == null) {
                loadingView = LayoutInflater.from(this).inflate(R.layout.prime_loading_progress, null);
                ((ViewGroup) getWindow().getDecorView()).addView(loadingView);
                loadingView.setOnClickListener(new LoadingViewClickListener(this, 0));
            } else {
                showLoadingDialog();
                billingHelper.queryPurchase("cool_r_prime_one_time_pay", "inapp");
            }
        } else if (id == R.id.year_sub_container) {
            if (ActivityUtil.isPremium(this)) {
                Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
            } else if (billingHelper == null) {
                loadingView = LayoutInflater.from(this).inflate(R.layout.prime_loading_progress, null);
                ((ViewGroup) getWindow().getDecorView()).addView(loadingView);
                loadingView.setOnClickListener(new LoadingViewClickListener(this, 1));
            } else {
                showLoadingDialog();
                billingHelper.queryPurchase("cool_r_launcher_subs_yearly", "subs");
            }
        }
    }

    @Override
    public final void onBackPressed() { }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The back callback and the edge-to-edge setup are both applied before super.onCreate
        // runs.
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prime_new);
        View rootLayout = findViewById(R.id.root_layout);
        // The insets listener is attached only if the layout has a root_layout view.
        if (rootLayout != null) {
            GifBitmapProvider insetsListener = new GifBitmapProvider(11);
            WeakHashMap viewMap = ViewCompatState.viewMap;
            ViewCompatUtils.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        UiUtils.setFullScreenFlags(getWindow());
        UiUtils.enableCutoutMode(getWindow());
        toolbar.setTitle("");
        setTitle("");

        IntentFilter finishFilter = new IntentFilter();
        finishFilter.addAction("receiver_finish");
        // Unregistered in onDestroy without a guard beyond the null check, so registration here
        // must happen for every created instance.
        ContextCompat.registerReceiver(this, finishReceiver, finishFilter, 4);

        // Removes the window background, so only the layout's own drawing fills the screen.
        getWindow().setBackgroundDrawable(null);
        ViewGroup totalLayout = (ViewGroup) findViewById(R.id.ll_main_content);

        this.dotsContainer = (LinearLayout) findViewById(R.id.dot_horizontal);

        oneTimeBuyText = (TextView) findViewById(R.id.one_time_buy_container);
        yearSubContainer = findViewById(R.id.year_sub_container);

        pagerRecyclerView = (RecyclerView) findViewById(R.id.vp_main_pager);

        bannerAdapter = new ImageGridAdapter(pagerRecyclerView, pageImageIds);

        // One ImageView dot per page goes into the dot row and into the listener's list, in page
        // order. The first is drawn selected and the rest normal. Each -2 is WRAP_CONTENT, with 10
        // px of margin on either side.
        ViewGroup dotsGroup = this.dotsContainer;
        int pageCount = pageImageIds.length;

        DotPageChangeListener pageChangeListener = new DotPageChangeListener();
        pageChangeListener.dotCount = pageCount;
        pageChangeListener.dots = new ArrayList<>();
        pageChangeListener.selectedDotRes = R.drawable.prime_dot_select;
        pageChangeListener.unselectedDotRes = R.drawable.prime_dot_normal;

        int i;
        for(i = 0; i < pageChangeListener.dotCount; ++i) {
            ImageView dotView = new ImageView(this);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(-2, -2));
            dotParams.leftMargin = 10;
            dotParams.rightMargin = 10;
            if (i == 0) {
                dotView.setBackgroundResource(pageChangeListener.selectedDotRes);
            } else {
                dotView.setBackgroundResource(pageChangeListener.unselectedDotRes);
            }

            dotsGroup.addView(dotView, dotParams);
            pageChangeListener.dots.add(dotView);
        }

        pagerRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.HORIZONTAL, false));
        pagerRecyclerView.setAdapter(bannerAdapter);

        // i is reused for the "flag" extra. Any non-zero value is passed to the dot listener as a
        // page index. 0, or no extra at all, leaves the first dot selected as set above.
        i = getIntent().getIntExtra("flag", DEFAULT_FLAG);

        if (i != DEFAULT_FLAG) {
            pageChangeListener.onPageSelected(i);
        }

        oneYearPaidText = (TextView) findViewById(R.id.one_year_paid_tv);
        oneYearPaidTrialText = (TextView) findViewById(R.id.one_year_paid_trial_tv);
        // Cached formatted prices from default preferences. An empty string keeps the layout's own
        // label text. onResult writes "prime_year_price", so later launches show the last fetched
        // yearly price.
        String price = PreferenceManager.getDefaultSharedPreferences(this).getString("prime_year_price", "");
        if (!TextUtils.isEmpty(price)) {
            oneYearPaidText.setText("Subscription "+ price + "/year");
        }

        price = PreferenceManager.getDefaultSharedPreferences(this).getString("one_time_paid_price", "");
        if (!TextUtils.isEmpty(price)) {
            oneTimeBuyText.setText("One time paid "+ price);
        }

        // PagerSnapHelper makes the horizontal list settle on one full page after each fling or
        // drag.
        pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(pagerRecyclerView);

        pagerRecyclerView.addOnScrollListener(new PagerScrollListener(this, pageChangeListener));

        // onResume calls this again right after onCreate. The autoScrollActive guard keeps that
        // second call from posting a duplicate task.
        startAutoScroll();

        findViewById(R.id.close).setOnClickListener(this);

        pagerRecyclerView.setOnTouchListener(new TouchDispatcher2(this, 7));

        // Shown before billing exists, so the user sees loading while the connection and price
        // queries run.
        showLoadingDialog();

        oneTimeBuyText.setOnClickListener(this);
        yearSubContainer.setOnClickListener(this);

        purchaseReceiver = new PrimeActivityReceiver(this, 1);

        // One receiver listens for both purchase-failure and connect actions.
        IntentFilter purchaseFilter = new IntentFilter("com.r.launcher.cool.SEND_PURCHASE_FAIL_INTENT");
        purchaseFilter.addAction("com.r.launcher.cool.SEND_CONNECT_INTENT");
        ContextCompat.registerReceiver(this, purchaseReceiver, purchaseFilter, 4);

        // Created last. Until this line runs, purchase clicks use the overlay path.
        billingHelper = new BillingManager(this, this);

    }

    /**
     * finishReceiver is final and set at construction, so its check always passes. Any exception
     * from unregistering purchaseReceiver is caught and dropped.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        PrimeActivityReceiver finishRcvRef = finishReceiver;
        if (finishRcvRef != null) {
            unregisterReceiver(finishRcvRef);
        }

        BillingManager billingRef = billingHelper;
        if (billingRef != null) {
            billingRef.destroy();
        }

        PrimeActivityReceiver purchaseRcvRef = purchaseReceiver;
        if (purchaseRcvRef != null) {
            try {
                unregisterReceiver(purchaseRcvRef);
            } catch (Exception ignored) { }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        this.startAutoScroll();
    }

    /**
     * Cancels the pending scroll so it does not fire while the screen is hidden. onResume posts it
     * again.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (autoScrollActive && pagerRecyclerView != null) {
            handler.removeCallbacks(autoScrollTask);
            autoScrollActive = false;
        }

    }

    /**
     * Each purchase counts if it holds any of the three subscription ids, or the one-time id,
     * which also marks the one-time payment. Any other purchase is skipped. Example: [yearly sub,
     * unknown] gives premium true with no one-time mark. A non-null list always writes the result,
     * even false for an empty list. A null list writes nothing and shows no toast.
     */
    @Override
    public final void submitItems(ArrayList purchases) {
        boolean primed = false;
        if (purchases != null) {
            boolean premium = false;

            for(int i = 0; i < purchases.size(); ++i) {
                PurchaseInfo purchase = (PurchaseInfo) purchases.get(i);
                if (!purchase.getProductIds().contains("cool_pixel_launcher_subs_monthly")
                        && !purchase.getProductIds().contains("cool_pixel_launcher_subs_half_yearly")
                        && !purchase.getProductIds().contains("cool_r_launcher_subs_yearly")) {
                    if (!purchase.getProductIds().contains("cool_r_prime_one_time_pay")) {
                        continue;
                    }

                    ActivityUtils.markOneTimePaid(this);
                }

                // Once set, premium is never cleared inside the loop, so a single matching
                // purchase is enough.
                premium = true;
            }

            ActivityUtils.setPrimeUser(this, premium);
            primed = premium;
        }

        if (primed) {
            Toast.makeText(this, R.string.primed_user, Toast.LENGTH_LONG).show();
        }

        View loadingRef = loadingView;
        // Cleanup runs only while the overlay is attached and billing exists. Otherwise the
        // overlay stays and no yearly query is made.
        if (loadingRef != null && loadingRef.getParent() != null) {
            BillingManager billingRef = this.billingHelper;
            if (billingRef != null) {
                if (canSubscribe) {
                    billingRef.queryPurchase("cool_r_launcher_subs_yearly", "subs");
                }

                ((ViewGroup)loadingView.getParent()).removeView(loadingView);
                loadingView = null;
            }

        }
    }

    /**
     * Builds one in-app list holding the one-time id and one subs list holding the yearly id, and
     * wraps both in a single batch query.
     */
    @Override
    public final void reset() {
        BillingManager billingRef = this.billingHelper;
        if (billingRef != null) {
            ArrayList inAppSkuList = new ArrayList();
            inAppSkuList.add("cool_r_prime_one_time_pay");
            ArrayList subSkuList = new ArrayList();
            subSkuList.add("cool_r_launcher_subs_yearly");

            BillingManager billing = this.billingHelper;
            BatchTask queryTask = new BatchTask(billing, inAppSkuList, this, subSkuList);
            // When the billing manager reports ready, the batch runs at once and nothing waits on
            // a connection.
            if (billing.isReady) {
                queryTask.run();
                return;
            }
            // Not connected yet: run the query once the connection is set up.
            ((ns) billing.billingClient).a0(new ActionModeCallback2(billing,
                    queryTask, false));
        }

    }

    /**
     * Action 0 is always posted first. A non-zero response code or an empty product list then
     * posts action 1 and stops. Only the yearly and one-time products are handled; others are
     * ignored. runOnUiThread runs at once on the main thread and posts otherwise.
     */
    @Override
    public final void onResult(BillingResult result, MultiRoleHandler productDetailsHolder) {
        List<PurchaseRecord> productDetailsList = (List<PurchaseRecord>) productDetailsHolder.holder;
        final int billingResponseCode = result.responseCode;
        runOnUiThread(new PrimeActivityAction(this, 0));
        if (billingResponseCode != 0 || !ActivityUtil.isNotEmpty(productDetailsList)) {
            runOnUiThread(new PrimeActivityAction(this, 1));
            return;
        }

        for (int i = 0; i < productDetailsList.size(); ++i) {
            PurchaseRecord record = (PurchaseRecord) productDetailsList.get(i);
            if (TextUtils.equals("cool_r_launcher_subs_yearly", record.productId)) {
                List offerDetails = record.offerDetails;
                // Only the first offer's pricing phases are read, and only when that offer has at
                // least one phase.
                if (ActivityUtil.isNotEmpty(offerDetails) && ((PurchaseDetail)offerDetails.get(0)).pricingPhases.phaseList.size() > 0) {
                    ArrayList phases = ((PurchaseDetail)offerDetails.get(0)).pricingPhases.phaseList;
                    boolean hasTrial = false;

                    for(int j = 0; j < phases.size(); ++j) {
                        ProductPricing pricing = (ProductPricing)phases.get(j);
                        String billingPeriod = pricing.billingPeriod;
                        pricing = (ProductPricing)phases.get(j);
                        String formattedPrice = pricing.formattedPrice;
                        // Example: phases with billingPeriod "P3D" and "P1Y" set hasTrial true and
                        // also publish and store the P1Y price. Only a period containing "P3D"
                        // counts as a trial, so a phase such as "P7D" leaves it false.
                        if (billingPeriod.contains("P3D")) {
                            hasTrial = true;
                        }

                        if (TextUtils.equals("P1Y", billingPeriod)) {
                            runOnUiThread(new TaskRunnable6(8, this, formattedPrice));
                            // commit writes to storage before returning, so the price is in place
                            // for the read in the next onCreate.
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("prime_year_price", formattedPrice).commit();
                        }
                    }

                    // Posted once, after all phases are scanned, so the UI receives the final
                    // trial flag rather than one update per phase.
                    runOnUiThread(new BooleanTaskRunnable(10, this, hasTrial));
                }
            } else if (TextUtils.equals("cool_r_prime_one_time_pay", record.productId)) {
                OneTimeOffer info = record.getOneTimeOffer();
                if (info != null) {
                    String price = info.formattedPrice;
                    if (!TextUtils.isEmpty(price)) {
                        // The one-time price reaches the UI only when an offer exists and its
                        // formatted price is non-empty. Unlike the yearly price, it is not written
                        // to preferences here.
                        runOnUiThread(new MultiTaskRunnable3(3, this, price));
                    }
                }
            }
        }
    }

    /**
     * Posts one run of autoScrollTask after 2000 ms. If a run is already pending, or the pager is
     * not built yet, nothing happens.
     */
    public final void startAutoScroll() {
        if (!autoScrollActive && pagerRecyclerView != null) {
            handler.postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL_MS);
            autoScrollActive = true;
        }

    }

    /**
     * A dialog is created and shown only while the field is null, so repeated calls do not stack
     * dialogs.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            LoadingDialog dialog = new LoadingDialog();
            this.loadingDialog = dialog;
            dialog.show(this.getSupportFragmentManager(), "dialogFragment");
        }

    }

    public static void launch(Context context) {
        boolean isAndroid12Plus = Utilities.isAndroid12OrLater;
        Intent intent = new Intent(context, PrimeActivity.class);

        try {
            // Any exception from startActivity is caught and dropped, so the caller gets no sign
            // that the screen failed to open.
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 0 is also the first page index, so an explicit flag of 0 behaves the same as no flag at all.
     */
    public static final int DEFAULT_FLAG = 0;
}
