package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.r.launcher.cool.R;

public final class ThemeLoadingDialog extends ProgressDialog {
    public int layoutResId;
    public ThemeLoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getContext();
        // The field defaults to 0, so the built-in layout is used only when it is set to -1
        // explicitly.
        if (layoutResId != -1) {
            setContentView(layoutResId);
        } else {
            setContentView(R.layout.theme_loadding);
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -2 is WRAP_CONTENT, so the window sizes to its content. It only takes effect once
        // written back with setAttributes.
        attributes.width = -2;
        attributes.height = -2;
        getWindow().setAttributes(attributes);
    }
}
