/*
 * Builds the favorite-apps panel of the sliding menu. initViews inflates a titled ViewPager and
 * styles the title. It then reads the saved favorite-package string from preferences, parses it
 * into the app list, and hands one FavoriteAppView to the pager's adapter. The pager gets the
 * taller height when more than four apps are saved or FavoriteAppView.showExtraRows is set.
 * cardStyle and fullScreen are read only inside initViews, so changing them later leaves an
 * existing view's styling as it is.
 */
package com.r.slidingmenu;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.FavoriteAppView;
import unnamed.ActivityUtil;
import unnamed.ModeAsyncTask;
import unnamed.PrefsManager;
import unnamed.ThemeFontLoader;
import unnamed.ViewPagerAdapter;

public class FavoriteAppContainerView extends BaseContainer {

    /**
     * Static and read during initViews, so it applies to every instance constructed after it is
     * set.
     */
    public static boolean cardStyle;
    /**
     * Only the FragmentActivity constructor sets this; views inflated from XML keep false and get
     * the not-full-screen title padding.
     */
    public boolean fullScreen;
    public Context context;
    public ViewPager viewPager;
    public ArrayList<FavoriteAppView> appViews;
    public ModeAsyncTask loadTask;
    public ArrayList favoriteApps;
    public FavoriteAppView appView;
    /**
     * The raw preference string read in initViews, also passed to FavoriteAppView.
     */
    public String favoritePkgs = "";

    public FavoriteAppContainerView(FragmentActivity context, boolean fullScreen) {
        super(context);
        this.fullScreen = fullScreen;
        initViews(context);
    }

    public FavoriteAppContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Static entry point that lets callers reach the private height setter.
     */
    public static void updateLayoutHeight(FavoriteAppContainerView viewGroup, boolean forSpeed) {
        viewGroup.setLayoutParamsHeight(forSpeed);
    }

    private void setLayoutParamsHeight(boolean forSpeed) {
        // The cast requires the pager's parent in the inflated layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // For example, five saved apps pass forSpeed true and get sidebar_kktools_list_height;
        // three apps get sidebar_list_height unless showExtraRows is set.
        if (forSpeed || FavoriteAppView.showExtraRows) {
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.sidebar_kktools_list_height);
        } else {
            layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.sidebar_list_height);
        }
        viewPager.setLayoutParams(layoutParams);
    }

    private void setTypeface(TextView view) {
        Typeface typeface = ThemeFontLoader.loadTypeface(context);
        // With no theme typeface, the title keeps the layout's font.
        if (typeface != null) {
            view.setTypeface(typeface, ThemeFontLoader.getFontStyle(context));
        }
    }

    @Override
    public final void cancelLoading() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Override
    public final void startLoading() {
        // Runs a ModeAsyncTask with mode 2 on the shared thread pool; cancelLoading cancels only
        // the task stored here.
        loadTask = new ModeAsyncTask(this, 2);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public final void initViews(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.sidingmenu_recentapps_viewpager, this);

        TextView title = (TextView) findViewById(R.id.text_title);
        // Card style moves the background onto the title's parent, pads this view horizontally and
        // converts 4 and 8 dp with the system density; at density 2.0 the parent gets 8 px bottom
        // padding and the title 16 px top and 8 px bottom margin.
        if (cardStyle) {
            View view = (View) title.getParent();
            view.setBackgroundResource(R.drawable.sidebar_container_card_bg);
            int padding_margin = (int) getResources().getDimension(R.dimen.sidebar_menu_margin);
            setPadding(padding_margin, 0, padding_margin, 0);
            view.setPadding(0, 0, 0, (int) (4 * Resources.getSystem().getDisplayMetrics().density));
            title.setTextColor(Color.BLACK);
            android.view.ViewGroup.MarginLayoutParams marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams) title.getLayoutParams();
            marginLayoutParams.topMargin = (int) (8 * Resources.getSystem().getDisplayMetrics().density);
            marginLayoutParams.bottomMargin = (int) (4 * Resources.getSystem().getDisplayMetrics().density);
        }
        title.setText(R.string.sidebar_favorite_app_title);
        if (!fullScreen) {
            // Only the left padding changes; the other three sides keep their current values.
            title.setPadding((int) this.context.getResources().getDimension(R.dimen.sidebar_menu_margin_not_full_screen), title.getPaddingTop(), title.getPaddingRight(), title.getPaddingBottom());
        }
        viewPager = (ViewPager) findViewById(R.id.recentapps_viewpager);
        setTypeface(title);
        if (appViews == null) {
            appViews = new ArrayList<FavoriteAppView>();
        }
        appViews.clear();

        // Reads key pref_side_bar_favorite_app_pkg from the file named by
        // PrefsManager.getPrefsName, falling back to an empty string when nothing is saved.
        favoritePkgs = PrefsManager.getInstance(this.context).getString(PrefsManager.getPrefsName(this.context), "pref_side_bar_favorite_app_pkg", "");
        favoriteApps = ActivityUtil.parseRecentComponents(this.context, favoritePkgs);
        int size = favoriteApps.size();
        appViews = new ArrayList<FavoriteAppView>();
        // More than four parsed apps select the taller pager height.
        setLayoutParamsHeight(size > 4);
        appView = new FavoriteAppView(this.context, favoriteApps, favoritePkgs);
        appViews.add(appView);
        // The adapter receives a one-element list holding appView.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(0, appViews);
        viewPager.setAdapter(viewPagerAdapter);
    }

    /** Set before the sidebar pages are built when the sidebar is in its simple form (ActionRunnable2 kind 3). */
    public static boolean simpleMode;
}
