/*
 * Picks a calendar system by kind: kind 0 builds a Gregorian system and any other value a Julian
 * one, and toString reports the matching name.
 */
package unnamed;

public final class CalendarSystem extends ResponseConverter {
	public final int kind;

	public CalendarSystem(int kind) {
		this.kind = kind;
	}

	public final AbstractCalendarSystem createSystem(UnixtimeCalendar config) {
		switch (kind) {
			case 0:
				return new GregorianCalendarSystem("GREGORIAN", config, 4);
			default:
				return new JulianCalendarSystem("JULIAN", config, 4);
		}
	}

	public final String toString() {
		switch (kind) {
			case 0:
				return "GREGORIAN";
			default:
				return "JULIAN";
		}
	}
}
