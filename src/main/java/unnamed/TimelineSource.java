/*
 * Declares queries over values keyed by microsecond timestamps, plus closed state, duration and a
 * clock.
 */
package unnamed;

public interface TimelineSource {

	boolean isClosed();
	
	boolean isValidAt(long timeUs);
	
	CacheValue getEntry(long timeUs);
	
	long getDuration();
	
	Object getValueAt(long timeUs);
	
	Object getCurrentValue();
	
	AdRequest2 getClock();
	
}
