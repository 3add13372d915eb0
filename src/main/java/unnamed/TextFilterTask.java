/*
 * Task with two behaviours chosen by constructor. Kind 0 sets a snapshot state to true and stores
 * a true value in a DispatchHolder, and on cancel stores DateMath.EMPTY. Kind 1 runs
 * EmojiProcessor again over a TextView's text while a given filter is still installed on it. Kind
 * 1 reaches the view and the filter only through weak references, so the task does nothing once
 * either has been collected.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import java.lang.ref.WeakReference;

public final class TextFilterTask extends BaseTask {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Kind 1; weak references mean a pending task does not keep the view or the filter reachable.
     */
    public TextFilterTask(TextView textView, TextInputHolder filter) {
        this.kind = 1;
        this.first = new WeakReference(textView);
        this.second = new WeakReference(filter);
    }

    public TextFilterTask(ParcelableSnapshotMutableState parcelableSnapshotMutableState, DispatchHolder dispatchHolder) {
        this.kind = 0;
        this.first = parcelableSnapshotMutableState;
        this.second = dispatchHolder;
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            // Only kind 0 acts on cancel: the holder gets DateMath.EMPTY in place of the true
            // value that run would store.
            case 0:
                ((DispatchHolder) this.second).value = DateMath.EMPTY;
                break;
            default:
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ParcelableSnapshotMutableState) this.first).setValue(Boolean.TRUE);
                ((DispatchHolder) this.second).value = new BooleanValue(true);
                break;
            default:
                TextView textView = (TextView) ((WeakReference) this.first).get();
                InputFilter inputFilter = (InputFilter) ((WeakReference) this.second).get();
                // Stops if either referent has been collected.
                if (inputFilter != null && textView != null) {
                    InputFilter[] filters = textView.getFilters();
                    if (filters != null) {
                        for (int i = 0; i < filters.length; i++) {
                            // The filter must still be among the view's filters, compared by
                            // identity; if it is gone, nothing is processed.
                            if (filters[i] == inputFilter) {
                                // Only an attached view is updated; for a detached view the task
                                // ends without changes.
                                if (textView.isAttachedToWindow()) {
                                    CharSequence text = textView.getText();
                                    EmojiProcessor processor = EmojiProcessor.getInstance();
                                    int length;
                                    // Null text is processed with length 0.
                                    if (text == null) {
                                        length = 0;
                                    } else {
                                        length = text.length();
                                    }
                                    CharSequence processed = processor.process(text, 0, length, 0);
                                    // Getting the same instance back means the processor changed
                                    // nothing, so setText and the selection restore are skipped.
                                    if (text == processed) {
                                        return;
                                    }

                                    // The selection is read from the processed text before setText
                                    // and then applied again to it; when only one end is valid, a
                                    // collapsed selection is placed at that end.
                                    int selectionStart = Selection.getSelectionStart(processed);
                                    int selectionEnd = Selection.getSelectionEnd(processed);
                                    textView.setText(processed);
                                    if (processed instanceof Spannable) {
                                        Spannable spannable = (Spannable) processed;
                                        if (selectionStart >= 0 && selectionEnd >= 0) {
                                            Selection.setSelection(spannable, selectionStart, selectionEnd);
                                        } else if (selectionStart >= 0) {
                                            Selection.setSelection(spannable, selectionStart);
                                        } else if (selectionEnd >= 0) {
                                            Selection.setSelection(spannable, selectionEnd);
                                        }
                                    }
                                }
                                return;
                            }
                        }
                    }
                    return;
                }
                break;
        }
    }
}
