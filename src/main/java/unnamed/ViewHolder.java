package unnamed;

/**
 * All fields are final and set only in the constructor.
 */
public final class ViewHolder {

    public final ActionMenu layout;
    public final int position;
    public final androidx.appcompat.widget.e view;

    public ViewHolder(androidx.appcompat.widget.e view, ActionMenu menu, int position) {
        this.view = view;
        this.layout = menu;
        this.position = position;
    }
}
