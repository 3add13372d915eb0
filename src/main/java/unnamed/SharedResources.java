/*
 * A static holder of one FrameCache and one pu1, both built when the class initializes.
 */
package unnamed;

public abstract class SharedResources {
    public static final FrameCache frameCache = new FrameCache();

    public static final pu1 pool = new pu1();
}
