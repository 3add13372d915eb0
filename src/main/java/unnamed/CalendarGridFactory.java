/*
 * Builds the cells of a month calendar grid for a home-screen widget collection, one RemoteViews
 * per cell. onCreate and onDataSetChanged work out today's day of month, the weekday offset of the
 * 1st and the month length from the current date. getCount turns these into seven header cells,
 * then leading blank cells, then one cell per day, and getViewAt maps each position back to a day
 * number. Styling depends on the calendarId from the launching intent and on the widget's
 * "widget_data_<id>" preferences. For calendarId 8, clicked days are loaded from
 * "WidgetState_<id>" preferences in onDataSetChanged and written back by getViewAt.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.collection.widgetbox.widgets.CalendarWidget;
import com.collection.widgetbox.widgets.DateGridServices;
import com.r.launcher.cool.R;

import java.util.Objects;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public final class CalendarGridFactory implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Number of blank cells before the 1st: Calendar.DAY_OF_WEEK of the 1st minus one, so 0 when
     * the month starts on Sunday and 6 when it starts on Saturday.
     */
    public int firstDayOffset;
    /**
     * Length of the current month, used only by getCount to size the grid.
     */
    public int dayCount;
    /**
     * Day of month (1-based) of the current date, compared against each cell's day number to mark
     * today and the days before it.
     */
    public int today;
    public final DateGridServices service;
    /**
     * Day-of-month numbers that branch 8 marks with the "back" drawable; it is refilled from
     * preferences in onDataSetChanged and grows in getViewAt.
     */
    public final HashSet<Integer> clickedDates;
    public final Context context;
    /**
     * Starts from the constructor argument but is replaced by the "isClick" preference on every
     * onDataSetChanged.
     */
    public Boolean clickEnabled;
    public final int widgetId;
    /**
     * Chooses the rendering branch in getViewAt; it defaults to 0 when the extra is absent, and
     * any value other than 4, 5, 6, 8 or 9 makes every cell null.
     */
    public final int calendarId;

    public CalendarGridFactory(DateGridServices dateGridServices, Context context, Intent intent, boolean isClick) {
        this.service = dateGridServices;
        this.clickedDates = new HashSet<>();
        this.context = context;
        this.clickEnabled = isClick;
        // The intent's data URI must be a plain decimal number, because Integer.parseInt throws
        // NumberFormatException on anything else and the constructor then fails.
        String widgetIdStr = intent.getData().toString();
        this.widgetId = Integer.parseInt(widgetIdStr);
        intent.getExtras();
        this.calendarId = intent.getIntExtra("calendar_id", 0);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this.context);
        ComponentName thisWidget = new ComponentName(context, CalendarWidget.class);
        appWidgetManager.getAppWidgetIds(thisWidget);
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public int getCount() {
        // Seven weekday headers plus the leading blanks plus one cell per day; for a 30-day month
        // whose 1st is a Wednesday (DAY_OF_WEEK 4, offset 3), this gives 30 + 7 + 3 = 40 cells.
        return this.dayCount + 7 + this.firstDayOffset;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public long getItemId(int position) {
        // The id is the position itself, which is what lets hasStableIds report true.
        return (long) position;
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public RemoteViews getLoadingView() {
        return new RemoteViews(this.context.getPackageName(), R.layout.widget_loading);
    }

    // The first seven cells are weekday headers, followed by empty cells up to the first day of the month.
    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public RemoteViews getViewAt(int position) {
        // Every branch uses the same position layout: positions 0 to 6 are weekday headers,
        // positions 7 to 7 + firstDayOffset - 1 are blanks, and position p after that shows day p
        // - 7 - firstDayOffset + 1. For example, with offset 3, position 10 is day 1 and position
        // 21 is day 12.
        if (this.calendarId == 4) {
            RemoteViews rv4 = new RemoteViews(this.context.getPackageName(), R.layout.item_grid_date_4);
            // Preferences are read again for each cell, so a color or theme change shows up on the
            // next refresh without rebuilding the factory.
            SharedPreferences widgetData4 = this.service.getSharedPreferences("widget_data_" + this.widgetId, Context.MODE_PRIVATE);
            // Copies the widget's font color preference into the static field, keeping the field's
            // current value when the preference is unset; the other branches fall back to a fixed
            // constant instead.
            DateGridServices.lastWidgetId = widgetData4.getInt("calendar_font_color", DateGridServices.lastWidgetId);
            // The today marker starts hidden and is only shown again when the cell's day equals
            // today.
            rv4.setViewVisibility(R.id.current_date_iv, View.GONE);
            if (position < 7) {
                rv4.setViewVisibility(R.id.tv_week_day, View.VISIBLE);
                rv4.setViewVisibility(R.id.tv_date, View.GONE);
                rv4.setTextViewText(R.id.tv_week_day, CalendarUtils.weekDayNames[position]);

                int fontColor = widgetData4.getInt("calendar_font_color", -1);
                if (widgetData4.contains("calendar_font_color")) {
                    String hexFontColor = Integer.toHexString(fontColor);
                }

                // Header text uses the stored font color, with -1 when no color has been saved.
                rv4.setTextColor(R.id.tv_week_day, fontColor);
            } else {
                rv4.setViewVisibility(R.id.tv_week_day, View.GONE);
                rv4.setViewVisibility(R.id.tv_date, View.VISIBLE);

                int fontColor = widgetData4.getInt("calendar_font_color", -1);
                if (widgetData4.contains("calendar_font_color")) {
                    String hexFontColor = Integer.toHexString(fontColor);
                }

                rv4.setTextColor(R.id.tv_week_day, fontColor);
                rv4.setTextColor(R.id.tv_date, fontColor);
                if (Build.VERSION.SDK_INT >= 31) {
                    // Resets full opacity before the past-day check below can lower it. The alpha
                    // calls only run on API 31 and above, so past days are not dimmed on older
                    // versions.
                    rv4.setFloat(R.id.tv_date, "setAlpha", 1.0f);
                }
                if (position >= this.firstDayOffset + 7) {
                    // Converts the grid position to a 1-based day of month, as described above the
                    // branch.
                    rv4.setTextViewText(R.id.tv_date, "" + (((position - 7) - this.firstDayOffset) + 1));
                    if (((position - 7) - this.firstDayOffset) + 1 == this.today) {
                        // Today overrides the font color set above with a fixed highlight color
                        // and shows the marker image.
                        rv4.setTextColor(R.id.tv_date, -439980);
                        rv4.setViewVisibility(R.id.current_date_iv, View.VISIBLE);
                    }
                    // Days earlier than today in the current month are dimmed to 0.3 opacity;
                    // today and later days keep the 1.0 set above.
                    if (((position - 7) - this.firstDayOffset) + 1 < this.today) {
                        if (Build.VERSION.SDK_INT >= 31) {
                            rv4.setFloat(R.id.tv_date, "setAlpha", 0.3f);
                        }
                    }
                } else {
                    // Blank cells before the 1st hide both the date text and the marker, so only
                    // empty space is drawn.
                    rv4.setViewVisibility(R.id.tv_date, View.GONE);
                    rv4.setViewVisibility(R.id.current_date_iv, View.GONE);
                }
            }
            return rv4;
        } else if (this.calendarId == 5) {
            // Branch 5 is the only branch that attaches a click fill-in intent to each cell.
            RemoteViews rv5 = new RemoteViews(this.context.getPackageName(), R.layout.item_grid_date_5);
            SharedPreferences widgetData5 = this.service.getSharedPreferences("widget_data_" + this.widgetId, Context.MODE_PRIVATE);
            DateGridServices.lastWidgetId = widgetData5.getInt("calendar_font_color", -16776961);
            rv5.setViewVisibility(R.id.current_date_iv, View.GONE);
            if (Build.VERSION.SDK_INT >= 31) {
                rv5.setFloat(R.id.tv_date, "setAlpha", 1.0f);
            }
            if (position < 7) {
                rv5.setViewVisibility(R.id.tv_week_day, View.VISIBLE);
                rv5.setViewVisibility(R.id.tv_date, View.GONE);
                rv5.setTextViewText(R.id.tv_week_day, CalendarUtils.weekDayNames[position]);
                rv5.setTextColor(R.id.tv_week_day, widgetData5.getInt("calendar_font_color", -1));
                if (Build.VERSION.SDK_INT >= 31) {
                    rv5.setFloat(R.id.tv_date, "setAlpha", 0.6f);
                }
            } else {
                rv5.setViewVisibility(R.id.tv_week_day, View.GONE);
                rv5.setViewVisibility(R.id.tv_date, View.VISIBLE);
                rv5.setTextColor(R.id.tv_date, widgetData5.getInt("calendar_font_color", -1));
                if (position >= this.firstDayOffset + 7) {
                    if (((position - 7) - this.firstDayOffset) + 1 == this.today) {
                        rv5.setViewVisibility(R.id.current_date_iv, View.VISIBLE);
                        // Theme 0 draws a dark marker with white text, and every other theme value
                        // draws the alternate marker color with the alternate text color; the
                        // marker bitmaps come from BitmapScaler.createColorBitmap.
                        if (widgetData5.getInt("theme", 0) == 0) {
                            rv5.setImageViewBitmap(R.id.current_date_iv, BitmapScaler.createColorBitmap(-16768428, this.context));
                            rv5.setTextColor(R.id.tv_date, Color.WHITE);
                        } else {
                            rv5.setImageViewBitmap(R.id.current_date_iv, BitmapScaler.createColorBitmap(-1, this.context));
                            rv5.setTextColor(R.id.tv_date, -16777216);
                        }
                    }
                    // The day number is set after the today styling; only the text content is set
                    // here, so the highlight color chosen above stays in place.
                    rv5.setTextViewText(R.id.tv_date, "" + (((position - 7) - this.firstDayOffset) + 1));
                } else {
                    rv5.setViewVisibility(R.id.tv_date, View.GONE);
                    rv5.setViewVisibility(R.id.current_date_iv, View.GONE);
                }
            }
            this.service.getSharedPreferences("widget_data_" + this.widgetId, Context.MODE_PRIVATE);
            Intent toastIntent5 = new Intent();
            // Builds the fill-in intent's action and widget id extra through ListUtils; the extras
            // below identify the widget as "Date", size "2x2", category "Calendar5".
            ListUtils.setActionWithExtra("Update_action_", this.widgetId, toastIntent5, "need_update_widget_id", this.widgetId);
            toastIntent5.putExtra("widget_name", "Date");
            toastIntent5.putExtra("widget_size", "2x2");
            toastIntent5.putExtra("CATEGORY", "Calendar5");
            PendingIntent.getActivity(this.context, 0, toastIntent5, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // A fill-in intent is merged into the collection's pending intent template when
            // item_layout is tapped, so every cell of this branch, headers included, sends the
            // same extras.
            rv5.setOnClickFillInIntent(R.id.item_layout, toastIntent5);
            return rv5;
        } else if (this.calendarId == 6) {
            // Branch 6 reuses the branch 5 cell layout but has no click intent and uses a
            // three-way theme choice for the today marker.
            RemoteViews rv6 = new RemoteViews(this.context.getPackageName(), R.layout.item_grid_date_5);
            SharedPreferences widgetData7 = this.service.getSharedPreferences("widget_data_" + this.widgetId, Context.MODE_PRIVATE);
            DateGridServices.lastWidgetId = widgetData7.getInt("calendar_font_color", -16776961);
            Objects.toString(this.service.getSharedPreferences("widget_data_" + this.widgetId, Context.MODE_PRIVATE));
            rv6.setViewVisibility(R.id.current_date_iv, View.GONE);
            // tv_date starts hidden and empty. Date cells make it visible again, so blank cells
            // before the 1st keep a visible but empty text view.
            rv6.setViewVisibility(R.id.tv_date, View.GONE);
            rv6.setTextViewText(R.id.tv_date, "");
            if (Build.VERSION.SDK_INT >= 31) {
                rv6.setFloat(R.id.tv_date, "setAlpha", 1.0f);
            }
            if (position < 7) {
                rv6.setViewVisibility(R.id.tv_week_day, View.VISIBLE);
                rv6.setViewVisibility(R.id.tv_date, View.GONE);
                rv6.setTextViewText(R.id.tv_week_day, CalendarUtils.weekDayNames[position]);
                rv6.setTextColor(R.id.tv_week_day, widgetData7.getInt("calendar_font_color", -1));
                if (Build.VERSION.SDK_INT >= 31) {
                    rv6.setFloat(R.id.tv_date, "setAlpha", 0.6f);
                }
            } else {
                rv6.setViewVisibility(R.id.tv_week_day, View.GONE);
                rv6.setViewVisibility(R.id.tv_date, View.VISIBLE);
                rv6.setTextColor(R.id.tv_date, widgetData7.getInt("calendar_font_color", -1));
                if (position >= this.firstDayOffset + 7) {
                    rv6.setTextViewText(R.id.tv_date, "" + (((position - 7) - this.firstDayOffset) + 1));
                    if (((position - 7) - this.firstDayOffset) + 1 == this.today) {
                        // Theme 0, theme 1 and any other value each get their own marker color.
                        // Today's text is always white, whatever the theme.
                        int theme = widgetData7.getInt("theme", 0);
                        if (theme == 0) {
                            rv6.setImageViewBitmap(R.id.current_date_iv, BitmapScaler.createColorBitmap(-62698, this.context));
                        } else if (theme == 1) {
                            rv6.setImageViewBitmap(R.id.current_date_iv, BitmapScaler.createColorBitmap(-16777216, this.context));
                        } else {
                            rv6.setImageViewBitmap(R.id.current_date_iv, BitmapScaler.createColorBitmap(-483527, this.context));
                        }

                        rv6.setTextColor(R.id.tv_date, Color.WHITE);
                        rv6.setViewVisibility(R.id.current_date_iv, View.VISIBLE);
                    }
                }
            }
            return rv6;
        } else if (this.calendarId == 8) {
            // Branch 8 draws drawable squares instead of day numbers, and it is the only branch
            // that reads or writes the clicked-days set.
            SharedPreferences widgetData10 = this.service.getSharedPreferences("widget_data_" + this.widgetId, Context.MODE_PRIVATE);
            boolean calendar = widgetData10.getBoolean("calendar", false);
            RemoteViews rv8;
            // The "calendar" preference chooses between two cell layouts and between two tables of
            // theme drawables below.
            if (calendar) {
                rv8 = new RemoteViews(this.context.getPackageName(), R.layout.item_grid_date_8_1);

            } else {
                rv8 = new RemoteViews(this.context.getPackageName(), R.layout.item_grid_date_8);
            }

            DateGridServices.lastWidgetId = widgetData10.getInt("calendar_font_color", -16776961);
            int selected_id = widgetData10.getInt("theme", 0);
            // back_id keeps this default only for theme 2, which assigns card_id and select_id but
            // not back_id, in both tables.
            int back_id = R.drawable.calendar_2_2;
            int card_id;
            int select_id;
            // card_id is the square behind every day, select_id is today's marker and back_id is
            // the marker for clicked days. When "calendar" is true, themes 0 to 5 have their own
            // entries and any other value uses the last set.
            if (calendar) {
                if (selected_id == 0) {
                    card_id = R.drawable.calendar_6_1;
                    select_id = R.drawable.calendar_1_4;
                    back_id = R.drawable.calendar_1_2;
                } else {
                    if (selected_id == 1) {
                        card_id = R.drawable.calendar_12_6;
                        select_id = R.drawable.calendar_12_7;
                        back_id = R.drawable.calendar_12_2;
                    } else {
                        if (selected_id == 2) {
                            card_id = R.drawable.calendar_7_1;
                            select_id = R.drawable.calendar_2_4;
                        } else {
                            if (selected_id == 3) {
                                back_id = R.drawable.calendar_8_2;
                                card_id = R.drawable.calendar_8_3;
                                select_id = R.drawable.calendar_8_5;
                            } else {
                                if (selected_id == 4) {
                                    back_id = R.drawable.calendar_9_2;
                                    card_id = R.drawable.calendar_9_3;
                                    select_id = R.drawable.calendar_12_7;
                                } else {
                                    if (selected_id == 5) {
                                        back_id = R.drawable.calendar_15_2;
                                        card_id = R.drawable.calendar_15_3;
                                        select_id = R.drawable.calendar_15_5;
                                    } else {
                                        back_id = R.drawable.calendar_16_2;
                                        card_id = R.drawable.calendar_16_3;
                                        select_id = R.drawable.calendar_16_5;
                                    }
                                }
                            }

                        }

                    }

                }

            } else {
                // In the default table, themes 0 to 6 have their own entries and any higher or
                // negative theme value falls through to the last set.
                if (selected_id == 0) {
                    card_id = R.drawable.calendar_1_3;
                    select_id = R.drawable.calendar_1_4;
                    back_id = R.drawable.calendar_1_2;
                } else {
                    if (selected_id == 1) {
                        card_id = R.drawable.calendar_12_3;
                        select_id = R.drawable.calendar_12_7;
                        back_id = R.drawable.calendar_12_2;
                    } else {
                        if (selected_id == 2) {
                            card_id = R.drawable.calendar_2_3;
                            select_id = R.drawable.calendar_2_4;
                        } else {
                            if (selected_id == 3) {
                                back_id = R.drawable.calendar_3_2;
                                card_id = R.drawable.calendar_3_3;
                                select_id = R.drawable.calendar_3_4;
                            } else {
                                if (selected_id == 4) {
                                    back_id = R.drawable.calendar_4_2;
                                    card_id = R.drawable.calendar_4_3;
                                    select_id = R.drawable.calendar_4_4;
                                } else {
                                    if (selected_id == 5) {
                                        back_id = R.drawable.calendar_5_2;
                                        card_id = R.drawable.calendar_5_3;
                                        select_id = R.drawable.calendar_12_7;
                                    } else {
                                        if (selected_id == 6) {
                                            back_id = R.drawable.calendar_13_2;
                                            card_id = R.drawable.calendar_13_3;
                                            select_id = R.drawable.calendar_2_4;
                                        } else {
                                            back_id = R.drawable.calendar_14_2;
                                            card_id = R.drawable.calendar_14_3;
                                            select_id = R.drawable.calendar_12_7;
                                        }
                                    }

                                }

                            }

                        }

                    }

                }

            }


            // Each cell starts with the square visible and both markers' default state set, and
            // the header and blank-cell paths below then hide what they don't use.
            rv8.setViewVisibility(R.id.tv_date, View.GONE);
            rv8.setViewVisibility(R.id.iv_square, View.VISIBLE);
            rv8.setViewVisibility(R.id.current_date_iv, View.GONE);
            if (position < 7) {

                rv8.setViewVisibility(R.id.tv_week_day, View.VISIBLE);
                rv8.setViewVisibility(R.id.iv_square, View.GONE);
                rv8.setTextViewText(R.id.tv_week_day, CalendarUtils.weekDayNames[position]);
                rv8.setTextColor(R.id.tv_week_day, widgetData10.getInt("calendar_font_color", -1));

            } else {
                rv8.setViewVisibility(R.id.tv_week_day, View.GONE);
                if (position >= this.firstDayOffset + 7) {
                    // day2 is zero-based, so day2 + 1 is the day of month compared with today and
                    // with clickedDates.
                    int day2 = (position - 7) - this.firstDayOffset;
                    rv8.setViewVisibility(R.id.iv_square, View.VISIBLE);
                    rv8.setImageViewResource(R.id.iv_square, card_id);
                    if (day2 + 1 == this.today) {
                        rv8.setViewVisibility(R.id.current_date_iv, View.VISIBLE);
                        rv8.setImageViewResource(R.id.current_date_iv, select_id);
                        // With clicks enabled, rendering today's cell counts as a click: today's
                        // marker is swapped for the back_id image and today is added to
                        // clickedDates.
                        if (clickEnabled) {
                            rv8.setViewVisibility(R.id.current_date_iv, View.GONE);
                            rv8.setViewVisibility(R.id.current_date, View.VISIBLE);

                            rv8.setImageViewResource(R.id.current_date, back_id);

                            // Only the day of month is stored, and the set ignores duplicates, so
                            // drawing today's cell again adds nothing new.
                            clickedDates.add(today);

                            // Persist the clicked days as a comma-separated list
                            StringBuilder stringBuilder = new StringBuilder();
                            // Joins the set into a comma-separated string, for example {3, 12}
                            // becomes "3,12". The order follows HashSet iteration, which
                            // onDataSetChanged does not depend on when it parses the list.
                            for (int date : clickedDates) {
                                if (stringBuilder.length() > 0) {
                                    stringBuilder.append(",");
                                }
                                stringBuilder.append(date);
                            }

                            SharedPreferences widgetSp = context.getSharedPreferences("WidgetState_" + widgetId, Context.MODE_PRIVATE);
                            // This write happens during rendering; apply() saves in the
                            // background, so getViewAt does not wait for the disk write.
                            widgetSp.edit().putString(PrefKeyUtils.buildKey(widgetId, "clicked_dates_"), stringBuilder.toString()).apply();
                        } else {

                            // Without clicks, today shows only the select_id marker and the
                            // clicked-day image stays hidden.
                            rv8.setViewVisibility(R.id.current_date, View.GONE);
                            rv8.setViewVisibility(R.id.current_date_iv, View.VISIBLE);

                        }

                    } else {
                        // Any other day found in clickedDates gets the back_id image, so days
                        // stored earlier stay marked on later refreshes.
                        if (clickedDates.contains(day2 + 1)) {
                            rv8.setViewVisibility(R.id.current_date_iv, View.GONE);
                            rv8.setViewVisibility(R.id.current_date, View.VISIBLE);
                            rv8.setImageViewResource(R.id.current_date, back_id);
                        }
                    }
                    // Past days fade their square to 0.4 opacity and other days get 1.0
                    // explicitly, on API 31 and above only.
                    if (day2 + 1 < this.today) {
                        if (Build.VERSION.SDK_INT >= 31) {
                            rv8.setFloat(R.id.iv_square, "setAlpha", 0.4f);
                        }
                    } else if (Build.VERSION.SDK_INT >= 31) {
                        rv8.setFloat(R.id.iv_square, "setAlpha", 1.0f);
                    }

                } else {
                    // Blank cells before the 1st hide the square that was made visible at the
                    // start of the cell.
                    rv8.setViewVisibility(R.id.iv_square, View.GONE);
                }
            }
            return rv8;

        } else if (this.calendarId == 9) {
            // Branch 9 draws plain numbers in black with a colored bitmap marker for today; it has
            // no dimming and no click handling.
            RemoteViews rv9 = new RemoteViews(this.context.getPackageName(), R.layout.item_grid_date_9);
            SharedPreferences widgetData12 = this.service.getSharedPreferences("widget_data_" + this.widgetId, Context.MODE_PRIVATE);
            DateGridServices.lastWidgetId = widgetData12.getInt("calendar_font_color", -16776961);
            rv9.setViewVisibility(R.id.current_date_iv, View.GONE);
            rv9.setViewVisibility(R.id.tv_date, View.GONE);
            // As in branch 6, blank cells end up with a visible but empty tv_date, because the
            // date path below makes it visible before the position check.
            rv9.setTextViewText(R.id.tv_date, "");
            if (position < 7) {

                rv9.setViewVisibility(R.id.tv_week_day, View.VISIBLE);
                rv9.setViewVisibility(R.id.tv_date, View.GONE);
                rv9.setTextViewText(R.id.tv_week_day, CalendarUtils.weekDayNames[position]);
                rv9.setTextColor(R.id.tv_week_day, widgetData12.getInt("calendar_font_color", -1));

            } else {
                rv9.setViewVisibility(R.id.tv_week_day, View.GONE);
                rv9.setViewVisibility(R.id.tv_date, View.VISIBLE);
                rv9.setTextColor(R.id.tv_date, Color.BLACK);
                if (position >= this.firstDayOffset + 7) {
                    int day3 = (position - 7) - this.firstDayOffset;
                    rv9.setTextViewText(R.id.tv_date, "" + (day3 + 1));
                    if (day3 + 1 == this.today) {
                        // Today gets a fixed-color marker bitmap, and its number is redrawn in
                        // color -1 over that marker.
                        rv9.setImageViewBitmap(R.id.current_date_iv, BitmapScaler.createColorBitmap(-690570, this.context));
                        rv9.setViewVisibility(R.id.current_date_iv, View.VISIBLE);
                        rv9.setTextColor(R.id.tv_date, -1);
                        rv9.setViewVisibility(R.id.current_date_iv, View.VISIBLE);
                    }
                }
            }
            return rv9;
        } else {
            // Unknown calendarId values give null for every cell.
            return null;
        }
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public int getViewTypeCount() {
        // Only one view type is declared, so every cell this factory returns is treated as the
        // same type.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        // Safe to report because getItemId returns the position, which is unique and does not
        // change for a cell while the grid size stays the same.
        return true;
    }

    @Override
    public void onCreate() {
        Calendar calendar = Calendar.getInstance();
        // Day of month is 1-based, which matches the day numbers computed in getViewAt.
        this.today = calendar.get(Calendar.DAY_OF_MONTH);
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        Calendar c = Calendar.getInstance();
        // The deprecated Date constructor takes the year minus 1900 and a zero-based month, the
        // same base as Calendar.MONTH, so this builds the 1st of the current month in the default
        // time zone.
        c.setTime(new Date(y - 1900, m, 1));
        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting one gives 0 to 6 blanks
        // and puts Sunday in the first column.
        this.firstDayOffset = c.get(Calendar.DAY_OF_WEEK) - 1;
        // Combined with firstDayOffset, this fixes getCount until the next refresh.
        this.dayCount = CalendarUtils.getDaysInMonth(y, m);
    }

    @Override // android.widget.RemoteViewsService.RemoteViewsFactory
    public void onDataSetChanged() {
        // Reads "WidgetState_<id>" preferences, the store that branch 8 of getViewAt writes
        // clicked days into.
        SharedPreferences sp = context.getSharedPreferences("WidgetState_" + widgetId, Context.MODE_PRIVATE);
        // Replaces the constructor's click flag on each refresh; it stays false when "isClick" was
        // never stored.
        clickEnabled = sp.getBoolean("isClick", false);

        String dateStr = sp.getString("clicked_dates_" + widgetId, "");
        // The set is cleared first so that days removed from the stored list do not linger from an
        // earlier refresh.
        clickedDates.clear();
        if (!dateStr.isEmpty()){
            String[] arr = dateStr.split(",");
            for (String s : arr) {
                try {
                    // Each comma-separated piece is parsed on its own; pieces that are not
                    // integers are dropped, so "3,x,12" yields {3, 12}.
                    clickedDates.add(Integer.parseInt(s));
                } catch (NumberFormatException e) {
                    // skip malformed entries
                }
            }
        }

        // Repeats the onCreate date math so that a refresh after midnight or at a month change
        // updates today, the offset of the 1st and the grid size.
        Calendar calendar = Calendar.getInstance();
        this.today = calendar.get(Calendar.DAY_OF_MONTH);
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(y - 1900, m, 1));
        this.firstDayOffset = c.get(Calendar.DAY_OF_WEEK) - 1;
        this.dayCount = CalendarUtils.getDaysInMonth(y, m);
    }

    @Override
    public void onDestroy() {
    }
}
