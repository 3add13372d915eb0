/*
 * Computes the launcher's layout metrics (icon, text, dock, cell and margin sizes, grid counts and
 * paddings) from resources, display metrics and the app's shared preferences, then applies them to
 * the launcher's views. The full constructor builds a profile in stages: it sizes icons and the
 * dock, interpolates the label text size from a list of reference profiles, calls updateDimensions
 * for orientation, screen and grid values, then shrinks icons that would overflow and derives the
 * hotseat and drawer margins. updateLayout later pushes these numbers into the search bar,
 * workspace, hotseat, indicators and overview panel, using getWorkspacePadding and then
 * computeWorkspaceBounds. The fields are public and mutable, and computeWorkspaceBounds itself
 * overwrites hotseatHeight, topInset and both indicator heights, so the order of calls changes the
 * results. createProfile builds a profile from a single reference and stores it in
 * LauncherAppState.
 */
package unnamed;

import android.appwidget.AppWidgetHostView;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.r.launcher.AppsCustomizePagedView;
import com.r.launcher.BaseContainerView;
import com.r.launcher.Hotseat;
import com.r.launcher.Launcher;
import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * There are two kinds of instance: reference profiles from the short constructor, which hold only
 * a point, grid spans and base sizes, and full profiles from the context constructor, which derive
 * every layout field and are the ones updateLayout uses.
 */
public final class DeviceProfile2 {

    //计算layout时，一行或列的格子数
    public float desktopRowSize, desktopColumnSize;

    /**
     * Whole-number copies of the grid spans. Only the reference constructor sets them, so they
     * stay 0 in a full profile.
     */
    public int desktopRowCount, desktopColumnCount;

    //应用抽屉栏：行数，列数。这是打开程序抽屉后的行列
    public int drawerRows, drawerColumns;

    //应用抽屉横屏：行数，列数
    public int drawerLandscapeRows, drawerLandscapeColumns;

    //cellHeight工作区格的高度
    //iconPixelSize工作区显示的icon大小，单位是像素
    public int iconPixelSize, cellHeight;

    // The height of the top inset
    public int topInset;

    //图标像素大小对应的屏幕密度档位
    public int densityBucket;

    //dock宽度边距对应的缩放值
    public float scaleForMode;

    //主程序自身的尺寸相关
    public boolean isLandscape;
    /**
     * Read from resources in the full constructor and again on each updateDimensions call.
     */
    public boolean isTablet;
    /**
     * Set only in updateDimensions. Together with isTablet it picks the drawer grid defaults, and
     * when both are false the landscape side-hotseat padding also reserves the navigation bar
     * height.
     */
    public boolean isLargeTablet;

    //小部件默认的内边距
    public Rect defaultPadding;

    //边缘间距
    public int edgeMargin, edgeMarginTotal;

    // 页面底下的小点心的高度
    public int pageIndicatorHeight;

    //hotseat页面指示器的高度
    public int hotseatPageIndicatorHeight;

    //搜索栏信息
    public int searchBarMaxWidth, searchBarHeight, searchBarWidth, searchBarBlockHeight;

    //desktop的文字大小，单位是像素
    public int textSizePx;

    //hotseat显示的icon大小，单位是像素
    public int hotseatIconSize;

    //hotseat格的高度
    public int hotseatCellHeight;

    //hotseat的高度
    public int hotseatHeight;

    //列数的一半
    public int halfColumnGap;

    //行列数
    public int rowCount, columnCount;

    //hotseat的间距
    public int hotseatPaddingBottom;

    //文件夹预览图标的边缘间距
    public int folderPreviewPadding;

    //横屏且hotseat转置时，hotseat位于侧边
    public final boolean isHotseatOnSide() {
        // updateLayout, getWorkspacePadding and computeWorkspaceBounds all branch on this same
        // pairing; the last two test orientation 0 instead of isLandscape.
        return isLandscape && isTransposed;
    }

    /**
     * Three edge margins, one icon cell and 2 dp at the system density. It drops to 90% in phone
     * landscape, and the constructor also enlarges it by a folder icon scale above 1.
     */
    public int drawerTopMargin;

    /**
     * One desktop cell height plus 1.5 edge margins, scaled the same ways as drawerTopMargin.
     */
    public int drawerBottomMargin;

    //dock图标大小，单位是dp
    public float dockSize;

    //dock图标大小，单位是像素
    public int dockSizePx;

    //横屏时hotseat是否转置到侧边
    public boolean isTransposed;

    //负的边缘间距
    public int negativeEdgeMargin;

    //图标大小，单位是dp
    public float iconSize;

    //图标文字大小，单位是sp
    public final float textSize;

    /**
     * The folder text size preference multiplied by textSize, in sp like textSize.
     */
    public float hotseatTextSize;

    //hotseat图标的数量
    public final float hotseatCount;

    /**
     * The desktop text size preference (default 1) multiplied by textSize.
     */
    public float desktopTextSize;

    /**
     * The drawer text size preference multiplied by textSize minus 1 sp. For example, 13 sp at
     * scale 1 gives 12 sp.
     */
    public float drawerTextSize;

    /**
     * 90% of drawerTextSize, for example 10.8 sp for 12 sp.
     */
    public float drawerTextSizeSmall;

    /**
     * Equal to drawerTextSize when the profile is constructed.
     */
    public float drawerLabelSize;

    //icon标签文本上的字体样式
    public Typeface iconTypeface;
    /**
     * Comes from ThemeFontLoader after the constructor has migrated the legacy font preference.
     */
    public int iconFontStyle;

    /**
     * Icon side of a desktop cell in px. It follows iconPixelSize through any shrink, and it is 0
     * while the constructor's first updateDimensions call runs, so widths computed in that call
     * count no icon width.
     */
    public int iconCellSize;

    //可用区域的宽和高
    public int contentWidth;
    /**
     * Width and height available to the launcher, as passed by the caller. updateDimensions
     * overwrites both.
     */
    public int contentHeight;

    //屏幕的宽和高
    public int screenWidth;
    /**
     * Full screen size in px, overwritten by updateDimensions. The searchbar width and the tablet
     * hotseat math read it.
     */
    public int screenHeight;

    //padding
    public final Rect padding = new Rect();
    public final PointF unitScale = new PointF(1.0f, 1.0f);

    //布局更新时需要通知的容器
    public final ArrayList<BaseContainerView> containers = new ArrayList<BaseContainerView>();

    //透明状态栏时顶部的额外偏移
    public int statusBarInset;

