/*
 * Adds emoji handling to an EditText through a DispatchHolder whose target is an
 * ActionModeCallback2. Key listeners are wrapped in EmojiKeyListener and input connections in
 * SurroundingTextInputConnection. An enabled flag read from styled attributes feeds setEnabled.
 * That method keeps the shared EmojiEnabledState in step: it unregisters the state's init callback
 * from EmojiManager under the manager's write lock, and reapplies the emoji config when support is
 * turned on.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EditTextEmojiHelper {
    public final EditText mEditText;
    public final DispatchHolder mDelegate;

    public EditTextEmojiHelper(EditText editText) {
        mEditText = editText;
        mDelegate = new DispatchHolder(mEditText);
    }

    /**
     * Number key listeners, EmojiKeyListener instances and null come back unchanged; any other
     * listener is wrapped, so passing an already wrapped listener does not wrap it twice.
     */
    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            ((ActionModeCallback2) mDelegate.target).getClass();
            if (keyListener instanceof EmojiKeyListener) {
                return keyListener;
            }
            if (keyListener == null) {
                return null;
            }
            if (keyListener instanceof NumberKeyListener) {
                return keyListener;
            }
            return new EmojiKeyListener(keyListener);
        }
        return keyListener;
    }

    public final void loadAttributes(AttributeSet attributeSet, int i) {
        boolean z = true;
        // Reads the emoji attributes with the given default style attribute and no default style
        // resource.
        TypedArray obtainStyledAttributes = mEditText.getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.emojiEditTextAttrs, i, 0);
        try {
            // attribute 14 switches emoji support on or off
            if (obtainStyledAttributes.hasValue(14)) {
                z = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        // Without the attribute, emoji support defaults to enabled.
        setEnabled(z);
    }

    public final SurroundingTextInputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        DispatchHolder dispatchHolder = mDelegate;
        // A null connection stays null, and one that is already a SurroundingTextInputConnection
        // is returned as is, so it is never wrapped twice.
        if (inputConnection == null) {
            dispatchHolder.getClass();
            inputConnection = null;
        } else {
            ActionModeCallback2 actionModeCallback2 = (ActionModeCallback2) dispatchHolder.target;
            actionModeCallback2.getClass();
            if (!(inputConnection instanceof SurroundingTextInputConnection)) {
                inputConnection = new SurroundingTextInputConnection((EditText) actionModeCallback2.editText, inputConnection, editorInfo);
            }
        }
        return (SurroundingTextInputConnection) inputConnection;
    }

    public final void setEnabled(boolean z) {
        EmojiEnabledState emojiEnabledState = (EmojiEnabledState) ((ActionModeCallback2) mDelegate.target).emojiState;
        // Setting the current value again does nothing.
        if (emojiEnabledState.enabled != z) {
            if (emojiEnabledState.initCallback != null) {
                EmojiManager emojiManager = EmojiManager.getInstance();
                InitCallback initCallback = emojiEnabledState.initCallback;
                emojiManager.getClass();
                DateMath.checkNotNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock lock = emojiManager.lock;
                lock.writeLock().lock();
                try {
                    // Removal happens under the write lock so it cannot interleave with other
                    // users of EmojiManager's lock.
                    emojiManager.initCallbacks.remove(initCallback);
                } finally {
                    lock.writeLock().unlock();
                }
            }
            emojiEnabledState.enabled = z;
            if (z) {
                // Only enabling reapplies the config to the edit text; disabling just clears the
                // flag.
                EmojiEnabledState.applyEnabled(emojiEnabledState.editText, EmojiManager.getInstance().getConfig());
            }
        }
    }
}
