/*
 * Channel flow with two modes chosen by kind. With kind 0, block is a Function2 called directly on
 * collection. With any other kind, block is an Iterable of SharedFlowCollector2, and each element
 * goes to its own launched task. Context, capacity and overflow policy live in ChannelFlowBase.
 * create rebuilds a copy with new values but the same block, and produceImpl for kind 1 starts its
 * own producer coroutine over a new buffered channel.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public class ContinuationWrapper extends ChannelFlowBase {
    public final Object block;
    public final int kind;

    public ContinuationWrapper(Object block, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int kind) {
        super(context, capacity, onBufferOverflow);
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Object collectTo(JobHandle jobHandle, Continuation consumer) {
        Object obj;
        switch (kind) {
            case 0:
                obj = ((Function2) block).invoke(jobHandle, consumer);
                // Any result that is not the suspension marker becomes Unit; the marker itself is
                // returned so the caller suspends.
                if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return Unit.INSTANCE;
                }
                return obj;
            default:
                // A single forwarding collector wrapping jobHandle is shared by every task
                // launched in the loop.
                ForwardingFlowCollector forwardingFlowCollector = new ForwardingFlowCollector(jobHandle);
                for (SharedFlowCollector2 coroutineName : (Iterable<SharedFlowCollector2>) block) {
                    BitmapUtils3.launch(jobHandle, (CoroutineContext) null, (CoroutineStart) null, new SuspendTaskLambda(coroutineName, forwardingFlowCollector, (Continuation) null, 12), 3);
                }
                // An empty Iterable launches nothing and still returns Unit.
                return Unit.INSTANCE;
        }
    }

    @Override
    public ChannelFlowBase create(CoroutineContext context, int i, BufferOverflow onBufferOverflow) {
        switch (kind) {
            case 0:
                return new ContinuationWrapper((Function2) block, context, i, onBufferOverflow, 0);
            default:
                // Any kind other than 0 becomes 1 in the copy, so produceImpl's kind-1 branch
                // applies to it.
                return new ContinuationWrapper((Iterable) block, context, i, onBufferOverflow, 1);
        }
    }

    @Override
    public FlowChannel produceImpl(CoroutineScope coroutineScope) {
        switch (kind) {
            case 1:
                SuspendTaskLambda suspendTaskLambda = new SuspendTaskLambda(this, (Continuation) null, 10);
                // This branch uses SUSPEND whatever onBufferOverflow the base holds; only the
                // stored capacity is carried over.
                BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
                CoroutineStart start = CoroutineStart.DEFAULT;
                BufferedChannel channel = ChannelFactory.create(capacity, 4, bufferOverflow);
                CoroutineContext newContext = CoroutineContexts.newCoroutineContext(coroutineScope, context);
                ProducerCoroutine producer = new ProducerCoroutine(newContext, channel);
                // The producer coroutine itself is returned as the channel the flow reads from.
                producer.start(start, producer, suspendTaskLambda);
                return producer;
            default:
                // Kind 0, or any kind except 1 on an instance built directly, falls back to the
                // base implementation.
                return super.produceImpl(coroutineScope);
        }
    }

    @Override
    public String toString() {
        String str;
        switch (kind) {
            case 0:
                str = "block[" + ((Function2) block) + "] -> ";
                break;
            default:
                str = "";
                break;
        }
        return str + super.toString();
    }
}
