/*
 * Abstract data binding base that keeps references to seven views of a status layout: storage and
 * RAM containers, three TextClocks, and battery text and icon. The constructor passes the root and
 * component to ViewDataBinding and assigns each view once.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

public abstract class SystemStatusBindingBase extends ViewDataBinding {
    public final TextClock batteryClock;
    public final ImageView batteryIcon;
    public final TextView batteryText;
    public final TextClock ramClock;
    public final LinearLayout ramContainer;
    public final TextClock storageClock;
    public final LinearLayout storageContainer;

    public SystemStatusBindingBase(DataBindingComponent bindingComponent, View root, LinearLayout storageContainer, TextClock storageClock, TextClock ramClock, LinearLayout ramContainer, TextView batteryText, TextClock batteryClock, ImageView batteryIcon) {
        // The 0 is the number of observable local fields this binding tracks.
        super(root, 0, bindingComponent);
        this.storageContainer = storageContainer;
        this.storageClock = storageClock;
        this.ramClock = ramClock;
        this.ramContainer = ramContainer;
        this.batteryText = batteryText;
        this.batteryClock = batteryClock;
        this.batteryIcon = batteryIcon;
    }
}
