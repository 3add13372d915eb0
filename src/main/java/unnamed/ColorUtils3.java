/*
 * Holds three independent static helpers: a text report of colors in HCT terms, a reader for up to
 * five of the day's calendar events, and a picker of up to four well-separated wallpaper seed
 * colors. describePalette formats each color through formatColor and joins the results as lines
 * under a heading. loadEvents queries the calendar provider, plus a second provider on one device
 * brand, and turns rows into ParsedEntry items with an optional "HH:mm - HH:mm" range. It then
 * sorts them and returns a new list. extractPalette scores each color by the population of nearby
 * hues and by its chroma. It then greedily keeps high scorers whose hues lie far apart, loosening
 * the required spacing step by step.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.android.wallpaper.util.WallpaperColorWrap;
import com.google.android.material.color.utilities.Hct;
import com.r.launcher.cool.R;

import org.dmfs.rfc5545.DateTime;
import org.dmfs.rfc5545.recur.InvalidRecurrenceRuleException;
import org.dmfs.rfc5545.recur.RecurrenceRule;
import org.dmfs.rfc5545.recur.RecurrenceRuleIterator;
import com.dalnorio.lib.calendar.CalendarWidgetView;
import com.dalnorio.lib.calendar.service.CalendarEventWidgetService;

import java.util.Collections;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class ColorUtils3 {
    /**
     * Every element of list must be a Number. Its int value becomes one formatColor line, and the
     * result is str, a newline, then the lines joined by newlines. A limit of -1 turns truncation
     * off, so the "..." marker is never added.
     */
    public static final String describePalette(String str, List list) {
        Iterable colors = (Iterable) list;
        ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colors, 10));
        for (Number color : (Iterable<Number>) colors) {
            lines.add(formatColor(color.intValue()));
        }
        return StringUtils2.concat(str, "\n",
                CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", null));
    }

    /**
     * startTime is in epoch milliseconds, and the query window runs from startTime to 24 hours
     * later. Only the first cursor's rows are added until the shared list holds five. After that,
     * at most one more entry can come from the second cursor. The result is a fresh list on every
     * call and is empty if anything throws.
     */
    public static final ArrayList loadEvents(Context context, long startTime) {
        int defaultId = CalendarEventWidgetService.DEFAULT_ID;
        ArrayList events = new ArrayList<>();
        try {
            ArrayList list = new ArrayList<>();
            // The first argument fills "rrule != ?". In SQL, a NULL rrule makes that comparison
            // not true, so non-recurring rows match only through the dtstart/dtend window. For
            // example, startTime 0 gives the window 0 to 86400000.
            String[] selectionArgs = {"0", "" + startTime, "" + (startTime + 86400000L)};
            Calendar start = Calendar.getInstance();
            start.setTime(new Date());
            start.set(Calendar.HOUR_OF_DAY, 8);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            String[] projection = {"title", "calendar_color", "dtstart", "dtend", "rrule", "duration"};
            Cursor cursor;
            Cursor cursorColor;
            // This branch uses the Bundle-based ContentResolver.query overload. The string keys
            // carry the selection, its arguments and the sort order.
            if (UiUtils.isAndroid9) {
                ContentResolver contentResolver = context.getContentResolver();
                Bundle queryArgs = new Bundle();
                queryArgs.putString("android:query-arg-sql-selection", "rrule != ? or (dtstart >= ? and dtend <= ? )");
                queryArgs.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
                queryArgs.putString("android:query-arg-sql-sort-order", "title");
                cursor = contentResolver.query(CalendarContract.Events.CONTENT_URI.buildUpon().build(), projection,
                        queryArgs, null);
                // The brand comparison ignores case. The second cursor uses the same projection
                // and filter, so its columns are read by the same indexes.
                if (StringsKt.equals("realme", Build.BRAND, true)) {
                    cursorColor = contentResolver.query(Uri.parse("content://com.coloros.calendar/events").buildUpon()
                            .build(), projection, queryArgs, null);
                } else {
                    cursorColor = null;
                }
            } else {
                cursor = context.getContentResolver()
                        .query(CalendarContract.Events.CONTENT_URI, projection,
                                "rrule != ? or (dtstart >= ? and dtend <= ? )", selectionArgs, "title");
                cursorColor = null;
            }
            // The finally block closes both cursors on every exit path: normal end, the break at
            // five entries, or an exception while reading rows.
            try {
            if (cursor != null) {
                // The formatter uses the default time zone with English digits, so the same
                // instant can print differently on devices in other zones.
                DateFormat sdf = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                while (cursor.moveToNext()) {
                    String title = cursor.getString(0);
                    String color = cursor.getString(1);
                    long dtStart = cursor.getLong(2);
                    long dtEnd = cursor.getLong(3);
                    String rrule = cursor.getString(4);
                    String duration = cursor.getString(5);
                    new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH).format(new Date(dtStart));
                    // Rows without a title are dropped and do not count toward the five-entry cap.
                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }
                    String timeRange;
                    if (TextUtils.isEmpty(rrule)) {
                        // A one-off event gets no time range if it began at or before startTime,
                        // has zero length, or lasts exactly 24 hours. It is still listed. For
                        // example, an event from 14:00 to 15:30 local time that starts after
                        // startTime yields "14:00 - 15:30".
                        if (dtStart <= startTime || dtStart == dtEnd || dtEnd - dtStart == 86400000L) {
                            timeRange = null;
                        } else {
                            timeRange = sdf.format(new Date(dtStart)) + " - " + sdf.format(new Date(dtEnd));
                        }
                    } else {
                        // For a recurring event, the iterator starts at the first occurrence, and
                        // fastForward skips occurrences before startTime. The next remaining
                        // occurrence replaces dtStart. If there is none, this cursor still lists
                        // the event, without a range.
                        try {
                            RecurrenceRuleIterator localIterable =
                                    new RecurrenceRule(rrule).iterator(new DateTime(dtStart));
                            localIterable.fastForward(startTime);
                            if (!localIterable.hasNext()) {
                                timeRange = null;
                            } else {
                                dtStart = localIterable.nextDateTime().getTimestamp();
                                Date current = new Date(startTime);
                                current.setHours(0);
                                // setHours(0) keeps the minutes and seconds of startTime. For
                                // example, startTime 10:30:00 local gives 00:30:00 that day, so
                                // dayEnd is 00:30:00 the next day.
                                long dayEnd = current.getTime() + 86400000L;
                                if (dtStart < startTime || dtStart > dayEnd) {
                                    continue;
                                }
                                if (TextUtils.isEmpty(duration)) {
                                    timeRange = null;
                                } else {
                                    // The parseDuration result is treated as seconds. For example,
                                    // a result of 5400 puts the end 90 minutes after the
                                    // occurrence start.
                                    long end = CalendarEventViewsFactory.parseDuration(duration) * 1000L + dtStart;
                                    timeRange = sdf.format(new Date(dtStart)) + " - " + sdf.format(new Date(end));
                                }
                            }
                        } catch (InvalidRecurrenceRuleException e) {
                            // An rrule that the recurrence library cannot parse causes the whole
                            // row to be skipped.
                            continue;
                        }
                    }
                    list.add(new ParsedEntry(title, timeRange, color, dtStart));
                    // The list is shared with the second cursor's loop, and the cap is checked
                    // only after each add.
                    if (list.size() >= 5) {
                        break;
                    }
                }
                cursor.close();
            }
            // This loop matches the first one, with one exception. Recurring rows with no
            // remaining occurrence are skipped here instead of being listed without a range.
            if (cursorColor != null) {
                DateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
                while (cursorColor.moveToNext()) {
                    String title = cursorColor.getString(0);
                    String color = cursorColor.getString(1);
                    long dtStart = cursorColor.getLong(2);
                    long dtEnd = cursorColor.getLong(3);
                    String rrule = cursorColor.getString(4);
                    String duration = cursorColor.getString(5);
                    new SimpleDateFormat("yyyy-MM-dd-HH:mm", Locale.ENGLISH);
                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }
                    String timeRange;
                    if (TextUtils.isEmpty(rrule)) {
                        // This is the negated form of the first loop's no-range test: a range is
                        // shown only for events that start after startTime, are not empty, and are
                        // not exactly 24 hours long.
                        if (dtStart > startTime && dtStart != dtEnd && dtEnd - dtStart != 86400000L) {
                            timeRange = sdf2.format(new Date(dtStart)) + " - " + sdf2.format(new Date(dtEnd));
                        } else {
                            timeRange = null;
                        }
                    } else {
                        try {
                            RecurrenceRuleIterator localIterable2 =
                                    new RecurrenceRule(rrule).iterator(new DateTime(dtStart));
                            localIterable2.fastForward(startTime);
                            if (!localIterable2.hasNext()) {
                                continue;
                            }
                            dtStart = localIterable2.nextDateTime().getTimestamp();
                            Date current2 = new Date(startTime);
                            current2.setHours(0);
                            long dayEnd = current2.getTime() + 86400000L;
                            if (dtStart < startTime || dtStart > dayEnd) {
                                continue;
                            }
                            if (!TextUtils.isEmpty(duration)) {
                                long end = CalendarEventViewsFactory.parseDuration(duration) * 1000L + dtStart;
                                timeRange = sdf2.format(new Date(dtStart)) + " - " + sdf2.format(new Date(end));
                            } else {
                                timeRange = null;
                            }
                        } catch (InvalidRecurrenceRuleException e2) {
                            continue;
                        }
                    }
                    list.add(new ParsedEntry(title, timeRange, color, dtStart));
                    if (list.size() >= 5) {
                        break;
                    }
                }
                cursorColor.close();
            }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (cursorColor != null) {
                    cursorColor.close();
                }
            }
            // A localized "no events today" entry is added, so a successful call never returns an
            // empty list.
            if (list.size() == 0) {
                list.add(new ParsedEntry(context.getResources().getString(R.string.calendar_no_events_today)));
            }
            MultiLambda order = new MultiLambda(0);
            // The comparator converts MultiLambda's Integer result into the int that sortWith
            // expects.
            CollectionsKt.sortWith(list, (a, b) -> ((Integer) order.invoke(a, b)).intValue());
            // The filtered and sorted list is copied into events only at the very end. Any earlier
            // exception therefore leaves events empty.
            synchronized (events) {
                events.clear();
                events.addAll(list);
            }
        } catch (Exception exception) {
        }
        // Every exception is swallowed, including a SecurityException from the providers. Callers
        // cannot tell a failure apart from an empty day, except that an empty day gets the
        // placeholder.
        return events;
    }

    /**
     * The result holds at most four ARGB ints. fallbackColor is returned alone when no color
     * qualifies. Values in allColors must be Integer occurrence counts.
     */
    public static List extractPalette(WallpaperColorWrap wallpaperColorsWrap) {
        Integer fallbackColor = -14979341;
        Map colorToOccurrence = Collections.unmodifiableMap(wallpaperColorsWrap.allColors);
        List mainColors = Collections.unmodifiableList(wallpaperColorsWrap.mainColors);
        List originalPrimaryColors = Collections.unmodifiableList(wallpaperColorsWrap.getMainColorInts());
        double totalPopulation;
        // totalPopulation is the sum of all occurrence counts, accumulated as an int.
        if (colorToOccurrence.values().isEmpty()) {
            totalPopulation = 0.0;
        } else {
            Iterator iterator = ((Iterable) colorToOccurrence.values()).iterator();
            if (!iterator.hasNext()) {
                ExceptionThrower.throwUnsupported("Empty collection can't be reduced.");
                return null;
            }
            Object sum = iterator.next();
            while (iterator.hasNext()) {
                Integer other = (Integer) iterator.next();
                sum = other.intValue() + (Integer) sum;
            }
            totalPopulation = ((Number) sum).intValue();
        }
        // When the total is zero, the count-based scoring cannot work. The code then falls back to
        // the distinct main colors that have HCT chroma of at least 5.
        boolean noPopulation = totalPopulation == 0.0;
        if (noPopulation) {
            List primaryColors;
            // On API 27 and above, mainColors holds Color objects that are converted with toArgb.
            // Older versions read the int list from getMainColorInts instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                Iterable colors = (Iterable) mainColors;
                ArrayList argbColors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(colors, 10));
                for (Color color : (Iterable<Color>) colors) {
                    argbColors.add(Integer.valueOf(color.toArgb()));
                }
                ArrayList chromatic = new ArrayList<>();
                for (Object argb : (Iterable) CollectionsKt.distinct(argbColors)) {
                    if (Hct.fromInt(((Number) argb).intValue()).getChroma() >= 5.0F) {
                        chromatic.add(argb);
                    }
                }
                primaryColors = CollectionsKt.toList(chromatic);
            } else {
                ArrayList chromatic = new ArrayList<>();
                for (Object argb : (Iterable) CollectionsKt.distinct((Iterable) originalPrimaryColors)) {
                    if (Hct.fromInt((Integer) argb).getChroma() >= 5.0F) {
                        chromatic.add(argb);
                    }
                }
                primaryColors = CollectionsKt.toList(chromatic);
            }
            return primaryColors.isEmpty() ? CollectionsKt.listOf(fallbackColor) : primaryColors;
        }
        // Each color's share of the whole. For example, counts 30 and 70 become 0.3 and 0.7.
        LinkedHashMap populationShares = new LinkedHashMap<>(MapsKt.mapCapacity(colorToOccurrence.size()));
        for (Map.Entry entry : (Set<Map.Entry>) colorToOccurrence.entrySet()) {
            populationShares.put(entry.getKey(), ((Number) entry.getValue()).intValue() / totalPopulation);
        }
        LinkedHashMap appearances = new LinkedHashMap<>(MapsKt.mapCapacity(colorToOccurrence.size()));
        for (Map.Entry entry : (Set<Map.Entry>) colorToOccurrence.entrySet()) {
            appearances.put(entry.getKey(), Hct.fromInt(((Number) entry.getKey()).intValue()));
        }
        // There are 360 one-degree hue buckets, all starting at zero.
        ArrayList emptyBuckets = new ArrayList<>(360);
        for (int bucket = 0; bucket < 360; bucket++) {
            emptyBuckets.add(Double.valueOf(0.0));
        }
        List hueBuckets = CollectionsKt.toMutableList(emptyBuckets);
        for (Map.Entry entry : (Set<Map.Entry>) populationShares.entrySet()) {
            double population = ((Number) populationShares.get(entry.getKey())).doubleValue();
            Hct appearance = (Hct) appearances.get(entry.getKey());
            // Rounding can produce 360; for example, hue 359.6 rounds to 360, and the modulo folds
            // it into bucket 0. Colors with chroma of 5 or less add nothing to any bucket.
            int hueBucket = MathKt.roundToInt(appearance.getHue()) % 360;
            if (appearance.getChroma() <= 5.0F) {
                continue;
            }
            hueBuckets.set(hueBucket, ((Number) hueBuckets.get(hueBucket)).doubleValue() + population);
        }
        // Sum of bucket populations within 15 degrees of each color's hue
        LinkedHashMap huePopulations = new LinkedHashMap<>(MapsKt.mapCapacity(colorToOccurrence.size()));
        for (Map.Entry entry : (Set<Map.Entry>) colorToOccurrence.entrySet()) {
            int hueDegrees = MathKt.roundToInt(((Hct) appearances.get(entry.getKey())).getHue());
            int lastHue = hueDegrees + 15;
            double ambientHuePopulation = 0.0;
            for (int hue = hueDegrees - 15; hue <= lastHue; hue++) {
                // Java's % keeps the sign, so negative hues need +360. For example, hue 5 scans
                // -10 to 20, and -10 maps to -10 % 360 + 360 = 350. Hue 355 reaches 370, which
                // maps to 10.
                int index = hue < 0 ? hue % 360 + 360 : hue >= 360 ? hue % 360 : hue;
                ambientHuePopulation = ((Number) hueBuckets.get(index)).doubleValue() + ambientHuePopulation;
            }
            huePopulations.put(entry.getKey(), ambientHuePopulation);
        }
        Map filteredColors = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) appearances.entrySet()) {
            Hct appearance = (Hct) entry.getValue();
            double huePopulation = ((Number) huePopulations.get(entry.getKey())).doubleValue();
            // noPopulation is false by this point because the zero-population case already
            // returned. A color therefore survives only if its chroma is at least 5 and the
            // buckets within 15 degrees of its hue hold more than 1% of the population.
            if (appearance.getChroma() >= 5.0F && (noPopulation || huePopulation > 0.01)) {
                filteredColors.put(entry.getKey(), entry.getValue());
            }
        }
        LinkedHashMap scores = new LinkedHashMap<>(MapsKt.mapCapacity(filteredColors.size()));
        for (Map.Entry entry : (Set<Map.Entry>) filteredColors.entrySet()) {
            Hct fullHct = (Hct) entry.getValue();
            // The score is the neighborhood share times 70, plus a chroma term. Chroma below 48
            // costs 0.1 per unit, and chroma above 48 earns 0.3 per unit. For example, share 0.5
            // with chroma 60 scores 35 + 3.6 = 38.6, while chroma 30 scores 35 - 1.8 = 33.2.
            double proportionScore = ((Number) huePopulations.get(entry.getKey())).doubleValue() * 70.0;
            float chroma = (float) fullHct.getChroma();
            double chromaScore;
            if (chroma < 48.0F) {
                chromaScore = (chroma - 48.0F) * 0.1;
            } else {
                chromaScore = (chroma - 48.0F) * 0.3;
            }
            scores.put(entry.getKey(), chromaScore + proportionScore);
        }
        List sortedColors = CollectionsKt.toMutableList((Collection) scores.entrySet());
        if (sortedColors.size() > 1) {
            // SortingComparator(14) sets the order in which the greedy pass below considers the
            // candidates.
            CollectionsKt.sortWith(sortedColors, new SortingComparator(14));
        }
        ArrayList finalColors = new ArrayList<>();
        int minHueDistance = 90;
        // Each pass rebuilds finalColors from scratch. It keeps a candidate only if its hue is at
        // least minHueDistance degrees from every color already kept, and it returns as soon as
        // four are kept. The spacing then drops by one degree, from 90 down to 15, for 76 passes
        // in all. The colors picked at 15 degrees, or the fallback, are returned.
        while (true) {
            finalColors.clear();
            for (Object item : sortedColors) {
                Integer candidate = (Integer) ((Map.Entry) item).getKey();
                boolean tooClose = false;
                for (Object selected : finalColors) {
                    float candidateHue = (float) ((Hct) appearances.get(candidate)).getHue();
                    float selectedHue = (float) ((Hct) appearances.get(((Number) selected).intValue())).getHue();
                    // This is the circular hue distance. For example, hues 10 and 350 give |340 -
                    // 180| = 160, and 180 - 160 = 20 degrees.
                    if (180.0F - Math.abs(Math.abs(candidateHue - selectedHue) - 180.0F) < minHueDistance) {
                        tooClose = true;
                        break;
                    }
                }
                if (tooClose) {
                    continue;
                }
                finalColors.add(candidate);
                if (finalColors.size() >= 4) {
                    return finalColors;
                }
            }
            if (minHueDistance == 15) {
                break;
            }
            minHueDistance--;
        }
        if (finalColors.isEmpty()) {
            finalColors.add(fallbackColor);
        }
        return finalColors;
    }

    /**
     * The result looks like "H<hue>C<chroma>T<tone> = #RRGGBB", with each number rounded and
     * padded to four characters. The tone is computed here from the color's luminance rather than
     * taken from the Hct object.
     */
    public static String formatColor(int color) {
        Hct hctColor = Hct.fromInt(color);
        String hue = StringUtils2.concat("H", StringsKt.padEnd(String.valueOf(MathKt.roundToInt(hctColor.getHue())), 4, ' '));
        String chroma = StringUtils2.concat("C", StringsKt.padEnd(String.valueOf(MathKt.roundToInt(hctColor.getChroma())), 4, ' '));
        float red = (float) com.google.android.material.color.utilities.ColorUtils.linearized(Color.red(color));
        float green = (float) com.google.android.material.color.utilities.ColorUtils.linearized(Color.green(color));
        float blue = (float) com.google.android.material.color.utilities.ColorUtils.linearized(Color.blue(color));
        // These are the sRGB relative-luminance weights. linearized returns values on a 0 to 100
        // scale, which is why the sum is divided by 100.
        double[] row = {0.2126, 0.7152, 0.0722};
        double redPart = red * row[0];
        double redGreenPart = green * row[1] + redPart;
        float luminance = (float) (blue * row[2] + redGreenPart) / 100.0F;
        // Above the small threshold, the tone is the cube-root curve 116 * cbrt(Y) - 16; below it,
        // the tone is linear. For example, white has Y = 1.0 and gives T100, and black gives T0.
        String tone = StringUtils2.concat("T",
                StringsKt.padEnd(String.valueOf(MathKt.roundToInt(luminance <= 0.008856452F ? luminance * 903.2963F
                        : (float) Math.cbrt(luminance) * 116.0F - 16.0F)), 4, ' '));
        // Alpha is masked off. Integer.toHexString drops leading zeros, so 0x0000FF gives "ff"
        // before padStart is applied.
        String hex = StringsKt.padStart(Integer.toHexString(color & 0xffffff), 6, '0').toUpperCase(Locale.ROOT);
        return hue + chroma + tone + " = #" + hex;
    }
}
