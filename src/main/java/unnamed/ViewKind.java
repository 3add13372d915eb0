/*
 * Four kinds of item: widget, app, screen layout and live effect.
 */
package unnamed;

public enum ViewKind {
    WIDGET,
    APP,
    SCREEN_LAYOUT,
    LIVE_EFFECT;

}
