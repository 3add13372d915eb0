package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.da.config.activity.AppRecommendActivity;

import java.util.HashSet;
import java.util.Set;

public final class AppRecommendClickListener implements View.OnClickListener {
   public final int action;
   public final AppRecommendActivity activity;

   public AppRecommendClickListener(AppRecommendActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      AppRecommendActivity activity = this.activity;
      switch(action) {
      case 0:
         activity.finish();
         break;
      default:
         String packageName = activity.appInfo.packageName;
         Intent intent = new Intent("android.intent.action.VIEW");
         intent.setData(Uri.parse("market://details?id=" + packageName));
         intent.setPackage("com.android.vending");
         // resolveActivity returns null when no installed activity can take the market intent,
         // which sends control straight to the web fallback.
         ComponentName component = intent.resolveActivity(activity.getPackageManager());
         openStore: {
            if (component != null) {
               intent.setComponent(component);
               try {
                  activity.startActivity(intent);
                  // A successful start skips the fallback; the click is still recorded below.
                  break openStore;
               } catch (Exception e) {
               }
            }

            // Play Store app missing or failing: open the web listing instead
            intent.setComponent(null);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            // Clearing the package and component lets any handler, such as a browser, take the web
            // URL.
            intent.setPackage(null);
            UiUtils.startActivitySafely(activity, intent);
         }

         String clickedPackage = activity.appInfo.packageName;
         SharedPreferences preferences = activity.getSharedPreferences("mix_ad_pref", Context.MODE_PRIVATE);
         // The set from getStringSet is copied before changing it, because SharedPreferences
         // forbids modifying the returned instance. Adding a package already in the set leaves it
         // unchanged.
         Set<String> clickedPackages = new HashSet<>(preferences.getStringSet("pref_last_click_pkg", new HashSet<>()));
         clickedPackages.add(clickedPackage);
         // commit writes synchronously on the calling thread; its boolean result is ignored.
         preferences.edit().putStringSet("pref_last_click_pkg", clickedPackages).commit();
         RecommendStats.logClick(activity.appInfo.packageName);
      }

   }
}
