package unnamed;

/**
 * Implemented by views that show one menu item (MenuItemImpl), which is passed in through initialize.
 */
public interface ItemView {
    void initialize (androidx.appcompat.view.menu.MenuItemImpl itemData, int param) ;
    androidx.appcompat.view.menu.MenuItemImpl getItemData () ;
}
