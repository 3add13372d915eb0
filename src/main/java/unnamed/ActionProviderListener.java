/*
 * Passes a platform action provider's visibility change on to the menu that owns the menu item
 * held by the callback, so the menu can react to that item showing or hiding.
 */
package unnamed;

import android.view.ActionProvider;

public final class ActionProviderListener extends ActionProviderBase implements ActionProvider.VisibilityListener {
  public final ActionProvider provider;
  
  /**
   * Until this is set, visibility changes are ignored.
   */
  public MultiTypeHolder2 callback;
  
  public ActionProviderListener(MenuItemWrapper owner, ActionProvider provider) {
    this.provider = provider;
  }
  
  @Override
  public final void onActionProviderVisibilityChanged(boolean paramBoolean) {
    MultiTypeHolder2 multiTypeHolder2 = this.callback;
    if (multiTypeHolder2 != null) {
      // The callback's source must be a MenuItemImpl, or this cast throws.
      MenuItemImpl menuItemImpl = (MenuItemImpl)multiTypeHolder2.source;
      menuItemImpl.menu.onItemVisibleChanged(menuItemImpl);
    } 
  }
}
