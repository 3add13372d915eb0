/*
 * Shows a launcher folder as a grid icon: a name label, a preview image behind it, a preview style
 * drawn over the children, and an expand layout that can take the preview's place. Three static
 * factories inflate the view, build and bind a Folder panel to the same FolderInfo, and register
 * the icon as that info's listener, so title and item changes come back as callbacks that refresh
 * and redraw it. Drops flow through canAcceptItem, then acceptDrop or animateItemToFolder, which
 * hand the animation to the cached preview style and add the item to the model. dropIntoWorkspace
 * grows a placed folder into a multi-cell block, and makeFolder merges two shortcuts into a new
 * folder. The static shape helpers set corner radii from the icon-shape preference.
 */
package com.r.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.HandlerThread;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;
import java.util.Collections;

import unnamed.ActionRunnable;
import unnamed.PreviewItem;
import unnamed.AnimatedTarget;
import unnamed.FolderIconMoveTask;
import unnamed.PreviewSlotTouchListener;
import unnamed.LauncherViews;
import unnamed.PrefsManager;
import unnamed.TaskRunnable2;
import unnamed.ShortcutInfo2;
import unnamed.FolderMetrics;
import unnamed.HueComparator;
import unnamed.FolderShadowDrawer;
import unnamed.LauncherAppState;
import unnamed.FolderListener;
import unnamed.FolderInfo;
import unnamed.DragState;
import unnamed.AppInfo;
import unnamed.FolderPreviewRenderer;
import unnamed.IconAnalyzer;
import unnamed.Utilities;
import unnamed.FolderPreviewDrawer;
import unnamed.ThrowHelper;
import unnamed.AppUtils;
import unnamed.FolderPreviewDrawer2;
import unnamed.TouchTracker;
import unnamed.FolderHolder;
import unnamed.FolderPreviewDrawer3;
import unnamed.FolderPreviewAnimator;
import unnamed.FolderPreviewLayout;
import unnamed.ItemInfo2;
import unnamed.LauncherPrefs;
import unnamed.FolderPreviewBasic;
import unnamed.DeviceProfile2;
import unnamed.FolderPreviewRenderer2;

/**
 * Each factory registers the icon on its FolderInfo through addListener, so title, item and change
 * callbacks from that info arrive here.
 */
public class FolderIcon extends FrameLayout implements FolderListener {
    /**
     * Shared by every FolderIcon; onSaveInstanceState sets it back to true.
     */
    public static boolean sFreshState = true;
    public FolderShadowDrawer previewParams;
    public FolderInfo folderInfo;
    public LauncherViews launcher;
    public Folder folder;
    public FolderExpandLayout expandLayout;
    public BubbleTextView folderIconName;
    public ImageView previewBackground;
    public int previewRadius;
    /**
     * Stays null until a factory builds a FolderMetrics for the icon after its Folder is bound.
     */
    public FolderMetrics dropHelper = null;
    public int iconCornerRadius;
    /**
     * Items that arrive through an animated drop; animateItemToFolder appends each one after
     * adding it to the model.
     */
    public final ArrayList flyingItems;
    /**
     * Starts true, so onTouchEvent plays no release animation until something sets this to false.
     */
    public boolean suppressTouchAnimation;
    public final TouchTracker longPressHelper;
    /**
     * Cache behind getPreviewStyle; it is null until that method first runs, so other code reads
     * it through the getter.
     */
    public AnimatedTarget previewStyle;

    /**
     * The defaults of 5 and 0 stay in place for any icon shape that applyPreviewRadius or
     * applyShapeRadius does not list.
     */
    public FolderIcon(final Context context, final AttributeSet set) {
        super(context, set);
        this.flyingItems = new ArrayList();
        this.previewRadius = 5;
        this.iconCornerRadius = 0;
        this.suppressTouchAnimation = true;
        this.longPressHelper = new TouchTracker(this);
        this.previewParams = new FolderShadowDrawer(this);
    }

    /**
     * Sets iconCornerRadius from the stored icon-shape preference. It returns early without
     * previewParams, and a shape missing from the switch leaves the current value as it is, 0 on a
     * new icon.
     */
    public static void applyShapeRadius(final Context context, final FolderIcon folderIcon) {
        if (folderIcon.previewParams == null) {
            return;
        }
        final int[] defaultGridSpans = LauncherPrefs.defaultGridSpans;
        final String u = PrefsManager.getInstance(context).getIconShape(PrefsManager.getPrefsName(context));
        final boolean android12OrLater = Utilities.isAndroid12OrLater;
        switch (u) {
            case "shape1":
            case "shape13":
            case "shape7":
            case "teardrop":
            case "heart":
            case "shape5":
                folderIcon.iconCornerRadius = 3;
                break;
            case "shape6":
            case "shape8":
            case "shape12":
            case "shape11":
            case "octagon":
            case "hive":
                folderIcon.iconCornerRadius = -3;
                break;
            case "round_square":
            case "squircle":
            case "square_small_corner":
                // The radius scales with the preview icon size: an iconSize of 100 gives 100 ×
                // 0.089999974 / 2 ≈ 4.4999, cast to 4.
                folderIcon.iconCornerRadius = (int) (folderIcon.previewParams.iconSize * 0.089999974F / 2.0F);
                break;
            case "shape3":
            case "circle":
                folderIcon.iconCornerRadius = 8;
                break;
            case "square":
                // With an iconSize of 100 this is 100 × 0.20999998 / 2 ≈ 10.4999, cast to 10.
                folderIcon.iconCornerRadius = (int) (folderIcon.previewParams.iconSize * 0.20999998F / 2.0F);
                break;
            case "ios_roundsq":
                folderIcon.iconCornerRadius = 18;
                break;
        }
    }

