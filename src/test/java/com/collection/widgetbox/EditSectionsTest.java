package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.customview.BackgroundSectionView;
import com.collection.dalnorio.customview.BorderSectionView;
import com.collection.dalnorio.customview.CalendarSectionView;
import com.collection.dalnorio.customview.EventRepeatView;
import com.collection.dalnorio.customview.FontColorSectionView;
import com.collection.dalnorio.customview.FontScanSectionView;
import com.collection.dalnorio.customview.PositionView;
import com.collection.dalnorio.customview.TargetDateView;
import com.collection.dalnorio.customview.TitleView;
import com.collection.dalnorio.customview.TodoView;
import com.collection.dalnorio.customview.TransparencyView;
import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.widgets.BaseWidgets;
import com.collection.widgetbox.widgets.LargeWidget;
import com.collection.widgetbox.widgets.SmallWidget;
import com.r.launcher.HideAppsTest;
import com.r.launcher.cool.R;
import com.sun.net.httpserver.HttpServer;
import com.weather.widget.WeatherUrlBuilder;
import com.weather.widget.WidgetWeatherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import unnamed.BorderHolder;
import unnamed.ThemeEditView;

/**
 * The editor's sections for the settings a style's provider reads: what a finger sets in them
 * reaches the widget once DONE is touched.
 */
