package unnamed;

/**
 * Told whether a save (icon shapes, icon decorators...) went through.
 */
public interface ScaleCallback {
    void onSuccess();

    void onError(Throwable th);
}
