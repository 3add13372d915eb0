package unnamed;

import com.r.launcher.PagedViewIcon;

/**
 * Host of PagedViewIcons (the drawer and edit-mode pages): told which icon the user is pressing.
 */
public interface PagedViewHost {
    void setSelectedIcon(PagedViewIcon icon);
}
