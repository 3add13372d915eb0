/*
 * Wraps a content-capture session and its host view. Every method acts only on API 29 or later;
 * below that it does nothing or returns null. Tree notifications use the batch helper on API 34+.
 * On API 29–33 the per-item notifications are placed between two root-view events flagged
 * TREAT_AS_VIEW_TREE_APPEARING and TREAT_AS_VIEW_TREE_APPEARED. notifyViewsAppearing reports the
 * given virtual ids through notifyViewsDisappeared on both paths.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

import java.util.ArrayList;

public final class ContentCaptureCompat {
    /**
     * Held as Object, and each use converts it to ContentCaptureSession only inside an SDK_INT
     * check.
     */
    public final Object session;
    public final View view;

    public ContentCaptureCompat(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public final AutofillId getAutofillId(long viewId) {
        // Below API 29 this returns null, so callers must accept a null id.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = PrimitiveFactory.asContentCaptureSession(this.session);
            AutofillIdHolder holder = WidgetUtils2.toAutofillHolder(view);
            // Throws NullPointerException when the view yields no autofill holder.
            Objects.requireNonNull(holder);
            // The new id is a virtual child of the view's own autofill id, keyed by viewId.
            return ContentCaptureApi29Impl.newAutofillId(session, (AutofillId) holder.value, viewId);
        }

        return null;
    }

    public final ViewStructureWrapper createViewStructure(AutofillId parentId, long virtualId) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession captureSession = PrimitiveFactory.asContentCaptureSession(this.session);
            ViewStructure structure = ContentCaptureApi29Impl.newVirtualViewStructure(captureSession, parentId, virtualId);
            return new ViewStructureWrapper(structure);
        } else {
            return null;
        }
    }

    public final void setAutofillValue(AutofillId id, String text) {
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession captureSession = (ContentCaptureSession)this.session;
            ContentCaptureApi29Impl.notifyViewTextChanged(captureSession, id, text);
        }
    }

    public final void notifyViewTreeAppearing(ArrayList structures) {
        // API 34+ passes the whole list in a single call.
        if (Build.VERSION.SDK_INT >= 34) {
            ContentCaptureHelper.notifyAppeared((ContentCaptureSession)this.session, structures);
        } else if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession captureSession = (ContentCaptureSession)this.session;
            View rootView = this.view;
            ViewStructure structure = ContentCaptureApi29Impl.newViewStructure(captureSession, rootView);
            // The root event carrying the APPEARING flag goes out before the children and the one
            // carrying APPEARED goes after them. Reordering them would no longer place the child
            // events between the two markers.
            ViewStructureHelper.getExtras(structure).putBoolean("TREAT_AS_VIEW_TREE_APPEARING", true);
            ContentCaptureApi29Impl.notifyViewAppeared(captureSession, structure);

            // Every element must be a ViewStructure, or the cast throws ClassCastException.
            for(int i = 0; i < structures.size(); ++i) {
                ContentCaptureApi29Impl.notifyViewAppeared(captureSession, (ViewStructure)structures.get(i));
            }

            structure = ContentCaptureApi29Impl.newViewStructure(captureSession, rootView);
            ViewStructureHelper.getExtras(structure).putBoolean("TREAT_AS_VIEW_TREE_APPEARED", true);
            ContentCaptureApi29Impl.notifyViewAppeared(captureSession, structure);
        }

    }

    public final void notifyViewsAppearing(long[] virtualIds) {
        // API 34+ reports the ids against the view's autofill id directly, with no root events.
        if (Build.VERSION.SDK_INT >= 34) {
            ContentCaptureSession captureSession = PrimitiveFactory.asContentCaptureSession(this.session);
            View rootView = this.view;
            AutofillIdHolder holder = WidgetUtils2.toAutofillHolder(rootView);
            Objects.requireNonNull(holder);
            ContentCaptureApi29Impl.notifyViewsDisappeared(captureSession, (AutofillId)holder.value, virtualIds);
        } else if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession captureSession = PrimitiveFactory.asContentCaptureSession(this.session);
            View rootView = this.view;
            ViewStructure structure = ContentCaptureApi29Impl.newViewStructure(captureSession, rootView);
            ViewStructureHelper.getExtras(structure).putBoolean("TREAT_AS_VIEW_TREE_APPEARING", true);
            ContentCaptureApi29Impl.notifyViewAppeared(captureSession, structure);
            AutofillIdHolder holder = WidgetUtils2.toAutofillHolder(rootView);
            Objects.requireNonNull(holder);
            ContentCaptureApi29Impl.notifyViewsDisappeared(captureSession, (AutofillId)holder.value, virtualIds);
            structure = ContentCaptureApi29Impl.newViewStructure(captureSession, rootView);
            ViewStructureHelper.getExtras(structure).putBoolean("TREAT_AS_VIEW_TREE_APPEARED", true);
            ContentCaptureApi29Impl.notifyViewAppeared(captureSession, structure);
        }

    }
}
