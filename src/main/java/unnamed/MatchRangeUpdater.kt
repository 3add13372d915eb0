package unnamed

import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult

/**
 * Replaces every match with an empty string while recording where the first
 * match starts and where the last match ends.
 */
class MatchRangeUpdater(
    val startIndex: Ref.IntRef,
    val endIndex: Ref.IntRef
) : (MatchResult) -> CharSequence {
    override fun invoke(match: MatchResult): CharSequence {
        // -1 means no match has been seen yet, so only the first match sets the start.
        if (startIndex.element == -1) {
            startIndex.element = match.range.first
        }
        // The end is exclusive: a match over 3..5 stores 6.
        endIndex.element = match.range.last + 1
        return ""
    }
}
