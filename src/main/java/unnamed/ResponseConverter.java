package unnamed;

import org.dmfs.rfc5545.Weekday;

/**
 * Turns a Weekday (first day of the week) into an AbstractCalendar; each subclass decides how.
 */
public abstract class ResponseConverter {
  public abstract AbstractCalendar convert(Weekday config);
}
