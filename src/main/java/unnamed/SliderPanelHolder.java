/*
 * Abstract data-binding base for a slider panel: three seek bars and five text labels taken from a
 * bound root view. The constructor passes the root and binding component to ViewDataBinding and
 * keeps each child view in a final field for generated subclasses and callers to use.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

public abstract class SliderPanelHolder extends ViewDataBinding {
    /**
     * Always 0, set in the static initializer.
     */
    public static final int DEFAULT_VALUE;
    public final TextView firstLabel;
    public final AppCompatSeekBar firstSeekBar;
    public final TextView secondLabel;
    public final AppCompatSeekBar secondSeekBar;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final AppCompatSeekBar thirdSeekBar;
    public final TextView fifthLabel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Every label is a TextView and every bar an AppCompatSeekBar, so arguments swapped between
     * same-typed slots still compile. Callers must keep this exact order, where the fourth label
     * sits between the third label and the third seek bar.
     */
    public SliderPanelHolder(DataBindingComponent bindingComponent, View root, TextView firstLabel, AppCompatSeekBar firstSeekBar, TextView secondLabel, AppCompatSeekBar secondSeekBar, TextView thirdLabel, TextView fourthLabel, AppCompatSeekBar thirdSeekBar, TextView fifthLabel) {
        super(root, 0, bindingComponent);
        this.firstLabel = firstLabel;
        this.firstSeekBar = firstSeekBar;
        this.secondLabel = secondLabel;
        this.secondSeekBar = secondSeekBar;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.thirdSeekBar = thirdSeekBar;
        this.fifthLabel = fifthLabel;
    }
}
