/*
 * Handles rewarded-ad callbacks in a way chosen by variant, and target must have the type that
 * variant casts it to. On reward, variants 0 and 2 store the current time under
 * free_remove_add_times in the default shared preferences, and variant 2 also shows a toast. On
 * close, variant 1 tells the Launcher the ad finished. Every other combination does nothing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.Launcher;
import com.r.prime.PrimeCloseAdActivity;

public final class AdRewardListener extends DateMath {
    public final int variant;
    public final Object target;

    public AdRewardListener(Object obj, int i) {
        this.variant = i;
        target = obj;
    }

    @Override
    public final void onRewarded() {
        PrimeCloseAdActivity primeCloseAdActivity;
        SharedPreferences defaultSharedPreferences;
        switch (variant) {
            case 0:
                // Variant 0 reaches its activity through the ActionClickListener's extra field.
                defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences((AppCompatActivity) ((ActionClickListener) target).extra);
                // commit writes synchronously, so the timestamp is stored before the callback
                // returns.
                defaultSharedPreferences.edit().putLong("free_remove_add_times", System.currentTimeMillis()).commit();
                return;
            case 2:
                primeCloseAdActivity = (PrimeCloseAdActivity) target;
                defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(primeCloseAdActivity);
                defaultSharedPreferences.edit().putLong("free_remove_add_times", System.currentTimeMillis()).commit();
                Toast.makeText(primeCloseAdActivity, "You get the reward of no Ads for one day! ", Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (variant) {
            // Variant 1 expects target to be a LauncherTask2 whose payload is the Launcher.
            case 1:
                ((Launcher) ((LauncherTask2) target).payload).onAdFinished();
                return;
            default:
                return;
        }
    }
}
