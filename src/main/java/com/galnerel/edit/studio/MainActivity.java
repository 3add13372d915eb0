package com.galnerel.edit.studio;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.r.launcher.cool.R;

/**
 * The icon studio's editing screen, opened from the studio home with the title of the icon
 * configuration under the "config" extra; the screen carries that title. Its editing panels
 * (SeekbarContainerView and the others) call refresh after every change so the preview redraws.
 */
public class MainActivity extends AppCompatActivity {
    public ImageView previewImage;

    /** Redraws the preview of the studio screen that context belongs to; other contexts are ignored. */
    public static void refresh(Context context) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).refreshPreview();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_icon_preview_layout);
        previewImage = findViewById(R.id.preview_image);
        String title = getIntent().getStringExtra("config");
        if (title != null) {
            setTitle(title);
        }
    }

    public void refreshPreview() {
        previewImage.invalidate();
    }

    // --- The studio's edit state (WidgetTaskLambda kind 8, LambdaDispatcher2): the icon
    // configuration being edited and its sub-configurations, as flows the panels watch.
    public final kotlinx.coroutines.flow.MutableStateFlow<com.galnerel.edit.studio.bean.IconConfig> iconConfig =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new com.galnerel.edit.studio.bean.IconConfig());
    public final kotlinx.coroutines.flow.MutableStateFlow<java.util.List<com.galnerel.edit.studio.bean.SubConfigs>> iconItems =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new java.util.ArrayList<>());

    // --- the studio's tab pages (TabPagerAdapter tab type 1) ---
    public final kotlinx.coroutines.flow.MutableStateFlow<java.util.List<androidx.fragment.app.Fragment>> fragments =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new java.util.ArrayList<>());

    // --- DialogClickListener2 kind 11: opens the system picker on the studio's icon folder; null until registered ---
    public androidx.activity.result.ActivityResultLauncher<android.net.Uri> imagePicker;
}
