/*
 * Writes one group of Cronet engine options into a JSON options object. The constructor pairs an
 * options object with a kind, and applyTo hands both the object and the JSON to the matching
 * static helper on CronetEngine.Builder. Kind 0 expects QuicOptions and kind 1 expects
 * ConnectionMigrationOptions.
 */
package unnamed;

import org.chromium.net.ConnectionMigrationOptions;
import org.chromium.net.CronetEngine;
import org.chromium.net.DnsOptions;
import org.chromium.net.QuicOptions;
import org.json.JSONException;
import org.json.JSONObject;

public final class CronetOptionsApplier implements JsonOptionsPatch {
    public final int kind;
    public final Object options;

    public CronetOptionsApplier(Object opts, int kind) {
        this.kind = kind;
        this.options = opts;
    }

    @Override
    public final void applyTo(JSONObject cronetOptionsJson) throws JSONException {
        switch (this.kind) {
            case 0:
                CronetEngine.Builder.b((QuicOptions) this.options, cronetOptionsJson);
                break;
            case 1:
                CronetEngine.Builder.c((ConnectionMigrationOptions) this.options, cronetOptionsJson);
                break;
            // Any other kind, including negative values, casts the options to DnsOptions. A
            // mismatched object throws ClassCastException here.
            default:
                CronetEngine.Builder.a((DnsOptions) this.options, cronetOptionsJson);
                break;
        }
    }
}
