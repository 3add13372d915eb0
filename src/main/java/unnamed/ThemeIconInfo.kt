package unnamed

/**
 * One colour of the clock widgets' digit pictures: its name, its colour and the drawable prefix
 * of its digits ("<prefix>_<digit>").
 */
data class ThemeIconInfo(val name: String, val color: Int, val resourcePrefix: String)
