/*
 * Shows one launcher item as a TextView, with the item's icon bitmap as the top compound drawable
 * and its title as the label. applyItem or applyEditModeItem fills the view from an AppInfo, sets
 * it as the tag and calls refreshUpdateTask, which may schedule a background icon update with this
 * view passed along as the callback. onResult then reapplies the item only if the tag is still
 * that same object. draw adds a two-pass text shadow, and drawOverlays then paints an optional
 * corner bitmap and divider line. Fast-scroll focus is animated through the fastScrollFocus
 * property, which scales the whole view.
 */
package com.r.launcher;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.r.launcher.cool.R;

import java.lang.ref.WeakReference;

import unnamed.AppInfo;
import unnamed.BooleanSettingListener;
import unnamed.DeviceProfile2;
import unnamed.ItemInfo2;
import unnamed.LauncherAppState;
import unnamed.MultiTaskRunnable2;
import unnamed.PagedViewHost;
import unnamed.ResultCallback4;
import unnamed.ShortcutInfo2;
import unnamed.ShortcutItemInfo;
import unnamed.LauncherPrefs;
import unnamed.TrackedAppInfo;
import unnamed.Utilities;

/**
 * An icon on a PagedView, drawn as a compound drawable above its label.
 */
public class PagedViewIcon extends TextView implements ResultCallback4 {
    /**
     * Bitmap of the item currently shown, set by applyItem and applyEditModeItem and wrapped into
     * the top compound drawable.
     */
    public Bitmap icon;

    /**
     * Host told through setSelectedIcon when this view becomes pressed; applyItem called from
     * onResult sets it to null, so such views notify nobody.
     */
    public PagedViewHost pressListener;

    /**
     * When true, releasing a press leaves the 0.4 pressed alpha in place instead of restoring 1.0.
     */
    public boolean alphaLocked = false;
    /** The icon shows an ad entry of the recents row (badge 107), not an installed app. */
    public boolean isAdIcon;

    /**
     * Enables the two-pass label shadow in draw, which is only applied while the paint color is
     * -1.
     */
    public boolean shadowsEnabled = true;

    /**
     * Last color passed to setTextColor, kept so setTextVisibility(true) can restore it after the
     * label was made transparent.
     */
    public int textColor;
    
    /**
     * Current fast-scroll focus from 0 to 1, driven by fastScrollAnimator and turned into a scale
     * in setFastScrollFocus.
     */
    public float fastScrollFocus;
    
    /**
     * Optional bitmap drawn at the icon's right edge by drawOverlays; null draws nothing.
     */
    public Bitmap cornerBitmap;
    
    /**
     * suppressLayout turns requestLayout into a no-op; cornerAboveText moves the corner bitmap
     * down to the icon's bottom edge; fastScrollActive is the last target passed to
     * setFastScrollFocused.
     */
    public boolean cornerAboveText, fastScrollActive, suppressLayout = false;

    /**
     * Whether setUpdatePoint last put the badge in front of the title.
     */
    public boolean updatePoint=false;

    /**
     * Background icon update scheduled by refreshUpdateTask; it is removed from its handler before
     * a new one is scheduled and cleared in onResult.
     */
    public BooleanSettingListener pendingUpdate;

    // Divider state
    public boolean showDivider = false;
    /**
     * Each fade flag pulls that end of the divider in by 50 px.
     */
    public boolean fadeLeftEdge = false;
    public boolean fadeRightEdge = false;
    /**
     * Divider thickness in pixels, 1dp as converted by setEdgeFlags; zero until that method runs.
     */
    public float dividerHeight;
    
    /**
     * Running focus animation, cancelled before a new one starts so two animators never drive the
     * property at once.
     */
    public ObjectAnimator fastScrollAnimator;

    /**
     * Cached badge drawable for setUpdatePoint, loaded on first use and dropped when the badge is
     * turned off.
     */
    public BitmapDrawable updateBadge;

