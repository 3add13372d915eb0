package unnamed;

import android.widget.TextView;

/**
 * The text view a helper works on.
 */
public final class TextViewHelper {
    public final TextView view;

    public TextViewHelper(TextView view) {
        this.view = view;
    }
}
