package com.r.launcher;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Key handling for the icons of an open folder: left and right move the focus to the previous or
 * next icon in reading order.
 */
public class FolderListeners implements View.OnKeyListener {
    public final Folder folder;

    public FolderListeners(Folder folder) {
        this.folder = folder;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int step;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            step = -1;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            step = 1;
        } else {
            return false;
        }
        ArrayList<View> items = folder.getItemsInReadingOrder();
        int index = items.indexOf(v) + step;
        if (index < 0 || index >= items.size()) {
            return false;
        }
        items.get(index).requestFocus();
        return true;
    }
}
