/*
 * Routes request results to an EditActivity: cached and fresh node lists both go to applyItems,
 * while an error shows a short network-failure toast and closes the activity.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.collection.widgetbox.edit.EditActivity;
import com.lib.request.Request;
import com.r.launcher.cool.R;

import java.util.ArrayList;

public final class WidgetLoadCallback implements Request.Callback {
	public final EditActivity activity;

	public WidgetLoadCallback(EditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCachedNodes(ArrayList nodes) {
		EditActivity.applyItems(activity, nodes);
	}

	@Override
	public final void onRawResponse(String json) {
		// Only dereferences json, so a null response throws NullPointerException; the text itself
		// is not used.
		json.getClass();
	}

	@Override
	public final void onError(Throwable t) {
		Activity act = activity;
		ScaleFactorUtils.makeText(act, R.string.widget_load_fail_network_error, Toast.LENGTH_SHORT).show();
		act.finish();
	}

	@Override
	public final void onNodes(ArrayList nodes) {
		EditActivity.applyItems(activity, nodes);
	}
}
