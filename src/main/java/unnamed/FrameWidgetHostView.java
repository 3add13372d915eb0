package unnamed;

import android.content.Context;

import com.r.launcher.CellLayout;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherKKWidgetHostView;
import com.r.launcher.Workspace;
import com.r.launcher.cool.R;

public final class FrameWidgetHostView extends LauncherKKWidgetHostView {
    public RahmenWidgetView rahmenView;

    public FrameWidgetHostView(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.frame_widget_title);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resize handling only applies to widgets placed on the launcher workspace
        // A CellLayout holds its items itself (getShortcutsAndWidgets is the page), so the widget's
        // parent is the page and the page's parent the workspace.
        if (!(getContext() instanceof Launcher) || !(getParent() instanceof CellLayout)) {
            return;
        }
        if (!(getParent().getParent() instanceof Workspace)) {
            return;
        }
        // The listener is handed to rahmenView, so nothing is installed if it is still unset at
        // attach time.
        if (this.rahmenView == null) {
            return;
        }
        setResizeListener(new ListenerAdapter(this, 8));
    }

    /**
     * No-op while rahmenView is null.
     */
    public void setResizeListener(ResizeListener resizeListener) {
        RahmenWidgetView rahmenWidgetView = this.rahmenView;
        if (rahmenWidgetView != null) {
            rahmenWidgetView.setResizeListener(resizeListener);
        }
    }
}
