/*
 * Builds Topics API requests and the TopicsManager they go through, with variant choosing both.
 * Variants 1 and 2 look the manager up as a system service by name, while 0 and any other value
 * use TopicsManager.get; variants 0 and 2 build their own request, while 1 and others defer to the
 * superclass.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;
import android.adservices.topics.TopicsManager;
import android.content.Context;

import java.util.Objects;

public final class TopicsRequestFactory extends FlowProcessor {
    public final int variant;

    public TopicsRequestFactory(Context context, int variant) {
        super(variant == 1 || variant == 2 ? ServiceUtils.toTopicsManager(context.getSystemService(ServiceUtils.getTopicsServiceName())) : TopicsManager.get(context));
        this.variant = variant;
        // Runs only after the superclass call, whose argument has already used the context to
        // fetch the manager.
        Objects.requireNonNull(context);
    }

    @Override
    public GetTopicsRequest createRequest(GetTopicsRequest2 topicsOptions) {
        switch (variant) {
            case 0:
                Objects.requireNonNull(topicsOptions);
                // Fixed ads SDK name plus the caller's record-observation flag; variant 2 builds
                // the same request below.
                GetTopicsRequest build = new GetTopicsRequest.Builder()
                        .setAdsSdkName("com.google.android.libraries.ads.mobile.sdk")
                        .setShouldRecordObservation(topicsOptions.shouldRecordObservation)
                        .build();
                Objects.requireNonNull(build);
                return build;
            case 1:
            default:
                return super.createRequest(topicsOptions);
            case 2:
                Objects.requireNonNull(topicsOptions);
                GetTopicsRequest build2 = new GetTopicsRequest.Builder()
                        .setAdsSdkName("com.google.android.libraries.ads.mobile.sdk")
                        .setShouldRecordObservation(topicsOptions.shouldRecordObservation)
                        .build();
                Objects.requireNonNull(build2);
                return build2;
        }
    }
}
