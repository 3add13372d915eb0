/*
 * Lays out a launcher desktop widget as a shortcut-style icon row plus a widget container, inside
 * a view whose context must be the Launcher. The one-argument constructor inflates the layout and
 * calls initViews, which tags the icon view with a ShortcutInfo2 titled by getTitle and styles its
 * label from preferences. onMeasure then reads the cell span from this view's CellLayout params or
 * its parent's. It sizes the icon row to one span row at the bottom, and sizes the container
 * around the icon drawable's width.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.r.launcher.BubbleTextView;
import com.r.launcher.CellLayout;
import com.r.launcher.Launcher;
import com.r.launcher.LauncherKKWidgetHostView;
import com.r.launcher.cool.R;
import com.r.launcher.widget.custom.OSWidgetContainer;

/**
 * 桌面Widget基类
 * 有fillWidth，需要填充Widget容器
 * 需要分配一个Container
 */
public abstract class BasicWidgetHostView extends LauncherKKWidgetHostView {
    public Launcher launcher;
    /**
     * When true, onMeasure shrinks the container's height by the icon row's spare height and
     * aligns it to the top; when false the container takes the full measured height.
     */
    public boolean fillWidth;
    public BubbleTextView iconView;
    public OSWidgetContainer widgetContainer;
    public String label;
    public int spanCount;

    public BasicWidgetHostView(Context context, int spanCount) {
        super(context);
    }

    @Override
    public String getTitle(){
        // Used as the shortcut title in initViews, which runs from the constructor, so an override
        // runs before the subclass's own field initialisers and must not rely on them.
        return "Basic Widget";
    }

