/*
 * Runnable that replaces an IconPackView's bean list with the given list, then pushes the list and
 * the applied package to the view's listener if it has one. The two modes differ only when the
 * view has no list yet.
 */
package unnamed;

import com.welrovan.lib.theme.IconPackView;

import java.util.ArrayList;

public final class IconPackRefreshTask implements Runnable{
    public final int mode;
    public final IconPackView target;
    public final ArrayList arg;
    public IconPackRefreshTask(IconPackView ref, ArrayList list, int i) {
        this.mode=i;
        this.target=ref;
        this.arg=list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode){
            case 0:
                IconPackView iconPackView = this.target;
                // Mode 0 does nothing while beans is null, so no listener call happens until the
                // list exists.
                if (iconPackView.beans != null) {
                    iconPackView.beans.clear();
                    iconPackView.beans.addAll(this.arg);
                    if (iconPackView.listener != null) {
                        iconPackView.listener.setThemes(iconPackView.beans);
                        iconPackView.listener.markApplied(iconPackView.applyPackage);
                    }
                }
                break;
            default:
                IconPackView iconPackView2 = this.target;
                // Every mode other than 0 creates the missing list first, so the refresh always
                // reaches the listener if one is set.
                if (iconPackView2.beans == null) {
                    iconPackView2.beans = new ArrayList();
                }
                iconPackView2.beans.clear();
                iconPackView2.beans.addAll(this.arg);
                if (iconPackView2.listener != null) {
                    // setThemes runs before markApplied, so the mark is set on the list that was
                    // just supplied.
                    iconPackView2.listener.setThemes(iconPackView2.beans);
                    iconPackView2.listener.markApplied(iconPackView2.applyPackage);
                }
                break;
        }
    }
}
