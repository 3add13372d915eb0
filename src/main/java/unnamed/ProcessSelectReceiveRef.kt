/*
 * A shared three-argument callable that processes a receive result. It ignores its second argument
 * and returns the third unchanged, unless that is the CLOSED marker; then it throws the receive
 * exception taken from the first argument, which must be a CompletionCallback.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ProcessSelectReceiveRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val channel = p1 as CompletionCallback
        // Identity comparison: only the CLOSED object itself triggers the throw, not an equal
        // value.
        if (p3 === ChannelSymbols.CLOSED) {
            throw channel.receiveException()
        }
        return p3
    }

    companion object {
        /**
         * The JVM signature lists two Object parameters; with the CompletionCallback receiver that
         * makes the arity of 3.
         */
        @JvmField
        val INSTANCE = ProcessSelectReceiveRef(
            3,
            CompletionCallback::class.java,
            "processResultSelectReceive",
            "processResultSelectReceive(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            0
        )
    }
}
