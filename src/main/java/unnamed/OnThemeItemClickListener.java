package unnamed;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

/** Told by a theme grid which entry was tapped (ThemeListAdapter's clickListener). */
public interface OnThemeItemClickListener {
    void onItemClick(int position, ThemeDataBeans themeDataBeans);
}
