/*
 * Appends the number and then the suffix to the given builder and returns its whole contents.
 */
package unnamed

object CoroutineHelpers {

  @JvmStatic
  fun appendAndBuild(number: Long, suffix: String, builder: StringBuilder): String {
    builder.append(number)
    builder.append(suffix)
    return builder.toString()
  }
}
