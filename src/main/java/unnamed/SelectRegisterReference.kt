/*
 * Function-reference object of type (LongValue, SelectController, Any?) -> Unit, with registerRef
 * as its one shared instance named register; invoking it schedules a CradleCacheTask for the
 * controller after the LongValue's delay.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectRegisterReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<@ParameterName(name = "p1") LongValue, @ParameterName(name = "p2") SelectController<*>, @ParameterName(name = "p3") Any?, Unit> {
    companion object {
        val registerRef = SelectRegisterReference(
            3,
            LongValue::class.java,
            "register",
            "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }

    override fun invoke(delay: LongValue, cont: SelectController<*>, selectId: Any?) {
        val scheduledDeadline: Long = delay.value
        // A zero or negative delay completes at once by setting result to Unit, with nothing
        // scheduled.
        if (scheduledDeadline <= 0) {
            cont.result = Unit
            return
        }
        val callback: Runnable = CradleCacheTask(29, cont, delay)
        val context: CoroutineContext = cont.context
        // The timeout is scheduled through the delay support of the controller's own context, and
        // the returned handle is kept in disposeHandle.
        cont.disposeHandle = CoroutineDelayHelper.delayFor(context).scheduleTimeout(scheduledDeadline, callback, context)
    }
}
