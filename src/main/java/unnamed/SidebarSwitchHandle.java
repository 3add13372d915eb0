/*
 * Manages a floating sidebar handle: an ImageView inside a FrameLayout that is added to the
 * WindowManager as its own window. attachView and show add the container and hide removes it, with
 * attached and visible tracking each add or removal. updateIcon picks, mirrors, tints and fades
 * the drawable, then runs animateScale; the 200 ms scale animation is kept in animator so that a
 * new one cancels the old.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.r.sidebar.SwitchService;

public final class SidebarSwitchHandle {
	public SwitchService service;
	public boolean initialized;
	public SettingsStore config;
	public int screenWidth;
	public boolean leftSide;
	public Handler handler;
	public Drawable primaryDrawable;
	public Drawable secondaryDrawable;
	public Drawable currentDrawable;
	public float[] xPositions;
	public float[] yPositions;
	public LinearInterpolator interpolator;
	public boolean attached;
	public boolean dragging;
	public int touchX;
	public int[] location;
	public SharedPreferences prefs;
	public FrameLayout container;
	public ImageView icon;
	public HorizontalScrollView[] scrollViews;
	public int scrollOffset;
	public boolean visible;
	public boolean animating;
	public Animator animator;
	public boolean pendingHide;
	public ShowcaseTask showRunnable;
	public ShowcaseTask hideRunnable;
	public WindowManager windowManager;
	/** Raw x and y of the last ACTION_DOWN and of the last move on the handle. */
	public float[] downPoint;
	public float[] lastPoint;
	/** False once a swipe has opened the sidebar, until the finger lifts. */
	public boolean touchEnabled;
	public int[] handleBounds;
	public int activePointerId;
	public boolean handleEnabled;
	public int touchSlop;

	/**
	 * Any speedFactor below 1 becomes 1. Side 0 measures from the right edge: width 1080 and
	 * i 1000 give 80.
	 */
	public static int computeOffset(SidebarSwitchHandle handle, int i) {
		SettingsStore config = handle.config;
		int i2 = config.speedFactor;
		if (i2 < 1) {
			i2 = 1;
		}
		// Side values other than 0 measure from the left edge: i 300 with speedFactor 2 gives 150.
		return config.side == 0 ? (config.getScreenWidth() - i) / i2 : i / i2;
	}

	public static void attachView(SidebarSwitchHandle handle) {
		SettingsStore settings = handle.config;
		View imageView = handle.icon;
		WindowManager wm = handle.windowManager;
		ViewGroup fl = handle.container;
		// Removing first means a repeated attach does not add the container twice; the exception
		// from removing a view that is not attached is swallowed.
		try {
			wm.removeView(fl);
		} catch (Exception e) {}
		fl.removeAllViews();
		imageView.setScaleX(1.0f);
		android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(settings.handleWidth, settings.handleHeight);
		lp.gravity = Gravity.CENTER;
		fl.addView(imageView, lp);
		try {
			// attached and visible become true only if addView succeeds, yet the scale-in
			// animation below runs either way.
			wm.addView(fl, handle.createLayoutParams());
			handle.attached = true;
			handle.visible = true;
		} catch (Exception e) {}
		handle.animateScale(true);
		if (settings.autoHide) {
			handle.handler.postDelayed(handle.hideRunnable, 3000L);
		}
	}

	/**
	 * Shifts -1, 0 and 1 up by one, to 0, 1 and 2; any other input gives -1, so 5 gives -1.
	 */
	public static int mapDirection(int i) {
		if (i == -1) {
			return 0;
		} else if (i == 0) {
			return 1;
		} else if (i == 1) {
			return 2;
		} else {
			return -1;
		}
	}

	public final WindowManager.LayoutParams createLayoutParams() {
		SettingsStore config = this.config;
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(config.handleWidth, config.handleHeight, 2002, 262184, -3);
		lp.gravity = config.side == 1 ? 51 : 53;
		// The division runs before the multiply, so the offset moves in whole hundredths: height
		// 2340 and offsetPercent 30 give 23 * 30 = 690, not 702.
		lp.y = (config.getScreenHeight() / 100) * config.offsetPercent;
		return lp;
	}

	public final synchronized void hide() {
		if (!this.attached) {
			return;
		}
		// removeView failures are ignored and the flags are cleared anyway, so a later show adds
		// the container again.
		try {
			this.windowManager.removeView(this.container);
		} catch (Exception e) {}
		this.attached = false;
		this.visible = false;
	}

	public final synchronized void show() {
		if (this.attached) {
			return;
		}
		View imageView = this.icon;
		SettingsStore config = this.config;
		android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(config.handleWidth, config.handleHeight);
		lp.gravity = Gravity.CENTER;
		imageView.setLayoutParams(lp);
		try {
			this.windowManager.addView(this.container, createLayoutParams());
			this.attached = true;
			this.visible = true;
		} catch (Exception e) {}
		// Until initialized is set, each show posts a ShowcaseTask with argument 2 onto the
		// container's message queue.
		if (!this.initialized) {
			this.container.post(new ShowcaseTask(this, 2));
		}
	}

	public final void animateScale(boolean reverse) {
		LinearInterpolator interpolator = this.interpolator;
		ImageView icon = this.icon;
		Animator animator = this.animator;
		if (animator != null) {
			animator.cancel();
		}
		SettingsStore s = this.config;
		// The pivot sits on the anchored edge, handleWidth for side 0 and 0 otherwise, so the icon
		// grows from and shrinks toward that edge.
		if (s.side == 0) {
			icon.setPivotX(s.handleWidth);
		} else {
			icon.setPivotX(0.0f);
		}
		// True swaps in currentDrawable and scales from 0 to 1; false keeps the current image and
		// scales from 1 to 0.
		if (reverse) {
			icon.setScaleX(1.0f);
			icon.setImageDrawable(this.currentDrawable);
			ObjectAnimator scaleIn = ObjectAnimator.ofFloat(icon, View.SCALE_X, new float[] { 0.0f, 1.0f });
			scaleIn.setInterpolator(interpolator);
			Animator started = scaleIn.setDuration(200L);
			started.start();
			this.animator = started;
		} else {
			icon.setScaleX(1.0f);
			ObjectAnimator scaleOut = ObjectAnimator.ofFloat(icon, View.SCALE_X, new float[] { 1.0f, 0.0f });
			scaleOut.setInterpolator(interpolator);
			Animator started = scaleOut.setDuration(200L);
			started.start();
			this.animator = started;
		}
		this.animator.addListener(new SwitchAnimationListener(this, reverse));
	}

	public final void updateIcon(boolean canShowPrimary) {
		Context context = this.service;
		Drawable drawable2 = this.secondaryDrawable;
		// Starts from the primary drawable; a false canShowPrimary switches to the secondary one,
		// and with autoHide it also sets pendingHide.
		this.currentDrawable = this.primaryDrawable;
		SettingsStore s = this.config;
		if (s.autoHide) {
			this.pendingHide = !canShowPrimary;
			if (canShowPrimary == false) {
				this.currentDrawable = drawable2;
			}
		} else if (canShowPrimary == false) {
			this.currentDrawable = drawable2;
		}
		if (s.side == 1) {
			this.currentDrawable = ActivityUtils.mirrorDrawable(context.getResources(), this.currentDrawable);
		}
		Resources resources = context.getResources();
		int i = s.handleColor;
		// The cast needs a BitmapDrawable; the tint and alpha go onto a fresh BitmapDrawable
		// rather than onto the stored drawable.
		Bitmap bitmap = ((BitmapDrawable) this.currentDrawable).getBitmap();
		Drawable drawable3 = new BitmapDrawable(resources, bitmap);
		// The mask forces a fully opaque tint, so 0x80FF0000 becomes 0xFFFF0000; transparency
		// comes only from handleAlpha below.
		drawable3.setColorFilter(-16777216 | (16777215 & i), PorterDuff.Mode.SRC_ATOP);
		this.currentDrawable = drawable3;
		// handleAlpha 0.5 gives 127 after truncation.
		drawable3.setAlpha((int) (s.handleAlpha * 255.0f));
		animateScale(canShowPrimary);
	}
}
