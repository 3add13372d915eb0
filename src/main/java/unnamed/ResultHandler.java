package unnamed;

/**
 * Receives the text result of a background request (null when there is none).
 */
public interface ResultHandler {
    void handle(String result);
}
