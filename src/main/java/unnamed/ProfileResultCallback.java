package unnamed;

/**
 * Told the result code (and any extra detail, such as the error) of a profile installation.
 */
public interface ProfileResultCallback {
    void onResult(int responseCode, Object extras);
}
