/*
 * Separator strings: one line of ten H characters, and two such lines joined by a newline.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class SeparatorConstants {
	public static final String SEPARATOR = StringsKt.repeat("H", 10);

	public static final String DOUBLE_SEPARATOR = SEPARATOR + "\n" + SEPARATOR;
}
