/*
 * Creates the grid service, saves a selected cell of 4 for widget 42, asks for a factory with that
 * widget id and refreshes it. It then checks the cell count, the factory's selectedPosition, and
 * the package of the cell at the saved position.
 */
package com.collection.dalnorio.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.RemoteViewsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The grid service serves nine cells for the widget named in the intent and picks up its saved cell. */
@RunWith(RobolectricTestRunner.class)

public class TestGridWidgetRemoteServiceTest {

    @Test
    public void servesNineCellsAndReadsSavedSelection() {
        TestGridWidgetRemoteService service =
                Robolectric.buildService(TestGridWidgetRemoteService.class).create().get();
        // The key is "test" followed by the widget id, 42 here. It is written before
        // onDataSetChanged reads it.
        PreferenceManager.getDefaultSharedPreferences(service).edit().putInt("test42", 4).commit();

        RemoteViewsService.RemoteViewsFactory factory =
                service.onGetViewFactory(new Intent().putExtra("appWidgetId", 42));
        // The checks come after this call because the factory's cells and its saved selection are
        // only loaded here.
        factory.onDataSetChanged();

        assertEquals(9, factory.getCount());
        assertEquals(4, ((unnamed.WidgetRemoteViewsFactory) factory).selectedPosition);
        // Position 4, the saved selection, is the fifth of the nine cells.
        assertEquals(service.getPackageName(), factory.getViewAt(4).getPackage());
    }
}
