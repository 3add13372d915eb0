package com.r.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resources that aapt compiles, the app's and the AARs', load under Robolectric. */
@RunWith(RobolectricTestRunner.class)

public class ResourcesBuildTest {

    @Test
    public void appAndLibraryResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Launcher", context.getString(R.string.app_name));
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        View dialogTitle = LayoutInflater.from(context).inflate(androidx.appcompat.R.layout.abc_alert_dialog_title_material, null);
        assertNotNull(dialogTitle.findViewById(androidx.appcompat.R.id.alertTitle));
        // Its tint lists read android:lStar, which the framework that aapt links against lacks.
        assertNotNull(androidx.appcompat.content.res.AppCompatResources.getColorStateList(
                context, androidx.appcompat.R.color.abc_tint_switch_track));
    }
}
