/*
 * Adapts a Toolbar to the ActionBarWrapper contract. Title, display-option, size and context calls
 * go through a ToolbarWidgetWrapper built around the toolbar, while menu, overflow and action-view
 * calls go to the Toolbar that toolbar() reads back from that wrapper. Display options change by
 * masked bit edits, so each setter touches only its own bit. Menu access goes through ensureMenu,
 * which installs the presenter and builder callbacks on first use. A menu refresh is posted for
 * the toolbar's next animation frame and can be cancelled before it runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ToolbarActionBarWrapper extends ActionBarWrapper {

    /**
     * Built in the constructor around the toolbar; getContext, getHeight, the title setters and
     * display options all read or write through it.
     */
    public final ToolbarWidgetWrapper toolbarWrapper;
    public final Window.Callback windowCallback;
    /**
     * False until ensureMenu installs the menu callbacks; after that, later calls skip setting
     * them on the Toolbar again.
     */
    public boolean menuCallbacksSet;
    public boolean menuVisible;
    public boolean menuKeyPending;
    public final ArrayList menuInvalidators = new ArrayList();
    /**
     * Runnable that postRefresh schedules on the toolbar and cancelRefresh removes; removal
     * matches only this same instance.
     */
    public final TaskRunner3 menuRefresher = new TaskRunner3(this, 25);

    public final ContextWrapperHandler menuPresenter;

    public ToolbarActionBarWrapper(Toolbar toolbar, CharSequence charSequence, WindowCallbackWrapper callback) {
            CallbackHolder callbackHolder1 = new CallbackHolder(this);
            this.toolbarWrapper = new ToolbarWidgetWrapper(toolbar, false);
            // Dereferences the callback, so a null one fails here with NullPointerException before
            // it is stored or handed to the wrapper.
            callback.getClass();
            this.windowCallback = callback;
            this.toolbarWrapper.setWindowCallback(callback);
            toolbar.setOnMenuItemClickListener(callbackHolder1);
            // A title already set on the wrapper takes precedence over the one passed in. Bit 8 of
            // the display options controls whether the title is shown; when it is clear, the text
            // is only stored.
            this.toolbarWrapper.setWindowTitle(charSequence);
            this.menuPresenter = new ContextWrapperHandler(this);
    }

    public final Menu ensureMenu() {
        // The callbacks are set before getMenu is returned, and performShortcut reaches the menu
        // only through here.
        if (!this.menuCallbacksSet) {
            PreviewDatabase actionMenuPresenterCallback = new PreviewDatabase(this);
            LauncherHostController menuBuilderCallback = new LauncherHostController(this);
            toolbar().setMenuCallbacks(actionMenuPresenterCallback, menuBuilderCallback);
            this.menuCallbacksSet = true;
        }
        return toolbar().getMenu();
    }

    public final void updateDisplayOptions(int opts, int mask) {
        ToolbarWidgetWrapper tb = this.toolbarWrapper;
        // Replaces only the bits in mask with those of opts; e.g. current 10, opts 4, mask 4 gives
        // (4 & 4) | (10 & ~4) = 4 | 10 = 14, and hideTitle then takes 14 to 6.
        tb.setDisplayOptions((opts & mask) | (tb.getDisplayOptions() & ~mask));
    }

    @Override
    public final boolean postRefresh() {
        Toolbar tb = toolbar();
        Runnable refresher = this.menuRefresher;
        // Removing before posting leaves at most one refresh pending from this method, so repeated
        // calls within a frame run it once.
        tb.removeCallbacks(refresher);
        View v = toolbar();
        WeakHashMap viewMap = ViewCompatState.viewMap;
        v.postOnAnimation(refresher);
        return true;
    }

    @Override
    public final boolean hideOverflowMenu() {
        return toolbar().hideOverflowMenu();
    }

    @Override
    public final boolean showOverflowMenu() {
        return toolbar().showOverflowMenu();
    }

    @Override
    public final void dismissPopups() {
    }

    @Override
    public final boolean collapseActionView() {
        // Returns false and leaves the toolbar untouched when no action view is expanded; returns
        // true only after collapsing one.
        if (!toolbar().hasExpandedActionView()) {
            return false;
        }
        toolbar().collapseActionView();
        return true;
    }

    @Override
    public final void cancelRefresh() {
        toolbar().removeCallbacks(this.menuRefresher);
    }

    @Override
    public final void setWindowFocus(boolean windowFocus) {
        ArrayList invalidators;
        if (windowFocus != this.menuVisible) {
            this.menuVisible = windowFocus;
            invalidators = this.menuInvalidators;
            if (invalidators.size() > 0) {
                invalidators.get(0).getClass();
                ThrowHelper.failClassCast();
                return;
            }
        }
    }

    @Override
    public final void setHomeAsUpIndicator(boolean z) {
    }

    @Override
    public final int getDisplayOptions() {
        return this.toolbarWrapper.getDisplayOptions();
    }

    @Override
    public final void setDisplayShowHomeEnabled(boolean z) {
        // Bit 2 is ActionBar.DISPLAY_SHOW_HOME; using it as the mask leaves every other option
        // unchanged.
        this.updateDisplayOptions(z ? 2 : 0, 2);
    }

    /**
     * Sets bit 4 when z is true and clears it otherwise. Other bits are kept.
     */
    @Override
    public final void setDisplayHomeAsUpEnabled(boolean z) {
        int options = 0;
        if (z) {
            options = 4;
        }
        this.updateDisplayOptions(options, 4);
    }

    @Override
    public final void hideTitle() {
        // Clears the show-title display option.
        this.updateDisplayOptions(0, 8);
    }

    @Override
    public final void setDisplayUseLogoEnabled() {
    }

    @Override
    public final void setShowCustomView(boolean z) {
    }

    @Override
    public final void setTitleResource(int resId) {
        CharSequence charSequence2;
        ToolbarWidgetWrapper tb = this.toolbarWrapper;
        // Resource id 0 sets a null title instead of loading text from resources.
        if (resId != 0) {
            charSequence2 = tb.getContext().getText(resId);
        } else {
            charSequence2 = null;
        }
        tb.setTitle(charSequence2);
    }

    @Override
    public final void setTitleText(CharSequence charSequence) {
        this.toolbarWrapper.setTitle(charSequence);
    }

    @Override
    public final void setTitleIfUnset(CharSequence charSequence) {
        this.toolbarWrapper.setWindowTitle(charSequence);
    }

    @Override
    public final void setBackgroundDrawable(ColorDrawable colorDrawable) {
        toolbar().setBackground(colorDrawable);
    }

    @Override
    public final boolean performShortcut(int keyCode, KeyEvent keyEvent) {
        Menu menu = this.ensureMenu();
        if (menu != null) {
            int deviceId = keyEvent.getDeviceId();
            boolean qwerty = true;
            // Keyboard type 1 is KeyCharacterMap.NUMERIC: shortcuts from a numeric keypad are
            // matched with qwerty mode off, and those from any other keyboard with it on.
            if (KeyCharacterMap.load(deviceId).getKeyboardType() == 1) {
                qwerty = false;
            }
            menu.setQwertyMode(qwerty);
            return menu.performShortcut(keyCode, keyEvent, 0);
        }
        return false;
    }

    @Override
    public final boolean onKeyUp(KeyEvent keyEvent) {
        // Action 1 is KeyEvent.ACTION_UP, so the overflow menu opens on key release; the event is
        // reported handled for every action.
        if (keyEvent.getAction() == 1) {
            this.showOverflowMenu();
        }
        return true;
    }

    @Override
    public final Context getContext() {
        return this.toolbarWrapper.getContext();
    }

    @Override
    public final int getHeight() {
        return this.toolbarWrapper.getHeight();
    }

    /** The Toolbar the wrapper decorates. */
    private Toolbar toolbar() {
        return (Toolbar) this.toolbarWrapper.getViewGroup();
    }
}
