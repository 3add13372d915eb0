package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.guide.GuideActivity;
import com.collection.widgetbox.widgets.MediumWidget;
import com.collection.widgetbox.widgets.SmallWidget;
import com.r.launcher.cool.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The widget box's guide and its editor's sections, used by touch. */
@RunWith(RobolectricTestRunner.class)
public class WidgetBoxPanelsTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = WidgetBoxScreensTest.serve();
    }

    @After
    public void stopServer() throws Exception {
        WidgetBoxScreensTest.stop(server);
    }

    /** The guide, opened on the first start, shows its back arrow and its start button, whose touch ends the guide for good. */
    @Test
    public void guideStartsByItsButton() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), opened.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, opened).setup().get();
        assertNotNull(((ImageView) guide.findViewById(R.id.iv_back)).getDrawable());
        TextView start = guide.findViewById(R.id.tv_start);
        assertEquals("Start", start.getText().toString());
        com.r.launcher.HideAppsTest.touch(start);
        assertTrue(guide.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(guide).getBoolean("first_guide_pref", false));
        // The next start goes straight to the widgets.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());
    }

    /**
     * The 3x3 puzzle's editor: a finger on 4x4, whose word shows whole, and Done save that difficulty; the super
     * folder's editor: a finger on Add, whose word shows whole, and Done save one more icon.
     */
    @Test
    public void editorSectionsSaveWhatTheFingerPicks() throws Exception {
        int[] id = new int[1];
        EditActivity puzzle = editor(id, MediumWidget.class, "HuaRongRoad1");
        touchWord(puzzle.findViewById(R.id.tv_44));
        com.r.launcher.HideAppsTest.touch(puzzle.findViewById(R.id.tv_save));
        assertEquals(4, puzzle.getSharedPreferences("widget_data_" + id[0], 0).getInt("difficulty", 0));

        EditActivity folder = editor(id, SmallWidget.class, "SuperFolder5");
        int count = Integer.parseInt(((TextView) folder.findViewById(R.id.num)).getText().toString());
        touchWord(folder.findViewById(R.id.btn_add));
        com.r.launcher.HideAppsTest.touch(folder.findViewById(R.id.tv_save));
        assertEquals(count + 1, folder.getSharedPreferences("widget_data_" + id[0], 0).getInt("icon_count", 0));
    }

    /** The super folder's editor, opened again from the widget, shows the icon count saved before, and Done keeps it. */
    @Test
    public void folderEditorReopensOnItsSavedIconCount() throws Exception {
        int[] id = new int[1];
        EditActivity folder = editor(id, SmallWidget.class, "SuperFolder5");
        int count = Integer.parseInt(((TextView) folder.findViewById(R.id.num)).getText().toString());
        touchWord(folder.findViewById(R.id.btn_add));
        com.r.launcher.HideAppsTest.touch(folder.findViewById(R.id.tv_save));

        EditActivity again = EditActivityTest.reopened(id[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.valueOf(count + 1), ((TextView) again.findViewById(R.id.num)).getText().toString());
        com.r.launcher.HideAppsTest.touch(again.findViewById(R.id.tv_save));
        assertEquals(count + 1, again.getSharedPreferences("widget_data_" + id[0], 0).getInt("icon_count", 0));
    }

    /**
     * The puzzle's editor opens on the size a new puzzle gets (4x4: HuarongWidgetProvider's board when none is
     * stored) shown as picked, and its preview is that board filling its place; a finger on 3x3 turns both.
     */
    @Test
    public void puzzleEditorOpensOnItsSize() throws Exception {
        EditActivity puzzle = editor(new int[1], MediumWidget.class, "HuaRongRoad1");
        TextView three = puzzle.findViewById(R.id.tv_33), four = puzzle.findViewById(R.id.tv_44);
        assertEquals(android.graphics.Color.WHITE, four.getCurrentTextColor());
        assertEquals(android.graphics.Color.BLACK, three.getCurrentTextColor());
        unnamed.PuzzleWidgetView preview = find(puzzle.getWindow().getDecorView());
        android.view.ViewGroup board = (android.view.ViewGroup) preview.getChildAt(0);
        assertEquals(16, board.getChildCount());
        android.view.View last = board.getChildAt(15);
        assertTrue(preview.getWidth() + "x" + preview.getHeight() + " preview, board to " + last.getRight() + "," + last.getBottom(),
                preview.getWidth() > 200 && last.getRight() * 10 >= preview.getWidth() * 9 && last.getBottom() * 10 >= preview.getHeight() * 9);
        touchWord(three);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.graphics.Color.WHITE, three.getCurrentTextColor());
        assertEquals(9, board.getChildCount());
    }

    private static unnamed.PuzzleWidgetView find(android.view.View view) {
        if (view instanceof unnamed.PuzzleWidgetView) {
            return (unnamed.PuzzleWidgetView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            unnamed.PuzzleWidgetView found = find(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The editor of the style picked for a new widget of the provider's size, its sections laid out. */
    private static EditActivity editor(int[] id, Class<? extends android.appwidget.AppWidgetProvider> provider, String type) throws Exception {
        EditActivity activity = EditActivityTest.editPicked(provider, id, type);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A finger on the word's middle, once the word has room for its letters (half its text size each at least). */
    private static void touchWord(TextView word) {
        assertTrue(word.getText() + " shows whole", word.getWidth() >= word.getTextSize() * word.length() / 2);
        com.r.launcher.HideAppsTest.touch(word);
    }
}
