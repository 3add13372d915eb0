package unnamed;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Host view of the WhatsApp widget that the unread counter binds off screen: after each update it
 * keeps the texts that the widget shows, in layout order, in textItems.
 */
public class WhatsAppWidgetHostView extends AppWidgetHostView {
    public ArrayList<CharSequence> textItems;

    public WhatsAppWidgetHostView(Context context) {
        super(context);
    }

    @Override
    public void updateAppWidget(RemoteViews remoteViews) {
        super.updateAppWidget(remoteViews);
        if (textItems != null) {
            textItems.clear();
            collectTexts(this, textItems);
        }
    }

    private static void collectTexts(View view, ArrayList<CharSequence> out) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
