package unnamed;

import com.r.launcher.cool.R;

/**
 * The attributes SeekbarContainerView reads, in this order: default value, icon, max, title,
 * shown offset, type.
 */
public final class SeekbarContainerAttrs {
    public static final int[] STYLEABLE = R.styleable.SeekbarContainerView;
}
