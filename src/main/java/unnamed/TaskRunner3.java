/*
 * Runs one of many small UI and background actions, chosen by an integer kind and applied to a
 * single target object given at construction. Each branch casts the target to the type it expects,
 * so the kind and target passed in must match. Any kind without its own case falls through to the
 * default branch. Branches range from rebuilding a photo list and loading search-screen lists from
 * files to sampling network speed, drawing a digit clock and hiding views.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.TrafficStats;
import android.os.Process;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.search.SearchActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.r.blurfilter.TeachingView;
import com.r.kkwidget.TextClockView;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;
import com.r.launcher.locker.UnlockPatternActivity;
import com.r.sidebar.SampleListView;
import com.r.slidingmenu.BaseContainer;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class TaskRunner3 implements Runnable {
    /**
     * Selects the branch of run(); a value with no case of its own goes to the default branch.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its required type depends on kind, and a
     * mismatch fails with a ClassCastException.
     */
    public final Object target;

    /**
     * The argument order is target first, then kind.
     */
    public TaskRunner3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0-2 (the frame step of a ripple drawable and the redraw of two ripple views, copies
            // of a ripple library defined nowhere in the sources; nothing creates them) were taken out:
            // README "Library code that the shrinker had merged into app classes".
            case 3: {
                ((com.example.search.view.RippleView) target).invalidate();
                break;
            }
            case 4: {
                ((MemoryCleanWidget) target).recordMemoryUsage();
                break;
            }
            // Rebuilds the photo list: photos from pendingPaths come first when rolling, style
            // caps how many are kept, and items fill whatever room is left.
            case 5: {
                ((PhotoBackgroundView) target).photos.clear();
                PhotoBackgroundView view = (PhotoBackgroundView) target;
                // spaceLeft starts at the capacity style and is reduced by the rolling photos;
                // e.g. style 4 with 6 matched gives -2, so only the first 4 matched are copied and
                // the items step is skipped, while 2 matched gives 2, keeps both and lets up to 2
                // more come from items.
                int spaceLeft = view.style;
                if (view.rolling) {
                    ArrayList<Bitmap> matched = PhotoBackgroundView.loadBitmaps((PhotoBackgroundView) target, ((PhotoBackgroundView) target).pendingPaths);
                    if (matched.size() > 0) {
                        spaceLeft -= matched.size();
                        // When all matched bitmaps fit, the matched list itself replaces photos,
                        // so later adds in this run go into that same list.
                        if (spaceLeft >= 0) {
                            ((PhotoBackgroundView) target).photos = matched;
                        } else {
                            for (int i = 0; i < ((PhotoBackgroundView) target).style; i++) {
                                ((PhotoBackgroundView) target).photos.add(matched.get(i));
                            }
                        }
                    }
                }
                // Runs only while room is left, so the total from both sources stays within style.
                if (((PhotoBackgroundView) target).enabled && spaceLeft > 0) {
                    ArrayList<Bitmap> loaded = PhotoBackgroundView.loadBitmaps((PhotoBackgroundView) target, ((PhotoBackgroundView) target).items);
                    if (loaded.size() > 0) {
                        // Add up to spaceLeft bitmaps
                        for (int i = 0; i < spaceLeft && i < loaded.size(); i++) {
                            ((PhotoBackgroundView) target).photos.add(loaded.get(i));
                        }
                    }
                }
                // With nothing loaded from either source, four bundled drawables are cropped
                // against a third of size and given rounded corners, so photos holds four entries
                // past this point.
                if (((PhotoBackgroundView) target).photos.size() == 0) {
                    Bitmap p1 = BitmapScaler.roundCorners(R.dimen.dp_15, ((PhotoBackgroundView) target).context, ImageTransform.cropToAspect(BitmapFactory.decodeResource(((PhotoBackgroundView) target).context.getResources(), R.drawable.default_photo_1), 0.5891089f, ((PhotoBackgroundView) target).size / 3.0f));
                    ((PhotoBackgroundView) target).photos.add(p1);
                    Bitmap p2 = BitmapScaler.roundCorners(R.dimen.dp_15, ((PhotoBackgroundView) target).context, ImageTransform.cropToAspect(BitmapFactory.decodeResource(((PhotoBackgroundView) target).context.getResources(), R.drawable.default_photo_2), 0.5891089f, ((PhotoBackgroundView) target).size / 3.0f));
                    ((PhotoBackgroundView) target).photos.add(p2);
                    Bitmap p3 = BitmapScaler.roundCorners(R.dimen.dp_15, ((PhotoBackgroundView) target).context, ImageTransform.cropToAspect(BitmapFactory.decodeResource(((PhotoBackgroundView) target).context.getResources(), R.drawable.default_photo_3), 0.5891089f, ((PhotoBackgroundView) target).size / 3.0f));
                    ((PhotoBackgroundView) target).photos.add(p3);
                    Bitmap p4 = BitmapScaler.roundCorners(R.dimen.dp_15, ((PhotoBackgroundView) target).context, ImageTransform.cropToAspect(BitmapFactory.decodeResource(((PhotoBackgroundView) target).context.getResources(), R.drawable.default_photo_4), 0.5891089f, ((PhotoBackgroundView) target).size / 3.0f));
                    ((PhotoBackgroundView) target).photos.add(p4);
                }
                ArrayList list = ImageUtils.cache;
                // The shared cache is cleared and refilled while holding its own lock, so code
                // that also locks on it never sees it half filled; message 0 to the view's handler
                // follows.
                synchronized (list) {
                    list.clear();
                    list.addAll(((PhotoBackgroundView) target).photos);
                }
                ((PhotoBackgroundView) target).handler.sendEmptyMessage(0);
                break;
            }
            // Loads hot words from HotWord.txt for the search screen and shows or hides their
            // container.
            case 7: {
                MultiRoleHandler handler = (MultiRoleHandler) target;
                // handler.target is used here as the activity and handler.holder as the context
                // for finding the file.
                SearchActivity activity = (SearchActivity) handler.target;
                Context context = (Context) handler.holder;
                File file = IntArrays.getFile(context, "HotWord.txt");
                String rawContent = null;
                if (file != null) {
                    rawContent = IntArrays.readFile(file);
                }
                // TextUtils.isEmpty covers both a missing file (null) and an empty one; either
                // hides the container.
                if (!TextUtils.isEmpty(rawContent)) {
                    activity.hotWordBinding.hotWordContainer.setVisibility(View.VISIBLE);
                    // hotWords is assigned before showHotWords is called, so that call can use the
                    // new list.
                    activity.hotWords = AdUtils.parseHotWords(rawContent);
                    activity.showHotWords();
                } else {
                    activity.hotWordBinding.hotWordContainer.setVisibility(View.GONE);
                }
                break;
            }
            // Same flow for TopSites.txt, except the parsed list is handed to the adapter, which
            // is then told its data changed.
            case 8: {
                TopSitesHolder holder = (TopSitesHolder) target;
                SearchActivity activity = holder.activity;
                File file = IntArrays.getFile(activity, "TopSites.txt");
                String rawContent = null;
                if (file != null) {
                    rawContent = IntArrays.readFile(file);
                }
                if (!TextUtils.isEmpty(rawContent)) {
                    activity.topSitesBinding.topSitesContainer.setVisibility(View.VISIBLE);
                    activity.topSites = AdUtils.parseTopSites(rawContent);
                    ((TopSitesAdapter) activity.topSitesAdapter).items = activity.topSites;
                    // The adapter holds the same list object as activity.topSites, so the
                    // notification covers it without a copy.
                    activity.topSitesAdapter.notifyDataSetChanged();
                } else {
                    activity.topSitesBinding.topSitesContainer.setVisibility(View.GONE);
                }
                break;
            }
            case 9: {
                ((SearchBarWidgetView) target).updateDateText();
                break;
            }
            // Measures download speed from the total received byte counter and posts the view's
            // refresh runnable again after one second while the receiver is registered.
            case 10: {
                SidebarSystemStateView view = (SidebarSystemStateView) target;
                long toBits = TrafficStats.getTotalRxBytes();
                long currentTime = System.currentTimeMillis();
                long lastToBits = view.lastRefreshTime;
                // The first sample only records a baseline; a zero previous count or time skips
                // the display.
                if (lastToBits != 0 && view.lastSampleTime != 0) {
                    // Holds the milliseconds since the last sample; zero or negative elapsed time
                    // is skipped so the division below never divides by it.
                    long bytesPerSecond = currentTime - view.lastSampleTime;
                    if (bytesPerSecond > 0) {
                        // Bytes per second: e.g. 51,200 bytes in 500 ms gives 102,400, below 1
                        // MiB, so the label is 100 in the view's number format plus K/; 2,097,152
                        // bytes in 1,000 ms reaches the M/ branch as 2.
                        double delta = (double) (toBits - lastToBits) * 1000.0 / bytesPerSecond;
                        TextView tvSpeed = view.networkSpeedText;
                        NumberFormat fmt = view.decimalFormat;
                        if (delta < 1048576.0) {
                            double divisor = 1024.0;
                            String label = fmt.format(delta / divisor) + "K/";
                            tvSpeed.setText(label);
                        } else {
                            double divisor = 1048576.0;
                            String label = fmt.format(delta / divisor) + "M/";
                            tvSpeed.setText(label);
                        }
                    }
                }
                // The baseline is stored even on the first run, so the next tick has values to
                // compare with.
                view.lastRefreshTime = toBits;
                view.lastSampleTime = currentTime;
                if (view.isReceiverRegistered) {
                    view.handler.postDelayed(view.refreshRunnable, 1000L);
                }
                break;
            }
            case 12: {
                SearchHolder controller = (SearchHolder) target;
                SuperFolderWidget2 widget = (SuperFolderWidget2) controller.host;
                // An empty pending icon list posts kind 1 of SearchRunnable to the widget,
                // otherwise kind 0; posting runs it later on the widget's UI thread.
                if (IconInfo2.pendingIcons.isEmpty()) {
                    widget.post(new SearchRunnable(widget, 1));
                } else {
                    widget.post(new SearchRunnable(widget, 0));
                }
                break;
            }
            case 14: {
                ShowcaseTask task = (ShowcaseTask) target;
                SidebarSwitchHandle handle = task.handle;
                SharedPreferences prefs = handle.prefs;
                // The flag is written with commit on the first run, so later runs take this
                // branch; either way animating ends up true.
                if (prefs.getBoolean("showcase_quick_done", false)) {
                    handle.animating = true;
                } else {
                    prefs.edit().putBoolean("showcase_quick_done", true).commit();
                    Point point = new Point();
                    handle.windowManager.getDefaultDisplay().getSize(point);
                    handle.animating = true;
                }
                break;
            }
            case 15: {
                HorizontalScrollView scrollView = (HorizontalScrollView) target;
                // Hides the scroll view and restores full opacity so it is not left transparent
                // when next shown.
                scrollView.setVisibility(View.GONE);
                scrollView.setAlpha(1.0F);
                break;
            }
            case 16: {
                // Same hide step for the scroll view held in arg2, restoring vertical scale
                // instead of alpha.
                HorizontalScrollView scrollView = (HorizontalScrollView) ((MultiTaskRunnable2) target).arg2;
                scrollView.setVisibility(View.GONE);
                scrollView.setScaleY(1.0F);
                break;
            }
            case 17: {
                // Starts loading in every container of the list; a null list or null view list
                // does nothing.
                SampleListView listView = (SampleListView) ((HolderState) target).listView;
                if (listView != null) {
                    ArrayList views = listView.viewList;
                    if (views != null) {
                        Iterator iter = views.iterator();
                        while (iter.hasNext()) {
                            BaseContainer container = (BaseContainer) iter.next();
                            container.startLoading();
                        }
                        if (listView.isLandscape) {
                            // The adapter is created lazily the first time landscape mode needs it
                            // and refreshed on every run.
                            if (listView.listAdapter == null) {
                                listView.listAdapter = new ListItemAdapter(listView, 8);
                            }
                            listView.listAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            }
            case 18: {
                ((SearchBarHolder) target).controller.refresh();
                break;
            }
            case 20: {
                TeachingView view = ((TeachingHolder) target).teachingView;
                // Only while the user guide flag is set: shows the top and full views, hides the
                // actions, sets the guide title and clears guidePending; any of the views may be
                // null and is then skipped.
                if (Launcher.sShowUserGuide) {
                    View topView = view.topView;
                    if (topView != null) {
                        topView.setVisibility(View.VISIBLE);
                    }
                    View fullView = view.fullView;
                    if (fullView != null) {
                        fullView.setVisibility(View.VISIBLE);
                    }
                    View actionsView = view.actionsView;
                    if (actionsView != null) {
                        actionsView.setVisibility(View.GONE);
                    }
                    TextView title = view.titleView;
                    if (title != null) {
                        title.setText(R.string.desktop_user_guide);
                    }
                    view.guidePending = false;
                }
                break;
            }
            case 21: {
                Calendar calendar = Calendar.getInstance();
                // Calendar field 12 is MINUTE; the hour comes from HOUR_OF_DAY (11) in 24-hour
                // mode or HOUR (10) otherwise.
                int minute = calendar.get(12);
                TextClockView textClockView = (TextClockView) target;
                int hour;
                if (DateFormat.is24HourFormat(textClockView.getContext())) {
                    Calendar calendar2 = Calendar.getInstance();
                    hour = calendar2.get(11);
                } else {
                    Calendar calendar2 = Calendar.getInstance();
                    hour = calendar2.get(10);
                    // HOUR reads 0 at noon and midnight, which is shown as 12.
                    if (hour == 0) {
                        hour = 12;
                    }
                }
                ImageView hourHigh = textClockView.hourTens;
                // e.g. hour 12 shows images 1 then 2, while hour 7 clears the tens image and shows
                // 7; minute 5 shows 0 then 5 because the minute tens image is always set.
                if (hour >= 10) {
                    int highDigit = hour / 10;
                    hourHigh.setImageResource(TextClockView.digitImages[highDigit]);
                } else {
                    hourHigh.setImageDrawable(null);
                }
                int lowDigit = hour % 10;
                textClockView.hourDigit.setImageResource(TextClockView.digitImages[lowDigit]);

                int minHigh = minute / 10;
                textClockView.minuteTens.setImageResource(TextClockView.digitImages[minHigh]);
                int minLow = minute % 10;
                textClockView.minuteDigit.setImageResource(TextClockView.digitImages[minLow]);

                TextView dateView = textClockView.dateView;
                Configuration configuration = textClockView.getResources().getConfiguration();
                // Chinese-language locales get a month, day and weekday pattern in Locale.CHINA;
                // all others get an English short weekday, day and month.
                String language = configuration.locale.getLanguage().toLowerCase();
                if (language.equals("zh") || language.equals("zh_CN")) {
                    SimpleDateFormat chineseFormat = new SimpleDateFormat("M月dd日 EEEE", Locale.CHINA);
                    String formatted = chineseFormat.format(new Date(System.currentTimeMillis()));
                    dateView.setText(formatted);
                } else {
                    SimpleDateFormat defaultFormat = new SimpleDateFormat("E, dd MMM", Locale.ENGLISH);
                    String formatted = defaultFormat.format(new Date(System.currentTimeMillis()));
                    dateView.setText(formatted);
                }
                break;
            }
            case 22: {
                SettingsFragment2 fragment = (SettingsFragment2) target;
                // Only while attached to an activity: finishes it and then kills the app's own
                // process.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                    fragment.getActivity();
                    Process.killProcess(Process.myPid());
                }
                break;
            }
            case 24: {
                ((Toolbar) target).showOverflowMenu();
                break;
            }
            case 26: {
                UnlockPatternActivity activity = (UnlockPatternActivity) target;
                activity.patternView.clearPattern();
                break;
            }
            case 27: {
                CallbackHolder holder = (CallbackHolder) target;
                VideoSelectorActivity activity = (VideoSelectorActivity) holder.callback;
                ArrayList folders = activity.folders;
                // With at least one folder, switches the selector to folder mode, a vertical list
                // of folders whose selection goes to a ContextWrapperHandler, and then opens the
                // first folder.
                if (folders != null && !folders.isEmpty()) {
                    folders = activity.folders;
                    if (folders != null && !folders.isEmpty()) {
                        activity.folderMode = true;
                        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        FolderListAdapter adapter = new FolderListAdapter(activity, activity.folders, true);
                        ContextWrapperHandler handler = new ContextWrapperHandler(activity);
                        adapter.selectionListener = handler;
                        activity.recyclerView.setAdapter(adapter);
                    }
                    ItemEvent first = (ItemEvent) activity.folders.get(0);
                    activity.showFolder(first);
                }
                break;
            }
            // Any kind without its own case, including gaps such as 6, 11 or 13, lands here and
            // needs a ListHolder2 target, whose first item is selected.
            default: {
                ListHolder2 holder = (ListHolder2) target;
                holder.selectItem(0);
                break;
            }
        }
    }
}
