/*
 * A parameterless sharing strategy. command turns the upstream subscription-count flow into a
 * command flow by running WhileSubscribedBlock inside a TransformingChannelFlow, passing that to
 * CollectableFlow together with a StatusCheckLambda, and wrapping the result. Instances hold no
 * state, so all of them are equal, share one hash, and print the same text.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class WhileSubscribedStrategy implements Mapper {
    @Override
    public SharedFlowCollector2 command(SubscriptionCountFlow upstream) {
        WhileSubscribedBlock block = new WhileSubscribedBlock(this, null);
        int concurrency = ConcurrencyConfig.CONCURRENCY_NONE;
        // The channel flow runs the block over the upstream in an empty coroutine context,
        // suspending producers when its buffer is full.
        TransformingChannelFlow channelFlow = new TransformingChannelFlow(block,
                upstream, EmptyCoroutineContext.INSTANCE, -2, BufferOverflow.SUSPEND);
        StatusCheckLambda predicate = new StatusCheckLambda(2, null, 1);

        CollectableFlow collectable = new CollectableFlow(channelFlow, predicate, 2);
        return ComposableLambdaFactory.wrapFlow(collectable);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WhileSubscribedStrategy; // all WhileSubscribed strategies are equal
    }

    @Override
    public int hashCode() {
        return Integer.MIN_VALUE; // all WhileSubscribed strategies have the same hash
    }

    @Override
    public String toString() {
        // The list is built with nothing added, so the text joined between the parentheses is
        // empty.
        List list = CollectionsKt.build(CollectionsKt.createListBuilder(2));

        return ViewUtils2.appendCharTo(new StringBuilder("SharingStarted.WhileSubscribed("), CollectionsKt.joinToString((Iterable) list, ", ", "", "", -1, "...", null), ')');
    }
}
