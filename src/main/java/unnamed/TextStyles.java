package unnamed;

/**
 * Fifteen type-scale styles. Each is a copy of one shared base style with its own font, weight,
 * size, tracking and line height taken from TypeScaleTokens.
 */
public abstract class TextStyles {
   public static final ContentTemplate displayLarge;
   public static final ContentTemplate displayMedium;
   public static final ContentTemplate displaySmall;
   public static final ContentTemplate headlineLarge;
   public static final ContentTemplate headlineMedium;
   public static final ContentTemplate headlineSmall;
   public static final ContentTemplate titleLarge;
   public static final ContentTemplate titleMedium;
   public static final ContentTemplate titleSmall;
   public static final ContentTemplate bodyLarge;
   public static final ContentTemplate bodyMedium;
   public static final ContentTemplate bodySmall;
   public static final ContentTemplate labelLarge;
   public static final ContentTemplate labelMedium;
   public static final ContentTemplate labelSmall;

   static {
      // All fifteen styles derive from this single base, so a change to the base shows up in every
      // style.
      ContentTemplate base = TypeScaleDefaults.baseStyle;
      FontFamily font = TypeScaleTokens.displayLargeFont;
      FontWeight weight = TypeScaleTokens.displayLargeWeight;
      long size = TypeScaleTokens.displayLargeSize;
      long lineHeight = TypeScaleTokens.displayLargeLineHeight;
      // The copy arguments run size, weight, font, tracking, line height. Every call passes the
      // same trailing null and constant, and only the token values differ between styles.
      displayLarge = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.displayLargeTracking, lineHeight, null, 16645977);
      // The four locals are reused for each style. Every group must assign all four before its
      // copy, or the previous style's value carries over. Tracking is read directly and cannot
      // carry over.
      font = TypeScaleTokens.displayMediumFont;
      weight = TypeScaleTokens.displayMediumWeight;
      size = TypeScaleTokens.displayMediumSize;
      lineHeight = TypeScaleTokens.displayMediumLineHeight;
      displayMedium = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.displayMediumTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.displaySmallFont;
      weight = TypeScaleTokens.displaySmallWeight;
      size = TypeScaleTokens.displaySmallSize;
      lineHeight = TypeScaleTokens.displaySmallLineHeight;
      displaySmall = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.displaySmallTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.headlineLargeFont;
      weight = TypeScaleTokens.headlineLargeWeight;
      size = TypeScaleTokens.headlineLargeSize;
      lineHeight = TypeScaleTokens.headlineLargeLineHeight;
      headlineLarge = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.headlineLargeTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.headlineMediumFont;
      weight = TypeScaleTokens.headlineMediumWeight;
      size = TypeScaleTokens.headlineMediumSize;
      lineHeight = TypeScaleTokens.headlineMediumLineHeight;
      headlineMedium = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.headlineMediumTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.headlineSmallFont;
      weight = TypeScaleTokens.headlineSmallWeight;
      size = TypeScaleTokens.headlineSmallSize;
      lineHeight = TypeScaleTokens.headlineSmallLineHeight;
      headlineSmall = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.headlineSmallTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.titleLargeFont;
      weight = TypeScaleTokens.titleLargeWeight;
      size = TypeScaleTokens.titleLargeSize;
      lineHeight = TypeScaleTokens.titleLargeLineHeight;
      titleLarge = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.titleLargeTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.titleMediumFont;
      weight = TypeScaleTokens.titleMediumWeight;
      size = TypeScaleTokens.titleMediumSize;
      lineHeight = TypeScaleTokens.titleMediumLineHeight;
      titleMedium = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.titleMediumTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.titleSmallFont;
      weight = TypeScaleTokens.titleSmallWeight;
      size = TypeScaleTokens.titleSmallSize;
      lineHeight = TypeScaleTokens.titleSmallLineHeight;
      titleSmall = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.titleSmallTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.bodyLargeFont;
      weight = TypeScaleTokens.bodyLargeWeight;
      size = TypeScaleTokens.bodyLargeSize;
      lineHeight = TypeScaleTokens.bodyLargeLineHeight;
      bodyLarge = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.bodyLargeTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.bodyMediumFont;
      weight = TypeScaleTokens.bodyMediumWeight;
      size = TypeScaleTokens.bodyMediumSize;
      lineHeight = TypeScaleTokens.bodyMediumLineHeight;
      bodyMedium = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.bodyMediumTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.bodySmallFont;
      weight = TypeScaleTokens.bodySmallWeight;
      size = TypeScaleTokens.bodySmallSize;
      lineHeight = TypeScaleTokens.bodySmallLineHeight;
      bodySmall = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.bodySmallTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.labelLargeFont;
      weight = TypeScaleTokens.labelLargeWeight;
      size = TypeScaleTokens.labelLargeSize;
      lineHeight = TypeScaleTokens.labelLargeLineHeight;
      labelLarge = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.labelLargeTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.labelMediumFont;
      weight = TypeScaleTokens.labelMediumWeight;
      size = TypeScaleTokens.labelMediumSize;
      lineHeight = TypeScaleTokens.labelMediumLineHeight;
      labelMedium = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.labelMediumTracking, lineHeight, null, 16645977);
      font = TypeScaleTokens.labelSmallFont;
      weight = TypeScaleTokens.labelSmallWeight;
      size = TypeScaleTokens.labelSmallSize;
      lineHeight = TypeScaleTokens.labelSmallLineHeight;
      labelSmall = ContentTemplate.copy(base, size, weight, font, TypeScaleTokens.labelSmallTracking, lineHeight, null, 16645977);
   }
}
