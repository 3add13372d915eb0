/*
 * Builds a music-widget preview from one of eight layouts picked by the number in its name, then
 * wires the previous, play and next buttons that layout has. While attached to a window, it
 * registers statusListener as an observer of the shared mediaInfoData and removes it on detach.
 * Construction also starts NotificationMonitorService with a status-check action. It reads the
 * enabled notification listeners from secure settings and, when this package is not among them,
 * shows a dialog that back can't dismiss, asking for that access. View fields a layout lacks stay
 * null and are skipped when listeners are attached.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatViewInflater;

import com.collection.widgetbox.widgets.NotificationMonitorService;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.r.launcher.cool.R;

public final class MusicWidgetView extends FrameLayout {
    public final Context context;
    public final int layoutIndex;
    public final ImageView bgImage;
    public final ImageView coverImage;
    public final ImageView prevButton;
    public final ImageView playButton;
    public final ImageView nextButton;
    public final TextView songText;
    public final TextView singerText;
    public boolean initialized = false;
    public final ThemeObserver statusListener;

    public MusicWidgetView(Context context, String widgetName) {
        super(context);
        this.context = context;

        // Strips "Music" and parses the rest as a 1-based layout number: "Music3" gives 3 and so
        // music_widget_layout_3_preview. A remainder that is not an integer throws
        // NumberFormatException, and a number outside 1 to 8 fails the array lookup below.
        String resourceName = widgetName.replace("Music", "");
        layoutIndex = Integer.parseInt(resourceName);

        AppCompatViewInflater inflaterFactory = new AppCompatViewInflater();
        int theme = R.style.Theme_AppCompat_Light;
        // A new ContextThemeWrapper hands out its own cloned inflater, so setting a factory here
        // leaves the context's inflater alone; LayoutInflater allows a factory to be set only once
        // per inflater.
        LayoutInflater inflater = (LayoutInflater) new ContextThemeWrapper(context, theme)
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.setFactory2(new LayoutFactory(inflaterFactory, 3));

        int[] layoutIds = {
                R.layout.music_widget_layout_1_preview,
                R.layout.music_widget_layout_2_preview,
                R.layout.music_widget_layout_3_preview,
                R.layout.music_widget_layout_4_preview,
                R.layout.music_widget_layout_5_preview,
                R.layout.music_widget_layout_6_preview,
                R.layout.music_widget_layout_7_preview,
                R.layout.music_widget_layout_8_preview
        };
        // layoutIndex - 1 turns the 1-based number into an array index, and attachToRoot true adds
        // the layout's views as children of this view.
        inflater.inflate(layoutIds[layoutIndex - 1], this, true);

        // Locals collect the lookups so each final field below is assigned exactly once, whichever
        // branch runs.
        ImageView bgu = null;
        ImageView coa = null;
        ImageView pre = null;
        ImageView pla = null;
        ImageView nex = null;
        TextView son = null;
        TextView sin = null;

        // Layouts 3, 4, 5 and 7 have every view; 1 has all but the cover; 2 has only the
        // background; 6 has background and the three buttons; 8 has background, cover and play.
        if (layoutIndex == 1) {
            bgu = findViewById(R.id.iv_bg);
            son = findViewById(R.id.tv_song);
            sin = findViewById(R.id.tv_singer);
            pre = findViewById(R.id.iv_last);
            pla = findViewById(R.id.iv_play);
            nex = findViewById(R.id.iv_next);
        } else if (layoutIndex == 2) {
            bgu = findViewById(R.id.iv_bg);
        } else if (layoutIndex == 3) {
            bgu = findViewById(R.id.iv_bg);
            coa = findViewById(R.id.iv_image);
            son = findViewById(R.id.tv_song);
            sin = findViewById(R.id.tv_singer);
            pre = findViewById(R.id.iv_last);
            pla = findViewById(R.id.iv_play);
            nex = findViewById(R.id.iv_next);
        } else if (layoutIndex == 4) {
            bgu = findViewById(R.id.iv_bg);
            coa = findViewById(R.id.iv_image);
            son = findViewById(R.id.tv_song);
            sin = findViewById(R.id.tv_singer);
            pre = findViewById(R.id.iv_last);
            pla = findViewById(R.id.iv_play);
            nex = findViewById(R.id.iv_next);
        } else if (layoutIndex == 5) {
            bgu = findViewById(R.id.iv_bg);
            coa = findViewById(R.id.iv_image);
            son = findViewById(R.id.tv_song);
            sin = findViewById(R.id.tv_singer);
            pre = findViewById(R.id.iv_last);
            pla = findViewById(R.id.iv_play);
            nex = findViewById(R.id.iv_next);
        } else if (layoutIndex == 6) {
            bgu = findViewById(R.id.iv_bg);
            pre = findViewById(R.id.iv_last);
            pla = findViewById(R.id.iv_play);
            nex = findViewById(R.id.iv_next);
        } else if (layoutIndex == 7) {
            bgu = findViewById(R.id.iv_bg);
            coa = findViewById(R.id.iv_image);
            son = findViewById(R.id.tv_song);
            sin = findViewById(R.id.tv_singer);
            pre = findViewById(R.id.iv_last);
            pla = findViewById(R.id.iv_play);
            nex = findViewById(R.id.iv_next);
        } else if (layoutIndex == 8) {
            bgu = findViewById(R.id.iv_bg);
            coa = findViewById(R.id.iv_image);
            pla = findViewById(R.id.iv_play);
        }

        bgImage = bgu;
        coverImage = coa;
        prevButton = pre;
        playButton = pla;
        nextButton = nex;
        songText = son;
        singerText = sin;

        // Each button gets its own MusicControlClickListener kind: 0 for play, 1 for previous, 2
        // for next.
        if (playButton != null) {
            playButton.setOnClickListener(new MusicControlClickListener(this, 0));
        }
        if (prevButton != null) {
            prevButton.setOnClickListener(new MusicControlClickListener(this, 1));
        }
        if (nextButton != null) {
            nextButton.setOnClickListener(new MusicControlClickListener(this, 2));
        }

        // Registered in onAttachedToWindow and removed in onDetachedFromWindow.
        statusListener = new ThemeObserver(this, 2);

        // Sent on every construction, so each new widget view asks the service to check its
        // status.
        Intent serviceIntent = new Intent(context, NotificationMonitorService.class);
        serviceIntent.setAction("ACTION_CHECK_STATUS");
        context.startService(serviceIntent);

        String packageName = context.getPackageName();
        // The setting is a colon-separated list of flattened component names. For "a/a.S:b/b.L"
        // with package "b", the second entry matches and the loop stops early.
        String listeners = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        boolean hasPermission = false;
        // A null or empty setting means no listener is enabled, so hasPermission stays false.
        if (!TextUtils.isEmpty(listeners)) {
            String[] split = listeners.split(":");
            for (int i = 0; i < split.length; i++) {
                // Entries that don't parse give null and are skipped rather than matched.
                ComponentName name = ComponentName.unflattenFromString(split[i]);
                if (name != null && TextUtils.equals(packageName, name.getPackageName())) {
                    hasPermission = true;
                    break;
                }
            }
        }

        if (!hasPermission) {
            // setCancelable(false) blocks back and outside taps, so the user must pick Go
            // (DialogClickListener2 kind 14) or Cancel (DialogButtonListener kind 3).
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomRoundedDialog);
            builder.setTitle("Need Notification permission")
                    .setMessage("This feature requires permission to access notification listener.")
                    .setPositiveButton("Go", new DialogClickListener2(this, 14))
                    .setNegativeButton("Cancel", new DialogButtonListener(3))
                    .setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // AlertDialog creates its buttons only once shown, so the colors are set after show().
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        }
    }

    /**
     * Follows playback again each time the view (a kept page, too) comes back into the window.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((ListViewModel) BooleanSettingListener.getInstance().mediaInfoData).addObserver(statusListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Removes the same observer added on attach, so the shared mediaInfoData stops notifying
        // this view once it has left the window.
        super.onDetachedFromWindow();
        if (statusListener != null) {
            ((ListViewModel) BooleanSettingListener.getInstance().mediaInfoData).removeObserver(statusListener);
        }
    }

    public void setFontColor(int color) {
    }

    public void setBgItem(Bitmap bitmap) {
        // All four corners use the dp_20 dimension converted to pixels, so the background is
        // evenly rounded.
        RoundedBitmapDrawable drawable = new RoundedBitmapDrawable(
                ShapeAppearanceModel.builder()
                        .setTopLeftCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20))
                        .setTopRightCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20))
                        .setBottomRightCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20))
                        .setBottomLeftCornerSize(getContext().getResources().getDimensionPixelSize(R.dimen.dp_20))
                        .build()
        );
        drawable.bitmap = bitmap;
        // Every layout branch looks up iv_bg, so this is the one field every layout sets.
        bgImage.setImageDrawable(drawable);
        // Clears any tint from the layout so the bitmap shows in its own colors.
        bgImage.setImageTintList(null);
    }
}
