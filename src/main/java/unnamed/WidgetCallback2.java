package unnamed;

/** The preview-view setters (WidgetEditListener) under the name some views implement. */
public interface WidgetCallback2 extends WidgetEditListener {
}
