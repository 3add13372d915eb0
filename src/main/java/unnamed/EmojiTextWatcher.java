package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * A TextWatcher that runs emoji processing on text changes in the bound EditText.
 */
public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * When false, onTextChanged skips all processing.
     */
    public boolean enabled;
    public InitCallback initCallback;

    public EmojiTextWatcher(EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }


    /**
     * Reprocesses the whole editable text of the given EditText and restores its selection.
     *
     * @param editText  the EditText being acted upon
     * @param bufferType    only the value 1 triggers reprocessing
     */
    public static void reprocess(EditText editText, int bufferType) {
        if (bufferType != 1) {
            return;
        }

        if (editText == null || !editText.isAttachedToWindow()) {
            // nothing to do for a missing or detached view
            return;
        }

        final Editable editable = editText.getEditableText();
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);
        EmojiCompat emojiCompat = EmojiCompat.get();
        // A null editable is processed over length 0; Selection then reports -1 for both ends.
        int end = editable == null ? 0 : editable.length();
        emojiCompat.process(editable, 0, end, 0);
        // Processing can replace spans, so each selection end that was set (not -1) is restored.
        if (selectionStart >= 0 && selectionEnd >= 0)               Selection.setSelection(editable, selectionStart, selectionEnd);
        else if (selectionStart >= 0)               Selection.setSelection(editable, selectionStart);
        else if (selectionEnd >= 0)
                Selection.setSelection(editable, selectionEnd);
     }

    /**
     * {@inheritDoc}
     *
     * This method will be called by the bound TextView as characters are added/removed.
     */
    @Override
    public void onTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
        // Skips edits that remove more than they insert, for example deleting one character gives
        // before 1 and count 0.
        if (!this.editText.isInEditMode() && enabled && EmojiCompat.isConfigured() && before <= count) {
            if (sequence instanceof Spannable) {
                // EmojiCompat load states: 0 loading, 1 succeeded, 2 failed, 3 default.
                final int loadState = EmojiCompat.get().getLoadState();
                if (loadState != 0) {
                    if (loadState == 1) {
                        // Only the changed range, start to start+count, is processed.
                        EmojiCompat.get().process((Spannable) sequence, start, start + count, 0);
                        return;
                    }
                    // A failed load stops here; loading and default states fall through to wait
                    // for initialization.
                    if (loadState != 3) {
                        return;
                    }
                }
                // in the remaining states, register the (lazily created) init callback
                EmojiCompat emojiCompat = EmojiCompat.get();
                // The same callback instance is reused for every registration.
                if (this.initCallback == null) {
                    this.initCallback = new InitCallback(this.editText);
                }
                emojiCompat.registerInitCallback(this.initCallback);
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     * Not used.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int position, int i2, int i3) { }

    /**
     * {@inheritDoc}
     *
     * Not used.
     */
    @Override
    public void afterTextChanged(Editable editable) { }
}
