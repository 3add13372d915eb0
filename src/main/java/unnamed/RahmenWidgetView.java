/*
 * Photo-frame widget view that shows either a user-chosen image or the first image of the chosen
 * frame's resources. While attached it listens for a frame update broadcast through
 * updateReceiver. The receiver is registered on attach and unregistered on detach. A static helper
 * opens the frame picker for a given widget id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.midelor.photoframe.CropPhotoActivity;
import com.midelor.photoframe.SelectRahmenActivity;
import com.r.launcher.cool.R;

import java.util.ArrayList;

// 相框小组件视图
public final class RahmenWidgetView extends FrameLayout {

    public BroadcastDispatcher updateReceiver;
    public ControllerAdapter frameData;
    public int frameIndex;

    public View contentView;

    public static final int DEFAULT_MODE = 0;

    public ResizeListener resizeListener;

    // 打开相框选择页
    public static void launchRahmenSelector(int widgetId, Context context) {
        Intent intent = new Intent(context, SelectRahmenActivity.class);
        intent.putExtra("widget_id", widgetId);
        intent.putExtra("is_drop_widget", false);
        context.startActivity(intent);
    }

    public void setResizeListener(ResizeListener listener) {
        resizeListener = listener;
    }

    public String getTitle() {
        return getContext().getString(R.string.frame_widget_title);
    }

    // 有自定义图片时显示该图片，否则显示相框资源图
    public void bindFrame(EffectHelper effect) {
        String bg = null;

        try {
            // scratch is read as a list whose first element is an image path. An empty list leaves
            // bg null, and the view falls back to the frame resource.
            bg = (String) ((ArrayList) effect.scratch).get(0);
        } catch (IndexOutOfBoundsException ignored) {}

        ImageView iv = ((ImageView) contentView.findViewById(R.id.rahmen));

        if (!TextUtils.isEmpty(bg)) {
            iv.setImageBitmap(LauncherHelper.loadBitmap(getContext(), bg));
        } else {
            // store is passed as the frame name, and only the first id in the returned resource
            // array is shown.
            iv.setImageResource(CropPhotoActivity.getFrameResIds(getContext(), (String) effect.store)[0]);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registered as not exported, so broadcasts from other apps do not reach the receiver.
            // Any registration error is swallowed.
            ReceiverCompat.registerReceiver(getContext(), updateReceiver, new IntentFilter("com.xmodel.rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT"), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception ignored) {}
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException,
            // which this catch absorbs.
            getContext().unregisterReceiver(updateReceiver);
        } catch (Exception ignored) {}
    }

    public RahmenWidgetView(Context context) {
        super(context);
    }
}
