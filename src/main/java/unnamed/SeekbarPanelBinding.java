/*
 * Abstract binding base holding the views of a panel with six seekbar containers, a reset button
 * and a value text view, each passed in already inflated through the constructor.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SeekbarPanelBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    public final Button resetButton;
    public final SeekbarContainerView seekbarFive;
    public final SeekbarContainerView seekbarFour;
    public final SeekbarContainerView seekbarOne;
    public final SeekbarContainerView seekbarSix;
    public final SeekbarContainerView seekbarThree;
    public final SeekbarContainerView seekbarTwo;
    public final TextView valueText;

    /**
     * Parameter order differs from field order: the first seekbar comes before the button and text
     * view, and seekbars two to six follow them.
     */
    public SeekbarPanelBinding(Object binding, View view, SeekbarContainerView seek01, Button button, TextView textview, SeekbarContainerView seek02, SeekbarContainerView seek03, SeekbarContainerView seek04, SeekbarContainerView seek05, SeekbarContainerView seek06) {
        super(view, 0, binding);
        seekbarOne = seek01;
        resetButton = button;
        valueText = textview;
        seekbarTwo = seek02;
        seekbarThree = seek03;
        seekbarFour = seek04;
        seekbarFive = seek05;
        seekbarSix = seek06;
    }
}
