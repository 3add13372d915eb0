package com.gallery.imageselector;

/**
 * The crop state of one picked image, kept at the image's position in the picker's selection:
 * path is the file the crop writes to (set when the crop is started), cropped whether a crop has
 * come back, after which the preview shows path instead of the source image.
 */
public final class CropBitmapItem {
    public String path;
    public boolean cropped;
}
