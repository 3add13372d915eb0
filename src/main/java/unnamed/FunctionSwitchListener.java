package unnamed;

import android.widget.CompoundButton;

import com.collection.dalnorio.customview.FunctionView;

/**
 * The change listener of FunctionView's two switches: kind 0 is "aSwitch2", kind 1 "aSwitch3".
 * A change is kept in the view and stored and broadcast with the other switch's value.
 */
public final class FunctionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final FunctionView view;
    public final int kind;

    public FunctionSwitchListener(FunctionView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (kind == 0) {
            view.aSwitch2Value = isChecked;
        } else {
            view.aSwitch3Value = isChecked;
        }
        view.applySwitches(view.aSwitch2Value, view.aSwitch3Value);
    }
}
