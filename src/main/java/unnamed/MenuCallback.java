/*
 * Menu item callbacks: one reports a click and returns a boolean, the other reports closing with a
 * success flag.
 */
package unnamed;

public interface MenuCallback {
	
	public boolean onMenuClicked(MenuItemData itemData);
	
	public void onCloseMenu(MenuItemData itemData, boolean succeed);

}
