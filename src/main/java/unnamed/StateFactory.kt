package unnamed

/**
 * Makes the state object that a holder keeps.
 */
interface StateFactory {
    fun createState(): Any
}
