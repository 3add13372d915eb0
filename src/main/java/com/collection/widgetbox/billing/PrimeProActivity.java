package com.collection.widgetbox.billing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

import databinding.ActivityPrimeProBinding;
import unnamed.PrefsManager;

/**
 * The widget box's prime screen: the prime-version and remove-ads prices and the dots of its feature
 * pager (PrimeIndicatorScrollListener). It shows the prices last reported by the store, which are
 * kept under "one_time_price" and "remove_ad_price" (IconLoadTask2 kind 4 writes both labels and
 * both keys). state is read by BillingManager when a purchase answer has an unlisted code.
 */
public class PrimeProActivity extends AppCompatActivity {
    public static int state;
    public ActivityPrimeProBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(this).inflate(R.layout.activity_prime_pro, null, false);
        binding = new ActivityPrimeProBinding(null, root);
        setContentView(root);
        PrefsManager prefs = PrefsManager.getInstance(this);
        String prefsName = PrefsManager.getPrefsName(this);
        String primePrice = prefs.getString(prefsName, "one_time_price", "");
        if (!TextUtils.isEmpty(primePrice)) {
            binding.primeAllPrice.setText("Prime Version " + primePrice);
        }
        String adFreePrice = prefs.getString(prefsName, "remove_ad_price", "");
        if (!TextUtils.isEmpty(adFreePrice)) {
            binding.adFreePrice.setText(adFreePrice);
        }
    }
}
