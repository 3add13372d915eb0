/*
 * Describes a keyframe span: its start frame, frame count, start and end progress, interpolator,
 * and the value at each index.
 */
package unnamed;

public interface KeyframeSource {
    int getStartFrame();
    float getStartProgress();
    ProgressInterpolator getInterpolator();
    int getFrameCount();
    float getEndProgress();
    Object getValueAt(int index, WallpaperConfigLambda wallpaperConfigLambda);
}
