/*
 * Wraps a platform AccessibilityNodeProvider for virtual accessibility views. The no-argument
 * constructor builds a wrapper bound back to this object, using the API 26+ variant where the
 * device supports it, while the other constructor adopts an existing provider. The base callbacks
 * return null or false, or do nothing.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeProvider;

public class AccessibilityNodeProviderCompat {
   public final AccessibilityNodeProvider provider;

   public AccessibilityNodeProviderCompat() {
      if (Build.VERSION.SDK_INT >= 26) {
         this.provider = new AccessibilityProviderApi26(this);
      } else {
         this.provider = new AccessibilityProvider(this);
      }

   }

   public AccessibilityNodeProviderCompat(AccessibilityNodeProvider provider) {
      this.provider = provider;
   }

   public RectProvider createAccessibilityNodeInfo(int virtualViewId) {
      return null;
   }

   public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return false;
   }

   public void performExtraAction(int virtualViewId, RectProvider extraAction, String host, Bundle arguments) {
   }

   public RectProvider findFocus(int focus) {
      return null;
   }
}
