/*
 * Callable that defers a call on an ads_mobile_sdk.i03 object using the captured context, key,
 * view and activity. Mode 0 calls its c method and every other mode its d method; call returns
 * that method's result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.concurrent.Callable;

public final class ViewActionCallable implements Callable {

    public final int mode;

    public final ads_mobile_sdk.i03 adapter;

    public final Context context;

    public final String key;

    public final View view;

    public final Activity activity;

    public ViewActionCallable(ads_mobile_sdk.i03 adapter, Context context, String key, View view, Activity activity, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.context = context;
        this.key = key;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final Object call() {
        // All five values are fixed at construction, so repeated calls make the same invocation
        // with the same arguments.
        switch (mode) {
            case 0: {
                ads_mobile_sdk.i03 adapter = this.adapter;
                Context context = this.context;
                String key = this.key;
                View view = this.view;
                Activity activity = this.activity;
                return adapter.c(context, key, view, activity);
            }
        }
        ads_mobile_sdk.i03 adapter = this.adapter;
        Context context = this.context;
        String key = this.key;
        View view = this.view;
        Activity activity = this.activity;
        return adapter.d(context, key, view, activity);
    }

}
