package unnamed

/** A decoration or texture the user can pick: its name (drawable or file name) and bundled drawable. */
data class DecorationItem(@JvmField val name: String, @JvmField val resId: Int)
