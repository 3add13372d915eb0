package com.collection.widgetbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.collection.widgetbox.edit.EditActivity;
import com.collection.widgetbox.widgets.ExtraLargeWidget;
import com.collection.widgetbox.widgets.ExtremelyLargeWidget;
import com.collection.widgetbox.widgets.LargeWidget;
import com.collection.widgetbox.widgets.LiteHorizontalWidget;
import com.collection.widgetbox.widgets.MaximumWidget;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each served category's widget-box face, picked from a new widget's placeholder and saved as it comes, draws its
 * content inside the widget: every text and picture it shows lies within the widget's cells (80dp a cell), has a
 * size to be seen, and together they span a good part of the widget, not a corner.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetBoxFacesTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = WidgetBoxScreensTest.serve();
    }

    @After
    public void stopServer() throws Exception {
        WidgetBoxScreensTest.stop(server);
    }

    /** The style picked from its size's list: it must save as style and draw inside cols x rows cells; the face drawn. */
    static View assertDrawnInside(Class<? extends AppWidgetProvider> size, String style,
            int cols, int rows) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int[] id = new int[1];
        View face = EditActivityTest.savedAsPicked(size, style, id);
        assertEquals(style, EditActivity.getWidgetInfo(context, id[0]).category);
        return assertInside(style, face, cols, rows);
    }

    /** The saved face of style laid out on cols x rows cells: what it shows lies inside them and spans a good part of them. */
    static View assertInside(String style, View face, int cols, int rows) {
        float dp = face.getResources().getDisplayMetrics().density;
        int width = Math.round(cols * 80 * dp), height = Math.round(rows * 80 * dp);
        if (face.getParent() != null) {
            ((ViewGroup) face.getParent()).removeView(face);
        }
        face.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        face.layout(0, 0, width, height);
        Rect all = new Rect();
        collect(style, face, face, width, height, all);
        assertTrue(style + " shows nothing", !all.isEmpty());
        assertTrue(style + " draws only in a corner: " + all, all.width() >= width * 0.4f && all.height() >= height * 0.4f);
        return face;
    }

    /**
     * What a user reads on the face as the host shows it (in a window at its size): each shown text, and a clock's
     * hands, stand out from what the face draws under them. Of the solid pixels of its glyphs (hands), half or more
     * lie inside it and keep 3:1 or more against the face drawn without it, on a dark, a grey and a light wallpaper
     * alike (a later view that covers it, or no background under it, fails). The calling test draws for real:
     * @GraphicsMode(NATIVE).
     */
    static void assertReadable(String style, View face) {
        Robolectric.buildActivity(Activity.class).setup().get()
                .setContentView(face, new ViewGroup.LayoutParams(face.getWidth(), face.getHeight()));
        shadowOf(Looper.getMainLooper()).idle();
        java.util.List<View> shown = new java.util.ArrayList<>();
        shown(face, shown);
        Bitmap all = draw(face, null);
        for (View view : shown) {
            Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
            ((ViewGroup) face).offsetDescendantRectToMyCoords(view, at);
            Bitmap glyphs = draw(face, view);
            // A clock's hands are read on its dial: the texts and small pictures they pass over at this hour are left out.
            boolean hands = !(view instanceof TextView);
            java.util.List<View> passed = new java.util.ArrayList<>();
            if (hands) {
                passedOver(face, face, view, passed);
            }
            for (View small : passed) {
                small.setVisibility(View.INVISIBLE);
            }
            Bitmap whole = hands ? draw(face, null) : all;
            view.setVisibility(View.INVISIBLE);
            Bitmap under = draw(face, null);
            view.setVisibility(View.VISIBLE);
            for (View small : passed) {
                small.setVisibility(View.VISIBLE);
            }
            int solid = 0, read = 0;
            for (int y = 0; y < face.getHeight(); y++) {
                for (int x = 0; x < face.getWidth(); x++) {
                    if (Color.alpha(glyphs.getPixel(x, y)) >= 192) {
                        solid++;
                        int a = whole.getPixel(x, y), b = under.getPixel(x, y);
                        if (at.contains(x, y) && worstContrast(a, b) >= 3) {
                            read++;
                        }
                    }
                }
            }
            assertTrue(style + " " + (view.getId() == View.NO_ID ? "clock hands" : view.getResources().getResourceEntryName(view.getId()))
                    + " can't be read on what is under it: " + read + " of " + solid, solid > 0 && read * 2 >= solid);
        }
    }

    /** The shown views under view but the hands that are narrower than half the face. */
    private static void passedOver(View face, View view, View hands, java.util.List<View> passed) {
        if (view == hands || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                passedOver(face, ((ViewGroup) view).getChildAt(i), hands, passed);
            }
        } else if (view.getWidth() * 2 < face.getWidth()) {
            passed.add(view);
        }
    }

    /** The texts shown under view, and clock hands. */
    static void shown(View view, java.util.List<View> shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView ? ((TextView) view).getText().length() > 0 : view instanceof android.widget.AnalogClock) {
            shown.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), shown);
        }
    }

    /** The face drawn, or only the glyphs of a text (the hands of a clock, turned as the view is) of it where it lies in the face. */
    static Bitmap draw(View face, View only) {
        Bitmap bitmap = Bitmap.createBitmap(face.getWidth(), face.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (only instanceof TextView) {
            TextView text = (TextView) only;
            Rect at = new Rect();
            ((ViewGroup) face).offsetDescendantRectToMyCoords(text, at);
            canvas.translate(at.left + text.getTotalPaddingLeft() - text.getScrollX(), at.top + text.getTotalPaddingTop() - text.getScrollY());
            int color = text.getPaint().getColor();
            text.getPaint().setColor(Color.BLACK);
            text.getLayout().draw(canvas);
            text.getPaint().setColor(color);
        } else if (only != null) {
            Rect at = new Rect();
            ((ViewGroup) face).offsetDescendantRectToMyCoords(only, at);
            canvas.translate(at.left, at.top);
            canvas.concat(only.getMatrix());
            only.draw(canvas);
        } else {
            face.draw(canvas);
        }
        return bitmap;
    }

    /**
     * The contrast that half the solid pixels of view (a text's glyphs) keep, drawn in face, against face drawn without
     * view, on a dark, a grey and a light wallpaper alike. Draws for real: @GraphicsMode(NATIVE).
     */
    public static double contrastOn(View face, View view) {
        return contrastOn(face, view, null);
    }

    /**
     * The same for a text's own colour laid on what face draws under it: the contrast of text colour and background
     * that a reader takes, where thin strokes drawn have edges blended with the background.
     */
    public static double colourContrastOn(View face, TextView text) {
        return contrastOn(face, text, text.getCurrentTextColor());
    }

    private static double contrastOn(View face, View view, Integer colour) {
        Bitmap glyphs = draw(face, view), whole = draw(face, null);
        view.setVisibility(View.INVISIBLE);
        Bitmap under = draw(face, null);
        view.setVisibility(View.VISIBLE);
        java.util.List<Double> seen = new java.util.ArrayList<>();
        for (int y = 0; y < face.getHeight(); y++) {
            for (int x = 0; x < face.getWidth(); x++) {
                int b = under.getPixel(x, y), a = colour == null ? whole.getPixel(x, y) : androidx.core.graphics.ColorUtils.compositeColors(colour, b);
                if (Color.alpha(glyphs.getPixel(x, y)) >= 192) {
                    seen.add(worstContrast(a, b));
                }
            }
        }
        java.util.Collections.sort(seen);
        return seen.isEmpty() ? 0 : seen.get(seen.size() / 2);
    }

    /** Each of marks alone on page (the others hidden, and left so) reads 3:1 on what it covers, drawn turned as the page turns it. */
    static void assertEachAloneReads(String what, View page, java.util.List<View> marks) {
        marks.forEach(mark -> mark.setVisibility(View.INVISIBLE));
        for (View mark : marks) {
            mark.setVisibility(View.VISIBLE);
            double contrast = contrastOn(page, mark);
            assertTrue(what + " " + mark.getResources().getResourceEntryName(mark.getId()) + ": " + contrast, contrast >= 3);
            mark.setVisibility(View.INVISIBLE);
        }
    }

    /** The lowest contrast of colours a and b on a dark, a grey and a light wallpaper. */
    private static double worstContrast(int a, int b) {
        return Math.min(contrast(a, b, Color.BLACK), Math.min(contrast(a, b, Color.GRAY), contrast(a, b, Color.WHITE)));
    }

    /** The contrast ratio of colours a and b, each laid over the wallpaper colour. */
    public static double contrast(int a, int b, int wallpaper) {
        double la = luminance(a, wallpaper), lb = luminance(b, wallpaper);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int color, int wallpaper) {
        double l = 0, alpha = Color.alpha(color) / 255.0;
        int[] shift = {16, 8, 0};
        double[] weight = {0.2126, 0.7152, 0.0722};
        for (int i = 0; i < 3; i++) {
            double c = (alpha * (color >> shift[i] & 255) + (1 - alpha) * (wallpaper >> shift[i] & 255)) / 255;
            l += weight[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** Each shown text and picture under view lies inside width x height of face and is 8dp or more each way. */
    private static void collect(String style, View face, View view, int width, int height, Rect all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean content = view instanceof TextView ? ((TextView) view).getText().length() > 0
                : view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        if (content) {
            Rect at = new Rect(0, 0, view.getWidth(), view.getHeight());
            ((ViewGroup) face).offsetDescendantRectToMyCoords(view, at);
            String name = style + " " + (view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName());
            float min = 8 * view.getResources().getDisplayMetrics().density;
            assertTrue(name + " is too small: " + at, at.width() >= min && at.height() >= min);
            assertTrue(name + " lies outside the widget: " + at, new Rect(0, 0, width, height).contains(at));
            all.union(at);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(style, face, ((ViewGroup) view).getChildAt(i), width, height, all);
            }
        }
    }

    /** Clock styles (Clock1, Clock6, Clock7, Clock20), the 4x1 Time1 and the countdown. */
    @Test
    public void clockFacesDrawInside() throws Exception {
        assertDrawnInside(SmallWidget.class, "Clock1", 2, 2);
        assertDrawnInside(SmallWidget.class, "Clock6", 2, 2);
        assertDrawnInside(LargeWidget.class, "Clock7", 4, 2);
        assertDrawnInside(ExtremelyLargeWidget.class, "Clock20", 4, 3);
        assertDrawnInside(LiteHorizontalWidget.class, "Time1", 4, 1);
        assertDrawnInside(LargeWidget.class, "CountDown9", 4, 2);
    }

    /** Weather, calendar and the widget set (whose RAM figures need the device's memory, 3G free of 8G). */
    @Test
    public void weatherAndCalendarFacesDrawInside() throws Exception {
        assertDrawnInside(SmallWidget.class, "Weather1", 2, 2);
        assertDrawnInside(SmallWidget.class, "Calendar1", 2, 2);
        memory(8, 3);
        assertDrawnInside(MaximumWidget.class, "WidgetSet1", 4, 6);
    }

    /** A widget set picked on a phone of less than a gigabyte (512 MB, 200 MB free) is drawn all the same. */
    @Test
    public void widgetSetDrawnUnderAGigabyte() throws Exception {
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        memory.totalMem = 512L << 20;
        memory.availMem = 200L << 20;
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class)).setMemoryInfo(memory);
        assertDrawnInside(MaximumWidget.class, "WidgetSet1", 4, 6);
    }

    /** A change of the screen's brightness has the app redraw its placed widgets on its pool: a placed Music1's and Clock21's redraw there leaves the thread alive, and Clock21's pointer turns on a second later. */
    @Test
    public void musicFaceRedrawsOnThePool() throws Exception {
        assertDrawnInside(LargeWidget.class, "Music1", 4, 2);
        int[] clock = new int[1];
        EditActivityTest.savedAsPicked(SmallWidget.class, "Clock21", clock);
        java.util.List<Throwable> died = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> died.add(e));
        try {
            RuntimeEnvironment.getApplication().getContentResolver().notifyChange(android.provider.Settings.System.getUriFor("screen_brightness"), null);
            java.util.concurrent.ThreadPoolExecutor pool = unnamed.BackgroundExecutor.FULL_EVENTS_EXECUTOR;
            for (int i = 0; i < 500 && (i < 5 || pool.getCompletedTaskCount() < pool.getTaskCount()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(pool.getTaskCount() > 0);
            ImageView pointer = shadowOf(android.appwidget.AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(clock[0]).findViewById(R.id.gear_pointer);
            android.graphics.drawable.Drawable shown = pointer.getDrawable();
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertTrue(shown != null && pointer.getDrawable() != null && pointer.getDrawable() != shown);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(java.util.List.of(), died);
    }

    /** Games, quote, shortcuts, music, photo frame, battery (the device's battery state is posted, as it always is), super folder and app usage. */
    @Test
    public void otherFacesDrawInside() throws Exception {
        charged(55);
        assertDrawnInside(SmallWidget.class, "CoinToss1", 2, 2);
        assertDrawnInside(SmallWidget.class, "RollDice1", 2, 2);
        assertDrawnInside(MediumWidget.class, "HuaRongRoad1", 3, 3);
        assertDrawnInside(LargeWidget.class, "Quote1", 4, 2);
        assertDrawnInside(ExtraLargeWidget.class, "Shortcut1", 4, 4);
        assertDrawnInside(LargeWidget.class, "Music1", 4, 2);
        assertDrawnInside(LargeWidget.class, "Frame17", 4, 2);
        assertDrawnInside(SmallWidget.class, "Battery_1", 2, 2);
        assertDrawnInside(SmallWidget.class, "SuperFolder5", 2, 2);
        assertDrawnInside(SmallWidget.class, "Usage1", 2, 2);
    }

    /** The wide super folder, a GIF, the heart and cell batteries and the large X-Panel: each drawn inside, the cell battery's words apart. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void folderGifBatteriesAndPanelDrawInside() throws Exception {
        charged(55);
        assertDrawnInside(LargeWidget.class, "SuperFolder1", 4, 2);
        assertDrawnInside(SmallWidget.class, "GIF1", 2, 2);
        assertDrawnInside(SmallWidget.class, "Battery_3", 2, 2);
        View cell = assertDrawnInside(SmallWidget.class, "Battery_6", 2, 2);
        View first = cell.findViewById(R.id.lib_capsule_battery_level1), second = cell.findViewById(R.id.lib_cell_battery_level);
        Rect word = new Rect(0, 0, first.getWidth(), first.getHeight()), level = new Rect(0, 0, second.getWidth(), second.getHeight());
        ((ViewGroup) cell).offsetDescendantRectToMyCoords(first, word);
        ((ViewGroup) cell).offsetDescendantRectToMyCoords(second, level);
        assertTrue("Battery_6's words stand on each other", !Rect.intersects(word, level));
        assertDrawnInside(LargeWidget.class, "X-Panel2", 4, 2);
    }

    /** Countdowns (the theme strip's card and the wide one) and to-do lists: drawn inside, each to-do row with its text. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void countdownsAndToDoListsDrawInside() throws Exception {
        assertDrawnInside(SmallWidget.class, "CountDown1", 2, 2);
        assertDrawnInside(LargeWidget.class, "CountDown5", 4, 2);
        assertDrawnInside(LargeWidget.class, "Todo1", 4, 2);
        View todo = assertDrawnInside(SmallWidget.class, "Todo2", 2, 2);
        assertEquals("Please add to-do", ((TextView) todo.findViewById(R.id.text4)).getText().toString());
    }

    /**
     * A user reads each face as the host shows it: Time1's digits on their tiles, Clock7's time, day and date on its
     * dial, CountDown9's words on its own background, Battery_1's level over its pictures, Clock9's hands on its dial.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void facesCanBeRead() throws Exception {
        charged(55);
        assertReadable("Time1", assertDrawnInside(LiteHorizontalWidget.class, "Time1", 4, 1));
        assertReadable("Clock7", assertDrawnInside(LargeWidget.class, "Clock7", 4, 2));
        assertReadable("CountDown9", assertDrawnInside(LargeWidget.class, "CountDown9", 4, 2));
        assertReadable("Battery_1", assertDrawnInside(SmallWidget.class, "Battery_1", 2, 2));
        assertReadable("Clock9", assertDrawnInside(SmallWidget.class, "Clock9", 2, 2));
    }

    /** Untouched, Clock21's and Clock6's faces are cards (Clock21's corner clear, no dial square over it; Clock6's filled 10% in, no pill, in a colour its white words read on, its hour and minute read on it); CountDown1's "days" reads at 4.5:1 on bg_def; Weather1's bg_def is a card, filled 10% in, not an oval. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void placeholderFacesAreCardsAndRead() throws Exception {
        View clock6Face = assertDrawnInside(SmallWidget.class, "Clock6", 2, 2);
        Bitmap clock21 = draw(assertDrawnInside(SmallWidget.class, "Clock21", 2, 2), null), clock6 = draw(clock6Face, null);
        assertEquals(0, Color.alpha(clock21.getPixel(0, 0)));
        assertEquals(255, Color.alpha(clock6.getPixel(clock6.getWidth() / 10, clock6.getHeight() / 10)));
        assertTrue(contrast(Color.WHITE, clock6.getPixel(clock6.getWidth() / 10, clock6.getHeight() / 10), Color.BLACK) >= 4.5);
        assertReadable("Clock6", clock6Face);
        Bitmap weather1 = draw(assertDrawnInside(SmallWidget.class, "Weather1", 2, 2), null);
        assertEquals(255, Color.alpha(weather1.getPixel(weather1.getWidth() / 10, weather1.getHeight() / 10)));
        View countDown = assertDrawnInside(SmallWidget.class, "CountDown1", 2, 2);
        assertTrue(colourContrastOn(countDown, countDown.findViewById(R.id.tv_days)) >= 4.5);
        // Clock15: on its face the host's hands read on the dial, the 24-hour hand too (those set aside), and the ring shows
        View clock15 = assertDrawnInside(SmallWidget.class, "Clock15", 2, 2), hour24 = clock15.findViewById(R.id.clock_hour_24);
        hour24.setVisibility(View.INVISIBLE);
        assertReadable("Clock15", clock15);
        java.util.List<View> hands = new java.util.ArrayList<>();
        shown(clock15, hands);
        hands.forEach(hand -> hand.setVisibility(View.INVISIBLE));
        hour24.setVisibility(View.VISIBLE);
        assertTrue(contrastOn(clock15, hour24) >= 3 && contrastOn(clock15, clock15.findViewById(R.id.clock_dial_num)) >= 3);
        // On the editor's pages the hands and centres leave the dial seen and each reads on what it covers; Clock9's rings and centre and Clock15's ring show; Clock20's face's centre reads
        for (String style : new String[] {"Clock5", "Clock9", "Clock13", "Clock14", "Clock15", "Clock20"}) {
            View page = EditSectionsTest.page(EditActivityTest.editPicked(style.equals("Clock20") ? ExtremelyLargeWidget.class : SmallWidget.class, new int[1], style));
            java.util.List<View> pageHands = new java.util.ArrayList<>();
            for (int id : new int[] {R.id.clock_hour_24, R.id.clock_hour, R.id.clock_minute, R.id.clock_second, R.id.clock_center}) {
                ImageView hand = page.findViewById(id);
                if (hand != null && hand.getVisibility() == View.VISIBLE && hand.getDrawable() != null) {
                    pageHands.add(hand);
                }
            }
            int covered = EditSectionsTest.solid(draw(page, null));
            pageHands.forEach(hand -> hand.setVisibility(View.INVISIBLE));
            assertEquals(style + "'s page is covered", Integer.toHexString(EditSectionsTest.solid(draw(page, null))), Integer.toHexString(covered));
            assertEachAloneReads(style + "'s page", page, pageHands);
            for (int ring : style.equals("Clock9") ? new int[] {R.id.clock_dial_scale, R.id.clock_dial_num, R.id.clock_center} : style.equals("Clock15") ? new int[] {R.id.clock_dial_num} : new int[0]) {
                page.findViewById(ring).setVisibility(View.VISIBLE);
                assertTrue(style + "'s page lacks the face's ring", contrastOn(page, page.findViewById(ring)) >= 3);
            }
        }
        View clock20 = assertDrawnInside(ExtremelyLargeWidget.class, "Clock20", 4, 3);
        assertTrue(contrastOn(clock20, clock20.findViewById(R.id.clock_center)) >= 3);
    }

    /** Clock5's and Clock10's hands on their own dials, and Calendar5's and Calendar10's white words on their own faces, read on any wallpaper. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clockAndCalendarFacesCanBeRead() throws Exception {
        for (String style : new String[]{"Clock5", "Clock10", "Calendar5", "Calendar10"}) {
            assertReadable(style, assertDrawnInside(SmallWidget.class, style, 2, 2));
        }
    }

    /** CountDown2, 3, 5, 6, 7 and 8 as they come (theme 0): their words read on their own backgrounds, on any wallpaper; CountDown9's "days" reads at 4.5:1 on its card. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void countdownFacesCanBeRead() throws Exception {
        for (String style : new String[]{"CountDown2", "CountDown3", "CountDown6", "CountDown8"}) {
            assertReadable(style, assertDrawnInside(SmallWidget.class, style, 2, 2));
        }
        assertReadable("CountDown5", assertDrawnInside(LargeWidget.class, "CountDown5", 4, 2));
        assertReadable("CountDown7", assertDrawnInside(LargeWidget.class, "CountDown7", 4, 2));
        View countDown9 = assertDrawnInside(LargeWidget.class, "CountDown9", 4, 2);
        assertTrue(colourContrastOn(countDown9, countDown9.findViewById(R.id.tv_days)) >= 4.5);
    }

    /**
     * WidgetSet2, 3, 4 and 6 show the whole month on their calendar panel, on the style's page in its editor and on a
     * widget saved with it: each day's number reads on what is under it, and today's mark stands out from the panel.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void widgetSetCalendarsCanBeRead() throws Exception {
        memory(8, 3);
        for (String style : new String[]{"WidgetSet2", "WidgetSet3", "WidgetSet4", "WidgetSet6"}) {
            int[] id = new int[1];
            EditActivity editor = EditActivityTest.editPicked(MaximumWidget.class, id, style);
            androidx.recyclerview.widget.RecyclerView pages = editor.findViewById(R.id.rv_gallery);
            // the page takes its style (and its calendar) once the style's resources are downloaded, on the network's threads
            WidgetBoxScreensTest.await(() -> pages.getLayoutManager().findViewByPosition(editor.currentPosition) != null
                    && ((android.widget.GridView) pages.getLayoutManager().findViewByPosition(editor.currentPosition).findViewById(R.id.calendar_grid)).getAdapter() != null);
            shadowOf(Looper.getMainLooper()).idle();
            View page = pages.getLayoutManager().findViewByPosition(editor.currentPosition);
            assertMonthCanBeRead(style + "'s page", page);
            View face = assertDrawnInside(MaximumWidget.class, style, 4, 6);
            // as the host shows it, in a window at its size
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(face, new ViewGroup.LayoutParams(face.getWidth(), face.getHeight()));
            shadowOf(Looper.getMainLooper()).idle();
            assertMonthCanBeRead(style, face);
        }
    }

    /** Every day of this month shown in shown's calendar grid, each readable, and one mark, today's, that stands out 3:1. */
    private static void assertMonthCanBeRead(String name, View shown) {
        android.widget.GridView grid = shown.findViewById(R.id.calendar_grid);
        java.util.List<View> days = new java.util.ArrayList<>();
        shown(grid, days);
        for (View day : days) {
            assertTrue(name + "'s day " + ((TextView) day).getText() + " can't be read", contrastOn(shown, day) >= 3);
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        assertEquals(name + " shows not all the month", today.getActualMaximum(java.util.Calendar.DAY_OF_MONTH), days.size());
        int marks = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View mark = grid.getChildAt(i).findViewById(R.id.current_date_iv);
            if (mark != null && mark.getVisibility() == View.VISIBLE) {
                marks++;
                assertEquals(String.valueOf(today.get(java.util.Calendar.DAY_OF_MONTH)), ((TextView) grid.getChildAt(i).findViewById(R.id.date_text)).getText().toString());
                assertTrue(name + "'s today mark doesn't stand out", contrastOn(shown, mark) >= 3);
            }
        }
        assertEquals(name + " marks no day, or more than today", 1, marks);
    }

    /** Calendar7's month, a picture of its words in their colour, stands out from the face under it on any wallpaper. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void calendar7sMonthCanBeRead() throws Exception {
        View face = assertDrawnInside(SmallWidget.class, "Calendar7", 2, 2), month = face.findViewById(R.id.month_iv);
        Bitmap words = ((android.graphics.drawable.BitmapDrawable) ((ImageView) month).getDrawable()).getBitmap();
        int ink = 0;
        for (int i = 0; i < words.getWidth() * words.getHeight() && Color.alpha(ink) < 255; i++) {
            ink = words.getPixel(i % words.getWidth(), i / words.getWidth());
        }
        month.setVisibility(View.INVISIBLE);
        Rect at = new Rect(0, 0, month.getWidth(), month.getHeight());
        ((ViewGroup) face).offsetDescendantRectToMyCoords(month, at);
        int under = draw(face, null).getPixel(at.centerX(), at.centerY());
        for (int wallpaper : new int[]{Color.BLACK, Color.GRAY, Color.WHITE}) {
            assertTrue("Calendar7's month can't be read", contrast(ink, under, wallpaper) >= 3);
        }
    }

    /** Each X-Panel's words stand on the panel's own background (white under X-Panel1/2's black words), on any wallpaper. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void panelFacesCanBeRead() throws Exception {
        for (String style : new String[]{"X-Panel2", "X-Panel4", "X-Panel6", "X-Panel7"}) {
            assertReadable(style, assertDrawnInside(LargeWidget.class, style, 4, 2));
        }
        for (String style : new String[]{"X-Panel1", "X-Panel3", "X-Panel5", "X-Panel8"}) {
            assertReadable(style, assertDrawnInside(SmallWidget.class, style, 2, 2));
        }
    }

    /** Clock3 draws the day's name whole in its dp_150 picture (the widest, Wednesday, too): no ink on the picture's last column. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void clock3ShowsTheWholeDay() throws Exception {
        View face = assertDrawnInside(SmallWidget.class, "Clock3", 2, 2);
        Bitmap day = ((android.graphics.drawable.BitmapDrawable) ((ImageView) face.findViewById(R.id.week_day_iv)).getDrawable()).getBitmap();
        for (int y = 0; y < day.getHeight(); y++) {
            assertTrue("Clock3's day is cut off at its right edge", Color.alpha(day.getPixel(day.getWidth() - 1, y)) == 0);
        }
        // whatever the day the test runs on: each name fits from dp_8 in the face's font
        android.content.res.Resources res = face.getResources();
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTypeface(android.graphics.Typeface.createFromAsset(res.getAssets(), "fonts/DancingScript-Bold.ttf"));
        paint.setTextSize(res.getDimensionPixelSize(R.dimen.sp_24));
        for (String name : unnamed.CalendarWidget2.DAY_NAMES) {
            assertTrue(name + " is cut off", res.getDimensionPixelSize(R.dimen.dp_8) + paint.measureText(name) <= day.getWidth());
        }
    }

    /** With an app used today, the Usage1 and Usage2 editors open on it and their faces show its row, readable. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void usageFacesListTheAppsUsedToday() throws Exception {
        usedToday();
        View list = assertDrawnInside(SmallWidget.class, "Usage1", 2, 2), bars = assertDrawnInside(LargeWidget.class, "Usage2", 4, 2);
        for (View face : new View[]{list, bars}) {
            java.util.ArrayList<View> name = new java.util.ArrayList<>(), time = new java.util.ArrayList<>();
            face.findViewsWithText(name, "Maps", View.FIND_VIEWS_WITH_TEXT);
            face.findViewsWithText(time, "1h 30m", View.FIND_VIEWS_WITH_TEXT);
            // the app's row, and its time also in the total
            assertEquals(1, name.size());
            assertEquals(2, time.size());
        }
        assertReadable("Usage1", list);
        assertReadable("Usage2", bars);
    }

    /** Usage1's editor opened with one app used today, refreshed once a second one was used: both apps' rows show. */
    @Test
    public void usageRefreshShowsANewlyUsedApp() throws Exception {
        usedToday();
        EditActivity editor = EditActivityTest.editPicked(new int[1], "Usage1");
        usedToday("mail", "Mail");
        View refresh = editor.findViewById(R.id.tv_refresh);
        refresh.performClick();
        View usage = refresh;
        while (!(usage instanceof unnamed.AppUsageWidget)) {
            usage = (View) usage.getParent();
        }
        for (String app : new String[]{"Maps", "Mail"}) {
            java.util.ArrayList<View> name = new java.util.ArrayList<>();
            usage.findViewsWithText(name, app, View.FIND_VIEWS_WITH_TEXT);
            // a hidden row is not found
            assertEquals(app, 1, name.size());
        }
    }

    /** The 4x4 Shortcut1 keeps its background behind its app slots: the face is opaque over 9/10 of the widget. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shortcutsKeepTheirBackground() throws Exception {
        Bitmap face = draw(assertDrawnInside(ExtraLargeWidget.class, "Shortcut1", 4, 4), null);
        int opaque = 0;
        for (int y = 0; y < face.getHeight(); y++) {
            for (int x = 0; x < face.getWidth(); x++) {
                opaque += Color.alpha(face.getPixel(x, y)) == 255 ? 1 : 0;
            }
        }
        assertTrue("Shortcut1 is opaque on " + opaque + " px", opaque * 10 >= face.getWidth() * face.getHeight() * 9);
    }

    /**
     * Quote1, picked from a new 4x2 widget's placeholder, shows the day's quote picture from the app's own pictures in
     * its editor (WidgetQuoteView); DONE draws the widget with it across its middle.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void quoteShowsTheDaysPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int[] widget = new int[1];
        android.content.Intent edit = WidgetBoxScreensTest.pick(WidgetBoxScreensTest.tapPlaceholder(LargeWidget.class, widget), "Quote1");
        EditActivity editor = Robolectric.buildActivity(EditActivity.class, edit).setup().visible().get();
        int id = widget[0];
        android.content.SharedPreferences quotes = context.getSharedPreferences("quote_widget_prefs", 0);
        WidgetBoxScreensTest.await(() -> quotes.getInt("current_image_index", -1) >= 0);
        com.r.launcher.HideAppsTest.touch(editor.findViewById(R.id.tv_save));
        View face = shadowOf(android.appwidget.AppWidgetManager.getInstance(context)).getViewFor(id);
        if (face.getParent() != null) {
            ((ViewGroup) face.getParent()).removeView(face);
        }
        face.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        face.layout(0, 0, 320, 160);
        String picked = quotes.getString("image_paths_" + quotes.getInt("current_image_index", -1), null);
        assertTrue("no quote picture", picked != null);
        Bitmap picture = android.graphics.BitmapFactory.decodeFile(picked);
        assertEquals(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2), draw(face, null).getPixel(160, 80));
    }

    /**
     * GIF1..GIF12, each picked from a new widget's placeholder: its editor fetches the style's frames into widget_res/GIF/
     * &lt;type&gt;, and the saved face, in a window, draws them over the widget and turns from the first frame to the
     * next, of another colour; no two GIFs start on the same colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void everyGifDrawsItsFrames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        java.util.Set<Integer> firsts = new java.util.HashSet<>();
        for (int n = 1; n <= 12; n++) {
            String style = "GIF" + n, second = "gif" + n + "_2.png";
            int[] id = new int[1];
            EditActivity editor = EditActivityTest.editPicked(id, style);
            WidgetBoxScreensTest.await(() -> unnamed.GifView.load(context, style, second) != null);
            assertTrue(style + "'s frames were not fetched", unnamed.GifView.load(context, style, second) != null);
            com.r.launcher.HideAppsTest.touch(editor.findViewById(R.id.tv_save));
            View face = assertInside(style, shadowOf(android.appwidget.AppWidgetManager.getInstance(context)).getViewFor(id[0]), 2, 2);
            Robolectric.buildActivity(Activity.class).setup().get().setContentView(face, new ViewGroup.LayoutParams(face.getWidth(), face.getHeight()));
            shadowOf(Looper.getMainLooper()).idle();
            int first = draw(face, null).getPixel(face.getWidth() / 2, face.getHeight() / 2);
            // The frames turn every 100 ms (the layouts' flipInterval).
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            assertTrue(style + " stays on one frame", first != draw(face, null).getPixel(face.getWidth() / 2, face.getHeight() / 2));
            assertTrue(style + " starts on another GIF's colour", firsts.add(first));
        }
    }

    /**
     * WidgetSet2, picked from a new 4x6 widget's placeholder: its editor fetches the set's pictures into widget_res/WidgetSet/
     * WidgetSet2; its page, and then the saved face, show them (the messages icon) in place of the placeholder icon.
     */
    @Test
    public void widgetSetShowsItsFetchedPictures() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        memory(8, 3);
        int[] id = new int[1];
        EditActivity editor = EditActivityTest.editPicked(MaximumWidget.class, id, "WidgetSet2");
        WidgetBoxScreensTest.await(() -> unnamed.WeatherWidgetView.loadWidgetBitmap(context, "WidgetSet2", "widget_wallpaper.jpg") != null);
        Bitmap fetched = unnamed.WeatherWidgetView.loadWidgetBitmap(context, "WidgetSet2", "widget_wallpaper_messages_2.png");
        assertTrue("WidgetSet2's pictures were not fetched", fetched != null);
        ImageView page = ((androidx.recyclerview.widget.RecyclerView) editor.findViewById(R.id.rv_gallery))
                .findViewHolderForAdapterPosition(editor.currentPosition).itemView.findViewById(R.id.message);
        WidgetBoxScreensTest.await(() -> page.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertEquals(fetched.getPixel(0, 0), ((android.graphics.drawable.BitmapDrawable) page.getDrawable()).getBitmap().getPixel(0, 0));
        // DONE lies below the 4x6 page on the test's small screen: clicked as EditActivityTest.savedAsPicked does.
        editor.findViewById(R.id.tv_save).performClick();
        ImageView face = shadowOf(android.appwidget.AppWidgetManager.getInstance(context)).getViewFor(id[0]).findViewById(R.id.message);
        assertEquals(fetched.getPixel(0, 0), ((android.graphics.drawable.BitmapDrawable) face.getDrawable()).getBitmap().getPixel(0, 0));
    }

    /** Quote3 saved as it comes, with no photo picked, keeps its own background under its quote. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void quote3KeepsItsBackground() throws Exception {
        View face = assertDrawnInside(SmallWidget.class, "Quote3", 2, 2);
        assertEquals(255, Color.alpha(draw(face, null).getPixel(face.getWidth() / 2, face.getHeight() / 2)));
    }

    /** SuperFolder5..12 (9 and 11 are 4x2) stand their app slots in the middle of the widget, not in a corner. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void superFoldersCentreTheirSlots() throws Exception {
        for (int n = 5; n <= 12; n++) {
            boolean wide = n == 9 || n == 11;
            View face = assertDrawnInside(wide ? LargeWidget.class : SmallWidget.class, "SuperFolder" + n, wide ? 4 : 2, 2);
            Rect slots = new Rect();
            for (int i = 1; i <= 40; i++) {
                View slot = face.findViewById(face.getResources().getIdentifier("icon_" + i, "id", face.getContext().getPackageName()));
                Rect at = new Rect(0, 0, slot.getWidth(), slot.getHeight());
                if (slot.getVisibility() == View.VISIBLE && !at.isEmpty()) {
                    ((ViewGroup) face).offsetDescendantRectToMyCoords(slot, at);
                    slots.union(at);
                }
            }
            float slack = 8 * face.getResources().getDisplayMetrics().density;
            assertTrue("SuperFolder" + n + "'s slots stand off the middle: " + slots, Math.abs(slots.left + slots.right - face.getWidth()) <= slack
                    && Math.abs(slots.top + slots.bottom - face.getHeight()) <= slack);
        }
    }

    /**
     * The batteries show the device's level: Battery_5, 6, 12, 13 and 14 its figure (Battery_6 also its word) over their pictures, readable; Battery_3, 7,
     * 9 and 11 their level picture, which stands out on a dark and a light wallpaper over a fair part of the face at 95%
     * and over less than half that at 15%.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void batteriesShowTheirLevel() throws Exception {
        charged(55);
        for (String style : new String[]{"Battery_5", "Battery_6", "Battery_12", "Battery_13", "Battery_14"}) {
            assertReadable(style, assertDrawnInside(SmallWidget.class, style, 2, 2));
        }
        String[] styles = {"Battery_3", "Battery_7", "Battery_9", "Battery_11"};
        int[] pictures = {R.id.heart_battery_percent, R.id.rainbow_battery_percent, R.id.cat_battery_percent, R.id.week_battery_percent};
        for (int i = 0; i < styles.length; i++) {
            double low = levelShown(styles[i], pictures[i], 15), high = levelShown(styles[i], pictures[i], 95);
            assertTrue(styles[i] + "'s level shows on " + low + " of the face at 15%, " + high + " at 95%", high >= 0.125 && high > 2 * low);
        }
    }

    /**
     * WidgetSet5's ten battery balls follow the charge back up: picked at 3% (all gone, the low-power mark shown), then
     * charged to full, they show again on its page in the editor and, at the system's next update, on the saved widget.
     */
    @Test
    public void widgetSetBatteryFillsAgainWhenCharged() throws Exception {
        memory(8, 3);
        charged(3);
        int[] id = new int[1];
        EditActivity editor = EditActivityTest.editPicked(MaximumWidget.class, id, "WidgetSet5");
        androidx.recyclerview.widget.RecyclerView pages = editor.findViewById(R.id.rv_gallery);
        WidgetBoxScreensTest.await(() -> pages.getLayoutManager().findViewByPosition(editor.currentPosition) != null
                && pages.getLayoutManager().findViewByPosition(editor.currentPosition).findViewById(R.id.maoqiu1).getVisibility() == View.GONE);
        View page = pages.getLayoutManager().findViewByPosition(editor.currentPosition);
        editor.findViewById(R.id.tv_save).performClick();
        Context context = RuntimeEnvironment.getApplication();
        View face = shadowOf(android.appwidget.AppWidgetManager.getInstance(context)).getViewFor(id[0]);
        assertEquals(View.GONE, face.findViewById(R.id.maoqiu1).getVisibility());
        charged(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page.findViewById(R.id.maoqiu1).getVisibility());
        new MaximumWidget().onUpdate(context, android.appwidget.AppWidgetManager.getInstance(context), id);
        WidgetBoxScreensTest.await(() -> face.findViewById(R.id.low_power).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, face.findViewById(R.id.maoqiu1).getVisibility());
        assertEquals(View.GONE, face.findViewById(R.id.low_power).getVisibility());
    }

    /** The part of the face at the device's level where its level picture stands out 3:1 or more on a black and a white wallpaper. */
    private static double levelShown(String style, int picture, int level) throws Exception {
        charged(level);
        View face = assertDrawnInside(SmallWidget.class, style, 2, 2);
        Bitmap all = draw(face, null);
        face.findViewById(picture).setVisibility(View.INVISIBLE);
        Bitmap under = draw(face, null);
        int shown = 0;
        for (int y = 0; y < face.getHeight(); y++) {
            for (int x = 0; x < face.getWidth(); x++) {
                int a = all.getPixel(x, y), b = under.getPixel(x, y);
                shown += Math.min(contrast(a, b, Color.BLACK), contrast(a, b, Color.WHITE)) >= 3 ? 1 : 0;
            }
        }
        return shown / (double) (face.getWidth() * face.getHeight());
    }

    /** The device's memory, which a widget set's RAM bar shows: total and available, in gigabytes. */
    static void memory(long total, long available) {
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        memory.totalMem = total << 30;
        memory.availMem = available << 30;
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.ActivityManager.class)).setMemoryInfo(memory);
    }

    /** The device's battery state, posted as it always is. */
    static void charged(int level) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, level).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
    }

    /** Maps, an installed app, was used 1h 30m today. */
    private static void usedToday() {
        usedToday("maps", "Maps");
    }

    /** The installed app com.example.name, labelled label, was used 1h 30m today. */
    private static void usedToday(String name, String label) {
        Context context = RuntimeEnvironment.getApplication();
        android.content.ComponentName app = new android.content.ComponentName("com.example." + name, "com.example." + name + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo("com.example." + name).applicationInfo.nonLocalizedLabel = label;
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, launcher);
        for (int interval = 0; interval < 2; interval++) {
            shadowOf(context.getSystemService(android.app.usage.UsageStatsManager.class)).addUsageStats(interval,
                    org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName("com.example." + name)
                            .setFirstTimeStamp(0).setLastTimeStamp(System.currentTimeMillis()).setTotalTimeInForeground(90 * 60000L).build());
        }
    }
}