    /**
     * Sets previewRadius from the same icon-shape preference as applyShapeRadius, with its own
     * table of shapes; an unlisted shape keeps the current value, 5 on a new icon.
     */
    public static void applyPreviewRadius(final Context context, final FolderIcon folderIcon) {
        final int[] defaultGridSpans = LauncherPrefs.defaultGridSpans;
        final String u = PrefsManager.getInstance(context).getIconShape(PrefsManager.getPrefsName(context));
        final boolean android12OrLater = Utilities.isAndroid12OrLater;
        if (folderIcon.previewParams == null) {
            return;
        }
        switch (u) {
            case "circle":
                folderIcon.previewRadius = 8;
                break;
            case "square":
                folderIcon.previewRadius = (int) (folderIcon.previewParams.iconSize * 0.20999998F / 2.0F);
                break;
            case "shape4":
            case "shape5":
            case "shape6":
            case "shape9":
                folderIcon.previewRadius = -1;
                break;
            case "round_square":
            case "squircle":
            case "square_small_corner":
                // The cast comes before the integer halving: an iconSize of 115 gives (int)
                // 10.3499 = 10, then 10 / 2 = 5.
                folderIcon.previewRadius = (int) (folderIcon.previewParams.iconSize * 0.089999974F) / 2;
                break;
            case "hive":
            case "shape12":
            case "shape13":
            case "shape15":
                folderIcon.previewRadius = 12;
                break;
            case "ios_roundsq":
                folderIcon.previewRadius = 18;
                break;
            case "shape11":
                folderIcon.previewRadius = 25;
                break;
        }
    }

    /**
     * Reading the resource goes through getPreviewStyle, so it builds the preview style if none is
     * cached yet.
     */
    private int getPreviewBackground() {
        return getPreviewStyle().getBackgroundResource();
    }

    /**
     * Builds the multi-slot preview variant: it has no click listener of its own, and each preview
     * slot gets one in updatePreviewImages instead.
     */
    public static FolderIcon createPreviewIcon(final Launcher launcher, final ViewGroup viewGroup, final FolderInfo folderInfo) {
        final FolderIcon folderIcon = (FolderIcon) LayoutInflater.from(launcher).inflate(R.layout.super_folder_icon, viewGroup, false);
        folderIcon.setClipToPadding(false);
        folderIcon.folderIconName = (BubbleTextView) folderIcon.findViewById(R.id.folder_icon_name);
        folderIcon.setTag(folderInfo);
        folderIcon.setOnLongClickListener(launcher);
        folderIcon.folderInfo = folderInfo;
        folderIcon.launcher = launcher;
        try {
            // If the title format fails, the icon keeps no content description and creation goes
            // on.
            folderIcon.setContentDescription(String.format(launcher.getString(R.string.folder_name_format), folderInfo.title));
        } catch (Exception ex) {
        }
        final String tag = Folder.TAG;
        final Folder folder = Folder.fromXml(launcher, LayoutInflater.from(launcher));
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(launcher);
        final int backgroundColor = defaultSharedPreferences.getInt("pref_folder_background_color", -1);
        // -1 is the default when the key is missing; in that case the Folder keeps its own
        // background.
        if (backgroundColor != -1) {
            folder.setFolderBackground(backgroundColor);
        }
        folder.setDragController(launcher.dragController);
        folder.setFolderIcon(folderIcon);
        folder.bind(folderInfo);
        // The folder must be stored before updatePreviewImages, which reads the icon's folder to
        // fill the slots.
        folderIcon.folder = folder;
        folderIcon.dropHelper = new FolderMetrics(launcher, folderIcon);
        // From here on this icon gets the info's title, item and change callbacks.
        folderInfo.addListener(folderIcon);
        updatePreviewImages(launcher, folderIcon);
        return folderIcon;
    }

