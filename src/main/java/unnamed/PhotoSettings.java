/*
 * Abstract base holding a photo path and a mutable static key name.
 */
package unnamed;

public abstract class PhotoSettings {
    public static String SELECTED_PHOTO_PATH_KEY = "selected_photo_path_def";

    public String photoPath;
}
