/*
 * Holds an IconEditThemeBean in a final field alongside the version name passed up to
 * BaseThemeHolder.
 */
package unnamed;

import com.teldarel.edit.lib.bean.IconEditThemeBean;

public final class IconEditThemeHolder extends BaseThemeHolder {

    public final IconEditThemeBean themeBean;

    public IconEditThemeHolder(String versionName, IconEditThemeBean themeBean) {
        super(versionName);
        this.themeBean = themeBean;
    }
}
