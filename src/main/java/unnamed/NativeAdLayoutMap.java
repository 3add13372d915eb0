/*
 * Static map with two native ad layout resource ids, filled at class load through
 * CommonUtils.putPair with "layout/..._0" names.
 */
package unnamed;

import com.r.launcher.cool.R;

import java.util.HashMap;

public abstract class NativeAdLayoutMap {
    public static final HashMap layoutNames = new HashMap(2);

    static {
        CommonUtils.putPair(R.layout.gnt_ad_native_layout, layoutNames, "layout/gnt_ad_native_layout_0", R.layout.gnt_medium_template_view, "layout/gnt_medium_template_view_0");
    }
}
