/*
 * Moves between user-perceived character boundaries by delegating to a character BreakIterator
 * built over the string form of the given text.
 */
package unnamed;

import java.text.BreakIterator;

public final class GraphemeIterator extends AnimatedView
{
    public final BreakIterator iterator;
    
    public GraphemeIterator(final CharSequence charSequence) {
        final BreakIterator graphemeInstance = BreakIterator.getCharacterInstance();
        graphemeInstance.setText(charSequence.toString());
        this.iterator = graphemeInstance;
    }
    
    /**
     * Both methods return BreakIterator.DONE (-1) when there is no boundary in that direction.
     */
    @Override
    public final int following(final int n) {
        return this.iterator.following(n);
    }
    
    @Override
    public final int preceding(final int n) {
        return this.iterator.preceding(n);
    }
}