    public BasicWidgetHostView(Context context) {
        super(context);
        fillWidth = true;
        // Throws ClassCastException unless the context is a Launcher.
        launcher = (Launcher) context;
        initViews();
    }

    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.os_widget_layout, this);
        // The inflated layout's first child must be the BubbleTextView; the container is looked up
        // by id and may be null, which onMeasure checks.
        iconView = (BubbleTextView)getChildAt(0);
        iconView.setVisibility(View.VISIBLE);
        widgetContainer = (OSWidgetContainer) findViewById(R.id.widget_container);

        ShortcutInfo2 shortcutInfo = new ShortcutInfo2();
        shortcutInfo.title = getTitle();

        // A blank bitmap the size of the icon box; the 1x1 fallback covers a box width that is not
        // yet known, since createBitmap rejects a zero size.
        if (Utilities.iconBoxWidth > 0) {
            shortcutInfo.iconBitmap = Bitmap.createBitmap(Utilities.iconBoxWidth,
                    Utilities.iconBoxHeight, Bitmap.Config.ARGB_4444);
        } else {
            shortcutInfo.iconBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_4444);
        }

        Intent value = new Intent(Intent.ACTION_MAIN);
        value.addCategory(Intent.CATEGORY_LAUNCHER);
        // The tag's intent opens the Launcher activity itself.
        value.setComponent(new ComponentName(launcher, Launcher.class.getName()));
        shortcutInfo.intent = value;
        shortcutInfo.container = -100L;
        iconView.setTag(shortcutInfo);
        iconView.applyShortcutIcon(shortcutInfo, null, 1);

        final Context context = getContext();
        int[] gridSpans = LauncherPrefs.defaultGridSpans;
        // The label is hidden when the user hides labels or the icon scale is 1.3 or more;
        // otherwise it gets the chosen colour. The shadow preference defaults to true and is
        // negated, so with nothing stored shadows are turned off.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_hide_icon_label", false) ||
                LauncherPrefs.getDesktopIconScale(context) >= 1.3f) {
            iconView.setTextVisibility(false);
        } else {
            int labelColor = LauncherPrefs.getDesktopIconLabelColor(context);
            iconView.setTextColor(labelColor);
            boolean showShadow = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_desktop_hide_shadow", true);
            iconView.setShadowsEnabled(!showShadow);
        }



    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        int mHeight = MeasureSpec.getSize(heightMeasureSpec);
        DeviceProfile2 obv = (DeviceProfile2) LauncherAppState.INSTANCE.profileHolder.profile;
        // A zero height, as can come with an unspecified spec, falls back to two cell heights.
        if(mHeight == 0){
            mHeight = obv.cellHeight * 2;
        }
        setMeasuredDimension(mWidth, mHeight);
        // The icon is never taller than one cell.
        int iconSize = Math.min(getMeasuredHeight(), obv.cellHeight);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)iconView.getLayoutParams();

        ViewGroup.LayoutParams pair = this.getLayoutParams();
        View parent = null;
        // Span values come from this view's CellLayout params or, when it is wrapped in another
        // view, from its parent's.
        if (!(pair instanceof CellLayout.LayoutParams)) {
            parent = (ViewGroup)this.getParent();
            if (parent != null && parent.getLayoutParams() instanceof CellLayout.LayoutParams)
                pair = parent.getLayoutParams();
        }

        // Missing or zero spans default to 4 rows and 2 columns.
        int spanY = 4;
        int spanX;
        if (pair instanceof CellLayout.LayoutParams) {
            CellLayout.LayoutParams cellLp = (CellLayout.LayoutParams) pair;
            int mSpanY = cellLp.cellVSpan;
            spanX = cellLp.cellHSpan;
            if (mSpanY != 0) {
                spanY = mSpanY;
            }
            if (spanX == 0) {
                spanX = 2;
            }

        } else {
            spanX = 2;
        }
        lp.width = mWidth;
        // The icon row is one span row tall. Example: mHeight 800 and spanY 4 give 200; with
        // cellHeight 180 the icon size is 180 and paddingTop is (200 - 180) / 2 = 10.
        lp.height = mHeight / spanY;
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        int paddingTop = Math.max(0, ((lp.height - iconSize) / 2));
        int paddingSide = (int)(obv.edgeMargin / 2.0f);
        // Continuing the example, contentTop is 800 - 200 = 600, so the top-aligned row is pushed
        // down to the last span row, less this view's own top padding.
        int contentTop = Math.max(0, mHeight - lp.height);
        lp.topMargin = contentTop - this.getPaddingTop();
        iconView.setPadding(paddingSide, paddingTop, paddingSide, 0);

        BubbleTextView bubbleTextView = iconView;
        try {
            int textSize = (int) bubbleTextView.getPaint().measureText("Y");

            Paint.FontMetrics fontMetrics = bubbleTextView.getPaint().getFontMetrics();


            // This is the height from the previous measure pass, since the icon view is
            // re-measured only below; on the first pass it is 0 and the gap is left alone.
            int bubbleHeight = bubbleTextView.getMeasuredHeight();

            if (bubbleHeight > 0) {
                float textHeight = fontMetrics.descent - fontMetrics.ascent;
                // 顶部ICON的高度
                int iconHeight1 = bubbleTextView.getCompoundDrawables()[1].getBounds().height();
                // The gap between drawable and text is the width of a "Y", but at most half the
                // height left after the text, top padding and top drawable. Any exception, such as
                // a missing top drawable, leaves the gap unchanged.
                int heightDiff = (int) (bubbleHeight - textHeight - bubbleTextView.getPaddingTop() - iconHeight1);

                int drawablePadding = Math.min(textSize, heightDiff / 2);
                bubbleTextView.setCompoundDrawablePadding(drawablePadding);
            }
        } catch (Exception ignored) {
        }
        int iconWidth1 = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        int iconHeight1 = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        iconView.measure(iconWidth1, iconHeight1);


        if(widgetContainer != null){
            FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams)widgetContainer.getLayoutParams();

            int iconWidth = iconView.getIcon().getBounds().width();
            // With fillWidth the container grows by the icon drawable's size and shrinks by the
            // row's spare space. Example: mWidth 400, lp.width 400, spanX 2 and icon width 120
            // give width 400 - (200 - 120) = 320. With mHeight 800 and row height 200, height is
            // 800 - 80 = 720.
            if(fillWidth){
                lp2.height = mHeight - (lp.height - iconWidth);
                lp2.width = mWidth - (lp.width/ spanX - iconWidth);
                lp2.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                // Aligns the container's top with the icon's top padding.
                lp2.topMargin = paddingTop - this.getPaddingTop();
            }else{
                lp2.height = mHeight;
                lp2.width = mWidth - (lp.width/ spanX - iconWidth);
            }

            int iconWidth2 = MeasureSpec.makeMeasureSpec(lp2.width, MeasureSpec.EXACTLY);
            int iconHeight2 = MeasureSpec.makeMeasureSpec(lp2.height, MeasureSpec.EXACTLY);
            // Both children are measured with EXACTLY specs, so their sizes are the ones computed
            // here.
            widgetContainer.measure(iconWidth2, iconHeight2);



        }

    }
}
