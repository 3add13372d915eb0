/*
 * Shows apps and folders as one sectioned list with a pinned header that fills the page.
 * onDragStateReset rebuilds everything. It takes apps from the AppsCustomizePagedView (all of
 * them, or the section named by itemName), adding the launcher's folders for the full view. It
 * then builds a new SectionedAppAdapter grouped by first letter or by install age, freezes section
 * names and starts into arrays, and installs the adapter with a pinned side header.
 * onPageIndexChanged and highlightItems map a flat item position to a list row through that
 * adapter, and onMeasure keeps the adapter's cell height in step with the layout. launcher and
 * deviceProfile must be set before a rebuild, since both are used without null checks.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.Launcher;
import com.r.launcher.PagedViewWithDraggableItems;
import com.r.launcher.cool.R;
import com.r.launcher.list.PinnedHeaderListView;
import com.r.launcher.widget.RulerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class CategoryPagedView extends PagedCellLayout
{
    /**
     * onDragStateReset does nothing while this is null, but removeAllViewsOnPage, highlightItems
     * and setChildrenDrawingCacheEnabled use it directly, so it must be set before those are
     * called.
     */
    public PinnedHeaderListView categoryListView;
    
    /**
     * Replaced by a fresh adapter on every onDragStateReset; it is null until the first rebuild,
     * which onMeasure checks before touching it.
     */
    public SectionedAppAdapter categoryAdapter;
    
    public RulerView ruler;
    
    public boolean isScrollTop;
    
    /**
     * Supplies cellHeight, iconCellSize and rowCount for cell, row and header sizes.
     */
    public DeviceProfile2 deviceProfile;
    
    /**
     * Source of folders, resources, preferences, the sort type and the section helper.
     */
    public Launcher launcher;
    
    /**
     * Gathers every non-null folder from the model's LongSparseArray in index order, then sorts
     * the new list with SortingComparator(8); with no folders it returns an empty list.
     */
    private ArrayList<FolderInfo> getFolderInfoList()
    {
        ArrayList arraylist = new ArrayList();
        LongSparseArray longsparsearray = launcher.model.dataModel.folders;
        int i = 0;
        do
        {
            if (i >= longsparsearray.size())
            {
                break;
            }
            FolderInfo folderinfo = (FolderInfo) longsparsearray.valueAt(i);
            if (folderinfo != null)
            {
                arraylist.add(folderinfo);
            }
            i++;
        } while (true);
        Collections.sort(arraylist, new SortingComparator(8));
        return arraylist;
    }

    @Override
    public final void setGridSize(int i, int j)
    {
        super.setGridSize(i, j);
    }

    @Override
    public final void highlightItems(int i, int j)
    {
        // Turns the flat item position into the list row that holds it and jumps there without
        // animation.
        i = ((SectionedAppAdapter)categoryListView.getAdapter()).getRowForPosition(i);
        categoryListView.setSelection(i);
    }

    @Override
    public final void onPageIndexChanged(int position)
    {
        // Scrolls smoothly to the row holding the item, then looks the item itself up and hands it
        // to a task run 500 ms later.
        int row = categoryAdapter.getRowForPosition(position);
        categoryListView.smoothScrollToPosition(row);
        ArrayList rows = categoryAdapter.rows;
        Object item = null;
        if (rows.size() > 0)
        {
            // find the item at flat index position across all rows
            int index = 0;
            // Counting runs across rows in order: with rows [[a, b, c], [d, e]], position 3 passes
            // a, b and c and stops at d.
            search:
            for (int rowIndex = 0; rowIndex < rows.size(); rowIndex++)
            {
                ArrayList rowItems = (ArrayList)rows.get(rowIndex);
                for (int itemIndex = 0; itemIndex < rowItems.size(); itemIndex++)
                {
                    if (position == index)
                    {
                        item = rowItems.get(itemIndex);
                        break search;
                    }
                    index++;
                }
            }
        }
        // A negative position, or one past the last item, leaves item null, and the task is posted
        // anyway.
        postDelayed(new TaskRunnable2(8, this, item), 500L);
    }

    @Override
    public final void clearKeyListeners()
    {
    }

    /**
     * Order matters here: old rows and layers are dropped first, then the source items and sort
     * type are chosen and the sections are filled. Section names and starts are then frozen into
     * arrays, and only after that is the adapter set on the list.
     */
    @Override
    public final void onDragStateReset()
    {
        Launcher launcher1 = launcher;
        // Without a list there is nothing to fill or attach, so the whole rebuild is skipped.
        if (categoryListView == null)
        {
            return;
        }
        removeAllViewsOnPage();
        // Only a request for a collection once the old rows are released; the runtime may ignore
        // it.
        System.gc();
        // The owning paged view supplies both the full app list and the named sections.
        AppsCustomizePagedView appscustomizepagedview = (AppsCustomizePagedView)draggableItems;
        ArrayList arraylist = new ArrayList();
        ArrayList obj = new ArrayList();
        String s = itemName;
        // itemName "APPS" shows every app plus all folders. Any other name selects the section
        // with exactly that name and shows only its items, with no folders; if no section matches,
        // the APPS content is used instead.
        if (TextUtils.equals(s, "APPS"))
        {
            arraylist.addAll(appscustomizepagedview.appList);
            obj = getFolderInfoList();
        } else
        {
            PendingUpdate pendingupdate = null;
            Iterator iterator = appscustomizepagedview.sectionList.iterator();
            while (iterator.hasNext())
            {
                PendingUpdate candidate = (PendingUpdate)iterator.next();
                if (TextUtils.equals(s, candidate.name))
                {
                    pendingupdate = candidate;
                    break;
                }
            }
            if (pendingupdate != null)
            {
                arraylist.addAll(pendingupdate.items);
                // With the folder list emptied, the install-age sorts add no folder section, while
                // the letter sort still adds its "#" entry with an empty copy.
                obj.clear();
            } else
            {
                arraylist.addAll(appscustomizepagedview.appList);
                obj = getFolderInfoList();
            }
        }
        SectionedAppAdapter sectionedappadapter = new SectionedAppAdapter();
        sectionedappadapter.sectionsVisible = true;
        sectionedappadapter.sectionNames = new ArrayList();
        sectionedappadapter.sectionStarts = new ArrayList();
        new HashMap();
        sectionedappadapter.rows = new ArrayList();
        sectionedappadapter.launcher = launcher1;
        sectionedappadapter.appsPagedView = (AppsCustomizePagedView) launcher1.appsCustomizePane;
        int ai[] = LauncherPrefs.defaultGridSpans;
        PreferenceManager.getDefaultSharedPreferences(launcher1).getBoolean("pref_drawer_display_label_as_two_lines", false);
        // The new adapter is stored now but reaches the list only at setAdapter below, once it has
        // been filled.
        categoryAdapter = sectionedappadapter;
        // Sort type 1 or 2 groups by install age; every other value groups by first letter.
        int i = LauncherPrefs.getAppsSortType(launcher1);
        getWidthGap();
        getHeightGap();
        DeviceProfile2 deviceprofile = deviceProfile;
        categoryAdapter.deviceProfile = deviceprofile;
        // Width is the larger of cell height and icon cell size: 100 and 120 give 120.
        categoryAdapter.cellWidth = Math.max(deviceprofile.cellHeight, deviceprofile.iconCellSize);
        int padding = categoryAdapter.launcher.getResources().getInteger(R.integer.drawer_vertical_cate_padding);
        // Rows are 1.3 times the profile's cell height plus the resource padding, truncated, so
        // 100 and 10 give 140. onMeasure later overwrites this with the layout's cellHeight.
        categoryAdapter.cellHeight = (int)(deviceprofile.cellHeight * 1.3 + padding);
        switch (i)
        {
        default:
            {
                SectionedAppAdapter adapter = categoryAdapter;
                // Folders go first, as a copy, under "#", the same title used for apps with empty
                // titles or leading digits.
                adapter.addItems("#", new ArrayList(obj));
                // The launcher's section helper is preferred; pinyin conversion is used only when
                // the launcher returns none.
                PinyinHelper pinyinhelper = PinyinHelper.getInstance();
                SectionIndexHelper dragcontroller2 = launcher1.getSectionHelper();
                for (int k = 0; k < arraylist.size(); k++)
                {
                    AppInfo appinfo = (AppInfo)arraylist.get(k);
                    if (appinfo == null)
                    {
                        continue;
                    }
                    CharSequence charsequence = appinfo.title;
                    // An app with an empty title cannot be keyed by letter, so it joins "#".
                    if (TextUtils.isEmpty(charsequence))
                    {
                        adapter.addApp("#".toUpperCase(), appinfo);
                        continue;
                    }
                    String s1;
                    if (dragcontroller2 != null)
                    {
                        s1 = dragcontroller2.getSectionName(charsequence.toString());
                    } else
                    {
                        s1 = pinyinhelper.toPinyin(charsequence.toString());
                    }
                    // An app whose derived name is empty is left out of the list entirely.
                    if (TextUtils.isEmpty(s1))
                    {
                        continue;
                    }
                    // The section key is the first character of the derived name, upper-cased:
                    // "camera" gives "C" and "7zip" gives "#".
                    String s2 = s1.substring(0, 1);
                    int i1 = s2.codePointAt(0);
                    // digits and non-breaking spaces are grouped under "#"
                    if (!TextUtils.isEmpty(s2) && '0' <= s2.charAt(0) && '9' >= s2.charAt(0))
                    {
                        s2 = "#";
                    } else
                    if (i1 == 160)
                    {
                        s2 = "#";
                    }
                    adapter.addApp(s2.toUpperCase(), appinfo);
                }
            }
            break;

        // Oldest-first and newest-first install-age grouping share one helper; the last argument
        // picks the order.
        case 2: // '\002'
            addCategorySections(categoryAdapter, arraylist, obj, 2);
            break;

        case 1: // '\001'
            addCategorySections(categoryAdapter, arraylist, obj, 1);
            break;
        }
        // The names and start positions gathered while adding become fixed arrays only now, after
        // every section exists; the adapter then serves as its own section indexer.
        SectionedAppAdapter adapter1 = categoryAdapter;
        ArrayList starts = adapter1.sectionStarts;
        ArrayList names = adapter1.sectionNames;
        adapter1.sectionTitles = new String[names.size()];
        for (i = 0; i < names.size(); i++)
        {
            adapter1.sectionTitles[i] = (String)names.get(i);
        }

        adapter1.sectionPositions = new Integer[starts.size()];
        for (i = 0; i < starts.size(); i++)
        {
            adapter1.sectionPositions[i] = (Integer)starts.get(i);
        }

        adapter1.sectionIndexer = adapter1;
        // Inflated with the list's layout parameters but not attached to it; the list shows it as
        // the pinned header.
        TextView textview = (TextView)LayoutInflater.from(launcher1).inflate(R.layout.pinned_header_listview_side_header, categoryListView, false);
        categoryListView.setPinnedHeaderView(textview);
        // Header width is half the icon cell; height is the cell height plus 40 px.
        textview.setWidth((int)(deviceProfile.iconCellSize / 2.0F));
        textview.setHeight(deviceProfile.cellHeight + 40);
        categoryListView.setAdapter(categoryAdapter);
        categoryListView.setEnableHeaderTransparencyChanges(true);
        // Without hardware acceleration the list gets a
        // layer; otherwise its children use drawing caches.
        if (!categoryListView.isHardwareAccelerated())
        {
            categoryListView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            return;
        }
        setChildrenDrawnWithCacheEnabled(true);
        setChildrenDrawingCacheEnabled(true);
    }

    /**
     * Adds the folders first, under the installed-folder title, when there are any. It then sorts
     * the non-null apps into four buckets by time since install and adds only the non-empty
     * buckets. Order 2 lists the oldest bucket first; any other value lists the newest first.
     */
    public final void addCategorySections(SectionedAppAdapter sectionedappadapter, ArrayList arraylist, ArrayList arraylist1, int i)
    {
        Resources resources = launcher.getResources();
        if (arraylist1.size() > 0)
        {
            sectionedappadapter.addItems(resources.getString(R.string.category_installed_folder), new ArrayList(arraylist1));
        }
        ArrayList installedToday = new ArrayList();
        ArrayList installedThisWeek = new ArrayList();
        ArrayList installedThisMonth = new ArrayList();
        ArrayList installedLongAgo = new ArrayList();
        Iterator iterator = arraylist.iterator();
        while (iterator.hasNext())
        {
            AppInfo appinfo = (AppInfo)iterator.next();
            if (appinfo == null)
            {
                continue;
            }
            // An app installed three days ago has an age of 259,200,000 ms. That is above one
            // day's 86,400,000 and within the week's 604,800,000, so it lands in the week bucket.
            // A future installTime gives a negative age and counts as today.
            long l = System.currentTimeMillis() - appinfo.installTime;
            // one day, one week and thirty days in milliseconds
            if (l <= 0x5265c00L)
            {
                installedToday.add(appinfo);
            } else
            if (l <= 0x240c8400L)
            {
                installedThisWeek.add(appinfo);
            } else
            if (l <= 0x9a7ec800L)
            {
                installedThisMonth.add(appinfo);
            } else
            {
                installedLongAgo.add(appinfo);
            }
        }
        if (i == 2)
        {
            if (installedLongAgo.size() > 0)
            {
                sectionedappadapter.addItems(resources.getString(R.string.category_installed_long_ago), installedLongAgo);
            }
            if (installedThisMonth.size() > 0)
            {
                sectionedappadapter.addItems(resources.getString(R.string.category_installed_one_month), installedThisMonth);
            }
            if (installedThisWeek.size() > 0)
            {
                sectionedappadapter.addItems(resources.getString(R.string.category_installed_one_week), installedThisWeek);
            }
            if (installedToday.size() > 0)
            {
                sectionedappadapter.addItems(resources.getString(R.string.category_installed_today), installedToday);
                return;
            }
        } else
        {
            if (installedToday.size() > 0)
            {
                sectionedappadapter.addItems(resources.getString(R.string.category_installed_today), installedToday);
            }
            if (installedThisWeek.size() > 0)
            {
                sectionedappadapter.addItems(resources.getString(R.string.category_installed_one_week), installedThisWeek);
            }
            if (installedThisMonth.size() > 0)
            {
                sectionedappadapter.addItems(resources.getString(R.string.category_installed_one_month), installedThisMonth);
            }
            if (installedLongAgo.size() > 0)
            {
                sectionedappadapter.addItems(resources.getString(R.string.category_installed_long_ago), installedLongAgo);
            }
        }
    }

    @Override
    public final void removeAllViewsOnPage()
    {
        // Drops the layer or drawing cache and detaches every row without requesting a layout.
        if (categoryListView.isHardwareAccelerated())
        {
            categoryListView.setLayerType(View.LAYER_TYPE_NONE, null);
        } else
        {
            setChildrenDrawnWithCacheEnabled(false);
        }
        categoryListView.removeAllViewsInLayout();
        // Also clears any layer on this view itself, apart from the list's own layer.
        setLayerType(View.LAYER_TYPE_NONE, null);
    }

    public ListView getCategoryListView()
    {
        return categoryListView;
    }

    public boolean getIsScrollTop()
    {
        return isScrollTop;
    }

    /**
     * The page holds just the list, so one child is reported whatever the row count.
     */
    @Override
    public int getPageChildCount()
    {
        return 1;
    }

    /**
     * Before measuring, it sets the grid to cols by the profile's rowCount once a profile and
     * adapter exist. After measuring, it gives the adapter this layout's cellHeight, replacing the
     * value set during the rebuild.
     */
    @Override
    public final void onMeasure(int i, int j)
    {
        if (deviceProfile != null && categoryAdapter != null)
        {
            super.setGridSize(cols, deviceProfile.rowCount);
        }
        super.onMeasure(i, j);
        if (categoryAdapter != null)
        {
            SectionedAppAdapter sectionedappadapter = categoryAdapter;
            sectionedappadapter.cellHeight = cellHeight;
        }
    }

    @Override
    public void setBackground(Drawable drawable)
    {
        super.setBackground(drawable);
        // A nine-patch's top and bottom padding go to the list, with fixed 5 px left and 15 px
        // right: padding top 12 and bottom 20 gives (5, 12, 15, 20). Other drawables leave the
        // list's padding as it was.
        if (drawable instanceof NinePatchDrawable)
        {
            Rect rect = new Rect();
            drawable.getPadding(rect);
            // The list may not exist yet when a background is set, and the padding is then
            // skipped.
            if (categoryListView != null)
            {
                categoryListView.setPadding(5, rect.top, 15, rect.bottom);
            }
        }
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable drawable)
    {
        // Same padding rule as setBackground, for callers of the deprecated method.
        super.setBackgroundDrawable(drawable);
        if (drawable instanceof NinePatchDrawable)
        {
            Rect rect = new Rect();
            drawable.getPadding(rect);
            if (categoryListView != null)
            {
                categoryListView.setPadding(5, rect.top, 15, rect.bottom);
            }
        }
    }

    /**
     * Acts on the list's currently attached rows, not this view's children. When enabling, each
     * cache is built at once; rows attached later are not covered.
     */
    @Override
    public void setChildrenDrawingCacheEnabled(boolean flag)
    {
        int j1 = categoryListView.getChildCount();
        for (int i = 0; i < j1; i++)
        {
            View view = categoryListView.getChildAt(i);
            view.setDrawingCacheEnabled(flag);
            if (flag)
            {
                view.buildDrawingCache(true);
            }
        }

    }

    public CategoryPagedView(Context context, PagedViewWithDraggableItems pagedviewwithdraggableitems, String s)
    {
        super(context, pagedviewwithdraggableitems, s);
    }
}
