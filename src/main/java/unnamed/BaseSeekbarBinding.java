package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class BaseSeekbarBinding extends ViewDataBinding {

    /**
     * Binds a title, an enable switch and two seek bar containers. All are fixed at construction,
     * and the second argument to ViewDataBinding is 0.
     */
    public BaseSeekbarBinding(Object bindingComponent, View root, TextView titleText, SwitchMaterial enableSwitch, SeekbarContainerView firstSeekBar, SeekbarContainerView secondSeekBar) {
        super(root, 0, bindingComponent);
        this.titleText = titleText;
        this.enableSwitch = enableSwitch;
        this.firstSeekBar = firstSeekBar;
        this.secondSeekBar = secondSeekBar;
    }

    public final TextView titleText;
    public final SwitchMaterial enableSwitch;
    public final SeekbarContainerView firstSeekBar;
    public final SeekbarContainerView secondSeekBar;
    public static final int DEFAULT_FLAG = 0;


}
