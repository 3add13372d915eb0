/*
 * Drives four game widgets end to end through Robolectric's widget manager shadow. Each test
 * creates a widget id, has the widget class draw into it, taps a view in the inflated result and
 * runs the main looper so the tap's broadcast is handled. It then checks both the per-id
 * preferences file "widget_data_<id>" and the redrawn view. Stored value and drawn view must
 * agree, so each test reads the value the tap stored and derives the expected text or drawable
 * from it.
 */
package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import java.time.Duration;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.collection.widgetbox.widgets.CointossWidget;
import com.collection.widgetbox.widgets.BaseWidgets;
import com.collection.widgetbox.widgets.DigitalwheelWidget;
import com.collection.widgetbox.widgets.TodoWidget;
import com.collection.widgetbox.widgets.RolldiceWidget;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The widget box's game widgets draw on update and answer a tap: a coin toss, a dice roll, a lucky-number wheel, a todo tick. */
@RunWith(RobolectricTestRunner.class)

public class WidgetTapTest {
    /**
     * Robolectric's application context; every widget and preferences file below is created
     * through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(context);
    /**
     * The shadow creates a widget id for a provider class and layout, and returns the view
     * inflated from whatever was last sent for that id.
     */
    private final ShadowAppWidgetManager shadowManager = shadowOf(manager);

    @Test
    public void coinTossAnswersTap() {
        int id = shadowManager.createWidget(CointossWidget.class, R.layout.coin_toss_widget);
        // Constructing the widget is expected to draw it at once: before any tap the coin reads
        // "Yes".
        new CointossWidget(context, manager, id);
        View view = shadowManager.getViewFor(id);
        assertEquals("Yes", ((TextView) view.findViewById(R.id.coin_text)).getText().toString());

        // Each toss is kept where the widget reads its text, and shows there, until both sides have come up.
        SharedPreferences prefs = context.getSharedPreferences("widget_data_" + id, 0);
        // Collects the distinct texts seen; the loop stops once it holds two.
        java.util.Set<String> shown = new java.util.HashSet<>();
        // The cap of 300 keeps the loop finite if one side never comes up, in which case the size
        // check after the loop fails.
        for (int i = 0; i < 300 && shown.size() < 2; i++) {
            shadowManager.getViewFor(id).findViewById(R.id.coin_image).performClick();
            // The click only queues the tap's broadcast; idling the main looper delivers it, so
            // the toss is stored before it is read below.
            shadowOf(Looper.getMainLooper()).idle();
            // (Robolectric also hands the tap to the other providers listening for widget updates: the coin is drawn again.)
            new CointossWidget(context, manager, id);
            String text = ((TextView) shadowManager.getViewFor(id).findViewById(R.id.coin_text)).getText().toString();
            // A stored true must show "Yes" and false "No"; false is also the default if no toss
            // was stored.
            assertEquals(prefs.getBoolean("coin_side", false) ? "Yes" : "No", text);
            shown.add(text);
        }
        assertEquals(2, shown.size());
    }

    @Test
    public void diceRollAnswersTap() {
        int id = shadowManager.createWidget(RolldiceWidget.class, R.layout.roll_dice_widget);
        new RolldiceWidget(context, manager, id);
        View view = shadowManager.getViewFor(id);
        ImageView dice = view.findViewById(R.id.dice_image);

        // The tap goes to the whole container, not to the dice image.
        view.findViewById(R.id.widget_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // 0 comes back if nothing was stored, which the range check then rejects.
        int rolled = context.getSharedPreferences("widget_data_" + id, 0).getInt("dice_number", 0);
        assertTrue(rolled >= 1 && rolled <= 6);
        // The face drawable is picked by index rolled - 1, so a roll of 4 must show number_4. The
        // view is fetched again because the tap redraws the widget into a new view.
        assertEquals(new int[] {R.drawable.number_1, R.drawable.number_2, R.drawable.number_3, R.drawable.number_4,
                R.drawable.number_5, R.drawable.number_6}[rolled - 1],
                shadowOf(((ImageView) shadowManager.getViewFor(id).findViewById(R.id.dice_image)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void wheelSpinsToNewNumber() {
        int id = shadowManager.createWidget(DigitalwheelWidget.class, R.layout.digital_wheel_widget);
        new DigitalwheelWidget(context, manager, id);
        shadowManager.getViewFor(id).findViewById(R.id.widget_container).performClick();
        // The spin runs as delayed main-looper work; idleFor moves the clock one second ahead and
        // runs what falls due in that time, so the spin has ended before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        SharedPreferences prefs = context.getSharedPreferences("widget_data_" + id, 0);
        assertTrue(prefs.contains("lucky_number"));
        // The defaults of true here and -1 below make a missing key fail the assertions.
        assertTrue(!prefs.getBoolean("is_animating", true));
        assertEquals(String.valueOf(prefs.getInt("lucky_number", -1)),
                ((TextView) shadowManager.getViewFor(id).findViewById(R.id.wheel_text)).getText().toString());
    }

    @Test
    public void todoTickTogglesItem() {
        int id = shadowManager.createWidget(BaseWidgets.class, R.layout.todo_widget_layout_2);
        new TodoWidget(id, manager, context, "Todo2");
        shadowManager.getViewFor(id).findViewById(R.id.checkbox_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The four checkbox states are stored as one string; tapping the second box turns only
        // index 1 true.
        assertEquals("[false,true,false,false]",
                context.getSharedPreferences("widget_data_" + id, 0).getString("edit_todo_checkbox_state", ""));
        assertEquals(R.drawable.todo_1_did, shadowOf(((ImageView) shadowManager.getViewFor(id).findViewById(R.id.checkbox_2))
                .getDrawable()).getCreatedFromResId());

        // Redrawn from what it was last sent, as after a rotation, the widget keeps its items and the next tick still lands.
        shadowManager.reconstructWidgetViewAsIfPhoneWasRotated(id);
        // The item still shows "Please add to-do" in the rebuilt view.
        assertEquals("Please add to-do", ((TextView) shadowManager.getViewFor(id).findViewById(R.id.text1)).getText().toString());
        shadowManager.getViewFor(id).findViewById(R.id.checkbox_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Index 1 stays true from the first tap and index 2 joins it, so the stored state outlived
        // the rebuild.
        assertEquals("[false,true,true,false]",
                context.getSharedPreferences("widget_data_" + id, 0).getString("edit_todo_checkbox_state", ""));
    }
}
