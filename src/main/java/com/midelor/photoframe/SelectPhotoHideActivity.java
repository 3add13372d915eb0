/*
 * Opens the system document picker for one or more images as soon as it is created, then forwards
 * the result to NewCropPhotoActivity. onCreate keeps the widget_id extra and starts the picker
 * with pickRequestCode. onActivityResult gathers the picked uris, passes them and widget_id to the
 * crop screen, and finishes. Every result path ends in finish().
 */
package com.midelor.photoframe;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.EdgeToEdgeHelper;
import unnamed.RahmenWidgetView;

public class SelectPhotoHideActivity extends AppCompatActivity {
    /**
     * Widget id from the launching intent, 0 if absent, passed on to the crop screen.
     */
    public int widgetId;
    /**
     * Request code 1, set in the constructor and matched in onActivityResult.
     */
    public final int pickRequestCode;

    public SelectPhotoHideActivity() {
        super();
        this.pickRequestCode = 1;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is RESULT_OK. Items delivered through ClipData are read first, then getData().
        if (requestCode == this.pickRequestCode && resultCode == -1) {
            // The crop screen reads the picked images from this list.
            java.util.ArrayList<Uri> picked = new java.util.ArrayList<>();
            if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    Uri itemUri = data.getClipData().getItemAt(i).getUri();
                    if (itemUri != null) {
                        picked.add(itemUri);
                    }
                }
            }
            // A single-item result may arrive only through getData(), so that is used when
            // ClipData gave nothing.
            if (picked.isEmpty() && data != null && data.getData() != null) {
                picked.add(data.getData());
            }
            if (!picked.isEmpty()) {
                Intent intent = new Intent(this, com.midelor.photoframe.NewCropPhotoActivity.class);
                Uri gridviews = picked.get(0);
                intent.setData(gridviews);
                // NewCropPhotoActivity chooses its image from this list extra, not from the intent
                // data.
                intent.putParcelableArrayListExtra("is_select_images_uri", picked);
                int widgetIdKey = RahmenWidgetView.DEFAULT_MODE;
                intent.putExtra("widget_id", this.widgetId);
                this.startActivity(intent);
                this.finish();
                return;
            }
            this.finish();
            return;
        }
        // Cancelled and other results also close the screen.
        super.onActivityResult(requestCode, resultCode, data);
        this.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(bundle);
        Intent intent = this.getIntent();
        int widgetIdKey = RahmenWidgetView.DEFAULT_MODE;
        this.widgetId = intent.getIntExtra("widget_id", 0);
        // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE returns uris that can be opened as streams;
        // EXTRA_ALLOW_MULTIPLE lets the result come back as ClipData.
        Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.setType("image/*");
        pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        this.startActivityForResult(pickIntent, this.pickRequestCode);
    }
}
