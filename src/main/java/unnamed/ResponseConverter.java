package unnamed;

/**
 * Turns a CalendarConfig into an AbstractCalendar; each subclass decides how.
 */
public abstract class ResponseConverter {
  public abstract AbstractCalendar convert(CalendarConfig config);
}
