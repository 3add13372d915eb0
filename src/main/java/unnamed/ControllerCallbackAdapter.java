/*
 * Adapts a controller callback so each event is forwarded to one of three static handlers, chosen
 * by the kind fixed at construction, with the stored target passed along.
 */
package unnamed;

import org.json.JSONException;

public final class ControllerCallbackAdapter implements com.ironsource.sdk.controller.l.a {
    public final Object target;
    public final int kind;

    public ControllerCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(com.ironsource.sdk.controller.f.a event) throws JSONException {
        int i = kind;
        Object obj = target;
        // The kind must match the target's type: 0 and 1 cast it to wn, and any other value casts
        // it to e, so a mismatch throws ClassCastException on the first event.
        switch (i) {
            case 0:
                com.ironsource.wn.e((com.ironsource.wn) obj, event);
                break;
            case 1:
                com.ironsource.wn.c((com.ironsource.wn) obj, event);
                break;
            default:
                com.ironsource.sdk.controller.e.d((com.ironsource.sdk.controller.e) obj, event);
                break;
        }
    }
}
