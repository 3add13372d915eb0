package unnamed;

/**
 * The listener a roll-photos section gets from its binder: it carries the widget's edit config,
 * into which the section's switches record their changes (past-year and selected-photos flags).
 * The roll-photos view fires none of the state callbacks.
 */
public final class WidgetFinalizeListener implements StateListener {
    public final WidgetEditConfig config;

    public WidgetFinalizeListener(WidgetEditConfig config) {
        this.config = config;
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onReset() {
    }
}
