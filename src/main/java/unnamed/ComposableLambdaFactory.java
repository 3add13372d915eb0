package unnamed;

import android.content.Context;

/**
 * One instance per process, made from the application context when the application starts;
 * data is what it holds for the screens, and sharedData the copy they were last handed.
 */
public final class ComposableLambdaFactory {
    private static ComposableLambdaFactory instance;
    public static Object sharedData;

    public final Context context;
    public Object data;

    private ComposableLambdaFactory(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        getInstance(context);
    }

    public static synchronized ComposableLambdaFactory getInstance(Context context) {
        if (instance == null) {
            instance = new ComposableLambdaFactory(context.getApplicationContext());
        }
        return instance;
    }
}
