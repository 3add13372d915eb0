package unnamed

/**
 * Stateless suspend function value that emits its second argument into the first.
 */
object EmitFunctionReference : suspend (sj1<Any?>, Any?) -> Unit {
    override suspend fun invoke(p1: sj1<Any?>, p2: Any?) {
        p1.emit(p2)
    }
}
