/*
 * Tests of the image and video selectors. open builds the selector and appends three images p1 to
 * p3, whose paths and content Uris end in 1 to 3. The tests then call toggle and confirm directly,
 * without the media store. The selected list is the static ImageSelectorActivity.selectedImages,
 * so it is read through the class. The results checked are the finish state, the result code, the
 * path and Uri lists, and the result's data Uri.
 */
package com.gallery.imageselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import com.gallery.imageselector.entry.Image;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.Shadows;
import unnamed.SearchHolder;

/** Picking pictures on the selector screen and handing them back to the caller. */
@RunWith(RobolectricTestRunner.class)

public class ImageSelectorTest {

    private static ImageSelectorActivity open(Intent intent) {
        ImageSelectorActivity activity = Robolectric.buildActivity(ImageSelectorActivity.class, intent).setup().get();
        // Index 0 holds p1 with id 1, and index 2 holds p3 with id 3.
        for (int i = 1; i <= 3; i++) {
            activity.images.add(new Image("/sdcard/DCIM/p" + i + ".jpg", i, "p" + i, 0L,
                    Uri.parse("content://media/external/images/media/" + i)));
        }
        return activity;
    }

    @Test
    public void confirmReturnsPickedPathsAndUris() {
        ImageSelectorActivity activity = open(new Intent());
        // Picks p3 and then p1, so the result lists follow pick order: Uri 0 ends in /3 and path 1
        // is p1.jpg.
        activity.toggle(activity.images.get(2));
        activity.toggle(activity.images.get(0));
        activity.confirmView.performClick();

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        ArrayList<Uri> uris = result.getParcelableArrayListExtra("is_select_images_uri");
        assertEquals(Uri.parse("content://media/external/images/media/3"), uris.get(0));
        assertEquals(2, uris.size());
        assertEquals("/sdcard/DCIM/p1.jpg", result.getStringArrayListExtra("select_result").get(1));
        // The result's data is the first picked Uri.
        assertEquals(uris.get(0), result.getData());
    }

    @Test
    public void limitAndUnselect() {
        // With a limit of 1, the second toggle leaves the selection at one image, and toggling the
        // first again empties it.
        ImageSelectorActivity activity = open(new Intent().putExtra("max_select_count", 1));
        activity.toggle(activity.images.get(0));
        activity.toggle(activity.images.get(1));
        assertEquals(1, ImageSelectorActivity.selectedImages.size());
        activity.toggle(activity.images.get(0));
        assertEquals(0, ImageSelectorActivity.selectedImages.size());
        // With nothing selected, the confirm view is disabled.
        assertTrue(!activity.confirmView.isEnabled());
    }

    @Test
    public void singlePickReturnsAtOnce() {
        // With "single" set, one toggle finishes the screen at once with the video's Uri as the
        // result data.
        VideoSelectorActivity activity = Robolectric.buildActivity(VideoSelectorActivity.class,
                new Intent().putExtra("single", true)).setup().get();
        Image video = new Image("/sdcard/v.mp4", 1, "v", 1000L, Uri.parse("content://media/external/video/media/7"));
        activity.images.add(video);
        activity.toggle(video);
        assertTrue(activity.isFinishing());
        assertEquals(video.contentUri, Shadows.shadowOf(activity).getResultIntent().getData());
    }

    @Test
    public void selectionHolderCountsTheVideoJustPicked() {
        VideoSelectorActivity activity = Robolectric.buildActivity(VideoSelectorActivity.class).setup().get();
        // Copies the list's adapter into the activity's adapter field before the holder is given
        // the activity.
        activity.adapter = activity.recyclerView.getAdapter();
        Image video = new Image("/sdcard/v.mp4", 1, "v", 1000L, Uri.parse("content://media/external/video/media/7"));
        new SearchHolder((Object) activity).updateSelection(video, true, 0);
        // Confirm's label shows the count of picked items: one video gives "OK (1)".
        assertEquals("OK (1)", activity.confirmView.getText().toString());
    }
}
