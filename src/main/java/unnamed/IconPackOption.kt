package unnamed

/** One icon pack the icon studio offers, by name ("Default" is the studio's own icons). */
data class IconPackOption(val name: String) {
    override fun toString(): String = name
}
