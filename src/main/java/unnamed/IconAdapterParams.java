/*
 * Holds the four inputs of an icon adapter (option state, context, icon bean and controller
 * adapter) in final fields set once by the constructor, whose parameter order differs from the
 * field order.
 */
package unnamed;

import android.content.Context;

import com.android.wallpaper.util.IconAdapterBeanV2;

public final class IconAdapterParams {
    public final Context context;
    public final ControllerAdapter controller;
    public final IconAdapterBeanV2 bean;
    public final IconPackOptionState optionState;

    public IconAdapterParams(IconPackOptionState iconPackOptionState, Context context, IconAdapterBeanV2 iconAdapterBeanV2, ControllerAdapter controllerAdapter) {
        this.optionState = iconPackOptionState;
        this.context = context;
        this.bean = iconAdapterBeanV2;
        this.controller = controllerAdapter;
    }
}
