package com.android.customization.model.decorator;

import androidx.annotation.Keep;

import com.google.gson.Gson;

/**
 * The resources of one icon mark (an icon back or a decoration) as the resource server lists
 * them: the picture names in [data] (one per variant), the mask picture, where the badge sits
 * ([display_mode] 0 top left, 1 top right, 2 bottom left, 3 bottom right, else the whole icon)
 * and the preview URL the pictures are fetched beside.
 */
@Keep
public class IconMarkBean {
    public String[] data = new String[0];
    public String mask;
    public int display_mode = 3;
    public String previewUrl;

    public String toJson() {
        return new Gson().toJson(this);
    }
}
