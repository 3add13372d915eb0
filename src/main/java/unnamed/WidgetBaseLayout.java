package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Base of the launcher-side widget views of the dalnorio library: a frame that inflates its own
 * content and names itself with a title.
 */
public abstract class WidgetBaseLayout extends FrameLayout {
    public final Context mContext;
    public final LayoutInflater mInflater;

    public WidgetBaseLayout(Context context) {
        super(context);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public abstract String getTitle();
}
