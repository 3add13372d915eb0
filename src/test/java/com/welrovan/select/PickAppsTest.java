package com.welrovan.select;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.r.launcher.Launcher;
import com.r.launcher.cool.R;
import com.welrovan.select.activities.ChoseAppsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import unnamed.ComponentKey;
import unnamed.ShortcutInfo3;

/** The launcher asks for apps (as the drawer's folder editor does): filtered apps are left out, picks stop at the limit. */
@RunWith(RobolectricTestRunner.class)
public class PickAppsTest {

    @Test
    public void pickedAppsGoBackUpToTheLimit() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShortcutInfo3.sAllShortcuts.clear();
        for (String name : new String[]{"Maps", "Clock", "Camera"}) {
            ShortcutInfo3 app = new ShortcutInfo3();
            app.componentName = new ComponentName("com.example." + name.toLowerCase(), "Main");
            app.title = name;
            app.intent = new Intent(Intent.ACTION_MAIN).setComponent(app.componentName);
            app.user = android.os.Process.myUserHandle();
            app.icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            ShortcutInfo3.sAllShortcuts.add(app);
        }
        ChoseAppsActivity.launch(launcher, new ArrayList<>(), "com.example.camera;", "Pick", 35, 1);
        Intent started = shadowOf(launcher).getNextStartedActivityForResult().intent;
        ChoseAppsActivity chooser = Robolectric.buildActivity(ChoseAppsActivity.class, started).setup().get();
        RecyclerView list = chooser.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick(); // past the limit of one
        chooser.findViewById(R.id.done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The result crosses to the caller as a parcel, as on a device.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        shadowOf(chooser).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent result = Intent.CREATOR.createFromParcel(parcel);
        result.setExtrasClassLoader(ComponentKey.class.getClassLoader());
        ArrayList<?> picked = result.getParcelableArrayListExtra("intent_key_apps");
        assertEquals(1, picked.size());
        assertEquals("com.example.clock", ((ComponentKey) picked.get(0)).componentName.getPackageName());
        assertEquals(35, result.getIntExtra("extra_request_code", 0));
    }
}
