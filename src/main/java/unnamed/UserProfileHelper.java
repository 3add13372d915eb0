/*
 * Wraps the system UserManager and PackageManager taken from one Context. It badges icons and
 * labels for a user profile, reads a profile's serial number, and lists the profiles as
 * UserHandleCompat values. Each per-user call uses the handle stored inside UserHandleCompat.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Helper class for system functions related to profiles (it uses nothing of GeneralUtils, the superclass the decompiled code gave it). */
public final class UserProfileHelper {
  public UserManager userManager;
  public final PackageManager packageManager;

  public UserProfileHelper(final Context context) {
    // "user" is the value of Context.USER_SERVICE.
    this.userManager = ((UserManager) context.getSystemService("user"));
    this.packageManager = context.getPackageManager();
  }

  public final Drawable getBadgedIcon(
      final Drawable icon, final UserHandleCompat user) {

    // user must be non-null here, because its handle is read directly.
    return this.packageManager.getUserBadgedIcon(icon, user.handle);
  }

  public final CharSequence getBadgedLabel(
      final CharSequence label, final UserHandleCompat user) {

    // A null user leaves the label unbadged.
    if (user == null) {
      return label;
    } else {
      return this.packageManager.getUserBadgedLabel(label, user.handle);
    }
  }

  public final long getSerialNumber(final UserHandleCompat user) {

    return this.userManager.getSerialNumberForUser(user.handle);
  }

  public final List getUserProfiles() {
    List<UserHandle> userProfiles =
        this.userManager.getUserProfiles();

    // A null result maps to the shared immutable empty list, so callers must not add to what they
    // receive. Otherwise a new list keeps the system's order.
    if (userProfiles == null) {
      return Collections.EMPTY_LIST;
    }

    ArrayList userProfileHandles = new ArrayList(userProfiles.size());

    for (UserHandle userHandle : userProfiles) {
      userProfileHandles.add(UserHandleCompat.of(userHandle));
    }
    return userProfileHandles;
  }
}
