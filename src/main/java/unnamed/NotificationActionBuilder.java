/*
 * Builds a notification action from an icon resource id, a title and a PendingIntent. A nonzero id
 * becomes an IconCompat resource icon, and iconResId keeps its id when the icon's type resolves to
 * IconCompat's resource type, 2. The title is shortened through NotificationTexts.limitLength,
 * auto-cancel and generated replies are turned on, and extras starts as a new Bundle.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import java.lang.reflect.InvocationTargetException;

public final class NotificationActionBuilder {
   public final CharSequence title;
   public int iconResId;
   public final Bundle extras;
   public final PendingIntent actionIntent;
   public final boolean allowGeneratedReplies;
   public boolean autoCancel;
   public IconCompat icon;

   public NotificationActionBuilder(int icon, String title, PendingIntent intent) {
      IconCompat iconCompat;
      // A zero id means no icon, so icon stays null and iconResId stays 0.
      if (icon == 0) {
         iconCompat = null;
      } else {
         iconCompat = IconCompat.createWithResource(null, "", icon);
      }

      Bundle extras = new Bundle();
      this.autoCancel = true;
      this.icon = iconCompat;
      if (iconCompat != null) {
         // An unknown type is read from the wrapped platform icon
         int type = iconCompat.mType;
         // From API 28 on, IconApiHelper resolves the type; API 23 to 27 calls getType by
         // reflection; below API 23 the type stays -1.
         if (type == -1) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 23) {
               Object platformIcon = iconCompat.mObj1;
               if (sdk >= 28) {
                  type = IconApiHelper.getIconType(platformIcon);
               } else {
                  try {
                     type = (Integer) platformIcon.getClass().getMethod("getType").invoke(platformIcon);
                  } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                     Log.e("IconCompat", "Unable to get icon type " + platformIcon, e);
                     type = -1;
                  }
               }
            }
         }
         if (type == 2) {
            this.iconResId = iconCompat.getResId();
         }
      }

      this.title = NotificationTexts.limitLength(title);
      this.actionIntent = intent;
      this.extras = extras;
      this.allowGeneratedReplies = true;
      this.autoCancel = true;
   }
}
