/*
 * Builds and sends the home-screen view for one countdown widget id, and for the animated types
 * draws Lottie frames into a bitmap on the main thread. The constructor reads the widget's stored
 * settings, picks a layout with getLayoutId, and applies theme, border, photo, text colour and the
 * next occurrence of the target date before sending the whole RemoteViews once. The static
 * instances map keeps one live object per id, runningLottieIds keeps one animation load per id,
 * and release clears both along with the handler, drawable and frame bitmap. scheduleFrame posts
 * frameTask every 66 ms while running, and updateLottieFrame draws the current progress and sends
 * it as a partial update.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.airbnb.lottie.LottieDrawable;
import com.r.launcher.cool.R;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Set;

public final class CountDownWidget2 {
	/**
	 * Maps each widget id, boxed as Integer, to its live instance; a new instance replaces and
	 * releases the old one, and release removes only its own entry.
	 */
	public static final ConcurrentHashMap instances = new ConcurrentHashMap();
	/**
	 * Widget ids whose animation load has been started; the add call doubles as the check, so a
	 * second instance for the same id starts no second thread while the id is still present.
	 */
	public static final Set runningLottieIds = Collections.newSetFromMap(new ConcurrentHashMap());
	public int widgetId;
	public final AppWidgetManager appWidgetManager;
	public final RemoteViews remoteViews;
	public final Context context;
	public final String widgetType;
	public Handler handler;
	/**
	 * Off-screen target for animation frames, created lazily by ensureFrameBitmap together with
	 * frameCanvas and recycled by release.
	 */
	public Bitmap frameBitmap;
	public Canvas frameCanvas;
	public LottieDrawable lottieDrawable;
	/**
	 * Target date with a 1-based month, as stored; it is moved forward in place when a repeating
	 * event has passed.
	 */
	public int targetYear;
	public int targetMonth;
	public int targetDay;
	public int lottieWidth;
	public int lottieHeight;
	/**
	 * Animation position in [0, 1), advanced by elapsed time in advanceProgress.
	 */
	public float progress;
	/**
	 * ARGB int: -16777216 is opaque black and -1 opaque white; it stays 0 for types the theme
	 * switch leaves alone until a font colour is picked.
	 */
	public int textColor;
	public boolean running;
	public String dateText;
	public final String layoutName;
	/**
	 * Milliseconds per full animation loop when positive; at 0 a loop takes 60 seconds.
	 */
	public int speedFactor;
	/**
	 * Wall-clock time of the last drawn frame, or 0 before the first frame and after release.
	 */
	public long lastFrameTime;
	/**
	 * Only the fallback for unknown widget types in getLayoutId reads this array, through its
	 * first entry.
	 */
	public final int[] layoutIds;
	public final TaskRunnable5 frameTask;

	/**
	 * Does all of its work here: the stored settings for this id decide the layout and content,
	 * and the finished views are sent before returning; types CountDown10 to CountDown13 also
	 * start an animation load on a new thread.
	 */
	public CountDownWidget2(Context context, int widgetId, String widgetType) {
		this.widgetId = -1;
		this.lottieWidth = 0;
		this.lottieHeight = 0;
		this.progress = 0.0f;
		this.running = false;
		this.speedFactor = 0;
		this.lastFrameTime = 0L;
		this.layoutIds = new int[]{R.layout.count_down_widget_1, R.layout.count_down_widget_2, R.layout.count_down_widget_3,
				R.layout.count_down_widget_4, R.layout.count_down_widget_5, R.layout.count_down_widget_6,
				R.layout.count_down_widget_7, R.layout.count_down_widget_8, R.layout.count_down_widget_9,
				R.layout.count_down_widget_10, R.layout.count_down_widget_11, R.layout.count_down_widget_12,
				R.layout.count_down_widget_13};
		this.frameTask = new TaskRunnable5(this, 26);
		Object oldWidget = Thread.currentThread();
		Objects.toString(oldWidget);
		this.widgetId = widgetId;
		this.context = context;
		this.widgetType = widgetType;
		this.handler = new Handler(Looper.getMainLooper());
		this.appWidgetManager = AppWidgetManager.getInstance(context);
		// Only one live instance per widget id; release the one being replaced
		oldWidget = instances.put(Integer.valueOf(widgetId), this);
		// put returns the previous mapping; releasing it also drops this id from runningLottieIds,
		// which lets the load check further down start a fresh load for this instance.
		if (oldWidget != null && oldWidget != this) {
			((CountDownWidget2)oldWidget).release();
		}
		SharedPreferences prefs = StringUtils2.getWidgetPreferences(context, widgetId, 0, "widget_data_");
		boolean isCountDown = prefs.getBoolean("is_count_down", true);
		String title = prefs.getString("title", "");
		String targetDate = prefs.getString("target_date", "");
		String bg = prefs.getString("background", "");
		int theme = prefs.getInt("theme", 0);
		String photo = prefs.getString("photo", "");
		String size = prefs.getString("widget_size", "widget_size_def");
		// Only the 4x2 size picks the medium border; every other size, including the default,
		// picks small, and the name is the stored border followed by that suffix.
		if (TextUtils.equals(size, "4x2")) {
			this.layoutName = prefs.getString("border", "") + "medium";
		} else {
			this.layoutName = prefs.getString("border", "") + "small";
		}

		int font_color = prefs.getInt("font_color", -1);
		// event_repeat 1 steps weekly, 2 monthly and 3 yearly; the default -1, or 0, never
		// repeats.
		int repeat_index = prefs.getInt("event_repeat", -1);
		// The target date is stored as yyyyMMdd
		if (!TextUtils.isEmpty(targetDate)) {
			// The string needs at least eight digits: "20250314" gives year 2025, month 3
			// (1-based) and day 14, while shorter text throws StringIndexOutOfBoundsException and
			// non-digits NumberFormatException.
			this.targetYear = Integer.parseInt(targetDate.substring(0, 4));
			this.targetMonth = Integer.parseInt(targetDate.substring(4, 6));
			this.targetDay = Integer.parseInt(targetDate.substring(6, 8));
		}

		// calendar holds the current date and time; it feeds both the day count and the
		// passed-event check below.
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH);
		int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		// Built with the same Date constructor and 0-based month as the target date further down,
		// so daysBetween compares the two alike.
		Date currentDate = new Date(currentYear, currentMonth, currentDay);
		// getIdentifier returns 0 when no drawable has this name, which skips the border further
		// down.
		int frameId = context.getResources().getIdentifier(this.layoutName, "drawable", context.getPackageName());
		this.remoteViews = new RemoteViews(context.getPackageName(), this.getLayoutId(widgetType));
		// The editor's class opens it (the action names no activity of this app).
		Intent intent = new Intent(context, com.collection.widgetbox.edit.EditActivity.class);
		IntentUtils.putIndexedExtra("Update_action_", widgetId, intent, "need_update_widget_id", widgetId);
		intent.putExtra("widget_name", "CountDown");
		intent.putExtra("widget_size", prefs.getString("widget_size", ""));
		intent.putExtra("CATEGORY", prefs.getString("type", ""));
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		// Tapping the rl_bg background opens the editor for this widget id, carrying its size and
		// category.
		this.remoteViews.setOnClickPendingIntent(R.id.rl_bg, pendingIntent);
		// A negative stored theme is clamped to 0; the two-entry arrays of CountDown5 and
		// CountDown6 accept only themes 0 and 1.
		int themeIndex = Math.max(0, theme);
		switch (widgetType) {
			case "CountDown1":
				int frameWidth = context.getResources().getDimensionPixelSize(R.dimen.dp_150);
				int frameHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_38);
				float topRadius = (float)context.getResources().getDimensionPixelSize(R.dimen.dp_20);
				// Corner radii come in x/y pairs for top-left, top-right, bottom-right and
				// bottom-left, so only the top corners are rounded.
				float[] radii = new float[]{topRadius, topRadius, topRadius, topRadius, 0.0f, 0.0f, 0.0f, 0.0f};
				int[] themeColor = CountDownCardView.themeColors[themeIndex];
				GradientDrawable drawData = new GradientDrawable();
				// GradientDrawable's default orientation runs top to bottom, so the strip fades
				// from the theme's first colour to its second.
				drawData.setColors(new int[]{themeColor[0], themeColor[1]});
				drawData.setShape(GradientDrawable.RECTANGLE);
				drawData.setGradientType(GradientDrawable.LINEAR_GRADIENT);
				drawData.setCornerRadii(radii);
				Bitmap bitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
				Canvas mCanvas = new Canvas(bitmap);
				drawData.setBounds(0, 0, mCanvas.getWidth(), mCanvas.getHeight());
				drawData.draw(mCanvas);
				this.remoteViews.setImageViewBitmap(R.id.iv_top, bitmap);
				this.textColor = -16777216;
				break;
			case "CountDown2":
				// Theme 0 uses the first background with white text; every other theme uses the
				// second with black text.
				if (themeIndex == 0) {
					this.remoteViews.setImageViewResource(R.id.iv_bg, R.drawable.bg_count_down_2_1);
					this.textColor = -1;
				} else {
					this.remoteViews.setImageViewResource(R.id.iv_bg, R.drawable.bg_count_down_2_2);
					this.textColor = -16777216;
				}
				break;
			case "CountDown3":
				if (themeIndex == 0) {
					this.remoteViews.setImageViewResource(R.id.iv_bg, R.drawable.bg_count_down_3_1);
				} else {
					this.remoteViews.setImageViewResource(R.id.iv_bg, R.drawable.bg_count_down_3_2);
				}

				this.textColor = -1;
				break;
			// CountDown4 sets no colour here; with no font colour picked, its text colours are
			// left as the layout has them.
			case "CountDown4":
				break;
			case "CountDown5":
				int[] imageResArray = new int[]{R.drawable.bg_count_down_5_1, R.drawable.bg_count_down_5_2};
				Bitmap bmp = ViewUtils.loadBitmapWithFilterAlt(context, imageResArray[themeIndex], context, R.dimen.dp_20);
				if (themeIndex == 0) {
					this.textColor = -1;
				}

				if (themeIndex == 1) {
					this.textColor = -16777216;
				}

				this.remoteViews.setImageViewBitmap(R.id.iv_bg, bmp);
				break;
			case "CountDown6":
				int[] themeResArray = new int[]{R.drawable.bg_2, R.drawable.bg_1};
				Bitmap bm = ViewUtils.loadBitmapWithFilterAlt(context, themeResArray[themeIndex], context, R.dimen.dp_20);
				if (themeIndex == 0) {
					this.textColor = -16777216;
				} else if (themeIndex == 1) {
					this.textColor = -1;
				}

				this.remoteViews.setImageViewBitmap(R.id.iv_bg, bm);
				break;
			// CountDown9's words are black on its own card until a font colour is picked.
			case "CountDown9":
				this.textColor = -16777216;
				break;
			// CountDown7's and CountDown8's words are white, as their pages show them, until a font colour is picked.
			case "CountDown7":
			case "CountDown8":
				this.textColor = -1;
				break;
		}

		// Runs after the theme switch, so a named background drawable replaces the theme's iv_bg
		// image; bg_def and bg_gif keep it.
		if (!TextUtils.equals(bg, "bg_def") && !TextUtils.equals(bg, "bg_gif")) {
			int bg_id = context.getResources().getIdentifier(bg, "drawable", context.getPackageName());
			Bitmap bgBitmap = ViewUtils.loadBitmapWithFilterAlt(context, bg_id, context, R.dimen.dp_20);
			this.remoteViews.setImageViewBitmap(R.id.iv_bg, bgBitmap);
		}

		// CountDown6 passes dp_16 instead of dp_18 as the dimension for its border bitmap.
		if (frameId > 0) {
			Bitmap borderBp = widgetType.equals("CountDown6") ? ViewUtils.loadBitmapWithFilterAlt(context, frameId, context, R.dimen.dp_16)
					: ViewUtils.loadBitmapWithFilterAlt(context, frameId, context, R.dimen.dp_18);
			this.remoteViews.setImageViewBitmap(R.id.iv_border, borderBp);
		}

		// A user-chosen font color overrides the theme's text color
		this.textColor = LauncherHelper.getPaletteColor(font_color) == -1 ? this.textColor : LauncherHelper.getPaletteColor(font_color);
		// A palette result of -1 is taken as no choice; colours are applied unless the type is
		// CountDown4 with no choice, date_tv always gets the colour then, and the code below adds
		// other views per type.
		if (LauncherHelper.getPaletteColor(font_color) != -1 || !TextUtils.equals(widgetType, "CountDown4")) {
			this.remoteViews.setTextColor(R.id.date_tv, this.textColor);
			byte result = -1;

			// Types without a code here (CountDown2, 3, 5, CountDown4 with a font colour, and the
			// animated ones) colour only date_tv; codes 3 and 4 share one branch.
			switch (widgetType) {
				case "CountDown1":
					result = 0;
					break;
				case "CountDown6":
					result = 1;
					break;
				case "CountDown7":
					result = 2;
					break;
				case "CountDown8":
					result = 3;
					break;
				case "CountDown9":
					result = 4;
					break;
			}

			switch(result) {
				case 0:
					this.remoteViews.setTextColor(R.id.tv_title, this.textColor);
					this.remoteViews.setTextColor(R.id.tv_days, this.textColor);
					break;
				case 1:
					this.remoteViews.setTextColor(R.id.num_day_tv, this.textColor);
					break;
				case 2:
					this.remoteViews.setTextColor(R.id.tv_title, this.textColor);
					this.remoteViews.setTextColor(R.id.num_day_tv, this.textColor);
					this.remoteViews.setTextColor(R.id.date_tv, this.textColor);
					break;
				case 3:
				case 4:
					this.remoteViews.setTextColor(R.id.tv_title, this.textColor);
					this.remoteViews.setTextColor(R.id.num_day_tv, this.textColor);
					this.remoteViews.setTextColor(R.id.date_tv, this.textColor);
			}
		}

		if (this.widgetType.equals("CountDown6")) {
			// photo_path_def selects the bundled default picture; anything else is read as a file
			// path and passed through ImageTransform.
			if (TextUtils.equals(photo, "photo_path_def")) {
				this.remoteViews.setImageViewResource(R.id.img_count_down, R.mipmap.photo_def_count_down_6);
			} else {
				Bitmap bitmap_photo = CommonUtils2.loadBitmapFromFile(context, photo);
				bitmap_photo = ImageTransform.applyTransform(bitmap_photo);
				this.remoteViews.setImageViewBitmap(R.id.img_count_down, bitmap_photo);
			}
		}

		if (this.widgetType.equals("CountDown9")) {
			// A chosen picture is cut to the shape of the count_down_mask_9 bitmap by
			// CountDownCardView.applyMask.
			if (TextUtils.equals(photo, "photo_path_def")) {
				this.remoteViews.setImageViewResource(R.id.img_count_down, R.mipmap.photo_def_count_down_9);
			} else {
				Bitmap bitmap_pic = CommonUtils2.loadBitmapFromFile(context, photo);
				Bitmap mask = BitmapFactory.decodeResource(context.getResources(), R.mipmap.count_down_mask_9);
				Bitmap masked = CountDownCardView.applyMask(bitmap_pic, mask);
				this.remoteViews.setImageViewBitmap(R.id.img_count_down, masked);
			}
		}

		if (widgetType.equals("CountDown10") || widgetType.equals("CountDown11") || widgetType.equals("CountDown12")
				|| widgetType.equals("CountDown13")) {
			// A stored lottie_url wins; the type's built-in animation address applies only when it
			// is empty.
			String lottieUrl = prefs.getString("lottie_url", "");
			if (TextUtils.isEmpty(lottieUrl)) {
				if (this.widgetType.equals("CountDown10")) {
					lottieUrl = "https://assets.example/lottie_countdown/wind-blowing-through-plants.json";
				} else if (this.widgetType.equals("CountDown11")) {
					lottieUrl = "https://assets.example/lottie_countdown/hourglass.json";
				} else if (this.widgetType.equals("CountDown12")) {
					lottieUrl = "https://assets.example/lottie_countdown/airplane.json";
				} else if (this.widgetType.equals("CountDown13")) {
					lottieUrl = "https://assets.example/lottie_countdown/sleepy-squid.json";
				}
			}

			// Start loading the animation only once per widget id
			if (runningLottieIds.add(widgetId)) {
				// The load runs on a plain thread with the chosen address; release removes the id
				// again so a later instance can load.
				new Thread(new DispatchRunnable(11, this, lottieUrl)).start();
			}
		}

		// An empty title leaves the layout's own text, and the animated types show a fixed caption
		// instead of the stored title.
		if (!title.equals("")) {
			if (!this.widgetType.equals("CountDown10") && !this.widgetType.equals("CountDown11") && !this.widgetType.equals("CountDown12")
					&& !this.widgetType.equals("CountDown13")) {
				this.remoteViews.setTextViewText(R.id.tv_title, title);
			} else {
				this.remoteViews.setTextViewText(R.id.tv_title, "Until the New Year");
			}
		}

		if (!targetDate.equals("")) {
			Calendar countDownDate = Calendar.getInstance();
			// countDownDate keeps the time of day it got from getInstance, a moment after
			// calendar's, so a target of today does not count as passed.
			countDownDate.set(this.targetYear, this.targetMonth - 1, this.targetDay);
			// A passed event moves on by its repeat interval (weekly, monthly or yearly) until it is
			// passed no more; without a repeat it stays.
			int repeatDay = this.targetDay;
			// Runs only in count-down mode with a repeat set. Weekly example: Jan 28 becomes day
			// 35, which the calendar carries over to Feb 4.
			while (calendar.after(countDownDate) && isCountDown && repeat_index > 0) {
				switch(repeat_index) {
					case 1:
						this.targetDay = this.targetDay + 7;
						break;
					case 2:
						this.targetMonth = this.targetMonth + 1;
						// Monthly clamps to the month's length but keeps repeatDay, the original
						// day, so from Jan 31, 2024 it goes to Feb 29 and then Mar 31, not Mar 29.
						countDownDate.set(this.targetYear, this.targetMonth - 1, 1);
						this.targetDay = Math.min(repeatDay, countDownDate.getActualMaximum(Calendar.DAY_OF_MONTH));
						break;
					case 3:
						int year = this.targetYear;
						int month = this.targetMonth - 1;
						int day = this.targetDay;
						boolean isLeapYear = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
						// A Feb 29 event in a leap year jumps four years; every other date steps
						// one year.
						if (month == 1 && day == 29 && isLeapYear) {
							this.targetYear = this.targetYear + 4;
						} else {
							this.targetYear = this.targetYear + 1;
						}
				}
				// The lenient calendar carries a day past the month's end, or a month past December, over.
				countDownDate.set(this.targetYear, this.targetMonth - 1, this.targetDay);
				// Reading the fields back normalises the year, month and day for the next round
				// and for the text below.
				this.targetYear = countDownDate.get(Calendar.YEAR);
				this.targetMonth = countDownDate.get(Calendar.MONTH) + 1;
				this.targetDay = countDownDate.get(Calendar.DAY_OF_MONTH);
			}

			if (!this.widgetType.equals("CountDown4") && !this.widgetType.equals("CountDown8")) {
				// Example: 2025, 3, 7 gives "2025-03-07"; CountDown4 and CountDown8 get "2025 - 03
				// - 07".
				this.dateText = String.format("%d-%s-%s", this.targetYear, String.format("%02d", this.targetMonth),
						String.format("%02d", this.targetDay));
			} else {
				this.dateText = String.format("%d - %s - %s", this.targetYear, String.format("%02d", this.targetMonth),
						String.format("%02d", this.targetDay));
			}

			this.remoteViews.setTextViewText(R.id.date_tv, this.dateText);
			Date targetDate1 = new Date(this.targetYear, this.targetMonth - 1, this.targetDay);
			int daysLeft = CountDownCardView.daysBetween(currentDate, targetDate1);
			Objects.toString(currentDate);
			targetDate1.toString();
			// The sign of the difference is dropped, so a past date shows its distance in days the
			// same way as a future one.
			this.remoteViews.setTextViewText(R.id.num_day_tv, "" + Math.abs(daysLeft));
		}

		// Sends the complete views once; animation frames later replace only the lottie_view
		// image.
		this.appWidgetManager.updateAppWidget(widgetId, this.remoteViews);
	}

	/**
	 * Draws and sends one animation frame; it does nothing unless running is set and a drawable
	 * exists, and it does not schedule the next frame itself.
	 */
	public static void updateLottieFrame(CountDownWidget2 widget) {
		if (widget.running && widget.lottieDrawable != null && widget.remoteViews != null) {
			try {
				// The first frame allocates the bitmap and its canvas together.
				if (widget.frameBitmap == null) {
					widget.ensureFrameBitmap();
				}

				int bw = widget.frameBitmap.getWidth();
				int bh = widget.frameBitmap.getHeight();
				// Clears to transparent so the previous frame does not show through.
				widget.frameCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
				// Fit the animation into the frame, keeping its aspect ratio, and center it
				float scaleX = (float)bw / (float)widget.lottieWidth;
				float scaleY = (float)bh / (float)widget.lottieHeight;
				// Example: a 180x180 frame and a 400x300 animation give scales 0.45 and 0.6; 0.45
				// wins, so the drawing is 180x135 and sits 22 pixels from the top.
				float scale = Math.min(scaleX, scaleY);
				int dw = (int)((float)widget.lottieWidth * scale);
				int dh = (int)((float)widget.lottieHeight * scale);
				int left = (bw - dw) / 2;
				int top = (bh - dh) / 2;
				widget.lottieDrawable.setBounds(left, top, left + dw, top + dh);
				// Progress is set just before drawing so this frame shows the advanced position.
				widget.advanceProgress();
				widget.lottieDrawable.draw(widget.frameCanvas);
				// A fresh RemoteViews holding only the frame image, sent as a partial update,
				// leaves the title, date and count already on screen.
				RemoteViews rv = new RemoteViews(widget.context.getPackageName(), widget.getLayoutId(widget.widgetType));
				rv.setImageViewBitmap(R.id.lottie_view, widget.frameBitmap);

				try {
					widget.appWidgetManager.partiallyUpdateAppWidget(widget.widgetId, rv);
				} catch (OutOfMemoryError updateError) {
					Log.e("CountDownWidget", "partiallyUpdateAppWidget OOM: " + updateError.getMessage());
					widget.release();
				}
			} catch (OutOfMemoryError oom) {
				Log.e("CountDownWidget", "updateLottieFrame OOM: " + oom.getMessage());
				widget.release();
			} catch (Exception e) {
				Log.e("CountDownWidget", "updateLottieFrame error: " + e.getMessage(), e);
			}

		}
	}

	/**
	 * Steps by wall-clock time between frames rather than a fixed amount per frame.
	 */
	public final void advanceProgress() {
		if (this.lottieDrawable != null) {
			long now = System.currentTimeMillis();
			// The first frame, a clock that went back, or a gap over half a second each count as
			// 66 ms, the delay scheduleFrame uses.
			long dt = this.lastFrameTime > 0L ? now - this.lastFrameTime : 66L;
			if (dt <= 0L || dt > 500L) {
				dt = 66L;
			}

			this.lastFrameTime = now;
			float step;
			if (this.speedFactor > 0) {
				// Example: speedFactor 3000 and dt 66 give a step of 0.022, about 45 frames per
				// loop; at speedFactor 0, 66 ms gives 0.0011, one loop per minute.
				step = (float)dt / (float)this.speedFactor;
			} else {
				step = (float)dt / 1000.0F / 60.0F;
			}

			// Progress wraps around in [0, 1)
			this.progress = this.progress + step;
			if (this.progress >= 1.0F) {
				// Subtracting 1 keeps the overshoot, so 0.99 + 0.022 becomes about 0.012 rather
				// than 0; a NaN result restarts at 0.
				this.progress -= 1.0F;
			} else if (Float.isNaN(this.progress) || Float.isInfinite(this.progress)) {
				this.progress = 0.0F;
			}

			this.lottieDrawable.setProgress(this.progress);
		}
	}

	/**
	 * Maps the type name to an index and the index to a layout; an unknown type falls back to
	 * count_down_widget_1, the first entry of layoutIds.
	 */
	public final int getLayoutId(String widgetType) {
		int index;
		switch (widgetType) {
			case "CountDown10":
				index = 0;
				break;
			case "CountDown11":
				index = 1;
				break;
			case "CountDown12":
				index = 2;
				break;
			case "CountDown13":
				index = 3;
				break;
			case "CountDown1":
				index = 4;
				break;
			case "CountDown2":
				index = 5;
				break;
			case "CountDown3":
				index = 6;
				break;
			case "CountDown4":
				index = 7;
				break;
			case "CountDown5":
				index = 8;
				break;
			case "CountDown6":
				index = 9;
				break;
			case "CountDown7":
				index = 10;
				break;
			case "CountDown8":
				index = 11;
				break;
			case "CountDown9":
				index = 12;
				break;
			default:
				index = -1;
				break;
		}

		switch(index) {
			case 0:
				return R.layout.count_down_widget_10;
			case 1:
				return R.layout.count_down_widget_11;
			case 2:
				return R.layout.count_down_widget_12;
			case 3:
				return R.layout.count_down_widget_13;
			case 4:
				return R.layout.count_down_widget_1;
			case 5:
				return R.layout.count_down_widget_2;
			case 6:
				return R.layout.count_down_widget_3;
			case 7:
				return R.layout.count_down_widget_4;
			case 8:
				return R.layout.count_down_widget_5;
			case 9:
				return R.layout.count_down_widget_6;
			case 10:
				return R.layout.count_down_widget_7;
			case 11:
				return R.layout.count_down_widget_8;
			case 12:
				return R.layout.count_down_widget_9;
			default:
				return this.layoutIds[0];
		}
	}

	/**
	 * Sizes both sides from dp_180, falls back to 200x200 pixels when the lookup throws or gives
	 * no positive size, and reallocates only when that size changes, recycling the old bitmap
	 * first.
	 */
	public final void ensureFrameBitmap() {
		int w = 200;
		int h = 200;
		try {
			w = (int)this.context.getResources().getDimension(R.dimen.dp_180);
		} catch (Exception e) {
		}

		try {
			h = (int)this.context.getResources().getDimension(R.dimen.dp_180);
		} catch (Exception e) {
		}

		if (w <= 0 || h <= 0) {
			w = 200;
			h = 200;
		}

		if (this.frameBitmap == null || this.frameBitmap.getWidth() != w || this.frameBitmap.getHeight() != h) {
			if (this.frameBitmap != null) {
				this.frameBitmap.recycle();
			}

			this.frameBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			this.frameCanvas = new Canvas(this.frameBitmap);
		}
	}

	/**
	 * Removing frameTask before posting it keeps at most one frame pending; nothing is posted once
	 * running is false, and a handler cleared by release is made again if running is set anew.
	 */
	public final void scheduleFrame() {
		if (this.running) {
			if (this.handler == null) {
				this.handler = new Handler(Looper.getMainLooper());
			}

			this.handler.removeCallbacks(this.frameTask);
			this.handler.postDelayed(this.frameTask, 66L);
		}
	}

	public final void release() {
		this.running = false;
		// The two-argument remove deletes the entry only while it still maps to this instance, so
		// releasing a replaced widget never evicts its successor.
		instances.remove(Integer.valueOf(this.widgetId), this);
		runningLottieIds.remove(this.widgetId);
		if (this.handler != null) {
			// A null token removes every pending callback and message on this handler, including a
			// posted frameTask.
			this.handler.removeCallbacksAndMessages((Object)null);
			this.handler = null;
		}

		if (this.lottieDrawable != null) {
			this.lottieDrawable.cancelAnimation();

			this.lottieDrawable = null;
		}

		if (this.frameBitmap != null) {
			this.frameBitmap.recycle();
			this.frameBitmap = null;
			this.frameCanvas = null;
		}

		// Resetting lastFrameTime makes the next first frame use the 66 ms default.
		this.lastFrameTime = 0L;
	}


}
