/*
 * Data-binding base class that keeps final references to a panel's views: a title, two switches,
 * four seekbar containers and a LinearLayout. Concrete bindings pass in the inflated views, and
 * callers reach them through these public fields.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class IconEditSettingsHolder extends ViewDataBinding
{
	public final LinearLayout container;
	public static final int DEFAULT_FLAG = 0;
	public final SeekbarContainerView fourthSeekbar;
	public final SwitchMaterial firstSwitch;
	public final SwitchMaterial secondSwitch;
	public final TextView titleView;
	public final SeekbarContainerView firstSeekbar;
	public final SeekbarContainerView secondSeekbar;
	public final SeekbarContainerView thirdSeekbar;

	public IconEditSettingsHolder(
		final DataBindingComponent dataBindingComponent,
		final View view,
		final TextView titleView,
		final SwitchMaterial firstSwitch,
		final SeekbarContainerView firstSeekbar,
		final SwitchMaterial secondSwitch,
		final SeekbarContainerView secondSeekbar,
		final SeekbarContainerView thirdSeekbar,
		final LinearLayout container,
		final SeekbarContainerView fourthSeekbar)
	{
		// The root view and binding component go to ViewDataBinding with 0 as the middle argument.
		// The view fields are final, so each holder stays tied to one inflated root.
		super(view, 0, dataBindingComponent);
		this.titleView = titleView;
		this.firstSwitch = firstSwitch;
		this.firstSeekbar = firstSeekbar;
		this.secondSwitch = secondSwitch;
		this.secondSeekbar = secondSeekbar;
		this.thirdSeekbar = thirdSeekbar;
		this.container = container;
		this.fourthSeekbar = fourthSeekbar;
	}

}
