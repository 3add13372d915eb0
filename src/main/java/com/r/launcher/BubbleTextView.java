/*
 * Renders a launcher icon as a label with a compound drawable, filled from an app, shortcut or
 * section record that also becomes the view's tag. Each apply method builds a FastBitmapDrawable,
 * sizes and places it, sets the title and then calls refreshLongPressCallback, which may start a
 * background icon update whose result comes back through onResult only while the tag is unchanged.
 * Touch, focus and stayPressed decide when createPressedBitmap builds a blurred outline, which is
 * then reported to a parent CellLayout. White labels get a two-pass shadow in draw, and shortcuts
 * detected as calendars register an updater while attached.
 */
package com.r.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.r.launcher.cool.R;

import unnamed.CallbackHolder;
import unnamed.ItemCheckTask;
import unnamed.ShortcutItemInfo;
import unnamed.ShortcutInfo2;
import unnamed.MultiTaskRunnable2;
import unnamed.LauncherAppState;
import unnamed.BooleanSettingListener;
import unnamed.AppInfo;
import unnamed.LauncherFileUtils;
import unnamed.IconAnalyzer;
import unnamed.Utilities;
import unnamed.TaskRunnable5;
import unnamed.UpdaterRegistry;
import unnamed.ResultCallback4;
import unnamed.PressHelper;
import unnamed.ShadowRenderer;
import unnamed.IconCache;
import unnamed.ItemInfo2;
import unnamed.LauncherUtils3;
import unnamed.LauncherPrefs;
import unnamed.BubbleTextUpdater;
import unnamed.DeviceProfile2;

public class BubbleTextView extends TextView implements ResultCallback4 {
    public static int sDefaultShadowColor = 0xFF03AFFF;

    /**
     * Together with Launcher.labelShadowsEnabled, turns label shadows on in onFinishInflate for
     * each view inflated while it is set.
     */
    public static boolean sShadowsForced;

    /**
     * Last alpha forwarded by onSetAlpha; -1 lies outside the 0 to 255 alpha range, so the first
     * real alpha always differs and is passed on.
     */
    public int alphaValue = -1;

    /**
     * Scratch canvas for createPressedBitmap, which points it at a new bitmap and detaches it
     * again when done.
     */
    public final Canvas tempCanvas = new Canvas();

    public final Rect tempRect = new Rect();

    /**
     * When false, draw skips both shadow passes and uses the plain superclass drawing.
     */
    public boolean shadowsEnabled = true;
    
    /**
     * Created in onAttachedToWindow for calendar icons, then unregistered and set back to null in
     * onDetachedFromWindow.
     */
    public BubbleTextUpdater calendarListener = null;

    /**
     * Holds pressedOrFocusedBitmap after the press ends; drawableStateChanged only discards the
     * outline while this is false.
     */
    public boolean stayPressed;

    public final boolean useRelativeDrawables;
    
    /**
     * One ShadowRenderer shared by every BubbleTextView; its blurRadius sets the extra size of the
     * outline bitmap and the padding reported for it.
     */
    public final ShadowRenderer shadowCache;

    /**
     * Blurred outline shown while pressed or focused; null means no outline, and
     * updatePressedOrFocusedIcon hands this view to the CellLayout only when it is non-null.
     */
    public Bitmap pressedOrFocusedBitmap;
    
    /**
     * Background captured at construction; draw paints it by hand under the shadowed text, and
     * verifyDrawable plus the attach and detach overrides tie its callback to this view.
     */
    public final Drawable originalBackground;

    /**
     * Set from the device profile in onFinishInflate; resizeIcon multiplies it by display density
     * and a scale.
     */
    public int iconSize;

    /**
     * Set by applyShortcutInfo for 1x1 shortcuts and read in onAttachedToWindow to decide whether
     * the updater is registered.
     */
    public boolean isCalendar;

    /**
     * Started on ACTION_DOWN and cancelled on ACTION_UP, ACTION_CANCEL and cancelLongPress.
     */
    public final PressHelper pressedHelper;

    /**
     * Real label color kept by setTextColor, so setTextVisibility(true) can restore it after the
     * text was made transparent.
     */
    public int textColor;

    public Drawable icon;

    /**
     * Set by setFrame when any edge moves; draw resizes originalBackground once and clears it.
     */
    public boolean boundsChanged;

    public final Resources resources;

    /**
     * True when ACTION_DOWN already built and reported the outline, so drawableStateChanged does
     * not report it a second time.
     */
    public boolean isPressedState;

    public boolean textVisible;
    
    /**
     * Pending background icon update; refreshLongPressCallback removes its task from the handler
     * before scheduling another, and onResult clears it when the update arrives.
     */
    public BooleanSettingListener longPressHelper;
    
    public boolean pendingFlag = false;
    
    public final int[] location = new int[2];

    /**
     * All four colors hold the same value read from R.color.outline_color; the first pair goes to
     * createPressedBitmap for touch outlines, the second pair for focus outlines.
     */
    public final int outlineColor;
    public final int outlineColorCopy;
    public final int outlineColorAlt;
    public final int outlineColorFallback;
    
    /**
     * Marks the all-apps button: drawableStateChanged swaps in themed normal and pressed
     * drawables, and getPressedOrFocusedBackground may return no outline.
     */
    public boolean isAllAppsButton;
    
