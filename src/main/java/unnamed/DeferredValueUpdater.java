/*
 * Applies a value to an animation target according to mode. Modes 0 and 1 need a loaded
 * composition; without one they queue a fresh copy with the same value and mode on target.pending.
 */
package unnamed;

public final class DeferredValueUpdater implements IndexedTask{
	
	public final ActionTarget target;
	public final float value;
	public final int mode;
	
	public DeferredValueUpdater(final ActionTarget target, final float value, final int mode){
		this.mode = mode;
		this.target = target;
		this.value = value;
	}
	
	@Override
	public final void run(){
		switch(this.mode){
			case 0:{
				final ActionTarget target = this.target;
				final LottieComposition composition = target.composition;
				if(composition == null){
					target.pending.add(new DeferredValueUpdater(target, this.value, 0));
				} else{
					final FrameDriver driver = target.driver;
					final float firstFrame = composition.startValue;
					final float lastFrame = composition.endValue;
					final float v0 = this.value;
					// PathUtils2.lerp maps the value between the composition's startValue and
					// endValue, and driver.current is passed back unchanged as the first argument.
					final float progress = PathUtils2.lerp(firstFrame, lastFrame, v0);
					driver.setValue(driver.current, progress);
				}
				break;
			}
			case 1:{
				final ActionTarget target = this.target;
				final LottieComposition composition = target.composition;
				if(composition == null){
					target.pending.add(new DeferredValueUpdater(target, this.value, 1));
				} else{
					final float frame = PathUtils2.lerp(composition.startValue, composition.endValue, this.value);
					// The cast truncates toward zero, so 30.7 becomes frame 30.
					target.setFrame((int) frame);
				}
				break;
			}
			default:{
				final ActionTarget target = this.target;
				// setProgress gets the raw value whether or not a composition is loaded.
				target.setProgress(this.value);
			}
		}
	}
}
