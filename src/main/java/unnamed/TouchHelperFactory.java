/*
 * Creates a Releasable tied to this queue: mode 0 gives CacheKey2, and any other mode gives
 * QueueReleasable.
 */
package unnamed;

public final class TouchHelperFactory extends ValueQueue{
	
	public final int mode;
	
	public TouchHelperFactory(int mode){
		this.mode = mode;
	}
	
	public final Releasable createHelper(){
		switch(this.mode){
			case 0:{
				return new CacheKey2(this);
			}
			default:{
				return new QueueReleasable(this);
			}
		}
	}
}
