/*
 * Gets the TextClassifier from the TextClassificationManager service of the TextView's context. It
 * returns TextClassifier.NO_OP when that service is unavailable.
 */
package unnamed;

import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public abstract class TextClassifierHelper {
    public static TextClassifier getTextClassifier(TextView textView) {
        TextClassificationManager manager = textView.getContext().getSystemService(TextClassificationManager.class);
        if (manager != null) {
            return manager.getTextClassifier();
        }
        return TextClassifier.NO_OP;
    }
}
