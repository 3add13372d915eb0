/*
 * Parses a shortcut from JSON text, taking its launch intent from the intent.launch URI and its
 * user from an optional userHandle serial number.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.UserHandle;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonShortcutInfo extends JSONObject {
   public final Intent launchIntent;
   public final UserHandle userHandle;

   public JsonShortcutInfo(Context context, String json) throws URISyntaxException, JSONException {
      super(json);
      // If intent.launch is missing, getString throws JSONException; if the URI is malformed,
      // parseUri throws URISyntaxException. Either one aborts construction.
      this.launchIntent = Intent.parseUri(this.getString("intent.launch"), 0);
      if (this.has("userHandle")) {
         UserProfileHelper utils = GeneralUtils.createSharedHelper(context);
         this.userHandle = UserHandleCompat.of(utils.userManager.getUserForSerialNumber(this.getLong("userHandle"))).handle;
      } else {
         // Without a serial number, the current process user is used only when
         // Utilities.enableFastPath is set; otherwise userHandle is null.
         this.userHandle = Utilities.enableFastPath ? android.os.Process.myUserHandle() : null;
      }
   }
}
