package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The views of the quote layout that SmileQuoteView has inflated last: its root, the text views the
 * quote and the author go into, and the emoji image views (the first one shows the chosen emoji).
 */
public final class QuoteViewBean {
    public View rootView;
    public ArrayList<ImageView> emojiViews;
    public TextView quoteTextView;
    public TextView authorTextView;
}
