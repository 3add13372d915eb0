/*
 * Abstract data binding holding typed references to a settings screen's views. These are a
 * SwitchCompat with its alpha seek bar container, a label, a check box and two RecyclerViews.
 * There are also four more seek bar containers, three SwitchMaterial toggles and a button. The
 * constructor only stores what it is given and passes root and component to ViewDataBinding. All
 * fields are final, so the views stay fixed for the binding's lifetime.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.galnerel.edit.studio.views.SeekbarContainerView;

public abstract class SettingsBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;

    public final SwitchCompat alphaSwitch;

    public final SeekbarContainerView alphaSeekbar;
    public final TextView labelText;
    public final CheckBox checkBox;
    public final RecyclerView listView;
    public final SeekbarContainerView seekbarOne;
    public final SeekbarContainerView seekbarTwo;
    public final SeekbarContainerView seekbarThree;
    public final SwitchMaterial switchOne;
    public final SwitchMaterial switchTwo;
    public final SwitchMaterial switchThree;
    public final RecyclerView secondList;
    public final SeekbarContainerView seekbarFour;
    public final AppCompatButton actionButton;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Arguments are positional and match field order. The four extra seek bar containers, the
     * three SwitchMaterial toggles and the two RecyclerViews share types, so the compiler cannot
     * catch a swapped pair.
     */
    public SettingsBinding(DataBindingComponent component, View root, SwitchCompat alphaSwitch, SeekbarContainerView alphaSeekBar, TextView labelText, CheckBox checkBox, RecyclerView listView, SeekbarContainerView seekbarOne, SeekbarContainerView seekbarTwo, SeekbarContainerView seekbarThree, SwitchMaterial switchOne, SwitchMaterial switchTwo, SwitchMaterial switchThree, RecyclerView secondList, SeekbarContainerView seekbarFour, AppCompatButton actionButton) {
        super(root, 0, component);
        this.alphaSwitch = alphaSwitch;
        this.alphaSeekbar = alphaSeekBar;
        this.labelText = labelText;
        this.checkBox = checkBox;
        this.listView = listView;
        this.seekbarOne = seekbarOne;
        this.seekbarTwo = seekbarTwo;
        this.seekbarThree = seekbarThree;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.secondList = secondList;
        this.seekbarFour = seekbarFour;
        this.actionButton = actionButton;
    }
}
