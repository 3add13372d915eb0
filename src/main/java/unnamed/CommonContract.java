package unnamed;

/**
 * The supertype of WidgetUtils; no code calls a method through this type, so it declares none.
 */
public interface CommonContract {
}
