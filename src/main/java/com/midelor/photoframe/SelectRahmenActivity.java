/*
 * Shows a three-column grid of photo frame previews. onCreate pairs each id of the
 * photo_frame_bg_preview array with the name at the same index of photo_frame_value in a
 * FrameItem. It then sets up the toolbar with an up button, records the screen size, attaches the
 * grid with its adapter and spacing, and registers an image picker launcher. The screen closes on
 * the up button or when a result with request code 24906 arrives.
 */
package com.midelor.photoframe;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.cool.R;

import java.util.ArrayList;

import unnamed.ActionBarWrapper;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.FrameItem;
import unnamed.ListenerAdapter;
import unnamed.EdgeToEdgeHelper;
import unnamed.UiUtils;
import unnamed.MultiTypeAdapter;
import unnamed.SpacingItemDecoration;
import unnamed.PickImageContract;

public class SelectRahmenActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE = 0;

    /**
     * Filled once in onCreate, one FrameItem per preview id, in array order.
     */
    public final ArrayList frameItems = new ArrayList();
    public RecyclerView recyclerView;
    public ActivityResultLauncher<Object> pickImageLauncher;
    /**
     * 12dp converted to pixels in onCreate; it is 0 until then.
     */
    public int itemSpacing;
    /**
     * Pixel size of the display, taken in onCreate.
     */
    public int screenWidth;
    public int screenHeight;
    public int frameSpacing;

    public SelectRahmenActivity() {
        super();
        // An unused object of an unnamed library class (wm) was built here; it is left out.
        this.itemSpacing = 0;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super is called for every result; only request code 24906 closes this screen.
        if (requestCode == 24906) {
            this.finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHelper.applyEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.rahemn_selelct_activity);
        this.itemSpacing = UiUtils.dpToPx(12.0f, this.getResources().getDisplayMetrics());
        TypedArray bgArray = this.getResources().obtainTypedArray(R.array.photo_frame_bg_preview);
        int[] frameRes = new int[bgArray.length()];

        for (int i = 0; i < frameRes.length; ++i) {
            frameRes[i] = bgArray.getResourceId(i, 0);
        }
        // The ids are copied before recycle, because the TypedArray must not be read after it is
        // recycled.
        bgArray.recycle();
        String[] frameNames = this.getResources().getStringArray(R.array.photo_frame_value);

        // Names are matched by index, so photo_frame_value needs at least as many entries as the
        // preview array, or this loop throws.
        for (int j = 0; j < frameRes.length; ++j) {
            FrameItem frameItem = new FrameItem();
            frameItem.frameValue = frameNames[j];
            frameItem.previewRes = frameRes[j];
            this.frameItems.add(frameItem);
        }


        View rootView = this.findViewById(R.id.root_view);
        // The root view and the toolbar are each optional; the null checks skip their setup.
        if (rootView != null) {
            UiUtils.applyViewFlag(rootView, true);
        }

        Toolbar toolbar = this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            androidx.appcompat.app.ActionBar actionBarWrapper = this.getSupportActionBar();
            if (actionBarWrapper != null) {
                // The up button is shown and enabled; its press arrives as android.R.id.home in
                // onOptionsItemSelected.
                actionBarWrapper.invalidateOptionsMenu();
                actionBarWrapper.setDisplayHomeAsUpEnabled(true);
                actionBarWrapper.setHomeButtonEnabled(true);
            }
        }

        this.recyclerView = this.findViewById(R.id.rahmen_rv);

        UiUtils.setFullScreenFlags(this.getWindow());
        UiUtils.enableCutoutMode(this.getWindow());
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();

        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;

        MultiTypeAdapter adapter = new MultiTypeAdapter(this, 14);
        this.recyclerView.setAdapter(adapter);
        // Three columns, orientation 1 (RecyclerView.VERTICAL), not reversed.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3, 1, false));
        this.recyclerView.addItemDecoration(new SpacingItemDecoration(this, 10));
        // Registration has to happen before the activity starts, so it is done here in onCreate.
        this.pickImageLauncher = this.registerForActivityResult(new PickImageContract(0), new ListenerAdapter(this, 26));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen; super still handles the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
