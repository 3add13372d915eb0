/*
 * Resolves a typeface from family, weight, style and mode through the holder's FontLoader. A
 * FontSuccess yields its value directly; any other result is pushed onto fontHolder.typefaceState
 * as a new Dispatcher2 linked to the previous state, and that state's tertiary is returned.
 */
package unnamed

import android.graphics.Typeface

class TypefaceResolver(
    val fontHolder: FontHolder
): Function4<SharedResources, FontStyle, FontStyle2, FilterMode, Typeface> {
    override operator fun invoke(
        family: SharedResources,
        weight: FontStyle,
        styleValue: FontStyle2,
        modeValue: FilterMode,
    ): Typeface {
        val style = styleValue.style
        val mode = modeValue.mode
        val result = (fontHolder.loader as FontLoader).getTypeface(
            family,
            weight,
            style,
            mode
        )
        if (result is FontSuccess) {
            return result.value as Typeface
        } else {
            fontHolder.typefaceState = Dispatcher2(
                dome = result,
                orbit = fontHolder.typefaceState
            )
            return fontHolder.typefaceState.tertiary as Typeface
        }
    }
}
