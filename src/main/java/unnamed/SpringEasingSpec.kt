/*
 * Spring animation spec compared by value. create converts the optional anchor through the
 * request's converter and builds a VectorSpring from it; with no anchor it builds a SpringHolder
 * around a SpringSpec made with 0.01f. Either result is wrapped in AnimationWrapper and returned
 * inside a SearchHolder.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

class SpringEasingSpec(
    val dampingRatio: Float,
    val stiffness: Float,
    val anchor: Any?,
) : SpecFactory {

    override fun create(qc: AdRequest2): CachePolicy {
        val convertToVector: VectorValue? = if (anchor == null) {
            null
        } else {
            // The cast throws ClassCastException if the converter returns anything other than a
            // VectorValue.
            qc.converter.invoke(anchor) as VectorValue
        }

        val step: AnimationSource = if (convertToVector != null) {
            VectorSpring(convertToVector, dampingRatio, stiffness)
        } else {
            val holder = SpringHolder()
            holder.spring = SpringSpec(dampingRatio, stiffness, 0.01f)
            holder
        }

        return SearchHolder().also {
            it.animation = AnimationWrapper(step)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is SpringEasingSpec) {
            return other.dampingRatio == dampingRatio &&
                other.stiffness == stiffness &&
                Intrinsics.areEqual(other.anchor, anchor)
        }
        return false
    }

    override fun hashCode(): Int {
        // hashCode reads the same three fields that equals compares: the anchor hash (0 for null)
        // times 31 is mixed with dampingRatio by HashUtils.combine, then the raw bits of stiffness
        // are added.
        val combined = HashUtils.combine((anchor?.hashCode() ?: 0) * 31, dampingRatio, 31)
        return java.lang.Float.floatToIntBits(stiffness) + combined
    }

    /**
     * Anchor-only constructor, which fills in damping 1.0 and stiffness 1500.
     */
    constructor(anchor: Any?) : this(1.0f, 1500.0f, anchor)
}
