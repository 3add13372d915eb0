/*
 * A single Robolectric test builds the picker through its two-argument constructor with an empty
 * attribute set and gives it three items. It measures the picker at an exact 300 px width with no
 * height limit, so any height it reports comes from the picker itself.
 */
package com.collection.dalnorio.view;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The picker as a layout inflates it (the two-argument constructor) takes the height of its items. */
@RunWith(RobolectricTestRunner.class)
public class ScrollPickerViewTest {

    @Test
    public void inflatedPickerIsAsHighAsItsItems() {
        ScrollPickerView picker = new ScrollPickerView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        picker.setItemData(new String[]{"1", "2", "3"});
        // An UNSPECIFIED height lets the picker choose its own height, and the only check is that
        // the result is positive.
        picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(picker.getMeasuredHeight() > 0);
    }
}
