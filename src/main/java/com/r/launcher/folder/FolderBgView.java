/*
 * Folder background view that holds a help container with text and an icon preview. It fades the
 * help container in or out on request. The child views are found after inflation, and the icon
 * preview is made visible only when the folder icon preview option is on.
 */
package com.r.launcher.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.r.launcher.Folder;
import com.r.launcher.cool.R;

public class FolderBgView extends FrameLayout {
    public TextView helpText;
    public ImageView iconPreview;
    public LinearLayout helpContainer;

    public FolderBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHelpTextColor(boolean mIsRtl) {

    }

    /**
     * Target alpha is 1 when visible and 0 otherwise; for example fadeTo(0, true, true) animates
     * to 1 over the 300 ms default. The call needs onFinishInflate to have run, because
     * helpContainer is only assigned there.
     */
    public final void fadeTo(int duration, boolean visible, boolean animate) {
        float alpha = visible ? 1 : 0;
        // A zero or negative duration falls back to 300 ms, which matters only when animate is
        // true.
        if (duration <= 0) duration = 300;
        if (animate) {
            helpContainer.animate().alpha(alpha).setDuration(duration).start();
        } else {
            helpContainer.setAlpha(alpha);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        helpContainer = (LinearLayout) findViewById(R.id.folder_bg_help_container);
        helpText = (TextView) findViewById(R.id.folder_bg_help_text);
        iconPreview = (ImageView) findViewById(R.id.folder_icon_preview);

        // When the flag is off the preview keeps whatever visibility the layout gave it, since
        // this code never hides it.
        if (Folder.showIconPreview) {
            iconPreview.setVisibility(VISIBLE);
        }
    }
}
