package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RemoteViewsAdapter;

import com.collection.widgetbox.widgets.GridWidgetService3;
import com.collection.widgetbox.widgets.GridWidgetService4;
import com.collection.widgetbox.widgets.HuarongWidgetProvider;
import com.collection.widgetbox.widgets.MediumWidget;
import com.r.launcher.ScreensFromCallersTest;
import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GridWidgetFactory;

/** A tap on a tile next to the blank of the sliding puzzle reaches the board's list service, which moves that tile. */
@RunWith(RobolectricTestRunner.class)
public class HuarongPuzzleTest {

    /** A new 3x3 puzzle widget, drawn by its provider as the widget host's first update does. */
    private static int newPuzzle(Context context, AppWidgetManager manager) {
        int id = shadowOf(manager).createWidget(HuarongWidgetProvider.class, R.layout.huarong_widget_3);
        context.getSharedPreferences("widget_data_" + id, 0).edit().putInt("difficulty", 3).commit();
        new HuarongWidgetProvider(context, manager, id);
        return id;
    }

    @Test
    public void tapMovesTileIntoBlank() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = newPuzzle(context, manager);
        GridWidgetFactory board = (GridWidgetFactory) Robolectric.buildService(GridWidgetService3.class).create().get()
                .onGetViewFactory(new Intent().putExtra("appWidgetId", id));
        board.onCreate();
        int blank = (Integer) board.blankPositions.getLast();
        int tile = blank % 3 == 0 ? blank + 1 : blank - 1;
        int moved = (Integer) board.numbers.get(tile);

        // What the board's click template and the tile's fill-in send.
        context.sendBroadcast(new Intent(context, MediumWidget.class)
                .setAction("com.skywang.test.COLLECTION_VIEW_ACTION" + id).setData(Uri.parse("" + id))
                .putExtra("com.skywang.test.COLLECTION_VIEW_EXTRA", tile));
        SharedPreferences click = context.getSharedPreferences("Click", 0);
        for (int i = 0; i < 500 && click.getInt("click_position", -1) != tile; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(tile, click.getInt("click_position", -1));

        board.getViewAt(0);
        assertEquals(moved, board.numbers.get(blank));
        assertEquals(tile, board.blankPositions.getLast());
        assertEquals(-1, click.getInt("click_position", 0));

        // The 4x4 board's list service gives sixteen tiles, one of them blank.
        GridWidgetFactory big = (GridWidgetFactory) Robolectric.buildService(GridWidgetService4.class).create().get()
                .onGetViewFactory(new Intent().putExtra("appWidgetId", id));
        big.onCreate();
        assertEquals(16, big.getCount());
        assertEquals(R.drawable.blank, ((java.util.HashMap<String, Integer>) big.items.get((Integer) big.blankPositions.getLast())).get("imgage_item").intValue());
    }

    /** Two puzzles on the home screen: the board service of each widget's grid is told which widget it serves. */
    @Test
    public void eachBoardServesItsOwnWidget() {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (int n = 0; n < 2; n++) {
            int id = newPuzzle(context, manager);
            GridView grid = shadowOf(manager).getViewFor(id).findViewById(R.id.grid_photo);
            Intent boardIntent = ((RemoteViewsAdapter) grid.getAdapter()).getRemoteViewsServiceIntent();
            GridWidgetFactory board = (GridWidgetFactory) Robolectric.buildService(GridWidgetService3.class, boardIntent).create().get()
                    .onGetViewFactory(boardIntent);
            assertEquals(id, board.widgetId);
        }
    }

    /**
     * A won board shows its time and a Restart button; a finger on it (the view in a window, as a host shows it) tells the
     * widget to start a new game. (Robolectric's host applies the new board on the sender's thread, so the board itself
     * is not awaited here.)
     */
    @Test
    public void restartAfterAWinStartsANewGame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int id = newPuzzle(context, manager);
        context.getSharedPreferences("Click", 0).edit().putInt("last_click_appWidgetId", id).commit();
        // What the board's list service sends once the tiles are in order.
        context.sendBroadcast(new Intent(context, MediumWidget.class).setAction("IS_SUCCESS_EQUAL_TRUE"));
        for (int i = 0; i < 500 && shadowOf(manager).getViewFor(id).findViewById(R.id.grid_photo).getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View won = shadowOf(manager).getViewFor(id);
        context.getSystemService(WindowManager.class).addView(won, new WindowManager.LayoutParams(600, 600));
        shadowOf(Looper.getMainLooper()).idle();
        Button restart = won.findViewById(R.id.btn_restart);
        assertEquals("Restart", restart.getText().toString());
        com.r.launcher.HideAppsTest.touch(restart);
        SharedPreferences game = context.getSharedPreferences("Click", 0);
        for (int i = 0; i < 500 && !game.contains("isFirstClick_" + id); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(game.getBoolean("isFirstClick_" + id, false));
        assertFalse(game.getBoolean("isSuccess_" + id, true));
    }
}
