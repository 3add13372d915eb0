package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.r.launcher.cool.R;

/**
 * Views of lib_color_select_fragment_layout (ColorPickerDialogFragment5): the source choice (a
 * fixed colour or one taken from the source), the picker panel shown for a fixed colour, and the
 * done button.
 */
public final class ColorSelectBinding {
    public final View rootView;
    public final View pickerLayout;
    public final RadioGroup sourceGroup;
    public final View doneButton;

    public ColorSelectBinding(View rootView) {
        this.rootView = rootView;
        this.pickerLayout = rootView.findViewById(R.id.picker_layout);
        this.sourceGroup = rootView.findViewById(R.id.source_group);
        this.doneButton = rootView.findViewById(R.id.done_button);
    }
}