    /**
     * The steps must run in this order. iconPixelSize and textSizePx have to exist before
     * updateDimensions, and updateDimensions has to come before the search bar, shrink and hotseat
     * steps because it sets isLandscape and the screen and content sizes they read.
     */
    public DeviceProfile2(Context context, ArrayList<DeviceProfile2> dps,
                         float centerX, float centerY, int screenWidth,
                         int screenHeight, int contentWidth, int contentHeight,
                         Resources resources)
    {
        DisplayMetrics dm = resources.getDisplayMetrics();

        ArrayList<WeightedPoint> points = new ArrayList<WeightedPoint>();

        // When true, landscape moves the hotseat to the right edge and the search bar to the left
        // (see isHotseatOnSide).
        this.isTransposed = resources.getBoolean(R.bool.hotseat_transpose_layout_with_orientation);
        this.centerX = centerX;
        this.centerY = centerY;

        ComponentName cn = new ComponentName(context.getPackageName(), this.getClass().getName());
        try {
            // On platforms without this method the NoSuchMethodError branch uses zero padding.
            // Non-tablet workspace side padding then equals the full edgeMarginTotal.
            this.defaultPadding = AppWidgetHostView.getDefaultPaddingForWidget(context, cn, null);
        } catch (NoSuchMethodError e) {
            this.defaultPadding = new Rect(0, 0, 0, 0);
        }

        this.edgeMargin = resources.getDimensionPixelSize(R.dimen.dynamic_grid_edge_margin);
        // Two edge margins, one on each side. Non-tablet padding and computeWorkspaceBounds
        // subtract the widget padding from this value.
        this.edgeMarginTotal = edgeMargin * 2;
        this.pageIndicatorHeight = resources.getDimensionPixelSize(
                R.dimen.dynamic_grid_page_indicator_height);
        this.hotseatPageIndicatorHeight = resources.getDimensionPixelSize(
                R.dimen.dynamic_hotseat_page_indicator_height);

        int[] defaultSize = LauncherPrefs.defaultGridSpans;

        // Lookup in three levels: the user's row count, else the stored default row count, else
        // the resource integer. The column lookup below works the same way. Both are stored as int
        // preferences but held as floats so layout math can divide by them.
        this.desktopRowSize = PreferenceManager.getDefaultSharedPreferences(context).getInt(
                "pref_desktop_grid_row_size",
                PreferenceManager.getDefaultSharedPreferences(context).getInt(
                        "pref_desktop_grid_row_size_default",
                        context.getResources().getInteger(R.integer.config_desktop_grid_row))
        );
        this.desktopColumnSize = PreferenceManager.getDefaultSharedPreferences(context).getInt(
                "pref_desktop_grid_cloumn_size",
                PreferenceManager.getDefaultSharedPreferences(context).getInt(
                        "pref_desktop_grid_cloumn_size_default",
                        context.getResources().getInteger(R.integer.config_desktop_grid_column))
        );

        //图标的尺寸 icon大小从设置应用中调节
        float tmpIconSize = (float)resources.getInteger(R.integer.config_icon_size)*LauncherPrefs.getIconScale(context);
        // Icon size in dp is the resource size times the user's icon scale. With hardware icons on
        // and any theme package other than the one named, it is reduced by 4 dp.
        this.iconSize = tmpIconSize;
        if (Utilities.enableHardwareIcon &&
                !TextUtils.equals("com.r.launcher.androidL",
                        LauncherPrefs.getThemePackageName(context))) {
            this.iconSize = tmpIconSize - 4.0f;
        }
        //大屏或Nexus/Pixel设备上放大图标
        this.isTablet = resources.getBoolean(R.bool.is_tablet);
        // Phones only. Two enlargements of 12% each can both apply, giving 1.2544 in total. For
        // example, 1080×2340 px at an xdpi of 400 measures about 6.44 inches diagonally, which is
        // over 5.5, so the first factor applies.
        if (!this.isTablet) {
            if ((float) (Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight) / dm.xdpi) > 5.5) {
                this.iconSize = (float)(this.iconSize*1.12);
            }
            // The second 12% applies only to device models whose name starts with one of the two
            // prefixes, running API 26 or later.
            if ((Build.MODEL != null) && (Build.MODEL.startsWith("Nexus") || Build.MODEL.startsWith("Pixel")) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                this.iconSize = (float)(this.iconSize*1.12);
            }
        }
        //计算的位图icon的像素
        this.iconPixelSize =  Utilities.dpToPx(this.iconSize, dm);
        // Converting to px first lets the bucket be chosen by actual pixel size.
        this.densityBucket = getDensityBucket(this.iconPixelSize);

        //按与当前尺寸最接近的三个配置做反距离加权插值，得到文字大小
        points.clear();
        // Each reference profile becomes a point at its center. The point's weight field holds
        // that profile's text size, not a weight. The inverse-distance weights are computed in the
        // loops below.
        Iterator iter = dps.iterator();

        while(iter.hasNext()) {
            DeviceProfile2 dp = (DeviceProfile2)iter.next();
            float x = dp.centerX;
            float y = dp.centerY;
            float widthDps = dp.textSize;
            WeightedPoint point = new WeightedPoint();
            point.weight = widthDps;
            point.point = new PointF(x, y);
            points.add(point);
        }
        PointF p = new PointF(centerX, centerY); //interpolated point
        // Sorted with AppComparator2 against the target point p. The resulting order decides which
        // three points the loops below count.
        Collections.sort(points, new AppComparator2(this, p));

        float totalWeight = 0.0F;
        float interpolatedTextSize = 0.0F;
        boolean exactMatch = false;
        // First pass: only the first three sorted points contribute, and it sums their weights
        // into totalWeight. A point exactly at p ends the pass at once with its text size.
        for (int s = 0; s < points.size(); ++s) {
            WeightedPoint point1 = (WeightedPoint)points.get(s);
            if ((float)s < 3.0F) {
                float distance = distanceBetween(p, point1.point);
                //距离越小，参与权越高，使用幂函数
                float weight = distance == 0.0F ? Float.POSITIVE_INFINITY : (float) (1.0 / Math.pow(distance, 5.0));
                // A zero distance means this screen matches a reference exactly, so that
                // reference's text size is taken without interpolating.
                if (weight == Float.POSITIVE_INFINITY) {
                    interpolatedTextSize = point1.weight;
                    exactMatch = true;
                    break;
                }
                totalWeight += weight;
            }
        }

        // Second pass: it recomputes the same three weights and folds each point's text size into
        // interpolatedTextSize through ViewUtils2.lerpScaled, using totalWeight from the first
        // pass. As an example of the weighting, a point at distance 2 gets weight 1/32.
        if (!exactMatch) {
            interpolatedTextSize = 0.0F;
            for (int s = 0; s < points.size(); ++s) {
                WeightedPoint point2 = (WeightedPoint)points.get(s);
                if ((float)s < 3.0F) {
                    float distance = distanceBetween(p, point2.point);
                    float weight = distance == 0.0F ? Float.POSITIVE_INFINITY : (float) (1.0 / Math.pow(distance, 5.0));
                    interpolatedTextSize = ViewUtils2.lerpScaled(weight, point2.weight, totalWeight, interpolatedTextSize);
                }
            }
        }

