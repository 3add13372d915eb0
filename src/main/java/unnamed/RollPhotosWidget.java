/*
 * Widget host view that builds a PhotoBackgroundView at construction and afterwards forwards only
 * style and theme changes to it. The constructor rejects a null context or list, fills the photo
 * view's fields and reads two flags from the "RollPhotos" preferences. It then inflates the
 * layout, sizes the view to the screen, loads photos and shows them in a horizontal RecyclerView
 * through a CatalogAdapter. The other WidgetCallback2 setters do nothing beyond, for some, a null
 * check on their argument.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

import java.util.ArrayList;

public final class RollPhotosWidget extends FrameLayout implements WidgetCallback2 {
    
    public final Context appContext;
    public final PhotoBackgroundView rollPhotoView;

    public RollPhotosWidget(int theme, Context app, ArrayList pendingPaths, ArrayList items) {
        super(app);
        // Calling getClass() on each argument throws NullPointerException up front for a null
        // context or list.
        app.getClass();
        pendingPaths.getClass();
        items.getClass();
        this.appContext = app;
        PhotoBackgroundView rollPhotoView = new PhotoBackgroundView(app);
        rollPhotoView.photos = new ArrayList();
        rollPhotoView.style = 10;
        // Handler(Callback) binds to the constructing thread's Looper, so the widget must be
        // created on a thread that has one.
        rollPhotoView.handler = new Handler(new HandlerCallback(rollPhotoView, 1));
        rollPhotoView.context = app;
        rollPhotoView.pendingPaths = pendingPaths;
        rollPhotoView.items = items;
        SharedPreferences pref = app.getSharedPreferences("RollPhotos", Context.MODE_PRIVATE);
        // Both flags come from the "RollPhotos" preferences that RollPhotosView writes, and are
        // false when absent.
        rollPhotoView.enabled = pref.getBoolean("selected_enable", false);
        rollPhotoView.rolling = pref.getBoolean("past_year_enable", false);
        // Inflated with attachToRoot true, so the layout's children become children of
        // rollPhotoView, where the findViewById calls below find them.
        LayoutInflater.from(app).inflate(R.layout.roll_photos_view_layout, rollPhotoView, true);
        rollPhotoView.imageView = (ImageView) rollPhotoView.findViewById(R.id.background);
        RecyclerView recyclerView = rollPhotoView.findViewById(R.id.recycler_view);
        // Orientation 0 is horizontal, and false means the order is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(app, 0, false));
        // Sizes come from the system display metrics, so they are the full screen in pixels, not
        // this view's own size.
        rollPhotoView.height = Resources.getSystem().getDisplayMetrics().heightPixels;
        rollPhotoView.size = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Photos are refreshed before the adapter is built because the adapter is filled from them
        // just below.
        rollPhotoView.refreshPhotos();
        ArrayList photos = rollPhotoView.photos;
        CatalogAdapter settings = new CatalogAdapter();
        ArrayList values = new ArrayList();
        // The adapter receives its own list filled from photos, so it holds a copy of the contents
        // rather than the same list object.
        settings.data = values;
        settings.host = app;
        ArrayList photos3 = photos;
        values.addAll(photos3);
        rollPhotoView.settings = settings;
        recyclerView.setAdapter(settings);
        recyclerView.addItemDecoration(new SpacingItemDecoration(rollPhotoView, 9));
        this.rollPhotoView = rollPhotoView;
        // A theme id of -1 skips this step. Otherwise the stored "theme" int is read from that
        // widget's "widget_data_" preferences, with 0 as the default.
        if (theme != -1) {
            rollPhotoView.setTheme(StringUtils2.getWidgetPreferences(app, theme, 0, "widget_data_").getInt("theme", 0));
        }
        // Added only after full setup, so the view joins the hierarchy already configured.
        addView(this.rollPhotoView);
    }

    @Override
    public final void onRefresh() {}

    @Override
    public final void applyStyle(int i) {
        this.rollPhotoView.setStyle(i);
    }

    @Override
    public final void applyTheme(int i, Object obj) {
        // The Object argument is ignored; only the theme id reaches the photo view.
        this.rollPhotoView.setTheme(i);
    }

    @Override
    public final void applyValue(int i) {}

    public final Context getMContext() {
        return this.appContext;
    }

    public final PhotoBackgroundView getRollPhotoView() {
        return this.rollPhotoView;
    }

    @Override
    public void setBgItem(String str) {
        str.getClass();
    }

    @Override
    public void setBorder(String str) {
        str.getClass();
    }

    @Override
    public void setCalendar(boolean z) {}

    @Override
    public void setDate(String str) {
        str.getClass();
    }

    @Override
    public void setDifficulty(int i) {}

    @Override
    public void setEditConfig(PhotoSettings editConfig) {
        editConfig.getClass();
    }

    @Override
    public void setFontColor(int i) {}

    @Override
    public void setFontScan(int i) {}

    @Override
    public void setIconCount(int i) {}

    @Override
    public void setIconCountSmall(int i) {}

    @Override
    public void setIcons(ArrayList<ComponentName> arrayList) {
        arrayList.getClass();
    }

    @Override
    public void setLamination(String str) {
        str.getClass();
    }

    @Override
    public void setPhotoPath(String str) {
        str.getClass();
    }

    @Override
    public void setRemainDays(int i) {}

    @Override
    public void setSelectedPhotoPath(String str) {
        str.getClass();
    }

    @Override
    public void setTitle(String str) {
        str.getClass();
    }

    @Override
    public void setTransparency(int i) {}

    @Override
    public void setWidgetCfgBean(WidgetCfgBean widgetCfgBean) {}
}