    /**
     * 桌面上应用程序的icon。
     * @param context
     */
    public BubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    /**
     * Reads the placement attribute, captures the starting background, creates the shared
     * ShadowRenderer on first use and sets a default label shadow of radius 4 offset 2 px
     * downward.
     */
    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Index 5 of R.styleable.BubbleTextView chooses the icon's placement: true puts it at the start
        // side, false puts it above the label.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleTextView, defStyle, 0);
        useRelativeDrawables = a.getBoolean(5, false);
        a.recycle();
        resources = getResources();
        pressedHelper = new PressHelper(this);
        originalBackground = getBackground();
        Context mContext = getContext();
        // Created lazily by the first view constructed and reused by every later one.
        if (ShadowRenderer.instance == null) {
        	ShadowRenderer.instance = new ShadowRenderer(mContext);
        }
        shadowCache = ShadowRenderer.instance;
        outlineColor = getContext().getResources().getColor(R.color.outline_color);
        outlineColorCopy = outlineColor;
        outlineColorAlt = outlineColorCopy;
        outlineColorFallback = outlineColorAlt;
        setShadowLayer(4f, 0f, 2f, 0xdd000000);
    }

    /**
     * The identity check drops a finished update meant for an item this view no longer shows. Each
     * info type is then re-applied through its own path: apps inline with mode 2, shortcuts
     * through applyShortcutInfo with the shared icon cache, sections through applySectionInfo.
     */
    @Override
    public final void onResult(ItemInfo2 tag) {
        if (getTag() != tag) {
            return;
        }
        // Clearing the finished request first means the refresh calls that follow only schedule a
        // new update if the info still needs one.
        longPressHelper = null;
        if (tag instanceof AppInfo) {
            AppInfo appInfo = (AppInfo) tag;
            final Bitmap icon = appInfo.iconBitmap;
            // Bounds are iconBoxWidth times the mode-2 scale, e.g. a 100 px box and a scale of 0.9
            // give a 90 px square.
            final FastBitmapDrawable iconDrawable = Utilities.createFastBitmapDrawable(
                    2, getContext(), icon);
            setIconDrawable(iconDrawable,
                    (int) (Utilities.iconBoxWidth * Utilities.getIconScale(
                            2, getContext())));
            setText(appInfo.title);
            // super.setTag keeps the tag without posting the ItemCheckTask that this class's
            // setTag adds.
            super.setTag(appInfo);
            refreshLongPressCallback();
        } else if (tag instanceof ShortcutInfo2) {
            CallbackHolder.broadcastE(new Object[]{isCalendar});
            applyShortcutInfo((ShortcutInfo2) tag, LauncherAppState.getInstance(
                    getContext()).iconCache);
        } else if (tag instanceof ShortcutItemInfo) {
            applySectionInfo((ShortcutItemInfo) tag);
        }
    }
    
    /**
     * Shows an app drawn with mode 5, always above the label, without setting bounds here or
     * checking useRelativeDrawables. The gap is half the difference between hotseatPaddingBottom
     * and iconPixelSize, e.g. (120 - 80) / 2 = 20 px. It uses this class's setTag, so the item
     * check task is posted.
     */
    public final void applyAppInfo(AppInfo info) {
    	final Bitmap b = info.iconBitmap;
        final DeviceProfile2 grid = (DeviceProfile2) LauncherAppState.getInstance(getContext()).profileHolder.profile;
        final FastBitmapDrawable iconDrawable = Utilities
                .createFastBitmapDrawable(5,
                        getContext(), b);

        setCompoundDrawables(null, iconDrawable, null, null);
        setCompoundDrawablePadding((int)((grid.hotseatPaddingBottom - grid.iconPixelSize) / 2.0f));

        setText(info.title);
        setTag(info);
        refreshLongPressCallback();
    }

    /**
     * Applies a {@link ShortcutItemInfo} to the shortcut.
     */
    public final void applySectionInfo(ShortcutItemInfo info) {
    	Bitmap icon = info.icon;
        // Bounds start at the full icon box and are then replaced by setIconDrawable with the
        // square section icon size.
        final FastBitmapDrawable iconDrawable = new FastBitmapDrawable(icon);
        iconDrawable.setFilterBitmap(true);
        iconDrawable.setBounds(0, 0, Utilities.iconBoxWidth, Utilities.iconBoxHeight);

        setIconDrawable(iconDrawable, (int) getResources().getDimension(
                R.dimen.widget_section_icon_size));
        setText(info.title);
        setTextColor(getResources().getColor(R.color.widgets_view_section_text_color));
        
        // A null description leaves any existing content description in place.
        CharSequence contentDescription = info.contentDescription;
        if(contentDescription != null)
        	setContentDescription(contentDescription);
        super.setTag(info);
        refreshLongPressCallback();
    }

    /**
     * Also cancels pressedHelper, matching the cancel done on ACTION_UP and ACTION_CANCEL.
     */
    @Override
    public final void cancelLongPress() {
        super.cancelLongPress();
        pressedHelper.cancel();
    }

    /**
     * @param info
     * @param iconCache
     */
    public final void applyShortcutInfo(ShortcutInfo2 info, IconCache iconCache) {
    	Bitmap b = info.getIcon(iconCache);
        final DeviceProfile2 grid = (DeviceProfile2) LauncherAppState.getInstance(getContext()).profileHolder.profile;
        
        FastBitmapDrawable iconDrawable;
        // The drawing mode follows the container: -101 uses mode 3, -100 mode 1 and any other
        // container mode 4.
        if(info.container == -101L) {
        	iconDrawable = Utilities.createFastBitmapDrawable(3, getContext(), b);
        } else if(info.container == -100L){
        	iconDrawable = Utilities.createFastBitmapDrawable(1, getContext(), b);
        } else {
        	iconDrawable = Utilities.createFastBitmapDrawable(4, getContext(), b);
        }
        
        // drawPadding is changed in place below, so the drawable itself carries the new insets.
        Rect mBounds = iconDrawable.drawPadding;
        // Only shortcuts in container -100 that span more than one cell are refit. getBounds
        // returns the drawable's own Rect, so edits to cellRect resize the icon without a
        // setBounds call.
        if(info.container == -100L && (info.spanX > 1 || info.spanY > 1)) {
        	Rect cellRect = iconDrawable.getBounds();
        	// Profile insets are replaced by the live workspace page insets plus its padding when
        	// the context is a Launcher that has a workspace.
        	Rect cellPadding = grid.getWorkspacePadding(1);
        	
        	Context context = getContext();
        	if(context instanceof Launcher) {
        		Workspace workspace = ((Launcher)context).workspace;
        		if(workspace != null) {
            		Rect padRect = workspace.pageInsets;
        			final int rawOffsetX = padRect.left + workspace.getPaddingLeft();
        			final int rawOffsetY = padRect.top + workspace.getPaddingTop();
        			cellPadding.set(
        					rawOffsetX, 
        		            rawOffsetY, 
        		            padRect.right + workspace.getPaddingRight(), 
        		            padRect.bottom + workspace.getPaddingBottom());
        		}
        	}
        	
        	// Cell size is the screen minus the side insets divided by the column or row count,
        	// e.g. (1080 - 40 - 40) / 5 = 200 px per column.
        	int colWidth = (int)((grid.screenWidth - cellPadding.left - cellPadding.right) / grid.desktopColumnSize);
        	int rowHeight = (int)((grid.screenHeight- cellPadding.top - cellPadding.bottom) / grid.desktopRowSize);
        	// Width of the one-cell icon before resizing; all padding below is derived from it.
        	int min  = cellRect.width();
			// Horizontal 2x1: the box is one column wider than the icon and as tall as the icon. A
			// bitmap at least as wide as the box's aspect fills the width and is bottom-aligned; a
			// narrower one fills the height from the left edge.
			if (info.spanX == 2 && info.spanY == 1) {
				int maxCellWidth = colWidth + cellRect.width();
				int maxCellHeight = cellRect.height();
				float ratio = (float) b.getWidth() / b.getHeight();
				if (ratio >= (float) maxCellWidth / maxCellHeight) {
					// E.g. a 400x200 bitmap in a 300x150 box has ratio 2.0, not below 2.0, so its
					// height becomes 300 / 400 * 200 = 150 and top is 0.
					int newheight = (int) ((float) maxCellWidth / b.getWidth() * b.getHeight());
					cellRect.top = maxCellHeight - newheight;
					cellRect.bottom = cellRect.top + newheight;
					cellRect.right = maxCellWidth;

					float scale = IconAnalyzer.scale;
					// A scale above 0.5 other than 1 shrinks the visible icon with insets; scale
					// 0.8 and min 100 give halfPadding (1 - 0.8 + 0.05) * 100 / 2 = 12.
					if(scale > 0.5f && scale != 1.0f) {
						final int halfPadding = (int)((1 - scale + 0.05f) * min / 2);
						// The top inset is twice halfPadding / ratio minus halfPadding, so with
						// ratio 2 and halfPadding 12 it is 2 * 6 - 12 = 0.
						mBounds.set(halfPadding, 2 * (int)(halfPadding / ratio) - halfPadding, halfPadding, halfPadding);
					}
				} else {
					int newWidth = (int) ((float) maxCellHeight / b.getHeight() * b.getWidth());
					cellRect.left = 0;
					cellRect.right = newWidth;
					cellRect.top = 0;
					cellRect.bottom = maxCellHeight;
					
					float scale = IconAnalyzer.scale;
					if(scale > 0.5f && scale != 1.0f) {
						// This branch has no 0.05 term: scale 0.8 and min 100 give offsetPadding
						// 10, and ratio 1.5 makes the side insets 15.
						final int offsetPadding = (int)((1 - scale) * min / 2);
						final int heightPadding = (int)(offsetPadding * ratio);
						mBounds.set(heightPadding, offsetPadding, heightPadding, offsetPadding);
					}
				}
			}else if(info.spanX == 1 && info.spanY == 2){//竖型
				// Mirrors the 2x1 case with one extra row of height; wide bitmaps fill the width
				// bottom-aligned, tall ones fill the height from the left edge.
				int maxCellWidth = cellRect.width() ;
				int maxCellHeight = rowHeight + cellRect.height();
				float ratio = (float) b.getWidth() / b.getHeight();
				if (ratio >= (float) maxCellWidth / maxCellHeight) {
					int newheight = (int) ((float) maxCellWidth / b.getWidth() * b.getHeight());
					cellRect.top = maxCellHeight - newheight;
					cellRect.bottom = cellRect.top + newheight;
					cellRect.right = maxCellWidth;
					
					float scale = IconAnalyzer.scale;
					if(scale > 0.5f && scale != 1.0f) {
						final int halfPadding = (int)((1 - scale + 0.05f) * min / 2);
						mBounds.set(halfPadding, 2 * (int)(halfPadding / ratio) - halfPadding, halfPadding, halfPadding);
					}
				} else {
					int newWidth = (int) ((float) maxCellHeight / b.getHeight() * b.getWidth());
					cellRect.left = 0;
					cellRect.right = newWidth;
					cellRect.top = 0;
					cellRect.bottom = maxCellHeight;
					
					float scale = IconAnalyzer.scale;
					if(scale > 0.5f && scale != 1.0f) {
						final int offsetPadding = (int)((1 - scale + 0.05f) * min / 2);
						// Vertical insets divide by the ratio here, e.g. offsetPadding 12 with
						// ratio 0.5 gives 24.
						final int heightPadding = (int)(offsetPadding / ratio);
						mBounds.set(offsetPadding, heightPadding, offsetPadding, heightPadding);
					}
				}
			}else{
	        	// Any other multi-cell span becomes a square with the smaller of width plus one
	        	// column and height plus one row; width 100 + 200 and height 100 + 250 give 300,
	        	// pushed down so its bottom sits at 350.
	        	int size = Math.min(cellRect.width() + colWidth, cellRect.height() + rowHeight);
	        	if(size < (cellRect.height() + rowHeight)) {
	        		cellRect.top = cellRect.height() + rowHeight - size;
	        		cellRect.bottom = cellRect.top + size;
	        	} else {
	        		cellRect.bottom = size;
	        	}
	        	cellRect.right = size;
	        	
				float scale = IconAnalyzer.scale;
				if(scale > 0.5f && scale != 1.0f) {
					// Square icons get equal insets on all four sides, without the 0.05 term.
					final int halfPadding = (int)((1 - scale) * min / 2);
					mBounds.set(halfPadding, halfPadding, halfPadding, halfPadding);
				}
			}
        }
        
        // Placed above the label whatever useRelativeDrawables says; icon is read back from the
        // top slot so getIcon returns it.
        setCompoundDrawables(null, iconDrawable, null, null);
        icon = getCompoundDrawables()[1];
        
        //判断此快捷方式是不是日历
        if(info.spanX == 1 && info.spanY == 1) {
    	    // Only 1x1 shortcuts are checked, so a multi-cell shortcut keeps whatever isCalendar
    	    // value it already had.
    	    ComponentName component = null;
    	    Intent intent = info.getIntent();
    	    if ((intent != null) && (intent.getComponent() != null)) {
                component = intent.getComponent();
            }
    	    // The component's string form is looked up in the icon cache's category map; a missing
    	    // component or map, or a category without "calendar", gives false.
    	    if (component != null && iconCache.categoryMap != null) {
    	    	String key = component.toString();
    	    	String value = iconCache.categoryMap.get(key);
    	        isCalendar = (value != null && value.contains("calendar")) ? true : false;
    	    } else {
    	        isCalendar = false;
    	    }
        }
        
        // setTag must come before setDrawablePadding, which reads spanX and spanY from the tag.
        setTag(info);
        setDrawablePadding(grid);
        setText(info.title);
        refreshLongPressCallback();
    }
    
    /**
     * The two passes run only when shadows are enabled and the paint color is exactly white; any
     * other color is drawn once with the paint as it is.
     */
    @Override
    public final void draw(Canvas canvas) {
        final int textColor = getPaint().getColor();

        if (shadowsEnabled && (textColor == Color.WHITE)) {
            // Translating by the scroll offset keeps the hand-drawn background aligned with the
            // view bounds while its content is scrolled.
            if (this.originalBackground != null) {
                final int scrollX = getScrollX();
                final int scrollY = getScrollY();
                // Draw the background to canvas
                final Drawable d = this.originalBackground;
                // Bounds are reset only after setFrame reported a change, not on every frame.
                if (boundsChanged) {
                    d.setBounds(0, 0, getRight() - getLeft(), getBottom() - getTop());
                    boundsChanged = false;
                }

                if ((scrollX | scrollY) == 0) {
                    d.draw(canvas);
                } else {
                    canvas.translate(scrollX, scrollY);
                    d.draw(canvas);
                    canvas.translate(-scrollX, -scrollY);
                }
            }
            // Transparent text is drawn without any shadow
            if (getCurrentTextColor() == resources.getColor(android.R.color.transparent)) {
                getPaint().clearShadowLayer();
                super.draw(canvas);
                return;
            }

            // Draw with the outer shadow first
            getPaint().setShadowLayer(4f, 0.0f, 2f, 0xdd000000);
            super.draw(canvas);
            
            canvas.save();
            int extendedPaddingTop = 0;
            // Any exception leaves the value at 0, so the clip then starts at the top of the view.
            try {
                extendedPaddingTop = getExtendedPaddingTop();
            } catch (Exception e) {
            }
            float left = (float) getScrollX();
            float top = extendedPaddingTop + ((float) getScrollY());
            float right = (float) (getScrollX() + getWidth());
            float bottom = (float) (getScrollY() + getHeight());
            canvas.clipRect(left, top, right, bottom, Region.Op.INTERSECT);
            // Then draw again with a tight shadow, clipped to the text area
            getPaint().setShadowLayer(1.75f, 0.0f, 0.0f, 0xcc000000);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    /**
     * Pressed: reports the outline unless ACTION_DOWN already did and shows the pressed all-apps
     * drawable. Not pressed: drops the outline unless stayPressed, builds one for focus, reports a
     * removed outline and shows the normal all-apps drawable.
     */
    @Override
    public final void drawableStateChanged() {
        if (isPressed()) {
            // In this case, we have already created the pressed outline on ACTION_DOWN,
            // so we just need to do an invalidate to trigger draw
            if (!isPressedState) {
                updatePressedOrFocusedIcon();
            }
            
            
            // allAppsDrawable must already exist, which the not-pressed branch ensures on an
            // earlier state change. The pressed drawable is built once, from allapps_pressed.png
            // in the theme directory when the theme package is not installed and a theme file name
            // is set; otherwise the normal drawable is reused.
            if (isAllAppsButton && allAppsDrawable != null) {
                // Create the pressed state bitmap for theme.
                if (allAppsPressedDrawable == null) {
                    String themePackage = LauncherPrefs.getThemePackageName(getContext());
                    String themeName = LauncherPrefs.getThemeFileName(getContext());
                    Drawable icon = null;
                    if (!unnamed.ActivityUtil.isPackageInstalled(getContext(), themePackage) && !TextUtils.isEmpty(themeName)) {
                        String name = themeName;
                        String path = LauncherPrefs.themeDir + name +"/allapps_pressed.png";
                        if (LauncherFileUtils.fileExists(path)) {
                            try {
                                // The file is decoded, redrawn into a bitmap and given mode-3
                                // bounds; any exception leaves icon null so the fallback applies.
                                icon = new BitmapDrawable(path);
                                icon = new BitmapDrawable(Utilities.drawableToBitmap(icon, getContext()));
                                Utilities.setIconBounds(getContext(), icon, 3);
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (icon != null) {
                        allAppsPressedDrawable = icon;
                    } else {
                        allAppsPressedDrawable = allAppsDrawable;
                    }
                }
                setCompoundDrawables(null, allAppsPressedDrawable, null, null);
            }
        } else {
            // Records whether an outline existed before this pass so its removal can be reported
            // below.
            boolean isPressedOrFocusedBackgroundNull = pressedOrFocusedBitmap == null;

            // We are not in the pressed state. However if we are still stayPressed (i.e. we
            // previously called setStayPressed(true)), hold on to the pressed outline until
            // stayPressed is set to false.
            // 如果stay为false，将此bitmap清空了
            if (!stayPressed) {
                pressedOrFocusedBitmap = null;
            }

            if (isFocused()) {
                if (getLayout() == null) {
                    // The layout can be null here if this gets called from
                    // CellLayout.onTagsChanged because this call comes late in the layout pass.
                    // In that case, don't set the pressed outline.
                    pressedOrFocusedBitmap = null;
                } else {
                    // Focus outlines use the second color pair; touch outlines in onTouchEvent use
                    // the first.
                    pressedOrFocusedBitmap = createPressedBitmap(tempCanvas, outlineColorAlt, outlineColorFallback);
                }

                // Focus ends any stay-pressed hold and reports the new outline at once.
                stayPressed = false;
                updatePressedOrFocusedIcon();
            }

            // Only a change from an outline to none is reported here; new outlines are reported by
            // the focus branch above or by onTouchEvent.
            boolean pressedOrFocusedBackgroundChanged =
                    !isPressedOrFocusedBackgroundNull && (pressedOrFocusedBitmap == null);
            
            if (pressedOrFocusedBackgroundChanged) {
                updatePressedOrFocusedIcon();
            }

            if (isAllAppsButton) {
                // Create the normal state bitmap for theme.
                if (allAppsDrawable == null) {
                    String themePackage = LauncherPrefs.getThemePackageName(getContext());
                    String themeName = LauncherPrefs.getThemeFileName(getContext());
                    Drawable icon = null;
                    if (!unnamed.ActivityUtil.isPackageInstalled(getContext(), themePackage) && !TextUtils.isEmpty(themeName)) {
                        String name = themeName;
                        String path = LauncherPrefs.themeDir + name +"/allapps.png";
                        if (LauncherFileUtils.fileExists(path)) {
                            try {
                                icon = new BitmapDrawable(path);
                                icon = new BitmapDrawable(Utilities.drawableToBitmap(icon, getContext()));
                                Utilities.setIconBounds(getContext(), icon, 3);
                            } catch (Exception e) {
                            }
                        }
                    }
                    if (icon == null) {
                        if (TextUtils.equals(themePackage, "com.r.launcher.androidL")) {
                            icon = getContext().getResources().getDrawable(R.drawable.ic_allapps_pressed);
                        } else if (TextUtils.equals(themePackage, "com.r.launcher.androidN_1")) {
                            icon = getContext().getResources().getDrawable(R.drawable.round_allapps);
                        } else if (TextUtils.equals(themePackage, "com.r.launcher.androidS8")
                        		|| TextUtils.equals(themePackage, "com.r.launcher.androidS8.unity")
                        		|| TextUtils.equals(themePackage, "com.r.launcher.androidS10")) {
                            icon = getContext().getResources().getDrawable(R.drawable.s8_theme_ic_allapps);
                        } else {
                            icon = getContext().getResources().getDrawable(R.drawable.ic_allapps_pressed);
                        }
                        Utilities.setIconBounds(getContext(), icon, 3);
                    }
                    allAppsDrawable = icon;
                }
                setCompoundDrawables(null, allAppsDrawable, null, null);
            }
        }

        // Mirrors the view's drawable state onto the captured background when it is stateful,
        // before the superclass updates the rest.
        Drawable d = this.originalBackground;
        if (d != null && d.isStateful()) {
            d.setState(getDrawableState());
        }

        super.drawableStateChanged();
    }

    /**
     * Applies a {@link ShortcutInfo2} using the given icon mode.
     */
    public final void applyShortcutIcon(ShortcutInfo2 info, IconCache iconCache, int mode) {
        // No container or span fitting happens here: the caller's mode picks both the drawing and
        // the size, e.g. a scale of 0.8 with a 100 px box gives an 80 px square.
        Bitmap b = info.getIcon(iconCache);
        final DeviceProfile2 grid = (DeviceProfile2) LauncherAppState.getInstance(getContext()).profileHolder.profile;
        final FastBitmapDrawable iconDrawable = Utilities.createFastBitmapDrawable(mode, getContext(), b);
        setIconDrawable(iconDrawable,
                (int) (Utilities.getIconScale(mode, getContext()) * Utilities.iconBoxWidth));
        setDrawablePadding(grid);
        setText(info.title);
        setTag(info);
        refreshLongPressCallback();
    }
    
    /**
     * Themed all-apps drawables, built on first need in drawableStateChanged and then kept for the
     * view's lifetime.
     */
    public Drawable allAppsDrawable;
    public Drawable allAppsPressedDrawable;

    public Drawable getIcon() {
        return icon;
    }
    
    /**
     * Returns the bitmap to be used as the pressed or focused background.
     */
    public Bitmap getPressedOrFocusedBackground() {
    	// For the all-apps button under any of four listed theme packages no outline is returned,
    	// whatever pressedOrFocusedBitmap holds.
    	if(isAllAppsButton) {
    		if(LauncherPrefs.getThemePackageName(getContext()).equals("com.r.launcher.androidL") 
    				|| LauncherPrefs.getThemePackageName(getContext()).equals("com.r.launcher.androidN_1")
    				|| TextUtils.equals(LauncherPrefs.getThemePackageName(getContext()), "com.r.launcher.androidS8")
    				|| TextUtils.equals(LauncherPrefs.getThemePackageName(getContext()), "com.r.launcher.androidS8.unity"))
    			return null;
    	}
        return pressedOrFocusedBitmap;
    }

    /**
     * Returns the padding of the pressed or focused background.
     */
    public int getPressedOrFocusedBackgroundPadding() {
    	// Half the blur radius, the same offset createPressedBitmap translates by, e.g. a radius
    	// of 12 gives 6 px on each side.
    	return shadowCache.blurRadius / 2;
    }

    /**
     * Sets the icon drawable for this view.
     */
    public final void setIconDrawable(Drawable b, int size) {
        // Stored in icon so getIcon and resizeIcon act on the drawable shown last.
        this.icon = b;
        //当size == -1时，图标不进行缩放
        if(size != -1) {
        	icon.setBounds(0, 0, size, size);
        }

        // Start-side placement uses relative drawables only on Android 4.2 or later, where they
        // follow right-to-left layout; older versions put the icon on the left.
        if (useRelativeDrawables) {
            if (Utilities.isAndroid4_2OrLater) {
                setCompoundDrawablesRelative(icon, null, null, null);
            } else {
                setCompoundDrawables(icon, null, null, null);
            }
        } else {
            setCompoundDrawables(null, icon, null, null);
        }
    }

    /**
     * Sets the scale of the icon all padding is ignored.
     *
     * @param scale The new scale of the icon.
     */
    public final void resizeIcon(float scale) {
        // E.g. iconSize 48, density 3.0 and scale 0.5 give 48 * 3.0 * 0.5 = 72 px; nothing changes
        // until an icon is set.
        int size = (int) (iconSize * getResources().getDisplayMetrics().density * scale);

        if (icon != null) {
            icon.setBounds(0, 0, size, size);
            if (useRelativeDrawables) {
                if (Utilities.isAndroid4_2OrLater) {
                    setCompoundDrawablesRelative(icon, null, null, null);
                } else {
                    setCompoundDrawables(icon, null, null, null);
                }
            } else {
                setCompoundDrawables(null, icon, null, null);
            }
        }
    }

    public void setIconInvisible(float scale) {
    	// A transparent ColorDrawable keeps the icon slot at iconBoxWidth times scale, so the
    	// label stays where it would be with a real icon.
    	setIconDrawable(new ColorDrawable(0), (int)(Utilities.iconBoxWidth * scale));
    	LauncherAppState mAppState = LauncherAppState.getInstance(getContext());
    	// Drawable padding is only updated when LauncherAppState is available.
    	if(mAppState != null) {
        	DeviceProfile2 grid = (DeviceProfile2) (mAppState.profileHolder.profile);
        	setDrawablePadding(grid);
    	}
    }

    /**
     * Cancels any pending icon update, then starts a new one when the tagged app, shortcut or
     * section info has needsIconUpdate set; the result returns through onResult. Any other tag
     * gets no update.
     */
    public final void refreshLongPressCallback() {
        if (longPressHelper != null) {
            ((Handler) longPressHelper.handler).removeCallbacks((MultiTaskRunnable2) longPressHelper.task);
            longPressHelper = null;
        }
        if (getTag() instanceof AppInfo) {
            AppInfo tag = (AppInfo) getTag();
            if (tag.needsIconUpdate) {
                longPressHelper = MultiTaskRunnable2.updateIconInBackground(LauncherAppState.getInstance(getContext()).iconCache, this, tag);
            }
        } else if (getTag() instanceof ShortcutInfo2) {
            ShortcutInfo2 tag = (ShortcutInfo2) getTag();
            if (tag.needsIconUpdate) {
                longPressHelper = MultiTaskRunnable2.updateIconInBackground(LauncherAppState.getInstance(getContext()).iconCache, this, tag);
            }
        } else if (getTag() instanceof ShortcutItemInfo) {
            ShortcutItemInfo tag = (ShortcutItemInfo) getTag();
            if (tag.needsIconUpdate) {
                longPressHelper = MultiTaskRunnable2.updateIconInBackground(LauncherAppState.getInstance(getContext()).iconCache, this, tag);
            }
        }
    }

    /**
     * Turning the hold off drops the outline at once, while turning it on keeps the current one;
     * either way the parent CellLayout is told the result.
     */
    public void setStayPressed(boolean stayPressed) {
        this.stayPressed = stayPressed;
        if (!stayPressed) {
            pressedOrFocusedBitmap = null;
        }
        updatePressedOrFocusedIcon();
    }

    @Override
    public final boolean onSetAlpha(int alpha) {
        // Only forward actual alpha changes; the alpha is always reported as handled.
        if (this.alphaValue != alpha) {
        	 this.alphaValue = alpha;
        	 super.onSetAlpha(alpha);
        }
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
    	// The superclass handles the event first so isPressed reflects this event before the
    	// outline logic below.
    	boolean result = super.onTouchEvent(event);
    	switch (event.getAction()) {
	        case MotionEvent.ACTION_DOWN:
	            // the whole drawing action in this view is running in the UI thread(main thread), so we should
	            // initiate it at action down event
	            if (pressedOrFocusedBitmap == null) {
	                // Touch outlines use the first color pair, and an existing outline, such as
	                // one kept by stayPressed, is reused.
	                pressedOrFocusedBitmap = createPressedBitmap(tempCanvas, outlineColor, outlineColorCopy);
	            }
	            if (isPressed()) {
	                // set flag since pressed bitmap is already created above
	                isPressedState = true;
	                updatePressedOrFocusedIcon();
	            } else {
	                isPressedState = false;
	            }
	            pressedHelper.start();
	            break;
	        case MotionEvent.ACTION_CANCEL:
	        case MotionEvent.ACTION_UP:
	            // On up or cancel the outline is dropped unless the view still counts as pressed.
	            if (!isPressed()) {
	                pressedOrFocusedBitmap = null;
	            }
	            pressedHelper.cancel();
	            break;
    	}
    	return result;
   	}

    public final void updatePressedOrFocusedIcon() {
    	// Only a view on a CellLayout (which holds its shortcuts and widgets itself) reports its
    	// outline. The CellLayout gets this view or null.
    	if(getParent() instanceof CellLayout) {
    		CellLayout mCellLayout = (CellLayout) getParent();
    		mCellLayout.setPressedOrFocusedIcon(pressedOrFocusedBitmap != null ? this : null);
    	}
    }
    
    /**
     * Renders the view into a bitmap larger by blurRadius, then lets the ShadowRenderer turn it
     * into a glow with the two colors. Drawing is scaled like the view, shifted by half the blur
     * radius so a 10 px radius leaves 5 px each side, and clipped to end at the extended top
     * padding minus 3 plus the first line's top. Callers need a text layout, which the focus
     * branch of drawableStateChanged checks first.
     */
    public final Bitmap createPressedBitmap(Canvas canvas, int m, int n) {
        int borderRadius;
        final int blurRadius = shadowCache.blurRadius;
        Bitmap bitmap = null;
        try {
            try {
                // The bitmap is widened by the blur radius so the glow has room around the view.
                // If ARGB_8888 creation runs out of memory, RGB_565 is tried.
                bitmap = Bitmap.createBitmap(blurRadius + getWidth(), blurRadius + getHeight(), Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError th) {
                bitmap = Bitmap.createBitmap(blurRadius + getWidth(), blurRadius + getHeight(), Bitmap.Config.RGB_565);
            }
        } catch (java.lang.Error er1) {
        }
        canvas.setBitmap(bitmap);
        Rect rect = tempRect;
        getDrawingRect(rect);
        int extendedPaddingTop = 0 ;
        try{
            extendedPaddingTop = getExtendedPaddingTop();
        }catch (Exception e){
        }
        borderRadius = (extendedPaddingTop - 3);
        rect.bottom = borderRadius + getLayout().getLineTop(0);
        canvas.save();
        canvas.scale(getScaleX(), getScaleY(), (getWidth() + blurRadius) / 2, (getHeight() + blurRadius) / 2);
        canvas.translate((blurRadius / 2) + (-getScrollX()), (blurRadius / 2) + (-getScrollY()));
        canvas.clipRect(rect);
        draw(canvas);
        canvas.restore();

        try{
        	shadowCache.drawGlow(bitmap, canvas, n, m, 2);
        }catch(java.lang.Error e){
        }catch(Exception ex){
        }
        
        // Detaching the bitmap lets tempCanvas be reused without holding on to the last outline.
        canvas.setBitmap(null);
        return bitmap;
    }

    /**
     * Sets the text color for the icon label.
     */
    @Override
    public void setTextColor(int color) {
        textColor = color;
        super.setTextColor(color);
    }

    /**
     * Hiding sets a transparent color through super so textColor keeps the real one; draw then
     * renders the transparent text without shadows.
     */
    public void setTextVisibility(boolean visible) {
        if (visible) {
            super.setTextColor(textColor);
        } else {
            super.setTextColor(resources.getColor(android.R.color.transparent));
        }
        textVisible = visible;
    }

    /**
     * Sets the padding between the icon and the label.
     */
    public void setDrawablePadding(DeviceProfile2 grid) {
        // Landscape profiles put no gap between icon and label.
        if(grid.isLandscape) {
        	setCompoundDrawablePadding(0);
        	return;
        }
        // For items 2 wide or 2 tall, the icon's top bound from applyShortcutInfo is added;
        // hotseatPaddingBottom 120, iconPixelSize 80 and a top of 50 give (int)(40 / 2.1) + 50 =
        // 19 + 50 = 69.
        int padding = 0;
        ItemInfo2 mInfo = (ItemInfo2)getTag();
        if(mInfo != null) {
        	if((mInfo.spanX == 2 || mInfo.spanY == 2)) {
	        	if(getCompoundDrawables()[1] != null) {
	        		padding = getCompoundDrawables()[1].getBounds().top;
	        	}
        	}
        }
        
        setCompoundDrawablePadding((int)((grid.hotseatPaddingBottom-grid.iconPixelSize)/2.1f) + padding);
    }

    @Override
    public final boolean setFrame(int left, int top, int right, int bottom) {
        // Flags any edge change so draw resizes the background lazily on the next frame.
        if (getLeft() != left || getRight() != right || getTop() != top || getBottom() != bottom) {
            boundsChanged = true;
        }
        return super.setFrame(left, top, right, bottom);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        // Applies the profile's text size, label color, shadows and typeface unless the profile
        // text size is 0 or the hide-label preference is on; then the text goes transparent and
        // shadows are off. iconSize is set in both cases.
        LauncherAppState app = LauncherAppState.getInstance(getContext());
        DeviceProfile2 grid = (DeviceProfile2) app.profileHolder.profile;

        if (grid.desktopTextSize != 0 && !PreferenceManager.getDefaultSharedPreferences(getContext())
                .getBoolean("pref_desktop_hide_icon_label", false)) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, grid.desktopTextSize);
            setTextColor(LauncherPrefs.getDesktopIconLabelColor(getContext()));
            setShadowsEnabled(sShadowsForced || Launcher.labelShadowsEnabled);
            if (grid.iconTypeface != null) {
                setTypeface(grid.iconTypeface, grid.iconFontStyle);
            }
        } else {
            setTextVisibility(false);
            setShadowsEnabled(false);
        }
        iconSize = (int) grid.iconSize;
    }

    @Override
    public final boolean verifyDrawable(Drawable who) {
        // Lets the captured background invalidate and animate through this view, since the view
        // set itself as its callback.
        return who == originalBackground || super.verifyDrawable(who);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The background callback is set on attach and cleared again on detach.
        if (originalBackground != null) {
            originalBackground.setCallback(this);
        }
        // A calendar icon registers an updater while attached. The updater is created on attach
        // and dropped on detach.
        if (isCalendar) {
            if (calendarListener == null) {
                calendarListener = new BubbleTextUpdater(this);
            }
            if (calendarListener != null) {
                UpdaterRegistry.register(this.getContext(), calendarListener);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (originalBackground != null) {
            originalBackground.setCallback(null);
        }
        // Unregisters whether or not the view still counts as a calendar, so an updater left from
        // an earlier calendar tag is still dropped.
        if (calendarListener != null) {
            UpdaterRegistry.unregister(calendarListener);
            calendarListener = null;
        }
    }

    @Override
    public void setTag(Object tag) {
        // A non-null tag must be an ItemInfo2 or the cast throws; each one posts an ItemCheckTask
        // to the worker thread with the item id and the current stack trace, which super.setTag
        // calls in this class skip.
        if (tag != null) {
        	ItemInfo2 itemInfo = (ItemInfo2) tag;
            final HandlerThread handlerThread = LauncherModel.workerThread;
            LauncherModel.runOnWorkerThread(new ItemCheckTask(itemInfo.id, itemInfo, new Throwable().getStackTrace()));
        }
        super.setTag(tag);
    }
    
    public void setShadowsEnabled(boolean enabled) {
        shadowsEnabled = enabled;
        // Clearing the shadow layer matters when shadows turn off, since draw then no longer sets
        // one; invalidate redraws with the new setting.
        getPaint().clearShadowLayer();
        invalidate();
    }
    
    public void setShakeView(Context context){
    	// For non-premium users, posts a TaskRunnable5 for this view with the value 16, to run 5
    	// seconds later.
    	if(!LauncherUtils3.isPremium(context)){
    		this.postDelayed(new TaskRunnable5(this, 16), 5000L);
    	}
    }
}
