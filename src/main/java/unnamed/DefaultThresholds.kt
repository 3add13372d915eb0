/*
 * Holds one shared table from each TypeConverters converter to a default threshold: integer
 * converters map to 1, float to 0.01, rect, size and offset to 0.5, and dp ones to 0.1.
 */
package unnamed

abstract class DefaultThresholds {

    companion object {
        /**
         * Keys are typed Any, so a lookup must pass the same converter objects.
         */
        @JvmField
        val DEFAULTS: Map<Any, Float> = mapOf<Any, Float>(
            TypeConverters.intConverter to 1.0f,
            TypeConverters.intSizeConverter to 1.0f,
            TypeConverters.intOffsetConverter to 1.0f,
            TypeConverters.floatConverter to 0.01f,
            TypeConverters.rectConverter to 0.5f,
            TypeConverters.sizeConverter to 0.5f,
            TypeConverters.offsetConverter to 0.5f,
            TypeConverters.dpConverter to 0.1f,
            TypeConverters.dpOffsetConverter to 0.1f
        )
    }
}
