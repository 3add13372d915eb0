package unnamed;

import java.util.ArrayList;

/**
 * Interface for submitting a list of items to a callback.
 */
public interface SubmitCallback {

    void reset();

    /**
     * Receives a whole list of changes in one call.
     */
    void submitItems(ArrayList changes);

}
