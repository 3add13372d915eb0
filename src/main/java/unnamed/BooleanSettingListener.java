package unnamed;

/**
 * The app-wide holder of what the notification listener publishes: the media now playing
 * (mediaInfoData) and the package whose notification was removed (removedPackageData), which the
 * music widgets follow. An icon also keeps one as its pending update, the handler and the task
 * posted to it. The floating island follows its settings and decoration values here too.
 */
public class BooleanSettingListener {
    private static BooleanSettingListener instance;

    public final ListViewModel mediaInfoData = new ObservableValue();
    public final ListViewModel removedPackageData = new ObservableValue();
    /** The floating island follows the same two values: posted notifications and removed packages. */
    public final Object settingsObservable = mediaInfoData;
    public final Object decorationObservable = removedPackageData;
    public Object observable;
    public Object handler;
    public Object task;

    public static synchronized BooleanSettingListener getInstance() {
        if (instance == null) {
            instance = new BooleanSettingListener();
        }
        return instance;
    }
}
