/*
 * Inflates two quote widget layouts and checks that QuoteItemBinding and AuthorQuoteBinding find
 * each view by its id. It also checks that a new binding is left with pending bindings until the
 * main looper runs. So the first binding is posted, not run inside the constructor.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The quote widget's bindings find their views in the inflated layouts and run their first binding. */
@RunWith(RobolectricTestRunner.class)

public class QuoteBindingTest {
    @Test
    public void quoteBindingsBindTheirLayoutsViews() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // The parent only supplies layout parameters, since inflation below passes attachToRoot
        // false and nothing is added to it.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        View quoteRoot = inflater.inflate(R.layout.smile_quote_view_4x2_1, parent, false);
        QuoteItemBinding quote = new QuoteItemBinding(quoteRoot);
        assertEquals(R.id.quote_tv, quote.quoteTv.getId());
        assertEquals(R.id.emoji_iv, quote.emojiIv.getId());
        assertEquals(quoteRoot, quote.rootLayout);
        // Until the looper runs, the views have not been filled.
        assertTrue(quote.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quote.hasPendingBindings());

        // This layout reuses quote_tv but has its own emoji id, emoji_iv_3.
        View authorRoot = inflater.inflate(R.layout.smile_quote_view_4x2_3, parent, false);
        AuthorQuoteBinding author = new AuthorQuoteBinding(authorRoot);
        assertEquals(R.id.author_tv, author.authorView.getId());
        assertEquals(R.id.emoji_iv_3, author.emojiView3.getId());
        assertEquals(R.id.quote_tv, author.quoteView.getId());
    }
}
