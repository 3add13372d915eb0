package unnamed

/**
 * The source a type 15 [SharedStateHolder] keeps in its data slot. The app only hands it over
 * through that constructor; nothing reads members of it, so it has none.
 */
class LinkedSource
