package unnamed;

import java.util.ArrayList;

/**
 * What a LockPatternView reports while a pattern is drawn: the first touch, a clear, and the
 * finished list of cells.
 */
public interface PatternListener {
    void onPatternStart();

    void onPatternCleared();

    void onPatternDetected(ArrayList list);
}
