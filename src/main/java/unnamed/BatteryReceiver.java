/*
 * Turns a broadcast's level and scale extras into a whole percentage, level times 100 divided by
 * scale, and draws it on one of several widget layouts. The kind fixed at construction picks the
 * branch. Each branch looks up its views by id on the widget, stores them in the widget's shared
 * fields and then sets text, visibility, images or an arc bitmap. Every branch except kind 2
 * replaces a zero scale with 1 and defaults a missing level to 100 and a missing scale to 1.
 * Integer division drops any fraction of the percentage.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.r.launcher.cool.R;

public final class BatteryReceiver extends BroadcastReceiver {
   /**
    * Set at construction and never changed; 0 to 6 each select a layout branch, and any other
    * value takes the default branch.
    */
   public final int kind;
   /**
    * The view being updated: its views are looked up on it, its extraTv and extraIcon fields are
    * overwritten, and its battery8Iv fields are read.
    */
   public final WeatherWidgetView widget;

   @Override
   public final void onReceive(Context context, Intent intent) {
      int value;
      int scale;
      String text;
      switch(kind) {
      case 0:
         value = intent.getIntExtra("level", 100);
         scale = intent.getIntExtra("scale", 1);
         // Example: level 37 and scale 50 give 3700 / 50 = 74, shown as 74%. With both extras
         // missing, the defaults give 100 * 100 / 1 = 100. A scale of 0 is treated as 1, so the
         // raw level times 100 is shown.
         text = ViewUtils4.concatIntString(value * 100 / (scale != 0 ? scale : 1), "%");
         // The text view is looked up again on every broadcast and written to widget.extraTv,
         // replacing whatever another branch stored there.
         widget.extraTv = (TextView)widget.findViewById(R.id.power_tv);
         widget.extraTv.setText(text);
         return;
      case 1:
         value = intent.getIntExtra("level", 100);
         scale = intent.getIntExtra("scale", 1);
         value = value * 100 / (scale != 0 ? scale : 1);
         text = ViewUtils4.concatIntString(value, "%");
         widget.extraTv = (TextView)widget.findViewById(R.id.power_tv);
         // The four icons are looked up fresh into extraIcon0 to extraIcon3; kind 5 reuses the
         // same fields and ids and adds a fifth.
         widget.extraIcon0 = (ImageView)widget.findViewById(R.id.battery_1);
         widget.extraIcon1 = (ImageView)widget.findViewById(R.id.battery_2);
         widget.extraIcon2 = (ImageView)widget.findViewById(R.id.battery_3);
         widget.extraIcon3 = (ImageView)widget.findViewById(R.id.battery_4);
         widget.extraTv.setText(text);
         ReceiverCompat.getDrawable(context, R.drawable.widget_wallpaper_battery_3);
         // Each lower band hides one more icon, starting from battery_1. They use INVISIBLE, so
         // hidden icons still hold their space. All four are first made VISIBLE, so at 80 or more
         // no icon is hidden.
         widget.extraIcon0.setVisibility(View.VISIBLE);
         widget.extraIcon1.setVisibility(View.VISIBLE);
         widget.extraIcon2.setVisibility(View.VISIBLE);
         widget.extraIcon3.setVisibility(View.VISIBLE);
         // 80 itself matches none of the branches, so all four stay visible. Example: 60 fails the
         // first test, then passes 60 <= 75 and 60 > 50, so battery_1 and battery_2 are hidden.
         // Values of 25 and below, negatives included, hide all four.
         if(value > 75 && value < 80) {
            widget.extraIcon0.setVisibility(View.INVISIBLE);
         } else if(value <= 75 && value > 50) {
            widget.extraIcon0.setVisibility(View.INVISIBLE);
            widget.extraIcon1.setVisibility(View.INVISIBLE);
         } else if(value <= 50 && value > 25) {
            widget.extraIcon0.setVisibility(View.INVISIBLE);
            widget.extraIcon1.setVisibility(View.INVISIBLE);
            widget.extraIcon2.setVisibility(View.INVISIBLE);
         } else if(value <= 25) {
            widget.extraIcon0.setVisibility(View.INVISIBLE);
            widget.extraIcon1.setVisibility(View.INVISIBLE);
            widget.extraIcon2.setVisibility(View.INVISIBLE);
            widget.extraIcon3.setVisibility(View.INVISIBLE);
         }

         return;
      case 2:
         // Here missing extras default to -1 and scale is used as is. With both extras missing, -1
         // * 100 / -1 gives 100.
         value = intent.getIntExtra("level", -1);
         scale = intent.getIntExtra("scale", -1);
         value = value * 100 / scale;
         ImageView batteryIcon = (ImageView)widget.findViewById(R.id.battery_10_iv);
         // Stored in extraIcon16, the same field that kinds 3 and 6 use for their arc view.
         widget.extraIcon16 = batteryIcon;
         // Thresholds include their lower bound: 75 and up picks battery10_1, 50 to 74
         // battery10_2, 25 to 49 battery10_3, and 0 to 24 battery10_4. A negative value, such as
         // -1 from a missing level with a scale of 100, matches none and leaves the previous
         // image.
         if(value >= 75) {
            batteryIcon.setImageResource(R.drawable.widget_wallpaper_battery10_1);
         } else if(value >= 50) {
            batteryIcon.setImageResource(R.drawable.widget_wallpaper_battery10_2);
         } else if(value >= 25) {
            batteryIcon.setImageResource(R.drawable.widget_wallpaper_battery10_3);
         } else if(value >= 0) {
            batteryIcon.setImageResource(R.drawable.widget_wallpaper_battery10_4);
         }

         return;
      case 3:
         value = intent.getIntExtra("level", 100);
         scale = intent.getIntExtra("scale", 1);
         value = value * 100 / (scale != 0 ? scale : 1);
         text = ViewUtils4.concatIntString(value, "%");
         // The angle is computed in int before the cast, so fractions are dropped: 55% gives 19800
         // / 100 = 198 degrees, 33% gives 11880 / 100 = 118 rather than 118.8, and 100% gives 360.
         float sweepAngle = (float)(value * 360 / 100);
         widget.extraTv = (TextView)widget.findViewById(R.id.power_tv);
         widget.extraTv.setText(text);
         widget.extraIcon16 = (ImageView)widget.findViewById(R.id.iv_arc6);
         // The bitmap is rebuilt from the widget on every broadcast with 14 and this colour
         // string; kind 6 calls the same method with 10 and another colour.
         widget.extraIcon16.setImageBitmap(WeatherWidgetView.createArcBitmap(widget, 14.0F, sweepAngle, "#67DDC3"));
         return;
      case 4:
         value = intent.getIntExtra("level", 100);
         scale = intent.getIntExtra("scale", 1);
         value = value * 100 / (scale != 0 ? scale : 1);
         // Unlike the other branches, the text comes from StringUtils.formatLevel with a "Battery
         // " prefix and a "%" suffix.
         text = StringUtils.formatLevel(value, "Battery ", "%");
         widget.extraTv = (TextView)widget.findViewById(R.id.power_tv);
         widget.extraTv.setText(text);
         // Eleven views are looked up: the ten maoqiu icons go into extraIcon5 to extraIcon14 and
         // the low_power view into extraIcon15.
         widget.extraIcon5 = (ImageView)widget.findViewById(R.id.maoqiu1);
         widget.extraIcon6 = (ImageView)widget.findViewById(R.id.maoqiu2);
         widget.extraIcon7 = (ImageView)widget.findViewById(R.id.maoqiu3);
         widget.extraIcon8 = (ImageView)widget.findViewById(R.id.maoqiu4);
         widget.extraIcon9 = (ImageView)widget.findViewById(R.id.maoqiu5);
         widget.extraIcon10 = (ImageView)widget.findViewById(R.id.maoqiu6);
         widget.extraIcon11 = (ImageView)widget.findViewById(R.id.maoqiu7);
         widget.extraIcon12 = (ImageView)widget.findViewById(R.id.maoqiu8);
         widget.extraIcon13 = (ImageView)widget.findViewById(R.id.maoqiu9);
         widget.extraIcon14 = (ImageView)widget.findViewById(R.id.maoqiu10);
         widget.extraIcon15 = (ImageView)widget.findViewById(R.id.low_power);
         // All ten are first made VISIBLE and low_power GONE, so above 95 all ten show. Each
         // 10-point band below hides one more of maoqiu1..maoqiu10 with GONE, so the rest close up.
         // At 5 or less all ten are gone and low_power is shown with VISIBLE.
         widget.extraIcon5.setVisibility(View.VISIBLE);
         widget.extraIcon6.setVisibility(View.VISIBLE);
         widget.extraIcon7.setVisibility(View.VISIBLE);
         widget.extraIcon8.setVisibility(View.VISIBLE);
         widget.extraIcon9.setVisibility(View.VISIBLE);
         widget.extraIcon10.setVisibility(View.VISIBLE);
         widget.extraIcon11.setVisibility(View.VISIBLE);
         widget.extraIcon12.setVisibility(View.VISIBLE);
         widget.extraIcon13.setVisibility(View.VISIBLE);
         widget.extraIcon14.setVisibility(View.VISIBLE);
         widget.extraIcon15.setVisibility(View.GONE);
         if(value <= 95) {
            // Each test is a strict lower bound, so a band includes its top value: 95 and 86 both
            // hide only maoqiu1, while 85 falls to the next branch and hides two. Example: 70
            // fails > 85 and > 75, passes > 65, and hides maoqiu1 to maoqiu3, leaving seven.
            if(value > 85) {
               widget.extraIcon5.setVisibility(View.GONE);
            } else if(value > 75) {
               widget.extraIcon5.setVisibility(View.GONE);
               widget.extraIcon6.setVisibility(View.GONE);
            } else if(value > 65) {
               widget.extraIcon5.setVisibility(View.GONE);
               widget.extraIcon6.setVisibility(View.GONE);
               widget.extraIcon7.setVisibility(View.GONE);
            } else if(value > 55) {
               widget.extraIcon5.setVisibility(View.GONE);
               widget.extraIcon6.setVisibility(View.GONE);
               widget.extraIcon7.setVisibility(View.GONE);
               widget.extraIcon8.setVisibility(View.GONE);
            } else if(value > 45) {
               widget.extraIcon5.setVisibility(View.GONE);
               widget.extraIcon6.setVisibility(View.GONE);
               widget.extraIcon7.setVisibility(View.GONE);
               widget.extraIcon8.setVisibility(View.GONE);
               widget.extraIcon9.setVisibility(View.GONE);
            } else if(value > 35) {
               widget.extraIcon5.setVisibility(View.GONE);
               widget.extraIcon6.setVisibility(View.GONE);
               widget.extraIcon7.setVisibility(View.GONE);
               widget.extraIcon8.setVisibility(View.GONE);
               widget.extraIcon9.setVisibility(View.GONE);
               widget.extraIcon10.setVisibility(View.GONE);
            } else if(value > 25) {
               widget.extraIcon5.setVisibility(View.GONE);
               widget.extraIcon6.setVisibility(View.GONE);
               widget.extraIcon7.setVisibility(View.GONE);
               widget.extraIcon8.setVisibility(View.GONE);
               widget.extraIcon9.setVisibility(View.GONE);
               widget.extraIcon10.setVisibility(View.GONE);
               widget.extraIcon11.setVisibility(View.GONE);
            } else if(value > 15) {
               widget.extraIcon5.setVisibility(View.GONE);
               widget.extraIcon6.setVisibility(View.GONE);
               widget.extraIcon7.setVisibility(View.GONE);
               widget.extraIcon8.setVisibility(View.GONE);
               widget.extraIcon9.setVisibility(View.GONE);
               widget.extraIcon10.setVisibility(View.GONE);
               widget.extraIcon11.setVisibility(View.GONE);
               widget.extraIcon12.setVisibility(View.GONE);
            } else if(value > 5) {
               widget.extraIcon5.setVisibility(View.GONE);
               widget.extraIcon6.setVisibility(View.GONE);
               widget.extraIcon7.setVisibility(View.GONE);
               widget.extraIcon8.setVisibility(View.GONE);
               widget.extraIcon9.setVisibility(View.GONE);
               widget.extraIcon10.setVisibility(View.GONE);
               widget.extraIcon11.setVisibility(View.GONE);
               widget.extraIcon12.setVisibility(View.GONE);
               widget.extraIcon13.setVisibility(View.GONE);
            } else {
               // Negative percentages land here as well as 0 to 5.
               widget.extraIcon5.setVisibility(View.GONE);
               widget.extraIcon6.setVisibility(View.GONE);
               widget.extraIcon7.setVisibility(View.GONE);
               widget.extraIcon8.setVisibility(View.GONE);
               widget.extraIcon9.setVisibility(View.GONE);
               widget.extraIcon10.setVisibility(View.GONE);
               widget.extraIcon11.setVisibility(View.GONE);
               widget.extraIcon12.setVisibility(View.GONE);
               widget.extraIcon13.setVisibility(View.GONE);
               widget.extraIcon14.setVisibility(View.GONE);
               widget.extraIcon15.setVisibility(View.VISIBLE);
            }
         }

         return;
      case 5:
         value = intent.getIntExtra("level", 100);
         scale = intent.getIntExtra("scale", 1);
         value = value * 100 / (scale != 0 ? scale : 1);
         text = ViewUtils4.concatIntString(value, "%");
         widget.extraTv = (TextView)widget.findViewById(R.id.power_tv);
         widget.extraIcon0 = (ImageView)widget.findViewById(R.id.battery_1);
         widget.extraIcon1 = (ImageView)widget.findViewById(R.id.battery_2);
         widget.extraIcon2 = (ImageView)widget.findViewById(R.id.battery_3);
         widget.extraIcon3 = (ImageView)widget.findViewById(R.id.battery_4);
         widget.extraIcon4 = (ImageView)widget.findViewById(R.id.battery_5);
         widget.extraTv.setText(text);
         // One drawable is fetched per broadcast, and the same instance is given to every icon
         // that shows it.
         Drawable batteryDrawable = ReceiverCompat.getDrawable(context, R.drawable.battery_1);
         // All five are first cleared. Each icon set here gets battery_1. Every 20-point band
         // below 100 sets one more icon, from battery_1 upward: 81..99 sets one and 21..40 sets
         // four. Exactly 100 sets none. Any other value outside 21..99, such as 20 or 0, sets all
         // five.
         widget.extraIcon0.setImageDrawable(null);
         widget.extraIcon1.setImageDrawable(null);
         widget.extraIcon2.setImageDrawable(null);
         widget.extraIcon3.setImageDrawable(null);
         widget.extraIcon4.setImageDrawable(null);
         // Example: 50 fails the first two tests, then passes 50 <= 60 and 50 > 40, so battery_1
         // to battery_3 get the drawable and battery_4 and battery_5 stay empty.
         if(value > 80 && value < 100) {
            widget.extraIcon0.setImageDrawable(batteryDrawable);
         } else if(value <= 80 && value > 60) {
            widget.extraIcon0.setImageDrawable(batteryDrawable);
            widget.extraIcon1.setImageDrawable(batteryDrawable);
         } else if(value <= 60 && value > 40) {
            widget.extraIcon0.setImageDrawable(batteryDrawable);
            widget.extraIcon1.setImageDrawable(batteryDrawable);
            widget.extraIcon2.setImageDrawable(batteryDrawable);
         } else if(value <= 40 && value > 20) {
            widget.extraIcon0.setImageDrawable(batteryDrawable);
            widget.extraIcon1.setImageDrawable(batteryDrawable);
            widget.extraIcon2.setImageDrawable(batteryDrawable);
            widget.extraIcon3.setImageDrawable(batteryDrawable);
         } else if(value != 100) {
            widget.extraIcon0.setImageDrawable(batteryDrawable);
            widget.extraIcon1.setImageDrawable(batteryDrawable);
            widget.extraIcon2.setImageDrawable(batteryDrawable);
            widget.extraIcon3.setImageDrawable(batteryDrawable);
            widget.extraIcon4.setImageDrawable(batteryDrawable);
         }

         return;
      case 6:
         value = intent.getIntExtra("level", 100);
         scale = intent.getIntExtra("scale", 1);
         value = value * 100 / (scale != 0 ? scale : 1);
         text = ViewUtils4.concatIntString(value, "%");
         // Same int arithmetic as kind 3: 45% gives 16200 / 100 = 162 degrees.
         sweepAngle = (float)(value * 360 / 100);
         widget.extraTv = (TextView)widget.findViewById(R.id.power_tv);
         widget.extraTv.setText(text);
         widget.extraIcon16 = (ImageView)widget.findViewById(R.id.power_arc);
         widget.extraIcon16.setImageBitmap(WeatherWidgetView.createArcBitmap(widget, 10.0F, sweepAngle, "#FFC645"));
         // value is reused for the status extra, which is -1 when absent. The percentage is no
         // longer needed because the text and arc are already set.
         value = intent.getIntExtra("status", -1);
         TextView statusText = (TextView)widget.findViewById(R.id.power_status);
         // 2 and 5 are BatteryManager's charging and full status values, so a full battery also
         // reads as charging. Any other value, including a missing extra, reads as not charging.
         if(value != 2 && value != 5) {
            statusText.setText("not charging");
            return;
         }

         statusText.setText("charging");
         return;
      default:
         // Taken for any kind outside 0 to 6.
         value = intent.getIntExtra("level", 100);
         scale = intent.getIntExtra("scale", 1);
         value = value * 100 / (scale != 0 ? scale : 1);
         text = ViewUtils4.concatIntString(value, "%");
         widget.extraTv = (TextView)widget.findViewById(R.id.power_tv);
         widget.extraTv.setText(text);
         // The battery8Iv1..9 views are not looked up in this branch, so they must already be set
         // on the widget. All nine are first cleared, so above 90 none shows. Each 10-point band
         // below switches one more view to battery8_0, and 0 or less switches none.
         widget.battery8Iv1.setImageDrawable(null);
         widget.battery8Iv2.setImageDrawable(null);
         widget.battery8Iv3.setImageDrawable(null);
         widget.battery8Iv4.setImageDrawable(null);
         widget.battery8Iv5.setImageDrawable(null);
         widget.battery8Iv6.setImageDrawable(null);
         widget.battery8Iv7.setImageDrawable(null);
         widget.battery8Iv8.setImageDrawable(null);
         widget.battery8Iv9.setImageDrawable(null);
         if(value > 90) {
            return;
         }

         // Example: 45 fails every test from > 80 down to > 50, passes > 40, and sets battery8Iv1
         // to battery8Iv5 while 6 to 9 stay cleared. 90 gets past the early return and, being
         // above 80, sets only battery8Iv1.
         if(value > 80) {
            widget.battery8Iv1.setImageResource(R.drawable.widget_wallpaper_battery8_0);
         } else if(value > 70) {
            widget.battery8Iv1.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv2.setImageResource(R.drawable.widget_wallpaper_battery8_0);
         } else if(value > 60) {
            widget.battery8Iv1.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv2.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv3.setImageResource(R.drawable.widget_wallpaper_battery8_0);
         } else if(value > 50) {
            widget.battery8Iv1.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv2.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv3.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv4.setImageResource(R.drawable.widget_wallpaper_battery8_0);
         } else if(value > 40) {
            widget.battery8Iv1.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv2.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv3.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv4.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv5.setImageResource(R.drawable.widget_wallpaper_battery8_0);
         } else if(value > 30) {
            widget.battery8Iv1.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv2.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv3.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv4.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv5.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv6.setImageResource(R.drawable.widget_wallpaper_battery8_0);
         } else if(value > 20) {
            widget.battery8Iv1.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv2.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv3.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv4.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv5.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv6.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv7.setImageResource(R.drawable.widget_wallpaper_battery8_0);
         } else if(value > 10) {
            widget.battery8Iv1.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv2.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv3.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv4.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv5.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv6.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv7.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv8.setImageResource(R.drawable.widget_wallpaper_battery8_0);
         } else if(value > 0) {
            widget.battery8Iv1.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv2.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv3.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv4.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv5.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv6.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv7.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv8.setImageResource(R.drawable.widget_wallpaper_battery8_0);
            widget.battery8Iv9.setImageResource(R.drawable.widget_wallpaper_battery8_0);
         }
      }
   }

   /**
    * Ties the receiver to one widget and one layout branch; neither can change afterwards.
    */
   public BatteryReceiver(WeatherWidgetView widget, int kind) {
      super();
      this.kind = kind;
      this.widget = widget;
   }
}
