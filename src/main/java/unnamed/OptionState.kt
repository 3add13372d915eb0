package unnamed

/**
 * The store behind a customization picker (icon shapes, colours, icon packs...) that an option
 * asks whether it is the one in use.
 */
interface OptionState
