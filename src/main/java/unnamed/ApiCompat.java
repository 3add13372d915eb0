/*
 * Static wrappers around Android calls that exist only on newer API levels, keeping the
 * version-specific calls together. Only getMaxPickImagesLimit checks the API level itself; the
 * other methods call the newer platform APIs directly. The back-callback and locale methods take
 * Object parameters and cast them to the platform types.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.result.ActivityResult;

public abstract class ApiCompat {
   public static int getMaxPickImagesLimit() {
      // Falls back to Integer.MAX_VALUE below API 33 unless the device runs API 30 or later with
      // SDK extension version 2 or higher for R. For example, API 31 with extension 1 returns
      // MAX_VALUE, while API 31 with extension 3 asks MediaStore for the limit.
      if (Build.VERSION.SDK_INT < 33 && (Build.VERSION.SDK_INT < 30 || SdkExtensions.getExtensionVersion(30) < 2)) {
         return Integer.MAX_VALUE;
      } else {
         int limit = MediaStore.getPickImagesMaxLimit();
         return limit;
      }
   }

   public static OnBackInvokedDispatcher getBackInvokedDispatcher(Activity activity) {
      return activity.getOnBackInvokedDispatcher();
   }

   /**
    * Uses the PackageInfoFlags overload with no flags set; throws NameNotFoundException when the
    * package manager does not know the package name.
    */
   public static PackageInfo getAppPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
      return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
   }

   public static Object getParcelableResult(Bundle extras, String key) {
      // The typed getParcelable returns null when the key is absent or holds something other than
      // an ActivityResult.
      ActivityResult result = extras.getParcelable(key, ActivityResult.class);
      return result;
   }

   public static Object getCropPhotoUri(Intent intent) {
      // The typed getParcelableExtra returns null when the extra is missing or is not a Uri.
      Uri cropPhotoUri = intent.getParcelableExtra("selected_crop_photo_path", Uri.class);
      return cropPhotoUri;
   }

   public static String getNodeUniqueId(AccessibilityNodeInfo info) {
      String uniqueId = info.getUniqueId();
      return uniqueId;
   }

   public static boolean isNodeTextSelectable(AccessibilityNodeInfo nodeInfo) {
      return nodeInfo.isTextSelectable();
   }

   public static LocaleList getApplicationLocales2(Object localeManager) {
      // Any argument that is not a LocaleManager throws ClassCastException here.
      LocaleList applicationLocales = ((LocaleManager)localeManager).getApplicationLocales();
      return applicationLocales;
   }

   public static void registerBackCallback(Object dispatcher, Object callback) {
      // The getClass() calls act as null checks, so a null dispatcher or callback throws
      // NullPointerException before the cast. Priority 0 is the platform's default priority.
      dispatcher.getClass();
      callback.getClass();
      ((OnBackInvokedDispatcher)dispatcher).registerOnBackInvokedCallback(0, (OnBackInvokedCallback)callback);
   }

   public static void setBackgroundLaunchAllowed(ActivityOptions options, boolean allowed) {
      options.setPendingIntentBackgroundActivityLaunchAllowed(allowed);
   }

   public static void unregisterBackCallback(Object dispatcher, Object callback) {
      // As in registerBackCallback, a null dispatcher or callback fails at these calls before the
      // dispatcher is touched.
      dispatcher.getClass();
      callback.getClass();
      ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback)callback);
   }
}
