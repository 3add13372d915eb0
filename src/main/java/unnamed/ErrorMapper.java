/*
 * Adapts a handler into a Guava Function. Kind 0 casts the input to NetworkException, kind 1 to
 * UnknownHostException and any other kind to SocketException, then calls the matching overload of
 * handler.a. An input of another type fails the cast with ClassCastException.
 */
package unnamed;

import com.google.common.base.Function;

import java.net.SocketException;
import java.net.UnknownHostException;

public final class ErrorMapper implements Function {

    public final ads_mobile_sdk.xh2 handler;
    public final int kind;

    public ErrorMapper(ads_mobile_sdk.xh2 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                return this.handler.a((NetworkException) obj);
            }
            case 1: {
                return this.handler.a((UnknownHostException) obj);
            }
            default: {
                return this.handler.a((SocketException) obj);
            }
        }
    }
}
