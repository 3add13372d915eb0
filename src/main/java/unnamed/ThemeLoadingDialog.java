/*
 * Progress dialog that shows a custom or built-in layout in a window sized to wrap its content.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.r.launcher.cool.R;

public final class ThemeLoadingDialog extends ProgressDialog {
    /**
     * Read in onCreate, so it must be set before the dialog is first shown.
     */
    public int layoutResId;
    public ThemeLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getContext();
        // The built-in layout is used when the field is left at its default of 0 or set to -1.
        if (layoutResId != -1 && layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            setContentView(R.layout.theme_loadding);
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -2 is WRAP_CONTENT for both width and height, so the window fits the layout.
        attributes.width = -2;
        attributes.height = -2;
        getWindow().setAttributes(attributes);
    }
}
