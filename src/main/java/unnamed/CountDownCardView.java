/*
 * A card view that shows a countdown: a title, a formatted date, and the number of days between
 * targetDate and a date parsed from a yyyyMMdd string. Most setters branch on themeStyle to choose
 * backgrounds, text colors and photo handling. Rounded backgrounds come from ClippedBitmapDrawable
 * or GradientDrawable, and photos can be cut to a mask shape with a PorterDuff DST_IN draw. The
 * constructor only calls super, so the view fields and targetDate must be assigned before any
 * setter runs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

import java.util.Calendar;
import java.util.Date;

public final class CountDownCardView extends FrameLayout {
   public int themeStyle;
   public int textColor;
   public ImageView bgView;
   public ImageView borderView;
   public TextView titleView;
   public TextView subtitleView;
   public TextView dateView;
   public TextView countView;
   public ImageView themeBackgroundView;
   public int reservedInt1;
   public int reservedInt2;
   public int reservedInt3;
   public Date targetDate;
   public Calendar calendar;
   /**
    * Each row holds the start and end colors of the gradient that setTheme uses for themeStyle 1.
    * The theme argument picks the row, so it must be 0, 1 or 2 for that style.
    */
   public static final int[][] themeColors = new int[][]{new int[]{-15093003, -14053418}, new int[]{-130812, -3600874}, new int[]{-27136, -361210}};
   public static final int[] themeColorCache = new int[3];

   public CountDownCardView(Context context) {
      super(context);
   }

   /**
    * Counts the days from start to end using day-of-year values plus the lengths of every whole
    * year in between. Example: start 2023-12-31 (day 365) and end 2024-01-01 (day 1) adds 365 for
    * 2023 and gives 1 - 365 + 365 = 1. When start falls in a later year, the order is swapped and
    * the result is positive. Within one year the result is endDay - startDay, which can be
    * negative. setDate takes the absolute value.
    */
   public static int daysBetween(Date start, Date end) {
      Calendar startCalendar = Calendar.getInstance();
      startCalendar.setTime(start);
      Calendar endCalendar = Calendar.getInstance();
      endCalendar.setTime(end);
      int startDay = startCalendar.get(Calendar.DAY_OF_YEAR);
      int endDay = endCalendar.get(Calendar.DAY_OF_YEAR);
      int startYear = startCalendar.get(Calendar.YEAR);
      int endYear = endCalendar.get(Calendar.YEAR);
      int days = 0;
      if(startYear > endYear) {
         for(; endYear < startYear; endYear++) {
            // Gregorian leap-year rule: a year divisible by 4 but not by 100, or divisible by 400,
            // has 366 days. So 2000 counts 366 and 1900 counts 365. Each year from the earlier
            // year up to, but not including, the later year is added.
            if(endYear % 4 == 0 && endYear % 100 != 0 || endYear % 400 == 0) {
               days += 366;
            } else {
               days += 365;
            }
         }

         return startDay - endDay + days;
      } else if(endYear > startYear) {
         for(; startYear < endYear; startYear++) {
            if(startYear % 4 == 0 && startYear % 100 != 0 || startYear % 400 == 0) {
               days += 366;
            } else {
               days += 365;
            }
         }

         return endDay - startDay + days;
      } else {
         return endDay - startDay;
      }
   }

   public final void setStyle(int style) {

   }

   public final void setTitle(String text) {
      this.titleView.setText(text);
   }

   @SuppressLint("LongLogTag")
   public final void setDate(String text) {
      // The text must hold at least eight characters in yyyyMMdd form, or substring throws. An
      // empty string leaves every view unchanged. Example: "20240305" is shown as "2024-03-05", or
      // as "2024 - 03 - 05" for themeStyle 4.
      if(!text.equals("")) {
         TextView dateText = this.dateView;
         String year = text.substring(0, 4);
         String month = text.substring(4, 6);
         String day = text.substring(6, 8);
         if(this.themeStyle == 4) {
            dateText.setText(String.format("%s - %s - %s", year, month, day));
         } else {
            dateText.setText(String.format("%s-%s-%s", year, month, day));
         }

         // A leading zero is dropped before parsing, so "03" becomes "3".
         if(month.startsWith("0")) {
            month = String.valueOf(month.charAt(1));
         }

         if(day.startsWith("0")) {
            day = String.valueOf(day.charAt(1));
         }

         Integer monthValue = Integer.valueOf(month);
         Integer dayValue = Integer.valueOf(day);
         int yearNumber = Integer.valueOf(year).intValue();
         int monthNumber = monthValue.intValue();
         int dayNumber = dayValue.intValue();
         int difference = daysBetween(this.targetDate, new Date(yearNumber, monthNumber - 1, dayNumber));
         // The absolute value is shown, so past and future dates both display a count of zero or
         // more.
         this.countView.setText("" + Math.abs(difference));
      }
   }

   /**
    * The date and count always take the color. The title also takes it for any themeStyle above 1.
    * The subtitle takes it only for styles 2 to 6 and 10 to 13, so style 8, for example, recolors
    * the title but not the subtitle.
    */
   public final void setFontColor(int color) {
      this.dateView.setTextColor(color);
      this.countView.setTextColor(color);
      if(this.themeStyle > 1) {
         this.titleView.setTextColor(color);
         if(this.themeStyle >= 7 && this.themeStyle != 10 && this.themeStyle != 11 && this.themeStyle != 12 && this.themeStyle != 13) {
            ;
         } else {
            this.subtitleView.setTextColor(color);
         }
      }

   }

   public final void setBgItem(Bitmap bgMaskBitmap) {
      // The top corners use the dp_24 radius and the bottom corners the smaller dp_20 radius.
      ClippedBitmapDrawable drawable = new ClippedBitmapDrawable(ShapeAppearanceModel.builder()
            .setTopLeftCornerSize(this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_24))
            .setTopRightCornerSize(this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_24))
            .setBottomRightCornerSize(this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20))
            .setBottomLeftCornerSize(this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).build());
      drawable.bitmap = bgMaskBitmap;
      this.bgView.setImageDrawable(drawable);
   }

   public final void setBorder(Bitmap bitmap) {
      ClippedBitmapDrawable drawable = new ClippedBitmapDrawable(ShapeAppearanceModel.builder()
            .setAllCornerSizes(this.getContext().getResources().getDimensionPixelSize(R.dimen.dp_20)).build());
      drawable.bitmap = bitmap;
      this.borderView.setImageDrawable(drawable);
   }

   /**
    * Only themeStyle 6 and 9 have a photo view, and every other style ignores the path. The value
    * "photo_path_def" selects the bundled default image. Any other path is loaded from file and
    * either transformed (style 6) or cut to the count_down_mask_9 shape (style 9).
    */
   public final void setPhotoPath(String path) {
      if(this.themeStyle == 6) {
         ImageView photoView = (ImageView)this.findViewById(R.id.img_count_down);
         if(TextUtils.equals(path, "photo_path_def")) {
            photoView.setImageResource(R.mipmap.photo_def_count_down_6);
         } else {
            photoView.setImageBitmap(ImageTransform.applyTransform(CommonUtils2.loadBitmapFromFile(this.getContext(), path)));
         }
      }

      if(this.themeStyle == 9) {
         ImageView photoView = (ImageView)this.findViewById(R.id.img_count_down);
         if(TextUtils.equals(path, "photo_path_def")) {
            photoView.setImageResource(R.mipmap.photo_def_count_down_9);
         } else {
            photoView.setImageBitmap(applyMask(CommonUtils2.loadBitmapFromFile(this.getContext(), path),
                  BitmapFactory.decodeResource(this.getResources(), R.mipmap.count_down_mask_9)));
         }
      }

   }

   @SuppressLint("LongLogTag")
   public final void setTheme(int theme) {
      // The current themeStyle picks the branch, and theme picks the variant within it. For styles
      // 2 and 3, a theme other than 0 or 1 sets no background. For style 2 it also keeps the
      // previous textColor. For styles 5 and 6, theme indexes a two-entry array, so only 0 or 1 is
      // accepted. Styles not listed here are left unchanged.
      switch (this.themeStyle) {
         case 2: {
            if (theme == 0) {
               this.bgView.setImageResource(R.drawable.bg_count_down_2_1);
               this.textColor = -1;
            }
            if (theme == 1) {
               this.textColor = -16777216;
               this.bgView.setImageResource(R.drawable.bg_count_down_2_2);
            }
            this.titleView.setTextColor(this.textColor);
            this.dateView.setTextColor(this.textColor);
            this.countView.setTextColor(this.textColor);
            this.subtitleView.setTextColor(this.textColor);
            return;
         }
         case 3: {
            this.textColor = -1;
            if (theme == 0) {
               this.bgView.setImageResource(R.drawable.bg_count_down_3_1);
            }
            if (theme == 1) {
               this.bgView.setImageResource(R.drawable.bg_count_down_3_2);
            }
            this.titleView.setTextColor(this.textColor);
            this.dateView.setTextColor(this.textColor);
            this.subtitleView.setTextColor(this.textColor);
            this.countView.setTextColor(this.textColor);
            return;
         }
         case 5: {
            // Index 0 pairs the light background with white text and index 1 pairs it with black
            // text.
            int[] backgrounds = new int[]{R.drawable.bg_count_down_5_1, R.drawable.bg_count_down_5_2};
            Bitmap bitmap = BitmapScaler.createRoundedBitmap(this.getContext(), backgrounds[theme], R.dimen.dp_20);
            if (theme == 0) {
               this.textColor = -1;
            }
            if (theme == 1) {
                this.textColor = -16777216;
            }
            this.bgView.setImageBitmap(bitmap);
            this.titleView.setTextColor(this.textColor);
            this.dateView.setTextColor(this.textColor);
            this.countView.setTextColor(this.textColor);
            this.subtitleView.setTextColor(this.textColor);
            return;
         }
         case 6: {
            int[] backgrounds = new int[]{R.drawable.bg_2, R.drawable.bg_1};
            Bitmap bitmap = BitmapScaler.createRoundedBitmap(this.getContext(), backgrounds[theme], R.dimen.dp_20);
            this.bgView.setImageBitmap(bitmap);
            if (theme == 0) {
               this.textColor = -16777216;
            }
            if (theme == 1) {
                this.textColor = -1;
            }
            this.titleView.setTextColor(this.textColor);
            this.dateView.setTextColor(this.textColor);
            this.subtitleView.setTextColor(this.textColor);
            // This branch does not recolor countView.
            return;
         }
         case 10: {
            // Styles 10 and 12 only re-apply the stored textColor to the date; the theme argument
            // is not read.
            this.dateView.setTextColor(this.textColor);
            return;
         }
         case 12: {
            this.dateView.setTextColor(this.textColor);
            return;
         }
         case 1: {
            float radius = this.getResources().getDimensionPixelSize(R.dimen.dp_20);
            // GradientDrawable reads radii as x/y pairs for top-left, top-right, bottom-right and
            // bottom-left. Here only the two top corners are rounded.
            float[] radii = new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f};
            int[] colors = new int[2];
            int[] themeColor = themeColors[theme];
            GradientDrawable drawable = new GradientDrawable();
            colors[0] = themeColor[0];
            colors[1] = themeColor[1];
            drawable.setColors(colors);
            // Shape 0 is a rectangle and gradient type 0 is linear.
            drawable.setShape(0);
            drawable.setGradientType(0);
            drawable.setCornerRadii(radii);
            this.themeBackgroundView.setBackground(drawable);
            this.titleView.setTextColor(-1);
            this.dateView.setTextColor(-16777216);
            this.countView.setTextColor(-16777216);
            return;
         }
      }
   }

   /**
    * Scales the mask uniformly by the smaller of the width and height ratios so that it fits
    * inside the source. The mask is then drawn at the top-left with DST_IN, so source pixels are
    * kept only where the mask is opaque. Example: a 400x300 source and a 200x200 mask give ratios
    * 2.0 and 1.5, so the mask is drawn at 300x300. If either bitmap is null, the method returns
    * null.
    */
   public static Bitmap applyMask(Bitmap source, Bitmap mask) {
      if(source != null && mask != null) {
         int width = source.getWidth();
         int height = source.getHeight();
         float ratio = Math.min((float)width / (float)mask.getWidth(), (float)height / (float)mask.getHeight());
         Bitmap scaledMask = Bitmap.createScaledBitmap(mask, (int)((float)mask.getWidth() * ratio), (int)((float)mask.getHeight() * ratio), true);
         Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(output);
         // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the mask edges.
         Paint paint = new Paint(1);
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
         canvas.drawBitmap(source, 0.0F, 0.0F, (Paint)null);
         canvas.drawBitmap(scaledMask, 0.0F, 0.0F, paint);
         return output;
      } else {
         return null;
      }
   }

   /**
    * Each call starts a new thread that runs the loader task with the asset name and view.
    */
   public static void loadLottieAsync(LottieAnimationView view, String assetName) {
      (new Thread(new LottieLoaderTask(assetName, view, 0))).start();
   }
}
