/*
 * Receives theme lists for IconEditActivity and turns each NodeBean into an IconEditThemeHolder.
 * Cached results are appended to the activity's loadedThemes and allThemes. A fresh result first
 * removes the current loaded themes from allThemes and clears loadedThemes, so it replaces them.
 * Both paths then post an IconEditRunnable to the UI thread, kind 4 after cached nodes and kind 5
 * after fresh ones.
 */
package unnamed;

import com.teldarel.edit.lib.IconEditActivity;
import com.teldarel.edit.lib.bean.IconEditThemeBean;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ThemeListCallback implements Request.Callback {
    public final IconEditActivity activity;

    public ThemeListCallback(IconEditActivity iconEditActivity) {
        this.activity = iconEditActivity;
    }

    @Override // com.lib.request.Request.Callback
    public final void onRawResponse(String str) {
        // Raw responses are only null-checked, since getClass throws NullPointerException for
        // null.
        str.getClass();
    }

    /**
     * Errors are ignored, so the lists keep whatever they held.
     */
    @Override // com.lib.request.Request.Callback
    public final void onError(Throwable th) {
    }

    @Override // com.lib.request.Request.Callback
    public final void onNodes(ArrayList arrayList) {
        IconEditActivity iconEditActivity = this.activity;
        // Removal goes through a set of the old loaded themes, so cached entries added earlier
        // leave allThemes before the new ones go in.
        iconEditActivity.allThemes.removeAll((Collection) CollectionsKt.toSet(iconEditActivity.loadedThemes));
        iconEditActivity.loadedThemes.clear();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            next.getClass();
            // A null node throws here. Name and preview are copied onto the node's resource bean
            // before wrapping, so the holder's bean carries both.
            NodeBean nodeBean = (NodeBean) next;
            ((IconEditThemeBean) nodeBean.getResources()).setName(nodeBean.getName());
            ((IconEditThemeBean) nodeBean.getResources()).setPreview_url(nodeBean.getPreview());
            iconEditActivity.loadedThemes.add(new IconEditThemeHolder(nodeBean.getName(), (IconEditThemeBean) nodeBean.getResources()));
        }
        iconEditActivity.allThemes.addAll(iconEditActivity.loadedThemes);
        iconEditActivity.runOnUiThread(new IconEditRunnable(iconEditActivity, 5));
    }

    @Override // com.lib.request.Request.Callback
    public final void onCachedNodes(ArrayList arrayList) {
        IconEditActivity iconEditActivity = this.activity;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            next.getClass();
            NodeBean nodeBean = (NodeBean) next;
            ((IconEditThemeBean) nodeBean.getResources()).setName(nodeBean.getName());
            ((IconEditThemeBean) nodeBean.getResources()).setPreview_url(nodeBean.getPreview());
            iconEditActivity.loadedThemes.add(new IconEditThemeHolder(nodeBean.getName(), (IconEditThemeBean) nodeBean.getResources()));
        }
        iconEditActivity.allThemes.addAll(iconEditActivity.loadedThemes);
        iconEditActivity.runOnUiThread(new IconEditRunnable(iconEditActivity, 4));
    }
}
