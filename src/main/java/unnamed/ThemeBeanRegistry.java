/*
 * Holds six shared ListViewModel instances, each also reachable through an alias field, and
 * publishes theme data to one of them.
 */
package unnamed;

import android.util.Log;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

public abstract class ThemeBeanRegistry {
  public static final ListViewModel primaryLock = new ListViewModel();
  /**
   * Each alias field refers to the same object as the field before it, not a copy.
   */
  public static final ListViewModel primaryLockAlias = primaryLock;
  public static final ListViewModel secondaryLock = new ListViewModel();
  public static final ListViewModel secondaryLockAlias = secondaryLock;
  public static final ListViewModel tertiaryLock = new ListViewModel();
  public static final ListViewModel tertiaryLockAlias = tertiaryLock;
  public static final ListViewModel quaternaryLock = new ListViewModel();
  public static final ListViewModel quaternaryLockAlias = quaternaryLock;
  public static final ListViewModel quinaryLock = new ListViewModel();
  public static final ListViewModel quinaryLockAlias = quinaryLock;
  public static final ListViewModel senaryLock = new ListViewModel();
  public static final ListViewModel senaryLockAlias = senaryLock;

  public static void applyThemeBeans(ThemeDataBeans themeDataBeans) {
    // String.valueOf logs a null argument as "null".
    Log.i("ThemeBeanRegistry", String.valueOf(themeDataBeans));
    // Only quaternaryLock receives the theme data; the other five instances are untouched here.
    quaternaryLock.postValue(themeDataBeans);
  }

}
