/*
 * Derives one accent colour per day by cycling through a fixed palette of ten entries. The chosen
 * colour is lightened in HSL space.
 */
package unnamed;

import java.util.Calendar;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public abstract class DailyColors {
   public static final List PALETTE;

   // Picks the palette colour for the current day of the year and lightens it, keeping lightness within 15..85.
   public static int dailyColor() {
      Calendar calendar = Calendar.getInstance();
      // The day of the year runs from 1 to 366. For example, day 45 % 10 gives index 5, so colours
      // repeat every ten days and jump at the turn of the year (365 gives 5, then day 1 gives 1).
      int index = calendar.get(6) % PALETTE.size();
      HslColor hsl = CommonUtils2.rgbToHslPercent(((Number)PALETTE.get(index)).intValue());
      // Lightness is in percent. For example, 50 becomes 60, 3 becomes 13 and is raised to 15, and
      // 80 becomes 90 and is cut to 85.
      float lightness = RangesKt.coerceIn(hsl.lightness + 10.0F, 15.0F, 85.0F);
      return AndroidUtils.hslToColor(hsl.hue, hsl.saturation, lightness);
   }

   static {
      PALETTE = CollectionsKt.listOf(Integer.valueOf(-12417548), Integer.valueOf(-13326253), Integer.valueOf(-1424587), Integer.valueOf(-279547), Integer.valueOf(-10011977), Integer.valueOf(-16728876), Integer.valueOf(-43230), Integer.valueOf(-10453621), Integer.valueOf(-6543440), Integer.valueOf(-12627531));
   }
}
