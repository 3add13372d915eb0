package unnamed;

/**
 * Implemented by views that show one MenuItemModel, which is passed in through initialize.
 */
public interface ItemView {
    void initialize (MenuItemModel itemData, int param) ;
    MenuItemModel getItemData () ;
}
