package unnamed;

public final class DefaultHandler extends AdUtils {
   /**
    * Shared instance of this AdUtils subclass, which adds no members.
    */
   public static final DefaultHandler INSTANCE = new DefaultHandler();
}
