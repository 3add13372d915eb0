package com.android.customization.model.stroke;

import androidx.annotation.Keep;

/**
 * The outline drawn around each icon's shape: on or off, its colour (0xff123456 means none was
 * chosen), or a colour fitted to the icon itself or to the chosen colour option.
 */
@Keep
public class IconStrokeOption {
    public static final int NO_COLOR = 0xff123456;

    public boolean strokeShape;
    public int strokeColor = NO_COLOR;
    public boolean autoFitColor;
    public boolean autoFitColorOption;
}