@RunWith(RobolectricTestRunner.class)
public class EditSectionsTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = WidgetBoxScreensTest.serve();
    }

    @After
    public void stopServer() throws Exception {
        WidgetBoxScreensTest.stop(server);
    }

    /** The editor's section of the kind, scrolled into the editor's room for sections. */
    static <T extends View> T section(EditActivity activity, Class<T> kind) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.dynamicFragment.getView()).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (kind.isInstance(rows.getChildAt(i))) {
                activity.dynamicFragment.getView().scrollTo(0, rows.getChildAt(i).getTop());
                shadowOf(Looper.getMainLooper()).idle();
                return kind.cast(rows.getChildAt(i));
            }
        }
        throw new AssertionError(kind.getSimpleName() + " is not offered");
    }

    private static View done(EditActivity activity, int id) {
        HideAppsTest.touch(activity.findViewById(R.id.tv_save));
        return shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id);
    }

    /** A font colour picked on CountDown7 colours its days left and date, which were transparent. */
    @Test
    public void fontColourColoursTheCountdown() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(LargeWidget.class, id, "CountDown7");
        FontColorSectionView colours = section(activity, FontColorSectionView.class);
        HideAppsTest.touch(colours.recyclerView.findViewHolderForAdapterPosition(2).itemView);
        View widget = done(activity, id[0]);
        int picked = new BaseWidgets().colorPalette[2];
        assertEquals(picked, ((TextView) widget.findViewById(R.id.num_day_tv)).getCurrentTextColor());
        assertEquals(picked, ((TextView) widget.findViewById(R.id.date_tv)).getCurrentTextColor());
    }

    /** CountDown2's second theme, touched in its theme row, writes its texts in black on its light background. */
    @Test
    public void themeRowGivesTheCountdownItsTheme() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "CountDown2");
        ThemeEditView themes = section(activity, ThemeEditView.class);
        HideAppsTest.touch(themes.binding.themeList.findViewHolderForAdapterPosition(1).itemView);
        View widget = done(activity, id[0]);
        assertEquals(Color.BLACK, ((TextView) widget.findViewById(R.id.date_tv)).getCurrentTextColor());
    }

    /**
     * Theme 1, touched in the theme row of CountDown2, 5 and 6 (given a date), of Calendar1 and of Clock6, 9, 13 and 14,
     * and Clock13's themes 0, 2 and 3: their words, white and black, and the clocks' hands read on its background; Clock9's
     * hands, rings and centre, each alone, read 3:1 on its card on the page, and its rings and centre on the face;
     * Clock13's faces, on each theme, show the scale ring of their page, at 3:1 on the card. Clock9's page, theme
     * tile 1 touched after it, reads the same on theme 0's card, and its second hand's tip 3:1 on the black inner ring.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themeOneFacesCanBeRead() throws Exception {
        int[] marks = {R.id.clock_hour, R.id.clock_minute, R.id.clock_second, R.id.clock_dial_scale, R.id.clock_dial_num, R.id.clock_center};
        String[] styles = {"CountDown2", "CountDown5", "CountDown6", "Calendar1", "Clock6", "Clock9", "Clock13", "Clock13", "Clock13", "Clock13", "Clock14"};
        int[] themes = {1, 1, 1, 1, 1, 1, 0, 1, 2, 3, 1};
        for (int i = 0; i < styles.length; i++) {
            String style = styles[i];
            int[] id = new int[1];
            int cols = style.equals("CountDown5") ? 4 : 2;
            EditActivity activity = EditActivityTest.editPicked(cols == 4 ? LargeWidget.class : SmallWidget.class, id, style);
            HideAppsTest.touch(section(activity, ThemeEditView.class).binding.themeList.findViewHolderForAdapterPosition(themes[i]).itemView);
            ImageView ring = style.equals("Clock13") ? page(activity).findViewById(R.id.clock_dial_scale) : null;
            if (style.startsWith("CountDown")) {
                HideAppsTest.touch(section(activity, com.collection.dalnorio.customview.TargetDateView.class).countDownView);
            }
            if (style.equals("Clock9")) {
                View page = page(activity);
                java.util.List<View> shown = java.util.Arrays.stream(marks).mapToObj(mark -> (View) page.findViewById(mark)).collect(java.util.stream.Collectors.toList());
                WidgetBoxFacesTest.assertEachAloneReads("Clock9's page", page, shown);
                HideAppsTest.touch(section(activity, ThemeEditView.class).binding.themeList.findViewHolderForAdapterPosition(0).itemView);
                WidgetBoxFacesTest.assertEachAloneReads("Clock9's theme-0 page", page, shown);
                // Theme 0's second hand where its tip lies on the black inner ring (the pixels both cover whole).
                View second = page.findViewById(R.id.clock_second), inner = page.findViewById(R.id.clock_dial_num);
                inner.setVisibility(View.VISIBLE);
                Bitmap under = WidgetBoxFacesTest.draw(page, null), rings = WidgetBoxFacesTest.draw(page, inner);
                second.setVisibility(View.VISIBLE);
                Bitmap hand = WidgetBoxFacesTest.draw(page, second), whole = WidgetBoxFacesTest.draw(page, null);
                int tip = 0;
                for (int p = 0; p < page.getWidth() * page.getHeight(); p++) {
                    int x = p % page.getWidth(), y = p / page.getWidth();
                    if (Color.alpha(hand.getPixel(x, y)) == 255 && Color.alpha(rings.getPixel(x, y)) == 255) {
                        tip++;
                        double contrast = WidgetBoxFacesTest.contrast(whole.getPixel(x, y), under.getPixel(x, y), Color.BLACK);
                        assertTrue("Clock9's theme-0 second hand on its inner ring: " + contrast, contrast >= 3);
                    }
                }
                assertTrue("Clock9's second hand reaches its inner ring", tip > 0);
                HideAppsTest.touch(section(activity, ThemeEditView.class).binding.themeList.findViewHolderForAdapterPosition(1).itemView);
            }
            View face = done(activity, id[0]);
            assertFaceReadable(style, face, cols, 2);
            for (int mark : style.equals("Clock9") ? new int[] {R.id.clock_dial_scale, R.id.clock_dial_num, R.id.clock_center} : ring != null ? new int[] {R.id.clock_dial_scale} : new int[0]) {
                double contrast = WidgetBoxFacesTest.contrastOn(face, face.findViewById(mark));
                assertTrue(style + " theme " + themes[i] + "'s face " + face.getResources().getResourceEntryName(mark) + ": " + contrast, contrast >= 3);
            }
            if (ring != null) {
                assertTrue(style + " theme " + themes[i] + "'s face shows not its page's ring", ((BitmapDrawable) ring.getDrawable()).getBitmap()
                        .sameAs(((BitmapDrawable) ((ImageView) face.findViewById(R.id.clock_dial_scale)).getDrawable()).getBitmap()));
            }
        }
    }

    /** Calendar4 saved in themes 0, 1 and 2 (touched in its theme row): today's number, red, reads 4.5:1 on its mark, which stands out from the face. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calendar4MarksToday() throws Exception {
        for (int theme = 0; theme < 3; theme++) {
            int[] id = new int[1];
            EditActivity activity = EditActivityTest.editPicked(id, "Calendar4");
            HideAppsTest.touch(section(activity, ThemeEditView.class).binding.themeList.findViewHolderForAdapterPosition(theme).itemView);
            ViewGroup page = activity.findViewById(R.id.grid_date);
            int marked = 0;
            for (int i = 0; i < page.getChildCount(); i++) {
                marked += page.getChildAt(i).findViewById(R.id.current_date_iv).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals("the editor's page marks one day", 1, marked);
            View face = WidgetBoxFacesTest.assertInside("Calendar4", done(activity, id[0]), 2, 2);
            Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(face, new ViewGroup.LayoutParams(face.getWidth(), face.getHeight()));
            shadowOf(Looper.getMainLooper()).idle();
            ViewGroup grid = face.findViewById(R.id.grid_date);
            View mark = null;
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (grid.getChildAt(i).findViewById(R.id.current_date_iv).getVisibility() == View.VISIBLE) {
                    mark = grid.getChildAt(i).findViewById(R.id.current_date_iv);
                }
            }
            TextView today = ((View) mark.getParent()).findViewById(R.id.tv_date);
            assertEquals(0xfff94954, today.getCurrentTextColor());
            assertTrue("theme " + theme + "'s today can't be read on its mark", WidgetBoxFacesTest.contrastOn(face, today) >= 4.5);
            assertTrue("theme " + theme + "'s today mark doesn't stand out", WidgetBoxFacesTest.contrastOn(face, mark) >= 3);
        }
    }

    /** Calendar6's editor page as it comes (theme 0) marks one day, today, whose white number reads on the mark. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calendar6PageMarksToday() throws Exception {
        EditActivity activity = EditActivityTest.editPicked(LargeWidget.class, new int[1], "Calendar6");
        shadowOf(Looper.getMainLooper()).idle();
        View page = page(activity);
        ViewGroup grid = page.findViewById(R.id.grid_date);
        java.util.List<TextView> marked = new java.util.ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i).findViewById(R.id.current_date_iv).getVisibility() == View.VISIBLE) {
                marked.add(grid.getChildAt(i).findViewById(R.id.tv_date));
            }
        }
        assertEquals("the page marks one day", 1, marked.size());
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)), marked.get(0).getText().toString());
        double contrast = WidgetBoxFacesTest.colourContrastOn(page, marked.get(0));
        assertTrue("today can't be read on its mark: " + contrast, contrast >= 3);
    }

    /**
     * The calendar themes whose words are white on their own background (Calendar3 theme 1, Calendar4 themes 1 and 2,
     * Calendar6 themes 1 and 2, Calendar8 themes 5 and 6) and Calendar4's and Calendar6's black-worded theme 0, touched
     * in the theme row: DONE draws a face (with its corners) whose words read 4.5:1 on it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void whiteWordedCalendarThemesCanBeRead() throws Exception {
        String[] styles = {"Calendar3", "Calendar4", "Calendar4", "Calendar4", "Calendar6", "Calendar6", "Calendar6", "Calendar8", "Calendar8"};
        int[] themes = {1, 0, 1, 2, 0, 1, 2, 5, 6};
        for (int i = 0; i < styles.length; i++) {
            int[] id = new int[1];
            int cols = i < 4 ? 2 : 4; // Calendar3 and 4 take 2x2 cells, Calendar6 and 8 4x2
            EditActivity activity = EditActivityTest.editPicked(cols == 2 ? SmallWidget.class : LargeWidget.class, id, styles[i]);
            RecyclerView row = section(activity, ThemeEditView.class).binding.themeList;
            row.scrollToPosition(themes[i]);
            shadowOf(Looper.getMainLooper()).idle();
            HideAppsTest.touch(row.findViewHolderForAdapterPosition(themes[i]).itemView);
            assertWordsRead(styles[i] + " theme " + themes[i], done(activity, id[0]), cols);
        }
    }

    /** bg_46, touched in Calendar1's background row in theme 0 (black words) and theme 1 (white words): DONE draws a face whose words read 4.5:1 on it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bg46ReadsBlackAndWhiteWords() throws Exception {
        for (int theme = 0; theme < 2; theme++) {
            int[] id = new int[1];
            EditActivity activity = EditActivityTest.editPicked(id, "Calendar1");
            HideAppsTest.touch(section(activity, ThemeEditView.class).binding.themeList.findViewHolderForAdapterPosition(theme).itemView);
            HideAppsTest.touch(section(activity, BackgroundSectionView.class).recyclerView.findViewHolderForAdapterPosition(8).itemView); // bg_46
            assertWordsRead("Calendar1 theme " + theme + " on bg_46", done(activity, id[0]), 2);
        }
    }

    /** bg_50, touched in Calendar1's background row, DONE: the face shows it as a rounded card, so a point near its corner, outside an oval, shows it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedBackgroundIsACardNotAnOval() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "Calendar1");
        HideAppsTest.touch(section(activity, BackgroundSectionView.class).recyclerView.findViewHolderForAdapterPosition(4).itemView); // bg_50
        int corner = EditActivityTest.drawn(done(activity, id[0]), 300, 300).getPixel(30, 30);
        assertEquals(Integer.toHexString(android.graphics.BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_50).getPixel(0, 0)), Integer.toHexString(corner));
    }

    /** Quote3 saved untouched: its face is a rounded card of its own background, so a point near its corner shows that colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void untouchedQuote3IsACardNotAnOval() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "Quote3");
        int corner = EditActivityTest.drawn(done(activity, id[0]), 300, 300).getPixel(30, 30);
        assertEquals(Integer.toHexString(android.graphics.BitmapFactory.decodeResource(activity.getResources(), R.drawable.frame_47_def_img).getPixel(0, 0)), Integer.toHexString(corner));
    }

    /** The face DONE drew, at cols x 2 cells in a window: its words at full strength, today's number on its mark aside, read 4.5:1 on it. */
    private static void assertWordsRead(String name, View face, int cols) {
        face = WidgetBoxFacesTest.assertInside(name, face, cols, 2);
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(face, new ViewGroup.LayoutParams(face.getWidth(), face.getHeight()));
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<View> words = new java.util.ArrayList<>();
        WidgetBoxFacesTest.shown(face, words);
        for (View word : words) {
            View mark = ((View) word.getParent()).findViewById(R.id.current_date_iv);
            if (word.getAlpha() == 1 && (mark == null || mark.getVisibility() != View.VISIBLE)) {
                double contrast = WidgetBoxFacesTest.colourContrastOn(face, (TextView) word);
                assertTrue(name + "'s " + ((TextView) word).getText() + " can't be read: " + contrast, contrast >= 4.5);
            }
        }
    }

    /** Calendar8's calendar switch, touched on, shows the widget's task rows with their marks. */
    @Test
    public void calendarSwitchShowsCalendar8sTasks() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(LargeWidget.class, id, "Calendar8");
        HideAppsTest.touch(section(activity, CalendarSectionView.class).calendarSwitch);
        assertNotNull(((ImageView) done(activity, id[0]).findViewById(R.id.right1)).getDrawable());
    }

    /** The text typed into Quote3's title row is the quote the widget shows. */
    @Test
    public void typedTitleIsQuote3sText() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "Quote3");
        TitleView title = section(activity, TitleView.class);
        HideAppsTest.touch(title.titleEdit);
        title.titleEdit.onCreateInputConnection(new EditorInfo()).commitText("Carpe diem", 1);
        View widget = done(activity, id[0]);
        assertEquals("Carpe diem", ((TextView) widget.findViewById(R.id.iv_text)).getText().toString());
    }

    /** A finger on the middle of Shortcut2's transparency slider draws its background half see-through. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void transparencyFadesTheShortcutsBackground() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "Shortcut2");
        HideAppsTest.touch(section(activity, TransparencyView.class).seekBar);
        Bitmap background = ((BitmapDrawable) ((ImageView) done(activity, id[0]).findViewById(R.id.iv_bg)).getDrawable()).getBitmap();
        int alpha = background.getPixel(background.getWidth() / 2, background.getHeight() / 2) >>> 24;
        assertTrue("background alpha " + alpha, alpha > 96 && alpha < 160);
    }

    /** Weather1's place row opens the weather settings; the place picked there, left by Back, is the one the row, the page and the widget show. */
    @Test
    public void placeRowGivesTheWeatherItsPlace() throws Exception {
        WeatherUrlBuilder.server = System.getProperty("launcher.config.server");
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "Weather1");
        PositionView place = section(activity, PositionView.class);
        HideAppsTest.touch(place.container);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WidgetWeatherActivity.class.getName(), opened.getComponent().getClassName());
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class, opened).setup().get();
        screen.holder.searchInput.setText("oslo");
        HideAppsTest.touch(screen.findViewById(R.id.weather_search_button));
        WidgetBoxScreensTest.await(() -> screen.holder.resultList.getChildCount() > 0);
        HideAppsTest.touch(screen.holder.resultList.getChildAt(0));
        WidgetBoxScreensTest.await(() -> screen.weatherInfo.temperature != null);
        // Back, over the editor in the same task: the screen closes.
        View decor = screen.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
        assertEquals("Oslo,Oslo", place.titleView.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        View page = page(activity);
        assertEquals("Oslo", ((TextView) page.findViewById(R.id.city_tv)).getText().toString());
        View widget = done(activity, id[0]);
        assertEquals("Oslo", ((TextView) widget.findViewById(R.id.city_tv)).getText().toString());
    }

    /** The face DONE draws, at cols x rows cells of 80dp, read on any wallpaper. */
    private static void assertFaceReadable(String style, View face, int cols, int rows) {
        if (face.getParent() != null) {
            ((ViewGroup) face.getParent()).removeView(face);
        }
        int width = Math.round(cols * 80 * face.getResources().getDisplayMetrics().density), height = width * rows / cols;
        face.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        face.layout(0, 0, width, height);
        WidgetBoxFacesTest.assertReadable(style, face);
    }

    /** CountDown9 given a date by its count-down tab, no font colour picked: its days left and date are read on its card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void countdown9WithADateCanBeRead() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(LargeWidget.class, id, "CountDown9");
        HideAppsTest.touch(section(activity, com.collection.dalnorio.customview.TargetDateView.class).countDownView);
        View widget = done(activity, id[0]);
        assertTrue(((TextView) widget.findViewById(R.id.num_day_tv)).getText().length() > 0);
        assertFaceReadable("CountDown9", widget, 4, 2);
    }

    /** Weather5, once its place row gives it a place, is read on any wallpaper. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void weather5WithAPlaceCanBeRead() throws Exception {
        WeatherUrlBuilder.server = System.getProperty("launcher.config.server");
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(LargeWidget.class, id, "Weather5");
        HideAppsTest.touch(section(activity, PositionView.class).container);
        WidgetWeatherActivity screen = Robolectric.buildActivity(WidgetWeatherActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        screen.holder.searchInput.setText("oslo");
        HideAppsTest.touch(screen.findViewById(R.id.weather_search_button));
        WidgetBoxScreensTest.await(() -> screen.holder.resultList.getChildCount() > 0);
        HideAppsTest.touch(screen.holder.resultList.getChildAt(0));
        WidgetBoxScreensTest.await(() -> screen.weatherInfo.temperature != null);
        screen.finish();
        View widget = done(activity, id[0]);
        assertEquals("Oslo", ((TextView) widget.findViewById(R.id.city_tv)).getText().toString());
        assertFaceReadable("Weather5", widget, 4, 2);
    }

    /**
     * Clock7: bg_46, font colour 2 and border 2 touched in its rows: the editor's page shows at once the background, the hour in that colour and the border; Clock13's and Clock20's pages show bg_46 under their scales;
     * Clock6: font colour 2, then theme 0 or 1, touched: the page's time is in that colour, and (DONE) the face's hour and minute.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clockPageShowsBackgroundColourAndBorder() throws Exception {
        for (String style : new String[] {"Clock13", "Clock20"}) {
            EditActivity clock = EditActivityTest.editPicked(style.equals("Clock20") ? com.collection.widgetbox.widgets.ExtremelyLargeWidget.class : SmallWidget.class, new int[1], style);
            touchTile(clock, "bg_46");
            View page = page(clock);
            assertEquals(style, middle(clock, R.drawable.bg_46), Integer.toHexString(solid(EditActivityTest.drawn(page, page.getWidth(), page.getHeight()))));
        }
        EditActivity activity = EditActivityTest.editPicked(LargeWidget.class, new int[1], "Clock7");
        touchTile(activity, "bg_46");
        HideAppsTest.touch(section(activity, FontColorSectionView.class).recyclerView.findViewHolderForAdapterPosition(2).itemView);
        HideAppsTest.touch(((BorderHolder) section(activity, BorderSectionView.class).recyclerView.findViewHolderForAdapterPosition(2)).getImageView());
        View page = page(activity);
        assertEquals(middle(activity, R.drawable.bg_46), middle(page.findViewById(R.id.clock_dial_background)));
        assertEquals(new BaseWidgets().colorPalette[2], ((TextView) page.findViewById(R.id.hour_tv)).getCurrentTextColor());
        View border = page.findViewById(R.id.iv_border);
        Bitmap ring = BitmapFactory.decodeResource(activity.getResources(), R.drawable.border_2medium);
        assertEquals(Integer.toHexString(ring.getPixel(0, ring.getHeight() / 2)), Integer.toHexString(EditActivityTest.drawn(border, border.getWidth(), border.getHeight()).getPixel(0, border.getHeight() / 2)));
        for (int theme = 0; theme < 2; theme++) {
            int[] id = new int[1];
            EditActivity clock6 = EditActivityTest.editPicked(SmallWidget.class, id, "Clock6");
            HideAppsTest.touch(section(clock6, FontColorSectionView.class).recyclerView.findViewHolderForAdapterPosition(2).itemView);
            HideAppsTest.touch(section(clock6, ThemeEditView.class).binding.themeList.findViewHolderForAdapterPosition(theme).itemView);
            assertEquals("theme " + theme, "fffe6b6b", Integer.toHexString(((TextView) page(clock6).findViewById(R.id.hour_minute_tv)).getCurrentTextColor()));
            View face = done(clock6, id[0]);
            for (int time : new int[] {R.id.hour_tv, R.id.minute_tv}) {
                assertEquals("theme " + theme, "fffe6b6b", Integer.toHexString(((TextView) face.findViewById(time)).getCurrentTextColor()));
            }
        }
    }

    /** Untouched, the editor's page of Clock10-12, 19, 21 and 23-39 lays its hands on the face's dial (the colour most of each draws: a card, Clock19's disc), on which they read 3:1. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clockPagesDrawTheFacesDial() throws Exception {
        for (int type : new int[] {10, 11, 12, 19, 21, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39}) {
            int[] id = new int[1];
            EditActivity activity = EditActivityTest.editPicked(id, "Clock" + type);
            View page = page(activity);
            int dial = solid(EditActivityTest.drawn(page, page.getWidth(), page.getHeight()));
            View face = done(activity, id[0]);
            assertEquals("Clock" + type, Integer.toHexString(solid(EditActivityTest.drawn(face, page.getWidth(), page.getWidth()))), Integer.toHexString(dial));
            for (int hand : new int[] {R.id.clock_hour, R.id.clock_minute, R.id.clock_second}) {
                ImageView view = page.findViewById(hand);
                double contrast = view.getDrawable() == null ? 3 : WidgetBoxFacesTest.contrast(solid(EditActivityTest.drawn(view, view.getWidth(), view.getHeight())), dial, Color.BLACK);
                assertTrue("Clock" + type + " hand " + contrast, contrast >= 3);
            }
        }
    }

    /** The colour most of the picture's solid pixels have. */
    static int solid(Bitmap drawn) {
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        for (int y = 0; y < drawn.getHeight(); y++) {
            for (int x = 0; x < drawn.getWidth(); x++) {
                if (Color.alpha(drawn.getPixel(x, y)) >= 192) {
                    counts.merge(drawn.getPixel(x, y), 1, Integer::sum);
                }
            }
        }
        return java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
    }

    /** Calendar8: border 2 touched in its row: the page shows the border at once, and its face after DONE. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calendar8ShowsItsBorder() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(LargeWidget.class, id, "Calendar8");
        HideAppsTest.touch(((BorderHolder) section(activity, BorderSectionView.class).recyclerView.findViewHolderForAdapterPosition(2)).getImageView());
        Bitmap ring = BitmapFactory.decodeResource(activity.getResources(), R.drawable.border_2medium);
        View border = page(activity).findViewById(R.id.iv_border);
        Bitmap page = EditActivityTest.drawn(border, border.getWidth(), border.getHeight());
        Bitmap face = ((BitmapDrawable) ((ImageView) done(activity, id[0]).findViewById(R.id.iv_border)).getDrawable()).getBitmap();
        for (Bitmap shown : new Bitmap[] {page, face}) {
            assertEquals(Integer.toHexString(ring.getPixel(0, ring.getHeight() / 2)), Integer.toHexString(shown.getPixel(0, shown.getHeight() / 2)));
        }
    }

    /** Quote3: bg_46 and font colour 2 touched in its rows: the editor's page shows at once the background and its words in that colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void quote3PageShowsBackgroundAndColour() throws Exception {
        EditActivity activity = EditActivityTest.editPicked(new int[1], "Quote3");
        touchTile(activity, "bg_46");
        HideAppsTest.touch(section(activity, FontColorSectionView.class).recyclerView.findViewHolderForAdapterPosition(2).itemView);
        View page = page(activity);
        assertEquals(middle(activity, R.drawable.bg_46), middle(page.findViewById(R.id.iv_bg)));
        assertEquals(new BaseWidgets().colorPalette[2], ((TextView) page.findViewById(R.id.iv_text)).getCurrentTextColor());
    }

    /** A finger on the background row's tile of this name. */
    private static void touchTile(EditActivity activity, String name) {
        BackgroundSectionView backgrounds = section(activity, BackgroundSectionView.class);
        HideAppsTest.touch(backgrounds.recyclerView.findViewHolderForAdapterPosition(backgrounds.backgroundNames.indexOf(name)).itemView);
    }

    /** The colour in the middle of the drawable resource, as hex. */
    private static String middle(Context context, int drawable) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        return Integer.toHexString(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
    }

    /** The colour in the middle of the view as drawn at its size, as hex. */
    private static String middle(View view) {
        return Integer.toHexString(EditActivityTest.drawn(view, view.getWidth(), view.getHeight()).getPixel(view.getWidth() / 2, view.getHeight() / 2));
    }

    /**
     * Each style picked from a new widget's list, its editor open: a row its face or page draws nothing with (one of which
     * stopped the editor when tapped: Frame23's theme, Clock11's and Clock23's font colour) is not offered; a row it draws still is.
     */
    @Test
    public void rowsNothingDrawsAreNotOffered() throws Exception {
        Object[][] styles = { // style, 4x2?, the row that goes, a row that stays
            {"Battery_1", false, ThemeEditView.class, FontColorSectionView.class}, {"Battery_2", false, ThemeEditView.class, null},
            {"Battery_6", false, BorderSectionView.class, ThemeEditView.class}, {"Frame23", false, ThemeEditView.class, TitleView.class},
            {"Frame16", true, ThemeEditView.class, BorderSectionView.class}, {"Frame1", false, BorderSectionView.class, ThemeEditView.class},
            {"Quote1", true, BackgroundSectionView.class, null}, {"Quote2", false, BackgroundSectionView.class, null},
            {"Quote3", false, null, BackgroundSectionView.class},
            {"Clock1", false, BorderSectionView.class, ThemeEditView.class}, {"Clock2", false, BorderSectionView.class, ThemeEditView.class},
            {"Clock3", false, null, BorderSectionView.class}, {"Clock6", false, BackgroundSectionView.class, FontColorSectionView.class},
            {"Clock11", false, FontColorSectionView.class, BackgroundSectionView.class}, {"Clock23", false, FontColorSectionView.class, null},
            {"Clock23", false, BackgroundSectionView.class, null}, {"Clock21", false, ThemeEditView.class, FontColorSectionView.class},
            {"Clock21", false, null, BackgroundSectionView.class}, {"Clock17", false, ThemeEditView.class, FontColorSectionView.class},
            {"Clock30", false, ThemeEditView.class, BorderSectionView.class}};
        for (Object[] style : styles) {
            EditActivity activity = EditActivityTest.editPicked((Boolean) style[1] ? LargeWidget.class : SmallWidget.class, new int[1], (String) style[0]);
            assertTrue(style[0] + " offers " + style[2], style[2] == null || !offered(activity, (Class<? extends View>) style[2]));
            assertTrue(style[0] + " lacks " + style[3], style[3] == null || offered(activity, (Class<? extends View>) style[3]));
        }
    }

    private static boolean offered(EditActivity activity, Class<? extends View> kind) {
        try {
            return section(activity, kind) != null;
        } catch (AssertionError notOffered) {
            return false;
        }
    }

    /** CountDown1's theme entry 1 touched: the page's header turns red at once, as the face's does after DONE. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void countDown1ThemeTurnsThePagesHeader() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "CountDown1");
        HideAppsTest.touch(section(activity, ThemeEditView.class).binding.themeList.findViewHolderForAdapterPosition(1).itemView);
        View header = page(activity).findViewById(R.id.iv_top);
        Bitmap drawn = EditActivityTest.drawn(header, header.getWidth(), header.getHeight());
        assertTrue("page header", EditActivityTest.reddish(drawn) > drawn.getWidth() * drawn.getHeight() / 2);
        Bitmap face = ((BitmapDrawable) ((ImageView) done(activity, id[0]).findViewById(R.id.iv_top)).getDrawable()).getBitmap();
        assertTrue("face header", EditActivityTest.reddish(face) > face.getWidth() * face.getHeight() / 2);
    }

    /** Shortcut2's theme 1 touched, then a finger on the middle of its transparency slider: the page shows the theme's background, half see-through. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shortcut2ThemeGivesThePageABackgroundTheSliderDims() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "Shortcut2");
        HideAppsTest.touch(section(activity, ThemeEditView.class).binding.themeList.findViewHolderForAdapterPosition(1).itemView);
        HideAppsTest.touch(section(activity, TransparencyView.class).seekBar);
        ImageView background = page(activity).findViewById(R.id.iv_bg);
        assertNotNull(background.getDrawable());
        assertTrue("alpha " + background.getAlpha(), background.getAlpha() > 0.3f && background.getAlpha() < 0.7f);
    }

    /** CountDown1, ll_date touched, a date 17 days back set in the date dialog, Weekly in the repeat row's dialog: the page shows the date, the face moves it on by whole weeks past today; re-opened, the rows read Weekly and the date. */
    @Test
    public void countDownRepeatsAPassedDateWeekly() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "CountDown1");
        HideAppsTest.touch(section(activity, TargetDateView.class).findViewById(R.id.ll_date));
        android.app.DatePickerDialog dates = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, -17);
        dates.getDatePicker().updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        HideAppsTest.touch(dates.getButton(DialogInterface.BUTTON_POSITIVE));
        HideAppsTest.touch(section(activity, EventRepeatView.class).findViewById(R.id.ll_repeat));
        androidx.appcompat.app.AlertDialog repeats = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) repeats.findViewById(R.id.num_pic)).setValue(1);
        HideAppsTest.touch(repeats.getButton(DialogInterface.BUTTON_POSITIVE));
        String date = String.format(java.util.Locale.US, "%tF", picked);
        assertEquals(date, ((TextView) page(activity).findViewById(R.id.date_tv)).getText().toString());
        picked.add(Calendar.DAY_OF_MONTH, 21);
        assertEquals(String.format(java.util.Locale.US, "%tF", picked), ((TextView) done(activity, id[0]).findViewById(R.id.date_tv)).getText().toString());
        EditActivity again = EditActivityTest.reopened(id[0]);
        assertEquals("Weekly", section(again, EventRepeatView.class).repeatText.getText().toString());
        assertEquals(date, section(again, TargetDateView.class).dateView.getText().toString());
    }

    /** CountDown1 given 31 January of last year and Monthly in the repeat row: the face moves it on to the first month end not passed, each month's last day (February's 28th or 29th), not the 3rd that January's 31st overflows to. */
    @Test
    public void countDownRepeatsAMonthEndMonthly() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "CountDown1");
        HideAppsTest.touch(section(activity, TargetDateView.class).findViewById(R.id.ll_date));
        android.app.DatePickerDialog dates = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        dates.getDatePicker().updateDate(now.get(Calendar.YEAR) - 1, Calendar.JANUARY, 31);
        HideAppsTest.touch(dates.getButton(DialogInterface.BUTTON_POSITIVE));
        HideAppsTest.touch(section(activity, EventRepeatView.class).findViewById(R.id.ll_repeat));
        androidx.appcompat.app.AlertDialog repeats = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.NumberPicker) repeats.findViewById(R.id.num_pic)).setValue(2);
        HideAppsTest.touch(repeats.getButton(DialogInterface.BUTTON_POSITIVE));
        Calendar due = Calendar.getInstance();
        due.set(now.get(Calendar.YEAR) - 1, Calendar.JANUARY, 31);
        while (now.after(due)) {
            due.set(Calendar.DAY_OF_MONTH, 1);
            due.add(Calendar.MONTH, 1);
            due.set(Calendar.DAY_OF_MONTH, due.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        assertEquals(String.format(java.util.Locale.US, "%tF", due), ((TextView) done(activity, id[0]).findViewById(R.id.date_tv)).getText().toString());
    }

    /** CountDown1's Count up touched, DONE, the editor re-opened from the face: Count up is still the picked tab. */
    @Test
    public void countUpStaysPicked() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "CountDown1");
        HideAppsTest.touch(section(activity, TargetDateView.class).countUpView);
        done(activity, id[0]);
        assertEquals(Color.BLACK, section(EditActivityTest.reopened(id[0]), TargetDateView.class).countUpView.getCurrentTextColor());
    }

    /** CountDown1, DONE with nothing touched: the face counts the days to the date the row shows. */
    @Test
    public void untouchedCountDownCounts() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "CountDown1");
        String date = section(activity, TargetDateView.class).dateView.getText().toString();
        View face = done(activity, id[0]);
        assertEquals(date, ((TextView) face.findViewById(R.id.date_tv)).getText().toString());
        assertTrue(((TextView) face.findViewById(R.id.num_day_tv)).getText().toString().matches("\\d+"));
    }

    /** The editor's page, as the user sees it. */
    static View page(EditActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.rv_gallery)).findViewHolderForAdapterPosition(activity.currentPosition).itemView;
    }

    /** Todo2's font row, tapped, lists the styles in their own letters; a to-do typed, Subscript picked and applied: the row shows it in small letters, and the page's and (DONE) the face's to-do take it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void todoFontRowPicksAStyle() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "Todo2");
        section(activity, TodoView.class).editTexts.get(0).setText("script");
        FontScanSectionView row = section(activity, FontScanSectionView.class);
        HideAppsTest.touch(row);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView styles = dialog.findViewById(R.id.font_style_recycler_view);
        styles.scrollToPosition(17);
        shadowOf(Looper.getMainLooper()).idle();
        HideAppsTest.touch(styles.findViewHolderForAdapterPosition(17).itemView);
        HideAppsTest.touch(dialog.findViewById(R.id.btn_apply));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\ua731\u1d1c\u0299\ua731\u1d04\u0280\u026a\u1d18\u1d1b", row.valueText.getText().toString());
        String styled = "\ua731\u1d04\u0280\u026a\u1d18\u1d1b";
        assertEquals(styled, ((TextView) page(activity).findViewById(R.id.text1)).getText().toString());
        assertEquals(styled, ((TextView) done(activity, id[0]).findViewById(R.id.text1)).getText().toString());
    }

    /** Todo2, a to-do with a digit typed, Squared picked and applied: the page's to-do shows the letters squared and the digit as it is. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void todoSquaredStyleKeepsDigits() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "Todo2");
        section(activity, TodoView.class).editTexts.get(0).setText("Milk 2");
        HideAppsTest.touch(section(activity, FontScanSectionView.class));
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView styles = dialog.findViewById(R.id.font_style_recycler_view);
        styles.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        HideAppsTest.touch(styles.findViewHolderForAdapterPosition(11).itemView);
        HideAppsTest.touch(dialog.findViewById(R.id.btn_apply));
        shadowOf(Looper.getMainLooper()).idle();
        String squared = new StringBuilder().appendCodePoint(0x1F13C).appendCodePoint(0x1F138).appendCodePoint(0x1F13B).appendCodePoint(0x1F13A).append(" 2").toString();
        assertEquals(squared, ((TextView) page(activity).findViewById(R.id.text1)).getText().toString());
    }

    /**
     * Todo2, two to-dos typed in its to-do row and the second ticked: the page lists both, the second ticked;
     * DONE: the face too; a tap ticks the face's first; the editor re-opened from the face has both texts and ticks in its row and both ticks on its page.
     */
    @Test
    public void todoRowWritesTheToDos() throws Exception {
        int[] id = new int[1];
        EditActivity activity = EditActivityTest.editPicked(id, "Todo2");
        TodoView row = section(activity, TodoView.class);
        row.editTexts.get(0).setText("Milk");
        row.editTexts.get(1).setText("Bread");
        HideAppsTest.touch(row.checkBoxes.get(1));
        assertToDos(page(activity), false);
        View face = done(activity, id[0]);
        assertToDos(face, false);
        Robolectric.buildActivity(android.app.Activity.class).setup().get().setContentView(face, new ViewGroup.LayoutParams(300, 300));
        shadowOf(Looper.getMainLooper()).idle();
        HideAppsTest.touch(face.findViewById(R.id.checkbox_1));
        ((ViewGroup) face.getParent()).removeView(face);
        assertToDos(shadowOf(AppWidgetManager.getInstance(activity)).getViewFor(id[0]), true);
        activity = EditActivityTest.reopened(id[0]);
        row = section(activity, TodoView.class);
        assertToDos(page(activity), true);
        assertEquals("Milk", row.editTexts.get(0).getText().toString());
        assertEquals("Bread", row.editTexts.get(1).getText().toString());
        for (int i = 0; i < 2; i++) {
            assertEquals(R.drawable.todo_1_did, shadowOf(row.checkBoxes.get(i).getDrawable()).getCreatedFromResId());
        }
    }

    /** Milk and Bread listed in the to-do list, Bread ticked, and Milk too when firstTicked. */
    private static void assertToDos(View list, boolean firstTicked) {
        assertEquals("Milk", ((TextView) list.findViewById(R.id.text1)).getText().toString());
        assertEquals("Bread", ((TextView) list.findViewById(R.id.text2)).getText().toString());
        int[] ticks = {firstTicked ? R.drawable.todo_1_did : R.drawable.todo_1_todo, R.drawable.todo_1_did};
        for (int i = 0; i < 2; i++) {
            ImageView box = list.findViewById(i == 0 ? R.id.checkbox_1 : R.id.checkbox_2);
            assertEquals(ticks[i], shadowOf(box.getDrawable()).getCreatedFromResId());
        }
    }

    /** bg_46 touched in Usage1's background row: the words the page draws ("App usage", "Today", the total) read 4.5:1 on it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pageWordsReadOnBg46() throws Exception {
        EditActivity activity = EditActivityTest.editPicked(new int[1], "Usage1");
        EditActivityTest.touchBackground(activity, 53 - 46 + 1);
        View page = page(activity);
        java.util.List<View> words = new java.util.ArrayList<>();
        WidgetBoxFacesTest.shown(page, words);
        for (View word : words) {
            double contrast = WidgetBoxFacesTest.colourContrastOn(page, (TextView) word);
            assertTrue(((TextView) word).getText() + " can't be read: " + contrast, contrast >= 4.5);
        }
    }
}
