package com.r.launcher;

/**
 * Resources of the com.r.launcher package. Its ids are those of com.r.launcher.cool.R, which
 * aapt makes; what stands here is what aapt cannot make.
 */
public final class R {
    private R() {}

    /**
     * Attribute id sets of styleable groups; each set is named after its first attribute id,
     * except the one read by {@link SearchRingView}.
     */
    public static final class styleable {
        /**
         * A TypedArray from obtainStyledAttributes is read by position in the array passed in, so
         * inserting, removing or reordering ids shifts every index that readers use. Each array here
         * lists its ids in ascending numeric order, and entries should keep that order.
         */
        public static final int[] ATTRS_2130969328 = {2130969328, 2130969333, 2130969596, 2130969601, 2130969609, 2130969614};
        public static final int[] ATTRS_2130968859 = {2130968859, 2130968860, 2130969591, 2130969592, 2130970316, 2130970317, 2130970318,
                2130970319};
        public static final int[] ATTRS_2130969867 = {2130969867};
        public static final int[] ATTRS_2130968808 = {2130968808, 2130969017, 2130969031, 2130969302, 2130969307, 2130969396};
        public static final int[] ATTRS_2130968740 = {2130968740, 2130970252};
        public static final int[] ATTRS_2130968803 = {2130968803, 2130968804, 2130969280, 2130969595, 2130970323};
        public static final int[] ATTRS_2130969871 = {2130969871};
        public static final int[] ATTRS_2130968807 = {2130968807};
        public static final int[] ATTRS_2130969067 = {2130969067};
        public static final int[] ATTRS_2130968858 = {2130968858, 2130968879, 2130969063, 2130969064, 2130969065, 2130969066, 2130969084,
                2130969192, 2130969193, 2130969602, 2130969861, 2130969862, 2130969863, 2130969972, 2130969984, 2130970272,
                2130970292};
        public static final int[] ATTRS_2130969986 = {2130969986};
        public static final int[] ATTRS_2130968668 = {2130968668};
        public static final int[] ATTRS_2130969382 = {2130969382, 2130970294};
        public static final int[] ATTRS_2130968854 = {2130968854, 2130968959, 2130969002, 2130969057, 2130969312, 2130969724, 2130969900,
                2130969988, 2130969989, 2130970109, 2130970241, 2130970287, 2130970321, 2130970336, 2130970337};
        public static final int[] ATTRS_2130969985 = {2130969985, 2130970018};
        /**
         * The smaller ids come first, so ascending order holds even where two ranges of ids are mixed
         * in one array.
         */
        public static final int[] ATTRS_16842976 = {16842976, 16843049, 16843685, 2130969056};
        public static final int[] ATTRS_2130969101 = {2130969101, 2130969116, 2130969118, 2130969119, 2130969121, 2130969122};
        public static final int[] ATTRS_2130968949 = {2130968949, 2130969398};
        public static final int[] ATTRS_2130970335 = {2130970335};
        public static final int[] ATTRS_2130969460 = {2130969460};
        public static final int[] ATTRS_2130968660 = {2130968660, 2130969125, 2130969751, 2130969857, 2130970054};
        public static final int[] ATTRS_2130969342 = {2130969342, 2130969343, 2130969350, 2130970334};
        public static final int[] ATTRS_2130969299 = {2130969299, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739,
                2130969740, 2130969741};
        public static final int[] ATTRS_16842755 = {16842755, 16842960};
        public static final int[] ATTRS_2130968774 = {2130968774};
        public static final int[] ATTRS_2130969829 = {2130969829, 2130969840, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890,
                2130969891, 2130969892, 2130969893, 2130969894, 2130969895, 2130969896};
        /**
         * SearchRingView reads index 2 (2130969875) as the color and index 4 (2130969878) as the
         * width, so these two positions must stay where they are.
         */
        public static final int[] SEARCH_RING_VIEW_ATTRS = {2130968805, 2130969588, 2130969875, 2130969877, 2130969878, 2130970038, 2130970159,
                2130970172, 2130970178};
        public static final int[] ATTRS_2130968642 = {2130968642, 2130968676, 2130968710, 2130969087, 2130969088, 2130969190, 2130969191,
                2130969341, 2130969858, 2130969859, 2130969864, 2130969865, 2130969866, 2130969932, 2130970212};
        public static final int[] ATTRS_2130968723 = {2130968723, 2130968724, 2130968725, 2130969178, 2130969179, 2130969621, 2130969924,
                2130969925, 2130969929, 2130969931, 2130970255, 2130970256, 2130970300, 2130970301};
        public static final int[] ATTRS_16842868 = {16842868, 16843125, 16843126, 16843362, 2130969992};
        public static final int[] ATTRS_2130969030 = {2130969030, 2130970219, 2130970220, 2130970295, 2130970296};
        public static final int[] ATTRS_2130968801 = {2130968801, 2130968802, 2130969026};
        /** IconListPreference and IconListPreference2 (res/values/settings_attrs.xml). */
        public static final int[] attrIdsQ = com.r.launcher.cool.R.styleable.IconListPreference;
        /** CardPreferenceBorder: 0 the bottom edge, 1 the top edge. */
        public static final int[] CardPreferenceBorder = com.r.launcher.cool.R.styleable.CardPreferenceBorder;
        /** PageIndicator (res/values/home_attrs.xml): 0, 1 style flags, 2 adaptive colour, 3 most markers. */
        public static final int[] PageIndicator = com.r.launcher.cool.R.styleable.PageIndicator;
        /** PagedView2 (res/values/home_attrs.xml): 8 the spacing between pages. */
        public static final int[] PagedView2 = com.r.launcher.cool.R.styleable.PagedView2;
        /** DrawableStateProxyView (res/values/home_attrs.xml): 0 the source view's id. */
        public static final int[] DrawableStateProxyView = com.r.launcher.cool.R.styleable.DrawableStateProxyView;
        /** ClearAdCircle (res/values/kkwidget_attrs.xml): 0 the percentage text size. */
        public static final int[] attrIdsH = com.r.launcher.cool.R.styleable.ClearAdCircle;

        // --- views of com.r.launcher (res/values/home_attrs.xml) ---
        /** HolographicImageView: obtained and not read. */
        public static final int[] HolographicImageView = com.r.launcher.cool.R.styleable.HolographicImageView;
        /** HolographicLinearLayout: 0 the id of the image child. */
        public static final int[] HolographicLinearLayout = com.r.launcher.cool.R.styleable.HolographicLinearLayout;
        /** RecyclerViewFastScroller: 0 a flag read and not used. */
        public static final int[] RecyclerViewFastScroller = com.r.launcher.cool.R.styleable.RecyclerViewFastScroller;
    }
}
