package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * One focus listener shared by a group of text fields (CommonUtils.attachFocusListeners): the
 * field that gains focus has its whole text selected, so typing replaces it.
 */
public final class FocusHighlightListener implements View.OnFocusChangeListener {
    private final EditText[] editTexts;

    public FocusHighlightListener(EditText[] editTexts) {
        this.editTexts = editTexts;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        for (EditText editText : editTexts) {
            if (editText == view) {
                editText.selectAll();
            }
        }
    }
}
