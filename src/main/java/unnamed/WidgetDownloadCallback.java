package unnamed;

import com.collection.dalnorio.widgets.WidgetWrapView;
import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.dalnorio.lib.base.bean.WidgetCfgBean;

/**
 * Both outcomes post to the widget view, so they are handled on its thread; a fetched archive is unzipped first.
 * Progress updates are ignored.
 */
public final class WidgetDownloadCallback implements Request.DownloadCallback {
    public final WidgetWrapView widgetView;
    public final WidgetCfgBean cfgBean;

   public WidgetDownloadCallback(WidgetWrapView view,WidgetCfgBean widgetCfgBean){
        widgetView=view;
        this.cfgBean=widgetCfgBean;
        
        }
    @Override
    public final void onAlreadyDownloaded() {
        WidgetWrapView view = this.widgetView;
        // The style's resources, fetched as widget_res/<category>/<type>.zip, go into their folder.
        java.io.File dir = new java.io.File(new java.io.File(PrefUtils.Companion.getResFile(view.getContext(), "widget_res"), cfgBean.getCategory()), cfgBean.getType());
        try {
            PrefUtils.Companion.unzip(new java.io.File(dir.getPath() + ".zip"));
        } catch (Exception e) {
            onFailure();
            return;
        }
        view.getTAG();
        view.post(new IconLoadTask2(23, view, cfgBean));
    }
    @Override
    public final void onProgress(long j, long j2) {
    }
    @Override
    public final void onFailure() {
        WidgetWrapView view = this.widgetView;
        view.getTAG();
        view.post(new ActionRunnable2(view, 24));
    }
}
