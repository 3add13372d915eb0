package unnamed;

/**
 * A widget that shows the time: told when the minute ticks, when the time or zone is set, and when
 * the date changes; removeSecondUpdate stops a running second hand while the widget is off screen.
 */
public interface TimeChangeListener {
    void onTimeChange();

    void onTimeTick();

    void onDateChange();

    void removeSecondUpdate();
}
