package com.android.customization.model.color;

import com.r.launcher.desktop.DesktopPageGridLayoutManager;

/**
 * The icon-pack picker's paged grid (MultiTypeAdapter mode 10): rows x columns items a page, pages
 * side by side horizontally. The paging is DesktopPageGridLayoutManager's.
 */
public class PageGridLayoutManager extends DesktopPageGridLayoutManager {
    public PageGridLayoutManager(int rows, int columns) {
        super(rows, columns, HORIZONTAL);
    }
}
