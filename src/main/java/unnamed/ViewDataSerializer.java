/*
 * Contract for turning a view into JSON: collectData builds a new object, and fillData receives an
 * existing one with tracking info and two flags.
 */
package unnamed;

import android.view.View;

import org.json.JSONObject;

public interface ViewDataSerializer {
    void fillData(View view, JSONObject jSONObject, ViewTrackingInfo viewTrackingInfo, boolean z, boolean z2);

    JSONObject collectData(View view);
}
