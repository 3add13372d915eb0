/*
 * Wraps an EditText's InputConnection and routes both delete calls through EmojiCompat first. The
 * last argument to handleDeleteSurroundingText is false for lengths in UTF-16 units and true for
 * lengths in code points. The call falls back to the wrapped connection only when EmojiCompat did
 * not handle it.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * Lets EmojiCompat handle deletions on the EditText's editable text before the wrapped
 * connection sees them, so an emoji is deleted whole.
 */
public final class SurroundingTextInputConnection extends InputConnectionWrapper {
    public final EditText editText;

    public SurroundingTextInputConnection(EditText view, InputConnection inputConnection, EditorInfo editorInfo) {
        // With mutable false, the wrapped connection cannot be swapped later through setTarget.
        super(inputConnection, false);
        this.editText = view;
        // EmojiCompat.get throws when no instance is configured, so the EditorInfo is updated only
        // after this check.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(editorInfo);
        }
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        if (EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editable = this.editText.getEditableText();
        // Same as above, with both lengths counted in code points.
        if (EmojiCompat.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)) {
            return true;
        }
        return false;
    }

}
