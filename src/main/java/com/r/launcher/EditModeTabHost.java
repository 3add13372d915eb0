/*
 * Builds the edit-mode widget category tabs (clock, weather, an optional stacks tab, other) and
 * keeps an EditModePagedView in step with the selected tab. onFinishInflate runs setup(), caches
 * the tab widget, tab container and paged view, and wires seven color items. onAttachedToWindow
 * then adds the tabs once. Tab changes and touch-downs map a tag to a ViewKind and call
 * setPageContent, which picks the start page and the visibility of the header and page indicator.
 * animateTabLine slides an indicator image between slots and remembers lastTabIndex across calls.
 * Several methods remove the tab-change listener around setCurrentTabByTag, so a switch made in
 * code doesn't re-enter onTabChanged.
 */
package com.r.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ClickListener;
import unnamed.ActionRunnable;
import unnamed.LauncherPrefs;
import unnamed.LauncherStateListener2;
import unnamed.TabContentProvider;
import unnamed.TabLineAnimationListener;
import unnamed.ViewKind;
import unnamed.ColorPalettes;
import unnamed.WidgetSection;

public class EditModeTabHost extends TabHost implements
		LauncherStateListener2, TabHost.OnTabChangeListener, View.OnTouchListener {
	/**
	 * When true, the stacks tab isn't added, the tab line gets a weight of 3 instead of 4, and
	 * "other" moves to slot 2.
	 */
	public boolean noStackTabs = false;
	public LinearLayout contentLayout;
	public ImageView tabLineImage;

	/**
	 * Read from preferences in onFinishInflate; a value of 0 shifts every tab line slot one place
	 * to the right.
	 */
	public int themeColor = 1;
	public View widgetConfigColorLayout;

	public TabWidget tabWidget;
	public ViewGroup tabsContainer;
	public EditModePagedView pagedView;
	/**
	 * Slot the tab line last moved to, used as the start point of the next translate animation.
	 */
	public int lastTabIndex = 0;

	public final Context context;
	public final LayoutInflater inflater;

	public EditModeTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		layoutRunnable = new ActionRunnable(this, 6);
	}
	/**
	 * Run by onMeasure each time it changes the tab widget's width.
	 */
	public final ActionRunnable layoutRunnable;

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();

        LinearLayout tabLine = (LinearLayout) this.findViewById(R.id.tab_widget_line);
        ImageView tabLimeImage4 = (ImageView) this.findViewById(R.id.tab_widget_line_image_4);
        // Matches the line's weight sum, and the visibility of the fourth line image, to the
        // number of tabs that will be added.
        if (tabLine != null) {
        	tabLine.setWeightSum(noStackTabs ? 3.0f : 4.0f);
        }
        if (tabLimeImage4 != null) {
        	tabLimeImage4.setVisibility(noStackTabs ? View.GONE : View.VISIBLE);
        }
        
        // Kept hidden until setContentType shows it for widget content.
        if (tabsContainer != null) {
            tabsContainer.setVisibility(View.INVISIBLE);
        }

		// Both views are cached by onFinishInflate; if either is missing, attaching fails with
		// NotFoundException.
		if (tabWidget == null || pagedView == null)
			throw new Resources.NotFoundException();

		final TabContentProvider contentProvider = new TabContentProvider(this,
				1);

        // Tabs have already been added, keep them.
        if (getTabWidget().getChildCount() > 0) return;

        String tabLabel;
        String tabTag;

        tabLabel = "Clock";
        tabTag   = "clock";
        View clockTab = inflater.inflate(R.layout.tab_widget_editmode_indicator, tabWidget, false);
        TextView clockTextView = (TextView)clockTab.findViewById(R.id.text_id);
        clockTextView.setText(tabLabel);
        clockTextView.setContentDescription(tabLabel);
        clockTextView.setTag(tabTag);
        // Each tag is set on the tab spec and also on the indicator's text view, where onTouch
        // reads it back.
        addTab(newTabSpec(tabTag).setIndicator(clockTab).setContent(contentProvider));

        tabLabel = "Weather";
        tabTag   = "weather";
        View weatherTab = inflater.inflate(R.layout.tab_widget_editmode_indicator, tabWidget, false);
        TextView weatherTextView = (TextView)weatherTab.findViewById(R.id.text_id);
        weatherTextView.setText(tabLabel);
        weatherTextView.setContentDescription(tabLabel);
        weatherTextView.setTag(tabTag);
        addTab(newTabSpec(tabTag).setIndicator(weatherTab).setContent(contentProvider));

        if (!noStackTabs) {
        	tabLabel = getResources().getString(R.string.flip_widget_label);
        	tabTag   = "stacks";
        	View stacksTab = inflater.inflate(R.layout.tab_widget_editmode_indicator, tabWidget, false);
        	TextView stacksTextView = (TextView)stacksTab.findViewById(R.id.text_id);
        	stacksTextView.setText(tabLabel);
        	stacksTextView.setContentDescription(tabLabel);
        	stacksTextView.setTag(tabTag);
        	addTab(newTabSpec(tabTag).setIndicator(stacksTab).setContent(contentProvider));
        }

        tabLabel = "Other";
        tabTag   = "other";
        View otherTab = inflater.inflate(R.layout.tab_widget_editmode_indicator, tabWidget, false);
        TextView otherTextView = (TextView)otherTab.findViewById(R.id.text_id);
        otherTextView.setText(tabLabel);
        otherTextView.setContentDescription(tabLabel);
        otherTextView.setTag(tabTag);
        addTab(newTabSpec(tabTag).setIndicator(otherTab).setContent(contentProvider));

        // Listeners go on every indicator so that onTouch sees the finger-down before the tab's
        // own handling.
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
        	tabWidget.getChildAt(i).setOnTouchListener(this);
        }
        // Stays transparent until setContentType sets alpha 1 for widget content.
        tabsContainer.setAlpha(0f);
        this.setCurrentTabByTag("clock");
	}

	/**
	 * setup() has to run before any addTab, because it is what lets TabHost find its tab widget
	 * and content frame.
	 */
	@Override
	public final void onFinishInflate() {
		setup();
		ViewGroup tabsContainer = (ViewGroup) findViewById(R.id.tabs_container);
		TabWidget tabs = findViewById(android.R.id.tabs); // what setup() took as the tab widget
		EditModePagedView scroller = (EditModePagedView) findViewById(R.id.edit_mode_pane_content);
		this.tabWidget = tabs;
		this.tabsContainer = tabsContainer;
		this.pagedView = scroller;
		// Gives the paged view a reference back to this host.
		scroller.setTabHost(this);

		contentLayout = (LinearLayout)findViewById(R.id.edit_mode_content);
		tabLineImage = (ImageView)findViewById(R.id.tab_widget_line_image);
		
		widgetConfigColorLayout = findViewById(R.id.widget_config_color_layout);
		themeColor = LauncherPrefs.getDesktopEditModeStyle(context);
		View themeColorView1 = widgetConfigColorLayout.findViewById(R.id.widget_config_color_item_1);
		View themeColorView2 = widgetConfigColorLayout.findViewById(R.id.widget_config_color_item_2);
		View themeColorView3 = widgetConfigColorLayout.findViewById(R.id.widget_config_color_item_3);
		View themeColorView4 = widgetConfigColorLayout.findViewById(R.id.widget_config_color_item_4);
		View themeColorView5 = widgetConfigColorLayout.findViewById(R.id.widget_config_color_item_5);
		View themeColorView6 = widgetConfigColorLayout.findViewById(R.id.widget_config_color_item_6);
		View themeColorView7 = widgetConfigColorLayout.findViewById(R.id.widget_config_color_item_7);
		ArrayList<View> themeItemsView = new ArrayList<View>();
		themeItemsView.add(themeColorView1);
		themeItemsView.add(themeColorView2);
		themeItemsView.add(themeColorView3);
		themeItemsView.add(themeColorView4);
		themeItemsView.add(themeColorView5);
		themeItemsView.add(themeColorView6);
		themeItemsView.add(themeColorView7);
		// Item i gets palette i from ColorPalettes.colorLists, so that list needs at least seven
		// entries or get throws.
		ArrayList colors = ColorPalettes.colorLists;
		for (int i = 0; i < themeItemsView.size(); i++) {
			View view = themeItemsView.get(i);
			ArrayList colorsList = (ArrayList) colors.get(i);
			view.setOnClickListener(new ClickListener(7, this,colorsList));
		}
		
		super.onFinishInflate();
	}

	/**
	 * When the tab widget's layout width isn't a fixed positive size, it is set to the paged
	 * view's page content width and the host is measured again. For example, a width of -1 with
	 * 900 px of content becomes 900 px, and layoutRunnable runs. Later passes then see a positive
	 * width and measure only once.
	 */
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		ViewGroup.LayoutParams tabWidgetAttrs = tabWidget.getLayoutParams();
		boolean needParamsOverride = (tabWidgetAttrs.width <= 0);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (needParamsOverride) {
			int pageBasedContentWidth = pagedView.getPageContentWidth();
			if (pageBasedContentWidth > 0) {
				if (tabWidgetAttrs.width != pageBasedContentWidth) {
					tabWidgetAttrs.width = pageBasedContentWidth;
					layoutRunnable.run();
				}
			}
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	/**
	 * These launcher state callbacks need no action in this view.
	 */
	@Override
	public final void onStateChanged(Launcher launcher, boolean containers, boolean animated) {}

	@Override
	public final void onStateStart(Launcher launcher, boolean fromWorkspace, boolean isWinContOpen) {}

	@Override
	public final void onTransitionProgress(float progress) {}

	@Override
	public final void onStateEnd(Launcher launcher, boolean onWorkspace, boolean containers) {}

	/**
	 * The four widget tags map to WIDGET, "APPS" and "SCREEN_LAYOUT" map to their own kinds, and
	 * any other tag falls back to APP. The tab line moves before the page content is swapped.
	 */
	@Override
	public final void onTabChanged(String tabName) {
		ViewKind type;
		switch (tabName) {
			case "weather":
			case "clock":
			case "other":
			case "stacks":
				type = ViewKind.WIDGET;
				break;
			case "APPS":
				type = ViewKind.APP;
				break;
			case "SCREEN_LAYOUT":
				type = ViewKind.SCREEN_LAYOUT;
				break;
			default:
				type = ViewKind.APP;
				break;
		}
		animateTabLine(tabName);
		setPageContent(type, tabName);
	}

	/**
	 * On ACTION_DOWN the tag on the indicator's first child names the content, which is selected
	 * and loaded right away. Returning false lets the tab's normal touch handling continue.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		int eventaction = event.getAction();
		ViewKind type;
		switch(eventaction & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			FrameLayout tabFrame = (FrameLayout) v;
			View textV = tabFrame.getChildAt(0);
			String curContentName = (String) textV.getTag();
			switch (curContentName) {
				case "weather":
				case "clock":
				case "other":
				case "stacks":
					type = ViewKind.WIDGET;
					break;
				case "APPS":
					type = ViewKind.APP;
					break;
				case "SCREEN_LAYOUT":
					type = ViewKind.SCREEN_LAYOUT;
					break;
				default:
					type = ViewKind.APP;
					break;
			}
			setCurrentTabFromContent(type);
			setPageContent(type, curContentName);
			break;
		}
		return false;
	}

	/**
	 * Maps a kind to a tab tag and selects it with the listener removed, so onTabChanged doesn't
	 * run; afterwards the listener is set back to this host.
	 */
	public void setCurrentTabFromContent(ViewKind type) {
		String tagToSet;
		if (type == ViewKind.SCREEN_LAYOUT) {
			tagToSet = "SCREEN_LAYOUT";
		} else if (type == ViewKind.WIDGET) {
			tagToSet = "WIDGETS";
		} else {
			tagToSet = "APPS";
		}
		setOnTabChangedListener(null);
		setCurrentTabByTag(tagToSet);	
		setOnTabChangedListener(this);
	}

	public View getContent() {
		return contentLayout;
	}

	/**
	 * Stores the tab name and content type on the paged view, then invalidates its data at the
	 * chosen page. A change of content type restarts at page 0, and an absent appsHeader skips all
	 * visibility handling. For WIDGET the start page is the sum of the page counts of the sections
	 * before the one whose tag matches. For example, sections of 2 and 3 pages ahead of it give
	 * page 5; if no tag matches, the total of all pages is used.
	 */
	public final void setPageContent(ViewKind type, String pageContentName) {
		final EditModePagedView pagedView = this.pagedView;
		final ArrayList widgetGroups = pagedView.widgetSections;
		int currentPage = pagedView.getCurrentPage();
		// a new content type starts at its first page
		if (pagedView.contentType != type) {
			currentPage = 0;
		}
		pagedView.widgetTab = pageContentName;
		pagedView.contentType = type;
		if (pagedView.appsHeader != null) {
			if (pagedView.getPageIndicator() != null) {
				pagedView.getPageIndicator().setVisibility(GONE);
			}
			if (pagedView.contentType == ViewKind.APP
					&& LauncherPrefs.getAppsSortType(pagedView.getContext()) == 0) {
				pagedView.appsHeader.setVisibility(VISIBLE);
			} else if (pagedView.contentType == ViewKind.SCREEN_LAYOUT) {
				pagedView.appsHeader.setVisibility(GONE);
			} else if (pagedView.contentType == ViewKind.LIVE_EFFECT) {
				pagedView.appsHeader.setVisibility(GONE);
			} else {
				pagedView.appsHeader.setVisibility(GONE);
				if (pagedView.getPageIndicator() != null) {
					pagedView.getPageIndicator().setVisibility(VISIBLE);
					((PageIndicator) pagedView.getPageIndicator()).setmIndicatorType(1);
				}
				if (pagedView.contentType == ViewKind.WIDGET) {
					if (pagedView.getPageIndicator() != null) {
						((PageIndicator) pagedView.getPageIndicator()).setDrawerLightStyleColor(0xFF000000);
					}
					// jump to the first page of the selected widget group
					currentPage = 0;
					for (int i = 0; i < widgetGroups.size(); i++) {
						WidgetSection group = (WidgetSection) widgetGroups.get(i);
						if (TextUtils.equals(group.tag, pageContentName)) {
							break;
						}
						currentPage += WidgetSection.getPageCount(group);
					}
				}
			}
		}
		pagedView.invalidatePageData(currentPage, false);
		// Set on every call, whichever branch ran.
		Launcher.drawerNeedsReset = true;
	}

	/**
	 * Shows the tab widget and container only for WIDGET content. When the type really changes,
	 * the pages reload starting from "clock", and the tab for the new kind is selected with the
	 * listener removed.
	 */
	public final void setContentType(ViewKind type) {
		if (tabWidget != null){
			if (type == ViewKind.WIDGET) {
				tabWidget.setVisibility(VISIBLE);
			} else {
				tabWidget.setVisibility(GONE);
			}
		}
		if (tabsContainer != null){
			tabsContainer.setVisibility(type == ViewKind.WIDGET ? VISIBLE : INVISIBLE);
			if(type == ViewKind.WIDGET) {
				tabsContainer.setAlpha(1.0f);
			}
		}


		// Returning early on an unchanged type leaves the current tab and page content as they
		// are.
		if (pagedView.getContentType() == type)
			return;
		setOnTabChangedListener(null);
		setPageContent(type, "clock");

		if (type == ViewKind.SCREEN_LAYOUT) {
			setCurrentTabByTag("SCREEN_LAYOUT");
		} else if (type == ViewKind.WIDGET) {
			setCurrentTabByTag("clock");
			animateTabLine("clock");
		} else {
			setCurrentTabByTag("APPS");
		}
		
		setOnTabChangedListener(this);
	}	
	
	/**
	 * Slots are clock 0, weather 1, stacks 2, and other 3 (or 2 without stacks); unknown tags stay
	 * at 0, and themeColor 0 adds one to each. The image is translated from lastTabIndex times its
	 * width to the new slot times its width over 300 ms, and fill-after keeps it there. With a 120
	 * px image and stacks present, weather to other runs from 120 to 360.
	 */
	public final void animateTabLine(String newTab) {
		AnimationSet set = new AnimationSet(true);
		
		int selectedIndex = 0;
		if(newTab.equals("clock")){
			selectedIndex = 0;
		}else if(newTab.equals("weather")){
			selectedIndex = 1;
		}else if(newTab.equals("stacks")){
			selectedIndex = 2;
		}else if(newTab.equals("other")){
			if (noStackTabs)
				selectedIndex = 2;
			else
				selectedIndex = 3;
		}
		
		if (themeColor == 0) {
			selectedIndex = selectedIndex + 1;
		}
		
		int[] pos = new int[2];
		pos[0] = lastTabIndex * tabLineImage.getWidth();
		pos[1] = selectedIndex * tabLineImage.getWidth();
		lastTabIndex = selectedIndex;

		Animation animationx = new TranslateAnimation(pos[0], pos[1], 0, 0);
		animationx.setFillEnabled(true);
		animationx.setFillAfter(true);
		
		Animation scaleAnim = AnimationUtils.loadAnimation(context, R.anim.edit_mode_scale);
		
		set.addAnimation(animationx);

		set.setFillEnabled(true);
		set.setFillAfter(true);
		set.setDuration(300);
		set.setAnimationListener(new TabLineAnimationListener());
		tabLineImage.startAnimation(set);
	}

	/**
	 * Selects a tab and moves the line without onTabChanged firing, so the paged view's content is
	 * left unchanged.
	 */
	public void setCurrentTabByTagNoListener(String id) {
		setOnTabChangedListener(null);
		this.setCurrentTabByTag(id);
		animateTabLine(id);
		setOnTabChangedListener(this);
	}
}
