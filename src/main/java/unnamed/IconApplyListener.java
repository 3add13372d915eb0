package unnamed;

/**
 * Told on the main thread once IconInfo2's icon load has finished (the "icon request" that
 * LongPressRunnable kind 5 delivers): MultiTypeHolder2 kind 12 puts the loaded app icons on its
 * ClockView2.
 */
public interface IconApplyListener {
    void applyAppIconsToWidget();
}
