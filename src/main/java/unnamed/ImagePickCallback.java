/*
 * Ignores single picked URIs. A non-empty file list goes to a MultiTaskRunnable3 of kind 8 on the
 * background executor, together with the listener's host cast to a FragmentActivity.
 */
package unnamed;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class ImagePickCallback implements PickResultListener {
    public final CheckedChangeListener2 listener;

    public ImagePickCallback(CheckedChangeListener2 checkedChangeListener2) {
        this.listener = checkedChangeListener2;
    }

    @Override
    public final void onUriPicked(Uri uri) {
    }

    @Override
    public final void onFilesPicked(List list) {
        if (ActivityUtil.isNotEmpty(list)) {
            FragmentActivity fragmentActivity = (FragmentActivity) this.listener.host;
            BackgroundExecutor.execute(new MultiTaskRunnable3(8, list, fragmentActivity));
        }
    }
}
