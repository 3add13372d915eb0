/*
 * Shared singleton that reports the SDK extension version for API level 31.
 */
package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkExtensionInfo {
  public static final SdkExtensionInfo instance = new SdkExtensionInfo();
  
  public final int getExtensionVersion() {
    return SdkExtensions.getExtensionVersion(31);
  }
}
