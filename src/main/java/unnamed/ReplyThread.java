package unnamed;

import com.example.feedback_client.GetFeedBackService;

/**
 * The feedback service's reply fetch. Kind 0 (started on bind) asks every updateInterval for as
 * long as the service stays bound and this is still its fetch thread; kind 1 (started by each start
 * command) asks once. Each ask posts the service's request (uid, product, last time) through
 * fetchReply, whose message to the reply handler carries the kind as what.
 */
public final class ReplyThread extends Thread {
    public final GetFeedBackService service;
    public final int kind;

    public ReplyThread(GetFeedBackService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        do {
            service.fetchReply(kind, String.valueOf(service.requestJson));
            if (kind != 0) {
                return;
            }
            try {
                Thread.sleep(service.updateInterval);
            } catch (InterruptedException e) {
                return;
            }
        } while (service.bound && service.fetchThread == this);
    }
}
