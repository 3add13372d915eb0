package unnamed;

/**
 * A task posted to a view, handler or executor; kind picks the work on target.
 * 13: the long press that a LongPressHelper (target) waits for: it fires the long click.
 * 5: IconInfo2's icon load (target, the icon request) is done: its icons go on the widget.
 * 6: a BillingManager's (target) billing start, as its constructor posts it: the client connects,
 * then BillingRunnable step 0 has the screen query its products and the owned purchases are read.
 * The kinds whose owners are not in the sources yet or keep the called method private (10 calendar
 * refresh, 17, 20, 23, 25 emoji gravity setup, 26 the flip widget list set-up, which
 * FlipWidgetConfigBottomSheet keeps private) do nothing.
 */
public final class LongPressRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public LongPressRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 5:
                // IconInfo2's app icon load has finished: the requester puts the icons on its widget.
                ((IconApplyListener) this.target).applyAppIconsToWidget();
                return;
            case 6: {
                BillingManager manager = (BillingManager) this.target;
                ((ns) manager.billingClient).a0(new ActionModeCallback2(manager, new BillingRunnable(manager, 0), false));
                return;
            }
            case 13:
                ((LongPressHelper) this.target).performLongClick();
                return;
            default:
                return;
        }
    }
}
