/*
 * Bundles a letter circle view with its words, colours, optional typeface and a mutable index.
 */
package unnamed

import android.graphics.Typeface
import com.welrovan.cmnwidgetsdk.view.LetterCircleView

data class LetterCircleCarouselState(
    val view: LetterCircleView,
    val words: List<String>,
    val letterColor: Int,
    val circleColor: Int,
    val typeface: Typeface?,
    var index: Int,
)
