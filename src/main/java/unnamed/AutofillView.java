package unnamed;

/**
 * The Compose host view's side of ScrollSyncListener2 kind 0: told when a parent scrolls so it can refresh its
 * on-screen position. (Only this member is written; the Compose host-view copies that name more of it stay out.)
 */
public interface AutofillView {
    void onParentScrolled();
}
