package unnamed

/**
 * Runs the follow-up effects whenever the flag observed by [state] changes.
 */
class StateChangeLambda(
    val state: er2,
    val animated: Boolean,
    val transition: TypeCacheHolder,
    val motion: DataResult,
    val lifecycle: va2,
    val callbacks: Callbacks,
    val job: DataSource2,
    val scope: nn0,
    val repository: TaskDispatcher
) : Function1<BooleanEvent, Unit> {

    /**
     * A repeated event with the same value returns here, so the effects, launch and reset below
     * run once per actual change.
     */
    override fun invoke(event: BooleanEvent) {
        // Only do something when the flag actually changes
        if (state.b() != event.value()) {
            // record new state
            state.f.value = event.value()

            // start or stop the effects based on the new state and the animation flag
            if (state.b() && animated) {
                // Effects start only when the new flag and animated are both true. With animated
                // false, the effects are stopped even when the flag turns on.
                LiveEffects.start(transition, state, motion, lifecycle, callbacks)
            } else {
                LiveEffects.stop(state)
            }

            if (event.value()) {
                // launch the follow-up work when a target is available
                val offset = state.d()
                // A null offset skips the launch for this change. Nothing retries it until the
                // flag goes false and then true again.
                if (offset != null) {
                    BitmapUtils3.launch(
                        scope,
                        null,
                        null,
                        GalleryConfigCoroutine(
                            repository,
                            motion,
                            state,
                            offset,
                            callbacks,
                            null,
                            3
                        ),
                        3
                    )
                }
            }

            if (!event.value()) {
                // flag cleared: reset the pending job
                job.reset(null)
            }
        }
    }
}