    public PagedViewIcon(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initializers run after the super constructor, so getResources already works here.
     */
    public final Resources resources = this.getResources();

    public PagedViewIcon(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The tag is compared by identity, so a result for an item this view no longer shows is
     * ignored.
     */
    @Override
    public final void onResult(final ItemInfo2 itemInfo) {
        if (this.getTag() == itemInfo) {
            this.pendingUpdate = null;
            // Set before and cleared after the apply call, so the layout requests triggered by
            // setCompoundDrawables and setText inside it are dropped.
            this.suppressLayout = true;
            if (itemInfo instanceof AppInfo) {
                if (this.pressListener instanceof EditModePagedView) {
                    this.applyEditModeItem((AppInfo) itemInfo, this.pressListener);
                } else {
                    this.applyItem((AppInfo) itemInfo, null);
                }
            }
            this.suppressLayout = false;
        }
    }

    /**
     * Matches applyItem except that the drawable is created with first argument 5 instead of 2.
     */
    public final void applyEditModeItem(final AppInfo info, final PagedViewHost host) {
        this.icon = info.iconBitmap;
        this.pressListener = host;

        // Gives tracked items a weak back reference to this view, so holding the item does not
        // keep the view alive.
        if (info instanceof TrackedAppInfo) {
            ((TrackedAppInfo) info).viewRef = new WeakReference<>(this);
        }

        this.setCompoundDrawables(
                null, Utilities.createFastBitmapDrawable(
                        5, this.getContext(), this.icon),
                null, null
                );
        this.applyCompoundPadding();

        this.setText(info.title);
        this.setTag(info);
        // Runs last because it reads the tag set just above.
        this.refreshUpdateTask();
    }

    public final void applyItem(final AppInfo info, final PagedViewHost host) {
        this.icon = info.iconBitmap;
        this.pressListener = host;
        if (info instanceof TrackedAppInfo) {
            ((TrackedAppInfo) info).viewRef = new WeakReference<>(this);
        }

        this.setCompoundDrawables(
                null, Utilities.createFastBitmapDrawable(
                        2, this.getContext(), this.icon),
                null, null
                );
        this.applyCompoundPadding();

        this.setText(info.title);
        this.setTag(info);
        this.refreshUpdateTask();
    }

    /**
     * Canvas coordinates include the scroll offset, which is why both overlays add getScrollX and
     * getScrollY.
     */
    public final void drawOverlays(final Canvas canvas) {
        if (this.cornerBitmap != null) {
            int cx, cy;
            canvas.save();

            final Drawable[] compoundDrawables = this.getCompoundDrawables();
            final Drawable icon = compoundDrawables[1];

            if (icon == null) {
                return;
            }

            final int iW = icon.getBounds().width();
            final int iH = compoundDrawables[1].getBounds().height();
            final int tW = this.getWidth();

            // Aligns the corner bitmap's right edge with the icon's right edge: for view width
            // 100, icon width 48 and corner width 16, cx = 50 + 24 - 16 = 58 plus scroll.
            cx = this.getScrollX() + (tW / 2) + (iW / 2) - this.cornerBitmap.getWidth();
            // Compound padding top minus drawable padding is the icon's bottom edge; this mode
            // puts the corner's bottom there, the other mode puts the corner's top at the icon's
            // top.
            if (this.cornerAboveText) {
            	// Drawn in corner, above text
            	cy = this.getScrollY() + this.getCompoundPaddingTop() - this.getCompoundDrawablePadding() - this.cornerBitmap.getHeight();
            } 
            else {
                cy = this.getScrollY() + this.getCompoundPaddingTop() - this.getCompoundDrawablePadding() - iH;
            }
            canvas.drawBitmap(this.cornerBitmap, cx, cy, null);
            canvas.restore();
        }
        if (this.showDivider) {
            final Paint paint = this.getPaint();
            final int color = paint.getColor();
            // The label paint is borrowed for the divider, so its color is saved first and
            // restored at the end.
            paint.setColor(this.getResources().getColor(R.color.drawer_divider_color));

            float left = this.getScrollX();
            final int bottom = this.getHeight();
            if (this.fadeLeftEdge) {
                left += 50.0f;
            }
            float right = this.getScrollX() + this.getWidth();
            if (this.fadeRightEdge) {
                right -= 50.0f;
            }
            final int scrollY = this.getScrollY();
            final int paddingTop = this.getCompoundPaddingTop();
            // Integer arithmetic before the float conversion: padding 4, compound top 60, drawable
            // padding 6 and height 120 give 190 / 2 = 95.
            final float centerY = (this.getPaddingTop() + (paddingTop
                    + this.getCompoundDrawablePadding()) + bottom) / 2 + scrollY;
            // The divider spans dividerHeight pixels ending at centerY.
            canvas.drawRect(
                    left, (float) (int) (centerY - this.dividerHeight), right,
                    centerY,
                    paint
                    );
            paint.setColor(color);
        }
    }

    /**
     * With text color -1 and shadows on, the label is drawn twice: first whole with a wide offset
     * shadow, then clipped to the area below the extended top padding with a tight shadow, so only
     * the text gets the second shadow.
     */
    @Override
    public final void draw(final Canvas canvas) {
        final int color = this.getPaint().getColor();
        if (this.shadowsEnabled && color == -1) {
            // A transparent label means the text is hidden, so its shadow is cleared and only the
            // plain pass and overlays are drawn.
            if (this.getCurrentTextColor() == this.getResources().getColor(android.R.color.transparent)) {
                this.getPaint().clearShadowLayer();
                super.draw(canvas);
                this.drawOverlays(canvas);
                return;
            }
            this.getPaint().setShadowLayer(4.0f, 0.0f, 2.0f, -587202560);
            super.draw(canvas);
            canvas.save();
            canvas.clipRect(
                    this.getScrollX(), this.getScrollY() + this.getExtendedPaddingTop(),
                    this.getScrollX() + this.getWidth(),
                    this.getScrollY() + this.getHeight(),
                    Region.Op.INTERSECT
                    );
            this.getPaint().setShadowLayer(1.75f, 0.0f, 0.0f, -872415232);
            super.draw(canvas);
            canvas.restore();
            // Overlays are drawn after the text passes so they sit on top.
            this.drawOverlays(canvas);
            return;
        }
        super.draw(canvas);
        this.drawOverlays(canvas);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        // Pressing dims the view to 40% and tells the host which icon is selected.
        if (this.isPressed()) {
            this.setAlpha(0.4F);
            if (pressListener != null) {
                pressListener.setSelectedIcon(this);
            }
        } else if (!this.alphaLocked) {
            this.setAlpha(1.0f);
        }
    }

    public final void setEdgeFlags(final boolean showDivider, final boolean fadeLeftEdge, final boolean fadeRightEdge) {
        this.showDivider = showDivider;
        this.fadeLeftEdge = fadeLeftEdge;
        this.fadeRightEdge = fadeRightEdge;
        this.dividerHeight = Utilities.dpToPx(1.0f, this.getResources().getDisplayMetrics());
    }

    /**
     * ObjectAnimator finds setFastScrollFocus and getFastScrollFocus by the property name
     * fastScrollFocus, so renaming those methods breaks the animation. Only a change of target
     * starts a new one: focusing decelerates over 175 ms, unfocusing accelerates over 125 ms.
     */
    public final void setFastScrollFocused(final boolean focused) {
        if (this.fastScrollActive != focused) {
            this.fastScrollActive = focused;
            if (this.fastScrollAnimator != null) {
                this.fastScrollAnimator.cancel();
            }
            this.fastScrollAnimator = ObjectAnimator.ofFloat(this, "fastScrollFocus", focused ? 1.0f : 0.0f);
            if (focused) {
                this.fastScrollAnimator.setInterpolator(new DecelerateInterpolator());
            } else {
                this.fastScrollAnimator.setInterpolator(new AccelerateInterpolator());
            }
            this.fastScrollAnimator.setDuration(focused ? 175L : 125L);
            this.fastScrollAnimator.start();
        }
    }

    /**
     * Removes the gap between icon and label when the profile asks for compact padding or the
     * drawer text size equals the default; otherwise the existing padding is kept.
     */
    public final void applyCompoundPadding() {
        final DeviceProfile2 deviceProfile = (DeviceProfile2) LauncherAppState.getInstance(this.getContext())
                .profileHolder.profile;
        if (!deviceProfile.compactIconPadding && deviceProfile.drawerTextSize != deviceProfile.defaultTextSize) {
            return;
        }
        this.setCompoundDrawablePadding(0);
    }

    public float getFastScrollFocus() {
        return this.fastScrollFocus;
    }

    public Bitmap getIcon() {
        return this.icon;
    }

    /**
     * Cancels any earlier scheduled update, then schedules a new one when the tag is an AppInfo or
     * ShortcutInfo2 with needsIconUpdate, or a ShortcutItemInfo with isCustomIcon; any other tag
     * leaves pendingUpdate null.
     */
    public final void refreshUpdateTask() {
        if (this.pendingUpdate != null) {
            ((Handler) this.pendingUpdate.handler).removeCallbacks(
                    (MultiTaskRunnable2) this.pendingUpdate.task
                    );
            this.pendingUpdate = null;
        }

        if (this.getTag() instanceof AppInfo) {
            final AppInfo appInfo = (AppInfo) this.getTag();
            if (appInfo.needsIconUpdate) {
                this.pendingUpdate = MultiTaskRunnable2.updateIconInBackground(LauncherAppState.getInstance(this.getContext()).iconCache,
                        this, appInfo);
            }
        } else if (this.getTag() instanceof ShortcutInfo2) {
            final ShortcutInfo2 shortcutInfo = (ShortcutInfo2) this.getTag();
            if (shortcutInfo.needsIconUpdate) {
                this.pendingUpdate = MultiTaskRunnable2.updateIconInBackground(LauncherAppState.getInstance(this.getContext()).iconCache,
                        this, shortcutInfo);
            }
        } else if (this.getTag() instanceof ShortcutItemInfo) {
            final ShortcutItemInfo itemInfo = (ShortcutItemInfo) this.getTag();
            if (itemInfo.isCustomIcon) {
                this.pendingUpdate = MultiTaskRunnable2.updateIconInBackground(LauncherAppState.getInstance(this.getContext()).iconCache,
                        this, itemInfo);
            }
        }
    }

    /**
     * A drawer text size of 0 hides the label by making it transparent and skips the rest of the
     * label styling.
     */
    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();

        final DeviceProfile2 deviceProfile = (DeviceProfile2) LauncherAppState.getInstance(this.getContext())
                .profileHolder.profile;

        final float textSize = deviceProfile.drawerTextSize;

        if (textSize == 0.0f) {
            this.setTextVisibility(false);
            return;
        }

        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        this.setTextColor(LauncherPrefs.getDrawerIconLabelColor(this.getContext()));
        this.setShadowsEnabled(Launcher.isFontShadowsEnabled);
        // Two-line labels stay off unless the preference is set.
        if (PreferenceManager.getDefaultSharedPreferences(this.getContext())
                .getBoolean("pref_drawer_display_label_as_two_lines", false)) {
            this.setSingleLine(false);
            this.setMaxLines(2);
        }
        if (deviceProfile.iconTypeface != null) {
            this.setTypeface(deviceProfile.iconTypeface, deviceProfile.iconFontStyle);
        }
    }

    /**
     * Also reached through setText and setCompoundDrawables while onResult holds suppressLayout
     * true.
     */
    @Override
    public final void requestLayout() {
        if (!this.suppressLayout) {
            super.requestLayout();
        }
    }

    public void setCornerBitmap(final Bitmap bitmap) {
        this.cornerBitmap = bitmap;
    }

    /**
     * Maps focus 0..1 to scale 1.0..1.15; focus 0.5 gives about 1.075.
     */
    public void setFastScrollFocus(final float fastScrollFocus) {
        this.fastScrollFocus = fastScrollFocus;
        float scale = fastScrollFocus * 0.14999998f + 1.0f;
        this.setScaleX(scale);
        this.setScaleY(scale);
    }

    /**
     * Clears the current shadow at once; draw sets it again on each pass while shadows stay
     * enabled.
     */
    public void setShadowsEnabled(final boolean shadowsEnabled) {
        this.shadowsEnabled = shadowsEnabled;
        this.getPaint().clearShadowLayer();
        this.invalidate();
    }

    @Override
    public void setTextColor(final int color) {
        // Stored before the super call so setTextVisibility can restore it later.
        this.textColor = color;
        super.setTextColor(color);
    }

    /**
     * Uses super.setTextColor so hiding the label does not overwrite textColor.
     */
    public void setTextVisibility(final boolean visible) {
        if (visible) {
            super.setTextColor(this.textColor);
        } else {
            super.setTextColor(this.resources.getColor(android.R.color.transparent));
        }
    }

    /**
     * Prefixes the title with an update badge. Tags that are not ItemInfo2 change only the flag.
     */
    public void setUpdatePoint(final boolean updatePoint) {
        // The flag is stored even when the tag is not an ItemInfo2.
        this.updatePoint = updatePoint;

        final Object tag = this.getTag();
        SpannableStringBuilder builder;
        Paint.FontMetrics fontMetrics;
        int badgeSize;
        if (tag instanceof ItemInfo2) {
            final CharSequence title = ((ItemInfo2) tag).title;
            if (this.updatePoint) {
                builder = new SpannableStringBuilder();
                if (this.updateBadge == null) {
                    this.updateBadge = (BitmapDrawable) this.getContext()
                            .getResources().getDrawable(R.drawable.ic_app_update_install);
                }

                fontMetrics = this.getPaint().getFontMetrics();
                // The badge is a square as tall as the font's ascent-to-descent range: ascent -28
                // and descent 7 give 35 px.
                badgeSize = (int) (fontMetrics.descent - fontMetrics.ascent);
                this.updateBadge.setBounds(new Rect(0, 0, badgeSize, badgeSize));
                final ImageSpan badgeSpan = new ImageSpan(this.updateBadge, 2);
                // The single placeholder character at index 0 is drawn as the badge, since the
                // span covers 0..1.
                builder.append("o").append(title);
                builder.setSpan(badgeSpan, 0, 1, 0);
                this.setText(builder);
            } else {
                // Turning the badge off restores the plain title.
                this.setText(title);
                this.updateBadge = null;
            }
        }
    }
}
