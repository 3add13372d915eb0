/*
 * Defines fifteen text styles as constants built once when the class loads: display, headline,
 * title, body and label, each in large, medium and small. Each style copies
 * TypeScaleDefaults.baseStyle with its own size, weight, font family, letter spacing and line
 * height, all taken from TypeScaleTokens.
 */
package unnamed;
import androidx.compose.ui.text.TextStyle;

/**
 * Declared abstract, so the class itself can't be instantiated; the styles are read as static
 * fields.
 */
public abstract class TextStyles {
   public static final TextStyle displayLarge;
   public static final TextStyle displayMedium;
   public static final TextStyle displaySmall;
   public static final TextStyle headlineLarge;
   public static final TextStyle headlineMedium;
   public static final TextStyle headlineSmall;
   public static final TextStyle titleLarge;
   public static final TextStyle titleMedium;
   public static final TextStyle titleSmall;
   public static final TextStyle bodyLarge;
   public static final TextStyle bodyMedium;
   public static final TextStyle bodySmall;
   public static final TextStyle labelLarge;
   public static final TextStyle labelMedium;
   public static final TextStyle labelSmall;

   static {
      // All fifteen styles start from this one base, so a change to baseStyle reaches every one of
      // them. Reading it here also initializes TypeScaleDefaults before any style is built.
      TextStyle base = TypeScaleDefaults.baseStyle;
      // font, weight, size and lineHeight are reused locals, while tracking is read inline in each
      // copy call.
      FontFamily font = TypeScaleTokens.displayLargeFont;
      FontWeight weight = TypeScaleTokens.displayLargeWeight;
      long size = TypeScaleTokens.displayLargeSize;
      long lineHeight = TypeScaleTokens.displayLargeLineHeight;
      // copy receives its arguments in the order size, weight, font, tracking, line height, which
      // differs from the order they are read in. The final null and 16645977 are the same on all
      // fifteen calls.
      displayLarge = TextStyle.copy(base, size, weight, font, TypeScaleTokens.displayLargeTracking, lineHeight, null, 16645977);
      // Each style's four assignments have to come before its own copy call. If one is missed,
      // that style silently takes the previous style's value, for example displayLarge's weight.
      font = TypeScaleTokens.displayMediumFont;
      weight = TypeScaleTokens.displayMediumWeight;
      size = TypeScaleTokens.displayMediumSize;
      lineHeight = TypeScaleTokens.displayMediumLineHeight;
      displayMedium = TextStyle.copy(base, size, weight, font, TypeScaleTokens.displayMediumTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.displaySmallFont;
      weight = TypeScaleTokens.displaySmallWeight;
      size = TypeScaleTokens.displaySmallSize;
      lineHeight = TypeScaleTokens.displaySmallLineHeight;
      displaySmall = TextStyle.copy(base, size, weight, font, TypeScaleTokens.displaySmallTracking, lineHeight, null, 16645977);
      // The headline group repeats the same four-step pattern using the headline tokens, and its
      // tracking is again read inline.
      font = TypeScaleTokens.headlineLargeFont;
      weight = TypeScaleTokens.headlineLargeWeight;
      size = TypeScaleTokens.headlineLargeSize;
      lineHeight = TypeScaleTokens.headlineLargeLineHeight;
      headlineLarge = TextStyle.copy(base, size, weight, font, TypeScaleTokens.headlineLargeTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.headlineMediumFont;
      weight = TypeScaleTokens.headlineMediumWeight;
      size = TypeScaleTokens.headlineMediumSize;
      lineHeight = TypeScaleTokens.headlineMediumLineHeight;
      headlineMedium = TextStyle.copy(base, size, weight, font, TypeScaleTokens.headlineMediumTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.headlineSmallFont;
      weight = TypeScaleTokens.headlineSmallWeight;
      size = TypeScaleTokens.headlineSmallSize;
      lineHeight = TypeScaleTokens.headlineSmallLineHeight;
      headlineSmall = TextStyle.copy(base, size, weight, font, TypeScaleTokens.headlineSmallTracking, lineHeight, null, 16645977);
      // The title group follows the same pattern. A new style added here needs its own four
      // assignments, its own copy call and its own static final field.
      font = TypeScaleTokens.titleLargeFont;
      weight = TypeScaleTokens.titleLargeWeight;
      size = TypeScaleTokens.titleLargeSize;
      lineHeight = TypeScaleTokens.titleLargeLineHeight;
      titleLarge = TextStyle.copy(base, size, weight, font, TypeScaleTokens.titleLargeTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.titleMediumFont;
      weight = TypeScaleTokens.titleMediumWeight;
      size = TypeScaleTokens.titleMediumSize;
      lineHeight = TypeScaleTokens.titleMediumLineHeight;
      titleMedium = TextStyle.copy(base, size, weight, font, TypeScaleTokens.titleMediumTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.titleSmallFont;
      weight = TypeScaleTokens.titleSmallWeight;
      size = TypeScaleTokens.titleSmallSize;
      lineHeight = TypeScaleTokens.titleSmallLineHeight;
      titleSmall = TextStyle.copy(base, size, weight, font, TypeScaleTokens.titleSmallTracking, lineHeight, null, 16645977);
      // The body group follows the same pattern using the body tokens.
      font = TypeScaleTokens.bodyLargeFont;
      weight = TypeScaleTokens.bodyLargeWeight;
      size = TypeScaleTokens.bodyLargeSize;
      lineHeight = TypeScaleTokens.bodyLargeLineHeight;
      bodyLarge = TextStyle.copy(base, size, weight, font, TypeScaleTokens.bodyLargeTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.bodyMediumFont;
      weight = TypeScaleTokens.bodyMediumWeight;
      size = TypeScaleTokens.bodyMediumSize;
      lineHeight = TypeScaleTokens.bodyMediumLineHeight;
      bodyMedium = TextStyle.copy(base, size, weight, font, TypeScaleTokens.bodyMediumTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.bodySmallFont;
      weight = TypeScaleTokens.bodySmallWeight;
      size = TypeScaleTokens.bodySmallSize;
      lineHeight = TypeScaleTokens.bodySmallLineHeight;
      bodySmall = TextStyle.copy(base, size, weight, font, TypeScaleTokens.bodySmallTracking, lineHeight, null, 16645977);
      // The label group ends the block. Since the fields are static final, each one has to be
      // assigned exactly once in this initializer or the class does not compile.
      font = TypeScaleTokens.labelLargeFont;
      weight = TypeScaleTokens.labelLargeWeight;
      size = TypeScaleTokens.labelLargeSize;
      lineHeight = TypeScaleTokens.labelLargeLineHeight;
      labelLarge = TextStyle.copy(base, size, weight, font, TypeScaleTokens.labelLargeTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.labelMediumFont;
      weight = TypeScaleTokens.labelMediumWeight;
      size = TypeScaleTokens.labelMediumSize;
      lineHeight = TypeScaleTokens.labelMediumLineHeight;
      labelMedium = TextStyle.copy(base, size, weight, font, TypeScaleTokens.labelMediumTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.labelSmallFont;
      weight = TypeScaleTokens.labelSmallWeight;
      size = TypeScaleTokens.labelSmallSize;
      lineHeight = TypeScaleTokens.labelSmallLineHeight;
      labelSmall = TextStyle.copy(base, size, weight, font, TypeScaleTokens.labelSmallTracking, lineHeight, null, 16645977);
   }
}
