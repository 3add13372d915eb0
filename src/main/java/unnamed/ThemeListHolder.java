package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.r.slidingmenu.FavoriteAppContainerView;

import java.util.ArrayList;

/**
 * The sidebar fragment that BaseActivity puts in R.id.menu_frame. Its pages (the favourite apps
 * container among them) are built off the main thread by ActionRunnable2 kind 3 when the sidebar is
 * first entered (TaskRunnable5 kind 13), shown in contentLayout through ListItemAdapter kind 7, and
 * stopped from loading by ListenerAdapter when the sidebar closes.
 */
public class ThemeListHolder extends Fragment {
    /** The sidebar pages, in display order. */
    public final ArrayList<View> items = new ArrayList<>();
    public FavoriteAppContainerView favoriteAppContainer;
    public View contentPage;
    public FragmentActivity hostContext;
    public FrameLayout contentLayout;
    public ProgressBar loadingBar;
    /** Set once the loading bar was added, so a second entry does not add or load again. */
    public boolean loadingShown;
    /** The system state page, refreshed on sidebar entry and stopped when the sidebar closes. */
    public SidebarSystemStateView systemStateView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentLayout = new FrameLayout(inflater.getContext());
        return contentLayout;
    }
}