    /**
     * Builds the standard icon whose preview background is sized to the device icon size. It
     * passes true to updatePreview, so the edit-mode drawable is shown unless the info is expanded
     * and has a cover.
     */
    public static FolderIcon createFolderIcon(final Launcher launcher, final ViewGroup viewGroup, final FolderInfo folderInfo) {
        final FolderIcon folderIcon = (FolderIcon) LayoutInflater.from(launcher).inflate(R.layout.folder_icon, viewGroup, false);
        folderIcon.setClipToPadding(false);
        folderIcon.folderIconName = (BubbleTextView) folderIcon.findViewById(R.id.folder_icon_name);
        folderIcon.folderIconName.setText(folderInfo.title);
        folderIcon.previewBackground = (ImageView) folderIcon.findViewById(R.id.preview_background);
        final DeviceProfile2 deviceProfile = (DeviceProfile2) LauncherAppState.getInstance(launcher).profileHolder.profile;
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) folderIcon.previewBackground.getLayoutParams();
        float folderScale;
        // The container scale applies only while launcher.isPaused3 is set; otherwise the preview
        // keeps the plain icon size.
        if (launcher.isPaused3) {
            folderScale = getFolderScale(launcher, folderInfo);
        } else {
            folderScale = 1.0f;
        }
        // The preview background is made square: an iconPixelSize of 120 with a scale of 0.8 gives
        // a width and height of 96.
        layoutParams.height = (layoutParams.width = (int) (deviceProfile.iconPixelSize * folderScale));
        folderIcon.setTag(folderInfo);
        folderIcon.setOnClickListener(launcher);
        folderIcon.setOnLongClickListener(launcher);
        folderIcon.folderInfo = folderInfo;
        folderIcon.launcher = launcher;
        try {
            folderIcon.setContentDescription(String.format(launcher.getString(R.string.folder_name_format), folderInfo.title));
        } catch (Exception ex) {
        }
        folderIcon.updatePreview(folderInfo, true);
        final String tag = Folder.TAG;
        final Folder folder = Folder.fromXml(launcher, LayoutInflater.from(launcher));
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(launcher);
        final int backgroundColor = defaultSharedPreferences.getInt("pref_folder_background_color", -1);
        if (backgroundColor != -1) {
            folder.setFolderBackground(backgroundColor);
        }
        folder.setDragController(launcher.dragController);
        folder.setFolderIcon(folderIcon);
        folder.bind(folderInfo);
        folderIcon.folder = folder;
        // The name view gets the same scale that sized the preview.
        folderIcon.folderIconName.setIconInvisible(folderScale);
        folderIcon.dropHelper = new FolderMetrics(launcher, folderIcon);
        folderInfo.addListener(folderIcon);
        return folderIcon;
    }

    /**
     * Builds an icon from any layout id for any LauncherViews host. launcherViews must also be a
     * Context, because it is cast to one for inflation and preferences.
     */
    public static FolderIcon createFolderIconWithLayout(final int layoutId, final LauncherViews launcherViews, final ViewGroup viewGroup, final FolderInfo folderInfo) {
        final Context context = (Context) launcherViews;
        final FolderIcon folderIcon = (FolderIcon) LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        folderIcon.setClipToPadding(false);
        folderIcon.folderIconName = (BubbleTextView) folderIcon.findViewById(R.id.folder_icon_name);
        folderIcon.folderIconName.setText(folderInfo.title);
        folderIcon.previewBackground = (ImageView) folderIcon.findViewById(R.id.preview_background);
        final DeviceProfile2 deviceProfile = (DeviceProfile2) LauncherAppState.getInstance(context).profileHolder.profile;
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) folderIcon.previewBackground.getLayoutParams();
        final boolean isLauncher = launcherViews instanceof Launcher;
        float folderScale;
        // Scaling is considered only when the host is a Launcher whose isPaused3 is set; any other
        // host uses scale 1.
        if (isLauncher && ((Launcher) launcherViews).isPaused3) {
            folderScale = getFolderScale(context, folderInfo);
        } else {
            folderScale = 1.0f;
        }
        layoutParams.height = (layoutParams.width = (int) (deviceProfile.iconPixelSize * folderScale));
        // visible picks the preview style and the preview drawable later, so it must be set before
        // setPreviewBackground runs.
        folderInfo.visible = FolderInfo.isCoverAllowed(context, folderInfo.id);
        folderInfo.isEditing = FolderInfo.isMostUsed(context, folderInfo.id);
        folderIcon.setTag(folderInfo);
        // Only a Launcher host gets the click listener, and no long-click listener is set here.
        if (isLauncher) {
            folderIcon.setOnClickListener((Launcher) launcherViews);
        }
        folderIcon.folderInfo = folderInfo;
        folderIcon.launcher = launcherViews;
        try {
            folderIcon.setContentDescription(String.format(context.getString(R.string.folder_name_format), folderInfo.title));
        } catch (Exception ex) {
        }
        final String tag = Folder.TAG;
        final Folder folder = Folder.fromXml(context, LayoutInflater.from(context));
        folder.launcher = launcherViews;
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final int backgroundColor = defaultSharedPreferences.getInt("pref_folder_background_color", -1);
        if (backgroundColor != -1) {
            folder.setFolderBackground(backgroundColor);
        }
        folder.setDragController(launcherViews.getController());
        folder.setFolderIcon(folderIcon);
        // The folder is stored before bind and before setPreviewBackground, because the preview
        // drawable for a folder that is not visible comes from the folder's first item view.
        folderIcon.folder = folder;
        folder.bind(folderInfo);
        folderIcon.setPreviewBackground(folderInfo);
        folderIcon.dropHelper = new FolderMetrics(context, folderIcon);
        folderInfo.addListener(folderIcon);
        folderIcon.folderIconName.setIconInvisible(folderScale);
        // Software layer for this icon whatever the style; getPreviewStyle can change the layer
        // type again later.
        folderIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // dropIntoWorkspace sets isLocked, so a locked folder that is rebuilt shows its expand
        // layout again right away.
        if (folderInfo.isLocked) {
            folderIcon.showExpandLayout();
        }
        return folderIcon;
    }

    /**
     * The scale comes only from the folder's container id; its other fields are not used.
     */
    public static float getFolderScale(final Context context, final FolderInfo folderInfo) {
        return getGridScale((int) folderInfo.container, context);
    }

    /**
     * Container -200 multiplies by getDrawerIconScale and -100 by getDesktopIconScale; any other
     * container returns 1.0. For example, -100 with a desktop scale of 0.9 returns 0.9.
     */
    public static float getGridScale(final int container, final Context context) {
        float scale = 1.0f;
        switch (container) {
            case -200: {
                scale *= LauncherPrefs.getDrawerIconScale(context);
                break;
            }
            case -100: {
                scale *= LauncherPrefs.getDesktopIconScale(context);
                break;
            }
        }
        return scale;
    }

    /**
     * Fills up to four preview slots, in order, with the folder's items in reading order. Slot ids
     * missing from the layout are skipped, so the slots that remain close up the gap.
     */
    public static void updatePreviewImages(final Launcher launcher, final FolderIcon folderIcon) {
        final ImageView imageView = (ImageView) folderIcon.findViewById(R.id.preview_image_1);
        final ImageView imageView2 = (ImageView) folderIcon.findViewById(R.id.preview_image_2);
        final ImageView imageView3 = (ImageView) folderIcon.findViewById(R.id.preview_image_3);
        final ImageView imageView4 = (ImageView) folderIcon.findViewById(R.id.preview_image_4);
        final ArrayList<View> itemsInReadingOrder = folderIcon.folder.getItemsInReadingOrder();
        final ArrayList list = new ArrayList();
        if (imageView != null) {
            list.add(imageView);
        }
        if (imageView2 != null) {
            list.add(imageView2);
        }
        if (imageView3 != null) {
            list.add(imageView3);
        }
        if (imageView4 != null) {
            list.add(imageView4);
        }
        // Only as many slots as both lists allow are filled: 2 items and 4 slots fill slots 0 and
        // 1.
        final int min = Math.min(itemsInReadingOrder.size(), list.size());
        for (int i = 0; i < min; ++i) {
            final ImageView imageView5 = (ImageView) list.get(i);
            final TextView textView = (TextView) itemsInReadingOrder.get(i);
            // Index 1 of getCompoundDrawables is the top drawable, which is the item's icon here;
            // the tag carries the item info to the launcher's click handler.
            imageView5.setImageDrawable(textView.getCompoundDrawables()[1]);
            imageView5.setTag(textView.getTag());
            imageView5.setOnClickListener(launcher);
            imageView5.setOnTouchListener(new PreviewSlotTouchListener(launcher, 0));
        }
        // Clear the preview slots that have no folder item left
        if (min < list.size()) {
            for (int j = min; j < list.size(); ++j) {
                final ImageView imageView6 = (ImageView) list.get(j);
                imageView6.setImageDrawable(null);
                imageView6.setTag(null);
                imageView6.setOnClickListener(null);
                imageView6.setOnTouchListener(null);
            }
        }
    }

    @Override
    public final void onTitleChanged(final String text) {
        this.folderIconName.setText(text.toString());
        try {
            this.setContentDescription(String.format(this.getContext().getString(R.string.folder_name_format), text));
        } catch (Exception ex) {
        }
    }

    @Override
    public final void cancelLongPress() {
        // Cancels the View's own pending long press and the tracker's as well, so neither can fire
        // after a cancel.
        super.cancelLongPress();
        this.longPressHelper.cancelLongPress();
    }

    /**
     * The expand layout is inflated once and reused. It is added only when it is not already
     * attached to this icon.
     */
    public final void showExpandLayout() {
        if (this.expandLayout == null) {
            this.expandLayout = (FolderExpandLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.folder_expand_layout, this, false);
        }
        // setupLayout runs on every call, even when the cached layout is reused.
        this.expandLayout.setupLayout(this);
        if (this.expandLayout.getParent() != this) {
            this.addView(this.expandLayout);
        }
        // INVISIBLE keeps the preview's space. The expand layout copies its top margin so both
        // start at the same height.
        this.previewBackground.setVisibility(View.INVISIBLE);
        ((ViewGroup.MarginLayoutParams) this.expandLayout.getLayoutParams()).topMargin = ((ViewGroup.MarginLayoutParams) this.previewBackground.getLayoutParams()).topMargin;
        this.requestLayout();
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
        // Children draw first, so a preview style draws on top of them.
        super.dispatchDraw(canvas);
        if (this.folderInfo.itemType == 2) {
            // For itemType 2, while the expand layout is attached the style only prepares a
            // drawable from the first item's bitmap and draws nothing; once it is detached, the
            // style draws the preview itself.
            if (this.expandLayout != null && this.expandLayout.getParent() == this) {
                if (this.previewStyle != null && this.getFolderInfo().items.size() > 0) {
                    this.previewStyle.prepareDrawable(new BitmapDrawable(((ShortcutInfo2) this.getFolderInfo().items.get(0)).iconBitmap));
                }
            } else {
                this.getPreviewStyle().drawPreview(canvas);
            }
        } else if (this.folder != null && this.folder.getItemCount() != 0) {
            final LauncherViews launcher = this.launcher;
            if (launcher instanceof Launcher) {
                updatePreviewImages((Launcher) launcher, this);
            }
        }
    }

    public final void addItem(final ShortcutInfo2 shortcutInfo2) {
        // Only the model is changed here, with no animation; animateItemToFolder is the path that
        // animates.
        this.folderInfo.addItem(shortcutInfo2);
    }

    @Override
    public final void onItemAdded(final ShortcutInfo2 shortcutInfo2) {
        // Both calls are needed: invalidate redraws the preview, and requestLayout lets the
        // measured size follow a change in items.
        this.invalidate();
        this.requestLayout();
    }

    @Override
    public final void onItemRemoved(final ShortcutInfo2 shortcutInfo2) {
        this.invalidate();
        this.requestLayout();
    }

    public FolderExpandLayout getExpandLayout() {
        return this.expandLayout;
    }

    public Folder getFolder() {
        return this.folder;
    }

    public FolderInfo getFolderInfo() {
        return this.folderInfo;
    }

    public boolean getTextVisible() {
        // Visibility 0 is View.VISIBLE, so INVISIBLE and GONE both count as hidden.
        return this.folderIconName.getVisibility() == 0;
    }

    public final void playEntryAnimation() {
        // Puts the icon at zero alpha and zero scale before the pop-in animator starts, so it
        // begins from nothing.
        this.setAlpha(0.0f);
        this.setScaleX(0.0f);
        this.setScaleY(0.0f);
        Launcher.createPopInAnimator(0, this).start();
    }

    @Override
    public final void onChanged() {
        // For itemType -2 the preview slots are filled again; a FolderPreviewRenderer style syncs
        // its items.
        if (this.folderInfo.itemType == -2) {
            final LauncherViews launcher = this.launcher;
            if (launcher instanceof Launcher) {
                updatePreviewImages((Launcher) launcher, this);
            }
        }
        final AnimatedTarget previewStyle = this.getPreviewStyle();
        if (previewStyle instanceof FolderPreviewRenderer) {
            ((FolderPreviewRenderer) previewStyle).syncItems(true);
        }
        final FolderExpandLayout expandLayout = this.expandLayout;
        if (expandLayout != null) {
            final RecyclerView recyclerView = expandLayout.recyclerView;
            if (recyclerView != null) {
                final FolderHolder adapter = (FolderHolder) recyclerView.getAdapter();
                if (adapter != null) {
                    // A new sorted copy of the adapter's items replaces sortedItems, ordered by
                    // HueComparator(3, 0); the adapter's items list keeps its own order.
                    Collections.sort(adapter.sortedItems = new ArrayList(adapter.items), new HueComparator(3, 0));
                    adapter.notifyDataSetChanged();
                }
            }
        }
        this.invalidate();
        this.requestLayout();
    }

    public final AnimatedTarget getPreviewStyle() {
        final int folderPreviewStyle = LauncherPrefs.getFolderPreviewStyle(this.getContext());
        // The style is rebuilt only when none is cached, or when the folder is visible and the
        // stored style id differs from the preference. While the folder is not visible, a cached
        // style stays even after the preference changes.
        if (this.previewStyle == null || (this.previewStyle.getStyleId() != folderPreviewStyle && this.folderInfo.visible)) {
            final Rect tempRect = AnimatedTarget.sTempRect;
            AnimatedTarget previewStyle;
            // A folder that is not visible always gets the basic preview, whatever the style
            // preference says.
            if (!this.folderInfo.visible) {
                final FolderPreviewBasic basic = new FolderPreviewBasic(this);
                previewStyle = basic;
                basic.animating = false;
                basic.currentItem = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                basic.nextItem = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                basic.lastIndex = -1;
            }
            else {
                // Preference values 0 to 6 each choose a class and set its starting fields: with a
                // preference of 3 on a visible folder whose cached style id is 1, a new
                // FolderPreviewDrawer3 takes its place.
                switch (folderPreviewStyle) {
                    case 0:
                        previewStyle = new FolderPreviewRenderer2(this);
                        break;
                    case 1: {
                        final FolderPreviewDrawer drawer = new FolderPreviewDrawer(this);
                        previewStyle = drawer;
                        drawer.singleIcon = false;
                        drawer.currentSlot = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                        drawer.lastSlot = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                        drawer.padding = -1;
                        drawer.scale = 1.0f;
                        drawer.densityFactor = 1.0f;
                        break;
                    }
                    case 2: {
                        final FolderPreviewDrawer2 drawer2 = new FolderPreviewDrawer2(this);
                        previewStyle = drawer2;
                        drawer2.showingPlaceholder = false;
                        drawer2.backgroundPreview = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                        drawer2.currentPreview = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                        drawer2.lastHeight = -1;
                        break;
                    }
                    case 3: {
                        final FolderPreviewDrawer3 drawer3 = new FolderPreviewDrawer3(this);
                        previewStyle = drawer3;
                        drawer3.hasPendingDrop = false;
                        drawer3.pendingItemState = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                        drawer3.firstItemState = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                        drawer3.previewPadding = -1;
                        break;
                    }
                    case 4: {
                        final FolderPreviewAnimator animator = new FolderPreviewAnimator(this);
                        previewStyle = animator;
                        new Rect();
                        animator.useDragPreview = false;
                        animator.dragPreview = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                        animator.lastPreview = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                        animator.lastHeight = -1;
                        break;
                    }
                    case 5: {
                        final FolderPreviewLayout layout = new FolderPreviewLayout(this);
                        previewStyle = layout;
                        layout.showFolderPreview = false;
                        layout.hoverSlot = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                        layout.lastSlot = new PreviewItem(0.0f, 0.0f, 0.0f, 0);
                        layout.targetHeight = -1;
                        break;
                    }
                    case 6: {
                        final FolderPreviewRenderer renderer = new FolderPreviewRenderer(this);
                        previewStyle = renderer;
                        renderer.tempBounds = new Rect();
                        renderer.tmpPosition = new float[2];
                        renderer.items = new ArrayList<>();
                        renderer.paint = new Paint();
                        renderer.tailItem = new PreviewItem(0.0f, 0.0f, 0.0f, 255);
                        break;
                    }
                    // Any value outside 0 to 6 falls back to the same renderer as value 0.
                    default:
                        previewStyle = new FolderPreviewRenderer2(this);
                        break;
                }
            }
            this.previewStyle = previewStyle;
            final boolean isRenderer = this.previewStyle instanceof FolderPreviewRenderer;
            // The layer type is only adjusted when the icon cache is off: software for
            // FolderPreviewRenderer and none for every other style.
            if (!Utilities.enableIconCache) {
                if (isRenderer) {
                    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                else {
                    this.setLayerType(View.LAYER_TYPE_NONE, null);
                }
            }
        }
        if (this.previewStyle != null) {
            return this.previewStyle;
        }
        ThrowHelper.failRuntime("FolderPreviewStyleProvider is null");
        return null;
    }

    /**
     * Marks the folder locked and grows it in place: a spanIndex of 1 asks for 3×1 cells and any
     * other value for 2×2. It looks for room on the current drop layout first, then on later
     * pages, and then adds a new screen.
     */
    public final void dropIntoWorkspace(final int spanIndex) {
        final FolderInfo folderInfo = this.getFolderInfo();
        folderInfo.isLocked = true;
        folderInfo.spanIndex = spanIndex;
        final Workspace workspace = this.launcher.getWorkspace();
        if (workspace != null) {
            int spanX;
            int spanY;
            if (spanIndex == 1) {
                spanX = 3;
                spanY = 1;
            }
            else {
                spanX = 2;
                spanY = 2;
            }
            CellLayout currentDropLayout = workspace.getCurrentDropLayout();
            int targetPage = -1;
            final int[] array = { -1, -1 };
            final int[] array2 = new int[2];
            // array2 gets this icon's position in drag-layer coordinates, which is the anchor for
            // the nearest-area search.
            Utilities.mapDescendantToAncestor(this, this.launcher.getDragLayer(), array2, false);
            // array receives the chosen cell, or keeps -1 in both entries when no area of spanX ×
            // spanY fits.
            currentDropLayout.findNearestArea(array2[0], array2[1], spanX, spanY, this, true, array);
            long screenId = folderInfo.screenId;
            final CellLayout originalLayout = currentDropLayout;
            // The fallback runs only when both coordinates are still negative.
            if (array[0] < 0 && array[1] < 0) {
                // Look for room on the following pages first
                for (int i = workspace.getCurrentPage(); i < workspace.getPageCount(); ++i) {
                    final CellLayout cellLayout = (CellLayout) workspace.getChildAt(i);
                    if (cellLayout.findCellForSpan(spanX, spanY, array)) {
                        screenId = workspace.getIdForScreen(cellLayout);
                        targetPage = workspace.getPageIndexForScreenId(screenId);
                        currentDropLayout = cellLayout;
                        break;
                    }
                }
                // No room anywhere: add a new screen
                if (array[0] < 0 && array[1] < 0) {
                    // The new screen's id is one past the provider's highest id: if maxScreenId is
                    // 4, the new screen gets 5.
                    screenId = ((LauncherProvider) LauncherAppState.provider).dbHelper.maxScreenId + 1L;
                    workspace.insertNewWorkspaceScreen(screenId);
                    final LauncherAppState launcherAppState = LauncherAppState.INSTANCE;
                    // Without a LauncherAppState instance, the new screen id is not added to the
                    // model's workspaceScreens.
                    if (launcherAppState == null) {
                        final HandlerThread workerThread = LauncherModel.workerThread;
                    }
                    else {
                        launcherAppState.model.dataModel.workspaceScreens.add(screenId);
                    }
                    ((LauncherProvider) LauncherAppState.provider).dbHelper.maxScreenId = screenId;
                    final CellLayout newLayout = workspace.getScreenWithId(screenId);
                    targetPage = workspace.getPageIndexForScreenId(screenId);
                    newLayout.findCellForSpan(spanX, spanY, array);
                    workspace.requestLayout();
                    currentDropLayout = newLayout;
                }
            }
            // If even the new screen's findCellForSpan finds no cell, nothing is changed beyond
            // the lock flag and span index set earlier.
            if (array[0] >= 0) {
                if (array[1] >= 0) {
                    folderInfo.spanX = spanX;
                    folderInfo.spanY = spanY;
                    folderInfo.cellX = array[0];
                    folderInfo.cellY = array[1];
                    final CellLayout.LayoutParams layoutParams = (CellLayout.LayoutParams) this.getLayoutParams();
                    layoutParams.cellHSpan = folderInfo.spanX;
                    layoutParams.cellVSpan = folderInfo.spanY;
                    layoutParams.cellX = array[0];
                    layoutParams.cellY = array[1];
                    // targetPage stays -1 when the current drop layout had room, so the icon is resized in
                    // place. A page found by the scan, or a new page, hands the move to
                    // FolderIconMoveTask together with the layout the icon came from.
                    if (targetPage >= 0) {
                        folderInfo.screenId = screenId;
                        workspace.postDelayed(new FolderIconMoveTask(this, workspace, folderInfo, originalLayout, array), 0L);
                    }
                    else {
                        // The old cells are freed before the new span is marked, so the icon's own
                        // former cells count as free while the larger block is claimed.
                        currentDropLayout.markCellsAsUnoccupiedForView(this);
                        currentDropLayout.markCellsForView(layoutParams.cellX, layoutParams.cellY, spanX, spanY, currentDropLayout.occupied, true);
                        this.showExpandLayout();
                        this.requestLayout();
                        this.playEntryAnimation();
                        // The new span and cell are saved only on this in-place path; the other
                        // path passes the move to FolderIconMoveTask.
                        LauncherModel.updateItemInDatabase(this.getContext(), folderInfo);
                    }
                }
            }
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // After the usual measure, the name label is measured again at an exact height that
        // depends on the expand layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.folderIconName != null) {
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.folderIconName.getLayoutParams();
            final int size = View.MeasureSpec.getSize(heightMeasureSpec);
            // When the expand layout is attached in expandMode 0 the label gets half the height: a
            // 200 px measure spec gives it 100 px. Otherwise it gets the full height.
            if (this.expandLayout != null && this.expandLayout.getParent() == this && this.expandLayout.expandMode == 0) {
                layoutParams.height = size / 2;
                this.folderIconName.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(layoutParams.height, View.MeasureSpec.EXACTLY));
            }
            else {
                layoutParams.height = size;
                this.folderIconName.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Flips the shared sFreshState flag for all icons each time any icon saves its state.
        FolderIcon.sFreshState = true;
        return super.onSaveInstanceState();
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        final boolean onTouchEvent = super.onTouchEvent(motionEvent);
        final TouchTracker longPressHelper = this.longPressHelper;
        // Action 0 is ACTION_DOWN, which starts the tracker's long-press check; 1 and 3 are
        // ACTION_UP and ACTION_CANCEL, which end it.
        switch (motionEvent.getAction()) {
            case 0: {
                longPressHelper.postCheckForLongPress();
                break;
            }
            case 1:
            case 3: {
                // The release animation keeps its end state through setFillAfter, and an
                // ActionRunnable is posted 100 ms later on the window's decor view handler.
                if (!this.suppressTouchAnimation) {
                    final Animation loadAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.menu_customize_icon_up);
                    loadAnimation.setFillAfter(true);
                    final ActionRunnable actionRunnable = new ActionRunnable(this, 11);
                    this.startAnimation(loadAnimation);
                    ((Activity) this.getContext()).getWindow().getDecorView().getHandler().removeCallbacks(actionRunnable);
                    ((Activity) this.getContext()).getWindow().getDecorView().getHandler().postDelayed(actionRunnable, 100L);
                }
                longPressHelper.cancelLongPress();
                break;
            }
        }
        return onTouchEvent;
    }

    /**
     * Returns the background drawable under the preview. For a visible folder the choice comes
     * from the string preference pref_key_folder_preview_background, parsed as an int with "1" as
     * the default; otherwise it is the first item's top drawable.
     */
    public final Drawable getPreviewDrawable(final Context context) {
        Drawable drawable = null;
        if (this.folderInfo.visible) {
            final int[] defaultGridSpans = LauncherPrefs.defaultGridSpans;
            final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            final BitmapDrawable sDefaultIcon = Launcher.sDefaultIcon;
            final int i = Integer.parseInt(defaultSharedPreferences.getString("pref_key_folder_preview_background", "1"));
            // A style with a background resource of zero or less gives no drawable, whichever
            // background the preference picks.
            if (this.getPreviewBackground() <= 0) {
                return null;
            }
            switch (i) {
                case 1: {
                    drawable = this.getResources().getDrawable(this.getPreviewBackground());
                    break;
                }
                case 2: {
                    drawable = this.getResources().getDrawable(R.drawable.portal_square_inner_holo);
                    break;
                }
                case 3: {
                    drawable = this.getResources().getDrawable(R.drawable.portal_disc_inner_holo);
                    break;
                }
                case 4: {
                    drawable = this.getResources().getDrawable(R.drawable.portal_ring_inner_holo_dark);
                    break;
                }
                case 5: {
                    final Drawable drawable2 = this.getResources().getDrawable(R.drawable.portal_ring_inner_holo_dark);
                    final int intrinsicWidth = drawable2.getIntrinsicWidth();
                    final int intrinsicHeight = drawable2.getIntrinsicHeight();
                    // Case 5 decodes temp.png sampled to the ring drawable's intrinsic size, first
                    // from the hidden wallpapers dir and then from the wallpapers dir. If neither
                    // decodes, the result is null.
                    Bitmap decodeSampledBitmap = AppUtils.INSTANCE.decodeSampledBitmap(AppUtils.INSTANCE.getHiddenWallpapersDir() + "/temp.png", intrinsicWidth, intrinsicHeight);
                    if (decodeSampledBitmap == null) {
                        decodeSampledBitmap = AppUtils.INSTANCE.decodeSampledBitmap(AppUtils.INSTANCE.getWallpapersDir() + "/temp.png", intrinsicWidth, intrinsicHeight);
                    }
                    if (decodeSampledBitmap != null) {
                        drawable = new BitmapDrawable(decodeSampledBitmap);
                    }
                    break;
                }
                case 6: {
                    drawable = this.getResources().getDrawable(R.drawable.portal_touchwiz_style_default);
                    break;
                }
                case 7: {
                    drawable = this.getResources().getDrawable(R.drawable.portal_ring_pixel);
                    break;
                }
                case 8: {
                    drawable = this.getResources().getDrawable(R.drawable.portal_square_inner_emui);
                    break;
                }
            }
        }
        else {
            // A folder that is not visible shows its first item's top compound drawable, so it
            // depends on the folder having at least one item view.
            drawable = ((TextView) this.folder.getItemsInReadingOrder().get(0)).getCompoundDrawables()[1];
        }
        // Copy bitmap drawables so later color filters do not affect the shared source
        if (drawable != null && drawable instanceof BitmapDrawable) {
            return new BitmapDrawable(((BitmapDrawable) drawable).getBitmap());
        }
        return drawable;
    }

    public final void acceptDrop(final DragState dragState) {
        // An AppInfo is wrapped in a new ShortcutInfo2; any other drag object is cast straight to
        // ShortcutInfo2.
        final Object dragObject = dragState.dragObject;
        ShortcutInfo2 shortcutInfo2;
        if (dragObject instanceof AppInfo) {
            shortcutInfo2 = new ShortcutInfo2((AppInfo) dragObject);
        }
        else {
            shortcutInfo2 = (ShortcutInfo2) dragObject;
        }
        final Folder folder = this.folder;
        // An open folder is flagged so that it knows its items changed while it was showing.
        if (folder.isOpen) {
            folder.itemsChangedWhileOpen = true;
        }
        // The drop goes to the end of the item list at scale 1, with the drag controller passed as
        // the completion runnable.
        this.animateItemToFolder(shortcutInfo2, dragState.dragView, null, 1.0f, this.folderInfo.items.size(), dragState.dragController);
    }

    public final void animateItemToFolder(final ShortcutInfo2 shortcutInfo2, final DragView animatedDragView, final Rect rect, float scale, final int n, final Runnable runnable) {
        // The cell position is reset to -1 before the item joins the folder, so its old grid cell
        // is not carried over.
        shortcutInfo2.cellX = -1;
        shortcutInfo2.cellY = -1;
        if (animatedDragView != null) {
            final DragLayer dragLayer = this.launcher.getDragLayer();
            // With no drag layer the method returns without adding the item to the folder.
            if (dragLayer == null) {
                return;
            }
            final Rect rect2 = new Rect();
            // rect2 is where the drag view is now, in drag-layer coordinates; it is the start of
            // the drop animation.
            dragLayer.getViewRectRelativeToSelf(rect2, animatedDragView);
            Rect rect3 = rect;
            // Without a target rect, the target is this icon's rect in drag-layer coordinates; that
            // lookup gives no scale, so the caller's scale is kept.
            if (rect == null) {
                rect3 = new Rect();
                dragLayer.getDescendantRectRelativeToSelf(rect3, this);
            }
            // The style animates from rect2 to rect3 first, and only then is the item added, so
            // the model changes after the animation has begun.
            this.getPreviewStyle().onDrop(dragLayer, animatedDragView, rect2, rect3, scale, n, runnable);
            this.addItem(shortcutInfo2);
            this.flyingItems.add(shortcutInfo2);
            // The item's view inside the folder is hidden while its drag view is still flying; the
            // runnable posted 400 ms later receives the same item.
            final View view = this.folder.getViewForInfo(shortcutInfo2);
            if (view != null) {
                view.setVisibility(View.INVISIBLE);
            }
            this.postDelayed(new TaskRunnable2(18, this, shortcutInfo2), 400L);
        }
        else {
            // Without a drag view the item is added at once, with no animation and no flyingItems
            // entry.
            this.addItem(shortcutInfo2);
        }
    }

    public void setFolderIconNameColor(final int textColor) {
        if (this.folderIconName != null) {
            this.folderIconName.setTextColor(textColor);
        }
    }

    public void setFolderInfo(final FolderInfo folderInfo) {
        this.folderInfo = folderInfo;
    }

    @Override
    public final void setPadding(final int left, final int topMargin, final int right, final int bottom) {
        // A positive top value is turned into the top margin of the preview and of the expand
        // layout, and into the label's top padding. The frame itself always gets a top padding of
        // 0: setPadding(4, 12, 4, 0) gives margins of 12 and frame padding (4, 0, 4, 0).
        if (topMargin > 0 && this.folderIconName != null && this.previewBackground != null) {
            ((ViewGroup.MarginLayoutParams) this.previewBackground.getLayoutParams()).topMargin = topMargin;
            if (this.expandLayout != null) {
                ((ViewGroup.MarginLayoutParams) this.expandLayout.getLayoutParams()).topMargin = topMargin;
            }
            this.folderIconName.setPadding(left, topMargin, right, bottom);
        }
        super.setPadding(left, 0, right, bottom);
    }

    public void setPreviewBackground(final FolderInfo folderInfo) {
        // Passing false makes updatePreview use the preference-based background instead of the
        // edit-mode drawable.
        this.updatePreview(folderInfo, false);
    }

    public void setTextVisible(final boolean b) {
        // For itemType -2 the label stays hidden even when asked to show; INVISIBLE keeps its
        // space in the layout.
        if (b && this.folderInfo.itemType != -2) {
            this.folderIconName.setVisibility(View.VISIBLE);
        }
        else {
            this.folderIconName.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Chooses the preview background: an expanded folder's cover bitmap, else the preference-based
     * drawable when b is false, else the edit-mode drawable. Then it applies equal padding on all
     * four sides.
     */
    public final void updatePreview(final FolderInfo folderInfo, final boolean b) {
        Drawable drawable;
        // 10 stays as the padding for the cover and edit-mode cases, and for a folder that is not
        // visible or has no preview view.
        int padding = 10;
        if (folderInfo.isExpanded) {
            drawable = new BitmapDrawable(folderInfo.coverBitmap);
        }
        else if (!b) {
            drawable = this.getPreviewDrawable(this.getContext());
            final Context context = this.getContext();
            if (this.folderInfo.visible) {
                if (this.previewBackground != null) {
                    final int width = ((ViewGroup.MarginLayoutParams) this.previewBackground.getLayoutParams()).width;
                    final int[] defaultGridSpans = LauncherPrefs.defaultGridSpans;
                    final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                    final BitmapDrawable sDefaultIcon = Launcher.sDefaultIcon;
                    final float halfWidth;
                    // The padding follows the same background preference that getPreviewDrawable
                    // read, so the two must be kept in step.
                    switch (Integer.parseInt(defaultSharedPreferences.getString("pref_key_folder_preview_background", "1"))) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4: {
                            padding = 0;
                            break;
                        }
                        case 5:
                        case 6: {
                            halfWidth = width / 2;
                            // halfWidth comes from integer division, so a width of 121 gives 60;
                            // with an iconScale of 0.8 the padding is (1 − 0.8) × 60 = 12.
                            padding = (int) ((1.0f - IconAnalyzer.iconScale) * halfWidth);
                            break;
                        }
                        case 8: {
                            halfWidth = width / 2;
                            padding = (int) ((1.0f - IconAnalyzer.iconScale) * halfWidth);
                            final boolean android12OrLater = Utilities.isAndroid12OrLater;
                            break;
                        }
                        // Value 7 and any value without a case get a padding of 5.
                        default: {
                            padding = 5;
                            break;
                        }
                    }
                }
            }
            // A nonzero changeCount is used as the tint color over the drawable, in SRC_ATOP mode;
            // 0 means no tint.
            if (drawable != null && this.folderInfo.changeCount != 0) {
                drawable.setColorFilter(this.folderInfo.changeCount, PorterDuff.Mode.SRC_ATOP);
            }
        }
        else {
            drawable = this.getResources().getDrawable(R.drawable.edit_mode_private_folder_preview);
        }
        // Any exception while applying the padding or the image is dropped, and the preview keeps
        // its previous state.
        try {
            if (this.previewBackground != null) {
                this.previewBackground.setPadding(padding, padding, padding, padding);
                this.previewBackground.setImageDrawable(drawable);
            }
        }
        catch (Exception ex) {}
    }

    /**
     * Accepts only item types 0, 1 and 6 that span exactly 1×1 cells. The folder must also be
     * below maxItems, the item must not be this folder's own info, the info must have no pending
     * flag, and the folder's itemType must not be -4.
     */
    public final boolean canAcceptItem(final ItemInfo2 itemInfo2) {
        final int itemType = itemInfo2.itemType;
        if ((itemType == 0 || itemType == 1 || itemType == 6) && itemInfo2.spanX == 1 && itemInfo2.spanY == 1) {
            final Folder folder = this.folder;
            // The check is a strict less-than: with maxItems at 16, a folder already holding 16
            // items refuses the drop.
            if (folder.getItemCount() < folder.maxItems && itemInfo2 != this.folderInfo && !this.folderInfo.hasPending && this.folderInfo.itemType != -4) {
                return true;
            }
        }
        return false;
    }

    /**
     * A shortcut dropped on another one of the desktop or the hotseat: a folder takes the
     * target's cell, holding the target first and the dropped shortcut second. Both shortcuts
     * leave their cells; the folder is stored in the target's place and the shortcuts under the
     * folder's id.
     */
    public static FolderIcon makeFolder(final Launcher launcher, final CellLayout layout, final View targetView, final View droppedView) {
        final ShortcutInfo2 target = (ShortcutInfo2) targetView.getTag();
        final ShortcutInfo2 dropped = (ShortcutInfo2) droppedView.getTag();
        // The target's container, screen and cell are copied before its view is removed, because
        // the new folder is placed at exactly that spot.
        final long container = target.container;
        final long screenId = target.screenId;
        final int cellX = target.cellX;
        final int cellY = target.cellY;
        layout.removeView(targetView);
        if (droppedView.getParent() instanceof ViewGroup) {
            ((ViewGroup) droppedView.getParent()).removeView(droppedView);
        }
        final FolderInfo folderInfo = new FolderInfo();
        folderInfo.title = "";
        // The folder's id is read after this insert and is used both for the cell layout and as
        // the new container of the two shortcuts.
        LauncherModel.addItemToDatabase(launcher, folderInfo, container, screenId, cellX, cellY);
        final FolderIcon icon = createFolderIcon(launcher, layout, folderInfo);
        layout.addViewToCellLayout(icon, -1, (int) folderInfo.id, new CellLayout.LayoutParams(cellX, cellY, 1, 1), true);
        // The target is added before the dropped shortcut, which gives the folder its order.
        for (final ShortcutInfo2 item : new ShortcutInfo2[]{target, dropped}) {
            folderInfo.addItem(item);
            LauncherModel.moveItemInDatabase(launcher, item, folderInfo.id, 0, item.cellX, item.cellY);
        }
        return icon;
    }

    // --- folder cover (DispatchListener): the cover drawn over the preview; null when the folder shows its items ---
    public android.graphics.drawable.Drawable coverDrawable;
}
