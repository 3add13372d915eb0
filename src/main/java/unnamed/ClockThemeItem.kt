package unnamed

/** One built-in clock theme of the clock settings grid: its theme key and whether it is applied. */
class ClockThemeItem {
    var name: String? = null
    var applied = false
}
