package unnamed;

import kotlin.text.StringsAliasKt;

/**
 * Static fields initialize in textual order, so SEPARATOR must stay above DOUBLE_SEPARATOR.
 */
public abstract class SeparatorConstants {
	public static final String SEPARATOR = StringsAliasKt.I("H", 10);

	public static final String DOUBLE_SEPARATOR = SEPARATOR + "\n" + SEPARATOR;
}
