/*
 * Builds and shows a popup of tappable action rows pointing at an anchor rectangle, and reports
 * choices through an OnViewEventListener. The constructor inflates the shell and reads the screen
 * size and arrow padding; addItem then fills the track container, with each row's TextView tagged
 * with its action id; show measures the content, places the window beside the anchor, adds an
 * arrow and runs a scale-and-fade entry. A row click, a back key release or a touch outside the
 * content runs the reverse animation, and the listener receives the row id or code 100.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.Property;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.r.launcher.cool.R;

public final class QuickActionPopup implements View.OnClickListener, View.OnKeyListener, View.OnTouchListener {
    public final Context context;
    public final LinearLayout trackContainer;
    /**
     * The display size is read once in the constructor; show clamps the popup horizontally against
     * screenWidth and compares the anchor's height with screenHeight.
     */
    public final int screenWidth;
    public final int screenHeight;
    public final LayoutInflater inflater;
    public final PopupWindow popupWindow;
    public final OnViewEventListener listener;

    public final View anchorView;
    public final Object tag;
    public final Rect anchorRect;
    /**
     * Reused by onTouch on each event to hold the content's hit bounds, so no Rect is allocated
     * per touch.
     */
    public final Rect hitRect = new Rect();
    public final ViewGroup contentView;
    /**
     * Minimum distance between the arrow and the popup's left and right edges; the constructor
     * overwrites both defaults from dimension resources.
     */
    public int arrowPaddingLeft = 0;
    public int arrowPaddingRight = 0;
    /**
     * Written by show when the popup goes above the anchor; animateDismiss reads it to shrink
     * toward the bottom edge, the one next to the anchor.
     */
    public boolean aboveAnchor = false;
    /**
     * When non-null, tints the icon of each row that addItem adds after it is set.
     */
    public PorterDuffColorFilter colorFilter;

    public QuickActionPopup(Context context, Object tag, Rect anchorRect, View anchorView, OnViewEventListener listener) {
        this.listener = listener;
        this.anchorRect = anchorRect;
        this.context = context;
        this.tag = tag;
        this.anchorView = anchorView;
        WindowManager wm = (WindowManager) context.getSystemService("window");
        this.screenWidth = wm.getDefaultDisplay().getWidth();
        this.screenHeight = wm.getDefaultDisplay().getHeight();
        this.inflater = LayoutInflater.from(context);
        // Inflated with no parent; this view becomes the window content and sends its key and
        // touch events to onKey and onTouch.
        this.contentView = (ViewGroup) this.inflater.inflate(R.layout.quickaction, null);
        this.contentView.setOnKeyListener(this);
        this.contentView.setOnTouchListener(this);
        this.popupWindow = new PopupWindow(this.contentView);

        this.trackContainer = (LinearLayout) this.contentView.findViewById(R.id.tracks);
        Resources resources = context.getResources();
        this.arrowPaddingLeft = resources.getDimensionPixelOffset(R.dimen.qa_arrow_padding_left);
        this.arrowPaddingRight = resources.getDimensionPixelOffset(R.dimen.qa_arrow_padding_right);
    }

    /**
     * Appends one row to the track container; the id is boxed into the row TextView's tag, which
     * onClick reads back and passes to the listener.
     */
    public final void addItem(int id, int drawableRes, int textRes) {
        LinearLayout anchor = this.trackContainer;
        Context context = this.context;
        LayoutInflater inflater = this.inflater;

        try {
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.quickactionitem, anchor, false);

            TextView textView = (TextView) itemView.findViewById(R.id.deep_shortcut);
            textView.setTag(id);
            textView.setFocusable(true);

            // Load the icon through DrawableLoader, falling back to
            // Resources.getDrawable if that fails.
            Drawable drawable = null;

            try {
                drawable = DrawableLoader.load(context.getResources(), drawableRes, null);
            } catch (Exception e) {
                try {
                    Resources resources = context.getResources();
                    ThreadLocal threadLocal = ThreadLocalHolder2.value;
                    drawable = resources.getDrawable(drawableRes, null);
                } catch (Exception e2) {
                    // When both loaders fail the icon is null, and the row is still added, with no
                    // background on its icon view.
                    drawable = null;
                }
            }

            if (drawable != null) {
                // With the flag on, the icon is wrapped in an equal inset on all four sides, taken
                // from quick_item_icon_padding.
                if (Utilities.enableIconCache) {
                    int dimension = (int) context.getResources().getDimension(R.dimen.quick_item_icon_padding);
                    drawable = new InsetDrawable(drawable, dimension, dimension, dimension, dimension);
                }

                if (colorFilter != null) {
                    drawable.setColorFilter(colorFilter);
                } else {
                    // A null filter clears any filter the drawable already carries.
                    drawable.setColorFilter(null);
                }
            }

            textView.setText(textRes);
            textView.setOnClickListener(this);

            itemView.findViewById(R.id.deep_shortcut_icon).setBackgroundDrawable(drawable);
            anchor.addView(itemView);
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
    }

    /**
     * Animates out and reports code 100 with the anchor and tag, in place of the row id that
     * onClick sends.
     */
    public final void dismissAndNotify() {
        this.animateDismiss();
        OnViewEventListener listener = this.listener;
        if (listener != null) {
            listener.onEvent(this.anchorView, 100, this.tag);
        }
    }

    /**
     * Shrinks scale and alpha from their current values to zero over 150 ms; does nothing when the
     * window is not showing.
     */
    public final void animateDismiss() {
        PopupWindow popupWindow = this.popupWindow;
        if (!popupWindow.isShowing()) {
            return;
        }

        AnimatorSet dismissAnimatorSet = new AnimatorSet();
        ViewGroup contentView = this.contentView;
        Property<View, Float> scaleXProperty = View.SCALE_X;

        dismissAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(contentView, scaleXProperty, contentView.getScaleX(), 0.0f),
                ObjectAnimator.ofFloat(contentView, View.SCALE_Y, contentView.getScaleY(), 0.0f),
                ObjectAnimator.ofFloat(contentView, View.ALPHA, contentView.getAlpha(), 0.0f)
        );
        dismissAnimatorSet.setDuration(150).setInterpolator(new AccelerateInterpolator());

        // Pivots at the horizontal center and at the edge next to the anchor: the bottom when
        // above, the top otherwise.
        contentView.setPivotX((float) (contentView.getWidth() >> 1));
        contentView.setPivotY((float) (this.aboveAnchor ? contentView.getHeight() : 0));

        dismissAnimatorSet.addListener(new AnimationEndListener(this, 0));
        dismissAnimatorSet.start();
    }


    public final void show() {
        final PopupWindow popupWindow = this.popupWindow;

        // A popup that is already visible is animated out before it is placed again.
        if (popupWindow.isShowing()) {
            this.animateDismiss();
        }

        final ViewGroup contentView = this.contentView;
        if (contentView == null) {
            ApiCompat2.throwIllegalState("setContentView was not called with a view to display.");
            return;
        }

        // -2 is WRAP_CONTENT, so the window and the content take their measured size.
        popupWindow.setWidth(-2);
        popupWindow.setHeight(-2);
        popupWindow.setTouchable(true);
        // Focusable so that the content receives key events, which lets onKey handle the back key.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(-2, -2);
        contentView.setLayoutParams(layoutparams);
        contentView.measure(-2, -2);
        contentView.setFocusableInTouchMode(true);
        contentView.setFocusable(true);
        contentView.requestFocus();

        // Compute the start x, y, and arrow point location
        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();
        Rect anchorRect = this.anchorRect;

        int arrowCenterX = anchorRect.centerX();
        // Centers the popup on the anchor, then clamps it to the screen: with a screen of 1080,
        // width 400 and anchor centerX 1000, this gives 800; the right edge at 1200 overflows, so
        // it becomes 680, and any negative result ends at 0.
        int leftOffset = (arrowCenterX - width / 2);

        if (width > this.screenWidth) {
            leftOffset = 0;
        }
        if (arrowCenterX + width / 2 > this.screenWidth) {
            leftOffset = this.screenWidth - width;
        }
        if (leftOffset < 0) {
            leftOffset = 0;
        }

        int x = leftOffset;
        int y, arrowOffset;

        // Very tall anchors get the popup centered on them; otherwise it goes
        // above the anchor if it fits there, else below it
        if ((float) anchorRect.height() / this.screenHeight > 0.8f) {
            y = anchorRect.centerY() - height / 2;
            arrowOffset = 0;
        } else {
            int anchorTop = anchorRect.top;

            // Goes above only when the space above the anchor top exceeds the popup height;
            // arrowOffset 1 then marks that placement and later serves as the arrow's child index,
            // pivot choice and animation style choice.
            if (anchorTop > height) {
                y = anchorTop - height;
                arrowOffset = 1;
            } else {
                y = anchorRect.bottom;
                arrowOffset = 0;
            }
        }

        // The anchor center measured from the popup's left edge; in the example, 1000 - 680 = 320.
        int arrowXOffset = arrowCenterX - leftOffset;

        View arrowView = new View(this.context);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_width);
        int dimensionPixelSize1 = context.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_height);
        context.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_arrow_vertical_offset);
        int dimensionPixelSize3 = context.getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_spacing);

        LinearLayout.LayoutParams arrowLayoutParams = new LinearLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize1);
        int index = 0;

        while (true) {
            ViewGroup parentContent = this.trackContainer;
            if (index >= parentContent.getChildCount()) {
                break;
            }
            // Every track row gets the spacing as its bottom margin, but when the popup is above,
            // the last row is skipped and its margin is not changed.
            if (arrowOffset != 0 && index == parentContent.getChildCount() - 1) {
                index++;
                continue;
            }

            ((LinearLayout.LayoutParams) parentContent.getChildAt(index).getLayoutParams()).bottomMargin = dimensionPixelSize3;
            index++;
        }

        ShapeDrawable arrowDrawable = new ShapeDrawable(ShapeFactory.createArrow(dimensionPixelSize, dimensionPixelSize, !(arrowOffset != 0)));
        arrowDrawable.getPaint().setColor(-1);

        arrowView.setBackgroundDrawable(arrowDrawable);

        // Centers the arrow on the anchor, then keeps it between the paddings: with arrow width
        // 40, paddings of 20 and a popup width of 400, 320 gives 300, and since 300 + 40 does not
        // pass 380, it stays at 300.
        int arrowX = arrowXOffset - dimensionPixelSize / 2;
        // keep the arrow inside the left and right padding
        arrowX = Math.max(this.arrowPaddingLeft, arrowX);
        arrowX = (arrowX + dimensionPixelSize) > (width - this.arrowPaddingRight) ?
                (width - this.arrowPaddingRight) - dimensionPixelSize : arrowX;
        arrowLayoutParams.leftMargin = arrowX;
        arrowLayoutParams.width = dimensionPixelSize;
        arrowLayoutParams.height = dimensionPixelSize1;
        // arrowOffset doubles as the child index: 0 puts the arrow before the existing children, 1
        // puts it after the first.
        contentView.addView(arrowView, arrowOffset, arrowLayoutParams);

        this.aboveAnchor = arrowOffset != 0;
        if (aboveAnchor) {
            popupWindow.setAnimationStyle(R.style.QuickActionAboveAnimation);
        } else {
            popupWindow.setAnimationStyle(R.style.QuickActionBelowAnimation);
        }
        // Style 0 turns off the window's own animation, leaving the animator set below as the only
        // entry animation.
        popupWindow.setAnimationStyle(0);
        // Gravity 0 places the window at the absolute x and y computed above.
        popupWindow.showAtLocation(this.anchorView, 0, x, y);

        AnimatorSet animatorSet = new AnimatorSet();
        // Scale is zeroed before the 30 ms start delay so the content is not drawn at full size;
        // the animators then run scale from 0.5 to 1 and alpha from 0 to 1.
        contentView.setScaleX(0f);
        contentView.setScaleY(0f);

        animatorSet.playTogether(
                ObjectAnimator.ofFloat(contentView, View.SCALE_X, 0.5f, 1.0f),
                ObjectAnimator.ofFloat(contentView, View.SCALE_Y, 0.5f, 1.0f),
                ObjectAnimator.ofFloat(contentView, View.ALPHA, 0.0f, 1.0f)
        );

        animatorSet.setDuration(150).setStartDelay(30);
        animatorSet.setInterpolator(new AccelerateInterpolator());

        contentView.setLayoutMode(2);

        animatorSet.addListener(new AnimationEndListener(this, 1));

        contentView.setPivotX((float) (width >> 1));

        // Grows out of the edge next to the anchor, the same pivot that animateDismiss uses.
        float pivotY = arrowOffset != 0 ? (float) height : 0f;

        contentView.setPivotY(pivotY);
        animatorSet.start();

        // Touches on the window reach onTouch, which dismisses on taps outside the content.
        popupWindow.setTouchInterceptor(this);
        popupWindow.setOnDismissListener(new DismissListener2());
    }

    /**
     * Every click dismisses; only views tagged with an Integer, as addItem tags each row, are
     * reported to the listener with that id.
     */
    @Override
    public final void onClick(View view) {
        this.animateDismiss();
        Object tagObj = view.getTag();

        if (tagObj == null) {
            return;
        }

        if (tagObj instanceof Integer) {
            int tagId = (Integer) tagObj;
            OnViewEventListener eventListener = this.listener;
            if (eventListener != null) {
                eventListener.onEvent(this.anchorView, tagId, this.tag);
            }
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (this.popupWindow.isShowing()) {
            this.dismissAndNotify();
        }

        return true;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        boolean result = false;

        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }

        int x = (int) event.getX();
        int y = (int) event.getY();
        this.contentView.getHitRect(this.hitRect);

        if (!this.popupWindow.isShowing() || this.hitRect.contains(x, y)) {
            return false;
        }

        this.dismissAndNotify();
        result = true;

        return result;
    }
}
