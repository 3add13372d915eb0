package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.view.DownLoadButton;

/**
 * Binding of theme_download_activity (ThemeDownloadActivity); ViewBinding is its generated
 * implementation. The views are handed in in the order of the layout's bound ids.
 */
public abstract class ThemeDownloadBinding extends ViewDataBinding {
    /** bottom_container: holds the name and the download button. */
    public final ConstraintLayout bottomContainer;
    /** clean: the top back button. */
    public final TextView backButton;
    /** finish_icon. */
    public final LinearLayout finishIcon;
    /** The layout's root. */
    public final LinearLayout rootLayout;
    /** theme_change_iconshape: the second line under the theme name. */
    public final TextView nameShadowView;
    /** theme_download_button. */
    public final DownLoadButton downloadButton;
    /** theme_name. */
    public final TextView nameView;
    /** vp: the preview pictures. */
    public final RecyclerView previewRecycler;
    /** wallpaper_each_category_title_text. */
    public final TextView titleText;

    protected ThemeDownloadBinding(Object bindingComponent, View root, ConstraintLayout bottomContainer,
            TextView backButton, LinearLayout finishIcon, LinearLayout rootLayout, TextView nameShadowView,
            DownLoadButton downloadButton, TextView nameView, RecyclerView previewRecycler, TextView titleText) {
        super(bindingComponent, root, 0);
        this.bottomContainer = bottomContainer;
        this.backButton = backButton;
        this.finishIcon = finishIcon;
        this.rootLayout = rootLayout;
        this.nameShadowView = nameShadowView;
        this.downloadButton = downloadButton;
        this.nameView = nameView;
        this.previewRecycler = previewRecycler;
        this.titleText = titleText;
    }
}
