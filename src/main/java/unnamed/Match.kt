package unnamed

/**
 * One cell of ChangeIconSelectActivity's grid: the icon already matched to the app (IconMatch),
 * an icon of the pack (Icon2) or a group header (GroupHeaderItem).
 */
abstract class Match

/** A header row naming the pack's next group of icons. */
data class GroupHeaderItem(@JvmField val title: String) : Match()
