package unnamed;

/**
 * Takes the widget picked in the edit-mode list while a flip widget is being set up.
 */
public interface FlipWidgetSelectListener {
    void bindWidget(ComponentItem item);
}
