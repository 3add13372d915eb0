package unnamed;

public final class DefaultHandler extends PaintStyle {
   /**
    * Shared instance: the fill style, which adds no members.
    */
   public static final DefaultHandler INSTANCE = new DefaultHandler();
}
