/*
 * Resumption frame for AssetLoader.loadDrawable: its fields keep the call's locals between
 * suspensions, and on resume it stores the result, sets the sign bit of labelBits and re-enters
 * loadDrawable with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchContinuation(
    private val owner: AssetLoader,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    var source: Any? = null
    var key: Any? = null
    var name: String? = null
    var resultValue: Result<Any?> = Result.success(null)
    var labelBits: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.resultValue = result
        this.labelBits = this.labelBits or Int.Companion.MIN_VALUE
        return owner.loadDrawable(null, null, this)
    }
}
