/*
 * Text field for a folder's name that ends name editing on Back, catching the key before the input
 * method consumes it.
 */
package com.r.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class FolderEditText
extends EditText {

    public FolderEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key code is checked, so both the down and the up event of one Back press call
        // finishEditingName. setFolder must run before any Back press.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            folder.finishEditingName();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setFolder(Folder folder) {
        this.folder = folder;
    }

    public Folder folder;

    public FolderEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
