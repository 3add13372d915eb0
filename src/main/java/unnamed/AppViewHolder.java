package unnamed;

import com.r.launcher.BubbleTextView;

/** The cached row of one app in the T9 search results (MultiViewAdapter kind 2): its icon view. */
public final class AppViewHolder {
    public BubbleTextView bubble;
}
