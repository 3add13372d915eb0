/*
 * Turns a TargetDateView's countdown selection on for mode 0 and off for any other mode, updating
 * both countDownSelected and the view's selected state.
 */
package unnamed;

import android.view.View;

import com.collection.dalnorio.customview.TargetDateView;

public final class TargetDateClickListener implements View.OnClickListener{
	
	public final TargetDateView view;
	public final int mode;
	
	public TargetDateClickListener(TargetDateView view, int mode){
		this.mode = mode;
		this.view = view;
	}
	
	private static final int MODE_COUNTDOWN = 0;
	
	@Override
	public final void onClick(final View v){
		switch(this.mode){
			case MODE_COUNTDOWN:{
				// The flag is written before setSelected, so anything setSelected triggers sees
				// the new value.
				this.view.countDownSelected = true;
				this.view.setSelected(true);
				break;
			}
			default:{
				this.view.countDownSelected = false;
				this.view.setSelected(false);
			}
		}
	}
}
