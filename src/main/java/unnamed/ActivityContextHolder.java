/*
 * Abstract base that keeps the given activity in both hostActivity and activityContext, plus a
 * Handler built on the constructing thread's looper and a new CoreFragment, all final.
 */
package unnamed;

import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ActivityContextHolder extends SlotContainer {
    public final AppCompatActivity activityContext;
    public final CoreFragment helper;
    public final AppCompatActivity hostActivity;
    public final Handler handler;

    public ActivityContextHolder(AppCompatActivity activity) {
        super();
        Handler mainHandler = new Handler();
        this.hostActivity = activity;
        this.activityContext = activity;
        this.handler = mainHandler;
        this.helper = new CoreFragment();
    }
}
