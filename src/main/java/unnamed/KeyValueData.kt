package unnamed

import java.util.LinkedHashMap
import java.util.Objects

/**
 * A set of key-value pairs. Array values are compared and hashed by their content.
 */
public class KeyValueData {
  /** Constructs a KeyValueData instance from a map of values. */
  public constructor(values: LinkedHashMap<String, Any?>) {
    // Entries are copied into a new HashMap, so later changes to the caller's map do not reach
    // this instance. The LinkedHashMap's insertion order is not kept.
    this.values = hashMapOf<String, Any?>().apply { putAll(values) }
  }

  /** Constructs a copy of the given KeyValueData instance. */
  public constructor(data: KeyValueData) {
    values = hashMapOf<String, Any?>().apply { putAll(data.values) }
  }

  @JvmField
  public val values: HashMap<String, Any?>

  /** Whether there is a String value with the given key. */
  public fun isStringValue(key: String): Boolean {
    return values[key] is String
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false
    other as KeyValueData

    // The key sets must match first. Then a null value matches only another null, and two arrays
    // match by content, nested arrays included.
    return values.keys == other.values.keys &&
      values.keys.all { key ->
        val value = values[key]
        val otherValue = other.values[key]
        if (value != null && otherValue != null) {
          if (value is Array<*> && otherValue is Array<*>) {
            value.contentDeepEquals(otherValue)
          } else {
            value == otherValue
          }
        } else {
          value === otherValue
        }
      }
  }

  override fun hashCode(): Int {
    // Summing the per-entry hashes makes the result independent of iteration order. Array entries
    // hash by content, so instances that are equal also hash the same.
    return 31 * values.entries.sumOf { entry ->
      val value = entry.value
      if (value is Array<*>) {
        Objects.hashCode(entry.key) xor value.contentDeepHashCode()
      } else {
        entry.hashCode()
      }
    }
  }

  override fun toString(): String {
    return "Data {${values.entries.joinToString { (key, value) ->
      "$key : ${if (value is Array<*>) value.contentToString() else value}"
    }}}"
  }

  public companion object {
    /** The empty KeyValueData instance. */
    @JvmField
    public val EMPTY: KeyValueData = KeyValueData(LinkedHashMap()).also {
      // The empty instance is serialized once, when the companion object initializes.
      KeyValueDataSerializer.serialize(it)
    }
  }

}
