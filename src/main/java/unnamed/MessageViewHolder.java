package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of one feedback message row (MultiViewAdapter kind 1), kept as the row's tag; type is the
 * message type the row was inflated for, so a row is reused only for messages of the same type.
 */
public final class MessageViewHolder {
    public int type;
    public TextView messageView;
    public TextView timeView;
    public LinearLayout background;
}