        // The theme-wide text scale preference (default 1) multiplies the interpolated size. With
        // a scale of 1.2 and 13 sp, textSize becomes 15.6 sp.
        this.textSize = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_theme_all_text_size", 1.0f) * interpolatedTextSize;
        // COMPLEX_UNIT_SP lets the user font scale apply. For example, 13 sp
        // at a scaled density of 3 gives 39 px.
        this.textSizePx = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.textSize, dm));  //sp转px

        //dock图标数量
        this.hotseatCount = LauncherPrefs.getDockIconCount(context);

        //按dock图标数量设置默认的dock宽度边距
        if ( CommonUtils.getIntPref(context,"pref_dock_width_margin_default","-1") == -1 ) {
            // Runs only while the default dock width margin is unset, which reads back as -1.
            // Docks with 7 or more icons default to margin "0", and smaller docks to "2". Both the
            // default key and the live key are written, so this happens once.
            if (this.hotseatCount >= 7.0f) {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin_default", "0").commit();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin","0").commit();
            } else {
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin_default", "2").commit();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_dock_width_margin","2").commit();
            }
        }

        // Dock icon size goes through the same pipeline as iconSize: resource size times the user
        // scale, minus 4 dp for hardware icons, then the same two 12% phone enlargements.
        tmpIconSize = (float)resources.getInteger(R.integer.config_dock_size) * LauncherPrefs.getDockIconSize(context);
        this.dockSize = tmpIconSize;
        if (Utilities.enableHardwareIcon &&
                !TextUtils.equals("com.r.launcher.androidL",
                        LauncherPrefs.getThemePackageName(context))) {
            this.dockSize = tmpIconSize - 4.0f;
        }
        if (!this.isTablet) {
            if ((float) (Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight) / dm.xdpi) > 5.5) {
                this.dockSize = (float)(this.dockSize*1.12);
            }
            if ((Build.MODEL != null) && (Build.MODEL.startsWith("Nexus") || Build.MODEL.startsWith("Pixel")) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                this.dockSize = (float)(this.dockSize*1.12);
            }
        }

        this.dockSizePx =  Utilities.dpToPx(this.dockSize, dm);
        // Half the column count, truncated, so 5 columns give 2. The orientation-dependent grid
        // and hotseat values are computed by the updateDimensions call that follows.
        this.halfColumnGap = (int)(this.desktopColumnSize / 2.0f);

        //通过横竖屏计算行列数
        this.updateDimensions(resources, screenWidth, screenHeight, contentWidth, contentHeight, context, false);

        //计算桌面上的搜索栏
        this.searchBarMaxWidth = resources.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_max_width);
        // The searchbar is never wider than the screen, and its block adds one edge margin above
        // and below the bar height.
        this.searchBarHeight = resources.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_height);
        this.searchBarWidth = Math.min(searchBarMaxWidth, this.screenWidth);
        this.searchBarBlockHeight = (this.edgeMargin * 2) + this.searchBarHeight;

        //测量文字高度
        Paint paint = new Paint();
        // Font metrics at the label's px size give the label line height used in cell heights.
        paint.setTextSize(textSizePx);
        Paint.FontMetrics fm = paint.getFontMetrics();

        //布局放不下时缩小图标
        this.iconCellSize = iconPixelSize;
        // A cell is the icon plus one label line, the ceiling of bottom minus top.
        this.cellHeight = iconPixelSize + (int) Math.ceil(fm.bottom-fm.top);
        // Orientation 1 is passed for portrait and 0 for landscape, matching getWorkspacePadding's
        // convention.
        Rect workspacePadding = this.getWorkspacePadding(this.isLandscape?0:1);

        // Vertical fit. If rows of cells plus padding overflow the content height, each icon loses
        // the overflow divided by the row count, rounded up. For example, a 120 px cell with 5
        // rows and 200 px of padding needs 800 px; with 760 px available, the icon shrinks by
        // ceil(40/5) = 8 px.
        int usedHeight = (int)((float)this.cellHeight * this.desktopRowSize) + workspacePadding.top + workspacePadding.bottom ;
        int availableHeight = this.contentHeight;
        if (usedHeight > availableHeight) {
            int chopAmount = (int)Math.ceil((double)((float)(usedHeight - availableHeight) / this.desktopRowSize));
            this.iconPixelSize -= chopAmount;
            this.iconSize = Utilities.pxToDp(this.iconPixelSize, dm);
            this.iconCellSize = this.iconPixelSize;
            this.cellHeight = this.iconPixelSize + (int) Math.ceil(fm.bottom-fm.top);
        }

        // Horizontal fit works the same way with the already shrunk cell and the column count. The
        // dp size keeps the smaller of the two results, so a width shrink never enlarges it.
        float usedWidth = (float)this.iconCellSize * this.desktopColumnSize + workspacePadding.left + workspacePadding.right;
        float availableWidth = this.contentWidth;
        if (usedWidth > availableWidth) {
            int widthChopAmount = (int)Math.ceil((double)((usedWidth - availableWidth) / this.desktopColumnSize));
            this.iconPixelSize -= widthChopAmount;
            this.iconSize = Math.min(this.iconSize, Utilities.pxToDp(this.iconPixelSize, dm));
            this.iconCellSize = this.iconPixelSize;
            this.cellHeight = this.iconPixelSize + (int) Math.ceil(fm.bottom-fm.top);
        }

        float div;
        // The dock height preference gives a multiplier: "2" is 2, "3" is 3, and anything else is
        // 1.
        switch (CommonUtils.getIntPref(context,"pref_dock_height","2")) {
            case 2:
                div = 2.0f;
                break;
            case 3:
                div = 3.0f;
                break;
            default:
                div = 1.0f;
        }

        // In portrait with dock labels, the hotseat is four edge margins times the multiplier plus
        // an icon and a label. For example, 8 px margins, multiplier 2, a 150 px icon and 39 px
        // text give 64 + 189 = 253 px. Otherwise it is two margins times the multiplier (times
        // another 1.4 on tall screens) plus the icon.
        if (LauncherPrefs.isDockIconLabelEnabled(context) && !this.isLandscape) {
            this.hotseatHeight = (int) ((this.edgeMargin * 4 )*div + (this.textSizePx + this.iconPixelSize));
            this.hotseatIconSize = this.iconPixelSize;
            this.hotseatCellHeight = this.iconPixelSize + (int) Math.ceil(fm.bottom-fm.top);
        } else {
            this.hotseatHeight = (int) ((this.edgeMargin * 2)*(Utilities.isTallScreen(context) ? div * 1.4F : div) + this.iconPixelSize);
            this.hotseatIconSize = this.iconPixelSize;
            this.hotseatCellHeight = this.iconPixelSize;
        }
        // Stores the total bottom height as a preference: edge margins, hotseat and both page
        // indicators.
        int sidebar = (edgeMargin*2) + hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight;
        CommonUtils.putIntPref(context,sidebar,"pref_sidebar_hotseat_height" );

        // Computed here again because the updateDimensions call ran while iconCellSize and
        // cellHeight were still 0.
        this.drawerTopMargin = (this.edgeMargin * 3)+iconCellSize+ (int)(2* Resources.getSystem().getDisplayMetrics().density);
        this.drawerBottomMargin = cellHeight + (int)((float)edgeMargin * 1.5f);

        this.negativeEdgeMargin = -this.edgeMargin;
        // Equals two edge margins plus one icon, because negativeEdgeMargin is the negated
        // edgeMargin set just above. The earlier updateDimensions call saw negativeEdgeMargin as
        // 0.
        this.hotseatPaddingBottom = (int)(-this.negativeEdgeMargin *2 + this.iconPixelSize);
        // Phones in landscape take 90% of these three values so they fit the shorter height.
        if (this.isLandscape && !this.isTablet) {
            this.hotseatPaddingBottom = (int) (this.hotseatPaddingBottom * 0.9F);
            this.drawerTopMargin = (int) (this.drawerTopMargin * 0.9F);
            this.drawerBottomMargin = (int) (this.drawerBottomMargin * 0.9F);
        }

        this.desktopTextSize = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_desktop_text_size",1.0f)*this.textSize;
        this.drawerTextSize = PreferenceManager.getDefaultSharedPreferences(context).getFloat("pref_drawer_text_size",1.0f)*(this.textSize-1.0f);
        this.drawerTextSizeSmall = this.drawerTextSize*0.9f;
        // The drawer label size at the default drawer scale of 1, used as a fixed baseline.
        this.defaultTextSize = this.textSize-1.0f;
        this.drawerLabelSize = this.drawerTextSize;
        this.hotseatTextSize = LauncherPrefs.getFolderTextSize(context)*this.textSize;
        float iconScale = LauncherPrefs.getFolderIconScale(context);
        // A folder icon scale above 1 enlarges both drawer margins; scales at or below 1 leave
        // them as they are.
        if ( iconScale > 1) {
            this.drawerTopMargin = (int)(this.drawerTopMargin * iconScale);
            this.drawerBottomMargin = (int)(this.drawerBottomMargin * iconScale);
        }

        //旧的图标字体设置迁移到字体选择设置
        int iconFontIndex = CommonUtils.getIntPref(context,"pref_theme_all_icon_font","0");
        // Moves the legacy icon font index to the font selection setting. Indexes 1 to 3 map to a
        // sans-serif weight preset, and any other non-zero index maps to the default preset. The
        // legacy preference is then reset to "0", so the move happens once.
        if (iconFontIndex != 0) {
            String iconFontPresetId = "DEFAULT;NORMAL;system;null;null;";
            switch (iconFontIndex) {
                case 1:
                    iconFontPresetId ="SANS_SERIF;Light;system;null;null;";
                    break;
                case 2:
                    iconFontPresetId = "SANS_SERIF;Condensed;system;null;null;";
                    break;
                case 3:
                    iconFontPresetId = "SANS_SERIF;Thin;system;null;null;";
                    break;
            }
            PrefsManager.getInstance(context).putString(
                    PrefsManager.getPrefsName(context),
                    "pref_theme_select_font",
                    iconFontPresetId);
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_theme_all_icon_font","0").commit();
        }
        this.iconTypeface = ThemeFontLoader.loadTypeface(context);
        this.iconFontStyle = ThemeFontLoader.getFontStyle(context);

        // Non-zero only when the notification bar is hidden and the transparent status bar option
        // is on. In that case it is the status bar height minus one edge margin, and the search
        // bar and workspace tops add it.
        statusBarInset = 0;
        if (LauncherPrefs.isNotificationBarHidden(context)) {
            if ( PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_transparent_status_bar_clone",false)){
                statusBarInset = Utilities.getStatusBarHeight(context) - this.edgeMargin;
            }
        }
    }

    //两点之间的距离
    public static float distanceBetween(PointF p1, PointF p2) {
        // Plain Euclidean distance. The interpolation uses it on profile centers in dp.
        float dx = p2.x - p1.x;
        float dy = p2.y - p1.y;
        return (float)Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Maps the dock width margin setting to a scale: 0 gives 0, 1 gives 0.5, 3 gives 1.5, and 2 or
     * any other value gives 1.
     */
    public static float getScaleForMode(int mode) {
        switch(mode) {
            case 0:
                return 0.0F;
            case 1:
                return 0.5F;
            case 3:
                return 1.5F;
            default:
                return 1.0F;
        }
    }

    /**
     * Picks the smallest listed density whose 48 dp icon, density × 48 / 160 px, is larger than
     * px. The loop runs from high to low and each match overwrites the bucket. For example, for
     * 100 px, 640 (192 px) and 480 (144 px) match but 320 (96 px) does not, so the result is 480.
     * At 192 px or more nothing matches and the result stays 640.
     */
    public static int getDensityBucket(int px) {
        int[] densities = new int[]{120, 160, 213, 240, 320, 480, 640};

        int bucket = 640;
        for(int index = densities.length - 1; index >= 0; --index) {
            int density = densities[index];
            if((float)density * 48.0f / 160.0f > px) {
                bucket = density;
            }
        }
        return bucket;
    }

    /**
     * Profile position in dp, from the smallest width. The full constructor takes it from its
     * caller and interpolates text size at this point.
     */
    public final float centerX;

    //工作区的内边距；orientation为0时表示横屏
    public final Rect getWorkspacePadding(int orientation) {
        // Baseline padding. updateLayout passes this Rect to computeWorkspaceBounds, which
        // overwrites all four sides, while updateDimensions and the constructor use it as
        // returned.
        Rect workspacePadding = new Rect();
        // Side hotseat: the search bar block takes the left, the hotseat the right, and one edge
        // margin goes above and below.
        if (orientation == 0 && this.isTransposed) {

            workspacePadding.set(
                    this.searchBarBlockHeight,
                    this.edgeMargin,
                    this.hotseatHeight,
                    this.edgeMargin
            );
            return workspacePadding;
        }

        // Phones: the widget padding comes off the side margins, the search bar block sits on top,
        // and the hotseat and both indicators sit at the bottom.
        if (!this.isTablet) {
            workspacePadding.set(
                    this.edgeMarginTotal-this.defaultPadding.left,
                    this.searchBarBlockHeight,
                    this.edgeMarginTotal-this.defaultPadding.right,
                    this.hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight);
            return workspacePadding;
        }

        //Center the default cell strategy horizontally into the workspace
        int portraitParam = Math.max(screenWidth, screenHeight);
        int landscapeParam = Math.min(screenWidth, screenHeight);

        int width;
        if (orientation == 0) {
            width = portraitParam;
        } else {
            width = landscapeParam;
        }

        // The free width is shared among columns + 1 gaps and halved. For example, width 1600 with
        // 16 px margins leaves 1568; 6 cells of 150 px take 900, so the padding is (1568 − 900) /
        // 14 = 47, plus 16, on each side.
        float contentWidth = width - this.edgeMargin * 2;
        int xPadding = (int)((contentWidth - (float)this.iconCellSize * this.desktopColumnSize)
                / ((this.desktopColumnSize + 1.0f) * 2.0f));

        workspacePadding.set(
                this.edgeMargin + xPadding,
                this.searchBarBlockHeight,
                this.edgeMargin + xPadding,
                this.hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight
        );

        return workspacePadding;
    }

    /**
     * Must run after the profile is built, because it reads the derived sizes. It mutates the
     * launcher's view layout params and several of this profile's fields (topInset, scaleForMode,
     * and through computeWorkspaceBounds the hotseat and indicator heights). With isCustomizing
     * true it also tells every registered container the layout changed.
     */
    public final void updateLayout(Launcher launcher, boolean isCustomizing) {
        boolean isTabletWithLandscape = this.isHotseatOnSide();
        boolean isLandscape = this.isLandscape;

        // When the notification bar is hidden, the top inset is 0 on API 28 and later and two edge
        // margins before that. computeWorkspaceBounds may overwrite it, but only after the search
        // bar padding below has used this value.
        this.topInset = 0;
        if (LauncherPrefs.isNotificationBarHidden(launcher)) {
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ) {
                this.topInset = 0;
            }else {
                this.topInset = edgeMargin * 2;
            }
        }

        // Search bar background styles 3 and 4 share a layout: a persistent portrait bar keeps
        // only right padding, and the portrait workspace loses its side padding.
        boolean isGoogleNow = LauncherPrefs.getSearchBarBackground(launcher) == 3
                || LauncherPrefs.getSearchBarBackground(launcher) == 4;
        boolean isGoogleNowPersistent = LauncherPrefs.isPersistentSearchBar(launcher);

        // 桌面上方的搜索栏
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) launcher.searchBar.getLayoutParams();
        int left, top, right, bottom;

        int offset = this.statusBarInset;

        // The side layout fills the left edge as a column as wide as the search bar block. Its top
        // padding takes off the top inset and adds the status bar offset.
        if (isTabletWithLandscape) {//横屏时，搜索栏在左侧
            lp.gravity = Gravity.TOP | Gravity.LEFT;
            lp.width = this.searchBarBlockHeight;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            left = 0;
            top = (this.edgeMargin * 2) - this.topInset + offset;
            right = 0;
            bottom = (this.edgeMargin * 2);
            launcher.searchBar.setPadding(left, top, right, bottom);

        } else {//竖屏时
            // At the top, the block height grows by the status bar offset so the bar clears it.
            // The side padding follows the workspace so the bar lines up with the grid.
            lp.gravity = Gravity.TOP | Gravity.CENTER;
            lp.width = this.searchBarWidth;
            lp.height = this.searchBarBlockHeight + offset;
            Rect workspacePadding = getWorkspacePadding(this.isLandscape ? 0:1);

            if ( isGoogleNow
                    && isGoogleNowPersistent
                    && !isLandscape
                    ) {
                launcher.searchBar.setPadding(0,0,workspacePadding.right,0);
            }else{
                left = workspacePadding.left;
                top = (edgeMargin*2) - this.topInset + offset;
                right = workspacePadding.right;
                bottom = this.topInset;
                launcher.searchBar.setPadding(left, top, right, bottom);
            }
        }

        launcher.searchBar.setLayoutParams(lp);
        View searchObj = launcher.getSearchBarView();
        // The inner search view fills the container, so the container's size and padding alone
        // place it.
        ViewGroup.LayoutParams parameter = searchObj.getLayoutParams();
        parameter.width = ViewGroup.LayoutParams.MATCH_PARENT;
        parameter.height = ViewGroup.LayoutParams.MATCH_PARENT;
        searchObj.setLayoutParams(parameter);

        int voiceButtonProxyWidth = this.iconPixelSize;
        View buttonProxy = launcher.findViewById(R.id.voice_button_proxy);
        // Leaves out the side layout. The proxy is right-aligned and as wide as two icons plus the
        // margin beside the centered bar. For example, 1080 px screen, 900 px bar and 150 px icon
        // give x = 90 and width 390.
        if (buttonProxy != null && !isTabletWithLandscape) {
            int x = (this.screenWidth - this.searchBarWidth) / 2;
            lp = (FrameLayout.LayoutParams) buttonProxy.getLayoutParams();
            lp.gravity = Gravity.END | Gravity.TOP;
            lp.width = voiceButtonProxyWidth * 2 + x;
            lp.height = this.searchBarBlockHeight;
        }
        //调整桌面中间的工作区
        Resources res = launcher.getResources();
        View pagedView = launcher.findViewById(R.id.workspace);
        lp = (FrameLayout.LayoutParams) pagedView.getLayoutParams();
        lp.gravity = Gravity.CENTER;
        // getWorkspacePadding gives the baseline, and computeWorkspaceBounds then replaces it with
        // the margin settings, possibly zeroing hotseatHeight and the indicator heights. The
        // hotseat and indicator code below reads those changed fields.
        Rect workspacePadding = getWorkspacePadding(this.isLandscape ? 0:1);
        computeWorkspaceBounds(this.isLandscape ? 0:1,workspacePadding,launcher,lp);
        pagedView.setPadding(workspacePadding.left, workspacePadding.top, workspacePadding.right, workspacePadding.bottom);
        if (!this.isLandscape && isGoogleNow) {//GoogleNow样式下竖屏时工作区不留左右内边距
            pagedView.setPadding(0, workspacePadding.top, 0, workspacePadding.bottom);
        }
        pagedView.setLayoutParams(lp);

        // 调整 hotseat
        Hotseat hotseat = (Hotseat)launcher.findViewById(R.id.hotseat);
        // A disabled dock is hidden, and by now computeWorkspaceBounds has also set hotseatHeight
        // to 0.
        if ( !PreferenceManager.getDefaultSharedPreferences(launcher).
                getBoolean("pref_dock_enable_dock", true) ) {
            hotseat.setVisibility(View.GONE);
        }
        lp = (FrameLayout.LayoutParams) hotseat.getLayoutParams();
        this.scaleForMode = getScaleForMode(LauncherPrefs.getDockWidthMargin(launcher));
        ViewConfiguration.get(launcher).hasPermanentMenuKey();
        // Side hotseat: a full-height column on the right, as wide as hotseatHeight. Tablets keep
        // it at the bottom and add two edge margins of bottom padding; phones use the bottom with
        // no extra padding.
        if(isTabletWithLandscape) {
            lp.width = this.hotseatHeight;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.RIGHT;
        } else if(isTablet) {
            int doubleEdgeMargin = this.edgeMargin * 2;
            float columnsWidth = this.iconCellSize * this.desktopColumnSize;
            Math.max(0.0F,
                    ((int) ((this.desktopColumnSize - 1.0F)
                            * (int) ((this.screenWidth - doubleEdgeMargin - columnsWidth) / ((this.desktopColumnSize + 1.0F) * 2.0F))
                            + columnsWidth)
                            - (float) this.hotseatIconSize * this.hotseatCount)
                            / (this.hotseatCount - 1.0F));
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = this.hotseatHeight;
            hotseat.setPadding(0, 0, 0, doubleEdgeMargin);
        } else {
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = this.hotseatHeight;
        }
        hotseat.setLayoutParams(lp);

        View pageIndicator = launcher.findViewById(R.id.page_indicator);
        if (pageIndicator != null) {
            lp = (FrameLayout.LayoutParams) pageIndicator.getLayoutParams();
            // A hidden indicator is collapsed to 0 × 0. Otherwise it sits just above a bottom
            // hotseat through a bottom margin equal to hotseatHeight, which can be 0 if the dock
            // is disabled.
            if (PreferenceManager.getDefaultSharedPreferences(launcher).
                    getBoolean("pref_desktop_hide_desktop_indicator", false)) {
                lp.width = 0;
                lp.height = 0;
            } else {
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if (!isTabletWithLandscape) {
                    lp.bottomMargin = this.hotseatHeight;
                }
            }
            pageIndicator.setLayoutParams(lp);
        }

        View hotseatIndicator = launcher.findViewById(R.id.hotseat_page_indicator);
        if ( hotseatIndicator != null ){
            if ( !PreferenceManager.getDefaultSharedPreferences(launcher).
                    getBoolean("pref_dock_enable_dock", true) ) {
                hotseatIndicator.setVisibility(View.GONE);
            }
            // The dock indicator is gone whenever the hotseat is on the side. Otherwise it is a
            // full-width strip 3 px from the bottom.
            if( isTabletWithLandscape ){
                hotseatIndicator.setVisibility(View.GONE);
            }else{
                lp = (FrameLayout.LayoutParams) hotseatIndicator.getLayoutParams();
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.bottomMargin = 3;
                hotseatIndicator.setLayoutParams(lp);
            }
        }

        // Portrait only. It works out the space a page gets in overview mode and pads the overview
        // panel evenly above and below.
        if (!this.isLandscape) {
            View overviewPanel = launcher.findViewById(R.id.overview_panel);
            int hotseatHeight = this.hotseatHeight;

            //寻找系统状态条的高度及导航条高度
            int statusBarId = res.getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight;
            if (statusBarId > 0) {
                statusBarHeight = res.getDimensionPixelSize(statusBarId);
            } else {
                statusBarHeight = 0;
            }
            int availableHeight = this.screenHeight - hotseatHeight - statusBarHeight;
            int navigationBarId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            int navigationBarHeight;
            if (navigationBarId > 0) {
                // Whether a navigation bar shows starts from the platform flag. The mainkeys
                // system property then overrides it: "1" means no bar and "0" means a bar.
                // Reflection failures are ignored and the flag is kept.
                int showNavigationBarId = res.getIdentifier("config_showNavigationBar", "bool", "android");
                boolean hasNavigationBar = showNavigationBarId > 0 ? res.getBoolean(showNavigationBarId) : false;
                //模拟器上由 qemu.hw.mainkeys 决定是否显示导航栏
                try {
                    Class systemProperties = Class.forName("android.os.SystemProperties");
                    String mainKeys = (String) systemProperties.getMethod("get", String.class)
                            .invoke(systemProperties, "qemu.hw.mainkeys");
                    if ("1".equals(mainKeys)) {
                        hasNavigationBar = false;
                    } else if ("0".equals(mainKeys)) {
                        hasNavigationBar = true;
                    }
                } catch (Exception e) {}
                if (hasNavigationBar) {
                    navigationBarHeight = res.getDimensionPixelSize(navigationBarId);
                } else {
                    navigationBarHeight = 0;
                }
            } else {
                navigationBarHeight = 0;
            }
            // The page area is the screen minus hotseat, status bar, navigation bar and page
            // indicator, shrunk by the resource percentage. For example, 1600 px at 70% is 1120
            // px, leaving a gap of 240 px on each side.
            int pageSpace = availableHeight - navigationBarHeight - this.pageIndicatorHeight;
            int shrunkHeight = (int)(res.getInteger(R.integer.config_workspaceOverviewEditModeShrinkPercentage) / 100.0F * pageSpace);
            int shrinkGap = (pageSpace - shrunkHeight) / 2;
            int pageOffset = res.getDimensionPixelSize(R.dimen.overview_mode_page_offset)
                    - (this.screenHeight - shrunkHeight) / 2 + statusBarHeight;
            // Starts from the gap plus the hotseat, minus one icon and half the page offset. With
            // the dock off, that offset counts 1.5 times. The result is halved for each side.
            int verticalPadding = (shrinkGap + hotseatHeight - voiceButtonProxyWidth
                    - (!PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_dock_enable_dock", true)
                            ? pageOffset + pageOffset / 2 : pageOffset) / 2) / 2;
            overviewPanel.setPadding(0, verticalPadding, 0, verticalPadding);
        }

        // Containers are notified from the last registered to the first.
        if (isCustomizing) {
            for(int index = this.containers.size() - 1; index >= 0; --index) {
                ((BaseContainerView)this.containers.get(index)).onLayoutUpdated();
            }
        }

    }

    //按设置的边距计算工作区的内边距；orientation为0时表示横屏
    public final void computeWorkspaceBounds(int orientation,Rect workspacePadding,Launcher launcher, FrameLayout.LayoutParams lp) {

        // Stays 0 unless the hotseat is on the side of a phone.
        int landscapeNavigationBarHeight = 0;
        boolean isTabletWithLandscape = (orientation == 0) && this.isTransposed;
        boolean isGoogleNowPersistent = LauncherPrefs.isPersistentSearchBar(launcher);
        float marginXTimes; //水平边距倍数
        float marginYTimes; //垂直边距倍数
        float defScale = -1.0F;

        // Margin settings are stored as strings and parsed, so a non-numeric value throws
        // NumberFormatException. Each factor is used squared, so 0, 1 and 2 give 0, 1 and 4
        // margins.
        switch(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_desktop_horizontal_margin","1"))) {
            case 0:
                marginXTimes = 0.0F;
                break;
            case 2:
                marginXTimes = 2.0F;
                break;
            default:
                marginXTimes = 1.0F;
        }
        switch(Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(launcher).getString("pref_desktop_vertical_margin","1"))) {
            case 0:
                marginYTimes = 0.0F;
                break;
            case 2:
                marginYTimes = 2.0F;
                break;
            default:
                marginYTimes = 1.0F;
        }

        //如果关闭指示器，两个指示器的高度都置零
        if (PreferenceManager.getDefaultSharedPreferences(launcher).
                getBoolean("pref_desktop_hide_desktop_indicator", false)) {
            // These writes change the fields themselves, so the heights stay 0 for later
            // getWorkspacePadding calls and for the page indicator placement.
            this.pageIndicatorHeight = 0;
            this.hotseatPageIndicatorHeight = 0;
        }

        //如果hotseat不显示时
        if ( !PreferenceManager.getDefaultSharedPreferences(launcher).
                getBoolean("pref_dock_enable_dock", true) ) {

            // With the dock off on a side hotseat, the workspace shifts right by a third of the
            // old hotseat width. This runs before hotseatHeight is zeroed because it needs the old
            // value. The margins change relative to their current values.
            if ( isTabletWithLandscape ){
                lp.rightMargin = lp.rightMargin-this.hotseatHeight/3;
                lp.leftMargin = lp.leftMargin+this.hotseatHeight/3;
            }

            this.hotseatHeight = 0;
            if (PreferenceManager.getDefaultSharedPreferences(launcher).
                    getBoolean("pref_desktop_hide_desktop_indicator", false)) {
                // With neither dock nor indicator, defScale of 0 keeps one extra margin at the
                // bottom instead of none (see the bottom padding formula at the end).
                defScale = 0.0F;
            }
        }
        // A hidden notification bar without a persistent search bar sets the top inset to the
        // status bar height before API 28 and to 0 from API 28 on. This replaces the value
        // updateLayout set.
        if ( LauncherPrefs.isNotificationBarHidden(launcher) ) {
            if ( !LauncherPrefs.isPersistentSearchBar(launcher) ){
                this.topInset = Utilities.getStatusBarHeight(launcher);
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ) {
                    this.topInset = 0;
                }
            }
        }
        int offset = this.statusBarInset;
        if ( isTabletWithLandscape ){
            //非平板横屏时，右侧留出导航栏的高度
            try{
                // A missing dimension throws, and the catch keeps 0. Tablets never reserve it.
                int navigationBarHeight = launcher.getResources().getDimensionPixelSize(R.dimen.navigation_bar_height);
                if (!this.isTablet && !this.isLargeTablet) {
                    landscapeNavigationBarHeight = navigationBarHeight;
                }
            }catch (Exception e){}

            // A persistent bar keeps the search block on the left and adds (x² − 1) edge margins,
            // so a horizontal setting of 2 adds 3 margins. The right side holds the scaled margin,
            // the hotseat and any navigation bar.
            if ( isGoogleNowPersistent ){
                float marginY = (float)this.edgeMargin*marginYTimes*marginYTimes;
                workspacePadding.set(
                        this.searchBarBlockHeight+(int)((marginXTimes*marginXTimes-1.0F)*(float)this.edgeMargin),
                        (int)(marginY-topInset+offset),
                        (int)((float)this.edgeMargin*marginXTimes*marginXTimes+hotseatHeight)+landscapeNavigationBarHeight,
                        (int)marginY+pageIndicatorHeight
                );
            }else{
                // Without a persistent bar, the workspace is shifted left by a third of the search
                // block and its padding uses only the scaled margins.
                lp.rightMargin = lp.rightMargin+this.searchBarBlockHeight/3;
                lp.leftMargin = lp.leftMargin-this.searchBarBlockHeight/3;
                float marginX = (float)this.edgeMargin*marginXTimes*marginXTimes;
                float marginY = (float)this.edgeMargin*marginYTimes*marginYTimes;
                workspacePadding.set(
                        (int)marginX,
                        (int)(marginY-topInset+offset),
                        (int)(marginX+hotseatHeight)+landscapeNavigationBarHeight,
                        (int)marginY+pageIndicatorHeight
                );
            }
            return;
        }
        // Tablets use the scaled edge margin on both sides. The top gets the search block plus (y²
        // − 1) margins when the bar is persistent, or just y² margins otherwise.
        if (this.isTablet) {
            int width = this.screenWidth;
            int height = this.screenHeight;
            if (orientation == 0) {
                Math.max(width, height);
            } else {
                Math.min(width, height);
            }

            int marginX = (int) ((float) this.edgeMargin * marginXTimes * marginXTimes);
            if (isGoogleNowPersistent) {
                workspacePadding.set(
                        marginX,
                        this.searchBarBlockHeight + (int) ((marginYTimes * marginYTimes - 1.0F) * (float) this.edgeMargin) - topInset + offset,
                        marginX,
                        hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight
                );
                return;
            }
            workspacePadding.set(
                    marginX,
                    (int) ((float) this.edgeMargin * marginYTimes * marginYTimes) - topInset + offset,
                    marginX,
                    hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight
            );
            return;
        }
        //about: page_padding
        int width2 = this.edgeMarginTotal - this.defaultPadding.left;
        int marginX = (int) ((float) width2 * marginXTimes * marginXTimes);
        if (isGoogleNowPersistent) {
            workspacePadding.set(
                    marginX,
                    this.searchBarBlockHeight + (int) ((marginYTimes * marginYTimes - 1.0F) * (float) width2) - topInset + offset,
                    marginX,
                    this.hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight + (int) ((marginYTimes + defScale) * (float) width2)
            );
        } else {
            workspacePadding.set(
                    marginX,
                    (int) ((float) width2 * marginYTimes * marginYTimes) - topInset + offset,
                    marginX,
                    this.hotseatHeight + pageIndicatorHeight + hotseatPageIndicatorHeight + (int) ((marginYTimes + defScale) * (float) width2)
            );
        }
    }

    //根据屏幕尺寸和方向更新hotseat、行列数及抽屉网格
    public final void updateDimensions(Resources resources, int screenWidth, int screenHeight, int contentWidth,
                                       int contentHeight, Context context, boolean updateDrawerGrid) {
        // Can run again when the size or orientation changes. Passing updateDrawerGrid true also
        // creates the stored drawer grid defaults on first use.
        this.isLandscape = resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        this.isTablet = resources.getBoolean(R.bool.is_tablet);
        this.isLargeTablet = resources.getBoolean(R.bool.is_large_tablet);
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        // A Paint at the current label size supplies the line height for the labelled hotseat
        // cell.
        this.scaleForMode = getScaleForMode(LauncherPrefs.getDockWidthMargin(context));
        Paint paint = new Paint();
        int textSizePx = this.textSizePx;
        paint.setTextSize(textSizePx);
        Paint.FontMetrics fm = paint.getFontMetrics();

        float div;
        // Same dock height multiplier and hotseat formulas as the constructor, recomputed so an
        // orientation change takes effect. Labels count only in portrait.
        switch (CommonUtils.getIntPref(context,"pref_dock_height","2")) {
            case 2:
                div = 2.0f;
                break;
            case 3:
                div = 3.0f;
                break;
            default:
                div = 1.0f;
        }

        int iconPixelSize = this.iconPixelSize;
        int edgeMargin = this.edgeMargin;
        if (LauncherPrefs.isDockIconLabelEnabled(context) && !this.isLandscape) {
            this.hotseatHeight = (int) (edgeMargin * 4 * div + (iconPixelSize + textSizePx));
            this.hotseatIconSize = iconPixelSize;
            this.hotseatCellHeight = (int) Math.ceil(fm.bottom - fm.top) + iconPixelSize;
        } else {
            this.hotseatHeight = (int) (edgeMargin * 2 * (Utilities.isTallScreen(context) ? div * 1.4F : div) + iconPixelSize);
            this.hotseatIconSize = iconPixelSize;
            this.hotseatCellHeight = iconPixelSize;
        }
        this.scaleForMode = getScaleForMode(LauncherPrefs.getDockWidthMargin(context));
        Rect workspacePadding = getWorkspacePadding(this.isLandscape ? 0 : 1);
        int pageIndicatorOffset = resources.getDimensionPixelSize(R.dimen.apps_customize_page_indicator_offset);
        int tabBarHeight = resources.getDimensionPixelSize(R.dimen.apps_customize_tab_bar_height);
        int tabBarTotalHeight = resources.getDimensionPixelSize(R.dimen.apps_customize_tab_bar_margin_top)
                + tabBarHeight;
        // Landscape rows: the content height without tab bar, page indicator offset and four edge
        // margins, divided by one labelled cell. For example, (1000 − 100 − 20 − 32) / 205 = 4.
        // Portrait uses the desktop rows plus 1 and resets the search bar sizes.
        if (this.isLandscape) {
            this.rowCount = (this.contentHeight - tabBarTotalHeight - pageIndicatorOffset - edgeMargin * 4)
                    / (edgeMargin * 2 + (iconPixelSize + textSizePx));
        } else {
            this.rowCount = (int) this.desktopRowSize + 1;
            this.searchBarMaxWidth = resources.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_max_width);
            this.searchBarHeight = resources.getDimensionPixelSize(R.dimen.dynamic_grid_search_bar_height);
            this.searchBarWidth = Math.min(this.searchBarMaxWidth, this.screenWidth);
            this.searchBarBlockHeight = edgeMargin * 2 + this.searchBarHeight;
        }
        // Columns: the padded width minus one cell padding, divided by icon-plus-padding cells.
        // For example, (1000 − 16) / 166 = 5.
        int availableWidth = this.contentWidth - workspacePadding.left - workspacePadding.right;
        int cellPadding = edgeMargin * 2;
        int cellWidth = cellPadding + iconPixelSize;
        this.columnCount = (availableWidth - cellPadding) / cellWidth;
        this.hotseatPaddingBottom = -this.negativeEdgeMargin * 2 + iconPixelSize;
        int drawerTopMargin = this.drawerTopMargin = edgeMargin * 3 + this.iconCellSize
                + (int) (2.0F * Resources.getSystem().getDisplayMetrics().density);
        int drawerBottomMargin = this.drawerBottomMargin = this.cellHeight + (int) (edgeMargin * 1.5F);
        if (this.isLandscape && !this.isTablet) {
            this.hotseatPaddingBottom = (int) (this.hotseatPaddingBottom * 0.9F);
            this.drawerTopMargin = (int) (drawerTopMargin * 0.9F);
            this.drawerBottomMargin = (int) (drawerBottomMargin * 0.9F);
        }
        this.folderPreviewPadding = (int) resources.getDimension(R.dimen.folder_clip_preview_padding);
        //抽屉网格尚未设置默认值时，按设备类型计算并保存
        if (updateDrawerGrid && (LauncherPrefs.getIntPref(context, "pref_drawer_grid_row_sizepref_default_size") == 0
                || LauncherPrefs.getIntPref(context, "pref_drawer_grid_cloumn_sizepref_default_size") == 0
                || LauncherPrefs.getIntPref(context, "pref_drawer_landscape_grid_row_sizepref_default_size") == 0
                || LauncherPrefs.getIntPref(context, "pref_drawer_landscape_grid_cloumn_sizepref_default_size") == 0)) {
            // Phones default to 5 × 4, with one more row on screens of 6 inches or more or on tall
            // screens. Landscape counts treat contentWidth as the height available when the device
            // is turned.
            if (!this.isTablet && !this.isLargeTablet) {
                this.drawerRows = 5;
                this.drawerColumns = 4;
                boolean largeScreen = false;
                if (!context.getResources().getBoolean(R.bool.is_tablet)) {
                    try {
                        largeScreen = Utilities.getScreenSizeInches(context) >= 6.0;
                    } catch (Exception e) {}
                }
                if (largeScreen || Utilities.isTallScreen(context)) {
                    this.drawerRows++;
                }
                this.drawerLandscapeRows = (this.contentWidth - tabBarTotalHeight - pageIndicatorOffset - edgeMargin * 4)
                        / (iconPixelSize + textSizePx + cellPadding);
                this.drawerLandscapeColumns = (this.contentHeight - workspacePadding.top - workspacePadding.bottom - cellPadding)
                        / cellWidth;
            } else if (this.isLargeTablet) {
                this.drawerRows = 6;
                this.drawerColumns = 5;
                this.drawerLandscapeRows = 5;
                this.drawerLandscapeColumns = 6;
            } else {
                int rows = this.drawerRows = (int) this.desktopRowSize;
                int columns = (int) this.desktopColumnSize;
                this.drawerColumns = columns - 1;
                this.drawerLandscapeRows = columns - 2;
                this.drawerLandscapeColumns = rows + 1;
            }
            int rows = this.drawerRows;
            // A count of 0 is not stored, so the check runs again next time. Rows are raised to at
            // least 5.
            if (rows != 0) {
                if (rows < 5) {
                    rows = 5;
                }
                this.drawerRows = rows;
                LauncherPrefs.putIntPref(context, rows, "pref_drawer_grid_row_sizepref_default_size");
            }
            int columns = this.drawerColumns;
            if (columns != 0) {
                LauncherPrefs.putIntPref(context, columns, "pref_drawer_grid_cloumn_sizepref_default_size");
            }
            int landscapeRows = this.drawerLandscapeRows;
            if (landscapeRows != 0) {
                LauncherPrefs.putIntPref(context, landscapeRows, "pref_drawer_landscape_grid_row_sizepref_default_size");
            }
            int landscapeColumns = this.drawerLandscapeColumns;
            if (landscapeColumns != 0) {
                LauncherPrefs.putIntPref(context, landscapeColumns, "pref_drawer_landscape_grid_cloumn_sizepref_default_size");
            }
        }
        // The drawer grid chosen in settings, else the stored default: the drawer's pages and the settings page show it.
        this.drawerRows = LauncherPrefs.getDrawerGridRows(context);
        this.drawerColumns = LauncherPrefs.getDrawerGridColumns(context);
    }

    /**
     * Second coordinate of the profile position in dp, paired with centerX.
     */
    public final float centerY;

    /**
     * Builds a reference profile used only as an interpolation point. It keeps the grid spans,
     * sizes and text size and derives nothing. The hotseat count must be odd, so 5 is accepted and
     * 4 is rejected.
     */
    public DeviceProfile2(float centerX,
                          float centerY,
                          float desktopRowSize,
                          float desktopColumnSize,
                          float iconSize,
                          float textSize,
                          float hotseatCount,
                          float dockSize) {
        int defaultIndex = AppsCustomizePagedView.DEFAULT_INDEX;
        // The throw null makes this branch end abruptly even if failRuntime returns. The final
        // fields are assigned only in the else branch, and Java needs every path that completes
        // normally to assign them.
        if (hotseatCount % 2.0F == 0.0F) {
            ThrowHelper.failRuntime("All Device Profiles must have an odd number of hotseat spaces");
            throw null;
        } else {
            this.centerX = centerX;
            this.centerY = centerY;
            this.desktopRowSize = desktopRowSize;
            this.desktopColumnSize = desktopColumnSize;
            this.desktopRowCount = (int)desktopRowSize;
            this.desktopColumnCount = (int)desktopColumnSize;

            this.iconSize = iconSize;
            this.textSize = textSize;
            this.hotseatCount = hotseatCount;
            this.dockSize = dockSize;
        }
    }

    // ---- PagedViewIcon.applyCompoundPadding: the drawer label's padding rule ----
    /** Drawer icons take no drawable padding; nothing in the code sets it yet, so it stays false. */
    public boolean compactIconPadding;
    /** The drawer text size at the drawer pref's default scale 1 (set beside drawerTextSize). */
    public float defaultTextSize;

    // ---- E (SettingPreFragment): making the current grid profile when none is held yet ----
    /**
     * Makes the profile of a screen from its smallest and largest widths, its real size and its
     * available size (all in px), and keeps it as the app's current profile. One reference profile
     * at the screen's own point gives the label text size (13 sp) exactly; rows, columns, icon and
     * dock sizes come from the grid settings in the full constructor.
     */
    public static DeviceProfile2 createProfile(Context context, int minWidthPx, int minHeightPx,
                                               int width, int height, int availableWidth, int availableHeight) {
        Resources resources = context.getResources();
        // Both smallest sizes are converted to dp, so the reference's center and the new profile's
        // center are the same point and the interpolation takes the exact-match path.
        float density = resources.getDisplayMetrics().density;
        float minWidthDps = minWidthPx / density;
        float minHeightDps = minHeightPx / density;
        ArrayList<DeviceProfile2> references = new ArrayList<DeviceProfile2>();
        references.add(new DeviceProfile2(minWidthDps, minHeightDps,
                resources.getInteger(R.integer.config_desktop_grid_row),
                resources.getInteger(R.integer.config_desktop_grid_column),
                resources.getInteger(R.integer.config_icon_size), 13.0f, 5.0f,
                resources.getInteger(R.integer.config_dock_size)));
        DeviceProfile2 profile = new DeviceProfile2(context, references, minWidthDps, minHeightDps,
                width, height, availableWidth, availableHeight, resources);
        // Stores the profile as the app's current one for code that reads it from
        // LauncherAppState.
        LauncherAppState.getInstance(context).profileHolder.profile = profile;
        return profile;
    }
}
