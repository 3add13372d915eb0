package com.welrovan.cmnwidgetsdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;

import com.r.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LibsWidgetThemesItemLayoutBinding;

/** WidgetThemeAdapter's style tile binds to its binding through the module's data binding mapper, not to null. */
@RunWith(RobolectricTestRunner.class)

public class WidgetThemesItemBindingTest {
    @Test
    public void styleTileInflatesToItsBinding() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // The app's merged mapper (com.r.launcher.DataBinderMapperImpl) is still out of the build, so the
        // module's mapper is asked the way the merged one will ask it.
        android.view.View root = inflater.inflate(R.layout.libs_widget_themes_item_layout, null, false);
        ViewDataBinding binding = new DataBinderMapperImpl().getDataBinder(null, root, R.layout.libs_widget_themes_item_layout);
        assertTrue(binding instanceof LibsWidgetThemesItemLayoutBinding);
        assertNotNull(((LibsWidgetThemesItemLayoutBinding) binding).image);
    }
}
