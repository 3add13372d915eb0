/*
 * Routes a switch's checked state into one of a FunctionView's two stored switch flags and
 * reapplies both flags together.
 */
package unnamed;

import android.widget.CompoundButton;

import com.collection.widgetbox.customview.FunctionView;

public final class CheckedChangeListener3 implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final FunctionView view;

    public CheckedChangeListener3(FunctionView functionView, int i) {
        this.mode = i;
        this.view = functionView;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Mode 0 writes switch2Value and any other mode writes switch3Value; applySwitches always
        // gets both current values, so the untouched switch keeps its last state.
        switch (this.mode) {
            case 0:
                FunctionView functionView = this.view;
                functionView.switch2Value = z;
                functionView.applySwitches(functionView.switch2Value, functionView.switch3Value);
                return;
            default:
                FunctionView functionView2 = this.view;
                functionView2.switch3Value = z;
                functionView2.applySwitches(functionView2.switch2Value, functionView2.switch3Value);
                return;
        }
    }
}
