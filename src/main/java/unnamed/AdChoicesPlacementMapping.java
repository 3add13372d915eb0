/*
 * Maps each AdChoicesPlacement constant's ordinal to a case number from 1 to 4 so a switch can
 * branch on it. Each store sits in its own try, so a constant missing at runtime leaves its slot
 * unset.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement;

public abstract class AdChoicesPlacementMapping {
  public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement;

  static {
    // The array is sized to the enum's current constant count, and any slot not filled below stays
    // 0, which matches no case.
    int[] map = new int[AdChoicesPlacement.values().length];
    try {
      map[AdChoicesPlacement.TOP_LEFT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[AdChoicesPlacement.BOTTOM_LEFT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[AdChoicesPlacement.BOTTOM_RIGHT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[AdChoicesPlacement.TOP_RIGHT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdChoicesPlacement = map;
  }
}
