/*
 * Stores the arguments for one of two content calls and replays the chosen call with a composer.
 * The public constructors fix chemistryMode and put their arguments into the shared untyped
 * payload and modifier fields; invoke casts them back, so the mode must match what was stored.
 */
package unnamed

class RecomposeLambda private constructor(
    private val chemistryMode: Int,

    private val payload: Any?,
    private val modifier: Any?,

    private val currentValue: Boolean,
    private val changedBits: Int
) : Function2<UiComposer, Int, Unit> {

    /**
     * Mode 0: modifier and payload later go to AnimatedView.content.
     */
    constructor(
        modifier: ViewModifier,
        payload: Function0<Unit>,
        current: Boolean,
        changedBits: Int
    ) : this(
        0,
        payload,
        modifier,
        current,
        changedBits
    )

    constructor(
        current: Boolean,
        direction: DirectionState,
        payload: DataSource2,
        changedBits: Int
    ) : this(
        1,
        payload,
        direction,
        current,
        changedBits
    )

    override fun invoke(comp: UiComposer, marker: Int) {

        // Bit 0 is set on the captured bits before adjustChangedFlags; the marker argument is not
        // used.
        val snapshotMask =
            AndroidUtils.adjustChangedFlags(changedBits or 1)

        if (chemistryMode == 0) {

            AnimatedView.content(
                modifier as ViewModifier,
                payload as Function0<Unit>,
                currentValue,
                comp,
                snapshotMask
            )

        } else {

            ScaleFactorUtils.content(
                currentValue,
                modifier as DirectionState,
                payload as DataSource2,
                comp,
                snapshotMask
            )
        }
    }
}
